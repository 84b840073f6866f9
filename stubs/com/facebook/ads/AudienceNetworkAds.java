// Stand-in for the Meta Audience Network ad SDK. Ads are a service and are not rebuilt here:
// initialize only logs that it was called.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialize");
    }
}
