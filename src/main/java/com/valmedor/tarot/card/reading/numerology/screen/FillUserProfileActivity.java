/*
 * Collects birth date, birth time, birth place, gender and marital status, checks them, and sends
 * them as a UserProfileModel under a bearer token. It stores the returned profile in
 * PreferenceHelper and then chooses the next screen from the AppState flags. The date picker, time
 * picker, spinners and city selector each write into shared fields (day, month, year, hour,
 * minute, gender, maritalStatus, birthCityGeoId). submitProfile reads those fields rather than the
 * text views. The city comes back through onActivityResult with request code 100. A progress
 * overlay is shown while the call runs and is hidden on every response or error path.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.adapter.SpinnerListAdapter;
import com.valmedor.tarot.card.reading.numerology.astrotalk.SelectCityActivity;
import com.valmedor.tarot.card.reading.numerology.databinding.FillUserProfileBinding;
import com.valmedor.tarot.card.reading.numerology.helper.TokenProvider;
import com.valmedor.tarot.card.reading.numerology.mnumerology.DateFormatter;
import com.valmedor.tarot.card.reading.numerology.pojo.CreateMyProfileResultMain;
import com.valmedor.tarot.card.reading.numerology.pojo.UserProfileModel;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHandler;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

public class FillUserProfileActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private Button retryButton;

    private String logTag = "-------FillUserProfile";

    FillUserProfileBinding binding;

    /**
     * month is stored 1-based (onDateSet adds 1, and the prefilled dd-MM-yyyy value is parsed as
     * is), while the picker dialog works 0-based.
     */
    private int day, month, year, hour, minute;
    /**
     * 0 means nothing chosen. Otherwise the value equals the spinner position: gender 1 to 3,
     * marital status 1 to 4.
     */
    private int gender = 0, maritalStatus = 0;
    private long birthDateMillis;
    /**
     * Stays 0 until the city selector returns a geo id.
     */
    private long birthCityGeoId = 0;


    private RelativeLayout progressLayout;
    private RelativeLayout networkLayout;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used in openCitySelector. The int extra is widened into
        // the long field.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("selected_city")) {
                    String selectedCity = data.getStringExtra("selected_city");
                    binding.birthPlaceText.setText(selectedCity);
                    binding.birthPlaceText.setError(null);
                }

                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    birthCityGeoId = data.getIntExtra("selected_city_geo_id", 0);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        handleBackPress(context);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retrying re-runs submitProfile, so the input is validated again before anything is
            // sent.
            case R.id.retry_net:
                if (AppUtils.isNetworkAvailable(context)) {
                    networkLayout.setVisibility(View.GONE);
                    submitProfile();
                } else {
                    networkLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(context, getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
                }

                break;
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (FillUserProfileBinding) DataBindingUtil.setContentView(this, R.layout.activity_fill_user_profile);
        binding.setActivity(this);



        context = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        progressLayout = findViewById(R.id.progress_lay);
        networkLayout = findViewById(R.id.network_lay);
        retryButton = findViewById(R.id.retry_net);

        networkLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);


        // The stored birth date is expected as dd-MM-yyyy, the same format updateDateField writes.
        // Only the date is restored, so birth time must still be picked before validateInput
        // passes.
        if (!PreferenceHelper.getInstance(context).getBirthDate(context).isEmpty()) {
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance(context).getBirthDate(context))) {
                String[] dateArray = PreferenceHelper.getInstance(context).getBirthDate(context).split("-");
                if (dateArray.length > 0) {
                    String dayString = dateArray[0];
                    String monthString = dateArray[1];
                    String yearString = dateArray[2];

                    // For example, "05-03-1990" gives day 5, month 3, year 1990, with month kept
                    // 1-based.
                    day = Integer.parseInt(dayString);
                    month = Integer.parseInt(monthString);
                    year = Integer.parseInt(yearString);
                }
            }
            binding.birthDateText.setText(PreferenceHelper.getInstance(context).getBirthDate(context));
        }

        if (AppState.showProfileHint) {
            binding.profileHintView.setVisibility(View.VISIBLE);
        }

        // Checked after the hint flag, so first-time profile setup hides the hint even when
        // showProfileHint is set.
        if (AppState.profileSetupFirst) {
            binding.profileHintView.setVisibility(View.GONE);
        }


        setupSpinners();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void openMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing selector instance forward instead of
     * stacking a new one. Its result arrives in onActivityResult.
     */
    public void openCitySelector() {
        AppUtils.hideKeyboard(this);
        final Intent intent = new Intent(context, SelectCityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    public void submitProfile() {
        AppUtils.hideKeyboard(this);
        if (validateInput()) {
            if (AppUtils.isNetworkAvailable(context)) {

                // The concerns list is always sent empty from this screen.
                ArrayList<Integer> concernsList = new ArrayList<>();

                String jwToken = "";

                // A logged-in user sends the stored JWT and falls back to a TokenProvider token
                // only when that is null. A logged-out user always gets a TokenProvider token.
                if (preferenceHelper.isLoggedIn(context)) {
                    jwToken = preferenceHelper.getJwtToken(context);
                    if (jwToken == null) {
                        TokenProvider provider = new TokenProvider();
                        jwToken = provider.getToken();
                    }
                } else {
                    TokenProvider provider = new TokenProvider();
                    jwToken = provider.getToken();
                }

                // The overlay is hidden again in onProfileResponse, handleProfileResult or
                // handleApiError.
                progressLayout.setVisibility(View.VISIBLE);
                // Values are joined without zero padding. For example, day 5, month 3, year 1990
                // at 7:04 gives "3-5-1990 7:4:00", in month-day-year order.
                String birthDate = month + "-" + day + "-" + year + " " + hour + ":" + minute + ":00";
                UserProfileModel myProfileModel = new UserProfileModel();
                myProfileModel.setBirthDate(birthDate);
                myProfileModel.setGender(gender);
                myProfileModel.setBirthGeoId(birthCityGeoId);
                // The displayed birth place text is sent as the country id, alongside the numeric
                // geo id.
                myProfileModel.setCountryId(binding.birthPlaceText.getText().toString());
                myProfileModel.setMaritalStatus(maritalStatus);
                myProfileModel.setConcerns(concernsList);

                String finalJwToken = jwToken;
                Call<CreateMyProfileResultMain> postCall = ApiClient.getApiService("Bearer "+finalJwToken).setUserProfile(myProfileModel);
                // On success the parsed body goes to onProfileResponse; on failure an ApiError
                // goes to handleApiError.
                new ApiCallHandler().enqueue(context, getString(R.string.str_processing), postCall, createMyProfileResultMain1 -> onProfileResponse(createMyProfileResultMain1), apiError -> handleApiError(apiError));


            } else {
                // Without a network, the retry overlay is shown, and its button calls
                // submitProfile again.
                networkLayout.setVisibility(View.VISIBLE);
                Toast.makeText(context, getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
            }

        }
    }

    public void openDatePicker() {
        AppUtils.hideKeyboard(this);
        showDatePicker();
    }

    public void openTimePicker() {
        AppUtils.hideKeyboard(this);
        showTimePicker();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one snackbar appears per
     * attempt.
     */
    private boolean validateInput() {
        boolean validData = true;

        if (binding.birthDateText.getText().toString().trim().length() == 0) {
            showSnackbar(getString(R.string.str_please_enter_name));
            validData = false;
        } else if (binding.birthTimeText.getText().toString().trim().length() == 0) {
            showSnackbar(getString(R.string.str_please_choose_tob));
            validData = false;
        } else if (gender == 0) {
            showSnackbar(getString(R.string.str_please_choose_gender));
            validData = false;
        } else if (maritalStatus == 0) {
            showSnackbar(getString(R.string.str_please_choose_marital));
            validData = false;
        } else if (binding.birthPlaceText.getText().toString().trim().length() == 0) {
            showSnackbar(getString(R.string.str_please_choose_pob));
            validData = false;
        }


        return validData;

    }


    private void setupSpinners() {
        try {

            // Clears the profile-edited flag that UserProfileActivity keeps.
            UserProfileActivity.profileEdited = false;

            // Index 0 is a prompt row, so the spinner position can be stored directly as the
            // gender code.
            ArrayList<String> genderList = new ArrayList<>();
            genderList.add(getString(R.string.select_gender));
            genderList.add(getString(R.string.male));
            genderList.add(getString(R.string.female));
            genderList.add(getString(R.string.other));

            SpinnerListAdapter<String> genderAdapter = new SpinnerListAdapter<>(this, genderList);
            binding.genderSpinner.setAdapter(genderAdapter);

            ArrayList<String> maritalList = new ArrayList<>();
            maritalList.add(getString(R.string.select_marital));
            maritalList.add(getString(R.string.single));
            maritalList.add(getString(R.string.married));
            maritalList.add(getString(R.string.divorced));
            maritalList.add(getString(R.string.widow));

            SpinnerListAdapter<String> maritalAdapter = new SpinnerListAdapter<>(this, maritalList);
            binding.maritalStatusSpinner.setAdapter(maritalAdapter);


            binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Both branches store the position itself, with 0 keeping the "not chosen"
                    // meaning that validateInput checks.
                    if (position == 0) {
                        gender = 0;
                    } else {
                        gender = position;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            binding.maritalStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position == 0) {
                        maritalStatus = 0;
                    } else {
                        maritalStatus = position;
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        } catch (Exception e) {
            // Any failure while building the adapters is only printed, leaving the spinners
            // without adapters or listeners.
            e.printStackTrace();
        }


    }

    private void showTimePicker() {
        final Calendar calendar = Calendar.getInstance();

        // Opens at the current time in 24-hour mode. Cancelling leaves hour, minute and the text
        // field unchanged.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                hour = hourOfDay;
                minute = minuteOfHour;


                // The text view is only for display and for validation. submitProfile uses the
                // hour and minute fields.
                setBirthTime(hour, minute);


            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    private void showDatePicker() {

        String currentDateString = binding.birthDateText.getText().toString();

        // Picker values are kept local so a cancelled dialog leaves the stored date untouched
        int pickerDay = day;
        int pickerMonth = month;
        int pickerYear = year;

        // The shown date is parsed as dd-MM-yyyy, and its month is lowered by 1 for the 0-based
        // dialog. For example, "05-03-1990" opens on 5, index 2, 1990. An empty field opens on
        // today.
        if (!TextUtils.isEmpty(currentDateString)) {
            String[] dateArray = currentDateString.split("-");
            if (dateArray.length > 0) {
                String dayString = dateArray[0];
                String monthString = dateArray[1];
                String yearString = dateArray[2];

                pickerDay = Integer.parseInt(dayString);
                pickerMonth = Integer.parseInt(monthString) - 1;
                pickerYear = Integer.parseInt(yearString);
            }
        } else {
            Calendar cal = Calendar.getInstance();
            pickerDay = cal.get(Calendar.DAY_OF_MONTH);
            pickerMonth = cal.get(Calendar.MONTH);
            pickerYear = cal.get(Calendar.YEAR);
        }


        // The earliest selectable date is 1 January 1900.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1900);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year1, month1, dayOfMonth) -> onDateSet(view, year1, month1, dayOfMonth), pickerYear, pickerMonth, pickerDay);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // The latest selectable date is one year after today.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 1);
        maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH));
        maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        // Spinner mode is used instead of the calendar grid.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);

        datePickerDialog.show();
    }

    /**
     * The calendar keeps the current time of day. Only its date is replaced before the millis are
     * stored for updateDateField.
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        birthDateMillis = calendar.getTimeInMillis();

        updateDateField();

        // Month is converted back to 1-based here. For example, a picked index of 2 is stored as 3
        // and sent as "3-...".
        this.day = dayOfMonth;
        this.month = month + 1;
        this.year = year;


    }

    private void handleProfileResult(CreateMyProfileResultMain createMyProfileResultMain) {


        // Hidden first, so every outcome below leaves the overlay closed.
        progressLayout.setVisibility(View.GONE);
        // EC 200 is treated as a handled response. An AEC of 9 is then shown as the message that
        // ApiErrorCode maps it to, or nothing if fromCode returns null.
        if (createMyProfileResultMain.getCreateMyProfileResult().getEC().longValue() == 200) {
            int errorCode = createMyProfileResultMain.getCreateMyProfileResult().getaEC();
            if (createMyProfileResultMain.getCreateMyProfileResult() != null && createMyProfileResultMain.getCreateMyProfileResult().getaEC() == 9) {
                ApiErrorCode ec = ApiErrorCode.fromCode(errorCode);
                if (ec != null) {
                    AppUtils.showSnackbar(findViewById(android.R.id.content), ec.getMessage());
                }
            } else {
                if (createMyProfileResultMain.getCreateMyProfileResult().getrV() != null) {

                    // These flags are what BeforeDpLoginShowActivity checks, so a saved profile
                    // there routes straight to predictions next time.
                    PreferenceHelper.getInstance(context).setLoggedIn(context, true);
                    PreferenceHelper.getInstance(context).setProfileCompleted(context, true);

                    PreferenceHelper.getInstance(context).setName(context, createMyProfileResultMain.getCreateMyProfileResult().getrV().getName());
                    PreferenceHelper.getInstance(context).setBirthDate(context, createMyProfileResultMain.getCreateMyProfileResult().getrV().getBirthDate());
                    PreferenceHelper.getInstance(context).setCountryId(context, createMyProfileResultMain.getCreateMyProfileResult().getrV().getCountryId());
                    PreferenceHelper.getInstance(context).setBirthGeoId(context, createMyProfileResultMain.getCreateMyProfileResult().getrV().getBirthGeoId());
                    PreferenceHelper.getInstance(context).setGender(context, createMyProfileResultMain.getCreateMyProfileResult().getrV().getGender());
                    PreferenceHelper.getInstance(context).setMaritalStatus(context, createMyProfileResultMain.getCreateMyProfileResult().getrV().getMaritalStatus());

                    // First-time setup opens predictions and clears its flag. Without
                    // openUserProfileAfterSave, MainActivity opens and finishAffinity clears the
                    // task. Otherwise that flag is cleared and UserProfileActivity opens.
                    if (AppState.profileSetupFirst) {
                        //open prediction screen

                        AppState.profileSetupFirst = false;
                        startActivity(new Intent(context, PersonalizedPredActivity.class).putExtra("go_sub", 0));
                        finish();


                    } else if (!AppState.openUserProfileAfterSave) {
                        //open home screen
                        startActivity(new Intent(context, MainActivity.class));
                        finishAffinity();


                    } else {


                        AppState.openUserProfileAfterSave = false;
                        startActivity(new Intent(context, UserProfileActivity.class));
                        finish();

                    }

                } else {
                    // A handled response with no profile payload only shows the generic error.
                    AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error));
                }
            }
        } else {
            AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error));
        }
    }

    /**
     * Hiding the overlay lets the user correct input and submit again.
     */
    private void handleApiError(ApiError apiError) {
        progressLayout.setVisibility(View.GONE);
        AppUtils.showSnackbar(findViewById(android.R.id.content),apiError.getMessage());
    }

    /**
     * Validation messages anchor to the binding's root layout, while server messages use
     * android.R.id.content.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * A null body only closes the overlay, with no message to the user.
     */
    private void onProfileResponse(CreateMyProfileResultMain userProfileResponse) {

        if (userProfileResponse != null) {
            handleProfileResult(userProfileResponse);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }


    private void setBirthTime(int hour, int minute) {


        binding.birthTimeText.setText(AppUtils.formatTwoDigits(hour) + ":" + AppUtils.formatTwoDigits(minute));
        binding.birthTimeText.setError(null);

        // Clearing focus keeps the time field from holding focus after the dialog closes.
        binding.birthTimeText.clearFocus();

    }

    /**
     * Writes dd-MM-yyyy, the format that onCreate and showDatePicker split on "-" to read back.
     */
    public void updateDateField() {
        binding.birthDateText.setText(DateFormatter.format(birthDateMillis, "dd-MM-yyyy"));
        binding.birthDateText.setError(null);

    }
}
