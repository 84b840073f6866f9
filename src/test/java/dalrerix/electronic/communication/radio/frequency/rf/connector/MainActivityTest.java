/*
 * Robolectric tests for MainActivity: its spinner of eleven connectors with names and logos, the
 * connector shown for the selected row, the exit button's home intent and the Wi-Fi banner. It
 * reuses shown and wifi from MainActTest, so the same one-child and network rules hold.
 */
package dalrerix.electronic.communication.radio.frequency.rf.connector;

import static android.os.Looper.getMainLooper;
import static dalrerix.electronic.communication.radio.frequency.rf.connector.MainActTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchListsElevenConnectorsWithLogosAndShowsBma() {
        MainActivity act = launch();
        SpinnerAdapter adapter = act.spinner.getAdapter();
        assertEquals(11, adapter.getCount());
        // A logo id of 0 names no resource, so every row must have a real logo.
        assertFalse(act.logoIds.contains(0));
        for (int i = 0; i < 11; i++) {
            // A null convertView makes the adapter inflate each row fresh.
            View row = adapter.getView(i, null, act.spinner);
            assertEquals(act.connectorNames[i], ((TextView) row.findViewById(R.id.tv_Port)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.img_Port)).getDrawable());
        }
        assertEquals("BMA", shown(act.findViewById(R.id.lv_RF_Connector_view)));
        // Both the main layout and the exit bar must carry green_dark_mod as a plain colour
        // background.
        int green = act.getColor(R.color.green_dark_mod);
        assertEquals(green, ((ColorDrawable) act.findViewById(R.id.main_layout).getBackground()).getColor());
        assertEquals(green, ((ColorDrawable) act.findViewById(R.id.lo_exit_layout).getBackground()).getColor());
    }

    @Test
    public void pickingARowShowsOnlyThatConnector() {
        MainActivity act = launch();
        // Row 9 is Type N. The spinner posts its selection callback, so the looper must idle
        // before the check.
        act.spinner.setSelection(9);
        shadowOf(getMainLooper()).idle();
        assertEquals("Type N", shown(act.findViewById(R.id.lv_RF_Connector_view)));
    }

    @Test
    public void exitGoesHomeAndKeepsTheActivity() {
        MainActivity act = launch();
        act.findViewById(R.id.btn_exit).performClick();
        Intent home = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Exactly NEW_TASK, with no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // The exit button only goes home; the activity is not finished.
        assertFalse(act.isFinishing());
    }

    @Test
    public void bannerIsAddedAfterTheDelayOnWifi() {
        MainActTest.wifi(true);
        MainActivity act = launch();
        // Idling for one delay after setup is enough here; the banner is again the last content
        // child.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(act.getResources().getInteger(R.integer.Ad_pre_delay)));
        ViewGroup content = act.findViewById(android.R.id.content);
        MaxAdView banner = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(act.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getLayoutParams().height);
    }
}
