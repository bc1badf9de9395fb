/*
 * Shows four suit cards in two rows sized from the screen height. Tapping a card starts
 * TarotCardDesc with an integer suit code in the TAROT_TYPE_DESC extra. onClick maps each card
 * view id to its code, and openCardDesc only builds and starts the intent.
 */
package com.valmedor.valmedor.tarot_single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * The class <code>MinorCardFragment</code> displays the minor arcana cards.
 */
public class MinorCardFragment extends Fragment implements View.OnClickListener {

	public CardView cupsCard, pentaclesCard, swordsCard, wandsCard;
	public ImageView cupsImage, pentaclesImage, swordsImage, wandsImage;

	public FragmentActivity activity;
	public LinearLayout firstLayout, secondLayout;
	public int screenHeight;

	/**
	 * on create
	 */
	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.content_tarot_minor_card,
				container, false);

		activity = getActivity();

		firstLayout = (LinearLayout) view.findViewById(R.id.lay_1);
		secondLayout = (LinearLayout) view.findViewById(R.id.lay_2);
		cupsCard = (CardView) view.findViewById(R.id.btn_cups_card);
		pentaclesCard = (CardView) view.findViewById(R.id.btn_pentacles);
		wandsCard = (CardView) view.findViewById(R.id.btn_wandss);
		swordsCard = (CardView) view.findViewById(R.id.btn_swords);
		cupsImage = (ImageView) view.findViewById(R.id.img_cups);
		pentaclesImage = (ImageView) view.findViewById(R.id.img_pentacles);
		swordsImage = (ImageView) view.findViewById(R.id.img_swords);
		wandsImage = (ImageView) view.findViewById(R.id.img_wands);

		final DisplayMetrics metrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		if (null != windowManager) {
			windowManager.getDefaultDisplay().getMetrics(metrics);
		}
		// If the window manager is null this is 0, which collapses the rows and images sized
		// below.
		screenHeight = metrics.heightPixels;

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstLayout
				.getLayoutParams();
		// Each row gets 35 percent of screen height, for example 1920 * 35 / 100 = 672 pixels. The
		// same LayoutParams instance is then given to both rows, so a later change to one row's
		// params also changes the other.
		layoutParams.height = (screenHeight * 35) / 100;
		firstLayout.setLayoutParams(layoutParams);
		secondLayout.setLayoutParams(layoutParams);

		LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) cupsImage
				.getLayoutParams();

		// Images get 25 percent of screen height, for example 480 pixels on a 1920-pixel display.
		// All four images share this one LinearLayout.LayoutParams object, so each image's parent
		// is expected to be a LinearLayout.
		imgLayoutParams.height = (screenHeight * 25) / 100;
		cupsImage.setLayoutParams(imgLayoutParams);
		pentaclesImage.setLayoutParams(imgLayoutParams);
		wandsImage.setLayoutParams(imgLayoutParams);
		swordsImage.setLayoutParams(imgLayoutParams);

		cupsCard.setOnClickListener(this);
		pentaclesCard.setOnClickListener(this);
		swordsCard.setOnClickListener(this);
		wandsCard.setOnClickListener(this);

		return view;
	}

	/**
	 * to open tarot card desc activity
	 * @param cardType - card type
     */
	public final void openCardDesc(int cardType) {

		Intent intent = new Intent(activity, TarotCardDesc.class);
		// The key and the codes 1 to 4 must match what TarotCardDesc reads. There, the code
		// selects the title, the name array and the drawable group.
		intent.putExtra("TAROT_TYPE_DESC", cardType);
		startActivity(intent);
	}

	/**
	 * on click
	 */
	@Override
	public void onClick(View view) {


		// Codes follow the suit: cups 1, pentacles 2, swords 3, wands 4. Views with any other id
		// fall to the default case and do nothing.
		switch (view.getId()) {

		case R.id.btn_cups_card:

			openCardDesc(1);
			break;

		case R.id.btn_pentacles:

			openCardDesc(2);
			break;

		case R.id.btn_swords:

			openCardDesc(3);
			break;

		case R.id.btn_wandss:

			openCardDesc(4);
			break;

		default:

			break;
		}

	}

}
