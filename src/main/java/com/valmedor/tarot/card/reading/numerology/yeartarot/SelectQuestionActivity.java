/*
 * Shows the question list passed in by the caller, filters it as the user types, and on a tap
 * saves that question to preferences under "QUESTION" and closes. The CHECK_ID extra only chooses
 * the search hint. The caller reads the saved question back in its own onResume.
 */
package com.valmedor.tarot.card.reading.numerology.yeartarot;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;

import java.util.ArrayList;

public class SelectQuestionActivity extends AppCompatActivity {
    private static final String TAG = "SelectQuestionActivity";
    PreferenceHelper prefManager;
    Context context;
    ListView questionList;
    RelativeLayout backButton;
    TextView titleTextView;
    ArrayAdapter<String> adapter;
    EditText searchEditText;
    /**
     * Starts empty and is replaced by the LIST_VAL extra when the intent carries extras.
     */
    ArrayList<String> questions = new ArrayList<>();
    private TextView noResultTextView;
    private String categoryId = ""; // love=1 career=2 finance=3

    private void initViews() {
        context = this;
        backButton = (RelativeLayout) findViewById(R.id.back_button);
        questionList = (ListView) findViewById(R.id.ques_list);
        searchEditText = (EditText) findViewById(R.id.fetch_ques);
        titleTextView = (TextView) findViewById(R.id.title_center_tv);
        noResultTextView = (TextView) findViewById(R.id.tv_no_result_found);
        titleTextView.setText("" + getResources().getString(R.string.select_question));
    }

    /**
     * Calls finish after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_select_question);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initViews();
        prefManager = new PreferenceHelper(context);
        if (getIntent().getExtras() != null) {
            questions = getIntent().getExtras().getStringArrayList("LIST_VAL");
            categoryId = getIntent().getExtras().getString("CHECK_ID");
        }
        // Must follow initViews, since it sets the hint on searchEditText.
        updateSearchHint();
        // Each string is bound into the one_lock TextView of a ques_row. ArrayAdapter's built-in
        // filter keeps items whose lowercased text, or any space-separated word of it, starts with
        // the typed text.
        adapter = new ArrayAdapter<>(this, R.layout.ques_row, R.id.one_lock, questions);
        questionList.setAdapter(adapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, and the list refreshes when results are
                // published.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the text from the tapped row view rather than from the position, so it
                // gets the row actually shown in the filtered list.
                String ques = ((TextView) view.findViewById(R.id.one_lock)).getText().toString();
                SelectQuestionActivity.this.searchEditText.setText(ques);
                // The caller displays this only if it belongs to the caller's current category.
                SelectQuestionActivity.this.prefManager.saveString("QUESTION", "" + ques);
                SelectQuestionActivity.this.overridePendingTransition(R.anim.slide_from_leftt, R.anim.slide_to_rightt);
                SelectQuestionActivity.this.finish();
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
     * "1" gives the relationship hint, "3" the investment hint, and "2" or "4" the job hint; any
     * other value keeps the layout's own hint.
     */
    public void updateSearchHint() {
        if (categoryId.equalsIgnoreCase("1")) {
            searchEditText.setHint("Try searching \"Relationship\"");
        } else if (categoryId.equalsIgnoreCase("3")) {
            searchEditText.setHint("Try searching \"Investment\"");
        } else if (categoryId.equalsIgnoreCase("2") || categoryId.equalsIgnoreCase("4")) {
            searchEditText.setHint("Try searching \"Job\"");
        }
    }
}
