/*
 * Backs a country spinner from strings of the form "dial code,ISO code". Each row is drawn from
 * the default locale's display name for the ISO code plus the dial code, and the chosen row's dial
 * code is read back by position. The device's country can also be found in the list to preselect a
 * row. The collapsed view and the drop-down show the same text.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * A spinner of countries from items "dial code,ISO code" (R.array.CountryCodes), each shown as the
 * country's name and its dial code.
 */
public class CountriesListAdapter extends ArrayAdapter<String> {
    private final String[] countries;

    public CountriesListAdapter(Context context, String[] countries) {
        super(context, android.R.layout.simple_spinner_dropdown_item, countries);
        this.countries = countries;
    }

    /**
     * Returns the text before the first comma, trimmed; for "49 ,DE" this gives "49". An item with
     * no comma returns the whole item.
     */
    public String getCountryCode(int position) {
        return countries[position].split(",")[0].trim();
    }

    /**
     * Returns the text after the first comma. Every item must hold a comma, or this throws
     * ArrayIndexOutOfBoundsException here and in getView.
     */
    private String getIso(int position) {
        return countries[position].split(",")[1].trim();
    }

    /**
     * The position of the device's country (the network's, else the locale's), or -1 when the
     * list does not hold it.
     */
    public int getPositionForDeviceCountry() {
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager and an empty or null network ISO both fall back to the
        // default locale's country, so a device with no network country still gets a guess.
        String iso = telephony == null ? "" : telephony.getNetworkCountryIso();
        if (iso == null || iso.isEmpty())
            iso = Locale.getDefault().getCountry();
        // Compared ignoring case, so "de" from the network matches "DE" in the list; the first
        // matching item wins.
        for (int i = 0; i < countries.length; i++)
            if (getIso(i).equalsIgnoreCase(iso))
                return i;
        return -1;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // A Locale built with an empty language and only the country gives that country's name in
        // the default locale; for example "1,US" shows as "United States (+1)" in an English
        // locale.
        view.setText(new Locale("", getIso(position)).getDisplayCountry() + " (+" + getCountryCode(position) + ")");
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
