/*
 * Lets the user pick a date of birth, reduces it to tarot card numbers and opens
 * BirthCalculatorResultActivity with them. The date is kept as "dd-MM-yyyy" text in dobView: the
 * picker opened from onClick writes it there through BirthDateSetListener, and the calculate
 * button reads it back. onClick adds the day, the month and the two halves of the year.
 * calculateNumerology shrinks that sum, pickCardPair turns it into indexes into cardNames, and
 * openResultScreen sends them on, saves the date for next time and finishes. onCreate must run
 * first, because it loads cardNames and wires the views.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.Calendar;

public class BirthCalculatorActivity extends ParentAdActivity implements View.OnClickListener {

    /**
     * Marks an absent third card: openResultScreen adds the third-card extras only when
     * thirdRandom differs from this value, so card index 0 can never be sent as a third card.
     */
    public static final int NO_VALUE = 0;
    /**
     * Set to this activity in onCreate and used as the Context for intents and preferences.
     */
    public BirthCalculatorActivity activityContext;
    public ImageView backIcon, menuIcon, whatToAskIcon;
    public TextView dobView;
    /**
     * Starting values for the date picker; selectedMonth is zero-based like Calendar.MONTH, so
     * August is 7.
     */
    public int selectedDay, selectedMonth, selectedYear;
    public Button calculateButton;
    // Used to prevent multiple clicks.
    public long lastClickTime = 0;
    public RelativeLayout mainAstroLayout;
    /**
     * Names from R.array.cardnamearrayspecial, indexed in this class by card numbers up to 21, so
     * the array needs at least 22 entries.
     */
    public String[] cardNames;
    /**
     * True when the activity was launched with a true "backstack" extra; back then goes to
     * MainActivity in a new task.
     */
    public boolean fromBackStack;
    public SharedPrefUtil prefUtil;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_what_to_ask:
                // REORDER_TO_FRONT brings an existing description screen forward instead of
                // stacking a second one.
                Intent intent = new Intent(activityContext, BirthTarorDescriptionScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;

            case R.id.tv_dob:
                // Clears any error left on the field before the picker opens.
                dobView.setError(null);
                dobView.clearFocus();
                // Seeds the picker from the shown "dd-MM-yyyy" text, so "15-08-1990" gives day 15,
                // month 7 and year 1990.
                String dateString = dobView.getText().toString();
                if (!TextUtils.isEmpty(dateString)) {
                    String[] dateArray = dateString.split("-");
                    if (dateArray.length > 0) {
                        String day = dateArray[0];
                        String month = dateArray[1];
                        String year = dateArray[2];

                        selectedDay = Integer.parseInt(day);
                        // DatePickerDialog takes zero-based months, so "08" becomes 7.
                        selectedMonth = Integer.parseInt(month) - 1;
                        selectedYear = Integer.parseInt(year);
                    }
                } else {
                    // With no date shown yet, the picker opens on 1 January 2000.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(2000, Calendar.JANUARY, 1);
                    selectedYear = calendar.get(Calendar.YEAR);
                    selectedMonth = calendar.get(Calendar.MONTH);
                    selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                }

                // The earliest date that can be picked is 1 January 1900; the other fields keep
                // the current time of day.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, 1900);
                cal.set(Calendar.MONTH, Calendar.JANUARY);
                cal.set(Calendar.DAY_OF_MONTH, 1);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BirthCalculatorActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT, new BirthDateSetListener(BirthCalculatorActivity.this),
                        selectedYear, selectedMonth, selectedDay);
                datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());

                // The latest date that can be picked is today's date one year ahead.
                Calendar nextYear = Calendar.getInstance();
                nextYear.set(Calendar.YEAR, nextYear.get(Calendar.YEAR) + 1);
                nextYear.set(Calendar.MONTH, nextYear.get(Calendar.MONTH));
                nextYear.set(Calendar.DAY_OF_MONTH, nextYear.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.getDatePicker().setMaxDate(nextYear.getTimeInMillis());
                // Shows spinners instead of the calendar grid.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.show();

                break;
            case R.id.btn_calculate:

                // Ignores taps that come within 3000 ms of the last accepted one. elapsedRealtime
                // is monotonic, so changing the wall clock does not affect the check. The time is
                // stored before the date is validated, so a tap rejected for a missing date also
                // blocks taps for the next 3 seconds.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // When no date is set, this focuses the field and shows a snackbar instead of
                // calculating.
                if (com.valmedor.util.ScreenHelpers.isEmpty(dobView)) {
                    dobView.setFocusable(true);
                    dobView.setFocusableInTouchMode(true);
                    dobView.requestFocus();
                    showSnackbar(mainAstroLayout, getString(R.string.str_please_choose_dob));
                    return;
                }

                // Shared static flag, cleared here once a calculation starts; onStop sets it back
                // to true.
                Constant.canShowAd = false;
                String dob = dobView.getText().toString();
                if (!TextUtils.isEmpty(dob)) {

                    int lastTwoDigitYear = 0, monthForAdding = 0, dayForAdding = 0,
                            firstTwoDigitYear = 0;

                    // Expects the "dd-MM-yyyy" text that BirthDateSetListener writes, and splits
                    // the year into its first and last two digits.
                    String[] dateArray = dob.split("-");
                    if (dateArray.length > 0) {
                        String day = dateArray[0];
                        String month = dateArray[1];
                        String year = dateArray[2];

                        dayForAdding = Integer.parseInt(day);
                        monthForAdding = Integer.parseInt(month);
                        // For the year 1990 this gives firstTwoDigitYear 19 and lastTwoDigitYear
                        // 90.
                        String firstTwoYear = year.substring(0, 2);
                        String lastTwoYear = year.substring(2, 4);
                        firstTwoDigitYear = Integer.parseInt(firstTwoYear);
                        lastTwoDigitYear = Integer.parseInt(lastTwoYear);
                    }

                    // Day and month pass through TarotUtils.padNumber and are parsed back to ints
                    // before they are added.
                    dayForAdding = Integer.parseInt(TarotUtils.padNumber(dayForAdding));
                    monthForAdding = Integer.parseInt(TarotUtils.padNumber(monthForAdding));

                    // year split and sum here
                    int mainNumber = dayForAdding + monthForAdding + firstTwoDigitYear
                            + lastTwoDigitYear;
                    // For example, 15-08-1990 gives 15 + 8 + 19 + 90 = 132, and 01-01-2000 gives 1
                    // + 1 + 20 + 0 = 22.
                    calculateNumerology(mainNumber);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, and MainActivity then starts as a new task.
        if (fromBackStack) {
            finishAffinity();
            startActivity(new Intent(activityContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reduces mainNumber to 21 or less and passes it to pickCardPair with the digit count from
     * TarotUtils.countDigits. A three-digit number is split into its first two digits and its last
     * digit, and the two parts are added: 132 gives 13 + 2 = 15. If that result is still above 21,
     * the method recurses: 199 gives 19 + 9 = 28, and 28 then reduces to 2 + 8 = 10. Any other
     * number above 21 becomes its digit sum, so 22 gives 4.
     */
    public void calculateNumerology(int mainNumber) {
        if (mainNumber > 21) {
            int countNum = TarotUtils.countDigits(mainNumber);
            if (countNum == 3) {
                String numberText = Integer.toString(mainNumber);
                String firPart = numberText.substring(0, 2);
                String secPart = numberText.substring(2, 3);
                int firInt = Integer.parseInt(firPart);
                int secInt = Integer.parseInt(secPart);
                int sum = firInt + secInt;
                countNum = TarotUtils.countDigits(sum);
                if (sum > 21) {
                    calculateNumerology(sum);
                } else {
                    pickCardPair(countNum, sum);
                }
            } else {
                // Adds every digit, so 45 gives 4 + 5 = 9, which pickCardPair maps to cards 9 and
                // 18.
                int digitSum = 0;
                for (; mainNumber > 0; mainNumber /= 10) {
                    digitSum += mainNumber % 10;
                }
                countNum = TarotUtils.countDigits(digitSum);
                pickCardPair(countNum, digitSum);
            }
        } else {
            // second card is the digit sum of 21
            int firstRandom = 21, secondRandom = 0;
            for (int rest = firstRandom; rest > 0; rest /= 10) {
                secondRandom += rest % 10;
            }
            // Every input of 21 or less ends here, so the result is cards 21 and 2 + 1 = 3
            // whatever mainNumber is, with no third card.
            openResultScreen(firstRandom, secondRandom, 0, cardNames[firstRandom],
                    cardNames[secondRandom]);
        }
    }

    /**
     * Maps a reduced number to a first and a second card index, using reminder as its digit count.
     * A one-digit n gives cards n and n + 9, and a two-digit n from 10 to 18 gives n - 9 and n.
     * 19, 20 and 21 pair the number itself with 10, 2 and 3, and only 19 adds a third card, index
     * 1. For any other count, mainNumber is treated as three digits: its first two digits and its
     * last digit are added and the sum goes back to calculateNumerology.
     */
    public void pickCardPair(int reminder, int mainNumber) {
        if (reminder == 1) {
            int firstRandom = 0, secondRandom = 0, thirdRandom = 0;
            switch (mainNumber) {
                case 1:
                    firstRandom = 1;
                    secondRandom = 10;
                    break;
                case 2:
                    firstRandom = 2;
                    secondRandom = 11;
                    break;
                case 3:
                    secondRandom = 12;
                    firstRandom = 3;
                    break;
                case 4:
                    firstRandom = 4;
                    secondRandom = 13;
                    break;
                case 5:
                    firstRandom = 5;
                    secondRandom = 14;
                    break;
                case 6:
                    firstRandom = 6;
                    secondRandom = 15;
                    break;
                case 7:
                    firstRandom = 7;
                    secondRandom = 16;
                    break;
                case 8:
                    firstRandom = 8;
                    secondRandom = 17;
                    break;
                case 9:
                    firstRandom = 9;
                    secondRandom = 18;
                    break;
                // Any other one-digit value, such as 0, shows card 0 twice.
                default:
                    firstRandom = 0;
                    secondRandom = 0;
                    thirdRandom = 0;

            }
            openResultScreen(firstRandom, secondRandom, thirdRandom, cardNames[firstRandom],
                    cardNames[secondRandom]);
        } else if (reminder == 2) {
            int firstRandom = 0, secondRandom = 0, thirdRandom = 0;
            switch (mainNumber) {
                case 10:
                    firstRandom = 1;
                    secondRandom = 10;
                    break;
                case 11:
                    firstRandom = 2;
                    secondRandom = 11;
                    break;
                case 12:
                    secondRandom = 12;
                    firstRandom = 3;
                    break;
                case 13:
                // 22 and 23 use the same pairs as 13 and 14.
                case 22:
                    firstRandom = 4;
                    secondRandom = 13;
                    break;
                case 14:
                case 23:
                    firstRandom = 5;
                    secondRandom = 14;
                    break;
                case 15:
                    firstRandom = 6;
                    secondRandom = 15;
                    break;
                case 16:
                    firstRandom = 7;
                    secondRandom = 16;
                    break;
                case 17:
                    firstRandom = 8;
                    secondRandom = 17;
                    break;
                case 18:
                    firstRandom = 9;
                    secondRandom = 18;
                    break;
                case 19:
                    firstRandom = 19;
                    secondRandom = 10;
                    // This is the only case that sets a third card; openResultScreen looks up its
                    // name in cardNames.
                    thirdRandom = 1;
                    break;
                case 20:
                    firstRandom = 20;
                    secondRandom = 2;
                    break;
                case 21:
                    firstRandom = 21;
                    secondRandom = 3;
                    break;
                // Values without a case leave both cards at index 0.
                default:
                    firstRandom = 0;
                    secondRandom = 0;
                    thirdRandom = 0;
            }
            openResultScreen(firstRandom, secondRandom, thirdRandom, cardNames[firstRandom],
                    cardNames[secondRandom]);
        } else {
            String numberText = Integer.toString(mainNumber);
            String firPart = numberText.substring(0, 2);
            String secPart = numberText.substring(2, 3);
            int firInt = Integer.parseInt(firPart);
            int secInt = Integer.parseInt(secPart);
            int sum = firInt + secInt;
            mainNumber = sum;
            calculateNumerology(mainNumber);
        }

    }

    @Override
    public void onStop() {
        // Restores the ad flag that the calculate path clears, and drops pending callbacks on the
        // base class's handler when there is one.
        super.onStop();
        Constant.canShowAd=true;
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_calculator);
        // Only a launch with a true "backstack" extra changes how back works. Only such a launch
        // that also carries NOTI_CLICKED_SCREEN_NAME logs the notification event, and a failure
        // while logging is printed and ignored.
        if (getIntent() != null && getIntent().hasExtra("backstack")) {
            fromBackStack = getIntent().getBooleanExtra("backstack", false);
            if(fromBackStack)
            {
                if (getIntent() != null && getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                    try {
                        TarotUtils.logCustomEvent(BirthCalculatorActivity.this, "TLA_LOCAL_NOTI_Birth_Tarot");
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                }
            }
        }
        activityContext = BirthCalculatorActivity.this;
        // Must be loaded before any calculation, since every result indexes this array.
        cardNames = getResources().getStringArray(R.array.cardnamearrayspecial);
        prefUtil=new SharedPrefUtil(activityContext);
        mainAstroLayout = findViewById(R.id.rlMainAstroView);
        backIcon = findViewById(R.id.iv_back);
        menuIcon = findViewById(R.id.menu);
        whatToAskIcon = findViewById(R.id.iv_what_to_ask);
        whatToAskIcon.setVisibility(View.VISIBLE);
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.str_birth_calculator));
        calculateButton = findViewById(R.id.btn_calculate);
        dobView = findViewById(R.id.tv_dob);
        TextView removedAdTextView = findViewById(R.id.tv_removed_ad);
        backIcon.setVisibility(View.VISIBLE);
        menuIcon.setVisibility(View.GONE);
        backIcon.setOnClickListener(this);
        whatToAskIcon.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        dobView.setOnClickListener(this);
        // last DOB used here, falling back to the last logged DOB
        if (activityContext.getSharedPreferences("preference_key", MODE_PRIVATE)
                .getString("birth_calc_last_dob", activityContext.getSharedPreferences("last_logged_details",
                        MODE_PRIVATE).getString("last_logged_dob", null)) != null)
        {
            // Repeats the same two-level lookup to read the value that the condition found to be
            // non-null.
            String lastBirthDob = activityContext.getSharedPreferences("preference_key", MODE_PRIVATE)
                    .getString("birth_calc_last_dob", activityContext.getSharedPreferences("last_logged_details",
                            MODE_PRIVATE).getString("last_logged_dob", null));
            dobView.setText(lastBirthDob);
        }
        else
        {
            // When neither stored value exists, the field is filled from
            // SharedPrefUtil.getUserDob.
            String lastDob = SharedPrefUtil.getUserDob(activityContext);
            dobView.setText(lastDob);
        }

        CleverTapCustomEvents cleverTapCustomEvents = CleverTapCustomEvents.Companion.getInstance(this);
        String secondValue = "Insights";
        cleverTapCustomEvents.trackFreeReading(4,secondValue,"Birth Tarot");
    }

    /**
     * Sends card indexes and names to BirthCalculatorResultActivity. The third-card extras are
     * added only for a nonzero thirdRandom, and that card's name is looked up here rather than
     * passed in. After starting the result screen, it saves the shown date under
     * "birth_calc_last_dob", which onCreate prefers next time, and finishes, so back from the
     * result does not return here.
     */
    public void openResultScreen(int firstRandom, int secondRandom, int thirdRandom,
                                  String first, String second) {
        TarotUtils.logFirebaseEventWithDefaults(activityContext, "TLA_Birth_Tarot_Result_Src");


        Intent showResult = new Intent(activityContext, BirthCalculatorResultActivity.class);
        showResult.putExtra("birth_first_card", firstRandom);
        showResult.putExtra("birth_second_card", secondRandom);
        if (thirdRandom != NO_VALUE) {
            showResult.putExtra("birth_third_card", thirdRandom);
            showResult.putExtra("birth_third_card_name", cardNames[thirdRandom]);
        }
        showResult.putExtra("birth_first_card_name", first);
        showResult.putExtra("birth_second_card_name", second);
        startActivity(showResult);
        // apply writes in the background, so finish does not wait for the save.
        SharedPreferences.Editor editor = activityContext.getSharedPreferences("preference_key", MODE_PRIVATE).edit();
        editor.putString("birth_calc_last_dob", dobView.getText().toString());
        editor.apply();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }
}
