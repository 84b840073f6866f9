// Stand-in for the AppLovin MAX SDK's banner callbacks, the eight that the activities override.
package com.applovin.mediation;

/**
 * Declares all eight callbacks itself; the SDK's interface inherits six of them from
 * MaxAdListener.
 */
public interface MaxAdViewAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
