/*
 * Shows a full-screen splash with an animated icon under the saved theme, then opens MainActivity
 * one second after each resume. onCreate sets the context fields before initViews, which needs
 * appContext to load the animation. The delayed jump is posted on splashBody and cancelled in
 * onPause through the stored openMain runnable.
 */
package com.talrozo.agecalculator.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ActivityNavigator;

import com.talrozo.agecalculator.R;

public class SplashActivity extends BaseActivity {

    private RelativeLayout splashBody;
    private Context appContext;
    private Activity activity;
    /**
     * Holds the most recently posted runnable so onPause can remove exactly that one.
     */
    private Runnable openMain;

    private void initViews() {
        setContentView(R.layout.activity_splash);
        applyTheme();

        splashBody = findViewById(R.id.splashBody);
        ImageView splashIcon = findViewById(R.id.splashIcon);

        splashIcon.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.loading));
    }

    /**
     * Runs from onResume, so each resume posts another delayed jump to MainActivity; onPause drops
     * the pending one.
     */
    private void scheduleNavigation() {
        trackScreen(SplashActivity.class);

        splashBody.postDelayed(openMain = new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.getInstance().navigate(activity, MainActivity.class, true, true);
            }
        }, 1000);
    }

    private void initContext() {
        appContext = getApplicationContext();
        activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews applies the content view, hiding the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initContext();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scheduleNavigation();
    }

    @Override
    protected void onPause() {
        splashBody.removeCallbacks(openMain);
        super.onPause();
    }
}
