/*
 * Shows a titled three-column grid of tarot cards for one group, picked by the integer intent
 * extra TAROT_TYPE_DESC. onCreate reads that extra and chooses the page title and card name array
 * for types 1 to 4. It then records the screen height, wires the footer click listener and
 * attaches a CardAdapter to the grid.
 */
package com.valmedor.tarot.card.reading.numerology.tarot_single;

import common.BaseActivity;

import adapters.CardAdapter;

import listeners.ClickListener;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class TarotCardDesc extends BaseActivity {

    public int tarotType;
    public static final int DEFAULT_TYPE = 0;
    public TarotCardDesc activity;
    public RecyclerView cardGrid;
    public String[] cardNames;
    public TextView titleView;
    public DisplayMetrics displayMetrics;
    public int screenHeight;
    public RelativeLayout clickableLayout;

    @Override
    public final void onBackPressed() {
        checkActivityPresentInBack(TarotCardDesc.this.activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarot_card_desc);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (getIntent() != null && getIntent().hasExtra("TAROT_TYPE_DESC")) {
            // The default of 1 applies only when the extra exists but is not stored as an int;
            // without the extra, tarotType keeps its field default of 0.
            tarotType = getIntent().getIntExtra("TAROT_TYPE_DESC", DEFAULT_TYPE + 1);
        }

        this.activity = TarotCardDesc.this;
        clickableLayout = findViewById(R.id.footer);
        titleView = findViewById(R.id.page_title);
        cardGrid = findViewById(R.id.cardlist);
        // Only types 1 to 4 set the title and names; for 0 or any other value, no branch runs, the
        // title keeps its layout text and cardNames stays null.
        if (tarotType == 1) {
            titleView.setText(getResources().getString(R.string.major_arcana));
            cardNames = activity.getResources().getStringArray(R.array.Majorr_Arcana_Card);
        } else if (tarotType == 2) {
            titleView.setText(getResources().getString(R.string.swords_));
            cardNames = activity.getResources().getStringArray(R.array.Swords);
        } else if (tarotType == 3) {
            titleView.setText(getResources().getString(R.string.pentacles_));
            cardNames = activity.getResources().getStringArray(R.array.Pentacles);
        } else if (tarotType == 4) {
            titleView.setText(getResources().getString(R.string.wands_));
            cardNames = activity.getResources().getStringArray(R.array.Wands);
        }

        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // If no WindowManager is returned, the metrics keep their zero defaults and screenHeight
        // is 0.
        screenHeight = displayMetrics.heightPixels;
        clickableLayout.setOnClickListener(new ClickListener(this, 28));

        cardGrid.setHasFixedSize(true);
        // Three columns per row; setHasFixedSize above tells the RecyclerView that its own size
        // does not depend on the adapter content.
        cardGrid.setLayoutManager(new GridLayoutManager(this, 3));
        CardAdapter cardAdapter = new CardAdapter(this, activity, 3);
        cardGrid.setAdapter(cardAdapter);
    }
}
