package shape;

/**
 * The outline that the button's drawables share, so that they keep the same shape. It is the
 * plain rectangle of the drawable's bounds.
 */
public class ShapeModel {
}
