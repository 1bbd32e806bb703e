// Stand-in for Audience Network's AbstractAdListener: no-op callbacks of an interstitial.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
    }
}
