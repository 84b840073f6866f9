// Stand-in for the shrunk Material BottomAppBar: only the members that app.bottombar calls, under
// their shrunk names, on a real androidx Toolbar.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    /** The animations running on the bar. */
    public int h;
    /** A menu resource waiting to replace the current menu, or 0. */
    public int i;
    public Animator c;
    public Animator d;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Ends one of the bar's running animations. */
    public static void a(BottomAppBar bar) {
        // Only lowers the count; Material's also notifies animation listeners once it reaches
        // zero.
        bar.h--;
    }

    /**
     * The menu's x offset: with position 1 (the end) and the flag set, the menu moves to the bar's
     * start edge; otherwise it stays where it is laid out.
     */
    public int d(ActionMenuView menuView, int position, boolean flag) {
        if (position != 1 || !flag) {
            return 0;
        }
        // Ignores the navigation button and insets that Material's offset accounts for.
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? getWidth() - menuView.getRight() : -menuView.getLeft();
    }
}
