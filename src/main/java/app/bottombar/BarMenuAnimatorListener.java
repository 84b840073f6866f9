/*
 * Finishes a BottomAppBar menu animation. Unless the animation was cancelled, it swaps in the menu
 * resource held in the bar's i field when one is set. It then sets the menu view's horizontal
 * offset through a MenuTranslateRunnable, either right away or posted to the menu view.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BarMenuAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    /**
     * Set by onAnimationCancel. Animator still calls onAnimationEnd after a cancel, so this flag
     * is what stops a cancelled run from swapping or moving the menu.
     */
    public boolean cancelled;
    public final boolean animate;
    public final int index;
    public final ActionMenuView menuView;

    public BarMenuAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int index, boolean animate) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.index = index;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            // A nonzero i is used as a menu resource id. It is reset to 0 before inflating, so
            // each pending id is applied only once.
            int pendingMenu = bottomAppBar.i;
            boolean menuReplaced = pendingMenu != 0;
            if (pendingMenu != 0) {
                bottomAppBar.i = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(pendingMenu);
            }
            MenuTranslateRunnable menuTranslateRunnable = new MenuTranslateRunnable(this.bar, this.menuView, this.index, this.animate);
            // a freshly inflated menu is laid out first, so translate it afterwards
            if (menuReplaced) {
                this.menuView.post(menuTranslateRunnable);
            } else {
                menuTranslateRunnable.run();
            }
        }
    }
}
