/*
 * Shows the result of a multi-card tarot spread as a vertical list with one row per drawn card,
 * and builds a plain-text summary the user can share. onCreate reads the drawn card indexes, the
 * per-card reading texts and the spread type from the launching intent. It then picks the title
 * and chat-banner texts by spread type and hands the index list to the inner CardsAdapter. The
 * adapter looks up each card's name, element, planet, keywords and drawable by card index, and
 * fills row 0 with a native ad or a rectangle banner according to stored flags. loadNativeAd keeps
 * the first loaded NativeAd in a field so later binds of row 0 reuse it instead of requesting
 * again.
 */
package com.valmedor.valmedor.freereadings.spread_tarot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;

/**
 * Inherited helpers do the ad and navigation work here (populateNativeAd, showRectangleBannerAds,
 * exitToHome, slideInFromRight, showToast). The OnClickListener implementation serves only the
 * chat banner; the share and back buttons get their own listeners in onCreate.
 */
public class LoveSuccesscareerResult extends ParentAdActivity implements View.OnClickListener {
    public LoveSuccesscareerResult activity;
    public SharedPrefUtil sharedPrefs;
    /**
     * Card indexes from the "list_pos" extra, in draw order. Each value indexes card_names and the
     * other per-card arrays, and also forms the drawable name "card_<n>". List index i lines up
     * with details index i and with entry i of the spread's position-name array.
     */
    public ArrayList positions = new ArrayList<>();
    /**
     * Reading texts from the "DETAILS" extra, one per drawn card, in the same order as positions;
     * the adapter casts each entry to String.
     */
    public ArrayList details = new ArrayList<>();
    /**
     * Compared case-insensitively against "Love", "Career" and "Finance". Any other value falls
     * through to the success texts and the success position names.
     */
    public String spread_type = "";
    /**
     * Adapter row that receives the ad slot; the Career branch of onBindViewHolder compares
     * against a literal 0 with the same effect.
     */
    public static final int DEFAULT_POSITION = 0;
    public ImageView share_btn, back_btn, menu_btn;
    public RecyclerView cards_listview;
    /**
     * Position names shown as each row's question, indexed by adapter position. The share text
     * reads six love entries, seven career entries and five success entries.
     */
    public String[] sucess_spread_name, loveispread_name, carrierspread_name;
    /**
     * All four arrays are indexed by card number, so they must have one entry per card in the same
     * order as cardnamearray.
     */
    public String[] card_names, spread_custom_array, spread_array_love, keyword_array_love;
    /**
     * Built once in onCreate and read only when the share button is tapped. It stays null if the
     * intent lists are null or building the text throws, and a null text is then put into the
     * share intent.
     */
    public String shareText = null;

    public TextView tvtitle, tv_result_desc_short, liveChatText, chatMessageText;
    /**
     * Layout manager state, refreshed by the scroll listener each time the scroll state changes
     * and passed to onRestoreInstanceState in onCreate.
     */
    public Parcelable listState;
    /**
     * Display height in pixels; each card image is sized to 24 percent of it.
     */
    public int screenHeight9;
    public RelativeLayout rlChatBanner;

    public NativeAd nativeAd;

    /**
     * elapsedRealtime of the last accepted chat-banner tap, used for a 2000 ms debounce in
     * onClick.
     */
    public long lastClickTime;

    /**
     * Steps run in a fixed order: views and arrays are looked up first, intent extras are read,
     * texts are chosen by spread type, the list is built, and only then is the share text
     * assembled. The share text uses the arrays and extras loaded earlier, so the order matters.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.valmedor.tarot.card.reading.numerology.R.layout.content_love_successcareer_result);
        activity = this;

        sharedPrefs = new SharedPrefUtil(activity);

        // Per-card lookup tables, indexed by the card numbers in positions.
        card_names = activity.getResources().getStringArray(com.valmedor.tarot.card.reading.numerology.R.array.cardnamearray);
        spread_custom_array = activity.getResources().getStringArray(com.valmedor.tarot.card.reading.numerology.R.array.spread_element_array);
        spread_array_love = activity.getResources().getStringArray(com.valmedor.tarot.card.reading.numerology.R.array.ruling_planet_array);
        keyword_array_love = activity.getResources().getStringArray(com.valmedor.tarot.card.reading.numerology.R.array.keyword_array);
        cards_listview = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.listview);

        share_btn = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_share);
        share_btn.setVisibility(View.VISIBLE);

        back_btn = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_back);
        menu_btn = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.menu);
        tvtitle = findViewById(com.razorpay.R.id.title);

        tv_result_desc_short = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tarot_result_short_desc);
        liveChatText = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.txtLiveChat);
        chatMessageText = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvChatMsg);
        rlChatBanner = findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rlChatBanner);

        // This screen hides the menu icon and shows the back arrow, which routes through
        // onBackPressed.
        menu_btn.setVisibility(View.GONE);
        back_btn.setVisibility(View.VISIBLE);

        sucess_spread_name = activity.getResources().getStringArray(com.valmedor.tarot.card.reading.numerology.R.array.success_spread_card_array);
        loveispread_name = activity.getResources().getStringArray(com.valmedor.tarot.card.reading.numerology.R.array.love_spread_card_array);
        carrierspread_name = activity.getResources().getStringArray(com.valmedor.tarot.card.reading.numerology.R.array.career_spread_card_array);

        rlChatBanner.setOnClickListener(this);

        // Extras are read only when the intent carries a bundle; otherwise positions and details
        // keep their empty lists and spread_type stays "".
        if (getIntent() != null && getIntent().getExtras() != null) {
            positions = getIntent().getIntegerArrayListExtra("list_pos");
            getIntent().getIntegerArrayListExtra("list_card_number");
            details = getIntent().getStringArrayListExtra("DETAILS");
            spread_type = getIntent().getExtras().getString("ARRAY_KEY");
        }

        // If no WindowManager is returned, the metrics keep their zero defaults and screenHeight9
        // becomes 0.
        DisplayMetrics displaymetrics = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        }

        // Example: a 1920 px tall display gives card images (24 * 1920) / 100 = 460 px with
        // integer division.
        screenHeight9 = displaymetrics.heightPixels;

        // The title and short description follow the spread type. Only Love, Career and Finance
        // set the chat-banner texts; the fallback branch leaves those views with their layout
        // values.
        if (spread_type.equalsIgnoreCase("Love")) {
            tvtitle.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.true_love_spread_result));
            tv_result_desc_short.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.IDS_Tarot_Card_Result_Love_Spread));
            liveChatText.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.know_now));
            chatMessageText.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.are_you_with_the_right_person));
        } else if (spread_type.equalsIgnoreCase("Career")) {
            tvtitle.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.true_career_spread_result));
            tv_result_desc_short.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.IDS_Tarot_Card_Result_Career_Spread));
            liveChatText.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.ask_now));
            chatMessageText.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.what_is_the_right_career_path_for_you));
        } else if (spread_type.equalsIgnoreCase("Finance")) {
            tvtitle.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.true_success_spread_result));
            tv_result_desc_short.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.IDS_Tarot_Card_Result_Success_Spread));
            liveChatText.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.know_now));
            chatMessageText.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.will_you_be_financially_successful));
        } else {
            tvtitle.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.true_success_spread_result));
            tv_result_desc_short.setText(getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.IDS_Tarot_Card_Result_Success_Spread));
        }


        // A one-column GridLayoutManager lays rows out like a vertical list; fixed size tells
        // RecyclerView that adapter changes do not resize the list itself.
        cards_listview.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 1);

        cards_listview.setLayoutManager(layoutManager);
        cards_listview.getLayoutManager().onRestoreInstanceState(listState);
        // The adapter gets the same list object, while getItemCount reads the activity field, so
        // both see the same cards unless the field is reassigned.
        CardsAdapter adapter = new CardsAdapter(activity, positions);
        cards_listview.setAdapter(adapter);
        cards_listview.smoothScrollToPosition(positions.size());
        // Keeping up to 20 detached rows cached lets rows scrolled back into view skip rebinding,
        // so row 0 does not repeat its ad setup each time.
        cards_listview.setItemViewCacheSize(20);
        cards_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saves the scroll position whenever scrolling starts, settles or stops.
                listState = cards_listview.getLayoutManager().onSaveInstanceState();

            }
        });

        back_btn.setOnClickListener(view -> onBackPressed());
        // Clears the "IS_USER_CLICK_READING" flag once the result screen is shown.
        SharedPrefUtil.getInstance(activity).saveGenericBoolean("IS_USER_CLICK_READING", false);
        // Each branch concatenates a header, with APP_NAME replaced by the upper-cased app name,
        // and the module name. For each card it adds the upper-cased card name, the position name
        // and the detail text, separated by blank lines, then the install line and the app link. A
        // list shorter than the branch needs (6 for Love, 7 for Career, 5 otherwise) makes get()
        // throw; the catch below swallows it and shareText stays null.
        try {


            if (spread_type.equalsIgnoreCase("Love")) {
                if (positions != null && details != null) {

                    shareText = getString(com.valmedor.tarot.card.reading.numerology.R.string.here_my_detail).replace("APP_NAME", getString(com.razorpay.R.string.app_name).toUpperCase())
                            + getString(com.valmedor.tarot.card.reading.numerology.R.string.share_module_true_love_name) + "\n\n" +
                            card_names[((Integer) positions.get(0))].toUpperCase() + "\n\n" + loveispread_name[0] + "\n\n" + details.get(0) + "\n\n" +
                            card_names[((Integer) positions.get(1))].toUpperCase() + "\n\n" + loveispread_name[1] + "\n\n" + details.get(1) + "\n\n" +
                            card_names[((Integer) positions.get(2))].toUpperCase() + "\n\n" + loveispread_name[2] + "\n\n" + details.get(2) + "\n\n" +
                            card_names[((Integer) positions.get(3))].toUpperCase() + "\n\n" + loveispread_name[3] + "\n\n" + details.get(3) + "\n\n" +
                            card_names[((Integer) positions.get(4))].toUpperCase() + "\n\n" + loveispread_name[4] + "\n\n" + details.get(4) + "\n\n" +
                            card_names[((Integer) positions.get(5))].toUpperCase() + "\n\n" + loveispread_name[5] + "\n\n" + details.get(5) + "\n\n" +
                            getString(com.valmedor.tarot.card.reading.numerology.R.string.str_install_tarot_life).replace("APP_NAME", getString(com.razorpay.R.string.app_name)) + "\n\n" +
                            getString(com.valmedor.tarot.card.reading.numerology.R.string.comman_app_link);

                } else {
                    // Missing lists show an error toast and leave through onBackPressed, which
                    // also stores the rate-us type and goes home.
                    Toast.makeText(activity, "" + getString(com.valmedor.tarot.card.reading.numerology.R.string.error), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }

            } else if (spread_type.equalsIgnoreCase("Career")) {
                if (positions != null && details != null) {

                    shareText = getString(com.valmedor.tarot.card.reading.numerology.R.string.here_my_detail).replace("APP_NAME", getString(com.razorpay.R.string.app_name).toUpperCase())
                            + getString(com.valmedor.tarot.card.reading.numerology.R.string.share_module_career_path_name) + "\n\n" +
                            card_names[((Integer) positions.get(0))].toUpperCase() + "\n\n" + carrierspread_name[0] + "\n\n" + details.get(0) + "\n\n" +
                            card_names[((Integer) positions.get(1))].toUpperCase() + "\n\n" + carrierspread_name[1] + "\n\n" + details.get(1) + "\n\n" +
                            card_names[((Integer) positions.get(2))].toUpperCase() + "\n\n" + carrierspread_name[2] + "\n\n" + details.get(2) + "\n\n" +
                            card_names[((Integer) positions.get(3))].toUpperCase() + "\n\n" + carrierspread_name[3] + "\n\n" + details.get(3) + "\n\n" +
                            card_names[((Integer) positions.get(4))].toUpperCase() + "\n\n" + carrierspread_name[4] + "\n\n" + details.get(4) + "\n\n" +
                            card_names[((Integer) positions.get(5))].toUpperCase() + "\n\n" + carrierspread_name[5] + "\n\n" + details.get(5) + "\n\n" +
                            card_names[((Integer) positions.get(6))].toUpperCase() + "\n\n" + carrierspread_name[6] + "\n\n" + details.get(6) + "\n\n" +
                            getString(com.valmedor.tarot.card.reading.numerology.R.string.str_install_tarot_life).replace("APP_NAME", getString(com.razorpay.R.string.app_name)) + "\n\n" +
                            getString(com.valmedor.tarot.card.reading.numerology.R.string.comman_app_link);

                } else {
                    Toast.makeText(activity, "" + getString(com.valmedor.tarot.card.reading.numerology.R.string.error), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }

            } else {

                if (positions != null && details != null) {

                    shareText = getString(com.valmedor.tarot.card.reading.numerology.R.string.here_my_detail).replace("APP_NAME", getString(com.razorpay.R.string.app_name).toUpperCase()) +
                            getString(com.valmedor.tarot.card.reading.numerology.R.string.share_module_success_reading_name) + "\n\n" +
                            card_names[((Integer) positions.get(0))].toUpperCase() + "\n\n" + sucess_spread_name[0] + "\n\n" + details.get(0) + "\n\n" +
                            card_names[((Integer) positions.get(1))].toUpperCase() + "\n\n" + sucess_spread_name[1] + "\n\n" + details.get(1) + "\n\n" +
                            card_names[((Integer) positions.get(2))].toUpperCase() + "\n\n" + sucess_spread_name[2] + "\n\n" + details.get(2) + "\n\n" +
                            card_names[((Integer) positions.get(3))].toUpperCase() + "\n\n" + sucess_spread_name[3] + "\n\n" + details.get(3) + "\n\n" +
                            card_names[((Integer) positions.get(4))].toUpperCase() + "\n\n" + sucess_spread_name[4] + "\n\n" + details.get(4) + "\n\n" +
                            String.format(getString(com.valmedor.tarot.card.reading.numerology.R.string.str_install_tarot_life).replace("APP_NAME", getString(com.razorpay.R.string.app_name))) + "\n\n" +
                            getString(com.valmedor.tarot.card.reading.numerology.R.string.comman_app_link);

                } else {
                    Toast.makeText(activity, "" + getString(com.valmedor.tarot.card.reading.numerology.R.string.error), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        // The chooser is created with a null title. shareText is read at tap time, so it reflects
        // whatever onCreate managed to build.
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(shareIntent, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Stores "rateus_type" as 1 for Love, 3 for Career and 5 for Finance. Any other spread type
     * leaves the stored value unchanged. It then calls exitToHome instead of the default back
     * behaviour, so super.onBackPressed is not called.
     */
    @Override
    public final void onBackPressed() {

        if (spread_type.equalsIgnoreCase("Love")) {
            sharedPrefs.saveGenericInt(1, "rateus_type");
        } else if (spread_type.equalsIgnoreCase("Career")) {
            sharedPrefs.saveGenericInt(3, "rateus_type");
        } else if (spread_type.equalsIgnoreCase("Finance")) {
            sharedPrefs.saveGenericInt(5, "rateus_type");
        }

        exitToHome(activity);


    }

    /**
     * Only the chat banner is handled. Taps within 2000 ms of the last accepted tap are dropped;
     * for example, an accepted tap at 10000 ms blocks a tap at 11500 ms (1500 < 2000) but allows
     * one at 12100 ms. lastClickTime moves only when a tap is accepted, even if no network is
     * available.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.valmedor.tarot.card.reading.numerology.R.id.rlChatBanner) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                // Opens MainActivity with "isComingFromChat" set to true, then plays the slide-in
                // transition.
                startActivity(new Intent(LoveSuccesscareerResult.this, MainActivity.class).putExtra("isComingFromChat", true));
                slideInFromRight();
            } else {
                showToast(getString(com.valmedor.tarot.card.reading.numerology.R.string.noConnectionError));
            }
        }

    }

    /**
     * Binds one row per drawn card. It keeps its own references to the activity and list, but
     * onBindViewHolder reads the outer activity's arrays, details and spread_type directly, so
     * those must be loaded before the adapter is attached.
     */
    @SuppressLint("StaticFieldLeak")
    public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.RecyclerViewHolder> {

        public final ArrayList positions;
        public final LoveSuccesscareerResult activity;


        public CardsAdapter(LoveSuccesscareerResult activity, ArrayList positions) {
            this.positions = positions;
            this.activity = activity;
        }

        /**
         * Inflates with attachToRoot false so the row takes layout params from the RecyclerView
         * without being added to it. Every child view is looked up once here and cached in the
         * holder for reuse across binds.
         */
        @Override
        public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(com.valmedor.tarot.card.reading.numerology.R.layout.list_items_tarot, parent, false);
            RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
            recyclerViewHolder.tv_desc_one = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tarot_desc_one);
            recyclerViewHolder.tvCardName = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvCardName);
            recyclerViewHolder.tv_ques = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tarot_ques);
            recyclerViewHolder.tv_position = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tarot_pos);
            recyclerViewHolder.tv_img = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tarot_img_);
            recyclerViewHolder.tvElement = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvElement);
            recyclerViewHolder.tvPlanet = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvPlanet);
            recyclerViewHolder.tvKeywords = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvKeywords);
            recyclerViewHolder.adViewOne = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.llAdViewOne);
            recyclerViewHolder.adViewBanner = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.llAdViewBanner);
            recyclerViewHolder.llAdViewRect = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ad_view_rect3);
            recyclerViewHolder.nativeAdFrame = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.customeventnativeFL);


            return recyclerViewHolder;
        }

        /**
         * The outer try covers the card lookups shared by all spreads; each spread branch has its
         * own try, so a failure there leaves the card fields already set. Every path sets the ad
         * containers' visibility, so a recycled holder that showed the ad at row 0 does not carry
         * it to another row.
         */
        @Override
        public final void onBindViewHolder(final RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final ArrayList cards = positions;
            // The cast assumes the image's parent in list_items_tarot is a LinearLayout; other
            // parent types would make this cast throw before anything in the row is bound.
            LinearLayout.LayoutParams relativeParams = (LinearLayout.LayoutParams) holder.tv_img.getLayoutParams();
            relativeParams.height = (24 * screenHeight9) / 100;
            holder.tv_img.setLayoutParams(relativeParams);
            long result_Screen_ad = 0;
            try {
                // "result_Screen_Ad_View_Set" selects the ad kind for row 0: 0 means a native ad
                // and 1 means a rectangle banner, each further gated by its own show flag.
                result_Screen_ad = SharedPrefUtil.getInstance(activity).getGenericLong("result_Screen_Ad_View_Set");
                holder.tvCardName.setText(card_names[((Integer) cards.get(position))].toUpperCase());
                holder.tvElement.setText(spread_custom_array[((Integer) cards.get(position))].toUpperCase());
                holder.tvPlanet.setText(spread_array_love[((Integer) cards.get(position))].toUpperCase());
                holder.tvKeywords.setText(keyword_array_love[((Integer) cards.get(position))].toUpperCase());
                // The drawable is found by name, for example card index 12 gives "card_12". If no
                // such drawable exists, getIdentifier returns 0, getDrawable throws, and the outer
                // catch skips the rest of the row.
                String id = "card_" + cards.get(position);
                int resId = getApplicationContext().getResources()
                        .getIdentifier(id, "drawable", getApplicationContext().getPackageName());
                holder.tv_img.setImageDrawable(activity.getResources().getDrawable(resId, activity.getTheme()));
                // The four spread branches differ only in which position-name array labels the
                // row; Love uses loveispread_name.
                if (spread_type.equalsIgnoreCase("Love")) {

                    try {
                        if (spread_type.equalsIgnoreCase("Love")) {
                            holder.tv_ques.setText("" + loveispread_name[position]);
                        } else if (spread_type.equalsIgnoreCase("Career")) {
                            holder.tv_ques.setText("" + carrierspread_name[position]);
                        } else if (spread_type.equalsIgnoreCase("Finance")) {
                            holder.tv_ques.setText("" + sucess_spread_name[position]);
                        } else {
                            holder.tv_ques.setText("" + sucess_spread_name[position]);
                        }
                        if (spread_type.equalsIgnoreCase("Love")) {
                            // Position labels are one-based: row 0 shows the str_cards text
                            // followed by " 1".
                            holder.tv_position.setText(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.str_cards) + " " + (position + 1));
                        } else if (spread_type.equalsIgnoreCase("Career")) {
                            holder.tv_position.setText(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.str_cards) + " " + (position + 1));
                        } else if (spread_type.equalsIgnoreCase("Finance")) {
                            holder.tv_position.setText(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.str_cards) + " " + (position + 1));
                        } else {
                            holder.tv_position.setText(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.str_cards) + " " + (position + 1));
                        }
                        // The detail text is matched to the row by adapter position, not by card
                        // index.
                        holder.tv_desc_one.setText((String) details.get(position));
                        // Ads appear only when the network is available and "is_ad_free" is false;
                        // otherwise both ad containers are hidden.
                        if (TarotUtils.Companion.isNetworkAvailable(activity) && !SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                            if (position == DEFAULT_POSITION) {//show ad on position 0

                                // The native ad needs result_Screen_ad == 0 and
                                // "NATIVE_BANNER_SHOW" == 1; when neither ad's conditions hold,
                                // both containers are hidden.
                                if (result_Screen_ad == 0 && SharedPrefUtil.getInstance(activity).getGenericLong("NATIVE_BANNER_SHOW") == 1) {
                                    holder.adViewOne.setVisibility(View.VISIBLE);
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    // loadNativeAd reuses the cached NativeAd if one already
                                    // loaded, so rebinding row 0 does not send a second request.
                                    loadNativeAd(holder.nativeAdFrame);


                                } else if (result_Screen_ad == 1 && SharedPrefUtil.getInstance(activity).getGenericLong("MEDIUM_BANNER_SHOW") == 1) {
                                    holder.adViewBanner.setVisibility(View.VISIBLE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                    // The rectangle banner is placed into llAdViewRect inside the
                                    // banner container made visible just above.
                                    LoveSuccesscareerResult.this.showRectangleBannerAds(activity, holder.llAdViewRect, 1);
                                } else {
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                }


                            } else {
                                holder.adViewOne.setVisibility(View.GONE);
                                holder.adViewBanner.setVisibility(View.GONE);
                            }
                        } else {
                            holder.adViewOne.setVisibility(View.GONE);
                            holder.adViewBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (spread_type.equalsIgnoreCase("Career")) {
                    try {
                        holder.tv_ques.setText("" + carrierspread_name[position]);

                        holder.tv_position.setText(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.str_cards) + " " + (position + 1));

                        holder.tv_desc_one.setText((String) details.get(position));
                        if (TarotUtils.Companion.isNetworkAvailable(activity) && !SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                            if (position == 0) {//show ad on position 0

                                if (result_Screen_ad == 0 && SharedPrefUtil.getInstance(activity).getGenericLong("NATIVE_BANNER_SHOW") == 1) {
                                    holder.adViewOne.setVisibility(View.VISIBLE);
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    loadNativeAd(holder.nativeAdFrame);


                                } else if (result_Screen_ad == 1 && SharedPrefUtil.getInstance(activity).getGenericLong("MEDIUM_BANNER_SHOW") == 1) {
                                    holder.adViewBanner.setVisibility(View.VISIBLE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                    LoveSuccesscareerResult.this.showRectangleBannerAds(activity, holder.llAdViewRect, 1);
                                } else {
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                }


                            } else {
                                holder.adViewOne.setVisibility(View.GONE);
                                holder.adViewBanner.setVisibility(View.GONE);
                            }
                        } else {
                            holder.adViewOne.setVisibility(View.GONE);
                            holder.adViewBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (spread_type.equalsIgnoreCase("Finance")) {
                    try {
                        holder.tv_ques.setText("" + sucess_spread_name[position]);

                        holder.tv_position.setText(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.str_cards) + " " + (position + 1));


                        holder.tv_desc_one.setText((String) details.get(position));
                        if (TarotUtils.Companion.isNetworkAvailable(activity) && !SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                            if (position == DEFAULT_POSITION) {//show ad on position 0

                                if (result_Screen_ad == 0 && SharedPrefUtil.getInstance(activity).getGenericLong("NATIVE_BANNER_SHOW") == 1) {
                                    holder.adViewOne.setVisibility(View.VISIBLE);
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    loadNativeAd(holder.nativeAdFrame);


                                } else if (result_Screen_ad == 1 && SharedPrefUtil.getInstance(activity).getGenericLong("MEDIUM_BANNER_SHOW") == 1) {
                                    holder.adViewBanner.setVisibility(View.VISIBLE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                    LoveSuccesscareerResult.this.showRectangleBannerAds(activity, holder.llAdViewRect, 1);
                                } else {
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                }


                            } else {
                                holder.adViewOne.setVisibility(View.GONE);
                                holder.adViewBanner.setVisibility(View.GONE);
                            }
                        } else {
                            holder.adViewOne.setVisibility(View.GONE);
                            holder.adViewBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        holder.tv_ques.setText("" + sucess_spread_name[position]);

                        holder.tv_position.setText(activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.str_cards) + " " + (position + 1));


                        holder.tv_desc_one.setText((String) details.get(position));
                        if (TarotUtils.Companion.isNetworkAvailable(activity) && !SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                            if (position == DEFAULT_POSITION) {//show ad on position 0


                                if (result_Screen_ad == 0 && SharedPrefUtil.getInstance(activity).getGenericLong("NATIVE_BANNER_SHOW") == 1) {
                                    holder.adViewOne.setVisibility(View.VISIBLE);
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    loadNativeAd(holder.nativeAdFrame);
                                } else if (result_Screen_ad == 1 && SharedPrefUtil.getInstance(activity).getGenericLong("MEDIUM_BANNER_SHOW") == 1) {
                                    holder.adViewBanner.setVisibility(View.VISIBLE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                    LoveSuccesscareerResult.this.showRectangleBannerAds(activity, holder.llAdViewRect, 1);
                                } else {
                                    holder.adViewBanner.setVisibility(View.GONE);
                                    holder.adViewOne.setVisibility(View.GONE);
                                }


                            } else {
                                holder.adViewOne.setVisibility(View.GONE);
                                holder.adViewBanner.setVisibility(View.GONE);
                            }
                        } else {
                            holder.adViewOne.setVisibility(View.GONE);
                            holder.adViewBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final int getItemCount() {
            // Reads the activity field rather than the adapter's own reference; both point to the
            // same list as set up in onCreate.
            return LoveSuccesscareerResult.this.positions.size();
        }

        /**
         * The constructor only stores the row view; onCreateViewHolder assigns every field right
         * after construction.
         */
        public class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public ImageView tv_img;
            public TextView tv_desc_one, tv_ques, tv_position, tvCardName, tvKeywords, tvElement, tvPlanet;
            public LinearLayout adViewOne, adViewBanner, llAdViewRect;
            public FrameLayout nativeAdFrame;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Does nothing when no ad has loaded. The padding is one _1sdp dimension, which getDimension
     * returns in pixels as a float and is truncated to int here.
     */
    public final void showNativeAd(NativeAd nativeAd, FrameLayout frameLayout) {
        if (nativeAd != null) {
            // The base activity's native ad view is filled and put into the frame; the old views
            // are removed first, so a rebind of row 0 does not stack a second ad view.
            populateNativeAd(frameLayout, activity, nativeAd);
            final int marginDp = (int) activity.getResources().getDimension(com.valmedor.tarot.card.reading.numerology.R.dimen._1sdp);
            frameLayout.setPadding(marginDp, marginDp, marginDp, marginDp);
        }
    }

    /**
     * Picks the ad unit id first: when "Advertiser_Native_Ad_result_screen" is 0, the stored
     * "Admob_Native_Ad_result_screen" id is used. If that is empty, or the advertiser value is not
     * 0, the Native_Card_Result string resource is used instead.
     */
    public final void loadNativeAd(FrameLayout frameLayout) {
        try {
            String customEventNativeAdArray = "";
            if (sharedPrefs.getGenericLong("Advertiser_Native_Ad_result_screen") == 0) {
                customEventNativeAdArray = sharedPrefs.getGenericString("Admob_Native_Ad_result_screen");
            }

            // Only the first load sends a request; once nativeAd is set, every later call just
            // shows the cached ad in the given frame.
            if (nativeAd == null) {
                if (customEventNativeAdArray.isEmpty()) {
                    customEventNativeAdArray = activity.getResources().getString(com.valmedor.tarot.card.reading.numerology.R.string.Native_Card_Result);
                }
                AdLoader.Builder builder = new AdLoader.Builder(activity, customEventNativeAdArray);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // The ad is cached before it is shown, so a bind of row 0 that arrives
                        // later reuses it.
                        nativeAd = ad;
                        showNativeAd(nativeAd, frameLayout);

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadAdError.getMessage();

                        // retry the native ad only once
                        if (!Constant.nativeAdRetried) {
                            Constant.nativeAdRetried = true;
                            loadNativeAd(frameLayout);
                        }
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
            } else {
                showNativeAd(nativeAd, frameLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
