/*
 * Accessibility action that dismisses a view for a SwipeDismissBehavior. It moves the view one
 * full width sideways and makes it fully transparent.
 */
package app.swipe;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(@NonNull View view, @Nullable AccessibilityViewCommand.CommandArguments commandArguments) {
        // Returns false, leaving the view untouched, when behavior.a rejects the view.
        if (!this.behavior.a(view)) {
            return false;
        }
        boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int swipeDirection = this.behavior.c;
        // Direction 0 moves the view left under RTL, and direction 1 moves it left under LTR;
        // every other case moves it right. Example: LTR, direction 1 and width 300 give an offset
        // of -300.
        boolean dismissToLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
        int width = view.getWidth();
        if (dismissToLeft) {
            width = -width;
        }
        ViewCompat.offsetLeftAndRight(view, width);
        view.setAlpha(0.0f);
        return true;
    }
}
