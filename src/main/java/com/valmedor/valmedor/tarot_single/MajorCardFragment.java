/*
 * Shows the major cards as a two-column RecyclerView grid. onCreateView loads the name array and
 * the screen height. The inner adapter pairs each grid position with the drawable at the same
 * index in imageIds and the name at that index in cardNames. Card image height is set from the
 * screen height when each holder is created, and a tap on a cell hands the adapter and position to
 * CardOpenListener.
 */
package com.valmedor.valmedor.tarot_single;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * The class <code>MajorCardFragment</code> displays the major arcana cards.
 */
public class MajorCardFragment extends Fragment {

	public Context activity;
	public RecyclerView recyclerView;

	public DisplayMetrics metrics;
	public int screenHeight;
	// Keep all Images in array
	public final Integer[] imageIds = {R.drawable.card_1, R.drawable.card_2,
			R.drawable.card_3, R.drawable.card_4, R.drawable.card_5,
			R.drawable.card_6, R.drawable.card_7, R.drawable.card_8,
			R.drawable.card_9, R.drawable.card_10, R.drawable.card_11,
			R.drawable.card_12, R.drawable.card_13, R.drawable.card_14,
			R.drawable.card_15, R.drawable.card_16, R.drawable.card_17,
			R.drawable.card_18, R.drawable.card_19, R.drawable.card_20,
			R.drawable.card_21, R.drawable.card_22};

	/**
	 * Loaded in onCreateView, and its length sets the item count. It must not hold more entries
	 * than imageIds, or binding would index past the drawable array.
	 */
	public String[] cardNames;

	@Override
	public final void onAttach(Context context) {

		super.onAttach(context);
		// Replaced with getActivity() in onCreateView, so the attached context only stays in this
		// field until the view is created.
		activity = context;
	}

	/**
	 * on create
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.content_tarot_major_card,
				container, false);
		activity = getActivity();
		cardNames = activity.getResources().getStringArray(
				R.array.learn_major_card_name_array);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv_tarot_card_desc);

		metrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		if (null != windowManager) {
			windowManager.getDefaultDisplay().getMetrics(metrics);
		}
		// Stays 0 if no window manager was returned, which then makes every card image 0 pixels
		// tall.
		screenHeight = metrics.heightPixels;

		recyclerView.setHasFixedSize(true);
		// Two columns per row, filled left to right in position order.
		recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
		final ImageAdapter adapter = new ImageAdapter(activity);
		recyclerView.setAdapter(adapter);
		return view;
	}


	/**
	 * Non-static inner class, so it reads the fragment's screenHeight, imageIds and cardNames
	 * directly. These are all set in onCreateView before the adapter is attached.
	 */
	public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.RecyclerViewHolder> {
		public final Context context;
		public ImageAdapter(Context context) {
			this.context = context;
		}

		@NonNull
		@Override
		public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
			final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
			View view = inflater.inflate(R.layout.linearlayout_card, viewGroup, false);
			RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
			recyclerViewHolder.imageView = (ImageView) view.findViewById(R.id.imagesv);
			recyclerViewHolder.nameTextView = (TextView) view.findViewById(R.id.grid_text);
			RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) recyclerViewHolder.imageView.getLayoutParams();
			// Image height is 24 percent of screen height using integer division, for example 24 *
			// 1920 / 100 = 460 pixels.
			mParams.height = (24 * screenHeight) / 100;
			recyclerViewHolder.imageView.setLayoutParams(mParams);
			return recyclerViewHolder;
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerViewHolder viewHolder, int position) {
			viewHolder.imageView.setImageResource(imageIds[position]);
			String text = cardNames[position];
			viewHolder.nameTextView.setText(text);
			// The third argument is 0 here, while TarotCardDesc's adapter passes 1 to the same
			// listener.
			viewHolder.itemView.setOnClickListener(new CardOpenListener(this, position, 0));
		}

		@Override
		public int getItemViewType(int position) {
			// Returns 1 for every fifth position and 2 otherwise. Position 4 gives 5 % 5 == 0, so
			// 1; position 0 gives 1 % 5 == 1, so 2.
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
