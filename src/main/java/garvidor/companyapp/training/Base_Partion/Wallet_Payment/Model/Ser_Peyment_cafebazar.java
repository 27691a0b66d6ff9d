/*
 * Gson model of the answer to a store charge; it adds the wallet field to the status fields it
 * inherits from Ser_Status_Change.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Answer of a store charge: the wallet's balance after it.
 */
public class Ser_Peyment_cafebazar extends Ser_Status_Change {
    /**
     * The balance, kept as text as sent.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;

    public String getWallet() {
        return wallet;
    }
}
