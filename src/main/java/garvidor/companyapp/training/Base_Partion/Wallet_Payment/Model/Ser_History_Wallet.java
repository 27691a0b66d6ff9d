/*
 * Gson model of the wallet history answer: a "data" array of entries, each with a signed price, a
 * description and a creation time, all kept as the server's text.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The wallet's history, newest first. A charge has a positive price, a payment a negative one.
 */
public class Ser_History_Wallet {
    /**
     * Stays null when the answer has no "data" key, so a caller must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_History> data;

    public List<Obj_History> getData() {
        return data;
    }

    public class Obj_History {
        /**
         * Text, not a number, so telling a charge from a payment means parsing it or reading its
         * leading sign.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Not parsed here; any date handling is left to whoever shows it.
         */
        @SerializedName("created_at")
        @Expose
        private String created_at;

        public String getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
