/*
 * Keeps a shared queue of preloaded interstitial ads from AdMob or Facebook Audience Network,
 * chosen by the lowercased provider name in the stored meta. startLoading initializes that
 * provider's SDK and requests the first ad. Load callbacks append finished ads to the queue, and
 * getInterstitialAd hands out the oldest one and at once requests a replacement. A failed load
 * from either network falls through to the other network, so the queue can hold ad objects of both
 * types. Both entry points return early when closeAds reports that ads are switched off.
 */
package com.teldetro.relaxingsounds.helper;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.model.Meta;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdFactory {
    private final static String ADMOB = "admob";
    private final static String FACEBOOK = "facebook";
    private static InterstitialAdFactory instance;
    private String adProvider;
    /**
     * Holds both AdMob InterstitialAd objects and Facebook Ad objects, so callers must check the
     * type of what getInterstitialAd returns.
     */
    private List<Object> interstitialAds;

    public InterstitialAdFactory(){
     // Read once here, so a provider change in meta takes effect only in a new instance.
     adProvider = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getInterstitial_ad_provider().toLowerCase();
     interstitialAds = new ArrayList<>();
    }

    public static InterstitialAdFactory getInstance(){
        if (instance == null) {
            instance = new InterstitialAdFactory();
        }
        return instance;
    }

    public void startLoading(){
        if (closeAds())
            return;
        // Only the SDK matching the provider is initialized; any other provider name initializes
        // neither, and loadAd then requests nothing.
        if (adProvider.equals(ADMOB))
        {
            MobileAds.initialize(RelaxingSounds.Companion.getInstance(), RelaxingSounds.Companion.getInstance().getString(R.string.admob_ad_id));
        }
        if (adProvider.equals(FACEBOOK))
        {
            AudienceNetworkAds.initialize(RelaxingSounds.Companion.getInstance());
        }

        loadAd();

    }

    private void loadAd() {
        if (adProvider.equals(FACEBOOK))
            loadFacebookInterstitialAd();
        else if (adProvider.equals(ADMOB))
            loadAdmobInterstitialAd();
    }

    /**
     * Checks meta for null before the user tier, so with no meta this returns false even for a
     * paid user, unlike closeNativeAds.
     */
    private boolean closeAds() {

        Meta meta = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta();
        if (meta == null)
            return false;

        return !Utils.isFreeUser() || RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getClose_ads();
    }

    private void loadAdmobInterstitialAd(){
        InterstitialAd interstitialAd = new InterstitialAd(RelaxingSounds.Companion.getInstance());
        // set the ad unit ID
        interstitialAd.setAdUnitId(RelaxingSounds.Companion.getInstance().getString(R.string.interstitial_ad_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("6B403BE225799E7E7297A248162B143D")
                .addTestDevice("83B0CD427FE002AFA209A670B022EE5E").addTestDevice("CC5F4F18926D8529FD39C5E61E6D99A1").build();
        // Each call builds a fresh ad object, and the listener captures it so the loaded object
        // itself is queued.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
                interstitialAds.add(interstitialAd);
                Logger.log("ad loaded from main");
            }

            // A failed AdMob request is retried on Facebook regardless of adProvider, and a
            // Facebook error in turn comes back to AdMob.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                loadFacebookInterstitialAd();

            }
        });

        interstitialAd.loadAd(adRequest);
    }

    private void loadFacebookInterstitialAd(){
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(RelaxingSounds.Companion.getInstance(),
                RelaxingSounds.Companion.getInstance().getString(R.string.facebook_interstitial_ad_id));
// Set a listener to get notified when the ad was loaded
        interstitialAd.setAdListener(new AbstractAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                // Queues the Ad passed to the callback, which is the Facebook InterstitialAd built
                // above.
                interstitialAds.add(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadAdmobInterstitialAd();
            }
        });

        // Start loading ad in background.
        interstitialAd.loadAd();
    }

    /**
     * Returns null when ads are off or none is ready; otherwise it removes the oldest queued ad,
     * so each ad is handed out once.
     */
    public Object getInterstitialAd() {
        if (closeAds())
            return null;
        if (interstitialAds != null && !interstitialAds.isEmpty())
        {
            Object interstitialAd = interstitialAds.get(0);
            interstitialAds.remove(0);
            // Every successful take requests one more ad, keeping the queue refilled at the rate
            // ads are consumed.
            loadAd();
            return interstitialAd;

        }else {
            // An empty queue still triggers a request, so a later call can find an ad.
            loadAd();
            return null;
        }
    }

    /**
     * Paid users get true without meta being read. Without meta, ads stay on.
     */
    public static boolean closeNativeAds() {
        if (!Utils.isFreeUser())
            return true;
        else if (RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta() == null)
            return false;
        else
        return RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getClose_ads();
    }
}
