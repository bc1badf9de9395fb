/*
 * Abstract FrameLayout base for chat screens. It holds the controller, the owning activity, a
 * preference store and a progress dialog, and shows or hides that dialog on request. Both dialog
 * methods do nothing until activity and progressDialog are assigned. They only change the dialog
 * when its showing state differs from the one asked for.
 */
package com.valmedor.communication.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.valmedor.activities.BaseActivity;
import com.valmedor.agora.helper.TinyDB;
import com.valmedor.model.response.PsychicSummaryViewModel;

public abstract class Screen<Controller> extends FrameLayout {
   public ChatScreen.Controller controller;
   public BaseActivity activity;
   public TinyDB prefs;
   public ProgressDialog progressDialog;

   public Screen(Context context) {
      super(context);
   }

   public final void dismissProgressDialog() {
      BaseActivity currentActivity = this.activity;
      if (currentActivity != null) {
         ProgressDialog dialog = this.progressDialog;
         if (dialog != null) {
            // Exceptions from the dialog call are printed and swallowed, so they never reach the
            // caller.
            try {
               if (dialog.isShowing()) {
                  dialog.dismiss();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      }
   }

   /**
    * This is empty here, so calling it on a screen that does not override it has no effect.
    */
   public void setPsyModel(PsychicSummaryViewModel model) {
   }

   public final void showProgressDialog() {
      BaseActivity currentActivity = this.activity;
      if (currentActivity != null) {
         ProgressDialog dialog = this.progressDialog;
         if (dialog != null) {
            try {
               if (!dialog.isShowing()) {
                  dialog.show();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      }
   }
}
