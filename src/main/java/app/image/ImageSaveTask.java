/*
 * Writes a bitmap to a PNG file in the public Pictures folder on a background thread and reports
 * progress through snackbars on the activity's content view. onPreExecute shows an indefinite
 * progress snackbar. doInBackground writes the file and asks the media scanner to index it, and
 * the scan callback shows a snackbar whose Open action views the scanned URI. A failure comes back
 * as a message string, which onPostExecute shows as a long snackbar, while success returns null.
 * The context, activity, bitmap and name are set once in the constructor and then read from both
 * the UI and background threads.
 */
package app.image;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.talrozo.agecalculator.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes no parameters and passes no progress values; the String result is either null for success
 * or a failure message for onPostExecute.
 */
public class ImageSaveTask extends AsyncTask<String, String, String> {

    private Context context;
    private Activity activity;
    /**
     * Compressed as-is in doInBackground, so it must still be valid and unrecycled when the task
     * runs.
     */
    private Bitmap bitmap = null;
    /**
     * Set in doInBackground and used there to build the path handed to the media scanner.
     */
    private File savedFile;
    private ProgressDialog progressDialog;
    /**
     * Becomes the middle of the saved name: "Image_" + fileName + ".png".
     */
    private String fileName;

    /**
     * save image in background thread
     **/

    public ImageSaveTask(Context context, Activity act, Bitmap bm, String filename) {
        // Nothing is copied, so the bitmap and activity stay shared with the caller until the task
        // ends.
        this.context = context;
        this.activity = act;
        this.bitmap = bm;
        this.fileName = filename;
    }

    /**
     * show progress snackbar
     */
    static public void showProgressSnackbar(final Context c, View view, String message,
                                            final int duration, Boolean progress) {
        // Both branches make the snackbar the same way; progress only decides whether a spinner is
        // added.
        if (progress) {
            Snackbar sb = Snackbar.make(view, message, duration);
            final ProgressBar progressBar = new ProgressBar(c);
            // The spinner is added to the parent of the snackbar's text view, so it sits in the
            // same row beside the message.
            ViewGroup viewGroup = (ViewGroup) sb.getView().findViewById(R.id.snackbar_text).getParent();
            viewGroup.addView(progressBar);
            sb.show();
        } else {
            Snackbar sb = Snackbar.make(view, message, duration);
            sb.show();
        }
    }

    /**
     * open saved image on snackbar
     */
    static public void showOpenSnackbar(View view, final Context c, String message, final Uri uri) {
        // Indefinite length keeps it up until the user taps Open or another snackbar takes its
        // place.
        Snackbar sb = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        TextView tv = sb.getView()
                .findViewById(R.id.snackbar_text);
        // Two lines leave room for the success text plus the file path, which is joined after a
        // newline.
        tv.setMaxLines(2);
        sb.setAction(c.getString(R.string.open), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // ACTION_VIEW with the URI from the media scanner lets the system pick an app to
                // show the image.
                c.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        sb.show();
    }

    /**
     * before executing doInBackground
     * update UI
     **/
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.download_msg));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // The progress snackbar is indefinite, so it stays until a later snackbar, either success
        // or failure, replaces it.
        showProgressSnackbar(this.context, activity.findViewById(android.R.id.content), activity.getResources()
                .getString(R.string.download_msg), Snackbar.LENGTH_INDEFINITE, true);
    }

    /**
     * On completion of background task.
     **/
    @Override
    protected void onPostExecute(final String result) {
        // A failed save is told in place of the progress snackbar.
        if (result != null) {
            // On success nothing is shown here, because the open snackbar comes from the scan
            // callback instead.
            showProgressSnackbar(context, activity.findViewById(android.R.id.content), result, Snackbar.LENGTH_LONG, false);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);
    }

    /**
     * Save the bitmap as a PNG file in background thread
     **/
    @Override
    protected String doInBackground(String... f_url) {
        try {

            // External directory path to save file
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Builds Pictures/<app name>/ from the app_name string resource.
            File myDir = new File(folder.getAbsolutePath() + "/" + activity.getResources().getString(R.string.app_name) + "/");

            // The mkdirs result is ignored; if the folder cannot be made, the stream below throws
            // and the catch returns the failure message.
            myDir.mkdirs();
            String field = "Image_";
            // For example, a fileName of "42" gives "Image_42.png"; an existing file with that
            // name is overwritten.
            String nomeImagem = field + fileName + ".png";
            savedFile = new File(myDir, nomeImagem);
            FileOutputStream out = new FileOutputStream(savedFile);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                out.close();
            }
            String[] filePaths = new String[]{savedFile.toString()};

            // Tell the media scanner about the new file, then offer to open it
            MediaScannerConnection.scanFile(activity, filePaths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String s, Uri uri) {
                    showOpenSnackbar(activity.findViewById(android.R.id.content), context,
                            context.getString(R.string.download_success) + "\n" + s, uri);
                }
            });

        } catch (Exception e) {
            // Any exception in the block, including failure to create the folder or file, ends up
            // here and becomes the failure message.
            e.printStackTrace();
            return context.getString(R.string.download_failed);
        }
        // A null result means the save went through.
        return null;
    }
}
