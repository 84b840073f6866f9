/*
 * Builds each screen through create, start and resume with Robolectric. It then walks the window's
 * view tree depth first, printing every shown view's class, resource entry name and text, indented
 * two spaces per level.
 */
package dalrerix.electronic.communication.radio.frequency.rf.connector;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts a screen the way a phone's launcher would and prints what it shows. Not part of the
 * suite: run it with -Dtest=StartScreen#mainAct or -Dtest=StartScreen#mainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void mainAct() {
        print(Robolectric.buildActivity(MainAct.class).setup().get());
    }

    @Test
    public void mainActivity() {
        print(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden view ends the walk for its whole subtree, since none of its children can be
        // shown.
        if (!view.isShown()) {
            return;
        }
        // Views without an id skip the resource lookup, which has no entry name for NO_ID.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
