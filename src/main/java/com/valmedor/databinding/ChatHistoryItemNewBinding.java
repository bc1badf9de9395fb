/*
 * Wraps one inflated chat history row so callers reach its thirteen child views through typed
 * fields instead of repeated lookups. Both inflate methods turn the row layout into a view tree
 * and pass it to bind. Bind finds every child by id, casts the root to a LinearLayout and fills
 * the constructor in one call. Instances share no state, and each binding holds only the views
 * found under the root it was built from. A missing child stops construction with an exception, so
 * a binding never holds a null view when built through bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for chat_history_item_new.xml (view binding form): holds the root and the views the callers read (astroRate, chatHistory, chatType, deduction, duration, llRating, ...).
 */
public final class ChatHistoryItemNewBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot hands it back so a caller can place
   * the row in a list or container.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView astroRate;

  public final AppCompatTextView chatHistory;

  public final AppCompatTextView chatType;

  public final AppCompatTextView deduction;

  public final AppCompatTextView duration;

  public final LinearLayout llRating;

  public final AppCompatTextView name;

  public final AppCompatTextView packageUser;

  public final AppCompatImageView profileImg;

  /**
   * The lookup in bind assigns to this type, so the view with the rating id must really be an
   * AppCompatRatingBar or the assignment fails with a ClassCastException.
   */
  public final AppCompatRatingBar rating;

  public final AppCompatTextView refId;

  public final AppCompatTextView time;

  public final AppCompatTextView tvViewProfile;

  /**
   * Stores the views as given and checks none of them; only the path through bind guarantees that
   * every field is non-null.
   */
  public ChatHistoryItemNewBinding(LinearLayout rootView, AppCompatTextView astroRate, AppCompatTextView chatHistory, AppCompatTextView chatType, AppCompatTextView deduction, AppCompatTextView duration, LinearLayout llRating, AppCompatTextView name, AppCompatTextView packageUser, AppCompatImageView profileImg, AppCompatRatingBar rating, AppCompatTextView refId, AppCompatTextView time, AppCompatTextView tvViewProfile) {
    this.rootView = rootView;
    this.astroRate = astroRate;
    this.chatHistory = chatHistory;
    this.chatType = chatType;
    this.deduction = deduction;
    this.duration = duration;
    this.llRating = llRating;
    this.name = name;
    this.packageUser = packageUser;
    this.profileImg = profileImg;
    this.rating = rating;
    this.refId = refId;
    this.time = time;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the root is left unattached.
   */
  public static ChatHistoryItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so it returns the layout's own root rather than
   * the parent, while the parent still shapes the layout params. The root is then added by hand.
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  public static ChatHistoryItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.chat_history_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in the fixed order below inside the labeled block. The first lookup
   * that returns null breaks out with id still holding that id, so the exception names only the
   * first missing view. Example: if chat_type is absent, astro_rate and chat_history succeed, id
   * is left as chat_type's id, and the message ends with that resource name.
   */
  public static ChatHistoryItemNewBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.astro_rate;
      AppCompatTextView astroRate = ViewBindings.findChildViewById(rootView, id);
      if (astroRate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_history;
      AppCompatTextView chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_type;
      AppCompatTextView chatType = ViewBindings.findChildViewById(rootView, id);
      if (chatType == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.deduction;
      AppCompatTextView deduction = ViewBindings.findChildViewById(rootView, id);
      if (deduction == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.package_user;
      AppCompatTextView packageUser = ViewBindings.findChildViewById(rootView, id);
      if (packageUser == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.profileImg;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ref_id;
      AppCompatTextView refId = ViewBindings.findChildViewById(rootView, id);
      if (refId == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_view_profile;
      AppCompatTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the layout root must be a LinearLayout
      // for this cast to pass.
      return new ChatHistoryItemNewBinding((LinearLayout) rootView, astroRate, chatHistory, chatType, deduction, duration, llRating, name, packageUser, profileImg, rating, refId, time, tvViewProfile);
    }
    // Turns the numeric id into its full resource name for the message; if the id were not in the
    // app's resources, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
