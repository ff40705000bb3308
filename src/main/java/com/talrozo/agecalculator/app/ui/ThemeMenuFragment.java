/*
 * Builds a popup menu anchored to a view, offering a theme switch and a rating action. The
 * activity passed in must be a BaseActivity, because the switch item casts it to call toggleTheme,
 * which recreates the activity.
 */
package com.talrozo.agecalculator.app.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.ThemeManager;
import app.util.Toaster;

import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.activity.BaseActivity;
import com.talrozo.agecalculator.app.AppMarker;

public final class ThemeMenuFragment extends DialogFragment implements AppMarker {
    private static boolean nightModeOn = false;

    public static void showThemeMenu(final Activity activity, View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.inflate(R.menu.option_menu);
        // The first item names the mode to switch to: day mode when the saved mode is night, night
        // mode otherwise.
        if (ThemeManager.getSavedThemeMode(activity) == AppCompatDelegate.MODE_NIGHT_YES) {
            popupMenu.getMenu().getItem(0).setTitle(activity.getString(R.string.day_mode));
        } else {
            popupMenu.getMenu().getItem(0).setTitle(activity.getString(R.string.night_mode));
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.cm_switch_theme:
                        nightModeOn = !nightModeOn;
                        ((BaseActivity) activity).toggleTheme();
                        return true;
                    case R.id.cm_rate_us:
                        Toaster.rateUs(activity);
                        return true;
                }
                // Returning false leaves any other item unhandled by this listener.
                return false;
            }
        });
        // Showing the popup menu
        popupMenu.show();
    }
}
