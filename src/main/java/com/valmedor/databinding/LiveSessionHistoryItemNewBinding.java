/*
 * View binding for a session history list item: bind looks up sixteen child views under a
 * RelativeLayout root in a fixed order and exposes fourteen of them, plus the root, as fields. The
 * first missing view ends the search, and bind throws with that view's resource name, so a layout
 * change that drops any of these ids breaks bind at runtime. inflate creates the item from its
 * layout, attaches it to the parent only on request, and then passes the new root to bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class LiveSessionHistoryItemNewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatTextView astroRateText;

  public final AppCompatTextView chatHistoryText;

  public final AppCompatTextView chatTypeText;

  public final AppCompatTextView deductionText;

  public final AppCompatTextView durationText;

  public final LinearLayout ratingLayout;

  public final AppCompatTextView nameText;

  public final AppCompatImageView profileImage;

  public final AppCompatTextView rateText;

  public final AppCompatRatingBar ratingBar;

  public final AppCompatTextView refIdText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView viewProfileText;

  /**
   * Typed as a plain View, so it can be any view class; bind fills it from the view1 id.
   */
  public final View dividerView;

  /**
   * Parameter order must match the argument order in bind, since most parameters share a type and
   * a swap would still compile but show data in the wrong view.
   */
  public LiveSessionHistoryItemNewBinding(RelativeLayout rootView,
      AppCompatTextView astroRateText, AppCompatTextView chatHistoryText,
      AppCompatTextView chatTypeText, AppCompatTextView deductionText,
      AppCompatTextView durationText, LinearLayout ratingLayout, AppCompatTextView nameText,
      AppCompatImageView profileImage, AppCompatTextView rateText, AppCompatRatingBar ratingBar,
      AppCompatTextView refIdText, AppCompatTextView timeText,
      AppCompatTextView viewProfileText, View dividerView) {
    this.rootView = rootView;
    this.astroRateText = astroRateText;
    this.chatHistoryText = chatHistoryText;
    this.chatTypeText = chatTypeText;
    this.deductionText = deductionText;
    this.durationText = durationText;
    this.ratingLayout = ratingLayout;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.rateText = rateText;
    this.ratingBar = ratingBar;
    this.refIdText = refIdText;
    this.timeText = timeText;
    this.viewProfileText = viewProfileText;
    this.dividerView = dividerView;
  }

  public static LiveSessionHistoryItemNewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first, astro_rate
      // here, is reported.
      id = R.id.astro_rate;
      AppCompatTextView astroRateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (astroRateText == null) {
        break missingId;
      }

      id = R.id.chat_history;
      AppCompatTextView chatHistoryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryText == null) {
        break missingId;
      }

      id = R.id.chat_type;
      AppCompatTextView chatTypeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTypeText == null) {
        break missingId;
      }

      id = R.id.deduction;
      AppCompatTextView deductionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deductionText == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.ll_block;
      RelativeLayout llBlock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.ll_block_1;
      LinearLayout llBlock1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlock1 == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      // The ll_rating container becomes ratingLayout, separate from the rating bar looked up under
      // the rating id.
      LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_img;
      AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatTextView rateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rating;
      // The cast fails with ClassCastException if the rating id points to a view other than an
      // AppCompatRatingBar.
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ref_id;
      AppCompatTextView refIdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (refIdText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.time;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_view_profile;
      AppCompatTextView viewProfileText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewProfileText == null) {
        break missingId;
      }

      id = R.id.view1;
      // Fetched as a plain View, so this check tests only presence, not class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all sixteen lookups pass.
      return new LiveSessionHistoryItemNewBinding((RelativeLayout) rootView, astroRateText,
          chatHistoryText, chatTypeText, deductionText, durationText, ratingLayout, nameText,
          profileImage, rateText, ratingBar, refIdText, timeText, viewProfileText, view1);
    }
    // For example, if astro_rate through profile_img are found but rate is missing, id is
    // R.id.rate and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LiveSessionHistoryItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveSessionHistoryItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind gets the item's own root rather than the
    // parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.live_session_history_item_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
