/*
 * Stand-in for the store's in-app billing helper (util.IabResult): the result of a purchase.
 */
package util;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // The message is kept as given, whereas the real class appends the response description.
        this.message = message;
    }

    public boolean isFailure() {
        return response != 0;
    }

    public String getMessage() {
        return message;
    }
}
