/*
 * Binds the match detail fragment. inflate creates the layout and bind resolves seventeen views in
 * order: a container, a list, then seven text views for one person followed by the same seven for
 * the other, all below a LinearLayout root. A missing id ends bind with a NullPointerException
 * naming the first view not found. The two sets of text fields mirror each other, so adding a
 * detail to one side means adding a view, a field and a lookup for the other too.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_detail.xml (view binding form): holds the root and the views the callers read (llDetail, rvDetail, tvBoyDob, tvBoyGender, tvBoyNakshatra, tvBoyName, ...).
 */
public final class FragmentDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The container that groups the detail views, resolved before anything else.
   */
  public final LinearLayout llDetail;

  /**
   * The list looked up second; its absence is reported only if the container exists.
   */
  public final RecyclerView rvDetail;

  public final AppCompatTextView tvBoyDob;

  public final AppCompatTextView tvBoyGender;

  public final AppCompatTextView tvBoyNakshatra;

  public final AppCompatTextView tvBoyName;

  public final AppCompatTextView tvBoyPlace;

  public final AppCompatTextView tvBoySign;

  public final AppCompatTextView tvBoyTime;

  public final AppCompatTextView tvGirlDob;

  public final AppCompatTextView tvGirlGender;

  public final AppCompatTextView tvGirlNakshatra;

  public final AppCompatTextView tvGirlName;

  public final AppCompatTextView tvGirlPlace;

  public final AppCompatTextView tvGirlSign;

  public final AppCompatTextView tvGirlTime;

  /**
   * Arguments arrive in the order bind finds them: container, list, the seven boy fields, then the
   * seven girl fields.
   */
  public FragmentDetailBinding(LinearLayout rootView, LinearLayout llDetail, RecyclerView rvDetail, AppCompatTextView tvBoyDob, AppCompatTextView tvBoyGender, AppCompatTextView tvBoyNakshatra, AppCompatTextView tvBoyName, AppCompatTextView tvBoyPlace, AppCompatTextView tvBoySign, AppCompatTextView tvBoyTime, AppCompatTextView tvGirlDob, AppCompatTextView tvGirlGender, AppCompatTextView tvGirlNakshatra, AppCompatTextView tvGirlName, AppCompatTextView tvGirlPlace, AppCompatTextView tvGirlSign, AppCompatTextView tvGirlTime) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.rvDetail = rvDetail;
    this.tvBoyDob = tvBoyDob;
    this.tvBoyGender = tvBoyGender;
    this.tvBoyNakshatra = tvBoyNakshatra;
    this.tvBoyName = tvBoyName;
    this.tvBoyPlace = tvBoyPlace;
    this.tvBoySign = tvBoySign;
    this.tvBoyTime = tvBoyTime;
    this.tvGirlDob = tvGirlDob;
    this.tvGirlGender = tvGirlGender;
    this.tvGirlNakshatra = tvGirlNakshatra;
    this.tvGirlName = tvGirlName;
    this.tvGirlPlace = tvGirlPlace;
    this.tvGirlSign = tvGirlSign;
    this.tvGirlTime = tvGirlTime;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDetailBinding inflate(LayoutInflater inflater) {
    // No parent: the view is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's LinearLayout, not the parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDetailBinding bind(View rootView) {
    // Updated before every lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_detail;
      // Searches the descendants of rootView only. A match on the root itself is not found.
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      // Start of the seven text views for the first person: date of birth, gender, nakshatra,
      // name, place, sign and time.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_dob;
      AppCompatTextView tvBoyDob = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyDob == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_gender;
      AppCompatTextView tvBoyGender = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyGender == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_nakshatra;
      AppCompatTextView tvBoyNakshatra = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyNakshatra == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_name;
      AppCompatTextView tvBoyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_place;
      AppCompatTextView tvBoyPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyPlace == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_sign;
      AppCompatTextView tvBoySign = ViewBindings.findChildViewById(rootView, id);
      if (tvBoySign == null) {
        break missingId;
      }

      // The last of the first set. Every view of the first set must exist before the second set is
      // checked.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_time;
      AppCompatTextView tvBoyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyTime == null) {
        break missingId;
      }

      // Start of the seven matching text views for the second person, looked up in the same order
      // as the first set.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_dob;
      AppCompatTextView tvGirlDob = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlDob == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_gender;
      AppCompatTextView tvGirlGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlGender == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_nakshatra;
      AppCompatTextView tvGirlNakshatra = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlNakshatra == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_name;
      AppCompatTextView tvGirlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_place;
      AppCompatTextView tvGirlPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlPlace == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_sign;
      AppCompatTextView tvGirlSign = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlSign == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_time;
      // Final lookup. It is reported as missing only when all sixteen views before it exist.
      AppCompatTextView tvGirlTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentDetailBinding((LinearLayout) rootView, llDetail, rvDetail, tvBoyDob, tvBoyGender, tvBoyNakshatra, tvBoyName, tvBoyPlace, tvBoySign, tvBoyTime, tvGirlDob, tvGirlGender, tvGirlNakshatra, tvGirlName, tvGirlPlace, tvGirlSign, tvGirlTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_girl_sign fails with a message ending in "id/tv_girl_sign".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
