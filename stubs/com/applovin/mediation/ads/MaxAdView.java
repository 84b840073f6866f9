// Stand-in for the AppLovin MAX banner view. Ads are a service and no ad network can be reached
// here, so the view stays empty and every load reports onAdLoadFailed to its listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    public final String adUnitId;
    public MaxAdViewAdListener listener;
    public boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails during the call, on the caller's thread; the SDK's loadAd requests an ad and reports
     * the result later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError("no ad network can be reached"));
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
