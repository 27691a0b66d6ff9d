/*
 * Stand-in for the store's in-app billing helper (util.Purchase): a paid purchase of one sku.
 */
package util;

public class Purchase {
    private final String sku;
    private final String token;

    /**
     * Takes the sku and token directly, whereas the real class parses purchase JSON.
     */
    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
