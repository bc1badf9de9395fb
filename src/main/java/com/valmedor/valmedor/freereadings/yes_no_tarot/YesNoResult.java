/*
 * Shows a yes/no tarot result for the card index passed in the "list_pos" extra. onCreate does the
 * work in order: it binds the layout, chooses a native ad, a rectangle banner or no ad from
 * network state and saved flags, then sizes and loads the card image. Next it reads one randomly
 * chosen reading set from a language-specific JSON asset, falling back to English, fills the
 * description, answer and link text, and builds the share text from the same values. loadNativeAd
 * reuses the nativeAd field when set and otherwise requests one ad with a single retry. Both click
 * paths use lastClickTime to drop repeated taps.
 */
package com.valmedor.valmedor.freereadings.yes_no_tarot;

import app.callbacks.DispatchClickListener;

import app.ads.ApiRequestCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valmedor.activities.MainActivity;
import com.valmedor.databinding.ActivityYesNoResultBinding;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarot_single.TarotCardDescResult;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class YesNoResult extends ParentAdActivity implements View.OnClickListener {

    public TextView titleView;
    public TextView answerView;
    public SharedPrefUtil prefUtil;
    public ImageView          backButton;
    public final String screenName = "Tarot/YesNo";
    public String shareText = null;
    public ImageView shareButton, menuButton;
    public String languageCode;
    public String description, answer;
    public TextView descriptionView;
    public TextView knowMoreView;
    public String[] cardNames;
    public ImageView cardImage;
    /**
     * Index into cardNames and into the chosen JSON array; it stays 0 when the intent has no
     * "list_pos" extra.
     */
    public int listPos;
    /**
     * Set to this in onCreate, before any ad or listener code reads it.
     */
    public YesNoResult activity;
    /**
     * Shared by the chat-banner throttle (2 s) and the know-more throttle (3 s), so an accepted
     * tap on one also blocks the other for its window.
     */
    public long lastClickTime;
    /**
     * loadNativeAd only requests a new ad while this is null; otherwise it shows this one
     * directly.
     */
    public NativeAd nativeAd;
    public LinearLayout rectAdLayout, nativeAdLayout, bannerAdLayout;
    public FrameLayout nativeAdFrame;
    public static final int DEFAULT_INDEX = 0;
    public ActivityYesNoResultBinding binding;

    /**
     * Title-cases the first character after each space character and leaves every other character
     * as it is, so "the high priestess" becomes "The High Priestess" while "THE" stays "THE". Runs
     * of spaces are kept, and an empty string returns an empty string.
     */
    public static String capitalizeWords(String text) {
        StringBuilder builder = new StringBuilder();
        boolean        flag   = true;
        for (char ch : text.toCharArray()) {
            if (Character.isSpaceChar(ch)) {
                flag = true;
            } else if (flag) {
                ch = Character.toTitleCase(ch);
                flag = false;
            }
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * Reads the whole asset in a single read into a buffer sized by available() and decodes it as
     * UTF-8. Returns null when opening or reading throws an IOException.
     */
    public final String readAsset(String fileName) {
        byte[] bufferData;
        InputStream inputStream;
        try {
            inputStream = getAssets().open("" + fileName);
            bufferData = new byte[inputStream.available()];
            inputStream.read(bufferData);
            inputStream.close();
            return new String(bufferData, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The ad unit comes from the stored "Admob_Native_Ad_result_screen" string only when the long
     * "Advertiser_Native_Ad_result_screen" is 0. An empty id falls back to
     * R.string.Native_Card_Result. Any exception thrown during setup is printed and swallowed, so
     * the ad layout keeps the visibility onCreate gave it.
     */
    public final void loadNativeAd(FrameLayout frameLayout) {
        try {
            String nativeId = "";
            if (prefUtil.getGenericLong("Advertiser_Native_Ad_result_screen") == 0L) {
                nativeId = prefUtil.getGenericString("Admob_Native_Ad_result_screen");
            }

            if (nativeAd == null) {
                if (nativeId.isEmpty()) {
                    nativeId = activity.getResources().getString(R.string.Native_Card_Result);
                }
                AdLoader adLoader = new AdLoader.Builder(activity, nativeId).forNativeAd(new ApiRequestCallback(1, this, frameLayout)).withAdListener(new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadAdError.getMessage();
                        // retry the native ad only once
                        if (!Constant.isNativeAdRetried) {
                            // The flag is static and the code here never resets it. After one
                            // retry, every later failure hides the native ad layout instead of
                            // retrying.
                            Constant.isNativeAdRetried = true;
                            loadNativeAd(frameLayout);
                        } else {
                            nativeAdLayout.setVisibility(View.GONE);
                        }
                    }
                }).withNativeAdOptions(new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().build()).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                showNativeAd(nativeAd, frameLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        prefUtil.saveGenericInt(7, "rateus_type");
        exitToHome(activity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button is matched by reference and the chat banner by view id.
        if (view == backButton) {
            this.onBackPressed();
        } else if (id == R.id.rlChatBanner) {
            // Example: if the last accepted tap was at 10,000 ms, a tap at 11,500 ms is ignored.
            // lastClickTime is not updated for ignored taps, so the window counts from the last
            // accepted tap.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000 /*2 second*/) {
                return;

            }
            lastClickTime = SystemClock.elapsedRealtime();
            if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                startActivity(new Intent(activity, MainActivity.class).putExtra("isComingFromChat", true));
                slideInFromRight();
            } else {
                showToast(getString(R.string.noConnectionError));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageView imageView;
        TextView toolbarTitle;
        // The binding must be set before the findViewById lookups below, which search the layout
        // it inflates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_yes_no_result);
        binding.setResult(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        activity = this;
        Bundle extras = getIntent().getExtras();

        cardNames = activity.getResources().getStringArray(R.array.cardnamearrayspecial);
        imageView = findViewById(R.id.imgDashaNative);
        nativeAdLayout = findViewById(R.id.llAdViewOne);
        nativeAdFrame = findViewById(R.id.customeventnativeFL);
        descriptionView = findViewById(R.id.tv_webview);
        shareButton = findViewById(R.id.iv_share);
        shareButton.setVisibility(View.VISIBLE);
        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.menu);
        backButton.setOnClickListener(this);
        binding.resultLayout.setOnClickListener(this);
        toolbarTitle = findViewById(com.razorpay.R.id.title);
        cardImage = findViewById(R.id.img_card_yn);
        titleView = findViewById(R.id.tarot_text_yn);
        answerView = findViewById(R.id.tarot_text_answer);
        knowMoreView = findViewById(R.id.tarot_linking);
        toolbarTitle.setText(getResources().getString(R.string.Ids_tarot_yes_no_result));
        // prefUtil has to exist before loadNativeAd runs further down, because loadNativeAd reads
        // the ad unit settings from it.
        prefUtil = new SharedPrefUtil(activity);
        languageCode = SharedPrefUtil.getSelectedLanguage(activity);
        bannerAdLayout = findViewById(R.id.llAdViewBanner);
        rectAdLayout = findViewById(R.id.ad_view_rect3);
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        // When offline or ad-free, all ad layouts and noLayout are hidden. Otherwise
        // "result_Screen_Ad_View_Set" 0 with NATIVE_BANNER_SHOW 1 shows the native ad, and 1 with
        // MEDIUM_BANNER_SHOW 1 shows the rectangle banner. Any other combination hides both
        // layouts.
        if (TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (!SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                long result_Screen_Ad_View_Set = SharedPrefUtil.getInstance(activity).getGenericLong("result_Screen_Ad_View_Set");
                if (result_Screen_Ad_View_Set == 0L && SharedPrefUtil.getInstance(activity).getGenericLong("NATIVE_BANNER_SHOW") == 1L) {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    bannerAdLayout.setVisibility(View.GONE);
                    loadNativeAd(nativeAdFrame);
                } else if (result_Screen_Ad_View_Set == 1L && SharedPrefUtil.getInstance(activity).getGenericLong("MEDIUM_BANNER_SHOW") == 1L) {
                    bannerAdLayout.setVisibility(View.VISIBLE);
                    nativeAdLayout.setVisibility(View.GONE);
                    showRectangleBannerAds(activity, rectAdLayout, 1);

                } else {
                    bannerAdLayout.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                }
            } else {
                binding.noLayout.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                bannerAdLayout.setVisibility(View.GONE);
            }
        } else {
            binding.noLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            bannerAdLayout.setVisibility(View.GONE);
        }

        if (extras != null) {
            getIntent().getBooleanExtra("backstack", false);

            if (getIntent().hasExtra("item_pos")) {
                getIntent().getIntExtra("item_pos", 0);
            }

            if (getIntent().hasExtra("list_pos")) {
                listPos = getIntent().getIntExtra("list_pos", 0);
            }
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        // If no WindowManager is returned, the metrics stay at their zero defaults and the card
        // image gets size 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        }

        int displayHeight = displaymetrics.heightPixels;
        int displayWidth = displaymetrics.widthPixels;
        //set image size relative to width and height
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, on a 1080×2340 screen
        // the card becomes 1080*28/100 = 302 px wide and 2340*16/100 = 374 px tall.
        layoutParams.width = displayWidth * 28 / 100;
        layoutParams.height = displayHeight * 16 / 100;
        cardImage.setLayoutParams(layoutParams);
        try {
            // The drawable is looked up by the name "card_" plus the mapped value of listPos. If
            // no such resource exists, getIdentifier returns 0, getDrawable throws, and the catch
            // below leaves the image unchanged.
            cardImage.setImageDrawable(activity.getResources().getDrawable(getApplicationContext().getResources().getIdentifier("card_" + TarotUtils.mapToNumerologyValue(listPos), "drawable", getApplicationContext().getPackageName()), activity.getTheme()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets IS_USER_CLICK_READING to false each time a result screen is created.
        SharedPrefUtil.getInstance(activity).saveGenericBoolean("IS_USER_CLICK_READING", false);

        String folder = screenName;
        int    pos   = listPos;

        try {
            // The number picks which array, "YesNoTarotReading" followed by that number, supplies
            // the reading. The same card can therefore show different text on different visits.
            int randomNumber = ParentAdActivity.randomInt(1, 3);

            String path;
            // For example, languageCode "es" uses "Tarot/YesNo/es/YesNoTarotReading.json" when
            // that asset exists, and otherwise "Tarot/YesNo/en/YesNoTarotReading.json".
            if (TarotUtils.assetExists(folder + "/" + languageCode + "/" + "YesNoTarotReading.json")) {
                path = folder + "/" + languageCode + "/" + "YesNoTarotReading.json";
            } else {
                path = folder + "/en/" + "YesNoTarotReading.json";
            }

            // pos must fall within the chosen array. If it does not, a JSONException skips the
            // rest of this block, and description and answer stay null on first creation.
            JSONObject jsonObject = new JSONObject(readAsset(path))
                    .getJSONArray("YesNoTarotReading" + randomNumber)
                    .getJSONObject(pos);
            description = jsonObject.getString("Description");
            answer = jsonObject.getString("Answer");
            if (Build.VERSION.SDK_INT >= 24) {
                descriptionView.setText(Html.fromHtml(description));
            } else {
                descriptionView.setText(Html.fromHtml(description));
            }

            // This inner try keeps a failure here, such as pos being beyond cardNames, from
            // undoing the description already shown.
            try {
                titleView.setText(cardNames[pos].toUpperCase());
                // Only a "YES" answer, matched without regard to case, turns green. Any other
                // answer keeps the layout's text color.
                if (answer.equalsIgnoreCase("YES")) {
                    answerView.setTextColor(Color.parseColor("#349a46"));
                }
                answerView.setText("" + answer);
                if (Build.VERSION.SDK_INT >= 24) {
                    // The format string receives a space plus the title-cased card name, e.g. "
                    // The Fool".
                    knowMoreView.setText(Html.fromHtml(String.format(getResources().getString(R.string.IDS_KNOW_MORE), " " + capitalizeWords(cardNames[pos]))));
                } else {
                    knowMoreView.setText(Html.fromHtml(String.format(getResources().getString(R.string.IDS_KNOW_MORE), " " + capitalizeWords(cardNames[pos]))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For linking desc
        knowMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same lastClickTime as the chat banner, but with a 3-second window.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000 /*3 seconds*/) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // The card index is forwarded as "POSITION" so the description screen opens on the
                // same card.
                startActivity(new Intent(activity, TarotCardDescResult.class)
                        .putExtra("POSITION", listPos)
                        .putExtra("screen_name", "YES_NO_RESULT_SCREEN"));
            }
        });
        // For share desc & answer content
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // Built as: the header with APP_NAME replaced by the upper-cased app name, the
                // yes/no title, the upper-cased card name, the answer, the description as plain
                // text (concatenation turns the Spanned into a string with its HTML removed), the
                // install line and the app link. If any step throws, shareText stays null.
                shareText = getString(R.string.here_my_detail).replace("APP_NAME",
                        getString(com.razorpay.R.string.app_name).toUpperCase()) + getString(R.string.Ids_tarot_yes_no) + "\n\n"
                        + cardNames[listPos].toUpperCase() + "\n\n" + answer + "\n\n"
                        + Html.fromHtml(description) + "\n" + getString(R.string.str_install_tarot_life)
                        .replace("APP_NAME", getString(com.razorpay.R.string.app_name)) + "\n\n" + getString(R.string.comman_app_link);
            } else {
                shareText = getString(R.string.here_my_detail).replace("APP_NAME",
                        getString(com.razorpay.R.string.app_name).toUpperCase()) + getString(R.string.Ids_tarot_yes_no) + "\n\n"
                        + cardNames[listPos].toUpperCase() + "\n\n" + answer + "\n\n"
                        + Html.fromHtml(description) + "\n" + getString(R.string.str_install_tarot_life)
                        .replace("APP_NAME", getString(com.razorpay.R.string.app_name)) + "\n\n" + getString(R.string.comman_app_link);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        shareButton.setOnClickListener(new DispatchClickListener(activity, 4));
    }

    /**
     * A null ad is ignored, so the frame keeps whatever it showed before.
     */
    public final void showNativeAd(NativeAd nativeAd, FrameLayout frameLayout) {
        if (nativeAd != null) {
            // The base activity's native ad view is filled and put into the frame in place of
            // the old views.
            populateNativeAd(frameLayout, activity, nativeAd);
            // getDimension returns pixels as a float, and the cast truncates it, e.g. 2.75 becomes
            // 2 px of padding on each side.
            int dimension = (int) activity.getResources().getDimension(R.dimen._1sdp);
            frameLayout.setPadding(dimension, dimension, dimension, dimension);
        }
    }
}
