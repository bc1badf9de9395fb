/*
 * Runs a multi-step profile form whose steps are separate layouts inside one activity binding,
 * with a progress bar and an "n/6" label showing the current step. Gender and marital-status taps
 * go to the select methods, each of which makes one flag of its group true, saves a numeric code
 * through userPrefs, highlights the chosen view, greys the rest, moves the progress and enables
 * the next button through updateNextButton. A city picked in another activity comes back through
 * onActivityResult and is saved together with its geo id. onBackPressed walks the step layouts
 * backward, and showInfoDialog opens a full-screen info dialog chosen by a flag. onCreate must run
 * first, since it sets binding, activity and userPrefs, which the other methods read.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import helpers.WindowHelper;

import fromOffersList.ClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Z0_2;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.Calendar;

import bindings.UserDataBinding;
import bindings.UserDataBindingImpl;

import viewstyle.HtmlBuilder;

import listeners.CheckedChangeListener;

import t1.d_2;

import pickers.DateChangeListener;

public class UserDataActivity extends ParentAdActivity {
    public final String tag = UserDataActivity.class.getSimpleName();

    /**
     * Self reference set in onCreate; it is used as the Context for the back-navigation intent,
     * the info dialog and that dialog's strings.
     */
    public UserDataActivity activity;
    /**
     * Assigned in onCreate; every view that this class reads or restyles is reached through it.
     */
    public UserDataBinding binding;

    /**
     * Marital-status choice: each select method for this group sets exactly one of these seven
     * true and the other six false, so together they act like a radio group. Adding an option
     * means clearing its flag and restyling its view in all seven methods.
     */
    public boolean
            isSingle,
            isInRelationship,
            isDivorced,
            isMarried,
            isSeparated,
            isWidowed,
            isPartnered;

    /**
     * Gender choice, kept one-of-three in the same way by selectFemale, selectMale and
     * selectOther.
     */
    public boolean isMale, isFemale, isOther;
    /**
     * Passed to WindowHelper.applyWindowFlags for the info dialog's window.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Geo id of the chosen city. It stays 0 until onActivityResult receives one, and it is then
     * persisted under CREATE_PROFILE_GEOID.
     */
    public long selectedGeoId = 0;
    /**
     * Replaced by a new Dialog on each showInfoDialog call.
     */
    public Dialog infoDialog;


    /**
     * Obtained in onCreate. The select methods and onActivityResult write the user's answers
     * through it, so they rely on onCreate having run.
     */
    public SharedPrefUtil userPrefs;
    public String savedPlaceName;
    public String savedCityName;


    /**
     * Saves code 7 under CREATE_PROFILE_MARITAL_STATUS. The marital codes across the seven methods
     * are single 1, in relationship 2, divorced 3, married 4, separated 5, widowed 6 and partnered
     * 7, so changing a number changes what is stored for that answer. Any marital choice puts the
     * bar at step 5 of 6.
     */
    public final void selectPartnered() {
        isSingle = false;
        isInRelationship = false;
        isDivorced = false;
        isMarried = false;
        isSeparated = false;
        isWidowed = false;
        isPartnered = true;

        userPrefs.saveStep(7, "CREATE_PROFILE_MARITAL_STATUS");

        // The selected view gets the primary text color and the white stroke background, and the
        // other six get the card color and the grey stroke. Each view is set explicitly, so the
        // order of these calls does not matter.
        HtmlBuilder.setTextColorRes(this, R.color.colorTextPrimarySecond, binding.partneredView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.singleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.inRelationshipView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.divorcedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.marriedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.separatedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.widowedView);

        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_white_size5, binding.partneredView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.singleView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5,binding.inRelationshipView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.divorcedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.marriedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.separatedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.widowedView);
        binding.progressBar.setProgress(5);
        binding.progressText.setText("5/6");
        updateNextButton(1);
    }

    /**
     * Stores code 2 for this status. The restyling and the step-5 progress follow the same pattern
     * as selectPartnered.
     */
    public final void selectInRelationship() {
        isSingle = false;
        isInRelationship = true;
        isDivorced = false;
        isMarried = false;
        isSeparated = false;
        isWidowed = false;
        isPartnered = false;

        userPrefs.saveStep(2, "CREATE_PROFILE_MARITAL_STATUS");

        HtmlBuilder.setTextColorRes(this,R.color.colorTextPrimarySecond, binding.inRelationshipView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.singleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.divorcedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.marriedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.separatedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.widowedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.partneredView);

        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5, binding.inRelationshipView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.singleView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.divorcedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.marriedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.separatedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.widowedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.partneredView);

        binding.progressBar.setProgress(5);
        binding.progressText.setText("5/6");
        updateNextButton(1);
    }

    /**
     * Stores code 5 for this status. It restyles so that only separatedView is highlighted, then
     * sets the progress to 5 of 6.
     */
    public final void selectSeparated() {
        isSingle = false;
        isInRelationship = false;
        isDivorced = false;
        isMarried = false;
        isSeparated = true;
        isWidowed = false;
        isPartnered = false;

        userPrefs.saveStep(5, "CREATE_PROFILE_MARITAL_STATUS");

        HtmlBuilder.setTextColorRes(this, R.color.colorTextPrimarySecond, binding.separatedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.singleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.inRelationshipView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.divorcedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.marriedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.widowedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.partneredView);

        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_white_size5, binding.separatedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.singleView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.inRelationshipView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.divorcedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5,binding.marriedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.widowedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.partneredView);
        binding.progressBar.setProgress(5);
        binding.progressText.setText("5/6");
        updateNextButton(1);
    }

    /**
     * Stores code 6 for this status. It restyles so that only widowedView is highlighted, then
     * sets the progress to 5 of 6.
     */
    public final void selectWidowed() {
        isSingle = false;
        isInRelationship = false;
        isDivorced = false;
        isMarried = false;
        isSeparated = false;
        isWidowed = true;
        isPartnered = false;

        userPrefs.saveStep(6, "CREATE_PROFILE_MARITAL_STATUS");

        HtmlBuilder.setTextColorRes(this,R.color.colorTextPrimarySecond,binding.widowedView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond, binding.singleView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond, binding.inRelationshipView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond,binding.divorcedView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond, binding.marriedView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond, binding.separatedView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond,binding.partneredView);

        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5, binding.widowedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.singleView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.inRelationshipView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.divorcedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5,binding.marriedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.separatedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.partneredView);
        binding.progressBar.setProgress(5);
        binding.progressText.setText("5/6");
        updateNextButton(1);
    }

    /**
     * Stores code 3 for this status. It restyles so that only divorcedView is highlighted, then
     * sets the progress to 5 of 6.
     */
    public final void selectDivorced() {
        isSingle = false;
        isInRelationship = false;
        isDivorced = true;
        isMarried = false;
        isSeparated = false;
        isWidowed = false;
        isPartnered = false;

        userPrefs.saveStep(3, "CREATE_PROFILE_MARITAL_STATUS");

        HtmlBuilder.setTextColorRes(this, R.color.colorTextPrimarySecond, binding.divorcedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.singleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.inRelationshipView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.marriedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.separatedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.widowedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.partneredView);

        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5, binding.divorcedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.singleView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.inRelationshipView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.marriedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.separatedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.widowedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.partneredView);
        binding.progressBar.setProgress(5);
        binding.progressText.setText("5/6");
        updateNextButton(1);
    }

    /**
     * Stores code 1 for this status. It restyles so that only singleView is highlighted, then sets
     * the progress to 5 of 6.
     */
    public final void selectSingle() {
        isSingle = true;
        isInRelationship = false;
        isDivorced = false;
        isMarried = false;
        isSeparated = false;
        isWidowed = false;
        isPartnered = false;

        userPrefs.saveStep(1, "CREATE_PROFILE_MARITAL_STATUS");
        HtmlBuilder.setTextColorRes(this,R.color.colorTextPrimarySecond,binding.singleView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond, binding.inRelationshipView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond, binding.divorcedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.marriedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.separatedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.widowedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.partneredView);


        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5,binding.singleView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5,binding.inRelationshipView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5,binding.divorcedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5,binding.marriedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.separatedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.widowedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.partneredView);

        binding.progressBar.setProgress(5);
        binding.progressText.setText("5/6");
        updateNextButton(1);
    }

    /**
     * Stores code 4 for this status. It restyles so that only marriedView is highlighted, then
     * sets the progress to 5 of 6.
     */
    public final void selectMarried() {
        isSingle = false;
        isInRelationship = false;
        isDivorced = false;
        isMarried = true;
        isSeparated = false;
        isWidowed = false;
        isPartnered = false;

        userPrefs.saveStep(4, "CREATE_PROFILE_MARITAL_STATUS");

        HtmlBuilder.setTextColorRes(this, R.color.colorTextPrimarySecond, binding.marriedView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond, binding.singleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.inRelationshipView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.divorcedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.separatedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.widowedView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond, binding.partneredView);

        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5, binding.marriedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5,binding.singleView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.inRelationshipView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.divorcedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.separatedView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.widowedView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5, binding.partneredView);

        binding.progressBar.setProgress(5);
        binding.progressText.setText("5/6");
        updateNextButton(1);
    }

    /**
     * Saves code 2 under CREATE_PROFILE_GENDER; across the three gender methods, female is 1, male
     * 2 and other 3. A gender choice sets the bar to step 2 of 6, highlights the chosen view and
     * greys the other two.
     */
    public final void selectMale() {
        isMale = true;
        isFemale = false;
        isOther = false;

        userPrefs.saveStep(2, "CREATE_PROFILE_GENDER");

        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.femaleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextPrimarySecond, binding.maleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.otherView);

        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5,binding.femaleView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5,binding.maleView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5,binding.otherView);

        binding.progressBar.setProgress(2);
        binding.progressText.setText("2/6");
        updateNextButton(1);
    }

    /**
     * Stores code 1 for female, with the same restyling and step-2 progress as selectMale.
     */
    public final void selectFemale() {
        isFemale = true;
        isMale = false;
        isOther = false;

        userPrefs.saveStep(1, "CREATE_PROFILE_GENDER");

        HtmlBuilder.setTextColorRes(this, R.color.colorTextPrimarySecond,binding.femaleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.maleView);
        HtmlBuilder.setTextColorRes(this,R.color.colorTextCardSecond,binding.otherView);

        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5,binding.femaleView);
        HtmlBuilder.setBackgroundRes(this, R.drawable.bg_rounded_stroke_greay_size5,binding.maleView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5,binding.otherView);
        binding.progressBar.setProgress(2);
        binding.progressText.setText("2/6");
        updateNextButton(1);
    }

    /**
     * Stores code 3 for other, with the same restyling and step-2 progress as selectMale.
     */
    public final void selectOther() {
        isFemale = false;
        isMale = false;
        isOther = true;

        userPrefs.saveStep(3, "CREATE_PROFILE_GENDER");

        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.femaleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextCardSecond,binding.maleView);
        HtmlBuilder.setTextColorRes(this, R.color.colorTextPrimarySecond, binding.otherView);

        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5,binding.femaleView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_greay_size5, binding.maleView);
        HtmlBuilder.setBackgroundRes(this,R.drawable.bg_rounded_stroke_white_size5, binding.otherView);
        binding.progressBar.setProgress(2);
        binding.progressText.setText("2/6");
        updateNextButton(1);
    }



    /**
     * Handles only request code 101 with RESULT_OK, non-null data and a selected_city extra. Any
     * other result leaves both the screen and the stored profile untouched.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("selected_city")) {
                String city = data.getStringExtra("selected_city");
                binding.selectedCityView.setText(city);

                // Without a geo id extra, selectedGeoId keeps its previous value, which is 0 on a
                // first pick. getIntExtra also falls back to 0 when the stored value isn't an int.
                if (data.hasExtra("selected_city_geo_id")) {
                    selectedGeoId = data.getIntExtra("selected_city_geo_id", 0);
                }


                // Picking a city completes the form, so the bar shows 6 of 6.
                binding.progressBar.setProgress(6);
                binding.progressText.setText("6/6");
                updateNextButton(1);
                // The city is written through userPrefs, but the geo id is written straight to the
                // def_spr preferences file in private mode (0). apply() updates memory at once and
                // writes to disk asynchronously.
                userPrefs.saveString("CREATE_PROFILE_PLACE", city);
                SharedPreferences.Editor editor = userPrefs.context.getSharedPreferences("def_spr", 0).edit();
                editor.putLong("CREATE_PROFILE_GEOID", selectedGeoId);
                editor.apply();
            }
        }
    }



    public int currentStep;
    public int lastStep;



    /**
     * Checks the step layouts from first to last and acts on the first one that is visible. Each
     * branch hides that layout, shows the one before it and sets the progress to that earlier
     * step; for example, with detailsLayout visible, back shows rootLayout and 3/6. When none is
     * visible the press does nothing, because the default back handling is never called.
     */
    @Override
    public final void onBackPressed() {
        if (binding.timeSlotLayout.getVisibility() == View.VISIBLE) {
            // From the first step, back leaves the form: it opens TutorialActivity as a new task
            // and finishes this activity.
            Intent intent = new Intent(activity, TutorialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (binding.infoOverlay.getVisibility() == View.VISIBLE) {
            // Back to the time slot step
            binding.infoOverlay.setVisibility(View.GONE);
            binding.timeSlotLayout.setVisibility(View.VISIBLE);

            binding.progressBar.setProgress(1);
            binding.progressText.setText("1/6");
            // Returning to step 1 also hides priceSummary.
            binding.priceSummary.setVisibility(View.GONE);
            updateNextButton(1);
        }
        else if (binding.rootLayout.getVisibility() == View.VISIBLE) {
            binding.infoOverlay.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            binding.progressBar.setProgress(2);
            binding.progressText.setText("2/6");
            updateNextButton(1);
        } else if (binding.detailsLayout.getVisibility() == View.VISIBLE) {

            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.detailsLayout.setVisibility(View.GONE);

            binding.progressBar.setProgress(3);
            binding.progressText.setText("3/6");
            updateNextButton(1);
        } else if (binding.timelineDetailLayout.getVisibility() == View.VISIBLE) {

            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.timelineDetailLayout.setVisibility(View.GONE);

            binding.progressBar.setProgress(4);
            binding.progressText.setText("4/6");
            updateNextButton(1);

        } else if (binding.animatedLayout.getVisibility() == View.VISIBLE) {

            binding.timelineDetailLayout.setVisibility(View.VISIBLE);
            binding.animatedLayout.setVisibility(View.GONE);

            binding.progressBar.setProgress(5);
            binding.progressText.setText("5/6");
            updateNextButton(1);
        }

    }



    /**
     * Setup order matters: binding is assigned first and userPrefs next, and both must be in place
     * before any listener can fire a select method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view access in this class goes through this field, so it is assigned before
        // anything else.
        binding = (UserDataBinding) d_2.c(this, R.layout.activity_user_data);
        // Bind this activity as the layout variable and request a rebind
        UserDataBindingImpl bindingImpl = (UserDataBindingImpl) binding;
        bindingImpl.activity = this;
        // The dirty-flag update is synchronized on bindingImpl itself, so it cannot interleave
        // with other code that locks the same object.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.i();


        activity = this;
        boolean enabled = AppState.enabled;
          userPrefs = SharedPrefUtil.getInstance(this);
         binding.submitButton.addTextChangedListener(new Z0_2(this, 7));


        // ================= DATE PICKER =================
        binding.priceDescription.setMaxDate(System.currentTimeMillis());

         final Calendar today = Calendar.getInstance();
         today.setTimeInMillis(System.currentTimeMillis());


         // Takes the initial year, month and day before the listener. setMaxDate above caps
         // selection at the current time.
         binding.priceDescription.init(
                 1990,
                1,
                -2,
                new DateChangeListener(this, 1)
         );



        binding.price1View.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

        // Shows a previously saved city name on submitButton; when none is saved, the button keeps
        // its layout text. The lookup runs twice, once for the check and once for the value.
        if (SharedPrefUtil.getInstance(activity).getSavedCityName(activity) != null) {
            binding.submitButton.setText(SharedPrefUtil.getInstance(activity).getSavedCityName(activity));
        }

    }

    /**
     * flag1 picks the title and body strings: 1 to 4 each have their own pair, and any other
     * value, including 0 or a negative one, gets the fallback pair. The dialog fills the screen
     * and is neither cancelable nor dismissed by outside taps, which leaves the done button's
     * listener as its way out.
     */
    public final void showInfoDialog(int flag1) {

        infoDialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (infoDialog.getWindow() != null) {
            WindowHelper.applyWindowFlags(DEFAULT_FLAG, infoDialog.getWindow());
        }

        infoDialog.setContentView(R.layout.dialog_info_about_screen);
        infoDialog.setCancelable(false);
        infoDialog.setCanceledOnTouchOutside(false);

        // MATCH_PARENT in both directions makes the dialog full screen.
        infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        infoDialog.getWindow().setGravity(Gravity.CENTER);


        TextView tvTitle = infoDialog.findViewById(R.id.title);
        TextView tvInfo = infoDialog.findViewById(R.id.info);
        TextView tvDone = infoDialog.findViewById(R.id.done);

        if (flag1 == 1) {
            // These numbers are string resource ids, resolved through getString.
            tvTitle.setText(activity.getString(2131954082));
            tvInfo.setText(activity.getString(2131954083));


        } else if (flag1 == 2) {
            tvTitle.setText(activity.getString(2131954077));
            tvInfo.setText(activity.getString(2131954078));


        } else if (flag1 == 3) {

            tvTitle.setText(activity.getString(2131954066));
            tvInfo.setText(activity.getString(2131953946));


        } else if (flag1 == 4) {

            tvTitle.setText(activity.getString(2131954079));
            tvInfo.setText(activity.getString(2131952694));

        } else {

            tvTitle.setText(activity.getString(2131954080));
            tvInfo.setText(activity.getString(2131953002));
        }

        tvDone.setOnClickListener(new ClickListener(this, 22));
        // Showing is skipped while the activity is finishing, or when this dialog is already on
        // screen.
        if (!isFinishing() && !infoDialog.isShowing()) {
            infoDialog.show();
        }
    }

    // 0 dims and disables the next button, any other value enables it
    public final void updateNextButton(int state) {
        // Every call in this class passes 1, so the button is re-enabled after each selection,
        // back step and city pick; the 0.4 alpha branch gives the disabled look.
        if (state == 0) {
            binding.nextButton.setAlpha(0.4F);
            binding.nextButton.setEnabled(false);
        } else {
            binding.nextButton.setAlpha(1.0F);
            binding.nextButton.setEnabled(true);
        }
    }
}
