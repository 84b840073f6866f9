/*
 * Runs once the AppLovin SDK reports that it is initialized and gives MainActivity a banner. It
 * creates a MaxAdView for the ad unit id in the Applovin_Ads_ID string and sizes it. It then adds
 * the view as the last child of the activity's android.R.id.content container and loads an ad.
 */
package app.radio;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import dalrerix.electronic.communication.radio.frequency.rf.connector.MainActivity;
import dalrerix.electronic.communication.radio.frequency.rf.connector.R;

public class BannerAdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public BannerAdInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainActivity mainActivity = this.activity;
        // This assigns the activity's adView field, replacing any view stored there before.
        mainActivity.adView = new MaxAdView(mainActivity.getApplicationContext().getResources().getString(R.string.Applovin_Ads_ID), mainActivity);
        // The activity handles the ad's callbacks. It is attached before loadAd, so the outcome of
        // the first load reaches it.
        mainActivity.adView.setListener(mainActivity);
        // The banner is full width and as tall as the banner_height dimension, converted to
        // pixels.
        mainActivity.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mainActivity.getResources().getDimensionPixelSize(R.dimen.banner_height)));
        ((ViewGroup) mainActivity.findViewById(android.R.id.content)).addView(mainActivity.adView);
        mainActivity.adView.loadAd();
    }
}
