/*
 * An EdgeShape that carries public, mutable edge coordinates and a corner radius.
 */
package app.bottombar;

public class CutoutBounds extends shape.EdgeShape implements Cloneable {
    public float bottom;
    public float cornerRadius;
    public float left;
    public float right;
    public float top;
}
