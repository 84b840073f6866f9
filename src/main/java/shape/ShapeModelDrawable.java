/*
 * Paints its bounds in two passes: first a white fill run through a PorterDuff filter of the
 * tint's colour for the current state, with an optional shadow, then a stroke. Each setter writes
 * the public State and calls invalidateSelf, so draw always reads the latest values. The one Paint
 * is reset before each pass.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

/**
 * Draws its bounds, the outline of its ShapeModel, filled in its tint and outlined in its stroke.
 * With no tint the fill is white. An elevation casts a shadow under the fill.
 */
public class ShapeModelDrawable extends Drawable implements ShapeModelHolder {
    public static class State {
        public ShapeModel shapeModel;
        public ColorStateList tint;
        /**
         * SRC_IN keeps the white fill's alpha and takes the tint's colour, so the fill shows the
         * tint exactly.
         */
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        public float strokeWidth;
        public ColorStateList strokeColor;
        public float interpolation = 1f;
        public float elevation;
        /**
         * Black at alpha 0x40; initialize swaps in the theme's foreground colour at the same
         * alpha.
         */
        public int shadowColor = 0x40000000;
        public int alpha = 255;
        public ColorFilter colorFilter;
    }

    public final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeModelDrawable(ShapeModel shapeModel) {
        state.shapeModel = shapeModel;
    }

    /** Takes the shadow colour from the context's theme: its foreground colour, dimmed. */
    public void initialize(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorForeground});
        // setAlphaComponent replaces the colour's own alpha, so a white foreground 0xFFFFFFFF
        // becomes 0x40FFFFFF.
        state.shadowColor = ColorUtils.setAlphaComponent(attributes.getColor(0, Color.BLACK), 0x40);
        attributes.recycle();
    }

    public void setStroke(float width, ColorStateList color) {
        state.strokeWidth = width;
        state.strokeColor = color;
        invalidateSelf();
    }

    public void setStrokeColor(float width, int color) {
        setStroke(width, ColorStateList.valueOf(color));
    }

    /** How far the outline has moved from the plain rectangle toward its shape, 0 to 1. */
    public void setInterpolation(float interpolation) {
        state.interpolation = interpolation;
        invalidateSelf();
    }

    public void setElevation(float elevation) {
        state.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        state.shapeModel = shapeModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.tint = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF outline = new RectF(getBounds());
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // bounds: bounds 0 to 100 with width 4 give 2 to 98, and the stroke covers 0 to 100.
        outline.inset(state.strokeWidth / 2, state.strokeWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Must follow setColor, which resets the alpha from the colour.
        paint.setAlpha(state.alpha);
        // An explicit colour filter wins over the tint, and with neither the fill stays white. A
        // state the tint list has no colour for gives transparent, which SRC_IN turns into an
        // invisible fill.
        paint.setColorFilter(state.colorFilter != null || state.tint == null ? state.colorFilter
                : new PorterDuffColorFilter(state.tint.getColorForState(getState(), Color.TRANSPARENT), state.tintMode));
        if (state.elevation > 0) {
            // The blur equals the elevation and the shadow falls half of it downward: elevation 8
            // gives an 8 px blur 4 px low.
            paint.setShadowLayer(state.elevation, 0, state.elevation / 2, state.shadowColor);
        }
        canvas.drawRect(outline, paint);
        // Cleared so the stroke pass gets neither the shadow nor the tint filter.
        paint.clearShadowLayer();
        paint.setColorFilter(null);
        if (state.strokeWidth > 0 && state.strokeColor != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.strokeWidth);
            int strokeColor = state.strokeColor.getColorForState(getState(), Color.TRANSPARENT);
            paint.setColor(strokeColor);
            // Scales the stroke colour's alpha by the drawable's: 128 at drawable alpha 127 gives
            // 128*127/255 = 63.
            paint.setAlpha(Color.alpha(strokeColor) * state.alpha / 255);
            canvas.drawRect(outline, paint);
        }
    }

    @Override
    public boolean isStateful() {
        return (state.tint != null && state.tint.isStateful()) || (state.strokeColor != null && state.strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        // True whenever a list is stateful, even if the new state picks the same colours.
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
