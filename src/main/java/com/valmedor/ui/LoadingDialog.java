/*
 * Wraps one non-cancelable Dialog around the progress_bar layout. The dialog is built once by the
 * constructor and reused by every show and dismiss call. The one-argument constructor uses the
 * NewDialog style. The two-argument constructor uses LoaderDialogTheme with a white,
 * backgroundless spinner and does not read loaderType. show() displays the message row instead of
 * the spinner once a message has been set. Exceptions thrown in show and dismiss are printed and
 * swallowed.
 */
package com.valmedor.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Utility class for showing loader/progress dialog.
 */
public class LoadingDialog {

  public Dialog dialog;
  public TextView messageView;
  /**
   * A null message means spinner mode. Once set, the message stays in use for every later show()
   * until it is replaced.
   */
  public  String message;
  public  ProgressBar progressBar;
  public LinearLayout messageLayout;
  public final Context context;

  public LoadingDialog(Context context) {
    this.context = context;
    setUpDialog(false);
  }

  public void dismiss() {
    try {
      // Dismisses only a dialog that is showing, so repeated hide calls do nothing.
      if (context != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Same as dismiss(): the screens call it when a load has finished. */
  public void hide() {
    dismiss();
  }

  /** Same as show(), under the names other screens use. */
  public void showProgress() {
    show();
  }

  public void showLoader() {
    show();
  }

  /** Same as dismiss(), under the names other screens use. */
  public void hideProgress() {
    dismiss();
  }

  public void hideLoader() {
    dismiss();
  }

  public boolean isShowing() {
    return dialog==null ? false : dialog.isShowing();
  }

  /**
   * Updates the text right away, but switching between spinner and message happens only on the
   * next show().
   */
  public void setMessage(String msg) {
    this.message = msg;
    if (context != null && dialog != null) {
      messageView.setText(msg);
    }
  }

  public void setUpDialog(Boolean isPsychicLoader) {
    View v = View.inflate(context, R.layout.progress_bar, null);
    messageView = v.findViewById(R.id.progressMsg);
    messageLayout=v.findViewById(R.id.messageProgress);
    progressBar=v.findViewById(R.id.loadingProgress);
    if(isPsychicLoader) {
      dialog = new Dialog(context, R.style.LoaderDialogTheme);
      progressBar.setBackground(null);
      ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white));
      progressBar.setIndeterminateTintList(colorStateList);
    }
    else
      dialog = new Dialog(context, R.style.NewDialog);
    // The back key and outside taps do not close the loader, so only the dismiss variants hide it.
    dialog.setCancelable(false);

    dialog.setContentView(v);
  }

  public void show() {
    try {
      // The constructor always creates the dialog, so in practice the message alone decides which
      // row is visible.
      if (dialog!=null && message!=null) {
        messageLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
      } else {
        messageLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
      }
      // The isShowing check makes repeated show calls from several loads display the dialog only
      // once.
      if (context != null && !dialog.isShowing()) {
        dialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public LoadingDialog(Context context, int loaderType) {
    this.context = context;
    setUpDialog(true);
  }
}
