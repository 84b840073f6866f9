// Stand-in for an ad loaded by the AppLovin MAX SDK. The project reads nothing from it.
package com.applovin.mediation;

/**
 * Declares no methods, unlike the SDK's MaxAd, which has getters such as getAdUnitId.
 */
public interface MaxAd {
}
