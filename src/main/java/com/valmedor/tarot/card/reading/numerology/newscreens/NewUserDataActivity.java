/*
 * Collects a new user's profile details across five step layouts shown one at a time, with a
 * progress bar marking the current step. onCreate reads launch extras (origin, redirect,
 * notification flag, enum and astro IDs), binds views, builds a three-page gender pager and a
 * seven-entry marital-status wheel, and prefills name and gender from shared preferences. Click,
 * text, date, page, check and picker events go to listener objects built from this activity and an
 * index. onBackPressed walks the steps backwards, setNextEnabled gates the next button, and
 * onActivityResult stores a picked city and its geo ID.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import ui.WindowHelper;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.CheckedChangeListener;

import callbacks.ClickHandler;
import callbacks.DateChangeListener;
import callbacks.DialogClickListener;
import callbacks.PageChangeListener;
import callbacks.PickerSelectionListener;
import callbacks.TextChangeWatcher;

import pager.CardPageTransformer;
import pager.DataEntryCallback;
import pager.OnboardingPagerAdapter;
import pager.PageItem;

import wheel.WheelAdapter;
import wheel.WheelItem;

/**
 * Implements DataEntryCallback so the gender pager adapter can call back into this activity;
 * onCreate assigns the activity as that adapter's callback.
 */
public class NewUserDataActivity extends ParentAdActivity implements DataEntryCallback {
   public static final int INITIAL_STEP = 0;
   public int stepCount;
   public int maxSteps;
   public int pendingStep;
   public int lastStep;
   public int maritalStatus;
   public OnboardingPagerAdapter pagerAdapter;
   public CardPageTransformer pageTransformer;
   public String cityLabel;
   public ProgressBar progressBar;
   public ImageView backImage;
   public ImageView nextImage;
   public Dialog infoDialog;
   public ImageView helpImage;
   public NewUserDataActivity hostActivity;
   public EditText nameInput;
   public EditText emailInput;
   public EditText loginInput;
   public ViewPager genderPager;
   public LinearLayoutCompat headerLayout;
   public LinearLayout stepOneLayout;
   public LinearLayout stepTwoLayout;
   public LinearLayout stepThreeLayout;
   public LinearLayout stepFiveLayout;
   public LinearLayout nextButton;
   public String pendingRedirect;
   public LinearLayout contentLayout;
   public RelativeLayout stepFourLayout;
   public String fallbackText;
   public WheelPicker wheelPicker;
   public WheelAdapter wheelAdapter;
   public DatePicker birthDatePicker;
   public TimePicker birthTimePicker;
   public CheckBox agreeCheckBox;
   public TextView skipButton;
   public SharedPrefUtil prefsManager;
   public TextView cityText;
   public TextView subtitleText;
   /**
    * Gender is 1-based while pager pages are 0-based, so the default 2 matches the default pager
    * page 1 chosen in onCreate.
    */
   public int selectedGender = 2;
   public int currentStep = 1;
   /**
    * Stays 0 until a city result arrives with a geo ID extra; onActivityResult saves whatever
    * value it holds at that moment.
    */
   public long selectedCityGeoId = 0L;
   /**
    * Both default to empty so the equalsIgnoreCase checks in onCreate and onBackPressed have a
    * value to compare when the launch intent lacks the extra.
    */
   public String comeFrom = "";
   public String redirectTo = "";
   public boolean isReady = false;
   public final String tag = "NewUserDataActivity";
   public String lastValue = "";
   public long lastTimestamp = 0L;
   public int enumValue = 0;
   public int astroId = 0;
   /**
    * A value of 1 makes back on step one start MainActivity instead of just leaving this screen.
    */
   public int fromFcm = 0;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(2131558461);
      this.hostActivity = this;
      boolean appActive = AppState.isActive;
      // Each extra is read only when present, so an absent extra leaves the field default declared
      // above.
      if (this.getIntent() != null && this.getIntent().hasExtra("ComeFrom")) {
         this.comeFrom = this.getIntent().getStringExtra("ComeFrom");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("RedirectTo")) {
         this.redirectTo = this.getIntent().getStringExtra("RedirectTo");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("COMEFROMFCM")) {
         this.fromFcm = this.getIntent().getIntExtra("COMEFROMFCM", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("ENUMVALUE")) {
         this.enumValue = this.getIntent().getIntExtra("ENUMVALUE", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("astro_id")) {
         this.astroId = this.getIntent().getIntExtra("astro_id", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("order_id")) {
         this.getIntent().getStringExtra("order_id");
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("TRANSACTION_ID")) {
         this.getIntent().getIntExtra("TRANSACTION_ID", 0);
      }

      if (this.getIntent() != null && this.getIntent().hasExtra("TRANS_CODE")) {
         this.getIntent().getIntExtra("TRANS_CODE", 0);
      }

      this.progressBar = (ProgressBar)this.findViewById(2131363424);
      this.stepOneLayout = (LinearLayout)this.findViewById(2131363134);
      this.stepTwoLayout = (LinearLayout)this.findViewById(2131363132);
      this.stepThreeLayout = (LinearLayout)this.findViewById(2131363128);
      this.stepFourLayout = (RelativeLayout)this.findViewById(2131363138);
      this.stepFiveLayout = (LinearLayout)this.findViewById(2131363136);
      this.headerLayout = (LinearLayoutCompat)this.findViewById(2131363070);
      this.contentLayout = (LinearLayout)this.findViewById(2131363194);
      this.backImage = (ImageView)this.findViewById(2131362674);
      this.skipButton = (TextView)this.findViewById(2131364454);
      this.nameInput = (EditText)this.findViewById(2131362415);
      this.emailInput = (EditText)this.findViewById(2131362411);
      this.loginInput = (EditText)this.findViewById(2131362412);
      this.genderPager = (ViewPager)this.findViewById(2131364536);
      this.wheelPicker = (WheelPicker)this.findViewById(2131363516);
      this.birthDatePicker = (DatePicker)this.findViewById(2131362372);
      this.birthTimePicker = (TimePicker)this.findViewById(2131362373);
      this.agreeCheckBox = (CheckBox)this.findViewById(2131362232);
      this.cityText = (TextView)this.findViewById(2131364383);
      this.subtitleText = (TextView)this.findViewById(2131364213);
      this.nextImage = (ImageView)this.findViewById(2131362689);
      this.nextButton = (LinearLayout)this.findViewById(2131362059);
      this.helpImage = (ImageView)this.findViewById(2131362697);
      // Next starts disabled; the stored-name and stored-gender checks below are what can enable
      // it during creation.
      this.setNextEnabled(0);
      // Opened from MainActivity shows the back arrow and hides skip; any other origin, including
      // none, does the reverse.
      if (this.comeFrom.equalsIgnoreCase("MainActivity")) {
         this.skipButton.setVisibility(8);
         this.backImage.setVisibility(0);
      } else {
         this.skipButton.setVisibility(0);
         this.backImage.setVisibility(8);
      }

      // A Login origin shows the login field in place of the email field; onBackPressed reapplies
      // the same choice on step one.
      if (this.comeFrom.equalsIgnoreCase("Login")) {
         this.loginInput.setVisibility(0);
         this.emailInput.setVisibility(8);
      } else {
         this.loginInput.setVisibility(8);
         this.emailInput.setVisibility(0);
      }

      // The adapter keeps two parallel lists, items and views; each page adds one entry to both so
      // index i in either list refers to the same page. Pages are added in order, and page index
      // plus one is the gender value stored under CREATE_PROFILE_GENDER.
      OnboardingPagerAdapter adapter = new OnboardingPagerAdapter();
      adapter.callback = this;
      adapter.items = new ArrayList();
      ArrayList pageViews = adapter.views = new ArrayList();
      this.pagerAdapter = adapter;
      // one view slot per page item, left empty here
      PageItem firstItem = new PageItem(2131231825, 2131952687);
      pageViews.add(null);
      adapter.items.add(firstItem);
      OnboardingPagerAdapter secondAdapter = this.pagerAdapter;
      PageItem secondItem = new PageItem(2131231279, 2131952430);
      secondAdapter.views.add(null);
      secondAdapter.items.add(secondItem);
      OnboardingPagerAdapter thirdAdapter = this.pagerAdapter;
      PageItem thirdItem = new PageItem(2131231928, 2131952921);
      thirdAdapter.views.add(null);
      thirdAdapter.items.add(thirdItem);
      this.prefsManager = SharedPrefUtil.getInstance(this.hostActivity);
      ViewPager pager = this.genderPager;
      OnboardingPagerAdapter transformerAdapter = this.pagerAdapter;
      // The transformer is registered as a page-change listener and handed the adapter so it can
      // reach the adapter's views list.
      CardPageTransformer transformer = new CardPageTransformer();
      pager.addOnPageChangeListener(transformer);
      transformer.adapter = transformerAdapter;
      this.pageTransformer = transformer;
      // Scales the current page's view threefold only if its slot already holds a view, then marks
      // the transformer initialized so this first-time step is skipped afterwards.
      if (!transformer.initialized) {
         int currentItem = pager.getCurrentItem();
         View currentView = (RelativeLayout)transformerAdapter.views.get(currentItem);
         if (currentView != null) {
            currentView.animate().scaleY(3.0F);
            currentView.animate().scaleX(3.0F);
         }
      }

      transformer.initialized = true;
      this.skipButton.setOnClickListener(new ClickHandler(this, 0));
      this.nameInput.addTextChangedListener(new TextChangeWatcher(this, 0));
      this.emailInput.addTextChangedListener(new TextChangeWatcher(this, 1));
      // Caps the picker at the current time so a birth date cannot be chosen in the future.
      this.birthDatePicker.setMaxDate(System.currentTimeMillis());
      Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());
      // DatePicker months are zero-based, so the month argument 1 is February of 1990.
      this.birthDatePicker.init(1990, 1, -2, new DateChangeListener(this, 0));
      this.agreeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
      // A non-null, non-empty stored name is placed in the name field; selectedGender still holds
      // its default 2 here, so a stored name alone enables next.
      if (SharedPrefUtil.getInstance(this.hostActivity).getUserName(this.hostActivity) != null) {
         if (!SharedPrefUtil.getInstance(this.hostActivity).getUserName(this.hostActivity).equalsIgnoreCase("")) {
            this.nameInput.setText(SharedPrefUtil.getInstance(this.hostActivity).getUserName(this.hostActivity));
            if (this.selectedGender >= 1) {
               this.setNextEnabled(1);
            }
         }
      }

      this.cityText.setOnClickListener(new ClickHandler(this, 1));
      this.nextButton.setOnClickListener(new ClickHandler(this, 2));
      this.nextImage.setOnClickListener(new ClickHandler(this, 3));
      this.helpImage.setOnClickListener(new ClickHandler(this, 4));
      this.backImage.setOnClickListener(new ClickHandler(this, 5));
      this.genderPager.setAdapter(this.pagerAdapter);
      this.genderPager.setPageTransformer(false, this.pageTransformer);
      // Keeps all three gender pages alive so the views the transformer scales are not discarded
      // while swiping.
      this.genderPager.setOffscreenPageLimit(3);
      // A stored gender is 1-based, so it maps to pager page gender − 1: for example, stored 3
      // selects page 2 and enables next. Without a stored value (0 or less) the gender resets to 2
      // and page 1 is shown.
      if (this.prefsManager.getInt("CREATE_PROFILE_GENDER") > 0) {
         this.genderPager.setCurrentItem(this.prefsManager.getInt("CREATE_PROFILE_GENDER") - 1);
         this.selectedGender = this.prefsManager.getInt("CREATE_PROFILE_GENDER");
         this.setNextEnabled(1);
      } else {
         this.selectedGender = 2;
         this.genderPager.setCurrentItem(1);
      }

      // Attached after the initial setCurrentItem calls, so the starting selection is not reported
      // to this listener.
      this.genderPager.setOnPageChangeListener(new PageChangeListener(this, 0));
      // These seven string resources appear in the same order as the labels
      // NewUserProfileCreateActivity shows for marital_status values 1 to 7.
      ArrayList statusItems = new ArrayList();
      String firstStatus = this.hostActivity.getString(2131953243);
      statusItems.add(new WheelItem(firstStatus));
      String secondStatus = this.hostActivity.getString(2131952700);
      statusItems.add(new WheelItem(secondStatus));
      String thirdStatus = this.hostActivity.getString(2131952281);
      statusItems.add(new WheelItem(thirdStatus));
      String fourthStatus = this.hostActivity.getString(2131954084);
      statusItems.add(new WheelItem(fourthStatus));
      String fifthStatus = this.hostActivity.getString(2131952558);
      statusItems.add(new WheelItem(fifthStatus));
      String sixthStatus = this.hostActivity.getString(2131952212);
      statusItems.add(new WheelItem(sixthStatus));
      String seventhStatus = this.hostActivity.getString(2131953215);
      statusItems.add(new WheelItem(seventhStatus));
      this.wheelAdapter = new WheelAdapter();
      this.wheelAdapter.setItems(statusItems);
      WheelAdapter statusAdapter = this.wheelAdapter;
      statusAdapter.selectionListener = new PickerSelectionListener(this, 0);
      WheelPicker picker = this.wheelPicker;
      statusAdapter.picker = picker;
      picker.setAdapter(statusAdapter);
      // This replaces the index-0 listener set before setAdapter, so the listener left on the
      // adapter is the index-1 one.
      this.wheelAdapter.selectionListener = new PickerSelectionListener(this, 1);
   }

   @Override
   public final void onBackPressed() {
      // The current step is the first of the five layouts found visible, checked from one to five.
      // From step one the screen is left. From step N (2 to 5), layout N−1 is shown, layout N is
      // hidden, progress becomes N−1 and next is enabled; for example, leaving step three shows
      // step two with progress 2.
      if (this.stepOneLayout.getVisibility() == 0) {
         if (this.fromFcm == 1) {
            // Starts MainActivity with two intent flags and a custom transition, then finishes
            // this screen instead of relying on the default back behaviour.
            this.startActivity(new Intent(this.hostActivity, MainActivity.class).addFlags(67108864).addFlags(268435456));
            this.overridePendingTransition(2130772022, 2130772024);
            this.finish();
         } else {
            super.onBackPressed();
            this.finish();
         }

         if (this.comeFrom.equalsIgnoreCase("Login")) {
            this.loginInput.setVisibility(0);
            this.emailInput.setVisibility(8);
         } else {
            this.loginInput.setVisibility(8);
            this.emailInput.setVisibility(0);
         }
      } else if (this.stepTwoLayout.getVisibility() == 0) {
         // Returning to step one restores the back-arrow and skip choice that onCreate made from
         // the origin.
         if (this.comeFrom.equalsIgnoreCase("MainActivity")) {
            this.backImage.setVisibility(0);
            this.skipButton.setVisibility(8);
         } else {
            this.backImage.setVisibility(8);
            this.skipButton.setVisibility(0);
         }

         this.stepOneLayout.setVisibility(0);
         this.stepTwoLayout.setVisibility(8);
         this.progressBar.setProgress(1);
         this.setNextEnabled(1);
      } else if (this.stepThreeLayout.getVisibility() == 0) {
         this.stepTwoLayout.setVisibility(0);
         this.stepThreeLayout.setVisibility(8);
         this.progressBar.setProgress(2);
         this.setNextEnabled(1);
      } else if (this.stepFourLayout.getVisibility() == 0) {
         this.stepThreeLayout.setVisibility(0);
         this.stepFourLayout.setVisibility(8);
         this.progressBar.setProgress(3);
         this.setNextEnabled(1);
      } else if (this.stepFiveLayout.getVisibility() == 0) {
         this.stepFourLayout.setVisibility(0);
         this.stepFiveLayout.setVisibility(8);
         this.progressBar.setProgress(4);
         this.setNextEnabled(1);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Handles only request 101 returning RESULT_OK with a selected_city extra; any other result
      // leaves the city, progress and preferences untouched.
      if (requestCode == 101 && resultCode == -1 && data != null && data.hasExtra("selected_city")) {
         String city = data.getStringExtra("selected_city");
         this.cityText.setText(city);
         if (data.hasExtra("selected_city_geo_id")) {
            // The geo ID arrives as an int and is widened to long; next is enabled only when this
            // extra exists, otherwise the previous geo ID is kept and saved below.
            this.selectedCityGeoId = (long)data.getIntExtra("selected_city_geo_id", 0);
            this.setNextEnabled(1);
         }

         this.progressBar.setProgress(5);
         this.prefsManager.putString("CREATE_PROFILE_PLACE", city);
         SharedPrefUtil prefs = this.prefsManager;
         long geoId = this.selectedCityGeoId;
         // The geo ID goes straight into the def_spr preferences file; apply writes it
         // asynchronously, so the call returns before the value is on disk.
         SharedPreferences.Editor editor = prefs.context.getSharedPreferences("def_spr", 0).edit();
         editor.putLong("CREATE_PROFILE_GEOID", geoId);
         editor.apply();
      }

   }

   /**
    * Builds a new full-screen dialog on every call that cannot be dismissed by back or outside
    * taps, so the close text is the only way out. Types 1 to 4 each choose a title and message
    * pair, and any other value, including 0, gets the default pair.
    */
   public final void showInfoDialog(int type) {
      this.infoDialog = new Dialog(this.hostActivity);
      this.infoDialog.requestWindowFeature(1);
      if (this.infoDialog.getWindow() != null) {
         WindowHelper.setBackgroundColor(0, this.infoDialog.getWindow());
      }

      this.infoDialog.setContentView(2131558596);
      this.infoDialog.setCancelable(false);
      this.infoDialog.setCanceledOnTouchOutside(false);
      this.infoDialog.getWindow().setLayout(-1, -1);
      this.infoDialog.getWindow().setGravity(17);
      TextView titleText = (TextView)this.infoDialog.findViewById(2131364435);
      TextView messageText = (TextView)this.infoDialog.findViewById(2131364377);
      TextView closeText = (TextView)this.infoDialog.findViewById(2131364372);
      if (type == 1) {
         titleText.setText(this.hostActivity.getString(2131954082));
         messageText.setText(this.hostActivity.getString(2131954083));
      } else if (type == 2) {
         titleText.setText(this.hostActivity.getString(2131954079));
         messageText.setText(this.hostActivity.getString(2131952694));
      } else if (type == 3) {
         titleText.setText(this.hostActivity.getString(2131954077));
         messageText.setText(this.hostActivity.getString(2131954078));
      } else if (type == 4) {
         titleText.setText(this.hostActivity.getString(2131954066));
         messageText.setText(this.hostActivity.getString(2131953946));
      } else {
         titleText.setText(this.hostActivity.getString(2131954080));
         messageText.setText(this.hostActivity.getString(2131953002));
      }

      closeText.setOnClickListener(new DialogClickListener(this, 0));
      // Shows the dialog only while the activity is not finishing and this new dialog is not
      // already showing.
      if (!this.isFinishing() && !this.infoDialog.isShowing()) {
         this.infoDialog.show();
      }

   }

   /**
    * Zero disables next and dims it to 40% opacity; any other value, such as 1, enables it at full
    * opacity.
    */
   public final void setNextEnabled(int enabled) {
      if (enabled == 0) {
         this.nextButton.setAlpha(0.4F);
         this.nextButton.setEnabled(false);
      } else {
         this.nextButton.setAlpha(1.0F);
         this.nextButton.setEnabled(true);
      }
   }
}
