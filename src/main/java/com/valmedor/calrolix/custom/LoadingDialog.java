/*
 * Wraps a non-cancelable Dialog that shows a progress spinner from the progress_bar layout.
 * Callers build it once and then toggle it with show and hide, which both check isShowing so
 * repeated calls neither stack dialogs nor fail.
 */
package com.valmedor.calrolix.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;

public class LoadingDialog {

    public final ProgressBar progressBar;
    public final Context context;
    public final Dialog dialog;
    public final LinearLayout messageLayout;

    public LoadingDialog(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.progress_bar, null);
        dialog = new Dialog(context, R.style.NewDialog);
        TextView messageText = view.findViewById(R.id.progressMsg);
        messageLayout = view.findViewById(R.id.messageProgress);
        progressBar = view.findViewById(R.id.loadingProgress);
        // Back presses and outside touches cannot dismiss it, so hide is the only way the shown
        // code closes it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    public final void show() {
        try {
            // Each call hides the message row and reveals the spinner, even when the dialog is
            // already visible.
            messageLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            if (context != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hide() {
        try {
            if (context != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
