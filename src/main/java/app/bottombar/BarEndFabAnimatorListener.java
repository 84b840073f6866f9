/*
 * Listener for a BottomAppBar animation. Each start increments the bar's h field, and each end
 * calls BottomAppBar.a on the bar and then sets its d field to null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BarEndFabAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BarEndFabAnimatorListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This runs after a cancellation too, because Animator follows onAnimationCancel with
        // onAnimationEnd.
        BottomAppBar.a(this.bar);
        this.bar.d = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.h++;
    }
}
