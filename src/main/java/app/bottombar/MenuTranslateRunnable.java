/*
 * Sets the horizontal offset of a bottom bar's ActionMenuView. The offset comes from the bar's d
 * method, called with the menu view, index and animate flag captured at construction.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslateRunnable implements Runnable {
    public final boolean animate;
    public final BottomAppBar bar;
    public final int index;
    public final ActionMenuView menuView;

    public MenuTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int index, boolean animate) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.index = index;
        this.animate = animate;
    }

    @Override
    public void run() {
        // d is called when run executes, not at construction, so a posted instance computes the
        // offset from the state at that later moment.
        this.menuView.setTranslationX(this.bar.d(this.menuView, this.index, this.animate));
    }
}
