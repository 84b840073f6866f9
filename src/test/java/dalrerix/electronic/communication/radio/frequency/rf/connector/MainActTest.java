/*
 * Robolectric tests for MainAct. They cover the connector shown at launch, the menu popup opened
 * by its button or by a swipe, and the search dialog and its filter. They also cover the day-based
 * counters in preferences and the delayed Wi-Fi-only banner. wifi and shown are package-visible so
 * that MainActivityTest can reuse them. Robolectric resets system services, preferences and the
 * looper for each test, so every test starts from a fresh launch.
 */
package dalrerix.electronic.communication.radio.frequency.rf.connector;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    /**
     * NAMES[i] is what POPUP_BUTTONS[i] shows, and the search list must hold the names in this
     * same order.
     */
    static final String[] NAMES = {"BMA", "BNC", "MCX", "Mini UHF", "MMCX", "SMA", "SMB", "SMC", "TNC", "Type N", "UHF"};
    static final int[] POPUP_BUTTONS = {R.id.btn_bma, R.id.btn_bnc, R.id.btn_mcx, R.id.btn_Mini_UHF, R.id.btn_MMCX,
            R.id.btn_SMA, R.id.btn_SMB, R.id.btn_SMC, R.id.btn_TNC, R.id.btn_Type_N, R.id.btn_UHF};

    /** Wi-Fi enabled, and connected or not, as the launcher finds it before the screen starts. */
    static void wifi(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Availability is true in both cases; only the detailed and coarse connected states follow
        // the flag.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** The name that the one connector layout in the container shows. */
    static String shown(ViewGroup container) {
        // Exactly one child, so showing a connector must replace the old layout rather than add to
        // it.
        assertEquals(1, container.getChildCount());
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    static int today() {
        // Pattern D is the day of the year, 1 to 366 (32 on 1 February), and the screen must store
        // the same number as currentDay.
        return Integer.parseInt(new SimpleDateFormat("D").format(new Date()));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefID", Context.MODE_PRIVATE);
    }

    private static MainAct launch() {
        // setup drives the activity through create, start and resume, so it is on screen when
        // returned.
        return Robolectric.buildActivity(MainAct.class).setup().get();
    }

    private static void touch(MainAct act, int action, float x) {
        // Sends events straight to onTouchEvent with y fixed at 100; only the action and x vary.
        act.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
    }

    @Test
    public void launchShowsBma() {
        MainAct act = launch();
        assertEquals("BMA", shown(act.findViewById(R.id.lv_Atmel_Function_view)));
    }

    @Test
    public void menuButtonAndSwipeShowThePopupAndBackDismissesIt() {
        MainAct act = launch();
        act.findViewById(R.id.btn_menu).performClick();
        assertTrue(act.popupDialog.isShowing());
        act.popupDialog.findViewById(R.id.btn_back).performClick();
        assertFalse(act.popupDialog.isShowing());

        // A 200 px move to the right must open the popup.
        touch(act, MotionEvent.ACTION_DOWN, 100);
        touch(act, MotionEvent.ACTION_UP, 300);
        assertTrue(act.popupDialog.isShowing());
        act.popupDialog.dismiss();

        // A 350 px move must not, so the accepted distance has an upper limit between the two.
        touch(act, MotionEvent.ACTION_DOWN, 100);
        touch(act, MotionEvent.ACTION_UP, 450);
        assertFalse(act.popupDialog.isShowing());
    }

    @Test
    public void eachPopupButtonShowsItsConnectorOnce() {
        MainAct act = launch();
        ViewGroup container = act.findViewById(R.id.lv_Atmel_Function_view);
        TextView menuText = act.findViewById(R.id.tv_menu);
        // Walking backwards means that no button is tapped while its own connector is shown.
        // Walking forwards, the first tap would hit BMA, which is already shown at launch.
        for (int i = NAMES.length - 1; i >= 0; i--) {
            act.findViewById(R.id.btn_menu).performClick();
            act.popupDialog.findViewById(POPUP_BUTTONS[i]).performClick();
            assertEquals(NAMES[i], shown(container));
            // The menu label must follow each pick, and the popup must close on a change.
            assertEquals(NAMES[i], menuText.getText().toString());
            assertFalse(act.popupDialog.isShowing());
        }
        // BMA is on screen: tapping it again neither reinflates it nor closes the popup.
        Object bma = container.getChildAt(0);
        act.findViewById(R.id.btn_menu).performClick();
        act.popupDialog.findViewById(R.id.btn_bma).performClick();
        // The same view instance, so the layout was not inflated again.
        assertSame(bma, container.getChildAt(0));
        assertTrue(act.popupDialog.isShowing());
    }

    @Test
    public void searchFiltersShowsTheTappedConnectorAndCloses() throws InterruptedException {
        MainAct act = launch();
        ViewGroup container = act.findViewById(R.id.lv_Atmel_Function_view);
        act.findViewById(R.id.btn_search).performClick();
        assertTrue(act.searchDialog.isShowing());
        ListView list = act.searchDialog.findViewById(R.id.list_view);
        // Unfiltered, the list holds all eleven names in NAMES order.
        assertEquals(NAMES.length, list.getAdapter().getCount());
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(NAMES[i], list.getAdapter().getItem(i));
        }

        ((EditText) act.searchDialog.findViewById(R.id.edit_text)).setText("sm");
        // The filter runs on its own thread and posts its result to the main looper.
        for (int tries = 0; tries < 200 && list.getAdapter().getCount() != 3; tries++) {
            // Allows up to 200 tries of 10 ms, about 2 s, before the count check fails; "sm"
            // matches SMA, SMB and SMC.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("SMA", list.getAdapter().getItem(0));

        // Position 0 is SMA only in the filtered list, so a click handler that mapped it back to
        // NAMES would show BMA instead.
        list.performItemClick(null, 0, 0);
        assertEquals("SMA", shown(container));
        assertEquals("SMA", ((TextView) act.findViewById(R.id.tv_menu)).getText().toString());
        assertFalse(act.searchDialog.isShowing());

        // The search recorded SMA as shown, so BMA can be picked again.
        act.findViewById(R.id.btn_menu).performClick();
        act.popupDialog.findViewById(R.id.btn_bma).performClick();
        assertEquals("BMA", shown(container));

        act.findViewById(R.id.btn_search).performClick();
        act.searchDialog.findViewById(R.id.btn_close).performClick();
        assertFalse(act.searchDialog.isShowing());
    }

    @Test
    public void dailyCountersResetOnlyOnANewDay() {
        launch();
        // Preferences start empty, so after the first launch only currentDay exists and the
        // counters are absent.
        assertEquals(1, prefs().getAll().size());
        assertEquals(today(), prefs().getInt("currentDay", 0));

        String[] counters = {"NoRequest", "NoClick", "NoRequestFacebook", "NoClickFacebook"};
        // today() % 366 + 1 is always in 1 to 366 and never today: 40 gives 41, and 366 gives 1.
        SharedPreferences.Editor editor = prefs().edit().putInt("currentDay", today() % 366 + 1);
        for (String counter : counters) {
            editor.putInt(counter, 7);
        }
        // commit writes synchronously, so the next launch reads these values.
        editor.commit();
        launch();
        assertEquals(today(), prefs().getInt("currentDay", 0));
        for (String counter : counters) {
            // A different stored day makes the launch zero all four counters and store today.
            assertEquals(0, prefs().getInt(counter, -1));
        }

        // Now it is the same day, so the counters must survive the launch at 7.
        editor = prefs().edit();
        for (String counter : counters) {
            editor.putInt(counter, 7);
        }
        editor.commit();
        launch();
        for (String counter : counters) {
            assertEquals(7, prefs().getInt(counter, -1));
        }
    }

    @Test
    public void bannerLoadsAfterTheDelayOnWifiAndIsDestroyedWithTheScreen() {
        wifi(true);
        // Time is read before setup, so start + delay - 1 comes before the delay can run out,
        // however long setup takes.
        long start = SystemClock.uptimeMillis();
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct act = controller.get();
        int delay = act.getResources().getInteger(R.integer.Ad_pre_delay);
        // Idles up to 1 ms before the earliest moment the banner could appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + delay - 1 - SystemClock.uptimeMillis()));
        assertNull(act.adView);

        // A further full delay is more than enough for the banner to be added.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(delay));
        ViewGroup content = act.findViewById(android.R.id.content);
        // The banner is appended as the last child of the content view.
        MaxAdView banner = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
        assertSame(act.adView, banner);
        assertEquals(act.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getLayoutParams().height);
        // No ad network answers here, so loadAd reports a failed load for the banner's ad unit.
        String adUnit = act.getString(R.string.Applovin_Ads_ID);
        // The tag, trailing space included, must match exactly.
        assertTrue(ShadowLog.getLogsForTag("Banner Ads ").stream().anyMatch(log -> log.msg.contains("Failed") && log.msg.contains(adUnit)));

        controller.destroy();
        // destroyed is set by the stub's destroy, so this shows that the activity destroys its
        // banner along with itself.
        assertTrue(banner.destroyed);
    }

    @Test
    public void noBannerWithoutAWifiConnection() {
        wifi(false);
        MainAct act = launch();
        // A whole delay passes with Wi-Fi disconnected, and no banner is created.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(act.getResources().getInteger(R.integer.Ad_pre_delay)));
        assertNull(act.adView);
    }
}
