// Stand-in for com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener (AppLovin MAX adapter listener, not served)
package com.applovin.mediation.adapter.listeners;

public interface MaxRewardedAdapterListener {
}
