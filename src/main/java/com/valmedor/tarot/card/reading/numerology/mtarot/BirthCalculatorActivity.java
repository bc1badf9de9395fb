/*
 * Lets the user pick a date of birth, turns it into tarot card numbers and opens
 * BirthCalculatorResultActivity with them. The date is kept as day-month-year text in btnDob.
 * initializeObjects fills it from saved preferences, the birth_date click opens a spinner date
 * picker starting from it, and the calculate click parses it into one total. reduceDigits and
 * pickCards shrink that total, calling each other until a case maps it to indices into
 * cardNameArray. openResultScreen then launches the result, stores the date for the next visit and
 * finishes this screen; AppState.isEnabled is cleared when calculating and set again in onStop.
 */
package com.valmedor.tarot.card.reading.numerology.mtarot;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.screen.BirthTarorDescriptionScreen;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.NumerologyUtil;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import listener.DateSetListener;

import java.util.Calendar;

public class BirthCalculatorActivity extends ParentAdActivity implements View.OnClickListener {

    public RelativeLayout rl_back, rlParent;
    public TextView btnDob;
    public ImageView ivDescription;
    public Button btn_calculate;
    public BirthCalculatorActivity activity;
    /**
     * True when the launching intent carried backstack=true; it makes back close the task and
     * start MainActivity instead of returning to the previous screen.
     */
    public boolean fromBackStack;
    /**
     * Date the picker opens on; month is zero-based as Calendar and DatePickerDialog expect, so a
     * text month of 08 is stored as 7.
     */
    public int year, month, day;
    public static final int INITIAL_VALUE = 0;
    /**
     * Elapsed-realtime stamp of the last accepted calculate tap; taps within 3000 ms of it are
     * dropped.
     */
    public long mLastClickTime;
    /**
     * Card names indexed by card number; every number reaching openResultScreen is used as an
     * index here, so the array needs at least 22 entries (0 to 21).
     */
    public String[] cardNameArray;
    public SharedPrefUtil bc;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_calculator_new);

        // The notification event is logged only when backstack is true and a
        // NOTI_CLICKED_SCREEN_NAME extra is present; an exception there is printed and the screen
        // still loads.
        if (getIntent() != null && getIntent().hasExtra("backstack")) {
            fromBackStack = getIntent().getBooleanExtra("backstack", false);
            if (fromBackStack && getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                try {
                    DialogHolder.logNotificationEvent(this, "TLA_LOCAL_NOTI_Birth_Tarot");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        activity = this;
        // Loaded before any listener is set, so every click that reaches pickCards finds the names
        // ready.
        cardNameArray = getResources().getStringArray(R.array.WhichTarotCard);
        bc = new SharedPrefUtil(activity);
        initializeObjects();
    }

    private void initializeObjects() {
        LinearLayout adLayout = findViewById(R.id.adBannerLayout);
        rlParent = findViewById(R.id.parent_layout);
        rl_back = findViewById(R.id.rl_back);
        ivDescription = findViewById(R.id.btnHelp);
        ivDescription.setVisibility(View.VISIBLE);
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.birth_calculator));
        btn_calculate = findViewById(R.id.btn_calculate);
        btnDob = findViewById(R.id.birth_date);
        TextView tvDescription = findViewById(R.id.tv_description);


        rl_back.setOnClickListener(this);
        ivDescription.setOnClickListener(this);
        btn_calculate.setOnClickListener(this);
        btnDob.setOnClickListener(this);
        // last calculated date of birth, falling back to the last logged one
        if (activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
                .getString("birth_calc_last_dob",
                        activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                                .getString("last_logged_dob", null)) != null) {
            // Repeats the same lookup to get the value whose presence was just tested.
            String data = activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
                    .getString("birth_calc_last_dob",
                            activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                                    .getString("last_logged_dob", null));
            btnDob.setText(data);

        } else {
            // Neither a last calculated nor a last logged date is stored, so the default from
            // SharedPrefUtil is shown.
            String data = SharedPrefUtil.getDefaultDob(activity);
            btnDob.setText(data);
        }
        // Logged once each time the screen is built.
        AnalyticsTracker.Companion.getInstance(this).logEvent(4, "Insights", "Birth Tarot");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btnHelp:
                Intent mainIntent = new Intent(activity, BirthTarorDescriptionScreen.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(mainIntent);
                break;
            case R.id.birth_date:
                btnDob.setError(null);
                btnDob.clearFocus();
                String dob = btnDob.getText().toString();
                if (!TextUtils.isEmpty(dob)) {
                    // Text is split on dashes as day, month, year; for example 15-08-1990 gives
                    // day 15, month 7, year 1990.
                    String[] dobArray = dob.split("-");
                    if (dobArray.length > 0) {
                        String day1 = dobArray[0];
                        String month1 = dobArray[1];
                        String year1 = dobArray[2];
                        day = Integer.parseInt(day1);
                        month = Integer.parseInt(month1) - 1;
                        year = Integer.parseInt(year1);

                    }
                } else {
                    // An empty field makes the picker start at 1 January 2000 (month 0).
                    Calendar c = Calendar.getInstance();
                    c.set(2000, 0, 1);
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);

                }

                // Lower bound of 1 January 1900; the time of day stays at the current time.
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.set(Calendar.YEAR, 1900);
                minCalendar.set(Calendar.MONTH, 0);
                minCalendar.set(Calendar.DAY_OF_MONTH, 1);
                DatePickerDialog dialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DateSetListener(this, 6), year, month, day);
                dialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                // Upper bound one year after today; setting month and day to their own values
                // leaves them unchanged.
                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 1);
                maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH));
                maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                // Spinner mode without the calendar grid.
                dialog.getDatePicker().setCalendarViewShown(false);
                dialog.getDatePicker().setSpinnersShown(true);
                dialog.show();
                break;
            case R.id.btn_calculate:
                // Debounce: a second tap within 3000 ms of the last accepted one does nothing.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                String dobText = btnDob.getText().toString();

                // An empty field gets focus and a snackbar message, and no calculation runs.
                if (FieldValidator.isEmpty(btnDob)) {
                    btnDob.setFocusable(true);
                    btnDob.setFocusableInTouchMode(true);
                    btnDob.requestFocus();
                    snackBar(rlParent, getString(R.string.dob_error));
                    return;
                }
                // Cleared before the result is computed; onStop sets it back to true.
                AppState.isEnabled = false;
                if (!TextUtils.isEmpty(dobText)) {
                    String birthDate = btnDob.getText().toString();
                    int finalResult = INITIAL_VALUE;

                    int birthDay = INITIAL_VALUE;
                    int birthMonth = INITIAL_VALUE;
                    int centuryNo = INITIAL_VALUE;
                    int yearNo = INITIAL_VALUE;
                    String[] dateSplit = birthDate.split("-");
                    if (dateSplit.length > 0) {
                        String day = dateSplit[0];
                        String month = dateSplit[1];
                        String year = dateSplit[2];

                        birthDay = Integer.parseInt(day);
                        birthMonth = Integer.parseInt(month);
                        // The year is read as its first two and last two characters, so 1990 gives
                        // centuryNo 19 and yearNo 90; this needs a four-character year.
                        centuryNo = Integer.parseInt(year.substring(INITIAL_VALUE, 2));
                        yearNo = Integer.parseInt(year.substring(2, 4));
                    }
                    // Day and month go through NumerologyUtil.reduceNumber, and its string results
                    // are parsed back to ints before the four parts are added.
                    String dobDay = NumerologyUtil.reduceNumber(birthDay);
                    String dobMonth = NumerologyUtil.reduceNumber(birthMonth);

                    // For 15-08-1990 the total is the reduced 15 plus the reduced 8 plus 19 plus
                    // 90.
                    finalResult = Integer.parseInt(dobDay) + Integer.parseInt(dobMonth) + centuryNo + yearNo;
                    reduceDigits(finalResult);
                }
                break;
        }

    }

    @Override
    public final void onBackPressed() {
        // When opened with backstack, every activity in the task is finished and MainActivity is
        // started with FLAG_ACTIVITY_NEW_TASK.
        if (fromBackStack) {
            finishAffinity();
            Intent i = new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Turns the raw total into a sum and its digit count for pickCards. Above 21, a three-digit
     * total keeps its first two digits as one number and adds the last digit, and any other total
     * is replaced by its digit sum. A total of 21 or less skips that step.
     */
    public final void reduceDigits(int tempSum) {
        int c = INITIAL_VALUE;
        int n;
        int sum = INITIAL_VALUE;
        int sum1;
        if (tempSum > 21) {
            int temp1 = tempSum;

            // number of digits of the total
            n = 0;
            while (temp1 != 0) {
                temp1 = temp1 / 10;
                n++;
            }

            // Three digits: 135 becomes 13 + 5 = 18, which has two digits, so pickCards(2, 18)
            // opens cards 9 and 18.
            if (n == 3) {
                int coupleCard = Integer.parseInt(Integer.toString(tempSum).substring(0, 2));
                tempSum = Integer.parseInt(Integer.toString(tempSum).substring(2, 3));
                sum = coupleCard + tempSum;
                int numbercard1 = sum;
                while (numbercard1 != 0) {
                    numbercard1 = numbercard1 / 10;
                    c++;
                }
                pickCards(c, sum);
            } else {
                // Other totals are replaced by their digit sum: 48 gives 4 + 8 = 12, and
                // pickCards(2, 12) opens cards 3 and 12; 61 gives 7, and pickCards(1, 7) opens
                // cards 7 and 16.
                sum = 0;
                while (tempSum > 0) {
                    sum1 = tempSum % 10;

                    sum = sum + sum1;
                    tempSum = tempSum / 10;
                }
                int temp2 = sum;
                while (temp2 != 0) {
                    temp2 = temp2 / 10;
                    c++;
                }
                pickCards(c, sum);
            }
        } else {
            // tempSum is overwritten with the digit sum of 21, 2 + 1 = 3, so every total up to 21
            // opens cards 21 and 3 whatever its value.
            n = 21;
            tempSum = 0;
            while (n > 0) {
                sum1 = n % 10;

                tempSum = tempSum + sum1;
                n = n / 10;
            }
            openResultScreen(21, tempSum, 0, cardNameArray[21], cardNameArray[tempSum]);
        }
    }

    // Chooses the cards for a reduced sum with the given number of digits; longer sums are reduced again.
    public final void pickCards(int digitCount, int sum) {
        // A one-digit sum k from 1 to 9 opens cards k and k + 9; the two-digit sums 10 to 18 open
        // the same pair as their value minus 9, so 1 and 10 give one result.
        switch (digitCount) {
            case 1:
                switch (sum) {
                    case 1:
                        openResultScreen(1, 10, 0, cardNameArray[1], cardNameArray[10]);
                        break;
                    case 2:
                        openResultScreen(2, 11, 0, cardNameArray[2], cardNameArray[11]);
                        break;
                    case 3:
                        openResultScreen(3, 12, 0, cardNameArray[3], cardNameArray[12]);
                        break;
                    case 4:
                        openResultScreen(4, 13, 0, cardNameArray[4], cardNameArray[13]);
                        break;
                    case 5:
                        openResultScreen(5, 14, 0, cardNameArray[5], cardNameArray[14]);
                        break;
                    case 6:
                        openResultScreen(6, 15, 0, cardNameArray[6], cardNameArray[15]);
                        break;
                    case 7:
                        openResultScreen(7, 16, 0, cardNameArray[7], cardNameArray[16]);
                        break;
                    case 8:
                        openResultScreen(8, 17, 0, cardNameArray[8], cardNameArray[17]);
                        break;
                    case 9:
                        openResultScreen(9, 18, 0, cardNameArray[9], cardNameArray[18]);
                        break;
                    // Any other one-digit value opens card 0 as both cards.
                    default:
                        openResultScreen(0, 0, 0, cardNameArray[0], cardNameArray[0]);
                        break;
                }
                break;
            case 2:
                switch (sum) {
                    case 10:
                        openResultScreen(1, 10, 0, cardNameArray[1], cardNameArray[10]);
                        break;
                    case 11:
                        openResultScreen(2, 11, 0, cardNameArray[2], cardNameArray[11]);
                        break;
                    case 12:
                        openResultScreen(3, 12, 0, cardNameArray[3], cardNameArray[12]);
                        break;
                    // 22 and 23 arise only from the three-digit path, for example 220 gives 22 +
                    // 0, and share the pairs of 13 and 14.
                    case 13:
                    case 22:
                        openResultScreen(4, 13, 0, cardNameArray[4], cardNameArray[13]);
                        break;
                    case 14:
                    case 23:
                        openResultScreen(5, 14, 0, cardNameArray[5], cardNameArray[14]);
                        break;
                    case 15:
                        openResultScreen(6, 15, 0, cardNameArray[6], cardNameArray[15]);
                        break;
                    case 16:
                        openResultScreen(7, 16, 0, cardNameArray[7], cardNameArray[16]);
                        break;
                    case 17:
                        openResultScreen(8, 17, 0, cardNameArray[8], cardNameArray[17]);
                        break;
                    case 18:
                        openResultScreen(9, 18, 0, cardNameArray[9], cardNameArray[18]);
                        break;
                    // 19 is the only sum that adds a third card, card 1.
                    case 19:
                        openResultScreen(19, 10, 1, cardNameArray[19], cardNameArray[10]);
                        break;
                    case 20:
                        openResultScreen(20, 2, 0, cardNameArray[20], cardNameArray[2]);
                        break;
                    case 21:
                        openResultScreen(21, 3, 0, cardNameArray[21], cardNameArray[3]);
                        break;
                    // Any other two-digit sum, for example 25 from a total of 250, opens card 0 as
                    // both cards.
                    default:
                        openResultScreen(0, 0, 0, cardNameArray[0], cardNameArray[0]);
                        break;
                }
                break;
            default:
                // Three or more digits are split again and sent back through reduceDigits: 104
                // becomes 10 + 4 = 14, which is at most 21 and so opens cards 21 and 3.
                int coupleCard = Integer.parseInt(Integer.toString(sum).substring(0, 2));
                reduceDigits(Integer.parseInt(Integer.toString(sum).substring(2, 3)) + coupleCard);
                break;
        }
    }

    /**
     * Sends the card numbers and names to BirthCalculatorResultActivity. The third card's number
     * and name, the name looked up in cardNameArray, are sent only when tarot3 is non-zero, so
     * card 0 cannot be a third card. The shown date is saved as birth_calc_last_dob, which
     * initializeObjects reads first on the next visit.
     */
    public final void openResultScreen(int tarot1, int tarot2, int tarot3, String name1, String name2) {
        DialogHolder.logEvent(activity, "TLA_Birth_Tarot_Result_Src");
        Intent mainIntent = new Intent(activity, BirthCalculatorResultActivity.class);
        mainIntent.putExtra("birth_first_card", tarot1);
        mainIntent.putExtra("birth_second_card", tarot2);
        if (tarot3 != 0) {
            mainIntent.putExtra("birth_third_card", tarot3);
            mainIntent.putExtra("birth_third_card_name", cardNameArray[tarot3]);
        }
        mainIntent.putExtra("birth_first_card_name", name1);
        mainIntent.putExtra("birth_second_card_name", name2);

        startActivity(mainIntent);
        String lastDob = btnDob.getText().toString();
        SharedPreferences.Editor editor = activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit();
        editor.putString("birth_calc_last_dob", lastDob);
        editor.apply();
        // The slide animation applies to the transition just started, before finish closes this
        // screen.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.slide_left_activity);
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen dismisses any progress dialog, sets AppState.isEnabled back to true
        // and drops pending messages on the inherited handler.
        cancelProgressDialog();
        AppState.isEnabled = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
