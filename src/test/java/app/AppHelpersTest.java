/*
 * Robolectric tests for the app's helpers around bottom bar, bottom sheet, button and
 * swipe-dismiss components. The listener tests plant animators or drawables in the components'
 * fields and call the listener methods directly, so no animation has to run. The menu test idles
 * the main looper to run the work that the listener posts. The button tests build a
 * MaterialButtonHelper through one shared setup, then read the RippleDrawable that it sets as the
 * button's background, layer by layer.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bottombar.BarEndAnimatorListener;
import app.bottombar.BarEndFabAnimatorListener;
import app.bottombar.BarMenuAnimatorListener;
import app.bottomsheet.SheetAnimatorListener;
import app.button.MaterialButtonHelper;
import app.swipe.SwipeCommand;
import dalrerix.electronic.communication.radio.frequency.rf.connector.R;
import shape.ShapeModel;
import shape.ShapeModelDrawable;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    /**
     * Views are built under the app theme, so the attributes they resolve come from it rather than
     * from the bare application's theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void barEndListenersCountAnimationsAndClearTheirAnimator() {
        BottomAppBar bar = new BottomAppBar(context);
        // Animators are planted directly, so the listeners can be driven without starting an
        // animation.
        bar.c = new ValueAnimator();
        bar.d = new ValueAnimator();
        BarEndAnimatorListener end = new BarEndAnimatorListener(bar);
        BarEndFabAnimatorListener fabEnd = new BarEndFabAnimatorListener(bar);
        end.onAnimationStart(bar.c);
        fabEnd.onAnimationStart(bar.d);
        // Both starts must raise h. Each end must lower h by one and null only its own listener's
        // animator: c for the bar listener and d for the fab listener.
        assertEquals(2, bar.h);
        end.onAnimationEnd(bar.c);
        assertEquals(1, bar.h);
        assertNull(bar.c);
        assertTrue(bar.d != null);
        fabEnd.onAnimationEnd(bar.d);
        assertEquals(0, bar.h);
        assertNull(bar.d);
    }

    @Test
    public void menuListenerTranslatesTheMenuAndInflatesAPendingMenuOnce() {
        // A real activity gives the bar a window, so it can be laid out before the translation is
        // measured.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomAppBar bar = new BottomAppBar(activity);
        // getMenu makes the bar create its ActionMenuView child, which the loop below then finds.
        bar.getMenu();
        activity.setContentView(bar);
        // Idling lets the posted layout pass run, so the translation checked below comes from a
        // laid-out bar.
        shadowOf(getMainLooper()).idle();
        ActionMenuView menuView = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                menuView = (ActionMenuView) bar.getChildAt(i);
            }
        }
        // The animator argument is null, so the end handler has to work without it.
        new BarMenuAnimatorListener(bar, menuView, 1, true).onAnimationEnd(null);
        // The expected value comes from the bar's own d with the same arguments, and it must be
        // non-zero for the comparison to mean anything.
        float translation = bar.d(menuView, 1, true);
        assertNotEquals(0f, translation, 0);
        assertEquals(translation, menuView.getTranslationX(), 0);

        menuView.setTranslationX(0);
        bar.inflateMenu(R.menu.test_bar_menu);
        // With a pending id in i, the end handler must inflate it and reset i to 0, and leave the
        // translation to posted work. The translation is still 0 right after, and it equals d only
        // once the looper idles.
        bar.i = R.menu.test_bar_menu;
        new BarMenuAnimatorListener(bar, menuView, 1, true).onAnimationEnd(null);
        assertEquals(0, bar.i);
        assertEquals(2, bar.getMenu().size());
        assertEquals(0f, menuView.getTranslationX(), 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(bar.d(menuView, 1, true), menuView.getTranslationX(), 0);

        // Cancel, then end: the pending id must survive and the translation must stay 0 even after
        // idling, so a cancelled listener does nothing on end.
        menuView.setTranslationX(0);
        bar.i = R.menu.test_bar_menu;
        BarMenuAnimatorListener cancelled = new BarMenuAnimatorListener(bar, menuView, 1, true);
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.menu.test_bar_menu, bar.i);
        assertEquals(0f, menuView.getTranslationX(), 0);
    }

    @Test
    public void sheetListenerPassesEachValueToTheDrawable() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new SheetAnimatorListener(behavior));
        // setCurrentFraction notifies update listeners at once, so this first call reaches the
        // listener while i is still null, and the test fails if that throws.
        animator.setCurrentFraction(0.5f);
        behavior.i = new ShapeModelDrawable(new ShapeModel());
        // The default interpolator is accelerate-decelerate, so fraction 0.25 gives about 0.146,
        // not 0.25; hence the comparison with getAnimatedValue.
        animator.setCurrentFraction(0.25f);
        assertNotEquals(0f, behavior.i.state.interpolation, 0);
        assertEquals((Float) animator.getAnimatedValue(), behavior.i.state.interpolation, 0);
    }

    private MaterialButtonHelper helper(MaterialButton button) {
        // Distinct values (width 3, inset 6) let each assertion tell which setting reached which
        // layer; updateBackground builds the layers from them.
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeModel());
        helper.backgroundTint = ColorStateList.valueOf(Color.BLUE);
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.insetTop = 6;
        helper.useSurfaceColor = true;
        helper.updateBackground();
        return helper;
    }

    @Test
    public void buttonBackgroundIsARippleOverInsetStrokeAndFillLayers() {
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = helper(button);
        // Layer 0 of the ripple is the inset content, and layer 1 is the helper's material shape.
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        // The inset drawable's padding carries its insets, so top 6 shows that insetTop arrived.
        inset.getPadding(insets);
        assertEquals(6, insets.top);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        assertEquals(2, layers.getNumberOfLayers());
        // Layer 0 is drawn first, so the stroke layer lies under the fill.
        ShapeModelDrawable stroke = (ShapeModelDrawable) layers.getDrawable(0);
        ShapeModelDrawable fill = (ShapeModelDrawable) layers.getDrawable(1);
        assertSame(stroke, helper.getStrokeShapeDrawable());
        assertSame(fill, helper.getShapeDrawable());
        assertSame(ripple.getDrawable(1), helper.getMaterialShape());

        assertSame(helper.backgroundTint, fill.state.tint);
        assertEquals(3, fill.state.strokeWidth, 0);
        assertSame(helper.strokeColor, fill.state.strokeColor);
        // The stroke layer has a transparent fill. With useSurfaceColor true, its stroke takes the
        // white colour resource at the same width as the fill's.
        assertEquals(Color.TRANSPARENT, stroke.state.tint.getDefaultColor());
        assertEquals(3, stroke.state.strokeWidth, 0);
        assertEquals(context.getColor(R.color.white), stroke.state.strokeColor.getDefaultColor());

        ShapeModel model = new ShapeModel();
        // One new model must reach all three drawables, not only the fill.
        helper.setShapeAppearance(model);
        assertSame(model, fill.state.shapeModel);
        assertSame(model, stroke.state.shapeModel);
        assertSame(model, ((ShapeModelDrawable) ripple.getDrawable(1)).state.shapeModel);

        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        helper.useSurfaceColor = false;
        // With useSurfaceColor false, the stroke layer's stroke turns fully transparent (0). Both
        // layers take the new width 5, and the fill takes green.
        helper.updateStrokeColors();
        assertEquals(5, fill.state.strokeWidth, 0);
        assertEquals(Color.GREEN, fill.state.strokeColor.getDefaultColor());
        assertEquals(5, stroke.state.strokeWidth, 0);
        assertEquals(0, stroke.state.strokeColor.getDefaultColor());
    }

    @Test
    public void updatePaddingMovesThePaddingByTheChangeOfInset() {
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = helper(button);
        button.setPaddingRelative(0, 20, 0, 20);
        // Inset top moves from 6 to 10, so padding top moves by the difference: 20 + 4 = 24. The
        // bottom inset stays 0, so bottom padding stays 20.
        helper.updatePadding(10, 0);
        assertEquals(24, button.getPaddingTop());
        assertEquals(20, button.getPaddingBottom());
        Rect insets = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(insets);
        assertEquals(10, insets.top);
    }

    private static View laidOutView(Context context, int direction) {
        View view = new View(context);
        view.setLayoutDirection(direction);
        // The 300 px width sets how far the dismissal moves the view.
        view.layout(0, 0, 300, 100);
        return view;
    }

    @Test
    public void swipeCommandDismissesTowardItsDirectionUnlessRefused() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.c = 1;
        View ltr = laidOutView(context, View.LAYOUT_DIRECTION_LTR);
        // Dismissing moves the view one width toward its start edge and fades it to alpha 0: left
        // to -300 for left-to-right, and to +300 for right-to-left.
        assertTrue(new SwipeCommand(behavior).perform(ltr, null));
        assertEquals(-300, ltr.getLeft());
        assertEquals(0f, ltr.getAlpha(), 0);

        View rtl = laidOutView(context, View.LAYOUT_DIRECTION_RTL);
        assertTrue(new SwipeCommand(behavior).perform(rtl, null));
        assertEquals(300, rtl.getLeft());

        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            // When a returns false, perform must return false and leave the position and alpha
            // untouched.
            @Override
            public boolean a(View view) {
                return false;
            }
        };
        View kept = laidOutView(context, View.LAYOUT_DIRECTION_LTR);
        assertFalse(new SwipeCommand(refusing).perform(kept, null));
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0);
    }
}
