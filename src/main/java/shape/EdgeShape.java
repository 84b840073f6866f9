package shape;

/**
 * One edge of a ShapeModel's outline. A plain edge is straight; subclasses such as
 * app.bottombar.CutoutBounds describe a cut into it.
 */
public class EdgeShape {
}
