/*
 * Adapter that shows testimonial cards from testimonialList, each with name, date, rating, review
 * text and a picture loaded by Glide. Reviews over 190 characters are cut to 185 plus an ellipsis
 * unless the row equals selectedPosition, which shows the full text. Tapping the card or the
 * review opens the review dialog through clickListener; the store link opens this app's store page
 * or shows a toast when offline; the info icon shows a popup menu that sends logged-out users to
 * login. Nothing in the adapter assigns activityRef or clickListener, so the owner sets these
 * public fields. All handlers share mLastClickTime, so a tap within a second of any earlier tap,
 * on any row, is ignored.
 */
package com.valmedor.valmedor.testimonials;


import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmedor.tarot.card.reading.numerology.R;
import androidx.core.content.ContextCompat;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.valmedor.models.TestimonialsModel;
import com.valmedor.valmedor.tarotutil.TarotUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NewTestimonialsAdapter extends RecyclerView.Adapter {

    /**
     * Row that binds with the full review through addReadLess; -1 matches no position, so every
     * row starts truncated.
     */
    public int selectedPosition = -1;
    /** The screen showing the list; it also opens a tapped testimonial. */
    public NewTestimonialActivity activityRef;
    public ArrayList<TestimonialsModel> testimonialList = new ArrayList<>();
    /**
     * Receives showReviewDialog from card and review taps, reached through
     * getReadingItemClickInterface.
     */
    public NewTestimonialActivity clickListener;
    String[] coupans;
    boolean readTag;
    /**
     * One timestamp for every row and button, in elapsedRealtime milliseconds; it starts at 0, so
     * the first tap passes once the device has been up for a second.
     */
    long mLastClickTime;

    public NewTestimonialsAdapter() {
    }

    public int getItemCount() {
        return this.testimonialList.size();
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        coupans = parent.getContext().getResources().getStringArray(R.array.coupon_code);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_testimonials_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Listeners are replaced on each bind and capture this row's rvItem, so a recycled holder
     * always acts on the item it shows now.
     */
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        final TestimonialsModel rvItem = this.testimonialList.get(i);
        MyViewHolder.getTxtUserName(holder).setText(rvItem.getUsername());
        MyViewHolder.getTvDate(holder).setText(rvItem.getReviewDate());
        MyViewHolder.getIvRating(holder).setRating(rvItem.getReviewRating());
        // Set here, then replaced below by the full or truncated text.
        MyViewHolder.getTvUserReview(holder).setText(rvItem.getReview());
        Glide.with(this.activityRef).load(rvItem.getPic()).into(MyViewHolder.getImgImageView(holder));
        Log.e(this.TAG, "selectedPosition " + this.selectedPosition);
        Log.e(this.TAG, "currentPos " + i);
        if (this.selectedPosition == i) {
            Log.e(this.TAG, "if currentPos " + i);
            addReadLess(rvItem.getReview(), MyViewHolder.getTvUserReview(holder), i);
        } else {
            Log.e(this.TAG, "else currentPos " + i);
            // Example: a 300-character review shows its first 185 characters plus "...", 188 in
            // all; one of 190 or fewer is shown whole, so texts of 186 to 190 are never cut.
            if (rvItem.getReview().length() <= 190) {
                MyViewHolder.getTvUserReview(holder).setText(rvItem.getReview());
            } else {
                MyViewHolder.getTvUserReview(holder).setText(rvItem.getReview().substring(0, 185) + "...");
            }
        }

        // The dialog gets the full review text, not the truncated one shown in the row.
        holder.cardMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String pic = rvItem.getPic();
                rvItem.getId();
                getReadingItemClickInterface(NewTestimonialsAdapter.this).showReviewDialog(pic, rvItem.getUsername(),
                        rvItem.getReviewRating(), rvItem.getReviewLink(),rvItem.getReview());
            }
        });
        // The review text gets its own listener so a tap on it opens the same dialog as a card
        // tap.
        MyViewHolder.getTvUserReview(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                String pic = rvItem.getPic();
                rvItem.getId();
                getReadingItemClickInterface(NewTestimonialsAdapter.this).showReviewDialog(pic, rvItem.getUsername(),
                        rvItem.getReviewRating(), rvItem.getReviewLink(),rvItem.getReview());
            }
        });
        MyViewHolder.getTxtGooglePlay(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // When offline, only a toast is shown and the store page does not open.
                if (TarotUtils.Companion.isNetworkAvailable(activityRef)) {
                    // Opens this app's own store page through a market: URI built from the package
                    // name.
                    TarotUtils.openLink(activityRef, "market://details?id=" + activityRef.getPackageName());
                    return;
                }
                Toast.makeText(activityRef, activityRef.getString(2131952841), Toast.LENGTH_SHORT).show();
            }
        });

        holder.img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                    PopupMenu popup = new PopupMenu(activityRef, holder.img_Info);
                    popup.getMenuInflater().inflate(R.menu.testimonial_options_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // Both branches return false, so the menu click is never reported as
                            // handled; logged-out users are sent to the login intent with
                            // ENUMVALUE 0.
                            if (SharedPrefUtil.getInstance(activityRef).isLoggedIn()) {
                                // The not_relevant item has no handler on this screen; other ids
                                // do nothing either.
                                if (item.getItemId() == R.id.not_relevant) {
                                    Log.e(TAG, "not relevant " + rvItem.getId());
                                }
                            } else {
                                activityRef.startActivity(TarotUtils.Companion.getLoginIntent(activityRef).putExtra("ENUMVALUE", 0));
                                return false;
                            }
                            return false;
                        }
                    });
                    popup.show();

            }
        });

    }

    private void addReadMore(final String otherText, final String readMore, float adapterPosition, final String readLess, final TextView tv, final int i) {
        Log.e(this.TAG, "else position " + i);
        SpannableString spannable = new SpannableString(readLess.substring(0, 150) + "...");
            ClickableSpan clickableSpan = new ClickableSpan() {
                public void onClick(View widget) {
                    NewTestimonialsAdapter.this.selectedPosition = i;

                }

                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    if (Build.VERSION.SDK_INT >= 23) {
                        ds.setColor(ContextCompat.getColor(activityRef, R.color.testimonial_link_color));
                    } else {
                        ds.setColor(activityRef.getResources().getColor(R.color.testimonial_link_color));
                    }
                }
            };
            spannable.setSpan(clickableSpan, spannable.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the whole review; LinkMovementMethod lets spans in the text receive taps.
     */
    private void addReadLess(String readLess, TextView tv, final int i) {
        SpannableString spannable = new SpannableString(readLess + "");
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, spannable.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns clickListener, not activityRef, so the dialog may go to a different screen than the
     * one used for Glide and toasts.
     */
    public static NewTestimonialActivity getReadingItemClickInterface(NewTestimonialsAdapter newTestimonialsAdapter) {
        return newTestimonialsAdapter.clickListener;
    }

    /**
     * Each row view is looked up once when the holder is made, so binding needs no findViewById;
     * the static getters only return those fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardMain;
        private TextView txtUserName, tvDate, tvUserReview, txtGooglePlay;
        private RatingBar ivRating;
        private CircleImageView imgImageView;
        ImageView img_Info;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardMain = itemView.findViewById(R.id.card);
            txtUserName = itemView.findViewById(R.id.tv_user_name);
            ivRating = itemView.findViewById(R.id.iv_rating);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvUserReview = itemView.findViewById(R.id.tv_user_review);
            imgImageView = itemView.findViewById(R.id.img_image_view);
            txtGooglePlay = itemView.findViewById(R.id.txt_google_play);
            img_Info = itemView.findViewById(R.id.img_info);
        }

        public static TextView getTxtUserName(MyViewHolder holder) {
            return holder.txtUserName;
        }

        public static RatingBar getIvRating(MyViewHolder holder) {
            return holder.ivRating;
        }

        public static CircleImageView getImgImageView(MyViewHolder holder) {
            return holder.imgImageView;
        }

        public static TextView getTxtGooglePlay(MyViewHolder holder) {
            return holder.txtGooglePlay;
        }

        public static TextView getTvDate(MyViewHolder holder) {
            return holder.tvDate;
        }

        public static TextView getTvUserReview(MyViewHolder holder) {
            return holder.tvUserReview;
        }

    }

    /**
     * Bridges RecyclerView's raw-typed callback to the typed overload; the cast holds because
     * onCreateViewHolder only creates MyViewHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public final String TAG = NewTestimonialsAdapter.class.getSimpleName();

    /**
     * Returns activityRef as a Context, which stays null until the owner assigns it.
     */
    public static Context getContext(NewTestimonialsAdapter newTestimonialsAdapter) {
        return newTestimonialsAdapter.activityRef;
    }

}
