package com.valmedor.valmedor.freereadings.mtarot;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tracking.SharedPrefUtil;

import f8.NativeAdListener;

import g8.PsychicDataListener;

import h8.AstroGridAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import k5.ActivityResultHandler;

import com.valmedor.databinding.ActivityTarotResultBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import t1.d_2;

import y5.AdHelper;

/**
 * Shows a finished tarot reading. Daily shows one card with a stored description. The other types
 * show three cards with texts drawn at random from locale assets. The screen also offers sharing,
 * ads and a psychic grid.
 */
public class TarotResultActivity extends ParentAdActivity implements View.OnClickListener, PsychicDataListener {

    public static final int DEFAULT_ZERO = 0;
    public static final int defaultValue = 0;

    public TarotResultActivity currentActivity;
    public SharedPrefUtil appPrefs;
    public RelativeLayout backButton;
    public ImageView shareButton;
    public TextView headerTitle, cardTitle1, cardTitle2, cardTitle3;
    public FrameLayout nativeAdContainer;
    public NativeAd nativeAd;
    public ActivityResultHandler activityResultHandler;

    public LinearLayout mediumBannerContainer;
    public AdHelper adManager;

    public HashMap imageCache;
    public ArrayList psychicList;

    public ActivityTarotResultBinding binding;
    public int screenHeight, screenWidth;
    public DisplayMetrics displayMetrics;

    public String[] cardNames;

    public String[] cardKeys;

    /**
     * Filled only for Daily readings, with one entry per card, in the order of cardArray.
     */
    public final ArrayList<String> dailyDescriptions = new ArrayList<>();

    /**
     * Each entry is an index into cardArray and cardKeyArray and also the N in the drawable name
     * card_N.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    public String dataKey = "", readingType = "", locale, shareText = "";

    /**
     * One timestamp serves both debounce checks in onClick.
     */
    public long lastClickTime;

    public final String assetBasePath = "Tarot";

    public TextView titleText;

    public String reading1, reading2, reading3;


    @Override
    public final void onAdDismissed() {

    }

    /**
     * Called back once psychic data is ready. It lays the list out as a 4-column grid inside the
     * scrolling page and only then reveals the submit button.
     */
    @Override
    public final void showPsychicGrid() {
        ArrayList psychicModelList = AppUtils.Y(currentActivity, psychicList);
        binding.rootLayout.setLayoutManager(new GridLayoutManager(currentActivity, 4));
        binding.rootLayout.setNestedScrollingEnabled(false);

        AstroGridAdapter astroGridAdapter = new AstroGridAdapter(currentActivity, psychicModelList);
        binding.rootLayout.setAdapter(astroGridAdapter);
        // Nested scrolling is off and the size is fixed, so the outer layout scrolls and the grid
        // does not.
        binding.rootLayout.setHasFixedSize(true);
        binding.rootLayout.stopScroll();
        binding.rootLayout.stopNestedScroll();
        binding.submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to the handler passed to adManager.c in onCreate.
        super.onActivityResult(requestCode, resultCode, data);
        activityResultHandler.a(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Each reading type stores its own rateus_type value. Types not listed leave the stored
        // value as it was.
        if (readingType.equalsIgnoreCase("Daily")) {
            appPrefs.g0(8, "rateus_type");
        } else if (readingType.equalsIgnoreCase("Career")) {
            appPrefs.g0(4, "rateus_type");
        } else if (readingType.equalsIgnoreCase("Finance")) {
            appPrefs.g0(6, "rateus_type");
        } else if (readingType.equalsIgnoreCase("Love")) {
            appPrefs.g0(2, "rateus_type");
        }
        // Positions are cleared before leaving so that the stale selection is not kept on this
        // instance.
        selectedPositions.clear();
        checkActivityPresentInBack(currentActivity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.backButton) {
            onBackPressed();
        } else if (id == R.id.price1View || id == R.id.completeReadButton) {
            // lastClickTime is shared with the share button, so a tap on either one also holds
            // back the other for the length of its window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // When this check fails, a no-network message is shown and the screen stays open.
            if (AppUtils.z(currentActivity)) {
                startActivity(new Intent(currentActivity, MainActivity.class).putExtra("isComingFromChat", true));
                nextScreenCallSlide();
                // This screen finishes after starting MainActivity, so back from there does not
                // return to this result.
                finish();
            } else {
                String message = getString(R.string.no_net_msg);
                toast(message);
            }

        } else if (id == R.id.shareButton) {
            // Share uses a longer 2000 ms window than the reading buttons.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // For reading types not listed here, key stays null and the event name becomes
            // "TLA_Share_null".
            String key = null;
            if (readingType.equalsIgnoreCase("Love")) key = "Love";
            else if (readingType.equalsIgnoreCase("Finance")) key = "Finance";
            else if (readingType.equalsIgnoreCase("Career")) key = "Career";
            else if (readingType.equalsIgnoreCase("Daily")) key = "Daily";
            else if (readingType.equalsIgnoreCase("ABC")) key = "ABC";
            else if (readingType.equalsIgnoreCase("YYY")) key = "YYY";
            else if (readingType.equalsIgnoreCase("SAO")) key = "SAO";

            AppUtils.Z(currentActivity, "TLA_Share_" + key);
            DialogHolder.z(currentActivity, shareText);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityTarotResultBinding) d_2.c(this, R.layout.activity_tarot_result);
        binding.setActivity(this);

        if (getIntent() != null) {
            if (getIntent().hasExtra("list_pos")) {
                // Missing extras keep the defaults: an empty position list, and "" for dataKey and
                // readingType. With an empty readingType, the three-card path is taken.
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

        imageCache = new HashMap<>();
        psychicList = new ArrayList<>();
        cardNames = currentActivity.getResources().getStringArray(R.array.cardArray);
        cardKeys = currentActivity.getResources().getStringArray(R.array.cardKeyArray);

        locale = appPrefs.q(currentActivity);
        adManager = new AdHelper(TarotResultActivity.this);
        activityResultHandler = new ActivityResultHandler();
        nativeAdContainer  = findViewById(R.id.nativeAdContainer);
        titleText = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.backButton);
        mediumBannerContainer = findViewById(R.id.adView);

        cardTitle1 = findViewById(R.id.cardTitle1);
        cardTitle2 = findViewById(R.id.cardTitle2);
        cardTitle3 = findViewById(R.id.cardTitle3);
        headerTitle = findViewById(R.id.headerTitle);
        shareButton = findViewById(R.id.shareButton);
        shareButton.setVisibility(View.VISIBLE);

        if (readingType.equalsIgnoreCase("Daily")) {
            if (!TextUtils.isEmpty(dataKey)) {
                try {
                    // Fall back to the English assets when the locale has no file
                    String getJsonFileName = assetBasePath + "/" + readingType + "/" + locale + "/" + dataKey;
                    if (!DialogHolder.s(getJsonFileName))
                        getJsonFileName = assetBasePath + "/" + readingType + "/en/" + dataKey;

                    // One random value picks the DescriptionN key for every entry, so all cards in
                    // this load share the same variant number.
                    int random = getRandomNumberInRange(1, 3);

                    // readAssetText returns null on an I/O failure, and new JSONObject(null) then
                    // throws into the catch below, leaving dailyDescriptions empty.
                    String dailyJson = readAssetText(getJsonFileName + "");
                    JSONObject jsonObject = new JSONObject(dailyJson);
                    JSONArray jsonArray = jsonObject.getJSONArray("daily");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String hindiDesc = jsonObject1.getString("Description" + random);
                        // Descriptions are stored by their order in the "daily" array and later
                        // looked up by card position, so entry i of the file must describe card i
                        // of cardArray.
                        dailyDescriptions.add(i, hindiDesc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Three-card types read positions 0, 1 and 2, so list_pos must hold at least three
            // indices, each valid for cardKeyArray and cardArray.
            if (selectedPositions != null && !selectedPositions.isEmpty()) {
                reading1 = getRandomReadingText(1, dataKey, readingType, cardKeys[selectedPositions.get(0)]);
                reading2 = getRandomReadingText(2, dataKey, readingType, cardKeys[selectedPositions.get(1)]);
                reading3 = getRandomReadingText(3, dataKey, readingType, cardKeys[selectedPositions.get(2)]);
            }
        }

        binding.priceSummary.setVisibility(View.GONE);
        // Ads show only when AppUtils.z passes and the user is not ad-free. Type 0 shows a native
        // ad with the scroll hint, and type 1 shows a medium banner with the price description.
        // Any other value, or a disabled flag, hides both.
        long adType = SharedPrefUtil.o(currentActivity).v("result_Screen_Ad_View_Set");
        if (AppUtils.z(currentActivity) && !SharedPrefUtil.o(currentActivity).c("is_ad_free")) {
            if (adType == 0 && SharedPrefUtil.o(currentActivity).v("NATIVE_BANNER_SHOW") == 1) {
                binding.priceDescription.setVisibility(View.GONE);
                binding.scrollHint.setVisibility(View.VISIBLE);
                loadNativeAd(nativeAdContainer);
            } else if (adType == 1 && SharedPrefUtil.o(currentActivity).v("MEDIUM_BANNER_SHOW") == 1) {
                    binding.priceDescription.setVisibility(View.VISIBLE);
                    binding.scrollHint.setVisibility(View.GONE);
                    showRectangleBannerAds(currentActivity, mediumBannerContainer, 1);
            }else {
                binding.priceDescription.setVisibility(View.GONE);
                binding.scrollHint.setVisibility(View.GONE);
            }
        } else {
            binding.scrollHint.setVisibility(View.GONE);
            binding.priceDescription.setVisibility(View.GONE);
        }

        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) currentActivity.getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.animatedLayout.getLayoutParams();
        // Card images are sized from the screen, 20% of width by 20% of height. A 1080x2400
        // display gives 216x480 pixels.
        layoutParams.width = (screenWidth * 20) / 100;
        layoutParams.height = (screenHeight * 20) / 100;
        binding.animatedLayout.setLayoutParams(layoutParams);
        // All three card views receive the same LayoutParams instance, so a later size change to
        // one of them changes all three.
        binding.closeIcon.setLayoutParams(layoutParams);
        binding.infoIcon.setLayoutParams(layoutParams);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        binding.backButtonLayout.setOnClickListener(this);
        binding.birthTimeSwitch.setOnClickListener(this);

        // Daily shows a single card, so the second and third card views and their texts are
        // hidden.
        if (readingType.equalsIgnoreCase("Daily")) {
            binding.price1View.setVisibility(View.GONE);
            cardTitle2.setVisibility(View.GONE);
            binding.timeSlotLayout.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.GONE);

            binding.price3View.setVisibility(View.GONE);
            cardTitle3.setVisibility(View.GONE);
            binding.timelineDetailLayout.setVisibility(View.GONE);
            binding.infoIcon.setVisibility(View.GONE);

            if (selectedPositions != null && !selectedPositions.isEmpty()) {
                cardTitle1.setText(cardNames[selectedPositions.get(0)].toUpperCase());
                binding.infoOverlay.setText(dailyDescriptions.get(selectedPositions.get(0)));
                binding.animatedLayout.setImageDrawable(getCardDrawable("card_" + selectedPositions.get(0)));
            }

            // Unlike the block above, this line has no emptiness guard, so a Daily reading needs
            // at least one position in list_pos or it throws here.
            shareText = getString(R.string.share_result_msg).replace("APP_NAME", getString(R.string.app_name).toUpperCase()) + " Daily Tarot Reading.\n\n"
                    + cardNames[selectedPositions.get(0)].toUpperCase()
                    + "\n\n" + dailyDescriptions.get(selectedPositions.get(0)) + "\n\n"
                    + String.format(getString(R.string.app_share_msg_2).replace("APP_NAME", getString(R.string.app_name))) + "\n\n"
                    + getString(R.string.app_url);

            DialogHolder.e(currentActivity, "TLA_Daily_Tarot_Result_Src");

            FieldValidator.u(TarotResultActivity.this, 2131952120, binding.birthHour);
            FieldValidator.u(TarotResultActivity.this, R.string.title_daily, binding.backIcon);

        } else {

            if (readingType.equalsIgnoreCase("Career")) {
                DialogHolder.e(currentActivity, "TLA_Career_Tarot_Result_Src");

                FieldValidator.u(TarotResultActivity.this, 2131952502, binding.birthHour);
                FieldValidator.u(TarotResultActivity.this, R.string.text_career_reading, binding.backIcon);
            } else if (readingType.equalsIgnoreCase("Finance")) {
                DialogHolder.e(currentActivity, "TLA_Finance_Tarot_Result_Src");

                FieldValidator.u(TarotResultActivity.this, 2131952120, binding.birthHour);
                FieldValidator.u(TarotResultActivity.this, R.string.text_finance_reading, binding.backIcon);
            } else if (readingType.equalsIgnoreCase("Love")) {
                DialogHolder.e(currentActivity, "TLA_Love_Tarot_Result_Src");

                FieldValidator.u(TarotResultActivity.this, 2131952120, binding.birthHour);
                FieldValidator.u(TarotResultActivity.this, R.string.text_love_reading, binding.backIcon);
            }

            cardTitle1.setText(cardNames[selectedPositions.get(0)].toUpperCase());
            cardTitle2.setText(cardNames[selectedPositions.get(1)].toUpperCase());
            cardTitle3.setText(cardNames[selectedPositions.get(2)].toUpperCase());

            binding.infoOverlay.setText(reading1);
            binding.timeSlotLayout.setText(reading2);
            binding.timelineDetailLayout.setText(reading3);

            // readingType1 stays null for types not listed here, and it is then concatenated as
            // "null".
            String readingType1 = null;
            if (readingType.equalsIgnoreCase("Love"))
                readingType1 = getString(2131953881) + ".";
            else if (readingType.equalsIgnoreCase("Career"))
                readingType1 = getString(2131953870) + ".";
            else if (readingType.equalsIgnoreCase("Finance"))
                readingType1 = getString(2131953877) + ".";
            else if (readingType.equalsIgnoreCase("ABC"))
                readingType1 = getString(R.string.what_i_think_reading);
            else if (readingType.equalsIgnoreCase("YYY"))
                readingType1 = getString(2131953893);
            else if (readingType.equalsIgnoreCase("SAO"))
                    readingType1 = getString(2131953888);

            // Here the whole reading is passed as the replacement for APP_NAME, so it lands where
            // that placeholder sits inside share_result_msg. The Daily branch instead appends its
            // reading after the message.
            shareText = getString(R.string.share_result_msg).replace("APP_NAME", getString(R.string.app_name).toUpperCase()+" "+readingType1 + "\n\n"
                    + cardNames[selectedPositions.get(0)].toUpperCase()
                    + "\n\n" + reading1 + "\n\n"
                    + cardNames[selectedPositions.get(1)].toUpperCase()
                    + "\n\n" + reading2 + "\n\n"
                    + cardNames[selectedPositions.get(2)].toUpperCase()
                    + "\n\n" + reading3 + "\n\n"
                    + getString(R.string.app_share_msg_2).replace("APP_NAME", getString(R.string.app_name)) + "\n\n"
                    + getString(R.string.app_url));

            // Each card image is looked up by the drawable name card_N, where N is the selected
            // position. That drawable must exist for every index that can be chosen.
            binding.animatedLayout.setImageDrawable(getCardDrawable("card_" + selectedPositions.get(0)));
            binding.closeIcon.setImageDrawable(getCardDrawable("card_" + selectedPositions.get(1)));
            binding.infoIcon.setImageDrawable(getCardDrawable("card_" + selectedPositions.get(2)));

            // The flag is reset once a three-card result has been shown.
            SharedPrefUtil.o(currentActivity).U("IS_USER_CLICK_READING", false);
        }

        // ABC, YYY and SAO set their analytics event and labels only here, because the branch
        // above covers only Career, Finance and Love.
        if (readingType.equalsIgnoreCase("Daily")) {
            FieldValidator.u(TarotResultActivity.this, R.string.daily_header, headerTitle);
            titleText.setText(getString(R.string.daily_reading));
        } else if (readingType.equalsIgnoreCase("Career")) {
            FieldValidator.u(TarotResultActivity.this, R.string.career_header, headerTitle);
            titleText.setText(getString(R.string.career_reading));
        } else if (readingType.equalsIgnoreCase("Finance")) {
            FieldValidator.u(TarotResultActivity.this, R.string.finance_header, headerTitle);
            titleText.setText(getString(R.string.finance_reading));
        } else if (readingType.equalsIgnoreCase("Love")) {
            FieldValidator.u(TarotResultActivity.this, R.string.love_header, headerTitle);
            titleText.setText(getString(R.string.love_reading));
        } else if (readingType.equalsIgnoreCase("ABC")) {
            FieldValidator.u(TarotResultActivity.this, 2131952120, binding.birthHour);
            FieldValidator.u(TarotResultActivity.this, R.string.title_daily, binding.backIcon);
            DialogHolder.e(currentActivity, "TLA_WhatIThink_Result_Src");
            FieldValidator.u(TarotResultActivity.this, R.string.what_i_think_now_header, headerTitle);
            titleText.setText(getString(R.string.what_i_think_reading));
        } else if (readingType.equalsIgnoreCase("YYY")) {
            FieldValidator.u(TarotResultActivity.this, 2131952120, binding.birthHour);
            FieldValidator.u(TarotResultActivity.this, R.string.title_daily, binding.backIcon);
            DialogHolder.e(currentActivity, "TLA_YouYourPotential_Result_Src");
            FieldValidator.u(TarotResultActivity.this, R.string.you_your_potential_header, headerTitle);
            titleText.setText(getString(R.string.you_your_potential));
        } else if (readingType.equalsIgnoreCase("SAO")) {
            FieldValidator.u(TarotResultActivity.this, 2131952120, binding.birthHour);
            FieldValidator.u(TarotResultActivity.this, R.string.title_daily, binding.backIcon);
            DialogHolder.e(currentActivity, "TLA_SituationAction_Result_Src");
            FieldValidator.u(TarotResultActivity.this, R.string.situation_action_header, headerTitle);
            titleText.setText(getString(R.string.situation_action_outcome));
        }

        adManager.c(activityResultHandler, new AdHelper.AppPurchaseCallbacks() {
            @Override
            public void subscriptionDetails(boolean isInAppPurchase) {

            }
        });
    }

    @Override
    public final void onDestroy() {
        // The image cache is released before super.onDestroy().
        AppUtils.N(imageCache);
        super.onDestroy();

    }


    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume, the flag is set and the list is fetched through
        // getPsychicDataFromHome. Later resumes reuse the list stored in preferences and fetch
        // again only when that list is null. This runs on every resume, so the grid is rebuilt
        // each time.
        if (!SharedPrefUtil.o(TarotResultActivity.this).c("EXPERT_LIST_LOADED_IN_NEW_VERSION")) {
            SharedPrefUtil.o(TarotResultActivity.this).U("EXPERT_LIST_LOADED_IN_NEW_VERSION", true);
            currentActivity.getPsychicDataFromHome(this);
        } else {
            if (appPrefs.b(currentActivity) != null) {
                Log.e("TAROT_RESULT", "getPsychicDataFromHome > " + appPrefs.b(currentActivity).size());
                // The field list is cleared before refilling so that repeated resumes do not
                // duplicate entries.
                psychicList.clear();
                psychicList.addAll(appPrefs.b(currentActivity));
                AppUtils.M(psychicList, imageCache, currentActivity, this);
            } else {
                currentActivity.getPsychicDataFromHome(this);
            }
        }
    }

    @Override
    public final void onPsychicDataLoaded(ArrayList psychicList) {
        Log.e("TAROT_RESULT", "getPsychicDataFromHome > " + this.psychicList.size());
        Log.e("TAROT_RESULT", "getPsychicDataFromHome > " + appPrefs.b(currentActivity).size());
        // Clearing first makes repeated callbacks replace the list instead of appending to it.
        this.psychicList.clear();
        this.psychicList.addAll(psychicList);
        AppUtils.M(this.psychicList, imageCache, currentActivity, this);
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
     * Resources.NotFoundException.
     */
    public final Drawable getCardDrawable(String name) {
        int ChattingdrawableImageResource = getApplicationContext().getResources().getIdentifier(name, "drawable", getApplicationContext().getPackageName());
        return getResources().getDrawable(ChattingdrawableImageResource, getTheme());
    }

    // Picks a random reading set from the asset file and returns the text for the card at the given position
    public final String getRandomReadingText(int typePos, String json, String readingType, String card) {
        String jsonTypePath;
        // The locale folder is tried first and the English folder is used when DialogHolder.s
        // rejects that path. The same fallback is used for the Daily file in onCreate.
        jsonTypePath = assetBasePath+"/"+readingType+"/"+locale+"/"+json;
        if (!DialogHolder.s(jsonTypePath))
            jsonTypePath = assetBasePath+"/"+readingType+"/en/"+json;

        String text = "";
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
                    int index = new Random().nextInt(arrayList.size());
                    Type type = new TypeToken<List<TarotReadingABCModel>>() {
                    }.getType();
                    List<TarotReadingABCModel> tarotReadingModels = gson.fromJson(arrayList.get(index), type);
                    for (TarotReadingABCModel model : tarotReadingModels) {
                        if (Objects.equals(model.getCard(), card)) {
                            tarotReadingModel = model;
                            break;
                        }
                    }
                } else {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tarotReadingModel != null) {
                Log.d("RandomCareer", "Card: " + tarotReadingModel.getCard() + ", Past: " + tarotReadingModel.getBody() + ", Present: " + tarotReadingModel.getMind() + ", Future: " + tarotReadingModel.getSpirit());
                if (typePos == 1) {
                    text = tarotReadingModel.getBody();
                } else if (typePos == 2) {
                    text = tarotReadingModel.getMind();
                } else {
                    text = tarotReadingModel.getSpirit();
                }
            }
        } else if (readingType.equalsIgnoreCase("SAO")) {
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
                } else {
                    reader.close();
                }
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
                } else {
                    reader.close();
                }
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
                } else {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tarotReadingModel != null) {
                Log.d("RandomCareer", "Card: " + tarotReadingModel.getCard() + ", Past: " + tarotReadingModel.getPast() + ", Present: " + tarotReadingModel.getPresent() + ", Future: " + tarotReadingModel.getFuture());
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
     * Reads a whole asset as UTF-8 text, or returns null when opening or reading fails.
     */
    public final String readAssetText(String file) {
        String text = null;
        try {
            InputStream is = getAssets().open("" + file);
            // The buffer is sized from available(), and a single read() call fills it.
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
    public final void loadNativeAd(FrameLayout adsShow) {
        try {
            String adsShowType = "";
            // The unit id is read from preferences only when the advertiser setting is 0. An empty
            // id falls back to the bundled admob_native_ads string.
            if (appPrefs.v("Advertiser_Native_Ad_result_screen") == 0) {
                adsShowType = appPrefs.A("Admob_Native_Ad_result_screen");
            }
            // An ad already held in nativeAd is shown again instead of sending a new request.
            if (nativeAd == null) {
                Log.e("TAROT_RESULT"," TarotResult unit id > "+adsShowType);
                AdLoader.Builder builder = new AdLoader.Builder(currentActivity, adsShowType.isEmpty() ? currentActivity.getResources().getString(R.string.admob_native_ads) : adsShowType);
                builder
                        .forNativeAd(new NativeAdListener(11, this, adsShow))
                        .withAdListener(new com.google.ads.mediation.e_2(this, adsShow, 2))
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build().loadAd(new AdRequest.Builder().build());

            } else {
                populateNativeAd(adsShow, nativeAd);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void populateNativeAd(final FrameLayout frameLayout, NativeAd nativeAd) {

        // A null ad leaves the container as it is.
        if (nativeAd != null) {
            NativeAdView adView;

            adView = (NativeAdView) currentActivity.getLayoutInflater().inflate(R.layout.ad_unified_from_setting, null);
            fullNativeAdViewSet(nativeAd, adView);
            // Old views are removed first, so the container holds only one ad view at a time.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            int padding_2dp = (int) currentActivity.getResources().getDimension(R.dimen.padding_10dp);
            frameLayout.setPadding(padding_2dp, padding_2dp, padding_2dp, padding_2dp);
        }
    }


}
