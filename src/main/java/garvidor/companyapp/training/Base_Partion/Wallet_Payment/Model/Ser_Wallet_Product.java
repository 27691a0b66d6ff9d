/*
 * Gson model of the list of products that can charge the wallet, read from the "data" array; the
 * list is null when that key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Wallet_Product {
    @SerializedName("data")
    @Expose
    private List<Obj_Pay_Cafebazaar> data;

    public List<Obj_Pay_Cafebazaar> getData() {
        return data;
    }
}
