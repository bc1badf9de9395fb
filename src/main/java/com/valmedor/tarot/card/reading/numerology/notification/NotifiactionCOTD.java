/*
 * Shows a random card of the day for one reading category. onCreate maps the TYPE_Action extra to
 * a JSON asset and an array name, and reads that asset through readAssetText. It then collects one
 * description string per array element and calls showCard to fill in the card name, image, HTML
 * description and summary line. The descriptions list is indexed by card index, so array element i
 * must describe card i. The backstack extra decides whether Back behaves normally or restarts the
 * main screen.
 */
package com.valmedor.tarot.card.reading.numerology.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.yes_no_tarot.YesNoResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.ClickListener;

public class NotifiactionCOTD extends ParentAdActivity
{
    public NotifiactionCOTD activity;
    public ImageView cardImage;
    public TextView cardNameView;
    public String[] cardTitles;
    public TextView descriptionView;
    public WebView descriptionWebView;
    public TextView headerView;
    public String jsonFileName;
    public int cardIndex;
    public int descriptionIndex;
    public DisplayMetrics displayMetrics;
    /**
     * Raw list filled in JSON array order; showCard casts each entry back to String.
     */
    public final ArrayList descriptions = new ArrayList<>();
    public int screenHeight;
    public String typeAction;
    public boolean fromBackstack;
    public String categoryName = "";
    public RelativeLayout backButtonLayout;
    /**
     * Prepended to every description so the WebView renders headings and paragraphs in black, with
     * justified 15px body text.
     */
    public final String cssStyle= "<style>h3{font-size:16px;text-align:center;color:#000}p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;color:#000}</style>";


    @Override
    public final void onBackPressed() {
    // Set from the backstack extra; when true, every activity in the task is finished and the main
    // screen starts in a fresh task, instead of revealing whatever lay below.
    if (fromBackstack)
    {
      finishAffinity();
      startActivity(new Intent(this, MainActivity .class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    else
    {
      super.onBackPressed();
    }
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);

    setContentView(R.layout.activity_yesnodescription);
    setSupportActionBar((Toolbar)findViewById(R.id.toolbar));

    Bundle ext = getIntent().getExtras();
    if (ext != null) {
      fromBackstack = ext.getBoolean("backstack");
      this.typeAction = getIntent().getExtras().getString("TYPE_Action");

      // The action code selects both the asset file and the array name read from it: for example
      // "2" gives career.json and its Career array, and any unknown code falls back to the daily
      // set.
      if (typeAction.equalsIgnoreCase("0"))
      {
        jsonFileName="daily.json";
        categoryName ="Daily";
      }else if (typeAction.equalsIgnoreCase("1"))
      {
        jsonFileName="love.json";
        categoryName ="Love";
      }else if (typeAction.equalsIgnoreCase("2"))
      {
        jsonFileName="career.json";
        categoryName ="Career";
      }else if (typeAction.equalsIgnoreCase("3"))
      {
        jsonFileName="finance.json";
        categoryName ="Finance";
      }
      else
      {
        jsonFileName="daily.json";
        categoryName ="Daily";
      }



    }

    this.activity = this;
    this.cardTitles = getResources().getStringArray(R.array.title);
    this.descriptionView = (TextView)findViewById(R.id.description);
    this.descriptionWebView = (WebView)findViewById(R.id.descriptionWebView);
    this.headerView = (TextView)findViewById(R.id.header);
    this.backButtonLayout = (RelativeLayout) findViewById(R.id.backButtonLayout);
    this.cardImage = (ImageView)findViewById(R.id.imageView);
    this.cardNameView = (TextView)findViewById(R.id.cardName);

    LinearLayout buttonLayout = findViewById(R.id.buttonLinearLayout);

    this.displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager)this.activity.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager != null) {
      windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
    }
    this.screenHeight = this.displayMetrics.heightPixels;

    LinearLayout.LayoutParams cardImageParams = (LinearLayout.LayoutParams)this.cardImage.getLayoutParams();
    // The card image is sized from screen height alone so its 33:25 proportion holds across
    // devices; with heightPixels 2000 it becomes 660 px tall and 500 px wide, and multiplying
    // before dividing keeps integer precision.
    cardImageParams.height = this.screenHeight * 33 / 100;
    cardImageParams.width = this.screenHeight * 25 / 100;
    this.cardImage.setLayoutParams(cardImageParams);


    String jsonFileNameHome =""+jsonFileName;

    try {
      // Picks which Description field to read for every card and which card to show, using the
      // parent class's random helper with bounds 1 and 4, then 0 and 21.
      descriptionIndex=getRandomNumberInRange(1,4);
      cardIndex=getRandomNumberInRange(0,21);


      JSONObject obj = new JSONObject(readAssetText(jsonFileNameHome+""));
      JSONArray m_jArry = obj.getJSONArray(categoryName);


      for (int i = 0; i < m_jArry.length(); i++) {

        JSONObject jo_inside = m_jArry.getJSONObject(i);

        // The key is built from the chosen variant, so index 3 reads Description3 from each
        // element.
        String noDescription_S = jo_inside.getString("Description"+descriptionIndex);

        descriptions.add(noDescription_S);
      }

      showCard(cardIndex);
    } catch (Exception e)
    {
      e.printStackTrace();
    }

    this.headerView.setText(R.string.title_card_of_the_day);

   setupBackBtn();
  }

    /**
     * Both views get the same listener class, told apart by the second argument.
     */
    private void setupBackBtn() {

        this.backButtonLayout.setOnClickListener(new ClickListener(this, 0));
        this.descriptionView.setOnClickListener(new ClickListener(this, 1));
    }

    /**
     * Reads a whole asset into a UTF-8 string, sizing the buffer from the stream's available()
     * count and filling it in one read; returns null on IOException, and onCreate's catch then
     * absorbs the resulting parse failure.
     */
    public final String readAssetText(String paramString) {
    try {
      InputStream localInputStream = getAssets().open("" + paramString);

      byte[] b = new byte[localInputStream.available()];
      localInputStream.read(b);
      localInputStream.close();

      return  new String(b, "UTF-8");
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }
  public final void showCard(int paramInt)
  {
    this.cardNameView.setText("" + this.cardTitles[paramInt].toUpperCase());
    ImageView back = this.cardImage;
    // The drawable is found by name at runtime, so card index 7 looks up card_7, and every index
    // that can be drawn needs a matching drawable resource.
    String back1 = "card_" + paramInt + "";
    Log.i(ParentAdActivity.TAG, "getDrawableByName > " + back1);

    int resId = this.getApplicationContext().getResources().getIdentifier(back1, "drawable",
            this.getApplicationContext().getPackageName());
    back.setImageDrawable(this.activity.getResources().getDrawable(resId, this.activity.getTheme()));

    StringBuilder sb = new StringBuilder();
    sb.append("<p>");
    // Uses the same index as the title, relying on descriptions being aligned with card order.
    sb.append((String) descriptions.get(paramInt));
    sb.append("</p>");

    String descriptionText = this.cssStyle +
            "" +
            sb.toString();

    this.descriptionWebView.getSettings().setJavaScriptEnabled(true);
    // A null base URL with UTF-8 encoding lets the inline stylesheet and non-ASCII text render
    // straight from a string.
    this.descriptionWebView.loadDataWithBaseURL(null, " " + descriptionText + " ", "text/html; charset=utf-8", "utf-8", null);

    // The plain TextView gets a short line built from the fiveOrder format string with the title
    // in capitalized words; setupBackBtn also makes it clickable.
    this.descriptionView.setText(Html.fromHtml(String.format(this.getResources().getString(R.string.fiveOrder), "" + YesNoResult
            .capitalizeWords(this.cardTitles[paramInt]))));


  }

}
