/*
 * Stand-in for the drawer-behavior library (com.infideap.drawerbehavior), which no registry serves
 * here: the app uses its AdvanceDrawerLayout as a plain DrawerLayout.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Adds none of the library's drawer scale or elevation effects.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
