/*
 * Lets a caller swap the outline on any drawable that implements it.
 */
package shape;

/**
 * A drawable whose outline follows a ShapeModel that can be replaced.
 */
public interface ShapeModelHolder {
    void setShapeAppearanceModel(ShapeModel shapeModel);
}
