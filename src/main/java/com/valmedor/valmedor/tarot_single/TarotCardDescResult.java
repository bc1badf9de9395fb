/*
 * Shows one tarot card in full: its title, name, element, ruling planet and keywords, a picture
 * sized from the screen height, and an HTML description read from a per-language JSON asset. The
 * intent's TAROT_TYPE_DESC picks the list (0 major, 1 cups, 2 pentacles, 3 swords, 4 wands), and
 * POSITION indexes into that list. onCreate does all of this and also picks at most one ad layout
 * from stored flags. loadNativeAd either requests a native ad, whose result goes to
 * ApiRequestCallback, or hands an already held nativeAd to showNativeAd.
 */
package com.valmedor.valmedor.tarot_single;

import app.callbacks.DispatchClickListener;

import app.ads.ApiRequestCallback;

import app.ui.AppUiHelpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TarotCardDescResult extends ArrayNameType implements View.OnClickListener
{

    /**
     * position is an index within the list chosen by tarotType. Both stay 0 when their extras are
     * missing, which selects the first major card.
     */
    public int position, tarotType;
    public TarotCardDescResult activity;
    public final String assetFolder = "TarotCardDesc";
    public ImageView cardImage;
    public TextView descriptionView;
    public TextView extraDescriptionView;
    public TextView cardNameView;
    public TextView elementView;
    public TextView planetView;
    public TextView keywordsView;
    public RelativeLayout backButton;
    public String[] elements;
    public String[] planets;
    public String[] keywords;
    public String[] cardNames;
    public TextView titleView;
    public FrameLayout nativeAdLayout;
    public LinearLayout nativeAdContainer;
    public LinearLayout bannerAdContainer;
    public LinearLayout rectAdContainer;
    public String language;
    /**
     * Elapsed-realtime milliseconds of the last accepted chat-banner click. It starts at 0, so the
     * first click is accepted once the device has been up more than 2000 ms.
     */
    public long lastClickTime;
    /**
     * When this is non-null, loadNativeAd renders it directly and sends no new request.
     */
    public NativeAd nativeAd;


    //region on-create-activity
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarot_card_desc_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getIntent().getExtras() != null)
        {
            position = getIntent().getExtras().getInt("POSITION");
        }
        if (getIntent() != null && getIntent().hasExtra("TAROT_TYPE_DESC"))
        {
            tarotType = getIntent().getIntExtra("TAROT_TYPE_DESC", 0);
        }
        activity = this;

        // These four arrays share one combined index, with the card back at 0 and then each
        // section in turn, as the offset table further down uses them.
        elements = getResources().getStringArray(R.array.spread_element_array);
        planets = activity.getResources().getStringArray(R.array.ruling_planet_array);
        keywords = activity.getResources().getStringArray(R.array.keyword_array);
        cardNames = activity.getResources().getStringArray(R.array.cardnamearray);
        activity.getResources().getStringArray(R.array.card_name_array_only_for_english);


        nativeAdLayout = findViewById(R.id.customeventnativeFL);
        nativeAdContainer = findViewById(R.id.llAdViewOne);
        bannerAdContainer = findViewById(R.id.llAdViewBanner);

        rectAdContainer =findViewById(R.id.ad_view_rect3);

        RelativeLayout rlChatBanner = findViewById(R.id.rlChatBanner);
        rlChatBanner.setOnClickListener(this);

        descriptionView = findViewById(R.id.tv_webView);
        extraDescriptionView = findViewById(R.id.tv_webView1);
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title_center_tv);
        cardImage = findViewById(R.id.img_card);
        cardNameView = findViewById(R.id.tvCardName);
        elementView = findViewById(R.id.tvElement);
        planetView = findViewById(R.id.tvPlanet);
        keywordsView = findViewById(R.id.tvKeywords);

        language = SharedPrefUtil.getInstance(activity).getSelectedLanguage(activity);

        long adViewSet = SharedPrefUtil.getInstance(activity).getGenericLong("result_Screen_Ad_View_Set");
        // Ads appear only with a network connection and without the is_ad_free flag. adViewSet 0
        // plus NATIVE_BANNER_SHOW 1 shows the native ad; adViewSet 1 plus MEDIUM_BANNER_SHOW 1
        // shows the rectangle banner; every other mix hides both containers.
        if (TarotUtils.Companion.isNetworkAvailable(activity)&&!SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
            if(adViewSet==0 && SharedPrefUtil.getInstance(activity).getGenericLong("NATIVE_BANNER_SHOW") ==1){
                nativeAdContainer.setVisibility(View.VISIBLE);
                bannerAdContainer.setVisibility(View.GONE);
                loadNativeAd(nativeAdLayout);
            }
            else if (adViewSet==1 && SharedPrefUtil.getInstance(activity).getGenericLong("MEDIUM_BANNER_SHOW") ==1){
                bannerAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
                showRectangleBannerAds(activity,rectAdContainer ,1);
            }
            else {
                bannerAdContainer.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.GONE);
            }
        }
        else {
            nativeAdContainer.setVisibility(View.GONE);
            bannerAdContainer.setVisibility(View.GONE);
        }

        // The title comes from the name array of the card's own list. A tarotType outside 0–4
        // leaves the title as the layout set it.
        if (tarotType == 0)
        {
            String[] majorCardNames = activity.getResources()
                    .getStringArray(R.array.learn_major_card_name_array);
            AppUiHelpers.appendToView(new StringBuilder(""),
                    majorCardNames[position], titleView);
        } else if (tarotType == 1)
        {
            String[] list = activity.getResources()
                    .getStringArray(R.array.minor_card_name_array_cups);
            AppUiHelpers.appendToView(new StringBuilder(""), list[position],
                    titleView);
        } else if (tarotType == 2)
        {
            String[] list = activity.getResources()
                    .getStringArray(R.array.minor_card_name_array_pentacles);
            AppUiHelpers.appendToView(new StringBuilder(""), list[position],
                    titleView);
        } else if (tarotType == 3)
        {
            String[] list = activity.getResources()
                    .getStringArray(R.array.minor_card_name_array_swords);
            AppUiHelpers.appendToView(new StringBuilder(""), list[position],
                    titleView);
        } else if (tarotType == 4)
        {
            String[] list = activity.getResources()
                    .getStringArray(R.array.minor_card_name_array_wands);
            AppUiHelpers.appendToView(new StringBuilder(""), list[position],
                    titleView);
        }

        // These four arrays hold the card back, the major cards, then wands, cups, swords and
        // pentacles; position counts within the tarotType's own list, so its section is added.
        int at = position + 1 + new int[]{0, 36, 64, 50, 22}[tarotType];
        // For example, cups (type 1) at position 2 reads index 2 + 1 + 36 = 39 in each of the four
        // arrays. toUpperCase() with no argument uses the default locale.
        cardNameView.setText(cardNames[at].toUpperCase());
        elementView.setText(elements[at].toUpperCase());
        planetView.setText(planets[at].toUpperCase());
        keywordsView.setText(keywords[at].toUpperCase());
        DisplayMetrics displayMetrics = new DisplayMetrics();

        WindowManager windowmanager =
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // If no WindowManager is returned, the metrics stay at zero, and both image dimensions
        // below become 0.
        if (windowmanager != null)
        {
            Display defaultDisplay = windowmanager.getDefaultDisplay();
            defaultDisplay.getMetrics(displayMetrics);
        }

        int height = displayMetrics.heightPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
        // The image is sized from screen height alone, using integer math. A 2000 px tall screen
        // gives a 660 px high and 500 px wide card, a 33:25 ratio.
        params.height = height * 33 / 100;
        params.width = height * 25 / 100;
        cardImage.setLayoutParams(params);

        // Read and populate description from JSON
        int cardPosition = position;
        int tarotTypeValue = tarotType;
        String asset = assetFolder;

        try {
            JSONObject root = null;

            // The JSON file follows the same type numbering as the title arrays. Each file's
            // Tarot_Desc entries must be in the same order as the list that position indexes.
            if (tarotTypeValue == 0) {
                root = new JSONObject(readAssetFile(asset, language, "data.json"));
            } else if (tarotTypeValue == 1) {
                root = new JSONObject(readAssetFile(asset, language, "cups.json"));
            } else if (tarotTypeValue == 2) {
                root = new JSONObject(readAssetFile(asset, language, "pentacles.json"));
            } else if (tarotTypeValue == 3) {
                root = new JSONObject(readAssetFile(asset, language, "swords.json"));
            } else if (tarotTypeValue == 4) {
                root = new JSONObject(readAssetFile(asset, language, "wands.json"));
            }

            JSONArray arr = root.getJSONArray("Tarot_Desc");
            JSONObject cardObj = arr.getJSONObject(cardPosition);

            String details = cardObj.getString("Details");
            String type = cardObj.getString("Card_Type"); // card type retrieved but not used

            // Split the description using identifier
            String[] parts = details.split("#IDENTIFIER");

            descriptionView.setText(Html.fromHtml(parts[0].trim()));
            if (parts.length > 1) {
                extraDescriptionView.setText(Html.fromHtml(parts[1]));
            }

        } catch (JSONException e) {
            // A missing key or malformed JSON is only logged. The description views keep their
            // current text, and onCreate goes on to set the image.
            e.printStackTrace();
        }

        String imageResourceName;
        int resID;
        if (tarotType == 0)
        {
            // Major card images are found by drawable name through getIdentifier. If no drawable
            // has that name, the id is 0 and getDrawable throws Resources.NotFoundException.
            imageResourceName = "card_" + TarotUtils.mapToNumerologyValue(this.position);
            resID = getApplicationContext().getResources()
                    .getIdentifier(imageResourceName, "drawable", getApplicationContext().getPackageName());
            cardImage.setImageDrawable(activity.getResources().getDrawable(resID, activity.getTheme()));
        } else if (tarotType == 1)
        {
            // Each minor suit reads its own id array from ArrayNameType. The array names do not
            // follow the suit numbers: cups use firstCardIds, wands secondCardIds, pentacles
            // thirdCardIds and swords fourthCardIds.
            cardImage.setImageResource(firstCardIds[this.position]);
        } else if (tarotType == 2)
        {
            cardImage.setImageResource(thirdCardIds[this.position]);
        } else if (tarotType == 3)
        {
            cardImage.setImageResource(fourthCardIds[this.position]);
        } else if (tarotType == 4)
        {
            cardImage.setImageResource(secondCardIds[this.position]);
        }

        backButton.setOnClickListener(new DispatchClickListener(this, 24));
    }


    /**
     * Reads a whole asset as UTF-8 text. It tries the requested language first and falls back to
     * English, so language "fr" with cups.json tries TarotCardDesc/fr/cups.json and then
     * TarotCardDesc/en/cups.json. Returns null when opening or reading throws IOException.
     */
    public final String readAssetFile(String folder, String language, String fileName) {
        try {
            String path = folder + "/" + language + "/" + fileName;

            if (!TarotUtils.assetExists(path)) {
                path = folder + "/en/" + fileName;
            }

            InputStream is = getAssets().open(path);
            // The buffer is sized by available(), and a single read call fills it.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    //endregion

    public final void loadNativeAd(FrameLayout layout)
    {
        try
        {
            String nativeId = "";
            // The stored AdMob id is used only when Advertiser_Native_Ad_result_screen is 0. In
            // every other case, or when the stored id is empty, the R.string.Native_Card_Result
            // unit id is used.
            if (sharedPrefUtil.getGenericLong("Advertiser_Native_Ad_result_screen") == 0)
            {
                nativeId = sharedPrefUtil.getGenericString("Admob_Native_Ad_result_screen");
            }

            if (nativeAd == null)
            {
                String adsID = nativeId.isEmpty() ? activity.getResources().getString(R.string.Native_Card_Result) : nativeId;

                AdLoader adLoader = new AdLoader.Builder(activity, adsID)
                        .forNativeAd(new ApiRequestCallback(4, this, layout))
                        .withAdListener(new AdListener()
                        {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError)
                            {
                                // A failed load is retried once, and the second failure hides the
                                // native container. Constant.isNativeAdRetried is static, so once
                                // it is set, later failures here hide the container without
                                // retrying.
                                if (!Constant.isNativeAdRetried)
                                {
                                    Constant.isNativeAdRetried = true;
                                    loadNativeAd(layout);
                                } else
                                {
                                    nativeAdContainer.setVisibility(View.GONE);
                                }
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } else
            {
                showNativeAd(nativeAd, layout);
            }

        } catch (Exception e)
        {
            // Any exception while building or starting the request is logged, and the ad area is
            // left as it is.
            e.printStackTrace();
        }
    }

    public final void showNativeAd(NativeAd nativeAd1, FrameLayout layout)
    {
        // A null ad is ignored. removeAllViews runs before addView, so repeated calls replace the
        // previous ad instead of stacking ad views.
        if (nativeAd1 != null)
        {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            fullNativeAdViewSet(nativeAd1, adView);
            layout.removeAllViews();
            layout.addView(adView);
            // Pads the container by one _1sdp dimension on every side, rounded down to whole
            // pixels.
            int pix = (int) activity.getResources().getDimension(R.dimen._1sdp);
            layout.setPadding(pix, pix, pix, pix);
        }
    }

    /**
     * Binds the ad's headline, icon and advertiser to the views of ad_unified. Without an icon the
     * "Ad" text label is shown instead.
     */
    private void fullNativeAdViewSet(NativeAd nativeAd1, NativeAdView adView)
    {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd1.getHeadline());
        adView.setHeadlineView(headline);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        TextView txtAd = adView.findViewById(R.id.txtAd);
        // When the ad has no icon, the icon view is hidden and the text label is shown in its
        // place.
        if (nativeAd1.getIcon() != null) {
            icon.setImageDrawable(nativeAd1.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
            txtAd.setVisibility(View.GONE);
            adView.setIconView(icon);
        } else {
            icon.setVisibility(View.GONE);
            txtAd.setVisibility(View.VISIBLE);
        }
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        advertiser.setText(nativeAd1.getAdvertiser());
        adView.setAdvertiserView(advertiser);
        // setNativeAd runs last, after every asset view is registered with the NativeAdView.
        adView.setNativeAd(nativeAd1);
    }

    //region on-click-handler-events
    @Override
    public final void onBackPressed()
    {
        exitToHome(activity);
    }
    //endregion

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.rlChatBanner)
        {
            // Debounce: after an accepted click at 10000 ms, a click at 11500 ms is ignored (1500
            // < 2000), and one at 12100 ms is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000)
            {
                return; // Ignore any clicks within 2000 milliseconds
            }
            lastClickTime = SystemClock.elapsedRealtime(); // Update the last click time

            // The chat screen opens only with a network connection; otherwise a no-connection
            // toast is shown. The 2000 ms window restarts either way, because lastClickTime is
            // updated before this check.
            if (TarotUtils.Companion.isNetworkAvailable(activity))
            {
                startActivity(new Intent(this.activity, MainActivity.class).
                        putExtra("isComingFromChat", true));
                slideInFromRight();
            } else
            {
                showToast(getString(R.string.noConnectionError));
            }
        }
    }
}
