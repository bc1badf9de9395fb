/*
 * Shows the result of a tarot spread. It reads the chosen card indexes, a detail text for each
 * card and a reading type from the launching Intent, lists the cards in a one-column RecyclerView
 * and sets the header texts by type. onCreate first calls initViews, then builds resultText as the
 * shareable reading by joining card names, position labels and details. The reading type also
 * decides which rate-us code onBackPressed stores. A chat button opens the main screen when a
 * network is available, and the ad helpers either load an AdMob native ad into a given frame or
 * show the one already held.
 */
package com.valmedor.tarot.card.reading.numerology.spread_tarot;

import C8.a_2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.google.ads.mediation.e_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import adapter.PlanAdapter;

import java.util.ArrayList;

public class LoveSuccesscareerResult extends ParentAdActivity implements View.OnClickListener {

    public RecyclerView cardRecyclerView;
    /**
     * Zero-based indexes into cardNames, one per picked card in spread order. The Intent extra
     * replaces this list whole, so it is null when that extra is absent.
     */
    public ArrayList<Integer> cardPositions = new ArrayList<>();
    /**
     * Card titles from the card_name array. resultText looks each one up as
     * cardNames[cardPositions.get(i)], so every stored position must be below this array's length.
     */
    public String[] cardNames;
    public int screenHeight;
    /**
     * Time of the last accepted chat tap, in SystemClock.elapsedRealtime milliseconds. Its start
     * value of zero lets the first tap through.
     */
    public long lastClickTime = 0;
    public ImageView shareIcon;
    public RelativeLayout backButtonLayout;

    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView footerText;
    public SharedPrefUtil prefs;
    public Parcelable layoutState;

    public RelativeLayout chatButtonLayout;
    public String[] keywordArray;
    public String[] descriptionArray;
    public String[] summaryArray;

    /**
     * Position labels for each spread, read in step with cardPositions and cardDetails. loveLabels
     * needs six entries, careerLabels seven and genericLabels five.
     */
    public String[] genericLabels;
    public String[] loveLabels;
    public String[] careerLabels;
    /**
     * Reading text for each picked card, in the same order as cardPositions.
     */
    public ArrayList<String> cardDetails;
    /**
     * Spread type from the ARRAY_KEY extra. It is compared case-insensitively with Love, Career
     * and Finance to choose the headers, the result text and the rate-us code.
     */
    public String readingType;
    /**
     * Full shareable text of the reading. It stays null when the lists are missing or when
     * building it throws.
     */
    public String resultText = null;
    /**
     * Set to this activity by initViews, and null before that call.
     */
    public LoveSuccesscareerResult activity;
    public NativeAd nativeAd;

    /**
     * The field initialisers already hold these values, and the constructor sets them again. This
     * leaves an empty selection, empty details and an empty type until onCreate reads the Intent.
     */
    public LoveSuccesscareerResult() {
        this.cardPositions = new ArrayList();
        this.cardDetails = new ArrayList();
        this.readingType = "";
        this.resultText = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_love_result);
        // initViews must run before everything below, because it assigns activity and the views
        // and string arrays that setHeaderTexts, the adapter and resultText all read.
        initViews();
        // Without extras the defaults stay in place: empty lists and an empty type, which falls
        // through to the last branch further down.
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            this.cardPositions = getIntent().getIntegerArrayListExtra("list_pos");
            getIntent().getIntegerArrayListExtra("list_card_number");
            this.cardDetails = getIntent().getStringArrayListExtra("DETAILS");
            this.readingType = getIntent().getExtras().getString("ARRAY_KEY");
        }
        getScreenSize();
        setHeaderTexts(this.readingType);
        this.cardRecyclerView.setHasFixedSize(true);
        this.cardRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.cardRecyclerView.getLayoutManager().onRestoreInstanceState(this.layoutState);
        if (this.cardPositions != null) {
            // The adapter is created only when card positions arrived; otherwise the list shows
            // nothing.
            this.cardRecyclerView.setAdapter(new PlanAdapter(this, this.activity, this.cardPositions));
            this.cardRecyclerView.scrollToPosition(this.cardPositions.size());
        }
        // Keeps up to 20 off-screen rows built instead of rebinding them while scrolling.
        this.cardRecyclerView.setItemViewCacheSize(20);
        this.cardRecyclerView.addOnScrollListener(new m_2(this, 4));
        this.backButtonLayout.setOnClickListener(new a_2(this, 0));
        // Clears the stored IS_USER_CLICK_READING flag each time a result screen is created.
        SharedPrefUtil.getInstance(this.activity).putBoolean("IS_USER_CLICK_READING", false);
        try {
            // Each branch reads a fixed number of cards: Love reads positions 0 to 5, Career 0 to
            // 6 and any other type 0 to 4. With fewer entries, get throws
            // IndexOutOfBoundsException, the catch below prints it and resultText stays null.
            if (this.readingType.equalsIgnoreCase("Love")) {
                ArrayList<Integer> arrayList = this.cardPositions;
                // If either list is missing, a short toast is shown and the screen leaves through
                // onBackPressed, which also records the rate-us code.
                if (arrayList == null || this.cardDetails == null) {
                    Toast.makeText(this.activity, "" + getString(R.string.toast_pick_career_card), 0).show();
                    onBackPressed();
                } else {
                    // The text starts with the intro, where APP_NAME is replaced by the
                    // upper-cased app name, followed by the spread heading. Then comes each card
                    // as its upper-cased name, its position label and its detail, separated by
                    // blank lines, and last the tip and the attribution. For example,
                    // cardPositions [3, 10, ...] puts cardNames[3], then loveLabels[0], then
                    // cardDetails.get(0).
                    resultText = getString(R.string.result_intro_template).replace("APP_NAME", getString(R.string.app_name).toUpperCase())
                            + getString(R.string.love_spread_part1) + "\n\n" + cardNames[this.cardPositions.get(0)].toUpperCase() + "\n\n" + loveLabels[0] + "\n\n" + ((String) this.cardDetails.get(0)) + "\n\n" + cardNames[cardPositions.get(1)].toUpperCase() + "\n\n" + loveLabels[1] + "\n\n" + ((String) this.cardDetails.get(1)) + "\n\n" + cardNames[cardPositions.get(2)].toUpperCase() + "\n\n" + loveLabels[2] + "\n\n" + ((String) this.cardDetails.get(2)) + "\n\n" + cardNames[cardPositions.get(3)].toUpperCase() + "\n\n" + loveLabels[3] + "\n\n" + ((String) this.cardDetails.get(3)) + "\n\n" + cardNames[cardPositions.get(4)].toUpperCase() + "\n\n" + loveLabels[4] + "\n\n" + ((String) this.cardDetails.get(4)) + "\n\n" + cardNames[cardPositions.get(5)].toUpperCase() + "\n\n" + loveLabels[5] + "\n\n" + ((String) this.cardDetails.get(5)) + "\n\n" + getString(R.string.quick_tip).replace("APP_NAME", getString(R.string.app_name)) + "\n\n" + getString(R.string.attribution_text);
                }
            } else if (this.readingType.equalsIgnoreCase("Career")) {
                ArrayList<Integer> arrayList2 = this.cardPositions;
                if (arrayList2 == null || this.cardDetails == null) {
                    Toast.makeText(this.activity, "" + getString(R.string.toast_pick_career_card), 0).show();
                    onBackPressed();
                } else {
                    resultText = getString(R.string.result_intro_template).replace("APP_NAME", getString(R.string.app_name).toUpperCase())
                            + getString(R.string.career_spread_part1) + "\n\n" + cardNames[cardPositions.get(0)].toUpperCase() + "\n\n" + careerLabels[0] + "\n\n" + ((String) cardDetails.get(0)) + "\n\n" + cardNames[cardPositions.get(1)].toUpperCase() + "\n\n" + careerLabels[1] + "\n\n" + ((String) cardDetails.get(1)) + "\n\n" + cardNames[cardPositions.get(2)].toUpperCase() + "\n\n" + careerLabels[2] + "\n\n" + ((String) cardDetails.get(2)) + "\n\n" + cardNames[cardPositions.get(3)].toUpperCase() + "\n\n" + careerLabels[3] + "\n\n" + ((String) cardDetails.get(3)) + "\n\n" + cardNames[cardPositions.get(4)].toUpperCase() + "\n\n" + careerLabels[4] + "\n\n" + ((String) cardDetails.get(4)) + "\n\n" + cardNames[cardPositions.get(5)].toUpperCase() + "\n\n" + careerLabels[5] + "\n\n" + ((String) cardDetails.get(5)) + "\n\n" + cardNames[cardPositions.get(6)].toUpperCase() + "\n\n" + careerLabels[6] + "\n\n" + ((String) cardDetails.get(6)) + "\n\n" + getString(R.string.quick_tip).replace("APP_NAME", getString(R.string.app_name)) + "\n\n" + getString(R.string.attribution_text);
                }
            } else {
                ArrayList<Integer> arrayList3 = this.cardPositions;
                if (arrayList3 == null || this.cardDetails == null) {
                    Toast.makeText(this.activity, "" + getString(R.string.toast_pick_career_card), 0).show();
                    onBackPressed();
                } else {
                    resultText = getString(R.string.result_intro_template).replace("APP_NAME", getString(R.string.app_name).toUpperCase())
                            + getString(R.string.generic_spread_part1) + "\n\n" + cardNames[cardPositions.get(0)].toUpperCase() + "\n\n" + genericLabels[0] + "\n\n" + ((String) cardDetails.get(0)) + "\n\n" + cardNames[cardPositions.get(1)].toUpperCase() + "\n\n" + genericLabels[1] + "\n\n" + ((String) cardDetails.get(1)) + "\n\n" + cardNames[cardPositions.get(2)].toUpperCase() + "\n\n" + genericLabels[2] + "\n\n" + ((String) cardDetails.get(2)) + "\n\n" + cardNames[cardPositions.get(3)].toUpperCase() + "\n\n" + genericLabels[3] + "\n\n" + ((String) cardDetails.get(3)) + "\n\n" + cardNames[cardPositions.get(4)].toUpperCase() + "\n\n" + genericLabels[4] + "\n\n" + ((String) cardDetails.get(4)) + "\n\n" + String.format(getString(R.string.quick_tip).replace("APP_NAME", getString(R.string.app_name))) + "\n\n" + getString(R.string.attribution_text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered after the try block, so the share button gets its listener even when building
        // resultText failed.
        this.shareIcon.setOnClickListener(new a_2(this, 1));
    }

    /**
     * Binds the views, loads the resource arrays used across the screen and makes this activity
     * the chat button's click handler. activity is set first because the resource lookups below go
     * through it.
     */
    public final void initViews() {
        this.activity = this;
        this.prefs = new SharedPrefUtil(this);
        this.cardNames = this.activity.getResources().getStringArray(R.array.card_name);
        this.descriptionArray = this.activity.getResources().getStringArray(R.array.card_deatils);
        this.keywordArray = this.activity.getResources().getStringArray(R.array.card_key);
        this.summaryArray = this.activity.getResources().getStringArray(R.array.card_date_details);
        this.cardRecyclerView = (RecyclerView) findViewById(R.id.love_card_details_rv);
        this.shareIcon = (ImageView) findViewById(R.id.img_share_result);
        this.shareIcon.setVisibility(View.VISIBLE);
        this.backButtonLayout = (RelativeLayout) findViewById(R.id.rlLoveBackLayout);
        this.titleText = (TextView) findViewById(R.id.love_results_title);
        this.subtitleText = (TextView) findViewById(R.id.love_results_subtitle);
        this.detailText = (TextView) findViewById(R.id.love_results_detail);
        this.footerText = (TextView) findViewById(R.id.love_results_footer);
        this.chatButtonLayout = (RelativeLayout) findViewById(R.id.rlChatLayout);
        this.genericLabels = this.activity.getResources().getStringArray(R.array.indigo_pick_card_title);
        this.loveLabels = this.activity.getResources().getStringArray(R.array.love_relationship_pick_card_title);
        this.careerLabels = this.activity.getResources().getStringArray(R.array.career_pick_card_title);
        this.chatButtonLayout.setOnClickListener(this);
    }

    /**
     * Fills the header texts by spread type, matched case-insensitively. An unmatched type gets
     * only the finance title and subtitle, and the detail and footer views are left untouched.
     */
    public final void setHeaderTexts(String str) {
        if (str.equalsIgnoreCase("Love")) {
            this.titleText.setText(getResources().getString(R.string.main_rec_love_and_relathionship));
            this.subtitleText.setText(getResources().getString(R.string.love_s_subtitle));
            this.detailText.setText(getResources().getString(R.string.love_s_detail));
            this.footerText.setText(getResources().getString(R.string.love_s_footer));
        } else if (str.equalsIgnoreCase("Career")) {
            this.titleText.setText(getResources().getString(R.string.title_career));
            this.subtitleText.setText(getResources().getString(R.string.carrer_s_subtitle));
            this.detailText.setText(getResources().getString(R.string.carrer_s_detail));
            this.footerText.setText(getResources().getString(R.string.carrer_s_footer));
        } else if (str.equalsIgnoreCase("Finance")) {
            this.titleText.setText(getResources().getString(R.string.title_finance));
            this.subtitleText.setText(getResources().getString(R.string.finance_s_subtitle));
            this.detailText.setText(getResources().getString(R.string.love_s_detail));
            this.footerText.setText(getResources().getString(R.string.finance_s_footer));
        } else {
            this.titleText.setText(getResources().getString(R.string.title_finance));
            this.subtitleText.setText(getResources().getString(R.string.finance_s_subtitle));
        }
    }

    /**
     * Reads the default display's metrics into screenHeight. If no window service comes back, the
     * blank DisplayMetrics gives a height of 0.
     */
    public final void getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService("window");
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        this.screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public final void onBackPressed() {
        if (this.readingType.equalsIgnoreCase("Love")) {
            this.prefs.putInt(1, "rateus_type");
        } else if (this.readingType.equalsIgnoreCase("Career")) {
            this.prefs.putInt(3, "rateus_type");
        } else if (this.readingType.equalsIgnoreCase("Finance")) {
            this.prefs.putInt(5, "rateus_type");
        }
        checkActivityPresentInBack(this.activity);
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated taps within two seconds
        if (view.getId() == R.id.rlChatLayout && SystemClock.elapsedRealtime() - this.lastClickTime >= 2000) {
            // The timestamp is updated before the network check, so an offline tap also starts a
            // new two-second window. For example, a tap accepted at 10,000 ms blocks taps until
            // 12,000 ms, and one at 11,500 ms is dropped because 1,500 is less than 2,000.
            this.lastClickTime = SystemClock.elapsedRealtime();
            Dialog dialog = DialogHolder.dialog;
            if (AppUtils.isNetworkAvailable(this.activity)) {
                // With a connection, opens MainActivity flagged with isComingFromChat and plays
                // the slide transition. The return skips the offline toast.
                startActivity(new Intent(this.activity, MainActivity.class).putExtra("isComingFromChat", true));
                nextScreenCallSlide();
                return;
            }
            toast(getString(R.string.network_error_msg));
        }
    }

    /**
     * Chooses the ad unit: the stored Admob_Native_Ad_result_screen string is used only when the
     * stored Advertiser_Native_Ad_result_screen value is 0, and an empty result falls back to the
     * bundled resource id. A new request is built only while nativeAd is null; otherwise the held
     * ad is shown at once. Exceptions are printed, not thrown.
     */
    public final void loadNativeAd(FrameLayout frameLayout) {
        try {
            String Admob_Native_Ad_Home_screen = "";
            if (this.prefs.getLong("Advertiser_Native_Ad_result_screen") == 0) {
                Admob_Native_Ad_Home_screen = this.prefs.getString("Admob_Native_Ad_result_screen");
            }
            if (this.nativeAd == null) {
                if (Admob_Native_Ad_Home_screen.isEmpty()) {
                    Admob_Native_Ad_Home_screen = this.activity.getResources().getString(R.string.Admob_Native_Ad_Home_screen);
                }
                Log.e("---LoveSuccessResult", " Spread unit id > " + Admob_Native_Ad_Home_screen);
                AdLoader.Builder builder = new AdLoader.Builder(this.activity, Admob_Native_Ad_Home_screen);
                // Builds the request and starts it. The callbacks receive this activity and the
                // target frame, and the load finishes asynchronously after this method returns.
                builder.forNativeAd(new f8.l_2(23, this, frameLayout)).withAdListener(new e_2(this, frameLayout, 3)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
                return;
            }
            showNativeAd(frameLayout, this.nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null ad. Otherwise it inflates the medium native layout and fills it
     * through the inherited fullNativeAdViewSet. It then replaces any earlier content of the
     * frame, so only one ad view remains, and pads all four sides by the _10sdp dimension.
     */
    public final void showNativeAd(FrameLayout frameLayout, NativeAd nativeAd2) {
        if (nativeAd2 != null) {
            NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.layout_native_ad_mediam, null);
            fullNativeAdViewSet(nativeAd2, nativeAdView);
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
            int dimension = (int) this.activity.getResources().getDimension(R.dimen._10sdp);
            frameLayout.setPadding(dimension, dimension, dimension, dimension);
        }
    }
}
