/*
 * Shows an age analysis for one AgeRecord taken from the launching Intent's extras under
 * "name_age": age in years, months and days, running totals, the next birthday and a random quote.
 * onCreate runs initViews, toolbar setup, initData, initAds and then initListeners; showAnalysis
 * fills the TextViews, so it needs initViews to have run first. showAnalysis also stores the user
 * id in name, which onCreateOptionsMenu uses for the bookmark icon, and birthdayKey, which
 * addToCalendar later splits. The share popup reuses what is on screen: shareAsText reads the
 * TextViews, and saveAsImage renders the scroll content with a centered watermark.
 */
package com.talrozo.agecalculator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.db.FavouriteDao;
import app.db.QuoteDao;
import app.model.AgeRecord;
import app.model.LabelValue;
import app.image.ImageSaveTask;
import app.util.AdManager;
import app.util.CalendarHelper;
import app.util.ClassNameLogger;
import app.util.CurrentDateFormatter;
import app.util.PermissionUtils;
import app.util.Toaster;

import com.google.android.gms.ads.AdView;
import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.app.AppMarker;
import com.talrozo.agecalculator.app.ui.panel.PanelController;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Weeks;
import org.joda.time.Years;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class DateAnalysedActivity extends BaseActivity
        implements AppMarker {

    /**
     * Holds the record's user id, not the display name; the bookmark lookup in onCreateOptionsMenu
     * matches on it.
     */
    private String name;
    private String displayName;
    /**
     * Both date strings use the dash-separated day-month-year form that parseDate expects.
     */
    private String birthDate;
    private String targetDate;
    /**
     * Next birthday as day-month-year, for example "20-5-2025", with a numeric month. Written by
     * showNextBirthday and parsed by addToCalendar; stays null if no record was shown.
     */
    private String birthdayKey;
    private AgeRecord ageRecord;

    private TextView nextBirthdayDate;
    private TextView nextBirthdayDaysLeft;
    private TextView since;
    private TextView personAge, personName;
    private TextView totalYears, totalMonths, totalWeeks, totalDays,
            totalHours, totalMinutes, totalSeconds;
    private TextView quote;

    private QuoteDao quoteDao;
    private FavouriteDao favouriteDao;
    private ArrayList<AgeRecord> favourites;
    private ArrayList<LabelValue> quotes;
    private AdView adView;
    private Context context;
    private Activity activity;
    private NestedScrollView scrollView;

    /**
     * Null until onCreateOptionsMenu runs, which is why updateBookmarkIcon checks it.
     */
    private MenuItem bookmarkItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come before initData, because initData calls showAnalysis, which writes
        // into the views bound here.
        initViews();
        setupToolbar();
        enableUpNavigation();
        initData();
        // initAds reads the activity and context fields that initData assigns, so it has to run
        // after initData or it would pass null.
        initAds();
        initListeners();

    }


    private void initAds() {
        trackScreen(DateAnalysedActivity.class);

        // The side panel controller is only built when the base activity supplies a panel view.
        if (getPanel() != null) new PanelController(activity, getPanel());

        AdManager adManager = AdManager.getInstance(context);
        adManager.setupBanner(findViewById(R.id.adView));
        adView = adManager.getAdView();
        adManager.showInterstitial();
    }


    private void initListeners() {
        // The toolbar navigation icon opens the side panel rather than closing the screen.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPanel();
            }
        });
    }


    private void initData() {

        activity = this;
        // The application context is kept for toasts, ads, the image task and the calendar helper,
        // while the DAOs get the activity.
        context = activity.getApplicationContext();
        quoteDao = new QuoteDao(activity);
        favouriteDao = new FavouriteDao(activity);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extra is missing, ageRecord stays null and showAnalysis is skipped, leaving
            // the views as the layout defines them.
            ageRecord = (AgeRecord)
                    bundle.getSerializable("name_age");
        }

        if (ageRecord != null) {
            showAnalysis(ageRecord);
        }
    }


    private void initViews() {
        setContentView(R.layout.activity_date_analysed);
        RelativeLayout rootLayout = findViewById(R.id.rl_root);
        scrollView = findViewById(R.id.nested_scroll_view);

        personName = findViewById(R.id.personName);
        personAge = findViewById(R.id.personAge);
        since = findViewById(R.id.since);

        nextBirthdayDate = findViewById(R.id.next_birthday_date);
        nextBirthdayDaysLeft = findViewById(R.id.next_birthday_total_days_left);

        totalYears = findViewById(R.id.total_years_result);
        totalMonths = findViewById(R.id.total_months_result);
        totalWeeks = findViewById(R.id.total_weeks_result);
        totalDays = findViewById(R.id.total_days_result);
        totalHours = findViewById(R.id.total_hours_result);
        totalMinutes = findViewById(R.id.total_minutes_result);
        totalSeconds = findViewById(R.id.total_seconds_result);

        quote = findViewById(R.id.quote);
    }


    /**
     * Stores the current record's user id, name and birth date; toggleBookmark treats any result
     * of zero or more as success.
     */
    private int insertFavourite() {
        String userId = ageRecord.getUserId();
        String userName = ageRecord.getPersonName();
        String dateOfBirth = ageRecord.getBirthDate();
        return favouriteDao.insert(userId, userName, dateOfBirth);
    }


    private void shareAsText() {

        // Thirteen %s slots are filled in order: name, age line, since line, the seven totals,
        // days left, next birthday date and quote. The section labels come from string resources
        // and are spliced into the format string itself.
        String shareBody =
                String.format(
                        "Name: %s" + "\n"
                                + "%s" + "\n" + "%s" + "\n\n"
                                + getString(R.string.section_details) +
                                "\n" +
                                getString(R.string.total_years) +
                                ": %s" +
                                "\n" +
                                getString(R.string.total_months) +
                                ": %s" +
                                "\n" +
                                getString(R.string.total_weeks) +
                                ": %s" +
                                "\n" +
                                getString(R.string.total_days) +
                                ": %s" +
                                "\n" +
                                getString(R.string.total_hours) +
                                ": %s" +
                                "\n" +
                                getString(R.string.total_minutes) +
                                ": %s" +
                                "\n" +
                                getString(R.string.total_seconds) +
                                ": %s" + "\n\n" +
                                getString(R.string.section_next_birthday) +
                                "\n%s\n%s" + "\n\n" +
                                getString(R.string.quote_about_age) +
                                "\n%s",
                        personName.getText(),
                        personAge.getText(),
                        since.getText(),
                        totalYears.getText(),
                        totalMonths.getText(),
                        totalWeeks.getText(),
                        totalDays.getText(),
                        totalHours.getText(),
                        totalMinutes.getText(),
                        totalSeconds.getText(),
                        nextBirthdayDaysLeft.getText(),
                        nextBirthdayDate.getText(),
                        quote.getText()
                );

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // A chooser titled with the share string lets the user pick which app receives the plain
        // text.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));

    }


    private void saveAsImage() {
        // The first child's full height and width are passed, so the whole scroll content is
        // captured rather than only the visible part.
        Bitmap bitmap = captureView(scrollView,
                scrollView.getChildAt(0).getHeight(),
                scrollView.getChildAt(0).getWidth());

        Bitmap watermarkBitmap = BitmapFactory
                .decodeResource(
                        getResources(),
                        R.drawable.appsforbd_watermark);

        // With size 0.8 the watermark is scaled so its height is 80% of the captured image's
        // height and its center sits on the image's center.
        Bitmap finalBitmap = overlayBitmap(bitmap,
                watermarkBitmap, 0.8f);

        new ImageSaveTask(context, activity, finalBitmap, ageRecord.getUserId());
        // Request code 112 goes to the permission request; the save below runs only when this
        // returns true, otherwise the method ends without saving.
        boolean hasPermissions = PermissionUtils.requestPermissionsIfNeeded(activity,
                PermissionUtils.storagePermissions,
                112);
        if (hasPermissions) {
            try {
                new ImageSaveTask(context,
                        activity,
                        finalBitmap,
                        ageRecord.getUserId())
                        .execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Returns a new bitmap the size of the background, with the overlay scaled uniformly so its
     * height equals size times the background height. Example: a 1000x2000 background, a 400x200
     * overlay and size 0.8 give scaling = 2000 * 0.8 / 200 = 8, so the overlay is drawn 3200x1600
     * centered at (500, 1000). Its sides reach past the background's width and are clipped by the
     * canvas.
     */
    public static Bitmap overlayBitmap(Bitmap backgroundBitmap,
                                       Bitmap overlayBitmap,
                                       float size) {
        int bgWidth = backgroundBitmap.getWidth();
        int bgHeight = backgroundBitmap.getHeight();

        Bitmap resultBitmap = Bitmap.createBitmap(
                bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

        Paint anyPaint = new Paint(
                Paint.DITHER_FLAG |
                        Paint.FILTER_BITMAP_FLAG |
                        Paint.HINTING_ON);

        Canvas tempCanvas = new Canvas(resultBitmap);
        // draw background to the result canvas
        tempCanvas.drawBitmap(backgroundBitmap,
                0, 0, anyPaint);
        // draw new image to the result canvas
        float scaling = bgHeight * size / overlayBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scaling pivots on the background's center, so a shape already centered there stays
        // centered after scaling.
        matrix.setScale(scaling, scaling, bgWidth / 2.0f, bgHeight / 2.0f);

        RectF newBitmapRect =
                new RectF(0, 0,
                        overlayBitmap.getWidth(), overlayBitmap.getHeight());

        matrix.mapRect(newBitmapRect);
        // preTranslate applies before the scale, so the overlay is first moved to sit centered on
        // the background and is then enlarged about that same center.
        matrix.preTranslate(
                (bgWidth - overlayBitmap.getWidth()) / 2.0f,
                (bgHeight - overlayBitmap.getHeight()) / 2.0f);

        tempCanvas.drawBitmap(overlayBitmap,
                matrix, anyPaint);

        return resultBitmap;
    }

    /**
     * Takes height before width but passes them to createBitmap as width, height.
     */
    private Bitmap captureView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap
                .createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The background, or the colorBG fill when the view has none, is painted first, so areas
        // the view itself does not paint are not left transparent in the ARGB bitmap.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            int colorDrawable =
                    getResources().getColor(R.color.colorBG);
            canvas.drawColor(colorDrawable);
        }

        view.draw(canvas);

        return returnedBitmap;
    }


    private void showShareMenu(View v) {
        // The popup anchors to the given view; every click returns true, including ids that match
        // none of the cases.
        PopupMenu popup = new PopupMenu(this, v);
        popup.inflate(R.menu.share_option);

        popup.setOnMenuItemClickListener
                (new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.share_as_text:
                                shareAsText();
                                break;
                            case R.id.save_as_image:
                                saveAsImage();
                                break;
                            case R.id.add_to_calendar:
                                addToCalendar();
                                break;
                        }
                        return true;
                    }
                });

        popup.show();
    }


    /**
     * The displayed "today" is the target date, which is not necessarily the current date.
     */
    private void showAnalysis(AgeRecord ageRecord) {

        name = ageRecord.getUserId();
        displayName = ageRecord.getPersonName();
        birthDate = ageRecord.getBirthDate();
        // A null target date means the age is measured up to the current date. Otherwise it is
        // measured up to the stored target date, which goes through the same day-month-year parse.
        targetDate = (ageRecord.getTargetDate() == null) ?
                CurrentDateFormatter.getCurrentDate() :
                ageRecord.getTargetDate();


        DateTime today = parseDate(targetDate);
        final DateTime date = parseDate(birthDate);

        // showNextBirthday sets birthdayKey, so addToCalendar does nothing until this sequence has
        // run.
        showAgeDetails(displayName, today, date);
        showTotals(today, date);
        showNextBirthday(today, date);
        showQuote();

    }

    /**
     * Both dates are UTC midnights, so the Duration values come out in whole days. Example:
     * 1-1-2000 to 1-1-2001 gives 1 year, 12 months, 52 weeks, 366 days (2000 is a leap year),
     * 8,784 hours, 527,040 minutes and 31,622,400 seconds.
     */
    private void showTotals(DateTime today, DateTime date) {
        // "#,###" groups digits by thousands, as in 527,040; years skip the formatter and show no
        // grouping.
        final DecimalFormat formatter = new DecimalFormat("#,###");

        //Weeks
        Weeks weeks = org.joda.time.Days.daysBetween(date, today).toStandardWeeks();
        //Months
        Months months = Months.monthsBetween(date, today);
        //Years
        Years years = Years.yearsBetween(date, today);

        int int_months = months.getMonths();
        int int_weeks = weeks.getWeeks();
        int int_years = years.getYears();

        //Days/Hours/minutes
        Duration duration = new Duration(date, today);
        long days = duration.getStandardDays();
        long hours = duration.getStandardHours();
        long minutes = duration.getStandardMinutes();
        long seconds = (duration.getMillis()) / 1000;

        totalYears.setText(Html.fromHtml(String.valueOf(int_years)));
        totalMonths.setText(Html.fromHtml(formatter.format(int_months)));
        totalWeeks.setText(Html.fromHtml(formatter.format(int_weeks)));
        totalDays.setText(Html.fromHtml(formatter.format(days)));
        totalHours.setText(Html.fromHtml(formatter.format(hours)));
        totalMinutes.setText(Html.fromHtml(formatter.format(minutes)));
        totalSeconds.setText(Html.fromHtml(formatter.format(seconds)));
    }


    /**
     * User ids are matched without regard to case, so "Ann" and "ann" count as the same bookmark.
     * Removal goes through deleteByUserId with the same string. An insert result below zero is
     * treated as failure and leaves the outline icon showing.
     */
    private void toggleBookmark(String userId, MenuItem menuItem) {
        // The whole favourites list is reloaded on every tap and scanned linearly, so the icon
        // reflects the database rather than the previous icon state.
        favourites = favouriteDao.getAll();

        if (!favourites.isEmpty()) {
            int isFav = 0;

            for (int i = 0; i < favourites.size(); i++) {
                if (userId.equalsIgnoreCase(favourites.get(i).getUserId())) {
                    isFav = 1;
                    break;
                }
            }

            if (isFav > 0) {
                // remove it from bookmark
                favouriteDao.deleteByUserId(userId);
                menuItem.setIcon(R.drawable.ic_bookmark_border_24dp);
                Toaster.show(context,
                        getResources().getString(R.string.remove_from_bookmark));

            } else {

                // add this stats to bookmark
                if (insertFavourite() >= 0) {
                    Toaster.show(context,
                            getResources().getString(R.string.added_to_bookmark));
                    menuItem.setIcon(R.drawable.ic_bookmark_24dp);

                } else {
                    Toaster.show(context, getResources().getString(R.string.not_added_to_bookmark));
                    menuItem.setIcon(R.drawable.ic_bookmark_border_24dp);
                }
            }

        } else {

            // add to bookmark
            if (insertFavourite() >= 0) {
                Toaster.show(context, getResources().getString(R.string.added_to_bookmark));
                menuItem.setIcon(R.drawable.ic_bookmark_24dp);

            } else {
                Toaster.show(context, getResources().getString(R.string.not_added_to_bookmark));
                menuItem.setIcon(R.drawable.ic_bookmark_border_24dp);

            }

        }
    }

    /**
     * Example: born 15-3-1990 with target 10-1-2024, the year-month-day period is 33 years, 9
     * months and 26 days. The analysed_age string receives them in years, months, days order.
     */
    private void showAgeDetails(String userName, DateTime today, DateTime date) {
        Period pd = buildPeriod(today, date);

        int days, months, years;
        days = pd.getDays();
        months = pd.getMonths();
        years = pd.getYears();

        personName.setText(Html.fromHtml(String.format("%s", userName)));
        // Locale.US keeps the numbers in Western digits whatever the device locale is.
        personAge.setText(Html.fromHtml(String.format(Locale.US,
                getResources().getString(R.string.analysed_age), years, months, days))
        );

        // Produces text like "15 Mar 1990"; the month abbreviation follows the default locale.
        String birthdate =
                date.dayOfMonth().getAsShortText()
                        + " " + date.monthOfYear().getAsShortText()
                        + " " + date.year().getAsText();

        String currentDate =
                today.dayOfMonth().getAsShortText()
                        + " " + today.monthOfYear().getAsShortText()
                        + " " + today.year().getAsText();

        since.setText(Html.fromHtml(String.format(Locale.US,
                getResources().getString(R.string.since),
                birthdate, currentDate)));

    }

    /**
     * Note the argument order: the period runs from the second argument to the first.
     */
    private Period buildPeriod(DateTime today, DateTime date) {
        return new Period(date, today, PeriodType.yearMonthDay());
    }


    /**
     * This only ever switches the icon to the filled version; when the id is not found, the icon
     * keeps its menu-defined look.
     */
    private void updateBookmarkIcon(String userId) {
        favourites = favouriteDao.getAll();
        if (!favourites.isEmpty()) {
            int isFav = 0;

            for (int i = 0; i < favourites.size(); i++) {
                if (userId.equalsIgnoreCase(favourites.get(i).getUserId())) {
                    isFav = 1;
                    break;
                }
            }

            if (isFav > 0) {

                if (bookmarkItem != null) {
                    bookmarkItem.setIcon(R.drawable.ic_bookmark_24dp);
                }
            }
        }
    }


    /**
     * Example: born 20-5-1990 with target 10-6-2024 puts this year's birthday on 20-5-2024, 21
     * days before the target, so the next one is 20-5-2025, 344 days away. If the birthday falls
     * on the target day, the day count is 0 and this year's date is shown.
     */
    private void showNextBirthday(DateTime today, DateTime date) {
        int userBirthMonth;

        //fetch the year of the target date
        int currentYear = today.getYear();

        //dob month,day with this year
        DateTime dob = date.withYear(currentYear);

        // These results are computed and then thrown away. Only the Duration values below feed the
        // displayed values.
        Period pdBday = buildPeriod(dob, today);
        pdBday.getDays();
        pdBday.getMonths();
        pdBday.getYears();
        pdBday.getWeeks();
        org.joda.time.Days.daysBetween(today, dob).getDays();

        Duration birthday = new Duration(today, dob);

        String usersBirthDay;
        String birthYear;
        String daysCount;
        String birthdayText;
        // a negative day count means this year's birthday has already passed
        if (birthday.getStandardDays() < 0) {

            // move to the next year's birthday
            DateTime bdayFinal = dob.plusYears(1);
            long diff = new Duration(today, bdayFinal).getStandardDays();
            String monthText = bdayFinal.monthOfYear().getAsText();
            userBirthMonth = bdayFinal.monthOfYear().get();
            String dayOfWeek = bdayFinal.dayOfWeek().getAsText();
            usersBirthDay = bdayFinal.dayOfMonth().getAsText();
            birthYear = bdayFinal.year().getAsText();
            daysCount = String.valueOf(diff);
            birthdayText = String.format(
                    "<b>Date:</b> %s, %s %s, %s",
                    dayOfWeek, monthText, usersBirthDay, birthYear);

        } else {
            long diff = birthday.getStandardDays();
            String monthText = dob.monthOfYear().getAsText();
            userBirthMonth = dob.monthOfYear().get();
            String dayOfWeek = dob.dayOfWeek().getAsText();
            usersBirthDay = dob.dayOfMonth().getAsText();
            birthYear = dob.year().getAsText();
            daysCount = String.valueOf(diff);
            birthdayText = String.format(
                    "<b>Date:</b> %s, %s %s, %s",
                    dayOfWeek, monthText, usersBirthDay, birthYear);
        }

        // The day comes from getAsText and the month from a numeric get, so the key parses back
        // into three integers in addToCalendar.
        birthdayKey =
                String.format(Locale.US,
                        "%s-%d-%s", usersBirthDay, userBirthMonth,
                        birthYear);

        ClassNameLogger.logClassName(DateAnalysedActivity.class, birthdayKey);


        // The "days left." suffix is a literal, not a string resource.
        nextBirthdayDaysLeft
                .setText(Html
                        .fromHtml(String
                                .format(Locale.US,
                                        "%s %s",
                                        daysCount, "days left.")));

        nextBirthdayDate.setText(Html.fromHtml(birthdayText));

    }


    private String[] splitDate(String date) {
        return date.split("-");
    }

    /**
     * Expects "day-month-year", for example "15-03-1990", which becomes midnight UTC on 15 March
     * 1990. With fewer than three parts, indexing throws; non-numeric parts throw
     * NumberFormatException; and an impossible date such as 31-2 is rejected by LocalDate. UTC
     * keeps each day exactly 24 hours, which the Duration-based counts rely on.
     */
    private DateTime parseDate(String dte) {
        String[] bFrags = splitDate(dte);

        int day = Integer.parseInt(bFrags[0].trim());
        int month = Integer.parseInt(bFrags[1].trim());
        int year = Integer.parseInt(bFrags[2].trim());

        LocalDate dt = new LocalDate(year, month, day);

        final DateTimeZone zone = DateTimeZone.UTC;
        DateTime dtb = dt.toDateTimeAtStartOfDay(zone);

        return dtb;
    }


    private void addToCalendar() {
        // Skipped until showNextBirthday has written the key.
        if (birthdayKey != null && birthdayKey.contains("-")) {
            String[] key = birthdayKey.split("-");
            int day = Integer.parseInt(key[0].trim());
            int month = Integer.parseInt(key[1].trim());
            int year = Integer.parseInt(key[2].trim());
            // A display name of exactly "Unknown" gives an empty title prefix; any other name
            // becomes, for example, "Ann's " with a trailing space.
            String title = displayName.equals("Unknown") ?
                    "" : displayName.trim() + "'s ";

            CalendarHelper.addEvent(context, day, month, year, title);
        }
    }


    /**
     * One random index is drawn, and the quote text is shown followed by its label wrapped in
     * small tags. When the DAO returns no quotes, the view keeps its layout text.
     */
    private void showQuote() {
        String qt;
        Random random = new Random();

        //Raw data for quotes
        quotes = quoteDao.getAll();

        if (!quotes.isEmpty()) {
            int qIndex = random.nextInt(quotes.size());

            for (int i = 0; i < quotes.size(); i++) {
                qt = String.format("%s <small>%s</small>",
                        String.format("%s", quotes.get(qIndex).getValue()),
                        String.format("<small>%s</small>",
                                quotes.get(qIndex).getLabel()));

                quote.setText(Html.fromHtml(
                        String.format("%s", qt)));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back opens the side panel instead of leaving the screen.
        openPanel();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action, menu);
        bookmarkItem = menu.findItem(R.id.action_bookmark);

        // name is only set once showAnalysis has run, so without a record the bookmark icon keeps
        // its default.
        if (name != null) {
            updateBookmarkIcon(name);
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;

        } else if (id == R.id.action_bookmark) {
            toggleBookmark(ageRecord.getUserId(), item);
            return true;

        } else if (id == R.id.action_share) {
            // The popup is anchored to the toolbar's share action view.
            showShareMenu(activity.findViewById(R.id.action_share));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // adView stays null if the banner setup yielded none, so each lifecycle call checks it.
        if (adView != null) adView.resume();
    }


    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

}
