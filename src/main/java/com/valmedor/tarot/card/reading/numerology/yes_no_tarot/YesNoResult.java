/*
 * Shows the result of a yes/no tarot reading. onCreate binds the layout, reads the chosen card
 * index from the "list_pos" extra, draws that card's image, and fills the answer and description
 * from one of three JSON arrays picked at random in a language-specific asset file. Preference
 * flags choose the ad slot: a native ad fetched by loadNativeAd and placed by showNativeAd, a
 * rectangle banner, or nothing. The description and answer parsed in onCreate are kept in fields
 * that the details popup and the share text read later.
 */
package com.valmedor.tarot.card.reading.numerology.yes_no_tarot;

import listener.ShareClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import text.TextFormatUtil;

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

import ads.NativeAdListener;

import java.io.IOException;
import java.io.InputStream;

import databinding.ActivityYesNoResultBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up once in onCreate and kept in fields, so the click handlers and ad methods
 * must only run after onCreate has assigned them.
 */
public class YesNoResult extends ParentAdActivity implements View.OnClickListener {
   /**
    * Index of the chosen card. It selects the card name, the drawable and the JSON entry, and
    * stays 0 when the intent carries no "list_pos" extra.
    */
   public int listPos;
   public TextView cardNameView;
   public TextView answerView;
   public TextView descriptionView;
   public ImageView cardImage;
   /**
    * Root asset folder. A language code and the file name are appended to it, for example
    * "Tarot/YesNo/en/YesNoTarotReading.json".
    */
   public final String assetFolder = "Tarot/YesNo";
   /**
    * Built at the end of onCreate, and stays null if building it throws.
    */
   public String shareText = null;
   public ImageView shareButton;
   public String[] cardNames;
   public String answer;
   public String description;
   public String languageCode;
   public TextView detailsView;
   public YesNoResult activity;
   public RelativeLayout backButton;
   public SharedPrefUtil prefsHelper;
   public NativeAd nativeAd;
   public FrameLayout nativeAdContainer;
   public LinearLayout nativeBannerContainer;
   /**
    * elapsedRealtime of the last accepted next-screen tap, used for the two-second debounce in
    * onClick.
    */
   public long lastClickTime = 0L;
   public LinearLayout mediumBannerContainer;
   public LinearLayout rectangleBannerContainer;
   public static final int defaultIndex = 0;
   /**
    * Title-cases the first character of each word and leaves the others as they are, so "the high
    * priestess" becomes "The High Priestess" and "THE" stays "THE". An empty string returns an
    * empty string.
    */
   public static String capitalizeWords(String str) {
      StringBuilder builder = new StringBuilder();
      boolean bOther = true; // first letter should also be in upper case

      for (char ch : str.toCharArray()) {

         // isSpaceChar is true only for Unicode space, line and paragraph separators, not for a
         // tab, so "a\tb" becomes "A\tb".
         if (Character.isSpaceChar(ch)) {
            bOther = true;
         } else if (bOther) {
            ch = Character.toTitleCase(ch);
            bOther = false;
         }
         builder.append(ch);
      }

      return builder.toString();
   }

   public final void onBackPressed() {
      // Stores 7 under "rateus_type" before handing navigation to the parent's
      // checkActivityPresentInBack.
      prefsHelper.putInt(7, "rateus_type");
      checkActivityPresentInBack(activity);
   }

   public void onClick(View v) {
      int i = v.getId();
      // The back button is matched by reference and the next button by view id.
      if (v == backButton) {
         onBackPressed();
      } else if (i == R.id.tv_next_screen) {
         // Taps within 2000 ms of the last accepted tap are dropped. If a tap is accepted at 10000
         // ms, a tap at 11500 is ignored, while one at 12000 passes because 12000 - 10000 = 2000
         // is not below 2000.
         if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
         }
         // The timestamp is updated before the online check, so an offline tap also starts a new
         // two-second window.
         lastClickTime = SystemClock.elapsedRealtime();
         if (AppUtils.isOnline(activity)) {
            startActivity(new Intent(activity, MainActivity.class).
                    putExtra("isComingFromChat", true));
            nextScreenCallSlide();
         } else toast(getString(R.string.msg_connection_offline));
      }
   }

   public ActivityYesNoResultBinding binding;
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setActivity exposes this activity to the data-binding layout, and priceDescription clicks
      // are routed to the same onClick.
      binding = DataBindingUtil.setContentView(this, R.layout.activity_yes_no_result);
      binding.setActivity(this);
      setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
      // activity is used as the Context by everything below, so this assignment must come before
      // any of it.
      activity = this;

      Bundle bundle = getIntent().getExtras();
      cardNames = activity.getResources().getStringArray(R.array.yesno_card_name_Array);
      ImageView imageView = findViewById(R.id.cardsImage);
      nativeBannerContainer = findViewById(R.id.native_ad_layout);
      nativeAdContainer = findViewById(R.id.fl_adplaceholder);
      descriptionView = findViewById(R.id.tv_desc);
      shareButton = findViewById(R.id.iv_share);
      shareButton.setVisibility(View.VISIBLE);
      backButton = findViewById(R.id.btn_back);
      backButton.setOnClickListener(this);
      binding.priceDescription.setOnClickListener(this);
      TextView headerView = findViewById(R.id.tv_title);
      cardImage = findViewById(R.id.cardImage);
      cardNameView = findViewById(R.id.cardNameText);
      answerView = findViewById(R.id.cardAnswerText);
      detailsView = findViewById(R.id.tv_details);
      headerView.setText(getResources().getString(R.string.title_yes_no_tarot_reading));
      prefsHelper = new SharedPrefUtil(activity);
      languageCode= SharedPrefUtil.getLanguageCode(activity);
      mediumBannerContainer=findViewById(R.id.medium_native_ad_layout);
      rectangleBannerContainer = findViewById(R.id.ap_rect_ad_container);

      // Ads appear only when the device is online and "is_ad_free" is false.
      // "result_Screen_Ad_View_Set" selects the slot: 0 for the native ad, 1 for the rectangle
      // banner, and any other value hides both. Each slot also needs its own show flag to equal 1.
      if (AppUtils.isOnline(activity) && ! SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
         long resultAdSet = SharedPrefUtil.getInstance(activity).getLong("result_Screen_Ad_View_Set");
         if (resultAdSet == 0)
         {
            // Native Ad Container
            if (SharedPrefUtil.getInstance(activity).getLong("NATIVE_BANNER_SHOW") == 1)
            {
               nativeBannerContainer.setVisibility(View.VISIBLE);
               mediumBannerContainer.setVisibility(View.GONE);
               loadNativeAd(nativeAdContainer);
            }
            else
            {
               mediumBannerContainer.setVisibility(View.GONE);
               nativeBannerContainer.setVisibility(View.GONE);
            }
         }
         else if (resultAdSet == 1)
         {
            // Medium Ad Container
            if (SharedPrefUtil.getInstance(activity).getLong("MEDIUM_BANNER_SHOW") == 1)
            {
               mediumBannerContainer.setVisibility(View.VISIBLE);
               nativeBannerContainer.setVisibility(View.GONE);
               showRectangleBannerAds(activity,rectangleBannerContainer,1);
            }
            else {
               mediumBannerContainer.setVisibility(View.GONE);
               nativeBannerContainer.setVisibility(View.GONE);
            }
         }
         else
         {
            mediumBannerContainer.setVisibility(View.GONE);
            nativeBannerContainer.setVisibility(View.GONE);
         }
      }
      else
      {
         // price1View is hidden only in this offline or ad-free branch.
         binding.price1View.setVisibility(View.GONE);
         nativeBannerContainer.setVisibility(View.GONE);
         mediumBannerContainer.setVisibility(View.GONE);

      }

      if (bundle != null) {
         boolean fromSaved = getIntent().getBooleanExtra("backstack", false);
         if (getIntent().hasExtra("item_pos")) {
            getIntent().getIntExtra("item_pos", 0);
         }
         if (getIntent().hasExtra("list_pos")) {
            listPos = getIntent().getIntExtra("list_pos", 0);
         }
      }
      // If the window manager or the display is unavailable, the metrics keep their default zeros
      // and the card image is sized to 0 by 0.
      Display display = null;
      DisplayMetrics displaymetrics = new DisplayMetrics();
      WindowManager wm =(WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
      if (wm != null)
         display = wm.getDefaultDisplay();
      if (display != null)
         display.getMetrics(displaymetrics);
      int height = displaymetrics.heightPixels;
      int width = displaymetrics.widthPixels;
      // This cast requires the parent of cardImage to be a LinearLayout; otherwise it throws.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
      // Integer arithmetic truncates. A 1080 by 1920 screen gives a width of 1080*28/100 = 302 and
      // a height of 1920*16/100 = 307.
      params.width = width * 28 / 100;
      params.height = height * 16 / 100;
      cardImage.setLayoutParams(params);
      try {
         // If the drawable lookup fails, the exception is only logged and the image keeps whatever
         // the layout set.
         Drawable cardDrawable = loadCardDrawable("card_" + DialogHolder.getCardNumber(listPos));
         cardImage.setImageDrawable(cardDrawable);
      } catch (Exception e) {
         e.printStackTrace();
      }

      SharedPrefUtil.getInstance(activity).putBoolean("IS_USER_CLICK_READING",false);
      int pos = listPos;


      // The random value only completes the array key, so 2 reads "YesNoTarotReading2". Every
      // array has to be indexed by the same card positions.
      int filePostion = 1, min = 1, max = 3;
      try {

         filePostion = getRandomNumberInRange(min, max);
         String yesNoReadingCards = assetFolder
                 + "/" + languageCode+ "/YesNoTarotReading.json";
         // Falls back to the English file when no file exists for the saved language.
         if (! DialogHolder.assetExists(yesNoReadingCards))
            yesNoReadingCards = assetFolder
                    + "/en" + "/YesNoTarotReading.json";

         String jsonData = readAssetText(yesNoReadingCards);
         JSONObject rootObject = new JSONObject(jsonData);
         JSONArray yesnoDescription  =   rootObject.getJSONArray("YesNoTarotReading"+filePostion);
         // The entry is chosen by card index, so each array needs at least as many entries as the
         // card-name resource.
         JSONObject yesnoDescriptionData = yesnoDescription.getJSONObject(pos);
         description = yesnoDescriptionData.getString("Description");
         answer= yesnoDescriptionData.getString("Answer");
         // From API 24 onward the text goes through TextFormatUtil.toSpanned; older devices use
         // Html.fromHtml.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
             descriptionView.setText(TextFormatUtil.toSpanned(description));
         else
             descriptionView.setText(Html.fromHtml(description));

          // This inner catch covers any exception, so a bad index only blanks the name, answer and
          // details. The outer catch handles JSONException only.
          try {
              cardNameView.setText(cardNames[pos].toUpperCase());
               // Only a YES answer, in any letter case, is turned green; other answers keep the
               // colour set in the layout.
               if (answer.equalsIgnoreCase("YES")){
                   answerView.setTextColor(Color.parseColor("#349a46"));
               }
              answerView.setText("" + answer);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                  detailsView.setText(TextFormatUtil.toSpannedText
                          (String.format(getResources().getString(R.string.yes_no_details), " "+capitalizeWords(cardNames[pos]))));
              else
                  detailsView.setText(Html.fromHtml(String.format(getResources().getString(R.string.yes_no_details), " "+capitalizeWords(cardNames[pos]))));
          } catch (Exception e) {
              e.printStackTrace();
          }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // The description is read when the view is clicked, so the popup shows whatever onCreate
      // parsed.
      detailsView.setOnClickListener((view) -> {
         DialogHolder.showDetailsPopUp(activity,"Yes / No Tarot", Html.fromHtml(description));
      });
      // The share text is built in this order: the share header with APP_NAME replaced by the
      // upper-case app name, the yes/no line, the upper-case card name, the answer, the
      // description as plain text, the completion line with the app name, and the app link.
      try{
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)

            shareText = getString(R.string.msg_share).replace("APP_NAME",getString(R.string.app_name).toUpperCase())
            + getString(R.string.yes_no_share) + "\n\n" + cardNames[listPos].toUpperCase() +"\n\n"+ answer +"\n\n"+ TextFormatUtil.toSpanned(this.description)
                  + "\n" + getString(R.string.complete_list).replace("APP_NAME",getString(R.string.app_name)) + "\n\n" + getString(R.string.app_link);
      else
            shareText = getString(R.string.msg_share).replace("APP_NAME",getString(R.string.app_name).toUpperCase())
                    + getString(R.string.yes_no_share) + "\n\n" + cardNames[listPos].toUpperCase() +"\n\n"+ answer +"\n\n"+ Html.fromHtml(this.description) +
                    "\n" + getString(R.string.complete_list).replace("APP_NAME",getString(R.string.app_name))  + "\n\n" + getString(R.string.app_link);
   }
   catch (Exception e){
      e.printStackTrace();
   }


      shareButton.setOnClickListener(new ShareClickListener(this, 2));

   }

   /**
    * getIdentifier returns 0 when no drawable has this name, and getDrawable then throws. The
    * caller in onCreate catches that exception.
    */
   public final Drawable loadCardDrawable(String cardDrawableId){
      Log.i("YesNoTarotReading","getDrawableByName > " + cardDrawableId);
      int resourceId = getApplicationContext().getResources().getIdentifier(cardDrawableId,
              "drawable", getApplicationContext().getPackageName());
      Drawable drawable=activity.getResources().getDrawable(resourceId,activity.getTheme());
      return drawable;
   }

   /**
    * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. An
    * IOException returns null instead of the empty default.
    */
   public final String readAssetText(String str) {
      String jsonData="";
      try {
         InputStream is = this
                 .getAssets()
                 .open("" + str);

         int size = is.available();

         byte[] buffer = new byte[size];

         is.read(buffer);

         is.close();

         jsonData = new String(buffer, "UTF-8");
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }

      return jsonData;
   }

   /**
    * The ad unit id comes from the "Admob_Native_Ad_result_screen" preference only when
    * "Advertiser_Native_Ad_result_screen" is 0. Otherwise the id is empty and the builder falls
    * back to the n_ad_Result_screen string resource.
    */
   public final void loadNativeAd(FrameLayout frameLayout) {
      try {
         String admobNativeAdKey = "";

         if (prefsHelper.getLong("Advertiser_Native_Ad_result_screen") == 0)
            admobNativeAdKey = prefsHelper.getString("Admob_Native_Ad_result_screen");

         // A native ad already held in the field is shown directly, without a new request.
         if (nativeAd == null) {
            Log.e("YesNoTarotReading", " YesNoResult unit id > " + admobNativeAdKey);
            AdLoader.Builder builder = new AdLoader.Builder(activity,
                    admobNativeAdKey.isEmpty()
                            ? activity.getResources().getString(R.string.n_ad_Result_screen)
                            : admobNativeAdKey);
            // The native ad callback and the ad listener both receive this activity and the target
            // container.
            AdLoader adLoader = builder.forNativeAd(new NativeAdListener(25, this, frameLayout))
                    .withAdListener(new e_2(this, frameLayout, 5))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
         } else {
            showNativeAd(frameLayout, nativeAd);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Inflates ad_unified_full and fills it through the parent's fullNativeAdViewSet. It then
    * replaces the container's children, so repeated calls leave a single ad view, and pads all
    * four sides with _15sdp. A null ad does nothing.
    */
   public final void showNativeAd(FrameLayout frameLayout, NativeAd nativeAd) {
      if (nativeAd != null) {
         NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_full, null);
         fullNativeAdViewSet(nativeAd, nativeAdView);
         frameLayout.removeAllViews();
         frameLayout.addView(nativeAdView);
         int padding =(int) activity.getResources().getDimension(R.dimen._15sdp);
         frameLayout.setPadding(padding, padding, padding, padding);
      }
   }

}
