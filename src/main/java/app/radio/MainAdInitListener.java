package app.radio;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import dalrerix.electronic.communication.radio.frequency.rf.connector.MainAct;
import dalrerix.electronic.communication.radio.frequency.rf.connector.R;

/**
 * Once AppLovin finishes initializing, this gives MainAct a banner. It builds a MaxAdView for the
 * Applovin_Ads_ID ad unit and stores it in the activity's adView field. It then attaches the view
 * to the android.R.id.content container and starts loading an ad.
 */
public class MainAdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MainAct activity;

    public MainAdInitListener(MainAct mainAct) {
        this.activity = mainAct;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainAct mainAct = this.activity;
        mainAct.adView = new MaxAdView(mainAct.getApplicationContext().getResources().getString(R.string.Applovin_Ads_ID), mainAct);
        // MainAct handles the ad events. It is registered before loadAd, so the result of the
        // first load is delivered to it.
        mainAct.adView.setListener(mainAct);
        // The banner is full width and as tall as the banner_height dimension in pixels.
        mainAct.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mainAct.getResources().getDimensionPixelSize(R.dimen.banner_height)));
        ((ViewGroup) mainAct.findViewById(android.R.id.content)).addView(mainAct.adView);
        // Loading is the last step, after the listener, the size and the parent container are all
        // in place.
        mainAct.adView.loadAd();
    }
}
