/*
 * Collects a name and two dates, checks them, and opens DateAnalysedActivity with an AgeRecord
 * built from them. Before opening it, the record is saved to the history database unless an entry
 * with the same id is already stored. onCreate fixes the order: bindViews sets the layout and
 * finds the views, setupToolbar needs that layout, and initFields fills both dates with the
 * current date and creates the DAO and date picker. setupListeners then wires the buttons, and
 * setupAds, which uses the context fields, runs last. Back opens the side panel instead of
 * leaving.
 */
package com.talrozo.agecalculator.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.db.HistoryDao;
import app.model.AgeRecord;
import app.util.ActivityNavigator;
import app.util.AdManager;
import app.util.ClassNameLogger;
import app.util.CurrentDateFormatter;
import app.util.DatePickerHelper;
import app.util.Toaster;

import com.google.android.gms.ads.AdView;
import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.app.AppMarker;
import com.talrozo.agecalculator.app.ui.ThemeMenuFragment;
import com.talrozo.agecalculator.app.ui.panel.PanelController;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements AppMarker {
    private ImageButton slidingPanelButton, moreOptionsButton;
    private EditText nameField, birthdayField, todayField;
    private Button calculateButton;
    /**
     * Separate from BaseActivity's private field of the same name; set in initFields and read by
     * the listeners, setupAds and showResult.
     */
    private Activity activity;
    private HistoryDao historyDb;
    private DatePickerHelper datePickerHelper;
    private Context appContext;
    private AdView adView;
    private ArrayList<AgeRecord> historyList;

    private void setupAds() {
        trackScreen(MainActivity.class);

        // The panel exists once BaseActivity.onCreate has run; the PanelController is given the
        // activity and panel but is not kept in a field.
        if (getPanel() != null) {
            new PanelController(activity, getPanel());
        }

        AdManager adManager = AdManager.getInstance(appContext);
        adManager.setupBanner(findViewById(R.id.adView));
        // Kept so onPause, onResume and onDestroy can pass the lifecycle on to the banner; each of
        // them skips the call when it is null.
        adView = adManager.getAdView();
        adManager.loadInterstitial(appContext);
    }

    private void initFields() {
        activity = this;
        appContext = getApplicationContext();
        historyDb = new HistoryDao(activity);
        datePickerHelper = new DatePickerHelper(this);

        // Requires bindViews to have run first, or these fields would still be null.
        birthdayField.setText(CurrentDateFormatter.getCurrentDate());
        todayField.setText(CurrentDateFormatter.getCurrentDate());
    }

    private void bindViews() {
        setContentView(R.layout.activity_main);

        RelativeLayout relativeLayout = findViewById(R.id.rl_age_calculator);
        slidingPanelButton = findViewById(R.id.imgBtnSlidingPanel);
        moreOptionsButton = findViewById(R.id.imgBtnMoreOptions);

        nameField = findViewById(R.id.name);
        birthdayField = findViewById(R.id.birthday_date);
        todayField = findViewById(R.id.today_date);
        calculateButton = findViewById(R.id.button_calculate);
    }

    /**
     * The button is disabled and relabelled before the work starts; onResume enables it again and
     * restores its text.
     */
    private void submitCalculation() {
        calculateButton.setText(R.string.calculation_processing);
        calculateButton.setClickable(false);

        String name = nameField.getText().toString();
        String birthday = birthdayField.getText().toString();
        String today = todayField.getText().toString();

        // A blank name is replaced so the id and the stored record never start with a bare
        // underscore.
        if (name.trim().equals("")) name = "Unknown";
        // Example: name "Ann Lee" and birthday "01-02-2000" give "ann_lee_01_02_2000"; a blank
        // name gives "unknown_01_02_2000".
        String id = name.replace(" ", "_").toLowerCase().trim() + "_" + birthday.replace("-", "_").trim();

        showResult(id, name, birthday, today);
    }

    private boolean validateBirthday() {
        if (birthdayField.getText().toString().trim().isEmpty()) {
            Toaster.show(appContext, getResources().getString(R.string.errBirthdayDateRequired));
            return false;
        } else return true;
    }


    private boolean validateName() {
        // The name is optional: blank or whitespace-only text passes, while text with content
        // fails when its raw length is 1 or 2 or above 50, so "Al" and a 51-character name are
        // rejected but "Ali" is accepted.
        if ((!nameField.getText().toString().trim().isEmpty() & nameField.getText().length() < 3) || nameField.getText().length() > 50) {
            nameField.setError(getResources().getString(R.string.errFieldLength3to50));
            focusAndShowKeyboard(nameField);
            return false;
        } else {
            return true;
        }
    }


    private boolean validateToday() {
        if (todayField.getText().toString().trim().isEmpty()) {
            Toaster.show(appContext, getResources().getString(R.string.errTodayDateRequired));

            return false;
        } else return true;
    }

    private int insertEntry(AgeRecord ageRecord) {
        String userId = ageRecord.getUserId();
        String personName = ageRecord.getPersonName();
        String birthDate = ageRecord.getBirthDate();
        // A result of zero or more counts as a successful insert in saveHistory; a negative one
        // leads to the failure toast.
        return historyDb.insert(userId, personName, birthDate);
    }


    private void focusAndShowKeyboard(View v) {
        // The soft-input mode is changed only when the view actually took focus, and the setting
        // stays on the window for later focus changes too.
        if (v.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Reloads the whole history on each call and inserts the record only when no stored entry's
     * user id equals id, ignoring case; a duplicate is skipped without any message.
     */
    private void saveHistory(String id, AgeRecord ageRecord) {
        historyList = historyDb.getAll();  // Saved history

        // With an empty history no duplicate is possible, so the record is inserted directly in
        // the else-if branch.
        if (!historyList.isEmpty()) {
            int num = 0;
            for (int i = 0; i < historyList.size(); i++) {
                // Counts matches over the whole list; only whether the count is above zero
                // matters.
                if (id.equalsIgnoreCase(historyList.get(i).getUserId())) {
                    num++;
                }
            }
            if (num > 0) {
                // Already in the history; nothing to save.
            } else {
                if (insertEntry(ageRecord) >= 0) {
                    ClassNameLogger.logClassName(MainActivity.class, "History saved.");
                } else {
                    Toaster.show(appContext, "History can't save.");
                }
            }
        } else if (insertEntry(ageRecord) >= 0) {
            ClassNameLogger.logClassName(MainActivity.class, "History saved.");
        } else {
            Toaster.show(appContext, "History can't save.");
        }
    }

    private void showResult(String id, String name, String birthday, String today) {
        AgeRecord ageRecord = new AgeRecord(id, name, birthday, today);
        // The record is saved first, and the same object is then handed to DateAnalysedActivity
        // through ActivityNavigator.
        saveHistory(id, ageRecord);
        ActivityNavigator.getInstance().navigateWithAd(activity, DateAnalysedActivity.class, ageRecord, false, true);
    }

    private void validateAndCalculate() {
        // Checks stop at the first failure, so only one error is shown per tap: a name error on
        // the field itself, date errors as toasts.
        if (!validateName()) {
            return;
        }
        if (!validateBirthday()) {
            return;
        }
        if (!validateToday()) {
            return;
        }

        submitCalculation();
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen; it opens the sliding panel instead.
        openPanel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        setupToolbar();
        initFields();
        setupListeners();
        setToolbarTitle(getString(R.string.app_name));
        setupAds();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home/up item closes this activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // calculateButton is bound in onCreate, which always runs before the first onResume, so it
        // is set here.
        calculateButton.setText(R.string.calculate);
        calculateButton.setClickable(true);
        if (adView != null) adView.resume();
    }

    public void setupListeners() {
        slidingPanelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPanel();
            }
        });
        moreOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThemeMenuFragment.showThemeMenu(activity, view);
            }
        });

        birthdayField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is given the tapped field, and the name's focus is cleared so focus
                // moves to that date field.
                datePickerHelper.showPicker(birthdayField);
                nameField.clearFocus();
                focusAndShowKeyboard(birthdayField);
            }
        });

        todayField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the birthday field, aimed at the today field.
                datePickerHelper.showPicker(todayField);
                nameField.clearFocus();
                focusAndShowKeyboard(todayField);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndCalculate();
            }
        });
    }
}
