/*
 * Process-wide holder for Google Mobile Ads banner and interstitial handling. The first
 * getInstance call initializes the SDK with the app ad id. loadInterstitial must run before
 * showInterstitial, because the interstitial field is only set there; navigation code then checks
 * showInterstitial's result and attaches its own close listener.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.talrozo.agecalculator.R;

public class AdManager {

    /**
     * Only the context from the first getInstance call is used for SDK initialization; later
     * contexts are ignored.
     */
    private static AdManager instance;

    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * These two flags gate banner loading and interstitial loading and showing; both start false.
     */
    private boolean adViewHidden = false;
    private boolean adsDisabled = false;

    private AdManager(Context context) {
        MobileAds.initialize(context, context.getResources().getString(R.string.app_ad_id));
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public AdView getAdView() {
        return adView;
    }

    public void loadInterstitial(final Context context) {
        if (!adsDisabled) {
            // Each call makes a new interstitial, so listeners set on an earlier one are lost.
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public void setupBanner(final AdView banner) {
        if (adViewHidden) {
            banner.setVisibility(View.GONE);
        } else {
            // Kept so getAdView can return the banner being loaded.
            adView = banner;
            AdRequest adRequest = new AdRequest.Builder().build();
            banner.loadAd(adRequest);
            banner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // The banner stays gone when no ad arrives, so no empty slot is left in the
                    // layout.
                    banner.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    banner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public InterstitialAd getInterstitial() {
        return interstitialAd;
    }

    public boolean showInterstitial() {
        // Returns false when no ad has finished loading yet; callers use that to go on without
        // waiting.
        if (!adsDisabled && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            return false;
        }
    }

}
