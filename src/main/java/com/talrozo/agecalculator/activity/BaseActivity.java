/*
 * Base screen for the app's activities: onCreate stores the activity and builds one SlidingPanel
 * for it, and subclasses then call the helpers to attach a toolbar, switch loading and no-data
 * views, apply or change the saved theme, log screen visits and open the panel. The toolbar and
 * status-view helpers look views up by id, so they work only after the subclass has set its
 * content view. The status-view switches skip any view that was not bound or not found. A
 * permission result gives one toast when all are granted for request code 112, and another
 * whenever any is refused.
 */
package com.talrozo.agecalculator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.AnalyticsTracker;
import app.util.PermissionUtils;
import app.util.ThemeManager;
import app.util.Toaster;

import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.app.ui.panel.SlidingPanel;

public class BaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private Activity activity;
    private SlidingPanel slidingPanel;
    private LinearLayout loadingView, noDataView;

    private void createPanel() {
        // Called from onCreate after activity is set, because the panel is built from that field;
        // the null check keeps a single panel per activity instance.
        if (slidingPanel == null) slidingPanel = new SlidingPanel(activity);
    }

    /**
     * Track a screen for visiting.
     *
     * @param pageClass The class of the activity.
     */
    public void trackScreen(Class<?> pageClass) {
        AnalyticsTracker.getInstance(this).logPageVisit(pageClass.getSimpleName());
    }

    /**
     * Set the toolbar title.
     *
     * @param title The title.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Show the back button in activity.
     */
    public void enableUpNavigation() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public SlidingPanel getPanel() {
        return slidingPanel;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        createPanel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.allGranted(grantResults)) {
            switch (requestCode) {
                case 112:
                    Toaster.show(activity, getString(R.string.permission_granted));
                    break;
            }
        } else {
            Toaster.show(activity, getString(R.string.permission_not_granted));
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void hideStatusViews() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (noDataView != null) noDataView.setVisibility(View.GONE);
    }

    public void bindStatusViews() {
        loadingView = findViewById(R.id.loadingView);
        noDataView = findViewById(R.id.noDataView);
    }

    public void setupToolbar() {
        // Needs setContentView to have run first; the title and up-navigation helpers check for a
        // null action bar and do nothing until this has been called.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Apply the theme to the activity.
     */
    public void applyTheme() {
        ThemeManager.restoreSavedTheme(activity);
    }

    /**
     * Open the sliding panel.
     */
    public void openPanel() {
        getPanel().open();
    }

    public void showNoData() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (noDataView != null) noDataView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        if (noDataView != null) noDataView.setVisibility(View.GONE);
    }

    /**
     * Change the theme.
     */
    public void toggleTheme() {
        ThemeManager.toggleTheme(activity);
        // recreate rebuilds the activity so that the changed theme takes effect on the new
        // instance.
        activity.recreate();
    }
}
