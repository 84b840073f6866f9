// Stand-in for the shrunk Material SwipeDismissBehavior: only the members that app.swipe calls.
package com.google.android.material.behavior;

import android.view.View;

/**
 * Not a CoordinatorLayout.Behavior here, unlike Material's class.
 */
public class SwipeDismissBehavior {
    /** The swipe direction: 0 start to end, 1 end to start. */
    public int c;

    /** Whether this behavior may dismiss the view; a subclass narrows it. */
    public boolean a(View view) {
        return true;
    }
}
