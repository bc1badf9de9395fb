package com.valmedor.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.valmedor.AppController;

/**
 * Horizontal progress dialog whose label shows formatted sizes against a total.
 */
public class ProgressBarDialog {
    public final ProgressDialog mProgressDialog;

    /**
     * Total size shown after the slash in the progress label.
     */
    public long mMaxProgress;

    /**
     * Creates a non-cancelable progress dialog in horizontal style (non-spinner).
     *
     * @param context App or Activity context
     */
    public ProgressBarDialog(Context context) {
        mProgressDialog = new ProgressDialog(context);

        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back presses and outside touches do not close the dialog; only dismiss() does.
        mProgressDialog.setCancelable(false);
    }

    public final void dismiss() {
        // Both calls run only while the dialog is showing, so calling dismiss() again is a no-op.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
    }

    public final void updateTitle(String file) {
        mProgressDialog.setTitle(file);
    }

    /**
     * Increments the progress bar and updates the label showing the running total out of the max.
     *
     * @param increment Progress increment
     */
    public final void incrementProgress(long increment) {
        // The amount is cast to int for the bar. The label formats the bar's running total against
        // mMaxProgress, so set mMaxProgress first.
        mProgressDialog.incrementProgressBy((int) increment);
        mProgressDialog.setProgressNumberFormat(AppController.formatFileSize(mProgressDialog.getProgress()) + "/" + AppController.formatFileSize(mMaxProgress));
    }
}
