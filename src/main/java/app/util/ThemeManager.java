/*
 * Switches the app between day and night mode and keeps the choice in default shared preferences
 * under "prefThemeModeState". toggleTheme flips based on the current default night mode, and
 * restoreSavedTheme reapplies the stored mode when it differs from the current one. Both go
 * through the private apply methods, which save the mode before setting it on AppCompatDelegate.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.app.AppMarker;

public final class ThemeManager implements AppMarker {

    // get saved theme mode
    public static int getSavedThemeMode(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 when no mode has been saved yet.
        return sharedPreferences.getInt("prefThemeModeState", -1);
    }

    // save theme mode
    private static void saveThemeMode(Context context, int themeMode) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("prefThemeModeState", themeMode);
        editor.apply();
    }

    // change theme mode: night unless night is already active
    public static void toggleTheme(Activity activity) {
        int currentThemeMode = AppCompatDelegate.getDefaultNightMode();
        // Always false here, so toggling never shows a toast.
        Boolean toast = false;
        setLightStatusBar(activity);
        // Any mode other than night, including follow-system or unset, switches to night.
        if (currentThemeMode != AppCompatDelegate.MODE_NIGHT_YES) {
            applyNightTheme(activity, toast);
        } else {
            applyDayTheme(activity, toast);
        }
    }

    // day theme
    private static void applyDayTheme(Context context, Boolean toast) {
        saveThemeMode(context, AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        if (toast)
            Toast.makeText(context, context.getText(R.string.theme_day), Toast.LENGTH_LONG).show();
    }

    // night theme
    private static void applyNightTheme(Context context, Boolean toast) {
        saveThemeMode(context, AppCompatDelegate.MODE_NIGHT_YES);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        if (toast)
            Toast.makeText(context, context.getText(R.string.theme_night), Toast.LENGTH_LONG).show();
    }

    // set apply theme mode
    public static void restoreSavedTheme(Activity activity) {
        int savedTheme = getSavedThemeMode(activity);
        int currentTheme = AppCompatDelegate.getDefaultNightMode();
        // A saved -1 matches neither case, so a first launch keeps the current mode and saves
        // nothing.
        if (savedTheme != currentTheme) {
            switch (savedTheme) {
                case AppCompatDelegate.MODE_NIGHT_YES:
                    applyNightTheme(activity, false);
                    break;
                case AppCompatDelegate.MODE_NIGHT_NO:
                    applyDayTheme(activity, false);
                    break;
            }
        }
    }

    // handle light status bar
    private static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces all existing UI flags with this single flag rather
            // than adding it.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }
}
