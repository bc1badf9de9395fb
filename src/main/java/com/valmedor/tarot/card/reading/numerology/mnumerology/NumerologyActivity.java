/*
 * Screen that takes a name and a birth date and opens a result screen with four computed numbers.
 * onCreate reads the optional "backstack" extra, loads the language, wires the views and then
 * sizes the header image. Picking a date stores it in selectedDate and shows it formatted.
 * Pressing calculate runs isValid, and then calculateLifePath derives the numbers through G_2 and
 * passes them as extras to NumerologyResultactivity. The backstack flag decides whether back
 * returns to MainActivity in a fresh task.
 */
package com.valmedor.tarot.card.reading.numerology.mnumerology;

import snackbar.SnackbarHelper;

import format.ExceptionFormatter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.G_2;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import java.util.Calendar;

public class NumerologyActivity extends ParentAdActivity implements View.OnClickListener
{
    private TextView date_time;
    private Context context;
    EditText name_edt;
    TextView tv_des;
    String lang;
    ImageView destiny_img;
    LinearLayout adsfree;
    TextView txtAd;
    /**
     * Set from the "backstack" extra; when true, back closes this task and opens MainActivity
     * instead of popping this screen.
     */
    public boolean isbaskStackNotification;
    LinearLayout ad_view;
    /**
     * Birth date in epoch milliseconds; 0 means no date has been picked yet, which both isValid
     * and selectDate test.
     */
    private long selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology);
        context = this;

        // Extras are optional, so the flag stays false when the activity starts without any.
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            isbaskStackNotification = getIntent().getExtras().getBoolean("backstack");
        }
        lang = SharedPrefUtil.getInstance(context).getLanguage(context);
        // initView must run before getScreenSize, which reads destiny_img's layout params.
        initView();
        getScreenSize();

    }

    private void initView()
    {
        adsfree = findViewById(R.id.adsfree);

        name_edt = findViewById(R.id.name_edt);
        date_time = findViewById(R.id.date_time);
        txtAd = findViewById(R.id.txtAd);
        Button calculate_btn = findViewById(R.id.calculate_btn);
        RelativeLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_header = findViewById(R.id.tv_header);
        tv_des = findViewById(R.id.tv_des);
        destiny_img = findViewById(R.id.destiny_img);

        calculate_btn.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        date_time.setOnClickListener(this);

        /*Localization*/
        tv_header.setText(getString(R.string.txt_numerology));
        TextView tv_name1 = findViewById(R.id.tv_name1);
        setFieldMandatory(tv_name1, getResources().getString(R.string.txt_name));
        TextView tv_dob1 = findViewById(R.id.tv_dob1);
        setFieldMandatory(tv_dob1, getResources().getString(R.string.txt_dob));
        tv_des.setText(Html.fromHtml(getResources().getString(R.string.txt_numerology_content)));

        calculate_btn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Copperplate Regular.ttf"));

    }

    @Override
    public void onClick(View v)
    {
        // Clicks are dispatched by view id; any other id does nothing.
        switch (v.getId())
        {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.calculate_btn:
                // calculateLifePath runs only after validation passes, so it can rely on a
                // nonempty name and a nonzero selectedDate.
                if (!isValid())
                {
                    return;
                }
                else
                {
                    calculateLifePath();
                }
                break;

            case R.id.date_time:
                selectDate();
                break;
        }
    }
    private boolean isValid()
    {
        // Whitespace-only names fail here, and so does a missing birth date.
        if (name_edt.getText().toString().trim().length() == 0)
        {
            snack(getString(R.string.alert_name));
            return false;
        }
        if (selectedDate == 0)
        {
            snack(getString(R.string.txt_dob));
            return false;
        }

        return true;
    }

    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.selectedDate = getSelectedDateFromCalender(view, year, monthOfYear, dayOfMonth);
        setData();
    }

    private long getSelectedDateFromCalender(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the year, month and day are overwritten on a Calendar taken at the current moment,
        // so the stored millis keep the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    private void selectDate()
    {
        Calendar myCalendar = Calendar.getInstance();
        // Reopens the picker on the date chosen earlier; otherwise it starts on today.
        if (this.selectedDate != 0) {
            myCalendar.setTimeInMillis(this.selectedDate);
        }

        // The earliest date allowed is 1 January 1900 (month 0 is January), and the max is the
        // current moment, so future dates cannot be picked.
        final Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.YEAR, 1900);
        minCalendar.set(Calendar.MONTH, 0);
        minCalendar.set(Calendar.DATE, 1);

        final DatePickerDialog mDate = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth),
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        mDate.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        mDate.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDate.show();
    }

    private void setData()
    {
        date_time.setText(UtilDate.getStringDateByMilli(selectedDate, DialogHolder.dateView));
    }

    private void calculateLifePath() {
        String fullName = ExceptionFormatter.format(name_edt.getText().toString(), "");

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDate);

        int dobDay = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence the +1: a birth on 5 March 1990 gives day 5, month
        // 3, year 1990.
        int dobMonth = cal.get(Calendar.MONTH) + 1;
        int dobYear = cal.get(Calendar.YEAR);

        int destinyNo = G_2.h0(fullName);
        // The parts are joined without padding, so that date becomes the string "531990" before
        // G_2.g0 receives it.
        int lifePathnum = G_2.g0(dobDay + "" + dobMonth + "" + dobYear);
        // Maturity input joins the two earlier results as text; for example, life path 7 and
        // destiny 3 give "73".
        int maturityNo = G_2.g0(lifePathnum + "" + destinyNo);
        // Personal number uses the name with vowels and y stripped, not the full name.
        int personalNo = G_2.h0(enhanceGetName(fullName) + "");

        // A name made only of vowels and y, such as "Aye", is emptied by enhanceGetName and shows
        // a toast instead of opening the result screen, and the numbers computed above are
        // dropped.
        if (enhanceGetName(fullName).trim().length() < 1)
        {
            Toast.makeText(this, getString(R.string.txt_enter_valid_name), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The four numbers travel as int extras under the keys lp_no, dst_no, matur_no and
            // personal_no.
            startActivity(new Intent(this, NumerologyResultactivity.class).putExtra("lp_no", lifePathnum).putExtra("dst_no", destinyNo).putExtra("matur_no", maturityNo).putExtra("personal_no", personalNo));
        }
    }

    /* Removes vowels (and "y") in both cases from the given name. */
    public String enhanceGetName(String name2)
    {

        // Each letter goes to replaceAll as a regex, but a single letter matches only itself; for
        // example, "Amy" loses "y" and then "A", leaving "m".
        String[] arr = {"a", "e", "i", "o", "u", "y", "A", "E", "I", "O", "U", "Y"};
        String new_str = name2;
        for (int i = 0; i < arr.length; i++)
        {
            new_str = new_str.replaceAll(arr[i], "");
        }

        return new_str;

    }

    @Override
    public void onBackPressed()
    {
        if (isbaskStackNotification)
        {
            // finishAffinity closes this task's activities before MainActivity starts as a new
            // task, so back cannot return here.
            finishAffinity();
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        else
        {
            super.onBackPressed();
        }
    }

    public void snack(String msg)
    {
        // Attaches the message to the window's content root view.
        SnackbarHelper.make(findViewById(android.R.id.content), msg, -1).show();
    }

    /**
     * Makes destiny_img a quarter of the screen height with integer math: a 2000 px display gives
     * 2000 * 25 / 100 = 500 px. If no WindowManager is returned, the metrics stay 0 and the image
     * gets height 0. destiny_img must carry LinearLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    public void getScreenSize()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null)
        {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        int height = displayMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) destiny_img.getLayoutParams();
        layoutParams.height = height * 25 / 100;
        destiny_img.setLayoutParams(layoutParams);
    }
    private void setFieldMandatory(TextView tv, String text)
    {
        // Appends a red asterisk through HTML to mark the label as required.
        tv.setText(Html.fromHtml(text + "<font color='red'> *</font>"));
    }
}
