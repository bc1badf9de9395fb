/*
 * Lets the user pick a reading category (love, career, finance) and a question, then opens
 * MonthReportResultActivty with that choice. At creation, questions are read from the
 * questions.json asset and split into per-category lists, plus one combined list kept in file
 * order. Tapping the question text opens SelectQuestionActivity with the current category's list.
 * That screen saves the picked question in preferences under "QUESTION", and onResume reads it
 * back, showing it only if it belongs to the current category. Continue needs a network connection
 * and a picked question before it passes on the category, the question text and the question's
 * 1-based position in the combined list.
 */
package com.valmedor.tarot.card.reading.numerology.yeartarot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthReportActivty extends BaseActivity {
    RelativeLayout backButton ;
    TextView questionTextView;
    PreferenceHelper prefManager;
    Button continueButton;
    /**
     * Set by onRadioButtonClicked and read when opening the picker, when validating in onResume
     * and when continuing; passed to other screens as the string "1", "2" or "3".
     */
    private int selectedCategory = 1; // Love:1, Career:2, Finance:3
    ArrayAdapter<String> adapter;
    TextView titleTextView;
    private Context context;
    ArrayList<String> loveQuestions = new ArrayList<>();
    ArrayList<String> careerQuestions = new ArrayList<>();
    ArrayList<String> financeQuestions = new ArrayList<>();
    /**
     * Every question in file order, across all categories; a question's index here becomes QUES_ID
     * via getQuestionId.
     */
    ArrayList<String> allQuestions = new ArrayList<>();
    LinearLayout adView, adsFreeLayout;

    /**
     * Sends the current category's list as LIST_VAL and the category as CHECK_ID; for a
     * selectedCategory outside 1 to 3 the picker starts with no extras.
     */
    private void openSelectQuestion(View v) {
        Intent intent = new Intent(context, SelectQuestionActivity.class);
        if (selectedCategory == 1) {//For Love
            intent.putExtra("LIST_VAL", loveQuestions);
            intent.putExtra("CHECK_ID", selectedCategory + "");
        } else if (selectedCategory == 2) { //For Career
            intent.putExtra("LIST_VAL", careerQuestions);
            intent.putExtra("CHECK_ID", selectedCategory + "");
        } else if (selectedCategory == 3) { // For Finance
            intent.putExtra("LIST_VAL", financeQuestions);
            intent.putExtra("CHECK_ID", selectedCategory + "");
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Rebuilds the adapter over one category list; any value other than 2 or 3 falls back to the
     * love list.
     */
    private void updateAdapter(int category) {
        if (category == 1) {
            adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, loveQuestions);
        } else if (category == 2) {
            adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, careerQuestions);
        } else if (category == 3) {
            adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, financeQuestions);
        } else {
            adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, loveQuestions);
        }
    }

    /**
     * Looks up the trimmed on-screen text in allQuestions and returns its position plus one as a
     * string, so the third question in the file gives index 2 and returns "3". Text not in the
     * list, such as the placeholder, gives "1", the same as the first question. A duplicated
     * question text maps to its first occurrence.
     */
    private String getQuestionId() {
        String id = "";
        String stringValue = questionTextView.getText().toString().trim();
        if (allQuestions.contains(stringValue)) {
            id = allQuestions.indexOf(stringValue) + "";
        } else {
            id = 0 + "";
        }
        return (Integer.parseInt(id) + 1) + "";
    }


    private void initViews() {
        // context must be set here first, because onCreate builds PreferenceHelper from it right
        // after initViews.
        context = this;
        backButton = (RelativeLayout) findViewById(R.id.back_button );
        titleTextView = (TextView) findViewById(R.id.title_center_tv);
        adView = (LinearLayout) findViewById(R.id.ad_view);
        adsFreeLayout = (LinearLayout) findViewById(R.id.ads_free);
        continueButton = (Button) findViewById(R.id.btn_continue);
        questionTextView = (TextView) findViewById(R.id.TextView1);
        titleTextView.setText("" + getResources().getString(R.string.yearly_tarot));

    }

    /**
     * Each entry needs Category, Question and Id. Categories match case-insensitively, and any
     * unknown category lands in the love list. Every question is also appended to allQuestions, so
     * its combined index follows file order. A JSONException stops the loop but keeps the
     * questions added so far.
     */
    private void loadQuestions() {
        try {
            JSONObject jObject = new JSONObject(this.readAsset("questions.json"));
            JSONArray jArray = jObject.getJSONArray("Questions");
            JSONObject jSubObject = null;
            String question = "";
            String category = "";
            int id = 0;
            for (int i = 0; i < jArray.length(); i++) {
                jSubObject = jArray.getJSONObject(i);
                category = jSubObject.getString("Category");
                question = jSubObject.getString("Question");
                id = jSubObject.getInt("Id");

                if (category.equalsIgnoreCase("Love")) {
                    loveQuestions.add(question);
                } else if (category.equalsIgnoreCase("Career")) {
                    careerQuestions.add(question);
                } else if (category.equalsIgnoreCase("Finance")) {
                    financeQuestions.add(question);
                } else {
                    loveQuestions.add(question);
                }
                allQuestions.add(question);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; returns
     * null when opening or reading throws IOException.
     */
    public String readAsset(String sFile) {

        String result = null;
        /*Read a file from the asset folder and return it as a String object.*/
        InputStream ims;
        try {
            ims = getAssets().open("" + sFile);

            int size = ims.available();
            byte[] buffer = new byte[size];
            ims.read(buffer);
            ims.close();
            result = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_ques);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initViews();
        // The cardoftheday string acts as the "nothing picked" marker, which the continue check
        // and onResume compare against.
        questionTextView.setText(getString(R.string.cardoftheday));
        prefManager = new PreferenceHelper(context);
        Typeface tf2 = Typeface.createFromAsset(this.getAssets(), "fonts/Copperplate Regular.ttf");
        continueButton.setTypeface(tf2);

        // The questions must load before updateAdapter uses the lists; any exception, not only
        // JSONException, is logged and the screen stays usable with whatever loaded.
        try {
            loadQuestions();
            updateAdapter(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionTextView.setOnClickListener(v -> openSelectQuestion(v));
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String issue = questionTextView.getText().toString().trim();
                // Connectivity is checked first, so offline users get the network toast even when
                // no question is picked.
                if (AppUtils.isConnectingToInternet(context)) {
                    // Blocks continuing while the placeholder or empty text is shown.
                    if (issue.equalsIgnoreCase(getResources().getString(R.string.cardoftheday)) || issue.equalsIgnoreCase("")) {
                        Toast.makeText(context, getResources().getString(R.string.str_select_question), Toast.LENGTH_SHORT).show();
                    } else {
                        // CHECK_ID carries the category, ISSUE_ID the question text, and QUES_ID
                        // the 1-based index from getQuestionId.
                        startActivity(new Intent(MonthReportActivty.this, MonthReportResultActivty.class)
                                .putExtra("CHECK_ID", selectedCategory + "")
                                .putExtra("ISSUE_ID", issue + "").
                                        putExtra("QUES_ID", getQuestionId() + ""));
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();

                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * When the clicked button is checked, it sets the category, rebuilds the adapter, then breaks
     * out to reset the text to the placeholder, which clears a question from another category. An
     * unchecked button returns with no reset; an id not listed skips the switch and also resets
     * the text.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.rd_tarot_love:
                if (checked) {
                    selectedCategory = 1;
                    updateAdapter(1);
                    break;
                }
                return;
            case R.id.rd_tarot_carrier:
                if (checked) {
                    selectedCategory = 2;
                    updateAdapter(2);
                    break;
                }
                return;
            case R.id.rd_tarot_finance:
                if (checked) {
                    selectedCategory = 3;
                    updateAdapter(3);
                    break;
                }
                return;
        }
        questionTextView.setText("" + getResources().getString(R.string.cardoftheday));
    }

    /**
     * Uses the same mapping as updateAdapter: 2 is career, 3 is finance, anything else is love.
     */
    private ArrayList<String> questionsForCategory() {
        if (selectedCategory == 2) {
            return careerQuestions;
        } else if (selectedCategory == 3) {
            return financeQuestions;
        }
        return loveQuestions;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on returning from SelectQuestionActivity. The saved question persists across
        // visits, so it is shown only when it is in the current category's list; otherwise the
        // placeholder is restored.
        String question = prefManager.getString("QUESTION");
        if (question == null || question.equalsIgnoreCase("") || !questionsForCategory().contains(question)) {
            questionTextView.setText("" + getResources().getString(R.string.cardoftheday));
        } else {
            questionTextView.setText("" + question);
        }
    }
}
