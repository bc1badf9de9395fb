package com.valmedor.valmedor.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.calrolix.custom.DetermineTextSize;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;

/**
 * The class <code>AboutUsActivity</code> displays about and copyright information.
 */
public class AboutUsActivity extends ParentAdActivity implements View.OnClickListener {

	public TextView contentTextView, titleTextView, copyrightTextView, apiVersionTextView;
	public WebView webView;
	public RelativeLayout backButton;
	public AboutUsActivity activity;
	public int screenHeight11;
	/**
	 * Only the WebView string gets this block prepended; the TextView receives the substituted
	 * content without it.
	 */
	public final String cssStyle = "<style>" + "h3{font-size:18px;text-align:center;color:#000}"
			+ "p{margin-top:-7px;font-size:15px;text-align:justify;line-height:1.4;}" + "</style>";
	/**
	 * Wraps the final HTML in one leading and one trailing space before it is loaded.
	 */
	public final String wrapFormat = " %s ";

	/**
	 * on create
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		activity = this;
		//Initialise ads free layout.
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ads_free);

		contentTextView = (TextView) findViewById(R.id.tv_webView);
		copyrightTextView = (TextView) findViewById(R.id.tv_copyrights);

		final DisplayMetrics metrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) activity.getSystemService(WINDOW_SERVICE);
		if (null != windowManager) {
			windowManager.getDefaultDisplay().getMetrics(metrics);
		}
		// If the window service lookup returned null, metrics keeps its zero defaults, so this
		// becomes 0 and the heading size computed below is 0 as well.
		screenHeight11 = metrics.heightPixels;
		titleTextView = (TextView) findViewById(R.id.title_center_tv);
		final TextView appNameTextView = (TextView) findViewById(R.id.txt_appname);
		webView = (WebView) findViewById(R.id.webview1);
		backButton = (RelativeLayout) findViewById(R.id.back_button);
		apiVersionTextView = (TextView) findViewById(R.id.txt_apiVersion);
		backButton.setOnClickListener(this);
		final String copyright_text = activity.getResources().getString(R.string.copyright_text);
		// Placeholders are swapped first, then String.format fills any remaining specifier with 1;
		// a literal percent sign in the resource text would therefore be parsed as a format
		// specifier.
		copyrightTextView.setText(String.format(copyright_text.replace("IDS_COMPANY_NAME", getString(R.string.company_name)), 1));
		titleTextView.setText(getResources().getString(R.string.Ids_about_us));

		final String aboutUsContentToBeSet = activity.getResources().getString(R.string.about_us_content);
		final Spanned spanned = Html.fromHtml(String.format(
				aboutUsContentToBeSet.replace("IDS_COMPANY_NAME", getString(R.string.company_name)).replace("IDS_APP_NAME", getString(R.string.app_name)), 1));

		contentTextView.setText(spanned);
		
		
		webView.getSettings().setJavaScriptEnabled(true);

		// Same substitution as the TextView content, but with the CSS block in front; it is loaded
		// with null base and history URLs.
		String newStr = cssStyle + String.format(aboutUsContentToBeSet.replace("IDS_COMPANY_NAME", getString(R.string.company_name)).
				replace("IDS_APP_NAME", getString(R.string.app_name)), 1);
		webView.loadDataWithBaseURL(null, String.format(wrapFormat, newStr), "text/html", "UTF-8", null);

		apiVersionTextView.setText(String.format(getResources().getString(R.string.IDS_app_version_txt), "13.42"));
		appNameTextView.setText(Html.fromHtml(getResources().getString(R.string.splash_text)));
		// The heading's target size is 6 percent of screen height, truncated to an int: 1920 * 6.0
		// / 100 = 115.2 becomes 115. fitTextSize receives this with the view's typeface, and its
		// result is applied in pixels.
		final int appNameTextSize = (int) ((screenHeight11 * 6.0f) / 100);
		appNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(appNameTextView.getTypeface(), appNameTextSize));
	}

	/**
	 * On click click
	 */
	@Override
	public void onClick(final View view) {
		// Only the back button is registered with this listener in onCreate.
		if (view == backButton) {
			// Runs the superclass back handling and then finish() to close this screen.
			super.onBackPressed();
			finish();
		}
	}

	/**
	 * to open url
	 * @param view
     */
	public void openurl(View view) {
		// Takes a View so its signature fits a layout android:onClick handler; opens the SITE_URL
		// string in whichever app handles ACTION_VIEW for it.
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(getString(R.string.SITE_URL))));
	}
}
