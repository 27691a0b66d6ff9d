/*
 * Wraps one private SharedPreferences file named "training" with typed getters and setters.
 * Strings default to empty text, ints to 0 and the reload flag to false when absent. Writes go
 * through apply(), so they reach memory at once and disk in the background. Login state is only
 * whether api_token is non-empty, and logoutUser clears the session keys while server settings
 * such as base_url and the wallet limits remain.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import garvidor.companyapp.training.R;

/**
 * The app's stored values: the session and profile of the user, and the settings that Splash
 * fetched. Each getter reads the key its setter writes.
 */
public class ClsSharedPreference {
    /**
     * Keys removed on logout; a per-user key that is not listed here survives logout.
     */
    private static final String[] SESSION_KEYS = {"api_token", "uuid", "name", "family", "code_meli", "foreign", "gender"};
    private SharedPreferences prefs;
    /**
     * Kept for the string resource that getBaseUrl falls back to.
     */
    private Context context;

    public ClsSharedPreference(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("training", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // Defaults to empty text, not null, so callers can call isEmpty without a null check.
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The server's address: the setting "base_url" when one is stored, else the string resource.
     */
    public String getBaseUrl() {
        // The resource is used only when the key is absent; a stored empty string is returned as
        // it is.
        return prefs.getString("base_url", context.getString(R.string.base_url));
    }

    public void setBaseUrl(String url) {
        put("base_url", url);
    }

    public String get_api_token() {
        return get("api_token");
    }

    public String get_uuid() {
        return get("uuid");
    }

    public void setLogin(String api_token, String uuid) {
        // Two separate edits, each applied on its own.
        put("api_token", api_token);
        put("uuid", uuid);
    }

    public boolean isLoggedIn() {
        // Any non-empty token counts; nothing here checks it with the server.
        return !get_api_token().isEmpty();
    }

    public void logoutUser() {
        SharedPreferences.Editor editor = prefs.edit();
        // One editor collects every removal, so all of them are applied together.
        for (String key : SESSION_KEYS)
            editor.remove(key);
        editor.apply();
    }

    public void updateUser(String name, String family, String codeMeli, int foreign) {
        // One edit writes all four values together; gender is written separately by setgender.
        prefs.edit().putString("name", name).putString("family", family).putString("code_meli", codeMeli)
                .putInt("foreign", foreign).apply();
    }

    public String getName() {
        return get("name");
    }

    public String getFamily() {
        return get("family");
    }

    public String getCodeMeli() {
        return get("code_meli");
    }

    public int getForeign() {
        // Returns 0 both when never written and when 0 was stored; the two cases can't be told
        // apart.
        return prefs.getInt("foreign", 0);
    }

    public void setgender(int gender) {
        prefs.edit().putInt("gender", gender).apply();
    }

    public int getgender() {
        return prefs.getInt("gender", 0);
    }

    public void setReload(boolean reload) {
        prefs.edit().putBoolean("reload", reload).apply();
    }

    public boolean getReload() {
        // false until setReload(true) has run.
        return prefs.getBoolean("reload", false);
    }

    public String get_file_url() {
        return get("file_url");
    }

    public void set_file_url(String url) {
        put("file_url", url);
    }

    public String getVERSION_TEXT() {
        return get("version_text");
    }

    public void setVERSION_TEXT(String text) {
        put("version_text", text);
    }

    public String getRuleUrl() {
        return get("rules_url");
    }

    public void setRuleUrl(String url) {
        put("rules_url", url);
    }

    public String getGiftTitle() {
        return get("gift_title");
    }

    public void setGiftTitle(String title) {
        put("gift_title", title);
    }

    public String getLinkVoiceComment() {
        return get("link_voice");
    }

    public void setLinkVoiceComment(String link) {
        put("link_voice", link);
    }

    public String getWalletMinimum() {
        return get("wallet_min");
    }

    public String getWalletMaximum() {
        return get("wallet_max");
    }

    /**
     * Both limits are stored as text; each reads as empty until this has run.
     */
    public void setWalletLimits(String minimum, String maximum) {
        put("wallet_min", minimum);
        put("wallet_max", maximum);
    }
}
