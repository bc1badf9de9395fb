/*
 * Lets the user draw a set number of tarot cards from a shuffled 78-card deck shown in a cover
 * flow, then hands the drawn cards back to the calling screen as an activity result. onCreate
 * inflates the layout and calls getIds, which binds views and passes control to getIntentData to
 * read the card count and screen type, size views to the display, build the deck and attach
 * adapters. Each cover flow click posts onCardChosen, which moves a card into selectedCards, a
 * list shared with the horizontal list's adapter, and slides the picker away once the requested
 * count is reached. Continue writes the result and finishes; reset clears the selection and shows
 * the picker again.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.AskJenniferActivity;
import com.valmedor.tarot.card.reading.numerology.askjennifer.Adapter.SelectCardAdapter;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardAdapter;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardItem;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.MyNestedScrollView;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCardActivity extends ParentAdActivity implements View.OnClickListener {
    ImageView iv_back, card_reset;
    TextView tvPickCard, txtReading, tarot_upper_desc, tarot_btm_desc, tarot_btm_desc_up, tarot_upper_head,
            title_center_tv;
    /**
     * Shuffled deck backing the cover flow; drawn cards are removed from it, and reset does not
     * put them back, so the deck shrinks over repeated draws.
     */
    private ArrayList<CardItem> games;
    private FeatureCoverFlow coverFlow;
    CardAdapter adapter;
    /**
     * Number of cards to draw, from the "card_type" extra; it stays 0 when the extra is absent, so
     * the picker never reaches its end state.
     */
    int num_of_card;
    /**
     * Count of cards drawn so far; it selects which image slot setImageDrawable fills and is
     * compared to num_of_card to end the draw.
     */
    int minteger = 0;

    Context context;
    RelativeLayout back_btn;
    Button tapToRetry, btnContinue;
    TextView activityTitle;
    LinearLayout llADFreeBuy, llOr, llShowCard;
    FrameLayout customeventnativeFL;
    ImageView img_one, img_two, img_three;
    LinearLayout card_select_layout, lay_one, lay_two, lay_three;
    DisplayMetrics metrics;
    private SharedPrefUtil prefUtil;
    MyNestedScrollView scrollView;
    /**
     * Card ids are parsed from CardItem.id, which settingData sets to "1".."78".
     */
    private int deviceWidth, deviceHeight,selectedCardId1,selectedCardId2,selectedCardId3;
    String lang;
    /**
     * This exact list instance is handed to SelectCardAdapter, so additions here appear in rvCard
     * after notifyDataSetChanged.
     */
    private ArrayList<CardItem> selectedCards = new ArrayList<>();
    private String TAG = "TAROT_PAGE_ACTIVITY";
    private RecyclerView rvCard;
    private SelectCardAdapter selectCardAdapter;
    /**
     * Result code read by the caller: 2 after Continue, 3 after back from screen type 1.
     */
    private int cardState = 0;
    private long mLastClickTime;
    /**
     * Value 1 returns the whole card list to AskJenniferActivity and skips the fixed image slots;
     * any other value returns numeric ids.
     */
    int screen_type;

    private void getIds() {
        tvPickCard = findViewById(R.id.tvPickCard);
        card_reset = findViewById(R.id.card_reset);
        coverFlow = findViewById(R.id.cards);
        txtReading = findViewById(R.id.txtReading);
        customeventnativeFL = findViewById(R.id.customeventnativeFL);

        tapToRetry = findViewById(R.id.tapToRetry);
        back_btn = findViewById(R.id.back_btn);
        activityTitle = findViewById(R.id.title_center_tv);
        tarot_upper_desc = findViewById(R.id.tarot_upper_desc);
        tarot_btm_desc = findViewById(R.id.tarot_btm_desc);
        tarot_btm_desc_up = findViewById(R.id.tarot_btm_desc_up);
        tarot_upper_head = findViewById(R.id.tarot_upper_head);
        card_select_layout = findViewById(R.id.card_select_layout);
        lay_one = findViewById(R.id.lay_one);
        lay_two = findViewById(R.id.lay_two);
        lay_three = findViewById(R.id.lay_three);
        img_one = findViewById(R.id.img_one);
        img_two = findViewById(R.id.img_two);
        img_three = findViewById(R.id.img_three);
        scrollView = findViewById(R.id.contentScroll);
        llADFreeBuy = findViewById(R.id.llADFreeBuy);
        llOr = findViewById(R.id.llOr);
        iv_back = findViewById(R.id.iv_back);
        title_center_tv = findViewById(R.id.title_center_tv);
        btnContinue = findViewById(R.id.btnContinue);
        llShowCard = findViewById(R.id.llShowCard);
        rvCard = findViewById(R.id.rvCard);

        // context must already be set by onCreate, since both preference lookups and later
        // drawable lookups go through it.
        prefUtil = SharedPrefUtil.getInstance(context);
        lang = SharedPrefUtil.getInstance(context).getLanguage(context);

        card_reset.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        getIntentData();

    }

    private Drawable getDrawableByName(String name) {
        Log.i(TAG, "getDrawableByName > " + name);
        // getIdentifier returns 0 when no drawable has this name, and getDrawable then throws
        // Resources.NotFoundException, so every card id needs a matching drawable named card_<id>.
        final int resourceId = getApplicationContext().getResources().getIdentifier(name, "drawable", "com.valmedor.tarot.card.reading.numerology");
        return context.getResources().getDrawable(resourceId, context.getTheme());
    }

    private void getIntentData() {
        DialogHolder.log(TAG, "getIntentData");
        if (getIntent() != null && getIntent().hasExtra("card_type")) {
            num_of_card = getIntent().getIntExtra("card_type", -1);
            Log.i(TAG, "Card Type > " + num_of_card);
            title_center_tv.setText(getString(R.string.card));
            // One card gets a fixed string; any other count, including the -1 default, is
            // formatted into pick_cards.
            if (num_of_card == 1) {
                tvPickCard.setText(getResources().getString(R.string.pick_one_card));
            } else {
                tvPickCard.setText(getResources().getString(R.string.pick_cards, num_of_card));
            }
        }

        if (getIntent() != null && getIntent().hasExtra("screen_type")) {
            screen_type = getIntent().getIntExtra("screen_type", 0);
            Log.i(TAG, "screen type > " + screen_type);
        }

        // Order matters: screen size must be known before setDimension scales views, and
        // settingData must fill games before the CardAdapter is built from it.
        getScreenSize();
        setDimension();
        settingData();
        try {
            coverFlow.setShouldRepeat(true);
            adapter = new CardAdapter(this, games);
            coverFlow.setAdapter(adapter);
            if (coverFlow.getSelectedItemPosition() != 0) {
                coverFlow.setOnItemClickListener(onclick());
            }
            setCardRecyclerView();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void scrollCardsTo(int pos) {
        if (selectCardAdapter != null) {
            // Scrolls rvCard to the requested index, then refreshes the adapter so the newly added
            // card is drawn.
            rvCard.smoothScrollToPosition(pos);
            selectCardAdapter.notifyDataSetChanged();
        }
    }

    // Moves the top card of the shuffled deck into the selection.
    private void onCardChosen(int pos) {
        // The card always comes from index 0 of the deck; pos is used only for logging. Removing
        // from an empty deck would throw IndexOutOfBoundsException.
        CardItem selectedCard = games.remove(0);
        System.out.println("Selected card: " + selectedCard.id);
        selectedCards.add(selectedCard);
        if (rvCard.getAdapter() != null) {
            rvCard.getAdapter().notifyDataSetChanged();
        }
        // A fresh CardAdapter is built so the cover flow reflects the shortened deck.
        adapter = new CardAdapter(this, games);
        coverFlow.setAdapter(adapter);
        Log.e(TAG, "onclick: " + adapter.getCount());
        minteger = minteger + 1;
        card_select_layout.setVisibility(View.VISIBLE);
        llShowCard.setVisibility(View.VISIBLE);

        Log.i(TAG, "selectedCardId--> " + pos + "::" + minteger + "::" + num_of_card);
        if (selectedCards.size() > 0) {
            // Index of the newest card, e.g. 2 after the third draw, so the list scrolls to show
            // it.
            int index = selectedCards.size() - 1;
            SelectCardActivity.this.runOnUiThread(() -> scrollCardsTo(index));
        }

        if (screen_type != 1) {
            setImageDrawable(selectedCards, minteger);
        }
        // Exact equality: with num_of_card 3, the slide-away runs on the third draw only.
        if (num_of_card == minteger) {
            slideViewGone();
        }

        Log.i(TAG, "selectedCardId position 0 --> " + pos + "::" + minteger + "::" + num_of_card);

    }

    private void resetCoverFlowPosition() {
        coverFlow.s(10);
    }

    private void resetView() {
        // Drawn cards are not returned to games; the next round draws from what is left of the
        // deck.
        minteger = 0;
        img_one.setImageResource(0);
        img_two.setImageResource(0);
        img_three.setImageResource(0);
        // Replaces selectedCards with an empty list and a new adapter, dropping the previous
        // selection from rvCard.
        setCardRecyclerView();
        coverFlow.post(() -> resetCoverFlowPosition());
        card_reset.setVisibility(View.GONE);
        btnContinue.setVisibility(View.GONE);
        card_select_layout.setVisibility(View.GONE);
        llShowCard.setVisibility(View.GONE);
        llOr.setVisibility(View.GONE);
        findViewById(R.id.ll_coverflow).setVisibility(View.VISIBLE);
        if (!coverFlow.isEnabled()) {
            coverFlow.setEnabled(true);
        }
        // Reverses slideViewGone: brings lay_two back to its resting offset and full opacity over
        // one second while clearing the extra padding.
        lay_two.animate()
                .translationY(0)
                .setDuration(1000)
                .alpha(1.0f)
                .setInterpolator(new DecelerateInterpolator())
                .setUpdateListener(valueAnimator -> {
                    int dy = (int) (lay_two.getHeight() - lay_two.getTranslationY());
                    lay_two.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_coverflow).setVisibility(View.VISIBLE);
                    logE(TAG, "onAnimationUpdate > ", "" + dy);
                    findViewById(R.id.card_select_layout).setPadding(0, 0, 0, 0);
                });
    }




    private void setCardRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvCard.setLayoutManager(linearLayoutManager);
        rvCard.setNestedScrollingEnabled(false);
        // The old list is emptied before being replaced; the new list is created before the
        // adapter so both share the same instance.
        selectedCards.clear();
        selectedCards = new ArrayList<>();
        selectCardAdapter = new SelectCardAdapter(context, selectedCards);
        rvCard.setAdapter(selectCardAdapter);
    }

    private void setDimension() {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img_one.getLayoutParams();
        // Image slots are 27% of screen width by 22% of height; for 1080x1920 that is 291x422
        // after integer truncation.
        params1.width = ((deviceWidth * 27) / 100);
        params1.height = ((deviceHeight * 22) / 100);
        img_one.setLayoutParams(params1);
        img_two.setLayoutParams(params1);
        img_three.setLayoutParams(params1);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lay_two.getLayoutParams();
        // Only a 1200-pixel-wide screen at least 1830 tall takes the first branch; e.g. 1200x1920
        // gives lay_two height 499, while 1080x1920 gives 518.
        if (deviceWidth == 1200 && deviceHeight >= 1830) {
            params.height = ((deviceHeight * 26) / 100);
        } else {
            params.height = ((deviceHeight * 27) / 100);
        }
        lay_two.setLayoutParams(params);

        if (deviceWidth == 1200 && deviceHeight >= 1830) {
            // For 1200x1920 covers are 422 high by 240 wide; in the else branch 1080x1920 gives
            // 403 by 248.
            coverFlow.setCoverHeight((deviceHeight * 22) / 100);
            coverFlow.setCoverWidth((deviceWidth * 20) / 100);
        } else {
            coverFlow.setCoverHeight((deviceHeight * 21) / 100);
            coverFlow.setCoverWidth((deviceWidth * 23) / 100);
        }
    }




    private void setImageDrawable(List<CardItem> selectCardList, int minteger) {
        // Multi-card draws show cards in rvCard and hide img_two; only the first three draws
        // record an id, later ones change nothing.
        if (num_of_card > 1) {
            rvCard.setVisibility(View.VISIBLE);
            img_two.setVisibility(View.GONE);
            if (minteger == 1) {
                img_one.setImageDrawable(getDrawableByName("card_" + selectCardList.get(0).id));
                selectedCardId1=Integer.parseInt(selectCardList.get(0).id);
                Log.i(TAG, "selectedCardId1 > "+selectedCardId1 );
            }
            if (minteger == 2) {
                img_two.setImageDrawable(getDrawableByName("card_" + selectCardList.get(1).id));
                selectedCardId2=Integer.parseInt(selectCardList.get(1).id);
                Log.i(TAG, "selectedCardId2 > "+selectedCardId2 );
            }
            if (minteger == 3) {
                img_three.setImageDrawable(getDrawableByName("card_" + selectCardList.get(2).id));
                selectedCardId3=Integer.parseInt(selectCardList.get(2).id);
                Log.i(TAG, "selectedCardId3 > "+selectedCardId3);
            }
        }
        else {
            // A single draw shows its card in the centre image slot instead of the list.
            if (minteger == 1) {
                img_two.setVisibility(View.VISIBLE);
                rvCard.setVisibility(View.GONE);
                img_two.setImageDrawable(getDrawableByName("card_" + selectCardList.get(0).id));
                selectedCardId1=Integer.parseInt(selectCardList.get(0).id);
                Log.i(TAG, "selectedCardId1 > "+selectedCardId1 );
            }

        }
    }


    private void settingData() {
        games = new ArrayList<>();
        // Builds ids "1" to "78" in order, then shuffles them so the draw order is random.
        for (int i = 0; i < 78; i++) {
            games.add(new CardItem((i + 1) + ""));
        }
        Collections.shuffle(games);
    }
    ;


    private void slideViewGone() {
        card_reset.setVisibility(View.GONE);
        // Slides lay_two up by its bottom edge and fades it out over one second.
        lay_two.animate()
                .translationY(-lay_two.getBottom())
                .setDuration(1000)
                .alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator())
                .setUpdateListener(valueAnimator -> {
                    // dy shrinks as lay_two moves up; e.g. height 500 and translation -200 give dy
                    // 300, so the selection layout gets top padding 450 and follows the sliding
                    // view.
                    int dy = (int) (lay_two.getHeight() + lay_two.getTranslationY());
                    lay_two.setVisibility(View.GONE);
                    // These views are set on every animation frame, so Continue and reset appear
                    // as soon as the animation starts.
                    card_reset.setVisibility(View.VISIBLE);
                    btnContinue.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_coverflow).setVisibility(View.GONE);
                    findViewById(R.id.card_select_layout).setPadding(50, dy + 150, 50, 0);
                });

    }

    private AdapterView.OnItemClickListener onclick() {
        return (parent, view, position, id) -> {

            Log.e(TAG, "onclick: position " + position);

            try {
                // Card selection is deferred with post so it runs on the main thread after this
                // click handler returns, once the view calls above have been made.
                coverFlow.k(500);
                coverFlow.s(coverFlow.getSelectedItemPosition());
                // Scrolls the page back to the top so the selected cards are visible.
                scrollView.scrollTo(0, 0);
                coverFlow.post(() -> onCardChosen(position));
            } catch (Exception e) {
                e.printStackTrace();
            }

        };
    }




    public void getScreenSize() {
        metrics = new DisplayMetrics();
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If the service is unavailable, the metrics stay at 0 and every size derived in
        // setDimension becomes 0.
        if (window != null) {
            window.getDefaultDisplay().getMetrics(metrics);
        }
        deviceHeight = metrics.heightPixels;
        deviceWidth = metrics.widthPixels;
    }

    @Override
    public void onBackPressed() {
        // For screen type 1, back returns result code 0, the value of RESULT_CANCELED, with
        // cardState 3 so the caller can tell the draw was abandoned.
        if (screen_type == 1) {
            cardState = 3;
            Intent data = new Intent(SelectCardActivity.this, AskJenniferActivity.class);
            data.putExtra("cardState", cardState);
            setResult(0, data);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btnContinue:
                cardState = 2;
                Log.e(TAG, "btnContinue clicked");
                if (screen_type == 1) {
                    // The intent only carries the result; setResult does not start the named
                    // activity.
                    Intent intent = new Intent(SelectCardActivity.this, AskJenniferActivity.class);
                    // CardItem is passed as a parcelable list, so the caller receives every drawn
                    // card.
                    intent.putParcelableArrayListExtra("selectCardList", selectedCards);
                    intent.putExtra("cardState", cardState);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent(SelectCardActivity.this, NewChatActivity.class);
                    // Only counts of 1 and 3 attach ids; any other count returns an intent with no
                    // card extras.
                    if (num_of_card==1){
                        intent.putExtra("selectedCardId1",selectedCardId1);
                    } else if (num_of_card==3) {
                        intent.putExtra("selectedCardId1",selectedCardId1);
                        intent.putExtra("selectedCardId2",selectedCardId2);
                        intent.putExtra("selectedCardId3",selectedCardId3);
                    }
                    setResult(RESULT_OK, intent);
                }

                finish();
                break;
            case R.id.card_reset:
                resetView();
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_card);
        // context is assigned before getIds because view setup, preferences and drawable lookups
        // all read it.
        context = this;
        getIds();
    }

}
