/*
 * Finds the sixteen views of one call_history_item_new entry and keeps them, together with the
 * root LinearLayout, in final fields. The inflate overloads build the entry tree from the layout
 * and pass it to bind. bind looks up each id under that root in a fixed order, from astro_rate to
 * tv_view_profile. It builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing id, so every field of a returned binding is
 * non-null. Adding a view therefore means changing the field list, the constructor and bind
 * together.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for call_history_item_new.xml (view binding form): holds the root and the views the callers read (astroRate, callHistory, callType, deduction, duration, llHistory, ...).
 */
public final class CallHistoryItemNewBinding implements ViewBinding {
  /**
   * This holds the same view that was passed to bind; getRoot returns it so a list holder can use
   * the whole row.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView astroRate;

  public final AppCompatTextView callHistory;

  public final AppCompatTextView callType;

  public final AppCompatTextView deduction;

  public final AppCompatTextView duration;

  public final LinearLayout llHistory;

  public final LinearLayout llRating;

  public final AppCompatTextView name;

  public final AppCompatTextView packageUser;

  public final ShapeableImageView profileImg;

  /**
   * Typed as AppCompatRatingBar, so callers can set the rating value on it directly.
   */
  public final AppCompatRatingBar rating;

  public final AppCompatTextView refId;

  public final AppCompatTextView time;

  public final AppCompatTextView tvConnected;

  public final AppCompatTextView tvMissed;

  public final AppCompatTextView tvViewProfile;

  /**
   * The parameters follow the same order as the lookups in bind, which passes its locals in that
   * order.
   */
  public CallHistoryItemNewBinding(LinearLayout rootView, AppCompatTextView astroRate, AppCompatTextView callHistory, AppCompatTextView callType, AppCompatTextView deduction, AppCompatTextView duration, LinearLayout llHistory, LinearLayout llRating, AppCompatTextView name, AppCompatTextView packageUser, ShapeableImageView profileImg, AppCompatRatingBar rating, AppCompatTextView refId, AppCompatTextView time, AppCompatTextView tvConnected, AppCompatTextView tvMissed, AppCompatTextView tvViewProfile) {
    this.rootView = rootView;
    this.astroRate = astroRate;
    this.callHistory = callHistory;
    this.callType = callType;
    this.deduction = deduction;
    this.duration = duration;
    this.llHistory = llHistory;
    this.llRating = llRating;
    this.name = name;
    this.packageUser = packageUser;
    this.profileImg = profileImg;
    this.rating = rating;
    this.refId = refId;
    this.time = time;
    this.tvConnected = tvConnected;
    this.tvMissed = tvMissed;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the row root's layout_* attributes are not applied until
   * a container adds it.
   */
  public static CallHistoryItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CallHistoryItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the container type; false leaves
    // the attach decision to the check below.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.call_history_item_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it; a RecyclerView
    // adapter passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a call_history_item_new tree, because ids are searched only among
   * its descendants.
   */
  public static CallHistoryItemNewBinding bind(View rootView) {
    int id;
    // Each lookup writes id before searching, so a break from this block always leaves id at the
    // first view that failed.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.astro_rate;
      AppCompatTextView astroRate = ViewBindings.findChildViewById(rootView, id);
      if (astroRate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.call_history;
      AppCompatTextView callHistory = ViewBindings.findChildViewById(rootView, id);
      if (callHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.call_type;
      AppCompatTextView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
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

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      // R.id.name is also looked up by AstroMallItemBinding; ids are resolved per tree, so using
      // the same id in two layouts does not clash.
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

      // The id constant profileImg is in camelCase, unlike most ids here, and must match the
      // layout attribute exactly as written.
      id = com.valmedor.tarot.card.reading.numerology.R.id.profileImg;
      ShapeableImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // ref_id is shared with AstroMallItemBinding in the same way as name; each binding finds it
      // only in its own root.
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

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_connected;
      AppCompatTextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_missed;
      AppCompatTextView tvMissed = ViewBindings.findChildViewById(rootView, id);
      if (tvMissed == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_view_profile;
      AppCompatTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the root element of this
      // layout to be a LinearLayout.
      return new CallHistoryItemNewBinding((LinearLayout) rootView, astroRate, callHistory, callType, deduction, duration, llHistory, llRating, name, packageUser, profileImg, rating, refId, time, tvConnected, tvMissed, tvViewProfile);
    }
    // For example, if every view through rating is found but ref_id is missing, id is R.id.ref_id,
    // and getResourceName returns a name ending in id/ref_id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown with the resource name rather than the int id, so the missing view
    // can be found in the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
