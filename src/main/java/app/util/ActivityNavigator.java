/*
 * Opens activities, optionally finishing the caller and fading between screens. navigateWithAd
 * first tries to show an interstitial through AdManager; if one shows, starting the next activity
 * waits for the ad to close, otherwise it happens right away. The record goes along under
 * "name_age" with request code 1.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.talrozo.agecalculator.app.AppMarker;

import app.model.AgeRecord;

public class ActivityNavigator implements AppMarker {

    /**
     * Created lazily on first getInstance call and then shared for the life of the process.
     */
    private static ActivityNavigator instance;

    public static ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    /**
     * update activity via intent
     * pass data to new activity for display detail data of selected data
     */

    public void navigateWithAd(final Activity activity, final Class<?> clazz, final AgeRecord age, final boolean finish, final boolean animate) {
        // showInterstitial returns true only when it actually showed an ad, so navigation must
        // wait for onAdClosed instead of running now.
        if (AdManager.getInstance(activity).showInterstitial()) {
            // setAdListener replaces any listener already on the shared interstitial, so only the
            // latest navigation runs when the ad closes.
            AdManager.getInstance(activity).getInterstitial().setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("name_age", age);
                    Intent intent = new Intent(activity, clazz);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                    // finish comes after startActivityForResult, so the new activity is already
                    // launched when the caller closes.
                    if (finish) {
                        activity.finish();
                    }
                    if (animate) {
                        // overridePendingTransition applies to the transition just requested, so
                        // it must follow startActivity or finish.
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            });
        } else {
            // Same steps as onAdClosed, run at once because no ad is on screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("name_age", age);
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
            if (finish) {
                activity.finish();
            }
            if (animate) {
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    /**
     * Carries no extras and expects no result, unlike navigateWithAd.
     */
    public void navigate(Activity activity, Class<?> clazz, boolean finish, boolean animate) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
        if (animate) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
