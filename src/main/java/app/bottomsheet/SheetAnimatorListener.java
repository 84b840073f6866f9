/*
 * Feeds each frame of a float ValueAnimator into the interpolation of the ShapeModelDrawable held
 * in the BottomSheetBehavior's i field.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.ShapeModelDrawable;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animated value must be a Float, as from ValueAnimator.ofFloat, or this cast throws.
        float interpolation = (Float) valueAnimator.getAnimatedValue();
        ShapeModelDrawable shapeDrawable = this.behavior.i;
        // Frames that arrive while i is null are dropped.
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(interpolation);
        }
    }
}
