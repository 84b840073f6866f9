// Stand-in for the shrunk Material BottomSheetBehavior: only the drawable that app.bottomsheet reads.
package com.google.android.material.bottomsheet;

import shape.ShapeModelDrawable;

/**
 * Not a CoordinatorLayout.Behavior here.
 */
public class BottomSheetBehavior {
    /** The sheet's background, or null when it has none. */
    public ShapeModelDrawable i;
}
