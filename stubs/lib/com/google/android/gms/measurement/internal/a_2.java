/*
 * Stand-in for a_2, a class the app calls that no library holds: it computes the sizes of the
 * app's 9:16 tiles, each a third of the screen wide.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class a_2 {
    /**
     * a(context, 9, 3) is the width of a tile that is a third of the screen wide, and
     * a(context, 16, 3) its height at 9:16: the screen width / perRow * side / 9.
     */
    public static int a(Context context, int side, int perRow) {
        return context.getResources().getDisplayMetrics().widthPixels / perRow * side / 9;
    }
}
