/*
 * Gson reads the parent's status and message together with these extra keys, so one reply class
 * serves every payment case.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the payment calls: the price to pay and a message, the online payment link, or, for a
 * gift to a mobile that has no user, error code 102 with the sender's referral code and a share
 * text.
 */
public class Ser_Submit_Payment extends Ser_Status_Change {
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * An int, so a reply without "error_code" reads as 0, which differs from the 102 of the gift
     * case.
     */
    @SerializedName("error_code")
    @Expose
    private int errorCode;
    @SerializedName("reagent_code")
    @Expose
    private String reagentCode;
    @SerializedName("text_share")
    @Expose
    private String textShare;

    public String getPrice() {
        return price;
    }

    public String getLink() {
        return link;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public String getTextShare() {
        return textShare;
    }
}
