/*
 * Resolves the attribute in the view's theme, following references, and returns the resolved
 * TypedValue.data as the colour.
 */
package color;

import android.util.TypedValue;
import android.view.View;

/**
 * Colours that a view's theme gives its attributes.
 */
public class ThemeColors {
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
