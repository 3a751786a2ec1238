/* Stand-in for com.applovin.sdk.AppLovinSdkConfiguration. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
