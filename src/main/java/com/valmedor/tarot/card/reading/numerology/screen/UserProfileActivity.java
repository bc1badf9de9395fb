/*
 * Shows a user's profile form (name, email, mobile with country code, birth date and time, gender,
 * marital status and birth place) and fills it from SharedPrefUtil. onCreate binds the layout,
 * reads navigation extras through getIntentData, pre-fills the form and, when online, asks the API
 * for the profile, passing two ProfileActionListener instances (codes 0 and 1) to ApiCallHelper.
 * loadSavedProfile copies stored values into the form, locks the spinners and sets the static
 * profileLoading flag, while showProfile unlocks the fields and clears that flag. validateInputs
 * checks the form in a fixed order and stops at the first failure, and onBackPressed uses the
 * screenType extra to choose where the user returns.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.hbb20.j_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.AskJenniferActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.SelectCityActivity;
import com.valmedor.tarot.card.reading.numerology.models.BaseResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.GetUserRVModel;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import java.util.ArrayList;

import adapter.SpinnerAdapter2;
import F6.n_2;
import S3.a_2;
import com.valmedor.util.b_2;
import t1.d_2;
import watcher.FieldTextWatcher;
import databinding.UserProfileBinding;
import databinding.UserProfileBindingImpl;

import retrofit2.Call;

public class UserProfileActivity extends ParentAdActivity implements View.OnClickListener {

    /**
     * Read from the IS_BOGO extra and sent back unchanged when back navigation returns to the
     * AIAgent activity.
     */
    public boolean isBogo;
    public final String logTag = "UserProfileActivity";
    public UserProfileActivity activity;
    public UserProfileBinding binding;
    public int day, month, year, hour, minute;
    public RelativeLayout loadingLayout;
    public RelativeLayout noInternetLayout;
    /**
     * Holds the view with id profileActionBtn, not binding.submitButton, which is the text field
     * for the mobile number.
     */
    public Button submitButton;
    /**
     * Taken from the ENUMVALUE extra; 0 when the extra is absent, which leaves back navigation to
     * the default behaviour.
     */
    public int screenType;
    /**
     * Geo id of the chosen birth place, set by the city picker result or read from stored
     * preferences; 0 means none was received.
     */
    public int placeGeoId = 0;
    /**
     * Raw lists taken as parcelable extras and passed back as the same extras when returning to
     * the AIAgent activity; null if the intent did not carry them.
     */
    public ArrayList planList, dataSend;
    public int chatOfferType;
    public SharedPrefUtil userPreferences;
    /**
     * Static, so it is shared by every instance; loadSavedProfile sets it to true and showProfile
     * sets it back to false.
     */
    public static boolean profileLoading = false;
    /**
     * Positions picked in the gender and marital spinners; validateInputs treats 0, the first
     * entry of each list, as no choice made.
     */
    public int genderIndex = 0, maritalIndex = 0;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when onClick opens SelectCityActivity, so only that
        // picker's result is handled here.
        if (requestCode == 100) { // Check for city selection request
            if (resultCode == RESULT_OK) {
                // The city name and its geo id are read independently, so a result holding only
                // one of them still updates that part.
                if (data != null && data.hasExtra("selected_city")) {
                    String selectedCityName = data.getStringExtra("selected_city");
                    binding.geoId.setText(selectedCityName);
                    // Clears any error that validateInputs set on the place field now that it
                    // holds a value.
                    binding.geoId.setError(null);
                }
                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    placeGeoId = data.getIntExtra("selected_city_geo_id", 0);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Each screenType sends the user to a fixed screen and closes this one; any other value,
        // including the default 0, uses normal back handling.
        if (screenType == 13) {
            // CLEAR_TOP together with NEW_TASK reuses an existing instance of that activity, and
            // the chat extras go back so it can restore its plan and offer state.
            startActivity(new Intent(activity, AskJenniferActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("CHAT_OFFER_TYPE", chatOfferType)
                    .putExtra("IS_BOGO", isBogo)
                    .putParcelableArrayListExtra("planList", planList)
                    .putParcelableArrayListExtra("dataSend", dataSend));
            finish();
        } else if (screenType == 1) {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        } else if (screenType == 11) {
            // go_sub is always 0 on this route.
            startActivity(new Intent(activity, PersonalizedPredActivity.class).putExtra("go_sub", 0));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.closeIV) {
            onBackPressed();
        } else if (view.getId() == R.id.klLat) {
            // Hides the keyboard first so it does not stay on screen above the picker.
            AppUtils.hideKeyboard(this);
            Intent intent = new Intent(activity, SelectCityActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent, 100); // Request code for city selection
            overridePendingTransition(2130772023, 2130772026);
        } else if (view.getId() == R.id.profileActionBtn) {
            // Retry path for the no-internet layout: online it hides that layout and fetches
            // again, offline it keeps the layout shown.
            if (AppUtils.isNetworkAvailable(activity)) {
                noInternetLayout.setVisibility(View.GONE);
                loadUserProfile();
            } else {
                AppUtils.showSnackbar(activity.findViewById(android.R.id.content), getString(2131952841));
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
        else if (view.getId() == R.id.backIcon) {
            onBackPressed();
        } else if (view.getId() == 2131363062) {
            binding.birthMinute.setError(null);
            binding.birthMinute.setBackgroundResource(2131230914);
            binding.self.setError(null);
            binding.self.setBackgroundResource(2131230914);
            binding.geoId.setError(null);
            binding.geoId.setBackgroundResource(2131230914);
            binding.scrollHint.setError(null);
            binding.scrollHint.clearFocus();
            binding.scrollHint.setBackgroundResource(2131230914);
            binding.submitButton.setError(null);
            binding.submitButton.clearFocus();
            binding.backIcon.setBackgroundResource(2131230914);
            binding.priceSummary.setError(null);
            binding.priceSummary.clearFocus();
            binding.priceSummary.setBackgroundResource(2131230914);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is needed because later lines set fields that exist only on the Impl class.
        binding = (UserProfileBinding) d_2.c(this, 2131558502);
        // Bind this activity as the layout variable and request a rebind
        UserProfileBindingImpl bindingImpl = (UserProfileBindingImpl) binding;
        bindingImpl.activity = this;
        // The dirty flag is changed while holding the binding's own lock, before the change is
        // announced and the bindings are run.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.i();
        // Must be set before the text watchers, the preference reads and loadUserProfile, all of
        // which take activity as their context.
        activity = this;
        userPreferences = SharedPrefUtil.getInstance(this);
        loadingLayout = findViewById(R.id.klL);
        noInternetLayout = findViewById(R.id.noInternetLayout);
        submitButton = findViewById(R.id.profileActionBtn);
        binding.firstUnderlinedText.setText(Html.fromHtml("<u>" + getString(2131952211) + "</u>"));
        binding.secondUnderlinedText.setText(Html.fromHtml("<u>" + getString(2131952296) + "</u>"));
        binding.backButtonLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        binding.geoId.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);

        getIntentData();

        binding.priceSummary.addTextChangedListener(new j_2(activity, binding.priceSummary, 14));

        binding.scrollHint.addTextChangedListener(new j_2(activity, binding.scrollHint, 14));
        // The mobile field gets a different watcher that also receives backIcon, the view that
        // shows that field's error state.
        binding.submitButton.addTextChangedListener(new FieldTextWatcher(this, binding.submitButton, binding.backIcon, 1));
        binding.geoId.addTextChangedListener(new j_2(activity, binding.geoId, 15));
        binding.birthMinute.addTextChangedListener(new j_2(activity, binding.birthMinute, 15));
        binding.self.addTextChangedListener(new j_2(activity, binding.self, 15));

        // Fills the header name and the name field from the stored name; an empty or missing name
        // leaves both blank.
        if (userPreferences.getUserName(activity) != null && !userPreferences.getUserName(activity).equalsIgnoreCase("")) {
            String fullName = userPreferences.getUserName(activity);
            // Capitalises only the first letter: "ravi kumar" becomes "R" + "avi kumar" = "Ravi
            // kumar"; the check above guarantees at least one character.
            String fName = fullName.toUpperCase().charAt(0) + fullName.substring(1, fullName.length());
            binding.userNameText.setText(fName);
            // Sets up a letter avatar from the name's first character, while the image view itself
            // gets a fixed drawable.
            a_2 avatarBuilder = b_2.a();
            avatarBuilder.h = -1;
            avatarBuilder.k = true;
            avatarBuilder.j = true;
            avatarBuilder.c = 1;
            String firstLetter = String.valueOf(binding.userNameText.getText().charAt(0));
            avatarBuilder.a(getResources().getColor(2131100658), firstLetter);
            binding.profileImage.setImageDrawable(activity.getDrawable(2131231943));
            binding.priceSummary.setText(fName);
        }
        // Offline the profile is not fetched; the user can retry later through profileActionBtn.
        if (AppUtils.isNetworkAvailable(activity)) {
            loadUserProfile();
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            AppUtils.showSnackbar(activity.findViewById(android.R.id.content), getString(2131952841));
        }

        // Presets the country picker and the code label from the stored country name code.
        if (userPreferences.getCountryNameCode(activity) != null) {
            binding.priceDescription.setCountryForNameCode(userPreferences.getCountryNameCode(activity));
            binding.longitude.setText(userPreferences.getCountryCode(activity));
        }


        binding.priceDescription.setOnCountryChangeListener(new ProfileActionListener(this, 4));

        // Logged-in users get a read-only view with rootLayout hidden and backButtonLayout shown,
        // while guests get the editable form.
        if (userPreferences.isLoggedIn(activity)) {
            binding.rootLayout.setVisibility(View.GONE);
            binding.backButtonLayout.setVisibility(View.VISIBLE);
            if (userPreferences.getUserEmail(activity) != null && !userPreferences.getUserEmail(activity).equalsIgnoreCase("")) {
                binding.radio12Months.setText(userPreferences.getUserEmail(activity));
                binding.scrollHint.setVisibility(View.VISIBLE);
                binding.scrollHint.setEnabled(false);
                if (userPreferences.getMobileCountry(activity) != null) {
                    binding.priceDescription.setCountryForNameCode(userPreferences.getCountryNameCode(activity));
                    binding.longitude.setText(userPreferences.getCountryCode(activity));
                }
                binding.dataSendLayout.setVisibility(View.VISIBLE);
            } else {
                // With no stored email the account line shows the code and mobile joined by a
                // dash, e.g. "44" and "7000000000" give "44-7000000000".
                String name = userPreferences.getCountryCode(activity) + "-" + userPreferences.getUserMobile(activity);
                binding.radio12Months.setText(name);
            }
            if (userPreferences.getUserMobile(activity) != null && !userPreferences.getUserMobile(activity).equalsIgnoreCase("")) {
                binding.dataSendLayout.setVisibility(View.VISIBLE);
                binding.dataSendLayout.setEnabled(false);
                binding.submitButton.setText(userPreferences.getUserMobile(activity));
                if (userPreferences.getMobileCountry(activity) != null) {
                    binding.priceDescription.setCountryForNameCode(userPreferences.getCountryNameCode(activity));
                    // From here on the code label is shown with a leading "+", unlike the preset
                    // above.
                    binding.longitude.setText("+" + userPreferences.getCountryCode(activity));
                }
            }
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.backButtonLayout.setVisibility(View.GONE);
            if (userPreferences.getUserEmail(activity) != null && !userPreferences.getUserEmail(activity).equalsIgnoreCase("")) {
                binding.radio12Months.setText(userPreferences.getUserEmail(activity));
                binding.scrollHint.setVisibility(View.VISIBLE);
                binding.scrollHint.setEnabled(false);
                binding.scrollHint.setText(userPreferences.getUserEmail(activity));
                binding.dataSendLayout.setVisibility(View.VISIBLE);
                if (userPreferences.getMobileCountry(activity) != null) {
                    binding.priceDescription.setCountryForNameCode(userPreferences.getCountryNameCode(activity));
                    binding.longitude.setText("+" + userPreferences.getCountryCode(activity));
                }
            } else {
                binding.submitButton.setText(userPreferences.getUserMobile(activity));
                if (userPreferences.getMobileCountry(activity) != null) {
                    binding.priceDescription.setCountryForNameCode(userPreferences.getCountryNameCode(activity));
                    binding.longitude.setText("+" + userPreferences.getCountryCode(activity));
                }
            }
            // For guests every input row is shown and the spinners are unlocked.
            binding.scrollHint.setVisibility(View.VISIBLE);
            binding.priceSummary.setVisibility(View.VISIBLE);
            binding.dataSendLayout.setVisibility(View.VISIBLE);
            binding.birthMinute.setVisibility(View.VISIBLE);
            binding.self.setVisibility(View.VISIBLE);
            binding.genderSpinner.setEnabled(true);
            binding.maritalSpinner.setEnabled(true);
            binding.genderSpinner.setClickable(true);
            binding.maritalSpinner.setClickable(true);
            // The place field is disabled here, but showProfile enables it again when online, so
            // it stays locked only when there is no network.
            binding.geoId.setEnabled(false);
            binding.geoId.setClickable(false);
            showProfile();
        }
    }

    /**
     * Each extra is optional and read separately; a missing one leaves its field at the default
     * (0, false or null).
     */
    private void getIntentData() {
        Intent intent = getIntent();
        AppUtils.printLog(logTag, "getIntentData");
        try {
            if (getIntent() != null && getIntent().hasExtra("ENUMVALUE")) {
                screenType = getIntent().getIntExtra("ENUMVALUE", 0);
                Log.e(logTag, "screenNo  >" + screenType);
            }
            if (intent != null && intent.hasExtra("planList")) {
                planList = intent.getParcelableArrayListExtra("planList");
                Log.e(logTag, "Astrologer chargeArrayList size > " + planList.size());
            }
            if (intent != null && intent.hasExtra("CHAT_OFFER_TYPE")) {
                chatOfferType = intent.getIntExtra("CHAT_OFFER_TYPE", 0);
                Log.e(logTag, "chatOfferTypeVal > " + (chatOfferType));
            }
            if (intent != null && intent.hasExtra("IS_BOGO")) {
                isBogo = intent.getBooleanExtra("IS_BOGO", false);
                Log.e(logTag, "isBOGO from intent > " + isBogo);
            }
            if (intent != null && intent.hasExtra("dataSend")) {
                dataSend = intent.getParcelableArrayListExtra("dataSend");
                Log.e(logTag, "Astrologer commonDataSendModelArrayList size > " + dataSend.size());
            }


        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.printLog("" + logTag, "getIntent Exception " + e);
        }

    }

    /**
     * Shows the loading layout, then enqueues the profile request with two ProfileActionListener
     * callbacks, codes 0 and 1, in that order.
     */
    public final void loadUserProfile() {
        loadingLayout.setVisibility(View.VISIBLE);
        Call<BaseResponse<GetUserRVModel>> call = ApiClient.getApiService(activity).getUserProfile();
        // When the service returns no call nothing is enqueued and the loading layout stays
        // visible.
        if (call != null) {
            ApiCallHelper.getInstance().enqueueCall(activity, call,
                    new ProfileActionListener(this, 0),
                    new ProfileActionListener(this, 1));
        }
    }

    /**
     * Unlocks the form for editing; offline it only shows a snackbar and leaves every field as it
     * was.
     */
    public final void showProfile() {
        if (AppUtils.isNetworkAvailable(activity)) {
            noInternetLayout.setVisibility(View.GONE);

            // A stored email is shown and locked; with none the email field is editable.
            if (userPreferences.getUserEmail(activity) != null && !userPreferences.getUserEmail(activity).equalsIgnoreCase("")) {
                binding.scrollHint.setText(userPreferences.getUserEmail(activity));
                binding.scrollHint.setEnabled(false);
            } else {
                binding.scrollHint.setEnabled(true);
            }

            // A stored mobile locks the number field (disabled, TYPE_NULL input, not focusable)
            // and the country picker; a blank or whitespace-only value leaves both editable.
            if (userPreferences.getUserMobile(activity) != null && !userPreferences.getUserMobile(activity).trim().equalsIgnoreCase("")) {
                binding.submitButton.setText(userPreferences.getUserMobile(activity));
                binding.longitude.setText("+" + userPreferences.getCountryCode(activity));
                binding.priceDescription.setCountryForNameCode(userPreferences.getCountryNameCode(activity));
                binding.submitButton.setEnabled(false);
                binding.submitButton.setInputType(InputType.TYPE_NULL);
                binding.submitButton.setFocusable(false);
                binding.priceDescription.setCcpClickable(false);
            } else {
                binding.submitButton.setEnabled(true);
                binding.priceDescription.setCcpClickable(true);
            }
            binding.priceSummary.setEnabled(true);
            binding.birthMinute.setEnabled(true);
            binding.self.setEnabled(true);
            binding.genderSpinner.setEnabled(true);
            binding.maritalSpinner.setEnabled(true);
            binding.genderSpinner.setClickable(true);
            binding.maritalSpinner.setClickable(true);
            binding.geoId.setEnabled(true);
            binding.geoId.setClickable(true);
            // Ends the saved-profile state that loadSavedProfile started.
            profileLoading = false;
            binding.profileActionLayout.setVisibility(View.INVISIBLE);

            binding.geoId.setTextColor(activity.getResources().getColor(2131099684));
            binding.birthMinute.setTextColor(activity.getResources().getColor(2131099684));
            binding.self.setTextColor(activity.getResources().getColor(2131099684));
            binding.priceSummary.setTextColor(activity.getResources().getColor(2131099684));
            // Spinner positions come from the stored gender and the KEY_USER_MARITAL value in the
            // "tarot_login" preferences, which defaults to 0, the first entry.
            setupSpinners(userPreferences.getUserGender(activity), activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getInt("KEY_USER_MARITAL", 0));

            if (userPreferences.isLoggedIn(activity)) {
                binding.loggedInButtonLayout.setVisibility(View.VISIBLE);
            } else {
                // Guests get their own button row, and the profile action and back rows are
                // removed from the layout.
                binding.guestButtonLayout.setVisibility(View.VISIBLE);
                binding.profileActionLayout.setVisibility(View.GONE);
                binding.backButtonLayout.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);

            }
        } else {
            AppUtils.showSnackbar(activity.findViewById(android.R.id.content), getString(2131952841));
        }

    }


    /**
     * Checks run in a fixed order and the first failure shows its message, marks the field and
     * returns false, so only one error is reported at a time.
     */
    public final boolean validateInputs() {

        // Emptiness is checked on the raw text, so "  " gets past this check but fails the next
        // one, where its trimmed length 0 is at most 1.
        if (TextUtils.isEmpty(binding.priceSummary.getText().toString())) {
            showMessage(this.getString(2131953639));
            edittextValidationError(binding.priceSummary);
            return false;
        }
        // A name needs at least two characters after trimming: "A" fails, "Al" passes.
        if (binding.priceSummary.getText().toString().trim().length() <= 1) {
            showMessage(this.getString(2131953645));
            edittextValidationError(binding.priceSummary);
            return false;
        }
        if (TextUtils.isEmpty(binding.scrollHint.getText().toString())) {
            edittextValidationError(binding.scrollHint);
            showMessage(this.getString(2131953413));
            return false;
        } else {
            String emailID_ = binding.scrollHint.getText().toString().trim();
            if (!AppUtils.isValidEmail(emailID_)) {
                edittextValidationError(binding.scrollHint);
                showMessage(this.getString(2131953415));
                return false;
            }
        }
        // The birth date needs more than five characters after trimming: "1-1-9" (5) fails,
        // "01-01-1990" (10) passes.
        if (binding.birthMinute.getText().toString().trim().length() <= 5) {
            showMessage(this.getString(2131953632));
            textviewValidationError(binding.birthMinute);
            return false;
        }
        // The birth time only has to be non-empty; its format is not checked here.
        if (binding.self.getText().toString().trim().length() == 0) {
            textviewValidationError(binding.self);
            showMessage(this.getString(2131953636));
            return false;
        }
        if (genderIndex == 0) {
            showMessage(this.getString(2131953633));
            spinnerValidationError(binding.genderSpinner);
            return false;
        }
        if (maritalIndex == 0) {
            spinnerValidationError(binding.maritalSpinner);
            showMessage(this.getString(2131953634));
            return false;
        }
        // The place name must be non-empty after trimming.
        if (binding.geoId.getText().toString().trim().length() <= 0) {
            textviewValidationError(binding.geoId);
            showMessage(this.getString(2131953635));
            return false;
        }
        // The mobile is checked only when its row is visible and the field is not empty, so
        // leaving it blank passes.
        if (binding.dataSendLayout.getVisibility() == View.VISIBLE) {
            if (!binding.submitButton.getText().toString().equalsIgnoreCase("")) {
                // && binds tighter than ||, so this fails when the length is under 7, or when the
                // code is 91 and the number is not a valid Indian mobile, or when FieldValidator
                // flags it as invalid; e.g. "12345" fails on length alone.
                if (binding.submitButton.getText().length() < 7 || binding.priceDescription.getSelectedCountryCodeWithPlus().replace("+", "").equalsIgnoreCase("91") && !FieldValidator.isValidIndianMobile(binding.submitButton.getText().toString()) || FieldValidator.isInvalidMobile(binding.submitButton.getText().toString())) {
                    binding.submitButton.setFocusable(true);
                    binding.submitButton.setFocusableInTouchMode(true);
                    // Marks the error on backIcon, which the reset branch in onClick sets back to
                    // the normal background.
                    binding.backIcon.setBackgroundResource(2131230915);
                    showMessage(this.getString(2131953013));
                    return false;
                }
            }
        }
        String fullName = binding.priceSummary.getText().toString();
        String emailId = binding.scrollHint.getText().toString();
        return true;
    }

    /**
     * Shows the message anchored to contentLayout.
     */
    public final void showMessage(String message) {
        n_2.f(binding.contentLayout, message, -1).g();
    }

    /**
     * Rebuilds both adapters on every call and then applies the given positions; entry 0 of each
     * list is the choice that validateInputs rejects.
     */
    public final void setupSpinners(int genderSelect, int maritalSelect) {
        try {
            // Gender list: four entries, positions 0 to 3.
            ArrayList<String> genderList = new ArrayList<>();
            genderList.add(getString(2131953200));
            genderList.add(this.getString(2131952687));
            genderList.add(this.getString(2131952430));
            genderList.add(this.getString(2131952921));
            SpinnerAdapter2 customAdapter1 = new SpinnerAdapter2(activity, genderList);
            binding.genderSpinner.setAdapter(customAdapter1);
            binding.genderSpinner.setSelection(genderSelect);

            // Marital list: eight entries, positions 0 to 7.
            ArrayList<String> maritalStatusList = new ArrayList<>();
            maritalStatusList.add(getString(2131953201));
            maritalStatusList.add(getString(2131953243));
            maritalStatusList.add(getString(2131952700));
            maritalStatusList.add(getString(2131952281));
            maritalStatusList.add(getString(2131954084));
            maritalStatusList.add(getString(2131952558));
            maritalStatusList.add(getString(2131952212));
            maritalStatusList.add(getString(2131953215));
            SpinnerAdapter2 customAdapter2 = new SpinnerAdapter2(activity, maritalStatusList);
            binding.maritalSpinner.setAdapter(customAdapter2);
            binding.maritalSpinner.setSelection(maritalSelect);

            // Listeners are attached after the initial selection, with code 0 for gender and 1 for
            // marital.
            binding.genderSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));

            binding.maritalSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from stored preferences in read-only mode, with the spinners locked and
     * profileLoading set until showProfile runs.
     */
    public final void loadSavedProfile() {
        binding.savedProfileLayout.setVisibility(View.VISIBLE);
        binding.genderSpinner.setEnabled(false);
        binding.maritalSpinner.setEnabled(false);
        binding.genderSpinner.setClickable(false);
        binding.maritalSpinner.setClickable(false);
        profileLoading = true;

        setupSpinners(userPreferences.getUserGender(activity), activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getInt("KEY_USER_MARITAL", 0));
        // Email, place, geo id and name are copied only when a birth place is stored.
        if (userPreferences.getUserPlace(activity) != null) {
            binding.scrollHint.setText(userPreferences.getUserEmail(activity));
            binding.geoId.setText(userPreferences.getUserPlace(activity));
            binding.geoId.setTextColor(activity.getResources().getColor(2131099684));
            binding.priceSummary.setTextColor(activity.getResources().getColor(2131099684));
            SharedPrefUtil.getInstance(activity);
            // The stored geo id defaults to 0 when the key is absent.
            placeGeoId = activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getInt("KEY_USER_PLACE_GEOID", 0);
            String fullName = userPreferences.getUserName(activity);
            if (fullName != null && !fullName.equalsIgnoreCase("")) {
                String fName = fullName.toUpperCase().charAt(0) + fullName.substring(1, fullName.length());
                binding.userNameText.setText(fName);
                binding.priceSummary.setText(fName);
                a_2 avatarBuilder = b_2.a();
                avatarBuilder.h = -1;
                avatarBuilder.k = true;
                avatarBuilder.j = true;
                avatarBuilder.c = 1;
                String firstLetter = String.valueOf(binding.userNameText.getText().charAt(0));
                avatarBuilder.a(getResources().getColor(2131100658), firstLetter);
                binding.profileImage.setImageDrawable(activity.getDrawable(2131231943));
            }
        }

        String dob = userPreferences.getUserDob(activity);
        String timeLocal = userPreferences.getUserBirthTime(activity);
        Log.e(logTag, "Time save > " + timeLocal);
        // Keeps only the first two parts of the stored time, e.g. "14:30:00" becomes "14:30", so
        // hour is 14 and minute 30; this runs outside the try below, so the value needs at least
        // one colon.
        String time = timeLocal.split(":")[0] + ":" + timeLocal.split(":")[1];
        Log.e(logTag, "Time split > " + time);
        hour = Integer.parseInt(time.split(":")[0]);
        minute = Integer.parseInt(time.split(":")[1]);
        Log.e(logTag, "Time set > " + hour + " : " + minute);

        try {
            // The date is split as day-month-year: "05-08-1992" gives day 5, month 8, year 1992.
            day = Integer.parseInt(dob.split("-")[0]);
            month = Integer.parseInt(dob.split("-")[1]);
            year = Integer.parseInt(dob.split("-")[2]);

            // "00-00-0000" and "00:00" mean the value is unset and appear only as hints, leaving
            // the fields empty for validateInputs.
            if (dob.equalsIgnoreCase("00-00-0000")) {
                binding.birthMinute.setHint("00-00-0000");
            } else {
                binding.birthMinute.setText(dob);
            }
            if (timeLocal.equalsIgnoreCase("00:00")) {
                binding.self.setHint("00:00");
            } else {
                binding.self.setText(timeLocal);
            }
            binding.birthMinute.setTextColor(activity.getResources().getColor(2131099684));
            binding.self.setTextColor(activity.getResources().getColor(2131099684));
            // Hides the loading layout and both button rows before choosing the rows to show for
            // this kind of user.
            loadingLayout.setVisibility(View.GONE);
            binding.loggedInButtonLayout.setVisibility(View.GONE);
            binding.guestButtonLayout.setVisibility(View.GONE);

            // Logged-in users see the profile actions while the spinners stay locked; guests get
            // the spinners unlocked and their own button row.
            if (userPreferences.isLoggedIn(activity))
                binding.profileActionLayout.setVisibility(View.VISIBLE);
            else {
                binding.genderSpinner.setEnabled(true);
                binding.maritalSpinner.setEnabled(true);
                binding.genderSpinner.setClickable(true);
                binding.maritalSpinner.setClickable(true);
                binding.guestButtonLayout.setVisibility(View.VISIBLE);
                binding.profileActionLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
