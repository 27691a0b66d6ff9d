/*
 * Stateless helpers for price text. Calling GetMoneyFormat first and then replaceEngToArb turns
 * "1250000" into Persian digits with commas, since only the characters 0 to 9 are mapped and the
 * commas stay.
 */
package garvidor.companyapp.training.Component;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats prices: thousands separators, and Persian digits in place of Latin ones.
 */
public class Number_Formater_Aln {

    /**
     * "1250000" gives "1,250,000"; a text that is no whole number is returned as it is.
     */
    public String GetMoneyFormat(String number) {
        try {
            // Locale.US symbols keep the separator a comma whatever the device locale; surrounding
            // spaces are trimmed, a negative number keeps its sign, a value outside the long range
            // falls into the catch, and a null number throws NullPointerException, which is not
            // caught.
            return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public String replaceEngToArb(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray())
            result.append(c >= '0' && c <= '9' ? (char) ('\u06f0' + (c - '0')) : c);
        return result.toString();
    }
}
