/*
 * Swaps a null list for one fully transparent colour, so the ripple always gets a list yet shows
 * nothing.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * The colour list that a RippleDrawable gets, which must not be null.
 */
public class RippleColors {
    public static ColorStateList toRippleColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
