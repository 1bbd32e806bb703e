/*
 * Loads one native ad for a list row and shows it in one of two layouts held in the row view.
 * loadAd reads the configured provider name in lowercase and starts a Facebook or AdMob request;
 * any other name loads nothing. Each success callback stops if the holder is no longer bound.
 * Otherwise it stores the ad object in the row list at the holder's position and passes it to
 * notifyUI, which hides the loading view and fills the layout matching the ad's class. If the
 * configured provider's request fails, the other provider is tried.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.helper.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Built from a plain inflated view rather than a data binding, so BaseViewHolder's view
 * constructor is used.
 */
class AdViewHolder extends BaseViewHolder {

    private View adsView;
    /**
     * Row data list given at construction; a loaded ad replaces the entry at this holder's
     * position so the ad object stays with that row.
     */
    private List<Object> sounds;

    /**
     * Names the screen that hosts the row; it only picks which Facebook layout to inflate, and the
     * AdMob path ignores it.
     */
    enum AdapterType {
        CATEGORY,
        CATEGORY_DETAIL,
        MIX
    }

    private AdapterType adapterType;
    /**
     * Lowercased provider name written by loadAd and read by both failure callbacks to decide on
     * fallback, so loadAd must run before any request.
     */
    private String provider;

    AdViewHolder(@NonNull View itemView,  AdapterType adapterType, List<Object> sounds) {
        super(itemView);
        this.adapterType = adapterType;
        this.adsView = itemView;
        this.sounds = sounds;
    }

    void loadAd(){
        // Comparisons below are exact on the lowercased value, so "Facebook" or "ADMOB" match but
        // a name with surrounding spaces matches neither.
        provider = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getNative_ad_provider().toLowerCase();
        if (provider.equals("facebook")){
            loadFacebookNativeAd();
        }else if (provider.equals("admob")){
            loadAdmobNativeAd();
        }
    }

    /**
     * An object of neither ad class only hides the loading view; both layouts keep their previous
     * visibility.
     */
    void notifyUI(Object adData){

            adsView.findViewById(R.id.loading).setVisibility(View.GONE);

            if (adData instanceof NativeAd) {
                populateFacebookNativeAdView((NativeAd) adData);
            }else if (adData instanceof UnifiedNativeAd){
                populateAdmobNativeAdView((UnifiedNativeAd) adData);
            }

    }

    private void populateAdmobNativeAdView(UnifiedNativeAd nativeAd) {

        /**  admob ad **/
        UnifiedNativeAdView admobAdLayout = adsView.findViewById(R.id.googleAdLayout);
        CardView fbAdLayout = adsView.findViewById(R.id.fbAdLayout);
        TextView adTitleAdmob = adsView.findViewById(R.id.contentad_headline);
        ImageView adImageAdmob = adsView.findViewById(R.id.adImage);
        // Show the AdMob layout and hide the Facebook one, since a recycled row may still display
        // the other provider's ad.
        admobAdLayout.setVisibility(View.VISIBLE);
        fbAdLayout.setVisibility(View.GONE);
        // Asset views are registered before setNativeAd at the end, so the SDK can attach click
        // handling and impression tracking to them.
        admobAdLayout.setHeadlineView(adTitleAdmob);
        admobAdLayout.setImageView(adImageAdmob);
        adTitleAdmob.setText(nativeAd.getHeadline());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();
        // With no images, the image view is hidden and the headline grows to 16sp to fill the
        // space; a recycled row gets both back for an ad with images.
        if (images.size() > 0){
            adImageAdmob.setVisibility(View.VISIBLE);
            adTitleAdmob.setTextSize(13);
            // Only the first image is shown; any further images are ignored.
            adImageAdmob.setImageDrawable(images.get(0).getDrawable());
        }else {
            adImageAdmob.setVisibility(View.GONE);
            adTitleAdmob.setTextSize(16);
        }
        admobAdLayout.setNativeAd(nativeAd);
    }

    private void populateFacebookNativeAdView(NativeAd nativeAd) {

        UnifiedNativeAdView admobAdLayout = adsView.findViewById(R.id.googleAdLayout);
        CardView fbAdLayout = adsView.findViewById(R.id.fbAdLayout);
        admobAdLayout.setVisibility(View.GONE);
        fbAdLayout.setVisibility(View.VISIBLE);

        // Drops any earlier registration of this ad before it is registered again on the newly
        // inflated views below.
        nativeAd.unregisterView();

        NativeAdLayout adContainer = adsView.findViewById(R.id.adContainer);
        // Clearing the container keeps repeated binds from stacking layouts inside it.
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(adsView.getContext());
        ConstraintLayout adView = null;
        // Each adapter type has its own Facebook layout; all three must contain the view ids
        // looked up below.
        switch (adapterType){
            case MIX:
                adView = (ConstraintLayout) inflater.inflate(R.layout.fb_ad_mix_layout, adContainer, false);
                break;
            case CATEGORY:
                adView = (ConstraintLayout) inflater.inflate(R.layout.fb_ad_categories_layout, adContainer, false);
                break;
            case CATEGORY_DETAIL:
                adView = (ConstraintLayout) inflater.inflate(R.layout.fb_ad_category_detail_layout, adContainer, false);
                break;
        }

        adContainer.addView(adView);

        TextView nativeAdTitle = adView.findViewById(R.id.adTitle);
        MediaView nativeAdMedia = adView.findViewById(R.id.adMedia);
        Button nativeAdCallToAction = adView.findViewById(R.id.ctaButton);
        // The button is hidden when the ad has no call to action, but its text is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_Label);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_fad_icon);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Add adChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.adChoicesContainer);
        // The AdChoices view is rebuilt on each bind, and its container is emptied first so only
        // one icon shows.
        AdOptionsView adOptionsView = new AdOptionsView(adView.getContext(), nativeAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        // Only the title, button and media respond to clicks; the icon is passed separately as the
        // ad's icon view.
        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    private void loadFacebookNativeAd() {

        // Instantiate a NativeAd object.
        AdSettings.addTestDevice("b12cd382-f2a1-48ad-888b-a1608a2ee4a7");

        // Created with the application context from the app singleton, not the row's context.
        NativeAd nativeAd = new NativeAd(RelaxingSounds.Companion.getInstance(),
                RelaxingSounds.Companion.getInstance().getString(R.string.facebook_native_ad_id));
        AdSettings.addTestDevice("b12cd382-f2a1-48ad-888b-a1608a2ee4a7");

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure of the configured provider falls back to the other one, once.
                if (provider.equals("facebook"))
                    loadAdmobNativeAd();
                Logger.log("FacebookAd onError: " + ad + "Log :" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Logger.log("facebook ad loaded");

                // The callback is asynchronous. If the row was recycled or removed in the
                // meantime, the holder has no position, and set(-1) on the list would throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                // For example, a holder at position 5 replaces element 5 of the list with the
                // loaded ad.
                sounds.set(getAdapterPosition(), ad);
                notifyUI(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.log("facebook native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.log("facebook native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Logger.log("facebook native ad finished downloading all assets.");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    private void loadAdmobNativeAd(){

        // This ad unit is requested whenever AdMob is used, whether it is the configured provider
        // or the fallback.
        String AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
        AdLoader.Builder builder = new AdLoader.Builder(adsView.getContext(), AD_UNIT_ID);
        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                Logger.log("admob native ad loaded");

                // Same unbound-holder check as the Facebook path.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                sounds.set(getAdapterPosition(), nativeAd);
                notifyUI(nativeAd);

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Mirrors the Facebook fallback. It only falls back when AdMob was the configured
                // provider, so a Facebook fallback request that also fails ends the chain.
                if (provider.equals("admob"))
                    loadFacebookNativeAd();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();
        // Default request with no targeting; the result arrives through the listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

}
