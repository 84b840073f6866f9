// Stand-in for the AppLovin SDK's configuration, handed to SdkInitializationListener. It holds
// nothing, since the project reads nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
