/*
 * Shows one RF connector layout at a time in a LinearLayout, picked from a spinner whose rows pair
 * a logo with a name. onCreate builds logoIds by looking up a mipmap for each entry of
 * connectorNames and shows the first connector. It then hands logoIds and connectorNames to
 * PortSpinnerAdapter and attaches a SpinnerSelectListener holding this activity. A preference day
 * check resets four counters when the day of the year changes. When the adEligibility checks pass,
 * Audience Network starts at once and initRunnable starts AppLovin after R.integer.Ad_pre_delay
 * milliseconds; onDestroy cancels that runnable.
 */
package dalrerix.electronic.communication.radio.frequency.rf.connector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.radio.BannerAdInitListener;
import app.radio.PortSpinnerAdapter;
import app.radio.SpinnerSelectListener;
import app.radio.WifiChecker;

public class MainActivity extends AppCompatActivity implements MaxAdViewAdListener {

    public LinearLayout connectorContainer;
    public Spinner spinner;
    public MaxAdView adView;

    /**
     * Names use underscores instead of spaces because they also build resource names: "Type_N"
     * becomes rf_connector_logo_type_n. Entry i pairs with connectorLayouts[i] and with
     * logoIds[i].
     */
    public String[] connectorNames = {"BMA", "BNC", "MCX", "Mini_UHF", "MMCX", "SMA", "SMB", "SMC", "TNC", "Type_N", "UHF"};
    public Integer[] connectorLayouts = {
            R.layout.rf_connector_bma, R.layout.rf_connector_bnc, R.layout.rf_connector_mcx,
            R.layout.rf_connector_mini_uhf, R.layout.rf_connector_mmcx, R.layout.rf_connector_sma,
            R.layout.rf_connector_smb, R.layout.rf_connector_smc, R.layout.rf_connector_tnc,
            R.layout.rf_connector_type_n, R.layout.rf_connector_uhf,
    };
    /**
     * Filled in onCreate in connectorNames order; an entry is 0 when its mipmap does not exist.
     */
    public ArrayList<Integer> logoIds = new ArrayList<>();
    public WifiChecker adEligibility = new WifiChecker();
    public Handler handler = new Handler();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both the main layout and the exit layout get the green_dark_mod background color.
        final LinearLayout mainLayout = findViewById(R.id.main_layout);
        mainLayout.setBackgroundResource(R.color.green_dark_mod);
        final LinearLayout exitLayout = findViewById(R.id.lo_exit_layout);
        exitLayout.setBackgroundResource(R.color.green_dark_mod);
        spinner = findViewById(R.id.spn_rf_connector);

        for (int i = 0; i < connectorNames.length; i++) {
            String name = "rf_connector_logo_" + connectorNames[i].toLowerCase();
            // getIdentifier returns 0 when no such mipmap exists. The 0 is still added so
            // logoIds stays index-aligned with connectorNames.
            int id = getResources().getIdentifier(name, "mipmap", getPackageName());
            logoIds.add(id);
        }
        ScrollView lv_rf_connector_layout = findViewById(R.id.lv_rf_connector_layout);

        connectorContainer = findViewById(R.id.lv_RF_Connector_view);
        // Shows the BMA layout (index 0) before the spinner adapter is attached.
        showConnector(0);

        // logoIds and connectorNames are passed together and must have equal length and order.
        final PortSpinnerAdapter portSpinnerAdapter = new PortSpinnerAdapter(getApplicationContext(), logoIds, connectorNames );
        spinner.setAdapter(portSpinnerAdapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectListener(MainActivity.this));

        // Daily counters are reset when the day of the year changes
        SimpleDateFormat DateFor = new SimpleDateFormat("EEE h:m:s a");//Date
        Date todayDate = new Date();//Date
        SharedPreferences NumberOfRequest = getSharedPreferences("prefID", MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = NumberOfRequest.edit();
        // "D" is the day of the year. The first launch only stores it. A stored 200 against a
        // current 201 saves 201 and zeroes the four counters in a second editor batch.
        if (!NumberOfRequest.contains("currentDay")) {
            editor.putInt("currentDay", Integer.parseInt(new SimpleDateFormat("D").format(todayDate)));
            editor.apply();
        } else if (NumberOfRequest.getInt("currentDay", 0) != Integer.parseInt(new SimpleDateFormat("D").format(todayDate))) {
            editor.putInt("currentDay", Integer.parseInt(new SimpleDateFormat("D").format(todayDate)));
            editor.apply();
            editor = NumberOfRequest.edit();
            editor.putInt("NoRequest", 0);
            editor.putInt("NoClick", 0);
            editor.putInt("NoRequestFacebook", 0);
            editor.putInt("NoClickFacebook", 0);
            editor.apply();
        }


        // Audience Network is initialized at once. AppLovin waits Ad_pre_delay milliseconds
        // through handler, and neither starts if either check returns false.
        if (adEligibility.isWifiEnabled(MainActivity.this) && adEligibility.isWifiConnected(MainActivity.this)) {
            AudienceNetworkAds.initialize(this);
            handler.postDelayed(initRunnable, getResources().getInteger(R.integer.Ad_pre_delay));
        }

    }


    /**
     * When the delay ends, it re-runs the day and eligibility checks, then starts AppLovin with
     * the "max" mediation provider and a BannerAdInitListener holding this activity.
     */
    public Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("Init ", "Applovin after delay");

            SimpleDateFormat DateFor = new SimpleDateFormat("EEE h:m:s a");//Date
            Date todayDate = new Date();//Date
            SharedPreferences NumberOfRequest = getSharedPreferences("prefID", MODE_PRIVATE);
            SharedPreferences.Editor editor;
            editor = NumberOfRequest.edit();
            if (!NumberOfRequest.contains("currentDay")) {
                editor.putInt("currentDay", Integer.parseInt(new SimpleDateFormat("D").format(todayDate)));
                editor.apply();
            } else if (NumberOfRequest.getInt("currentDay", 0) != Integer.parseInt(new SimpleDateFormat("D").format(todayDate))) {
                editor.putInt("currentDay", Integer.parseInt(new SimpleDateFormat("D").format(todayDate)));
                editor.apply();
                editor = NumberOfRequest.edit();
                editor.putInt("NoRequest", 0);
                editor.putInt("NoClick", 0);
                editor.putInt("NoRequestFacebook", 0);
                editor.putInt("NoClickFacebook", 0);
                editor.apply();
            }

            if (adEligibility.isWifiEnabled(MainActivity.this) && adEligibility.isWifiConnected(MainActivity.this)){
                AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk( MainActivity.this, new BannerAdInitListener(MainActivity.this));
            }
        }
    };

    @Override
    public void onDestroy() {
        Log.e("OnDestroy", "OnDestroy");
        // adView starts null, so it is destroyed only when one has been assigned.
        if(adView != null) adView.destroy();
        // Cancels a still-pending SDK start so it cannot run against this destroyed activity.
        handler.removeCallbacks(initRunnable);
        super.onDestroy();
    }

    // Logs the call and skips a null intent before starting the activity
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it also records calls that start
        // nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Sends a home-screen intent. This brings the launcher forward without calling finish, so this
     * activity stays in its task. FLAG_ACTIVITY_NEW_TASK lets the intent start from outside an
     * existing task.
     */
    public void Exit(View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safeStartActivity(this, intent);
    }


    /**
     * Empties the container, then inflates connectorLayouts[position] into it with attachToRoot
     * true, so exactly one connector layout is shown. No title is set here. position must be 0 to
     * 10, or the array access throws.
     */
    public final void showConnector(int position) {
        connectorContainer.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(connectorLayouts[position], connectorContainer, true);
    }

    //Banner Listener
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e("Banner Ads ", "Loaded !!!" );
    }

    /**
     * Each banner callback here only logs; none of them changes the view or the stored counters.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("Banner Ads ", "Failed !!! " + adUnitId + "  " + error);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e("Banner Ads ", "Hidden !!!" );
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e("Banner Ads ", "Clicked !!!" );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("Banner Ads ", "DisplayFailed !!! " + error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e("Banner Ads ", "Displayed !!!" );
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.e("Banner Ads ", "Expanded !!!" );
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.e("Banner Ads ", "Collapsed !!!" );
    }

    /**
     * Only logs after the superclass call; no ad or handler state is touched on pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

}
