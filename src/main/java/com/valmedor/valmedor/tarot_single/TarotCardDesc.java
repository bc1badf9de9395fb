/*
 * Lists the cards of one suit in a two-column grid. onCreate reads the suit code from the
 * TAROT_TYPE_DESC extra and uses it to choose the title and the name array. The inner adapter
 * later uses the same cardType to choose which ArrayNameType drawable array to draw from. Card
 * image height comes from the screen height read in onCreate, and each tap passes the adapter and
 * position to CardOpenListener. The system back button calls exitToHome instead of the default
 * behaviour.
 */
package com.valmedor.valmedor.tarot_single;

import app.callbacks.DispatchClickListener;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * The class <code>TarotCardDesc</code> displays the card description of minor
 * arcana cards.
 */
public class TarotCardDesc extends ArrayNameType {

	public ImageView backImageView, menuImageView;
	public static final int DEFAULT_TYPE = 0;
	public TextView titleTextView;
	public TarotCardDesc self;
	/**
	 * Stays DEFAULT_TYPE (0) when the intent carries no extra; only the values 1 to 4 select a
	 * title and a name array.
	 */
	public int cardType = DEFAULT_TYPE;
	public String[] cardNames;
	public RecyclerView recyclerView;
	public DisplayMetrics metrics;
	public int screenHeight12;
	/**
	 * on create
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tarot_card_desc);

		final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		// The default 1 passed to getIntExtra is only reached if the extra exists but is not an
		// int, since hasExtra is checked first.
		if (null != getIntent() && getIntent().hasExtra("TAROT_TYPE_DESC")) {
			cardType = getIntent().getIntExtra("TAROT_TYPE_DESC", 1);
		}
		self = this;
		backImageView = (ImageView) findViewById(R.id.iv_back);
		titleTextView = (TextView) findViewById(R.id.title);
		menuImageView = (ImageView) findViewById(R.id.menu);
		recyclerView = (RecyclerView) findViewById(R.id.rv_tarot_card_desc);
		menuImageView.setVisibility(View.GONE);
		backImageView.setVisibility(View.VISIBLE);
		// The code chooses the title string and the name array: 1 cups, 2 pentacles, 3 swords, 4
		// wands. Any other value leaves cardNames null and the title unchanged.
		if (1 == cardType) {
			titleTextView.setText(getResources().getString(R.string.IDS_card_type_1));
			cardNames = self.getResources().getStringArray(R.array.minor_card_name_array_cups);
		} else if (2 == cardType) {
			titleTextView.setText(getResources().getString(R.string.IDS_card_type_2));
			cardNames = self.getResources().getStringArray(R.array.minor_card_name_array_pentacles);
		} else if (3 == cardType) {
			titleTextView.setText(getResources().getString(R.string.IDS_card_type_3));
			cardNames = self.getResources().getStringArray(R.array.minor_card_name_array_swords);
		} else if (4 == cardType) {
			titleTextView.setText(getResources().getString(R.string.IDS_card_type_4));
			cardNames = self.getResources().getStringArray(R.array.minor_card_name_array_wands);
		}
		
		metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (null != windowManager) {
			windowManager.getDefaultDisplay().getMetrics(metrics);
		}
		// This is 0 when no window manager was returned, which gives zero-height card images.
		screenHeight12 = metrics.heightPixels;

		// Hands this activity and the code 22 to DispatchClickListener for the back icon.
		backImageView.setOnClickListener(new DispatchClickListener(this,
				22));
		

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		final ImageAdapter adapter = new ImageAdapter(this);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * On back pressed
	 */
	@Override
	public final void onBackPressed() {

		// Overrides without calling super, so the default back behaviour does not run. exitToHome,
		// inherited from the parent activity, decides what happens next.
		exitToHome(self);
	}

	/**
	 * Inner class, so it reads cardType, cardNames and screenHeight12 from the activity. All three
	 * are set in onCreate before the adapter is attached.
	 */
	public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.RecyclerViewHolder> {
		public final TarotCardDesc activity;
		public ImageAdapter(TarotCardDesc activity) {
			this.activity = activity;
		}

		@NonNull
		@Override
		public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
			final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
			View view = inflater.inflate(R.layout.linearlayout_card, viewGroup, false);
			RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
			recyclerViewHolder.imageView = (ImageView) view.findViewById(R.id.imagesv);
			recyclerViewHolder.nameTextView = (TextView) view.findViewById(R.id.grid_text);
			int defaultType = TarotCardDesc.DEFAULT_TYPE;
			RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) recyclerViewHolder.imageView.getLayoutParams();
			// 24 percent of screen height, for example 24 * 1920 / 100 = 460 pixels, the same rule
			// as MajorCardFragment.
			mParams.height = (24 * screenHeight12) / 100;
			recyclerViewHolder.imageView.setLayoutParams(mParams);
			return recyclerViewHolder;
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerViewHolder viewHolder, int position) {

			// The suit code picks the drawable group: 1 uses firstCardIds (card_23 to 36), 2
			// thirdCardIds (51 to 64), 3 fourthCardIds (65 to 78), 4 secondCardIds (37 to 50). Any
			// other value falls back to firstCardIds. Position indexes the chosen array, so a name
			// array longer than fourteen entries would overrun it.
			if (cardType == 1) {
				viewHolder.imageView.setImageResource(firstCardIds[position]);
			} else if (cardType == 2) {
				viewHolder.imageView.setImageResource(thirdCardIds[position]);
			} else if (cardType == 3) {
				viewHolder.imageView.setImageResource(fourthCardIds[position]);
			} else if (cardType == 4) {
				viewHolder.imageView.setImageResource(secondCardIds[position]);
			} else {
				viewHolder.imageView.setImageResource(firstCardIds[position]);
			}
			String text = cardNames[position];
			viewHolder.nameTextView.setText(text);
			// Passes 1 as the third argument, where MajorCardFragment passes 0.
			viewHolder.itemView.setOnClickListener(new CardOpenListener(this, position, 1));
		}

		@Override
		public int getItemViewType(int position) {
			// Same rule as MajorCardFragment. Position 9 gives 10 % 5 == 0 and returns 1; position
			// 3 gives 4 % 5 == 4 and returns 2.
			if ((position + 1) % 5 == 0 && (position + 1) != 1) {
				return 1;
			} else {
				return 2;
			}
		}

		@Override
		public int getItemCount() {
			return cardNames.length;
		}

		public class RecyclerViewHolder extends RecyclerView.ViewHolder {
			public ImageView imageView;
			public TextView nameTextView;

			public RecyclerViewHolder(View itemView) {
				super(itemView);
			}

		}

	}
}
