/*
 * Declares only the Callback marker interface, which has no members.
 */
package viewutil;

/**
 * View helpers. Callback marks the objects that carry a view's state into them.
 */
public class ViewUtil {
    public interface Callback {
    }
}
