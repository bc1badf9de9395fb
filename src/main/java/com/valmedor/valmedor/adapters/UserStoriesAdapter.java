/*
 * Shows user testimonials as cards with an avatar, name, star rating and a review that may be
 * shortened. Each bind loads the avatar with Glide into a CircleImageView and wires three click
 * targets: the card and the review text both go to StoryClickListener, with 0 and 1 as the last
 * argument, and the info icon goes to ReviewMenuClickListener. lastClickTime, context and
 * dashboard are public fields that ReviewMenuClickListener reads for its debounce, popup and
 * report request.
 */
package com.valmedor.valmedor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.util.ScreenHelpers;
import app.payment.ui2.StoryClickListener;

import com.bumptech.glide.Glide;
import com.valmedor.fragments.Dashboard;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.models.TestimonialsModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserStoriesAdapter extends RecyclerView.Adapter<UserStoriesAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public CircleImageView avatar;
        public ImageView infoButton;

        public TextView name;
        public TextView review;
        public RatingBar ratingBar;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * elapsedRealtime of the last accepted info-menu tap, shared by all rows.
     */
    public long lastClickTime;

    /**
     * Used for Glide loading and, in ReviewMenuClickListener, for the popup menu and the login
     * intent.
     */
    public ViewComponentManager.FragmentContextWrapper context;

    /**
     * Raw list of TestimonialsModel, cast on bind.
     */
    public ArrayList testimonials;

    /**
     * Supplies the context and callbacks for the report-review request.
     */
    public Dashboard dashboard;

    @Override
    public final int getItemCount() {
        return this.testimonials.size();
    }

    @Override
    public final void onBindViewHolder(MyViewHolder viewHolder, int position) {
        final MyViewHolder myViewHolder = viewHolder;
        final TestimonialsModel model = (TestimonialsModel) this.testimonials.get(position);
        myViewHolder.name.setText(model.getUsername());
        // Glide is tied to the wrapped fragment context rather than to the view.
        Glide.with(this.context).load(model.getPic()).into(myViewHolder.avatar);
        // RatingBar takes a float; the model converts its text rating.
        myViewHolder.ratingBar.setRating(model.getReviewRating());
        // Sets the full review first; the branch below then sets the text again, either full or
        // shortened.
        myViewHolder.review.setText(model.getReview());
        // Long reviews are cut to 100 characters
        if (model.getReview().length() <= 100) {
            myViewHolder.review.setText(model.getReview());
        } else {
            // Example: a 150-character review shows its first 100 characters plus ..., 103
            // characters in all; a review of exactly 100 characters is shown whole.
            myViewHolder.review.setText(model.getReview().substring(0, 100) + "...");
        }
        myViewHolder.card.setOnClickListener(new StoryClickListener(this, model, 0));
        myViewHolder.review.setOnClickListener(new StoryClickListener(this, model, 1));
        // The holder is passed so the popup anchors to this row's infoButton.
        myViewHolder.infoButton.setOnClickListener(new ReviewMenuClickListener(this, myViewHolder, model));
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ScreenHelpers.inflate(viewGroup, R.layout.item_user_stories_recycler, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.lnyrMain);
        myViewHolder.card = (CardView) inflate.findViewById(R.id.cardMain);
        myViewHolder.name = (TextView) inflate.findViewById(R.id.tvName);
        myViewHolder.ratingBar = (RatingBar) inflate.findViewById(R.id.ratingStars);
        myViewHolder.review = (TextView) inflate.findViewById(R.id.tvReview);
        myViewHolder.avatar = (CircleImageView) inflate.findViewById(R.id.imgImageView);
        myViewHolder.infoButton = (ImageView) inflate.findViewById(R.id.img_Info);
        return myViewHolder;
    }
}
