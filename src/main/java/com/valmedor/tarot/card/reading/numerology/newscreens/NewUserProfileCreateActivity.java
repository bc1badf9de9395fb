/*
 * Shows a summary of the profile entered on the earlier screen and reveals its rows one after
 * another. onCreate binds the layout, reads the name, email, gender, marital status, birth
 * strings, place, geo ID and numeric date parts from launch extras, and turns gender and status
 * codes into labels for the binding's text views. The name row appears at once and six
 * DelayedRunnable tasks are posted on one shared handler between 0.8 and 5 seconds later, which
 * onDestroy clears. Back signs the user out of Firebase, the session holder and Google sign-in,
 * then reopens the tutorial.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.ArrayList;

import bindings.ActivityNewUserProfileCreateBinding;
import bindings.ActivityNewUserProfileCreateBindingImpl;

import t1.d_2;

import auth.AuthSessionHolder;

import callbacks.DelayedRunnable;

public class NewUserProfileCreateActivity extends ParentAdActivity implements View.OnClickListener {
   public static final int DEFAULT_VALUE = 0;
   public String userName;
   public String userEmail;
   public String placeName;
   public int birthYear;
   public ActivityNewUserProfileCreateBinding binding;
   public int birthDay;
   public int birthHour;
   public int birthMonth;
   public int birthMinute;
   public int gender;
   public NewUserProfileCreateActivity activity;
   public int maritalStatus;
   public long geoId;
   public Animation slideInAnimation;
   public Animation fadeInAnimation;
   public ArrayList animatedViews;
   public RelativeLayout rootLayout;
   public SharedPrefUtil prefsManager;
   public String dateOfBirth;
   public String timeOfBirth;
   /**
    * One handler holds every delayed reveal, so onDestroy can drop them all in a single call.
    */
   public final Handler handler = new Handler();
   public String redirectTo = "";
   public final String tag = "NewUserProfileCreateActivity";
   public int enumValue = 0;
   public int astroId = 0;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = (ActivityNewUserProfileCreateBinding)d_2.c(this, 2131558460);
      ActivityNewUserProfileCreateBindingImpl bindingImpl = (ActivityNewUserProfileCreateBindingImpl)this.binding;
      bindingImpl.activity = this;
      // Marks the activity variable dirty under the binding's own lock before notifying and
      // rebinding, so the next rebind sees the new activity reference.
      synchronized (bindingImpl) {
         bindingImpl.dirtyFlags |= 1L;
      }
      bindingImpl.notifyPropertyChanged(1);
      bindingImpl.requestRebind();
      this.activity = this;
      this.prefsManager = SharedPrefUtil.getInstance(this);
      this.animatedViews = new ArrayList();
      this.rootLayout = (RelativeLayout)this.findViewById(2131363346);
      Button continueButton = (Button)this.findViewById(2131363521);
      continueButton.setOnClickListener(this);
      // Each extra is read only when present; a missing one leaves the string fields null and the
      // numeric fields 0.
      if (this.getIntent() != null && this.getIntent().hasExtra("name")) {
         this.userName = this.getIntent().getStringExtra("name");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("email")) {
         this.userEmail = this.getIntent().getStringExtra("email");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("gender")) {
         this.gender = this.getIntent().getIntExtra("gender", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("marital_status")) {
         this.maritalStatus = this.getIntent().getIntExtra("marital_status", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("dob")) {
         this.dateOfBirth = this.getIntent().getStringExtra("dob");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("tob")) {
         this.timeOfBirth = this.getIntent().getStringExtra("tob");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("place")) {
         this.placeName = this.getIntent().getStringExtra("place");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("geoId")) {
         this.geoId = this.getIntent().getLongExtra("geoId", 0L);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("day")) {
         this.birthDay = this.getIntent().getIntExtra("day", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("month")) {
         this.birthMonth = this.getIntent().getIntExtra("month", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("year")) {
         this.birthYear = this.getIntent().getIntExtra("year", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("hour")) {
         this.birthHour = this.getIntent().getIntExtra("hour", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("min")) {
         this.birthMinute = this.getIntent().getIntExtra("min", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("RedirectTo")) {
         this.redirectTo = this.getIntent().getStringExtra("RedirectTo");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("ENUMVALUE")) {
         this.enumValue = this.getIntent().getIntExtra("ENUMVALUE", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("astro_id")) {
         this.astroId = this.getIntent().getIntExtra("astro_id", 0);
      }

      String genderLabel;
      // Gender 1 and 2 get their own label and drawable, and any other value, including 0 when the
      // extra is missing, falls to the third label. The three label resources match the three
      // gender pages in NewUserDataActivity.
      if (this.gender == 1) {
         genderLabel = this.getString(2131952687);
         this.binding.genderImage.setImageDrawable(this.activity.getDrawable(2131231825));
      } else if (this.gender == 2) {
         genderLabel = this.getString(2131952430);
         this.binding.genderImage.setImageDrawable(this.activity.getDrawable(2131231279));
      } else {
         genderLabel = this.getString(2131952921);
         this.binding.genderImage.setImageDrawable(this.activity.getDrawable(2131231884));
      }

      // A status outside 1 to 7, including a missing extra, leaves the status label empty.
      String statusLabel = "";
      if (this.maritalStatus == 1) {
         statusLabel = this.getString(2131953243);
      } else if (this.maritalStatus == 2) {
         statusLabel = this.getString(2131952700);
      } else if (this.maritalStatus == 3) {
         statusLabel = this.getString(2131952281);
      } else if (this.maritalStatus == 4) {
         statusLabel = this.getString(2131954084);
      } else if (this.maritalStatus == 5) {
         statusLabel = this.getString(2131952558);
      } else if (this.maritalStatus == 6) {
         statusLabel = this.getString(2131952212);
      } else if (this.maritalStatus == 7) {
         statusLabel = this.getString(2131953215);
      }

      // These must be loaded before revealLayout runs, because it starts slideInAnimation on the
      // views it reveals.
      this.slideInAnimation = AnimationUtils.loadAnimation(this.activity, 2130772000);
      this.fadeInAnimation = AnimationUtils.loadAnimation(this.activity, 2130772001);
      this.binding.nameText.setText(this.userName);
      this.binding.genderText.setText(genderLabel);
      this.binding.dobText.setText(this.dateOfBirth);
      this.binding.tobText.setText(this.timeOfBirth);
      this.binding.maritalStatusText.setText(statusLabel);
      this.binding.placeText.setText(this.placeName);
      ActivityNewUserProfileCreateBinding currentBinding = this.binding;
      // The name row and its loader are revealed immediately, and the remaining rows follow
      // through the posted tasks.
      this.revealLayout(currentBinding.nameLayout, currentBinding.nameLoader);
      Handler delayHandler = this.handler;
      delayHandler.postDelayed(new DelayedRunnable(this, 0), 800L);
      delayHandler.postDelayed(new DelayedRunnable(this, 1), 1800L);
      delayHandler.postDelayed(new DelayedRunnable(this, 2), 2800L);
      delayHandler.postDelayed(new DelayedRunnable(this, 3), 3800L);
      // Task 4 is posted at 5000 ms and task 5 at 4000 ms, so task 5 runs before task 4.
      delayHandler.postDelayed(new DelayedRunnable(this, 4), 5000L);
      delayHandler.postDelayed(new DelayedRunnable(this, 5), 4000L);
   }

   @Override
   public final void onBackPressed() {
      // Signs out of all three session sources before reopening the tutorial; the Google client is
      // skipped when TarotApp has none.
      FirebaseAuth.getInstance().signOut();
      AuthSessionHolder.Companion.getInstance().signOut();
      GoogleSignInClient client = TarotApp.googleSignInClient;
      if (client != null) {
         client.signOut();
      }

      this.startActivity((new Intent(this.activity, TutorialActivity.class)).setFlags(268435456));
      this.finish();
   }

   @Override
   public void onDestroy() {
      // The null token removes every pending callback and message, so reveals still queued do not
      // run against views after the activity is destroyed.
      this.handler.removeCallbacksAndMessages(null);
      super.onDestroy();
   }

   @Override
   public void onClick(View view) {
      view.getId();
   }

   /**
    * Makes the layout visible and, when the second view is non-null, shows it and starts the same
    * slide-in animation on it as well as on the layout.
    */
   public final void revealLayout(LinearLayout layout, View view) {
      layout.setVisibility(0);
      if (view != null) {
         view.setVisibility(0);
         view.startAnimation(this.slideInAnimation);
      }

      layout.startAnimation(this.slideInAnimation);
   }
}
