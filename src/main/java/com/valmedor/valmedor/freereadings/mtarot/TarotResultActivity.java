/*
 * Builds the result screen of a tarot reading from the Intent extras list_pos, DATA_KEY and
 * ARRAY_KEY. onCreate loads card names and keys from resources, fetches each card's text from JSON
 * assets under Tarot/<type>/<locale or en>/<DATA_KEY> and composes the share message. CardsAdapter
 * then turns selectedPositions and cardTexts, which must stay index-aligned, into one row per
 * card, and loads a native ad or a medium banner into row 0 depending on stored preference values.
 * onClick routes back, share and chat taps, throttled by one shared lastClickTime, and
 * onBackPressed stores a rateus_type code before leaving. loadNativeAd requests an ad only while
 * the nativeAd field is null, and otherwise hands the held ad to showNativeAd.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valmedor.activities.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.TopPsychicHelper;

import app.ads.ApiRequestCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import com.valmedor.databinding.ActivityTarotResultBinding;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows a finished tarot reading. Daily shows one card with a stored description. The other types
 * show three cards with texts drawn at random from locale assets. Each card is a row of the list
 * (list_items_tarot); the screen also offers sharing, an ad in the first row, the chat banner and
 * the top experts list.
 */
public class TarotResultActivity extends ParentAdActivity implements View.OnClickListener {

    public static final int DEFAULT_ZERO = 0;
    public static final int defaultValue = 0;

    /**
     * Set to this in onCreate and used as the Context for preferences, resources, analytics, the
     * chat Intent and ads; it is null until onCreate has run.
     */
    public TarotResultActivity currentActivity;
    /**
     * Created in onCreate; onBackPressed and loadNativeAd read it, so both rely on onCreate having
     * run first.
     */
    public SharedPrefUtil appPrefs;
    public ImageView backButton;
    public ImageView shareButton;
    public NativeAd nativeAd;

    /**
     * Data-binding root for activity_tarot_result; inflating it in onCreate also sets the content
     * view, so the findViewById calls that follow search that layout.
     */
    public ActivityTarotResultBinding binding;
    /**
     * Filled from the default display metrics in onCreate and used only for the card image height,
     * e.g. a 2000 px tall screen gives 400 px images; if no WindowManager is found the metrics
     * keep their initial values.
     */
    public int screenHeight, screenWidth;
    public DisplayMetrics displayMetrics;

    /**
     * Display names from R.array.cardArray, indexed by the card numbers held in selectedPositions;
     * used for row titles and inside the share text.
     */
    public String[] cardNames;

    /**
     * Keys from R.array.cardKeyArray at the same indexes as cardNames; getRandomReadingText
     * matches the key against each model's card field.
     */
    public String[] cardKeys;

    /**
     * For Daily readings, one description per entry of the asset's daily array in file order, so
     * index n is the text for card number n; stays empty for other types or when the asset fails
     * to load.
     */
    public final ArrayList<String> dailyDescriptions = new ArrayList<>();

    /**
     * Card numbers chosen on the previous screen, replaced by the list_pos extra when present. The
     * three-card types read items 0 to 2, so they expect at least three entries; Daily trims it to
     * one. getItemCount returns its size, so it sets the number of rows.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * The text shown under each card, in the order of selectedPositions.
     */
    public final ArrayList<String> cardTexts = new ArrayList<>();

    /**
     * dataKey is the asset file name from DATA_KEY, readingType the ARRAY_KEY value that every
     * branch compares case-insensitively, locale the language folder for assets, and shareText the
     * message the share button sends.
     */
    public String dataKey = "", readingType = "", locale, shareText = "";

    /**
     * Shared by the chat and share buttons, so an accepted tap on either also delays the other:
     * chat drops taps within 1000 ms of it, share within 2000 ms.
     */
    public long lastClickTime;

    /**
     * Root folder inside assets; full paths take the form Tarot/<readingType>/<locale>/<dataKey>,
     * with en in place of the locale as the fallback.
     */
    public final String assetBasePath = "Tarot";

    public TextView titleText;

    /**
     * Texts for the three card slots from getRandomReadingText; they stay null for Daily or when
     * no positions arrived, and are empty strings when no matching card entry is found.
     */
    public String reading1, reading2, reading3;

    @Override
    public final void onBackPressed() {
        // Stores a per-type rateus_type code (Daily 8, Career 4, Finance 6, Love 2); ABC, YYY and
        // SAO leave the stored value unchanged.
        if (readingType.equalsIgnoreCase("Daily")) {
            appPrefs.saveGenericInt(8, "rateus_type");
        } else if (readingType.equalsIgnoreCase("Career")) {
            appPrefs.saveGenericInt(4, "rateus_type");
        } else if (readingType.equalsIgnoreCase("Finance")) {
            appPrefs.saveGenericInt(6, "rateus_type");
        } else if (readingType.equalsIgnoreCase("Love")) {
            appPrefs.saveGenericInt(2, "rateus_type");
        }
        // Clearing the positions also empties the list, because getItemCount reads this list's
        // size.
        selectedPositions.clear();
        exitToHome(currentActivity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.rlChatBanner || id == R.id.ll_chat_with_astro_floating_type
                || id == R.id.ll_talk_with_astro_floating_type) {
            // Example: if the last accepted tap was at 5000 ms and this one is at 5600 ms, the 600
            // ms gap is under 1000, so the tap is dropped and lastClickTime is left unchanged.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Online, this opens MainActivity with isComingFromChat set and finishes this screen,
            // so going back from there does not return here; offline, only a toast shows and the
            // screen stays.
            if (TarotUtils.Companion.isNetworkAvailable(currentActivity)) {
                startActivity(new Intent(currentActivity, MainActivity.class).putExtra("isComingFromChat", true));
                slideInFromRight();
                finish();
            } else {
                String message = getString(R.string.no_net_msg);
                showToast(message);
            }

        } else if (id == R.id.iv_share) {
            // Same clock and field as the chat branch, with a 2000 ms window, so a share tap
            // within two seconds of an accepted chat tap is also ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Maps the reading type to an analytics suffix with fixed casing; a type outside the
            // seven listed leaves key null, and the string concatenation then logs TLA_Share_null.
            String key = null;
            if (readingType.equalsIgnoreCase("Love")) key = "Love";
            else if (readingType.equalsIgnoreCase("Finance")) key = "Finance";
            else if (readingType.equalsIgnoreCase("Career")) key = "Career";
            else if (readingType.equalsIgnoreCase("Daily")) key = "Daily";
            else if (readingType.equalsIgnoreCase("ABC")) key = "ABC";
            else if (readingType.equalsIgnoreCase("YYY")) key = "YYY";
            else if (readingType.equalsIgnoreCase("SAO")) key = "SAO";

            TarotUtils.logCustomEvent(currentActivity, "TLA_Share_" + key);
            // Sends the shareText built in onCreate as plain text through the system chooser,
            // titled with the app name.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shareText), getString(R.string.app_name)));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tarot_result);

        // Extras that are absent keep the field defaults: an empty dataKey and readingType, and
        // the empty positions list created at declaration.
        if (getIntent() != null) {
            if (getIntent().hasExtra("list_pos")) {
                selectedPositions = getIntent().getIntegerArrayListExtra("list_pos");
            }
            if (getIntent().hasExtra("DATA_KEY")) {
                dataKey = getIntent().getStringExtra("DATA_KEY");
            }
            if (getIntent().hasExtra("ARRAY_KEY")) {
                readingType = getIntent().getStringExtra("ARRAY_KEY");
            }
        }

        currentActivity = this;
        appPrefs = new SharedPrefUtil(currentActivity);

        cardNames = currentActivity.getResources().getStringArray(R.array.cardArray);
        cardKeys = currentActivity.getResources().getStringArray(R.array.cardKeyArray);

        // The stored language code selects the asset folder; each asset lookup below falls back to
        // the en folder when the localized file is missing.
        locale = appPrefs.getSelectedLanguage(currentActivity);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        if (shareButton != null) {
            shareButton.setVisibility(View.VISIBLE);
        }

        // An empty dataKey skips loading, which leaves dailyDescriptions empty so the Daily card
        // text becomes an empty string further down.
        if (readingType.equalsIgnoreCase("Daily")) {
            if (!TextUtils.isEmpty(dataKey)) {
                try {
                    // Fall back to the English assets when the locale has no file
                    String getJsonFileName = assetBasePath + "/" + readingType + "/" + locale + "/" + dataKey;
                    if (!TarotUtils.assetExists(getJsonFileName))
                        getJsonFileName = assetBasePath + "/" + readingType + "/en/" + dataKey;

                    // One variant number is drawn for the whole file, so every entry is read from
                    // the same key, Description followed by that number, e.g. Description2 when 2
                    // is drawn.
                    int random = ParentAdActivity.randomInt(1, 3);

                    String dailyJson = readAssetText(getJsonFileName + "");
                    JSONObject jsonObject = new JSONObject(dailyJson);
                    JSONArray jsonArray = jsonObject.getJSONArray("daily");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String hindiDesc = jsonObject1.getString("Description" + random);
                        // Inserting at index i appends in order because the list starts empty; if
                        // an entry lacks the key, getString throws and only the entries added
                        // before it remain.
                        dailyDescriptions.add(i, hindiDesc);
                    }
                } catch (Exception e) {
                    // Any failure in reading or parsing, including a null text from readAssetText,
                    // is only logged; the screen still opens with whatever descriptions were
                    // collected.
                    e.printStackTrace();
                }
            }
        } else {
            if (selectedPositions != null && !selectedPositions.isEmpty()) {
                // The three positions map to text slots 1, 2 and 3. Each call reopens and parses
                // the asset file and draws its own random set, so the three texts may come from
                // different sets.
                reading1 = getRandomReadingText(1, dataKey, readingType, cardKeys[selectedPositions.get(0)]);
                reading2 = getRandomReadingText(2, dataKey, readingType, cardKeys[selectedPositions.get(1)]);
                reading3 = getRandomReadingText(3, dataKey, readingType, cardKeys[selectedPositions.get(2)]);
            }
        }

        // The default display metrics supply the screen size in pixels that onBindViewHolder uses
        // to size the card images.
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) currentActivity.getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        // All three chat entry points share the onClick branch that opens MainActivity.
        binding.rlChatBanner.setOnClickListener(this);
        binding.llChatWithAstroFloatingType.setOnClickListener(this);
        binding.llTalkWithAstroFloatingType.setOnClickListener(this);

        // Daily shows a single card; the other types show three rows.
        if (readingType.equalsIgnoreCase("Daily")) {
            if (selectedPositions != null && !selectedPositions.isEmpty()) {
                // The text is picked by card number, not by row, e.g. card 5 reads
                // dailyDescriptions index 5; when the list is shorter, because loading failed or
                // the file has fewer entries, the text is empty.
                cardTexts.add(dailyDescriptions.size() > selectedPositions.get(0)
                        ? dailyDescriptions.get(selectedPositions.get(0)) : "");
                // Extra positions are dropped so the adapter shows exactly one row, lined up with
                // cardTexts index 0.
                while (selectedPositions.size() > 1) {
                    selectedPositions.remove(selectedPositions.size() - 1);
                }
            }

            // The Daily message is the share_result_msg template with APP_NAME replaced by the
            // upper-case app name, followed by the card name, its text, the second share message
            // and the app URL. It reads selectedPositions.get(0) and cardTexts.get(0) outside the
            // emptiness check, so it expects at least one position.
            shareText = getString(R.string.share_result_msg).replace("APP_NAME", getString(R.string.app_name).toUpperCase()) + " Daily Tarot Reading.\n\n"
                    + cardNames[selectedPositions.get(0)].toUpperCase()
                    + "\n\n" + cardTexts.get(0) + "\n\n"
                    + String.format(getString(R.string.app_share_msg_2).replace("APP_NAME", getString(R.string.app_name))) + "\n\n"
                    + getString(R.string.app_url);

            TarotUtils.logCustomEvent(currentActivity, "TLA_Daily_Tarot_Result_Src");

        } else {

            // Only the three core types log a result event here; ABC, YYY and SAO log theirs after
            // the title is set.
            if (readingType.equalsIgnoreCase("Career")) {
                TarotUtils.logCustomEvent(currentActivity, "TLA_Career_Tarot_Result_Src");
            } else if (readingType.equalsIgnoreCase("Finance")) {
                TarotUtils.logCustomEvent(currentActivity, "TLA_Finance_Tarot_Result_Src");
            } else if (readingType.equalsIgnoreCase("Love")) {
                TarotUtils.logCustomEvent(currentActivity, "TLA_Love_Tarot_Result_Src");
            }

            // Added in slot order so that row n of the list shows the text for selectedPositions
            // item n.
            cardTexts.add(reading1);
            cardTexts.add(reading2);
            cardTexts.add(reading3);

            String readingType1 = null;
            // This label goes after the app name in the share text; Love, Career and Finance get a
            // trailing period, ABC, YYY and SAO do not, and any other type leaves it null, which
            // concatenation prints as null.
            if (readingType.equalsIgnoreCase("Love"))
                readingType1 = getString(R.string.love_reading) + ".";
            else if (readingType.equalsIgnoreCase("Career"))
                readingType1 = getString(R.string.career_reading) + ".";
            else if (readingType.equalsIgnoreCase("Finance"))
                readingType1 = getString(R.string.finance_reading) + ".";
            else if (readingType.equalsIgnoreCase("ABC"))
                readingType1 = getString(R.string.what_i_think_reading);
            else if (readingType.equalsIgnoreCase("YYY"))
                readingType1 = getString(R.string.you_your_potential);
            else if (readingType.equalsIgnoreCase("SAO"))
                    readingType1 = getString(R.string.situation_action_outcome);

            // Here the whole body, card names and readings included, is the replacement for
            // APP_NAME inside share_result_msg, so it appears wherever the template places
            // APP_NAME; the Daily message instead appends its body after the filled template.
            shareText = getString(R.string.share_result_msg).replace("APP_NAME", getString(R.string.app_name).toUpperCase()+" "+readingType1 + "\n\n"
                    + cardNames[selectedPositions.get(0)].toUpperCase()
                    + "\n\n" + reading1 + "\n\n"
                    + cardNames[selectedPositions.get(1)].toUpperCase()
                    + "\n\n" + reading2 + "\n\n"
                    + cardNames[selectedPositions.get(2)].toUpperCase()
                    + "\n\n" + reading3 + "\n\n"
                    + getString(R.string.app_share_msg_2).replace("APP_NAME", getString(R.string.app_name)) + "\n\n"
                    + getString(R.string.app_url));

            // Resets IS_USER_CLICK_READING only for the three-card types; a Daily reading leaves
            // the stored flag as it was.
            SharedPrefUtil.getInstance(currentActivity).saveGenericBoolean("IS_USER_CLICK_READING", false);
        }

        // ABC, YYY and SAO set their analytics event only here, because the branch above covers
        // only Career, Finance and Love.
        if (titleText != null) {
            // A type outside the seven listed leaves the title text from the layout unchanged.
            if (readingType.equalsIgnoreCase("Daily")) {
                titleText.setText(getString(R.string.daily_reading));
            } else if (readingType.equalsIgnoreCase("Career")) {
                titleText.setText(getString(R.string.career_reading));
            } else if (readingType.equalsIgnoreCase("Finance")) {
                titleText.setText(getString(R.string.finance_reading));
            } else if (readingType.equalsIgnoreCase("Love")) {
                titleText.setText(getString(R.string.love_reading));
            } else if (readingType.equalsIgnoreCase("ABC")) {
                titleText.setText(getString(R.string.what_i_think_reading));
            } else if (readingType.equalsIgnoreCase("YYY")) {
                titleText.setText(getString(R.string.you_your_potential));
            } else if (readingType.equalsIgnoreCase("SAO")) {
                titleText.setText(getString(R.string.situation_action_outcome));
            }
        }
        if (readingType.equalsIgnoreCase("ABC")) {
            TarotUtils.logCustomEvent(currentActivity, "TLA_WhatIThink_Result_Src");
        } else if (readingType.equalsIgnoreCase("YYY")) {
            TarotUtils.logCustomEvent(currentActivity, "TLA_YouYourPotential_Result_Src");
        } else if (readingType.equalsIgnoreCase("SAO")) {
            TarotUtils.logCustomEvent(currentActivity, "TLA_SituationAction_Result_Src");
        }

        // The adapter reads selectedPositions, cardTexts and cardNames straight from the activity,
        // so all three must be fully prepared before it is attached here.
        binding.listview.setLayoutManager(new LinearLayoutManager(currentActivity));
        binding.listview.setNestedScrollingEnabled(false);
        binding.listview.setAdapter(new CardsAdapter());

        // The top experts list is filled from the response the base activity keeps, as on the
        // report thank-you screen.
        if (BaseActivity.Companion.getTopExpertsResponse() != null) {
            // The container is shown only when a stored response exists; otherwise it keeps the
            // visibility set in the layout.
            binding.layoutTopExperts.containerLayout.setVisibility(View.VISIBLE);
            TopPsychicHelper.INSTANCE.handleResponse(this, BaseActivity.Companion.getTopExpertsResponse(), binding.layoutTopExperts);
        }
    }

    /**
     * One row per drawn card: position label, card name and image, and the reading text. The
     * first row also holds the ad (native ad or medium banner) when ads are on.
     */
    public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardHolder> {

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row layout params from
            // the RecyclerView while leaving attachment to the RecyclerView itself.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_tarot, parent, false);
            return new CardHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            // The row's card number indexes cardNames and builds the drawable name, e.g. card 12
            // loads card_12.
            int card = selectedPositions.get(position);
            // Image errors, such as a missing drawable or layout params of another type, are only
            // logged so the name, label and text still bind.
            try {
                if (holder.cardImage != null) {
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) holder.cardImage.getLayoutParams();
                    // Card images are 20% of the screen height.
                    imageParams.height = (screenHeight * 20) / 100;
                    holder.cardImage.setLayoutParams(imageParams);
                    holder.cardImage.setImageDrawable(getCardDrawable("card_" + card));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (holder.cardName != null) holder.cardName.setText(cardNames[card].toUpperCase());
            // The label counts from 1, so row 0 shows the str_cards text followed by 1.
            if (holder.positionText != null) holder.positionText.setText(getString(R.string.str_cards) + " " + (position + 1));
            // Rows beyond cardTexts get empty text; the text is parsed as HTML, so markup in the
            // asset strings is rendered.
            if (holder.description != null) holder.description.setText(Html.fromHtml(position < cardTexts.size() ? cardTexts.get(position) : ""));

            // Ads show only in row 0, when the network is up and the user is not ad-free. Type 0
            // shows a native ad and type 1 a medium banner; any other value hides both.
            boolean adShown = false;
            if (position == 0 && TarotUtils.Companion.isNetworkAvailable(currentActivity)
                    && !SharedPrefUtil.getInstance(currentActivity).getGenericBoolean("is_ad_free")) {
                long adType = SharedPrefUtil.getInstance(currentActivity).getGenericLong("result_Screen_Ad_View_Set");
                // The native path also needs NATIVE_BANNER_SHOW equal to 1 and a native frame in
                // the row; if adType is 0 but that flag is off, the banner check below fails on
                // adType and no ad is shown.
                if (adType == 0 && SharedPrefUtil.getInstance(currentActivity).getGenericLong("NATIVE_BANNER_SHOW") == 1
                        && holder.nativeAdFrame != null) {
                    adShown = true;
                    if (holder.adViewBanner != null) holder.adViewBanner.setVisibility(View.GONE);
                    loadNativeAd(holder.nativeAdFrame);
                } else if (adType == 1 && SharedPrefUtil.getInstance(currentActivity).getGenericLong("MEDIUM_BANNER_SHOW") == 1
                        && holder.adViewRect != null) {
                    adShown = true;
                    if (holder.adViewBanner != null) holder.adViewBanner.setVisibility(View.VISIBLE);
                    showRectangleBannerAds(currentActivity, holder.adViewRect, 1);
                }
            }
            // Every bind sets this container's visibility explicitly, so a recycled view keeps no
            // stale ad state; it is visible only for a native ad in row 0.
            if (holder.adViewOne != null) holder.adViewOne.setVisibility(adShown && holder.nativeAdFrame != null && position == 0
                    && SharedPrefUtil.getInstance(currentActivity).getGenericLong("result_Screen_Ad_View_Set") == 0 ? View.VISIBLE : View.GONE);
            // When no ad is shown, in row 0 or any other row, the banner holder is hidden as well.
            if (!adShown && holder.adViewBanner != null) holder.adViewBanner.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // A null positions list gives zero rows.
            return selectedPositions == null ? 0 : selectedPositions.size();
        }

        /**
         * Looks up every row view once; an id missing from list_items_tarot leaves that field
         * null, which onBindViewHolder checks before each use.
         */
        public class CardHolder extends RecyclerView.ViewHolder {
            public final ImageView cardImage;
            public final TextView cardName, positionText, description;
            public final LinearLayout adViewOne, adViewBanner, adViewRect;
            public final FrameLayout nativeAdFrame;

            public CardHolder(View itemView) {
                super(itemView);
                cardImage = itemView.findViewById(R.id.tarot_img_);
                cardName = itemView.findViewById(R.id.tvCardName);
                positionText = itemView.findViewById(R.id.tarot_pos);
                description = itemView.findViewById(R.id.tarot_desc_one);
                adViewOne = itemView.findViewById(R.id.llAdViewOne);
                adViewBanner = itemView.findViewById(R.id.llAdViewBanner);
                adViewRect = itemView.findViewById(R.id.ad_view_rect3);
                nativeAdFrame = itemView.findViewById(R.id.customeventnativeFL);
            }
        }
    }

    /**
     * Resolves the drawable by name in the app package; an unknown name yields id 0, for which
     * getDrawable throws Resources.NotFoundException, logged by the catch in onBindViewHolder.
     */
    public final Drawable getCardDrawable(String name) {
        int ChattingdrawableImageResource = getApplicationContext().getResources().getIdentifier(name, "drawable", getApplicationContext().getPackageName());
        return getResources().getDrawable(ChattingdrawableImageResource, getTheme());
    }

    // Picks a random reading set from the asset file and returns the text for the card at the given position
    public final String getRandomReadingText(int typePos, String json, String readingType, String card) {
        String jsonTypePath;
        // The locale folder is tried first and the English folder is used when TarotUtils.assetExists
        // rejects that path. The same fallback is used for the Daily file in onCreate.
        jsonTypePath = assetBasePath+"/"+readingType+"/"+locale+"/"+json;
        if (!TarotUtils.assetExists(jsonTypePath))
            jsonTypePath = assetBasePath+"/"+readingType+"/en/"+json;

        // The empty string is returned when the file cannot be read, holds no sets, or the chosen
        // set has no entry whose card equals the key.
        String text = "";
        // Each type has its own model class but follows the same steps: every top-level value of
        // the JSON object must be an array forming one reading set, one set is chosen at random,
        // and its first entry whose card equals the key supplies the text.
        if (readingType.equalsIgnoreCase("ABC")) {
            TarotReadingABCModel tarotReadingModel = null;
            Gson gson = new Gson();
            List<JsonArray> arrayList = null;
            try {
                InputStreamReader reader = new InputStreamReader(this.getAssets().open(jsonTypePath));
                JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                arrayList = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    arrayList.add(entry.getValue().getAsJsonArray());
                }
                if (!arrayList.isEmpty()) {
                    // nextInt(size) returns 0 to size minus 1, e.g. a file with three sets gives
                    // index 0, 1 or 2, drawn anew on every call.
                    int index = new Random().nextInt(arrayList.size());
                    Type type = new TypeToken<List<TarotReadingABCModel>>() {
                    }.getType();
                    // Gson maps the chosen array onto the model list by field name; Objects.equals
                    // below also handles a model whose card field is null.
                    List<TarotReadingABCModel> tarotReadingModels = gson.fromJson(arrayList.get(index), type);
                    for (TarotReadingABCModel model : tarotReadingModels) {
                        if (Objects.equals(model.getCard(), card)) {
                            tarotReadingModel = model;
                            break;
                        }
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tarotReadingModel != null) {
                Log.d("RandomCareer", "Card: " + tarotReadingModel.getCard() + ", Past: " + tarotReadingModel.getBody() + ", Present: " + tarotReadingModel.getMind() + ", Future: " + tarotReadingModel.getSpirit());
                // For ABC, slot 1 takes body, slot 2 mind, and any other slot spirit.
                if (typePos == 1) {
                    text = tarotReadingModel.getBody();
                } else if (typePos == 2) {
                    text = tarotReadingModel.getMind();
                } else {
                    text = tarotReadingModel.getSpirit();
                }
            }
        } else if (readingType.equalsIgnoreCase("SAO")) {
            // SAO maps slot 1 to issue, slot 2 to action and any other slot to outcome.
            TarotReadingSAOModel tarotReadingModel = null;
            Gson gson = new Gson();
            List<JsonArray> arrayList = null;
            try {
                InputStreamReader reader = new InputStreamReader(this.getAssets().open(jsonTypePath));
                JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                arrayList = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    arrayList.add(entry.getValue().getAsJsonArray());
                }
                if (!arrayList.isEmpty()) {
                    int index = new Random().nextInt(arrayList.size());
                    Type type = new TypeToken<List<TarotReadingSAOModel>>() {
                    }.getType();
                    List<TarotReadingSAOModel> tarotReadingModels = gson.fromJson(arrayList.get(index), type);
                    for (TarotReadingSAOModel model : tarotReadingModels) {
                        if (Objects.equals(model.getCard(), card)) {
                            tarotReadingModel = model;
                            break;
                        }
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tarotReadingModel != null) {
                Log.d("RandomCareer", "Card: " + tarotReadingModel.getCard() + ", Past: " + tarotReadingModel.getIssue() + ", Present: " + tarotReadingModel.getAction() + ", Future: " + tarotReadingModel.getOutcome());
                if (typePos == 1) {
                    text = tarotReadingModel.getIssue();
                } else if (typePos == 2) {
                    text = tarotReadingModel.getAction();
                } else {
                    text = tarotReadingModel.getOutcome();
                }
            }
        } else if (readingType.equalsIgnoreCase("YYY")) {
            // YYY maps slot 1 to you, slot 2 to your potential and any other slot to your path.
            TarotReadingYYYModel tarotReadingModel = null;
            Gson gson = new Gson();
            List<JsonArray> arrayList = null;
            try {
                InputStreamReader reader = new InputStreamReader(this.getAssets().open(jsonTypePath));
                JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                arrayList = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    arrayList.add(entry.getValue().getAsJsonArray());
                }
                if (!arrayList.isEmpty()) {
                    int index = new Random().nextInt(arrayList.size());
                    Type type = new TypeToken<List<TarotReadingYYYModel>>() {
                    }.getType();
                    List<TarotReadingYYYModel> tarotReadingModels = gson.fromJson(arrayList.get(index), type);
                    for (TarotReadingYYYModel model : tarotReadingModels) {
                        if (Objects.equals(model.getCard(), card)) {
                            tarotReadingModel = model;
                            break;
                        }
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tarotReadingModel != null) {
                Log.d("RandomCareer", "Card: " + tarotReadingModel.getCard() + ", Past: " + tarotReadingModel.getYou() + ", Present: " + tarotReadingModel.getYour_Potential() + ", Future: " + tarotReadingModel.getYour_Path());
                if (typePos == 1) {
                    text = tarotReadingModel.getYou();
                } else if (typePos == 2) {
                    text = tarotReadingModel.getYour_Potential();
                } else {
                    text = tarotReadingModel.getYour_Path();
                }
            }
        } else {
            // Career, Finance, Love and any other type not matched above use the past, present and
            // future model.
            TarotReadingPPFModel tarotReadingModel = null;
            Gson gson = new Gson();
            List<JsonArray> arrayList = null;
            try {
                InputStreamReader reader = new InputStreamReader(this.getAssets().open(jsonTypePath));
                JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                arrayList = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    arrayList.add(entry.getValue().getAsJsonArray());
                }
                if (!arrayList.isEmpty()) {
                    int index = new Random().nextInt(arrayList.size());
                    Type type = new TypeToken<List<TarotReadingPPFModel>>() {
                    }.getType();
                    List<TarotReadingPPFModel> tarotReadingModels = gson.fromJson(arrayList.get(index), type);
                    for (TarotReadingPPFModel model : tarotReadingModels) {
                        if (Objects.equals(model.getCard(), card)) {
                            tarotReadingModel = model;
                            break;
                        }
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tarotReadingModel != null) {
                Log.d("RandomCareer", "Card: " + tarotReadingModel.getCard() + ", Past: " + tarotReadingModel.getPast() + ", Present: " + tarotReadingModel.getPresent() + ", Future: " + tarotReadingModel.getFuture());
                // Slot 1 takes past, slot 2 present and any other slot future.
                if (typePos == 1) {
                    text = tarotReadingModel.getPast();
                } else if (typePos == 2) {
                    text = tarotReadingModel.getPresent();
                } else {
                    text = tarotReadingModel.getFuture();
                }
            }
        }
        return text;
    }


    /**
     * Reads the asset as UTF-8 into a buffer sized by available(); an IOException returns null,
     * which makes the Daily parse in onCreate fail inside its catch, leaving the descriptions
     * empty.
     */
    public final String readAssetText(String file) {
        String text = null;
        try {
            InputStream is = getAssets().open("" + file);
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            text = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return text;
    }
    /**
     * Picks the ad unit id: when Advertiser_Native_Ad_result_screen is 0 the stored
     * Admob_Native_Ad_result_screen id is used, and otherwise, or when that id is empty,
     * R.string.admob_native_ads.
     */
    public final void loadNativeAd(FrameLayout adsShow) {
        try {
            String adsShowType = "";
            if (appPrefs.getGenericLong("Advertiser_Native_Ad_result_screen") == 0) {
                adsShowType = appPrefs.getGenericString("Admob_Native_Ad_result_screen");
            }
            // A new request is made only while the nativeAd field is null; otherwise the held ad
            // is placed in the given frame again without a network request.
            if (nativeAd == null) {
                Log.e("TAROT_RESULT"," TarotResult unit id > "+adsShowType);
                AdLoader.Builder builder = new AdLoader.Builder(currentActivity, TextUtils.isEmpty(adsShowType) ? currentActivity.getResources().getString(R.string.admob_native_ads) : adsShowType);
                // The loaded ad goes to ApiRequestCallback, constructed with 2, this activity and
                // the target frame.
                builder
                        .forNativeAd(new ApiRequestCallback(2, this, adsShow))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Nothing to show: the ad row is hidden.
                                adsShow.setVisibility(View.GONE);
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build().loadAd(new AdRequest.Builder().build());

            } else {
                showNativeAd(nativeAd, adsShow);
            }

        } catch (Exception e) {
            // Builder or request errors are only logged, and the frame keeps its current
            // visibility.
            e.printStackTrace();
        }

    }

    /**
     * Called by ApiRequestCallback once the native ad is loaded. A null ad leaves the container
     * as it is.
     */
    public final void showNativeAd(NativeAd nativeAd, final FrameLayout frameLayout) {
        if (nativeAd != null) {
            // The ad view is filled into the given frame through populateNativeAd, which this
            // class inherits rather than declares.
            populateNativeAd(frameLayout, currentActivity, nativeAd);
        }
    }


}
