/*
 * Builds and maintains a MaterialButton's layered background: a stroke-only outline shape, a
 * tinted and stroked background shape, and a ripple mask. On Lollipop and newer, the two shapes
 * sit in an inset LayerDrawable inside a platform RippleDrawable. On older versions a
 * RippleCompatDrawable joins them as a third layer of a plain LayerDrawable, and that whole stack
 * is inset. The fields hold the style values that updateBackground reads. The lookup methods find
 * the built layers again, so shape and stroke changes can be applied to existing layers.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

import color.ThemeColors;

import ripple.RippleColors;
import ripple.RippleCompatDrawable;

import shape.ShapeModel;
import shape.ShapeModelDrawable;
import shape.ShapeModelHolder;

import dalrerix.electronic.communication.radio.frequency.rf.connector.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {
    public int extraInset;
    /**
     * Insets in pixels around the layers. updatePadding replaces the top and bottom values and
     * shifts the button padding by the same change.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean pendingPaint = false;
    public boolean pendingUpdate;
    public final MaterialButton button;
    @Nullable
    public ColorStateList rippleColor;
    @Nullable
    public ColorStateList strokeColor;
    public int strokeWidth;
    @NonNull
    public ShapeModel shapeAppearance;
    public boolean suppressPadding = false;
    @Nullable
    public PorterDuff.Mode tintMode;
    @Nullable
    public ColorStateList backgroundTint;
    public boolean useSurfaceColor = false;
    /**
     * Picks the RippleDrawable path or the RippleCompatDrawable path, both when building layers
     * and when looking them up.
     */
    public static final boolean LOLLIPOP_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public int elevation;
    @Nullable
    public Drawable maskDrawable;
    /**
     * Outermost LayerDrawable of the last build. On Lollipop and newer it is the RippleDrawable
     * itself; otherwise it is the three-layer stack inside the inset. It is null until
     * updateBackground runs, so every lookup returns null before then.
     */
    public LayerDrawable layerDrawable;

    public MaterialButtonHelper(MaterialButton materialButton, @NonNull ShapeModel shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns the background shape (layer 1) or the stroke shape (layer 0) of the shape pair, or
     * null before a build. Example: on Lollipop and newer, layer 0 of the RippleDrawable is the
     * InsetDrawable, whose wrapped LayerDrawable holds {strokeShape, backgroundShape}.
     */
    @Nullable
    public final ShapeModelDrawable findShapeLayer(boolean forStroke) {
        if (this.layerDrawable == null || this.layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // with a ripple background the shape layers sit inside its inset first layer
        LayerDrawable shapeLayers = LOLLIPOP_OR_NEWER
                ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()
                : this.layerDrawable;
        return (ShapeModelDrawable) shapeLayers.getDrawable(!forStroke ? 1 : 0);
    }

    @Nullable
    public final ShapeModelDrawable getStrokeShapeDrawable() {
        return findShapeLayer(true);
    }

    /**
     * Rebuilds every layer from the current fields, replaces maskDrawable and layerDrawable, and
     * installs the result with setInternalBackground. Changes to insets, tint, ripple colour or
     * useSurfaceColor take effect only through a rebuild; setShapeAppearance and
     * updateStrokeColors touch only existing layers.
     */
    public final void updateBackground() {
        ShapeModelDrawable backgroundShape = new ShapeModelDrawable(shapeAppearance);
        backgroundShape.initialize(button.getContext());
        DrawableCompat.setTintList(backgroundShape, backgroundTint);
        PorterDuff.Mode mode = tintMode;
        // A null mode leaves the drawable's own tint mode as it was.
        if (mode != null) {
            DrawableCompat.setTintMode(backgroundShape, mode);
        }
        backgroundShape.setStroke(strokeWidth, strokeColor);
        ShapeModelDrawable strokeShape = new ShapeModelDrawable(shapeAppearance);
        // The stroke layer has a transparent fill and draws only an outline, in colorSurface when
        // useSurfaceColor is set and transparent otherwise.
        strokeShape.setTint(Color.TRANSPARENT);
        strokeShape.setStrokeColor(strokeWidth, useSurfaceColor ? ThemeColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
        Drawable background;
        if (LOLLIPOP_OR_NEWER) {
            ShapeModelDrawable maskShape = new ShapeModelDrawable(shapeAppearance);
            this.maskDrawable = maskShape;
            // A white tint makes the mask fully opaque.
            DrawableCompat.setTint(maskShape, Color.WHITE);
            // Only the shape pair is inset. The mask is handed to RippleDrawable separately,
            // outside the InsetDrawable.
            RippleDrawable rippleDrawable = new RippleDrawable(RippleColors.toRippleColor(rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{strokeShape, backgroundShape}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
            this.layerDrawable = rippleDrawable;
            background = rippleDrawable;
        } else {
            RippleCompatDrawable rippleCompatDrawable = new RippleCompatDrawable(shapeAppearance);
            this.maskDrawable = rippleCompatDrawable;
            DrawableCompat.setTintList(rippleCompatDrawable, RippleColors.toRippleColor(rippleColor));
            // Here the mask is the top layer, drawn over both shapes, and the whole stack, mask
            // included, is wrapped in the inset.
            this.layerDrawable = new LayerDrawable(new Drawable[]{strokeShape, backgroundShape, this.maskDrawable});
            background = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setInternalBackground(background);
        // Elevation is set only after layerDrawable has been assigned above, because
        // getShapeDrawable finds the layer through that field.
        ShapeModelDrawable shapeDrawable = getShapeDrawable();
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
        }
    }

    /**
     * Returns the ripple mask as a ShapeModelHolder. That is index 2 of the three-layer stack, or
     * index 1 of the RippleDrawable, whose two layers are the inset content and the mask. With
     * fewer than two layers it returns null.
     */
    @Nullable
    public ShapeModelHolder getMaterialShape() {
        if (this.layerDrawable == null || this.layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.layerDrawable.getNumberOfLayers() > 2) {
            return (ShapeModelHolder) this.layerDrawable.getDrawable(2);
        }
        return (ShapeModelHolder) this.layerDrawable.getDrawable(1);
    }

    @Nullable
    public ShapeModelDrawable getShapeDrawable() {
        return findShapeLayer(false);
    }

    /**
     * Stores the model for the next rebuild and also pushes it into the layers already built, so
     * the shape changes without a rebuild. Before updateBackground has run, only the field
     * changes.
     */
    public void setShapeAppearance(@NonNull ShapeModel shapeModel) {
        this.shapeAppearance = shapeModel;
        if (getShapeDrawable() != null) {
            ShapeModelDrawable shapeDrawable = getShapeDrawable();
            shapeDrawable.state.shapeModel = shapeModel;
            shapeDrawable.invalidateSelf();
        }
        if (getStrokeShapeDrawable() != null) {
            ShapeModelDrawable strokeShapeDrawable = getStrokeShapeDrawable();
            strokeShapeDrawable.state.shapeModel = shapeModel;
            strokeShapeDrawable.invalidateSelf();
        }
        if (getMaterialShape() != null) {
            getMaterialShape().setShapeAppearanceModel(shapeModel);
        }
    }

    /**
     * Replaces the top and bottom insets and moves the padding by the change in inset, keeping the
     * same distance between the inset edge and the content. Example: padding top 20, old inset 6,
     * new inset 10 gives padding 24. With suppressPadding set the background is not rebuilt, so
     * the new insets wait for the next updateBackground.
     */
    public final void updatePadding(@Dimension int top, @Dimension int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are read before the fields are overwritten, because the padding change
        // below is computed from them.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.suppressPadding) {
            updateBackground();
        }
        ViewCompat.setPaddingRelative(this.button, paddingStart, (paddingTop + top) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    /**
     * Reapplies strokeWidth and strokeColor to the background shape, and the
     * colorSurface-or-transparent outline to the stroke shape. The stroke layer is updated only
     * when the background layer is found; both come from the same stack, so that is whenever a
     * background has been built.
     */
    public final void updateStrokeColors() {
        ShapeModelDrawable shapeDrawable = getShapeDrawable();
        ShapeModelDrawable strokeShapeDrawable = getStrokeShapeDrawable();
        if (shapeDrawable != null) {
            shapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeShapeDrawable != null) {
                strokeShapeDrawable.setStrokeColor(this.strokeWidth, this.useSurfaceColor ? ThemeColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }
}
