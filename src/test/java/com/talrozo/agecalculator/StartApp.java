/*
 * The helpers turn a recorded intent into a running activity and walk a view tree. The single test
 * chains them: first the launcher screen, then the screen it started, then the print and the
 * drawing. Nothing is asserted, so the test fails only on an exception. Examples are no intent
 * being started within the second, or no writable target folder.
 */
package com.talrozo.agecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, as a phone would run it: the launcher activity, the one-second splash, then the
 * screen it hands over to, printed with its visible texts and written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Robolectric only records started intents, so the target class is loaded by name and
        // built here. setup() takes the activity through create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so a hidden group drops its whole
        // subtree from the listing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so unlabeled text views don't crowd the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Paused looper time only moves when told to, so the splash's delayed hand-off runs only
        // if its delay fits within this second. Otherwise getNextStartedActivity returns null and
        // launch fails on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        // This runs whatever the new screen posted during setup, so its texts are filled in before
        // they are printed.
        shadowOf(Looper.getMainLooper()).idle();

        View root = screen.getWindow().getDecorView();
        System.out.println("Now showing " + screen.getClass().getSimpleName() + ":");
        printTexts(root);
        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
