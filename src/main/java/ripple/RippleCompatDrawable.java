/*
 * All drawing, tinting and state handling come from ShapeModelDrawable; the constructor only
 * passes the shared ShapeModel on.
 */
package ripple;

import shape.ShapeModel;
import shape.ShapeModelDrawable;

/**
 * The ripple layer used below API 21, where RippleDrawable does not exist: the shape filled in the
 * ripple colour that its tint list gives for the button's current state.
 */
public class RippleCompatDrawable extends ShapeModelDrawable {
    public RippleCompatDrawable(ShapeModel shapeModel) {
        super(shapeModel);
    }
}
