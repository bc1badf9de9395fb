/*
 * Shows the detail page of one tarot card: its title, a picture sized from the screen height, a
 * two-part HTML description read from a per-locale JSON asset, and an optional native ad. onCreate
 * reads the POSITION and TAROT_TYPE_DESC extras. tarotType 0 to 4 picks the name array, the JSON
 * file and the image source for one card group, and position indexes all three, so they must share
 * order and length. readAssetFile supplies the JSON text with an English fallback. loadNativeAd
 * either requests an ad or redraws one already held in nativeAd through populateAdLayout.
 */
package com.valmedor.tarot.card.reading.numerology.tarot_single;

import common.BaseActivity;
import common.ShareClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.e_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import nativeads.NativeAdListener;

import handlers.DetailsClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TarotCardDescResult extends BaseActivity {

    /**
     * Both default to 0 when their extras are absent, which selects the first card of the type 0
     * group.
     */
    public int position, tarotType;
    public TarotCardDescResult activity;
    public FrameLayout adLayout;
    public LinearLayout adBanner;
    public NativeAd nativeAd;
    public long lastAdTime;
    public static final int DEFAULT_TYPE = 0;
    public TextView descriptionView, titleView, detailView;
    /**
     * Root folder under assets; files are read from assetBaseDir/localeFolder/name, or from
     * assetBaseDir/en/name as a fallback.
     */
    public final String assetBaseDir = "TarotCardDesc";
    public String localeFolder;
    public ImageView cardImage;
    public RelativeLayout footerLayout;

    @Override
    public final void onBackPressed() {
        checkActivityPresentInBack(TarotCardDescResult.this.activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarot_card_desc_result);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (getIntent().getExtras() != null) {
            position = getIntent().getExtras().getInt("POSITION");
        }
        if (getIntent() != null && getIntent().hasExtra("TAROT_TYPE_DESC")) {
            // Here the fallback is DEFAULT_TYPE, 0, the group that uses Major_Arcana_Card and
            // data.json.
            tarotType = getIntent().getIntExtra("TAROT_TYPE_DESC", DEFAULT_TYPE);
        }

        this.activity = TarotCardDescResult.this;

        adLayout = findViewById(R.id.native_ad_layout);
        adBanner = findViewById(R.id.adview_container);
        RelativeLayout tabshare = findViewById(R.id.tabshare);
        tabshare.setOnClickListener(new DetailsClickListener(this, 18));
        descriptionView = findViewById(R.id.text);
        detailView = findViewById(R.id.text2);

        footerLayout = findViewById(R.id.footer);
        titleView = findViewById(R.id.page_title);
        cardImage = findViewById(R.id.imgview2);
        localeFolder = SharedPrefUtil.getInstance(activity).getLocaleFolder(activity);

        Dialog dialog = DialogHolder.dialog;
        // The ad container is shown only when the device is online, is_ad_free is not set and the
        // stored NATIVE_BANNER_SHOW value equals 1; argument 1 makes loadNativeAd check the
        // Advertiser_Native_ad_Card_select value.
        if (AppUtils.isOnline(activity) &&
                !SharedPrefUtil.getInstance(this.activity).getBoolean("is_ad_free") &&
                SharedPrefUtil.getInstance(this.activity).getLong("NATIVE_BANNER_SHOW")
                        == 1L) {
            adBanner.setVisibility(View.VISIBLE);
            loadNativeAd(adLayout, 1);
        } else {
            adBanner.setVisibility(View.GONE);
        }

        //Title
        if (tarotType == 0) {
            String[] c = activity.getResources().getStringArray(R.array.Major_Arcana_Card);
            FieldValidator.setAppendedText(new StringBuilder(""), c[position], titleView);
        } else if (tarotType == 1) {
            String[] c = activity.getResources().getStringArray(R.array.Majorr_Arcana_Card);
            FieldValidator.setAppendedText(new StringBuilder(""), c[position], titleView);
        } else if (tarotType == 2) {
            String[] c = activity.getResources().getStringArray(R.array.Swords);
            FieldValidator.setAppendedText(new StringBuilder(""), c[position], titleView);
        } else if (tarotType == 3) {
            String[] c = activity.getResources().getStringArray(R.array.Pentacles);
            FieldValidator.setAppendedText(new StringBuilder(""), c[position], titleView);
        } else if (tarotType == 4) {
            String[] c = activity.getResources().getStringArray(R.array.Wands);
            FieldValidator.setAppendedText(new StringBuilder(""), c[position], titleView);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        int screenHeightPixels = metrics.heightPixels;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
        // Multiplying before dividing keeps integer precision; on a screen 2000 px tall the image
        // becomes 660 px high and 500 px wide, with any remainder truncated.
        params.height = (screenHeightPixels * 33) / 100;
        params.width = (screenHeightPixels * 25) / 100;
        cardImage.setLayoutParams(params);

        final int resultPosition = position;
        try {
            JSONObject jsonObject = null;
            // Types 0 to 4 map to data.json, cups.json, swords.json, pentacles.json and
            // wands.json; for any other value jsonObject stays null and requireNonNull throws a
            // NullPointerException, which the JSONException handler below does not catch.
            if (tarotType == 0) {
                jsonObject = new JSONObject(readAssetFile(assetBaseDir, localeFolder, "data.json"));
            } else if (tarotType == 1) {
                jsonObject = new JSONObject(readAssetFile(assetBaseDir, localeFolder, "cups.json"));
            } else if (tarotType == 2) {
                jsonObject = new JSONObject(readAssetFile(assetBaseDir, localeFolder, "swords.json"));
            } else if (tarotType == 3) {
                jsonObject = new JSONObject(readAssetFile(assetBaseDir, localeFolder, "pentacles.json"));
            } else if (tarotType == 4) {
                jsonObject = new JSONObject(readAssetFile(assetBaseDir, localeFolder, "wands.json"));
            }

            JSONObject talentObj = Objects.requireNonNull(jsonObject).getJSONArray("Tarot_Desc").getJSONObject(resultPosition);

            String talentKeywords = talentObj.getString("Details");
            String cardType = talentObj.getString("Card_Type");

            // Details holds up to two sections joined by the literal #IDENTIFIER. For "A
            // #IDENTIFIERB", the trimmed "A" goes to descriptionView and "B" to detailView, and
            // any third section is dropped; both are rendered as HTML.
            String[] s2 = talentKeywords.split("#IDENTIFIER");

            String str = s2[0].trim();
            descriptionView.setText(Html.fromHtml(str));

            if (s2.length > 1) {
                String str2 = s2[1];
                detailView.setText(Html.fromHtml(str2));
            }

        } catch (JSONException e) {
            // A malformed file or a missing Tarot_Desc entry or key only logs the stack trace, and
            // the text views keep their layout text.
            e.printStackTrace();
        }
        if (tarotType == 0) {
            // Images in the type 0 group are looked up by a drawable name built from the position.
            // getIdentifier returns 0 when no such drawable exists, and getDrawable then throws
            // Resources.NotFoundException.
            final String text = "card_" + DialogHolder.cardResourceName(position);
            Log.i(ParentAdActivity.TAG, "getDrawableByName > " + text);
            @SuppressLint({"DiscouragedApi", "LocalSuppress"}) int resId = getApplicationContext().getResources().getIdentifier(text, "drawable", getApplicationContext().getPackageName());
            cardImage.setImageDrawable(activity.getResources().getDrawable(resId, activity.getTheme()));
        } else if (tarotType == 1) {
            // The other groups take the image from cupImages, swordImages, pentacleImages or
            // wandImages at the same position used for the text.
            cardImage.setImageResource(cupImages[position]);
        } else if (tarotType == 2) {
            cardImage.setImageResource(swordImages[position]);
        } else if (tarotType == 3) {
            cardImage.setImageResource(pentacleImages[position]);
        } else if (tarotType == 4) {
            cardImage.setImageResource(wandImages[position]);
        }

        footerLayout.setOnClickListener(new ShareClickListener(this, 0));
    }

    /**
     * Returns the whole asset as a UTF-8 string. For locale fr and swords.json it opens
     * TarotCardDesc/fr/swords.json if DialogHolder.assetExists reports that file, and
     * TarotCardDesc/en/swords.json otherwise. The buffer is sized from available() and filled by
     * one read; any IOException is logged and null is returned.
     */
    public final String readAssetFile(String baseDir, String locale, String fileName) {
        try {
            String path;

            // Fall back to the English assets when the locale folder has no such file
            if (DialogHolder.assetExists(baseDir + "/" + locale + "/" + fileName)) {
                path = baseDir + "/" + locale + "/" + fileName;
            } else {
                path = baseDir + "/en/" + fileName;
            }

            InputStream is = getAssets().open(path);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Chooses the ad unit id, then either starts a new ad request or redraws the ad already held.
     * With i equal to 0 the Advertiser_Native_ad_Card_select_retry value is checked, and otherwise
     * Advertiser_Native_ad_Card_select. When that value is 0, the id stored under
     * Admob_Native_ad_Card_select is used, and an empty id falls back to the
     * admob_native_ad_detail string resource. Any exception is caught and logged.
     */
    public final void loadNativeAd(FrameLayout frameLayout, int i) {
        try {
            String ad = "";
            if (i == 0) {
                if (SharedPrefUtil.getInstance(this.activity).getLong("Advertiser_Native_ad_Card_select_retry") == 0) {
                    ad = SharedPrefUtil.getInstance(this.activity).getString("Admob_Native_ad_Card_select");
                }
            } else {
                if (SharedPrefUtil.getInstance(this.activity).getLong("Advertiser_Native_ad_Card_select") == 0) {
                    ad = SharedPrefUtil.getInstance(this.activity).getString("Admob_Native_ad_Card_select");
                }
            }
            String str = ad.isEmpty() ? this.activity.getResources().getString(R.string.admob_native_ad_detail) : ad;
            Log.e(ParentAdActivity.TAG, " CardDesc unit id > " + str);
            // With no ad held yet, a request is started and the method returns at once; the loaded
            // ad goes to the NativeAdListener built with this frame and is not handled here.
            if (this.nativeAd == null) {
                AdLoader.Builder builder = new AdLoader.Builder(this.activity, str);
                builder.forNativeAd(new NativeAdListener(24, this, frameLayout));
                AdLoader build = builder.withAdListener(new e_2(this, frameLayout, 4)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                AdRequest.Builder builder2 = new AdRequest.Builder();
                build.loadAd(builder2.build());
                return;
            }
            populateAdLayout(frameLayout, this.nativeAd);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * A null ad leaves the frame unchanged. Otherwise a NativeAdView is inflated from
     * nativeadcard_layout and filled by populateUnifiedNativeAdView. It then replaces any earlier
     * children of the frame, which gets ad_default_padding on all four sides, truncated to whole
     * pixels.
     */
    public final void populateAdLayout(FrameLayout frameLayout, NativeAd nativeAd) {
        if (nativeAd != null) {
            NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.nativeadcard_layout, null);
            populateUnifiedNativeAdView(nativeAd, nativeAdView);
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
            int dimension = (int) this.activity.getResources().getDimension(R.dimen.ad_default_padding);
            frameLayout.setPadding(dimension, dimension, dimension, dimension);
        }
    }
}
