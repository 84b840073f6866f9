/*
 * Shows one RF connector layout at a time inside a frame, picked from a popup menu, from a right
 * swipe near the left edge, or from a search dialog that filters as you type. connectorNames and
 * connectorLayouts share indexes, and selectedIndex records which layout is inflated so the button
 * handlers can skip reloading the current one. showConnector swaps the view, sets the title and
 * closes the popup. At startup the activity stores the day of the year in preferences and zeroes
 * four request and click counters when the day changes. If both adEligibility checks pass, it
 * starts Audience Network and posts initRunnable to start AppLovin after a configured delay, and
 * onDestroy removes that runnable.
 */
package dalrerix.electronic.communication.radio.frequency.rf.connector;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.radio.CloseDialogListener;
import app.radio.MainAdInitListener;
import app.radio.PortItemClickListener;
import app.radio.WifiChecker;

public class MainAct extends AppCompatActivity implements MaxAdViewAdListener {
    public LayoutInflater layoutInflater;
    public FrameLayout connectorContainer;
    public TextView menuText;
    public MaxAdView adView;

    /**
     * Display names used for the title and the search list. Entry i names the layout at
     * connectorLayouts[i], so both arrays must keep the same order and length (11).
     */
    public String[] connectorNames = {"BMA", "BNC", "MCX", "Mini UHF", "MMCX", "SMA", "SMB", "SMC", "TNC", "Type N", "UHF"};
    public Integer[] connectorLayouts = {
            R.layout.rf_connector_bma, R.layout.rf_connector_bnc, R.layout.rf_connector_mcx,
            R.layout.rf_connector_mini_uhf, R.layout.rf_connector_mmcx, R.layout.rf_connector_sma,
            R.layout.rf_connector_smb, R.layout.rf_connector_smc, R.layout.rf_connector_tnc,
            R.layout.rf_connector_type_n, R.layout.rf_connector_uhf,
    };
    /**
     * Index of the connector currently inflated. It starts at 0 because onCreate inflates the BMA
     * layout, which is connectorLayouts[0].
     */
    public int selectedIndex = 0;
    public WifiChecker adEligibility = new WifiChecker();
    public Handler handler = new Handler();

    public boolean touching = false;   //This flag for detect if user if touching the screen

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_act);

        // Built once here and reused by btn_menu, the swipe gesture and showConnector. The
        // transparent background lets only the popup layout show, and the gravity pins it to the
        // upper-left corner.
        popupDialog = new Dialog(this);
        popupDialog.setContentView(R.layout.popup);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.LEFT | Gravity.TOP);

        menuText = findViewById(R.id.tv_menu);
        connectorContainer = findViewById(R.id.lv_Atmel_Function_view);
        layoutInflater = getLayoutInflater();
        // Clearing first keeps a single connector layout in the container. BMA is inflated
        // directly rather than through showConnector, so menuText is not set here.
        connectorContainer.removeAllViews();
        layoutInflater.inflate(R.layout.rf_connector_bma, connectorContainer);

        // Daily counters are reset when the day of the year changes
        SimpleDateFormat DateFor = new SimpleDateFormat("EEE h:m:s a");//Date
        Date todayDate = new Date();//Date
        SharedPreferences NumberOfRequest = getSharedPreferences("prefID", MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = NumberOfRequest.edit();
        // SimpleDateFormat("D") gives the day of the year, 1 to 366. On first launch only that day
        // is stored. Otherwise a stored 45 against a current 46, or 365 against 1 across New Year,
        // differ, so the new day is saved and all four counters go back to 0.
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


        // Audience Network starts at once, while the AppLovin start is deferred by
        // R.integer.Ad_pre_delay milliseconds through handler. Nothing ad-related starts when
        // either adEligibility check returns false.
        if (adEligibility.isWifiEnabled(MainAct.this) && adEligibility.isWifiConnected(MainAct.this)){
            AudienceNetworkAds.initialize(this);
            handler.postDelayed(initRunnable,getResources().getInteger(R.integer.Ad_pre_delay));
        }
    }

    /**
     * Runs on the main thread once the delay ends. It repeats the day check, so a day change
     * during the wait still resets the counters. It repeats the eligibility check before it
     * selects the "max" mediation provider and starts the AppLovin SDK with a MainAdInitListener
     * holding this activity.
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

            if (adEligibility.isWifiEnabled(MainAct.this) && adEligibility.isWifiConnected(MainAct.this)){
                AppLovinSdk.getInstance(MainAct.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(MainAct.this, new MainAdInitListener(MainAct.this));
            }
        }
    };

    @Override
    public void onDestroy() {
        Log.e("OnDestroy", "OnDestroy");
        // adView starts null, so destroy runs only when a banner view has been assigned.
        if(adView != null) {
            adView.destroy();
        }
        // Removing the pending initRunnable stops it from writing preferences or starting the SDK
        // with a destroyed activity when the user leaves before Ad_pre_delay elapses.
        handler.removeCallbacks(initRunnable);
        super.onDestroy();
    }

    /**
     * Replaces the container content with connectorLayouts[position], sets menuText to the
     * matching name and closes the popup. position must be 0 to 10, or the array access throws.
     * selectedIndex is not updated here; the btn_ handlers set it after the call.
     */
    public final void showConnector(int position) {

        Log.e("child count", " before add: " + connectorContainer.getChildCount());
        layoutInflater = getLayoutInflater();
        connectorContainer.removeAllViews();
        Log.e("child remove", " before add: " + connectorContainer.getChildCount());
        layoutInflater.inflate(connectorLayouts[position], connectorContainer);
        menuText.setText(connectorNames[position]);
        popupDialog.dismiss();
    }

    /**
     * Every connector handler has this shape, each with its own index into connectorNames (here 4,
     * MMCX). When that connector is already shown nothing happens: the layout is not re-inflated
     * and the popup stays open.
     */
    public void btn_MMCX(View view) {
        if (selectedIndex != 4) {
            showConnector(4);
            selectedIndex = 4;
        }
    }

    public void btn_Mini_UHF(View view) {
        if (selectedIndex != 3) {
            showConnector(3);
            selectedIndex = 3;
        }
    }

    public void btn_SMA(View view) {
        if (selectedIndex != 5) {
            showConnector(5);
            selectedIndex = 5;
        }
    }

    public void btn_SMB(View view) {
        if (selectedIndex != 6) {
            showConnector(6);
            selectedIndex = 6;
        }
    }

    public void btn_SMC(View view) {
        if (selectedIndex != 7) {
            showConnector(7);
            selectedIndex = 7;
        }
    }

    public void btn_TNC(View view) {
        if (selectedIndex != 8) {
            showConnector(8);
            selectedIndex = 8;
        }
    }

    public void btn_Type_N(View view) {
        if (selectedIndex != 9) {
            showConnector(9);
            selectedIndex = 9;
        }
    }

    public void btn_UHF(View view) {
        if (selectedIndex != 10) {
            showConnector(10);
            selectedIndex = 10;
        }
    }

    /**
     * Closes the popup and leaves the shown connector as it is.
     */
    public void btn_back(View view) {
        popupDialog.dismiss();
    }

    public void btn_bma(View view) {
        if (selectedIndex != 0) {
            showConnector(0);
            selectedIndex = 0;
        }
    }

    public void btn_bnc(View view) {
        if (selectedIndex != 1) {
            showConnector(1);
            selectedIndex = 1;
        }
    }

    /**
     * finish ends the activity, then System.exit(0) terminates the whole process.
     */
    public void btn_exit(View view) {
        finish();
        System.exit(0);
    }

    public void btn_mcx(View view) {
        if (selectedIndex != 2) {
            showConnector(2);
            selectedIndex = 2;
        }
    }

    /**
     * searchDialog is rebuilt on every btn_search call, while popupDialog is created once in
     * onCreate.
     */
    public Dialog searchDialog;
    public Dialog popupDialog;

    public void btn_menu(View view) {
        popupDialog.show();
    }

    /**
     * Builds a new 600 by 700 pixel dialog on each call and lists all of connectorNames through an
     * ArrayAdapter.
     */
    public void btn_search(View view) {
        searchDialog = new Dialog(this);
        searchDialog.setContentView(R.layout.dialog_searchable_spinner);
        searchDialog.getWindow().setLayout(600, 700);
        searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        searchDialog.show();
        EditText editText = searchDialog.findViewById(R.id.edit_text);
        ListView listView = searchDialog.findViewById(R.id.list_view);
        Button btn_close = searchDialog.findViewById(R.id.btn_close);
        btn_close.setBackgroundColor(getResources().getColor(R.color.white));

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dialog_listview_layout, R.id.text_view, connectorNames);
        listView.setAdapter(adapter);

        // Each change in the text filters the adapter. ArrayAdapter's filter matches,
        // case-insensitively, the start of a name or of any space-separated word in it. So "u"
        // keeps "Mini UHF" and "UHF", and "s" keeps SMA, SMB and SMC.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // Row clicks go to PortItemClickListener together with the adapter. After filtering, a row
        // position no longer equals a connectorNames index: with "s" typed, row 0 is SMA, which is
        // index 5.
        listView.setOnItemClickListener(new PortItemClickListener(MainAct.this, adapter));
        btn_close.setOnClickListener(new CloseDialogListener(MainAct.this));
    }

    /**
     * Each banner callback only writes to the error log; none of them changes the screen or the
     * preference counters.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e("Banner Ads ", "Loaded !!!" );
    }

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

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }
    /**
     * X positions of the last ACTION_UP and ACTION_DOWN, kept across events. Both are truncated to
     * whole pixels before they are stored.
     */
    public float upX;
    public float downX;
    // A swipe to the right that ends near the left edge opens the menu
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float curX, curY;

        curX = motionEvent.getX();
        curY = motionEvent.getY();
        // Only down and up change state; ACTION_MOVE and other actions leave touching, downX and
        // upX unchanged.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downX = (int) motionEvent.getX();

                break;

            case MotionEvent.ACTION_UP:
                touching = false;
                upX = (int) motionEvent.getX();
                break;
        }
        // Evaluated on every event while no finger is down. Down at 100 and up at 300 gives 300 <
        // 400 and a 200 move, so the popup opens. Down at 350 and up at 380 moves only 30, so it
        // does not. Before any touch both values are 0, so nothing opens.
        if (!touching){
            if ( upX < 400 && (upX - downX) >50){
                popupDialog.show();
            }
        }
        // Every event is reported as handled, whatever its action.
        return true;
    }
}
