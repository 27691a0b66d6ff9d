/*
 * RequestPresenter calls showWait, then removeWait, and after that exactly one other method; on
 * 401 none follows. on400 has an empty default, so implementers may skip it.
 */
package garvidor.companyapp.training.Srtuctures;

/**
 * Callbacks of one server call: Response for 200, onServerFailure for other codes (the body is
 * null for non-2xx codes), onFailure when no answer came. on400 is for a screen that tells a 400
 * apart; the presenters send it to onServerFailure.
 */
public interface TView<T> {
    void Response(T response);

    default void on400(T response) {
    }

    void onFailure(String msg);

    void onServerFailure(T response);

    void removeWait();

    void showWait();
}
