package com.talrozo.agecalculator.app.ui.panel;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talrozo.agecalculator.R;

/**
 * The app's navigation panel: it comes in from the start edge over the screen and closes on a tap
 * outside it or after a choice.
 */
public class SlidingPanel {
    private final Dialog dialog;

    public SlidingPanel(Activity activity) {
        dialog = new Dialog(activity);
        // Must come before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sliding_panel);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Start-edge gravity with full height and content width makes the dialog a side panel.
        window.setGravity(Gravity.START);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The animations come from this style resource.
        window.setWindowAnimations(R.style.PanelAnimation);
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void open() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
