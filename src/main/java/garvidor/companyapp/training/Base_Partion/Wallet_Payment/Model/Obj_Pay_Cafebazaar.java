/*
 * Gson model of one product that charges the wallet, filled from JSON by the keys named in
 * @SerializedName; it has only getters, so its values come only from deserialization.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A store product that charges the wallet: its sku in the store, and its price in the app.
 */
public class Obj_Pay_Cafebazaar {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as the text the server sends; GetMoneyFormat in Number_Formater_Aln returns such text
     * unchanged when it is not a whole number.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public long getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
