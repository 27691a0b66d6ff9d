/*
 * Application subclass that stores itself in a static field in onCreate, so the static helpers can
 * reach a Context, and builds the Dagger component lazily. The other members are stateless helpers
 * for screen size, device identity, network state, national code checks, a login prompt, local
 * file names and key lookup. Helpers that use the static instance work only after onCreate has
 * run.
 */
package garvidor.companyapp.training.Component;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.R;

/**
 * The application: holds the Dagger component and the helpers the screens share.
 */
public class Global extends Application {
    /**
     * "product" in the store build (payment through the wallet and the store), any other value in
     * the site build (online payment).
     */
    public static String cafebazaar = "site";
    /**
     * One-entry tables read by index through getkt and getkf; 0 is the only valid index.
     */
    private static final String[] KT = {"Tq8vN2xR5mKc7LwZ"};
    private static final String[] KF = {"Hf3jP9sD1gY6bQeU"};
    /**
     * Set in onCreate; until then it is null, and NetworkConnection or getDeviceId_2 would throw.
     */
    private static Global global;
    private GitHubComponent gitHubComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        global = this;
    }

    /**
     * Built on first use, for the base URL the preferences hold at that time.
     */
    public GitHubComponent getGitHubComponent() {
        // A base_url stored after the first call has no effect while this instance is kept, since
        // the component is built once.
        if (gitHubComponent == null)
            gitHubComponent = DaggerGitHubComponent.builder()
                    .netModule(new NetModule(new ClsSharedPreference(this).getBaseUrl()))
                    .build();
        return gitHubComponent;
    }

    public static boolean NetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) global.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null result means there is no active network, which counts as offline.
        return info != null && info.isConnected();
    }

    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * One side of a 9:16 tile that is 1/perRow of the screen wide: side 9 gives its width, 16 its
     * height.
     */
    public static int getTileSize(Context context, int side, int perRow) {
        // Integer steps run left to right: width 1080, perRow 2, side 16 gives 1080/2=540,
        // 540*16=8640, 8640/9=960.
        return getSizeScreen(context) / perRow * side / 9;
    }

    public static int getSizeScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID from the system settings, read through the given context.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId_2() {
        return getDeviceId(global);
    }

    /**
     * The Wi-Fi interface's hardware address, or an empty string where the system hides it.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 counts; other interfaces are skipped even when
                // they have an address.
                if (ni.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder res = new StringBuilder();
                    for (byte b : mac)
                        res.append(String.format("%02X:", b));
                    return res.substring(0, res.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * From Android 10 on, the app's own folders need no storage permission.
     */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * The Iranian national code: ten digits, the last a check digit of the weighted sum of the
     * first nine (weights 10 down to 2) modulo 11.
     */
    public static boolean validationNationalCode(String code) {
        // A null code, any non-digit or a length other than ten fails before the sum.
        if (code == null || !code.matches("\\d{10}"))
            return false;
        int sum = 0;
        for (int i = 0; i < 9; i++)
            sum += (code.charAt(i) - '0') * (10 - i);
        int remainder = sum % 11;
        int check = code.charAt(9) - '0';
        // For "1234567891": sum = 1*10+2*9+3*8+4*7+5*6+6*5+7*4+8*3+9*2 = 210, and 210 % 11 = 1,
        // which is below 2, so the last digit must be 1 and the code passes.
        return remainder < 2 ? check == remainder : check == 11 - remainder;
    }

    public static void showdialogin(Context context) {
        // A one-element array lets the lambdas reach the dialog, which a local variable can't do
        // inside its own initializer.
        Dialog_Custom[] dialog = new Dialog_Custom[1];
        dialog[0] = new Dialog_Custom(context, view -> {
            // Dismisses first, then opens Act_Login from the given context; a context that is not
            // an Activity would need FLAG_ACTIVITY_NEW_TASK for this start.
            dialog[0].dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, view -> dialog[0].dismiss());
        dialog[0].setTitle("حساب کاربری");
        dialog[0].setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog[0].setOkText("بلی ادامه می دهم");
        dialog[0].setCancelText("بیخیال");
        dialog[0].show();
    }

    public static ProviderFindFile getProviderFindFile(Context context) {
        return new ProviderFindFile(context);
    }

    /**
     * The local name of a file: the MD5 of its link, so the link itself never shows on disk.
     */
    public static String namefileEncrtput(String link) {
        try {
            // Hashes the link's UTF-8 bytes; a null link throws inside the try and comes out
            // wrapped in IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(link.getBytes("UTF-8"));
            // %032x pads with leading zeros, so the name always has 32 hex characters even when
            // the top bits of the digest are zero.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Key of the link encoding (AES/CBC) that the adapters decrypt.
     */
    public static String getkt(int index) {
        // Any index other than 0 throws ArrayIndexOutOfBoundsException.
        return KT[index];
    }

    /**
     * Key of the file encoding (AES/CTR) of downloaded files.
     */
    public static String getkf(int index) {
        return KF[index];
    }

    public static int getPlaceHolderWithType(int type) {
        // Type 1 is video, 2 voice and 3 PDF; any other value gets the general placeholder.
        if (type == 1)
            return R.drawable.ic_placeholder_video;
        else if (type == 2)
            return R.drawable.ic_placeholder_voice;
        else if (type == 3)
            return R.drawable.ic_placeholder_pdf;
        return R.drawable.ic_placholder;
    }
}
