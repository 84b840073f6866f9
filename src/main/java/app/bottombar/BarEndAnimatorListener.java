/*
 * Listener for a BottomAppBar animation. Each start increments the bar's h field, and each end
 * calls BottomAppBar.a on the bar and then sets its c field to null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BarEndAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BarEndAnimatorListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so this cleanup runs whether the
        // animation finished or was cancelled.
        BottomAppBar.a(this.bar);
        this.bar.c = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.h++;
    }
}
