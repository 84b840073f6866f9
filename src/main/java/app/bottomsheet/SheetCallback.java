/*
 * Bundles a BottomSheetBehavior and a boolean flag as a ViewUtil.Callback; both are fixed at
 * construction.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewutil.ViewUtil;

public class SheetCallback implements ViewUtil.Callback {
    public final boolean flag;
    public final BottomSheetBehavior behavior;

    public SheetCallback(BottomSheetBehavior bottomSheetBehavior, boolean flag) {
        this.behavior = bottomSheetBehavior;
        this.flag = flag;
    }
}
