/*
 * Connects the four entries of a SlidingPanel to the app's screens. The constructor registers this
 * one object as the click listener of every entry. onClick dismisses the dialog first and then
 * picks an action by view id: ActivityNavigator for the three screens, or finishAffinity for exit.
 * Both the activity and the panel are held for the controller's whole life.
 */
package com.talrozo.agecalculator.app.ui.panel;

import android.app.Activity;
import android.view.View;

import app.util.ActivityNavigator;

import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.activity.BookmarkListActivity;
import com.talrozo.agecalculator.activity.HistoryListActivity;
import com.talrozo.agecalculator.activity.MainActivity;

/**
 * Joins the panel's entries to the screens, finishing the screen it leaves. Exit closes all the
 * app's screens, since Back never leaves one.
 */
public class PanelController implements View.OnClickListener {
    private final Activity activity;
    private final SlidingPanel panel;

    public PanelController(Activity activity, SlidingPanel panel) {
        this.activity = activity;
        this.panel = panel;
        // Each lookup goes through the panel's Dialog, which only finds these views because
        // SlidingPanel sets its content layout in its own constructor.
        panel.findViewById(R.id.panel_home).setOnClickListener(this);
        panel.findViewById(R.id.panel_history).setOnClickListener(this);
        panel.findViewById(R.id.panel_bookmarks).setOnClickListener(this);
        panel.findViewById(R.id.panel_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The panel is dismissed before any branch runs, so it never stays open over the next
        // screen. An id outside the four cases only closes it.
        panel.close();
        switch (v.getId()) {
            case R.id.panel_home:
                ActivityNavigator.getInstance().navigate(activity, MainActivity.class, true, true);
                break;
            case R.id.panel_history:
                ActivityNavigator.getInstance().navigate(activity, HistoryListActivity.class, true, true);
                break;
            case R.id.panel_bookmarks:
                ActivityNavigator.getInstance().navigate(activity, BookmarkListActivity.class, true, true);
                break;
            case R.id.panel_exit:
                activity.finishAffinity();
                break;
        }
    }
}
