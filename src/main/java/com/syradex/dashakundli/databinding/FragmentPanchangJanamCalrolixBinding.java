/*
 * Gives callers typed access to the views of the inflated fragment_panchang_janam_calrolix layout.
 * These are three inner LinearLayouts and ten AppCompatTextViews under a LinearLayout root. Both
 * inflate forms pass the new tree to bind. bind walks the thirteen ids in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException with its resource name. Only
 * when every lookup succeeds does it build the binding.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_panchang_janam_calrolix.xml (view binding form): holds the root and the views the callers read (llPanchang, slLagna, slMoon, tvAmantaMonth, tvFkarana, tvMoonRise, ...).
 */
public final class FragmentPanchangJanamCalrolixBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot; bind casts the view it is given to this type.
   */
  public final LinearLayout rootView;

  /**
   * One of three LinearLayout children; like the text views, it must exist for bind to succeed.
   */
  public final LinearLayout llPanchang;

  /**
   * slLagna and slMoon are held as plain LinearLayouts, so the layout must use that class, or a
   * subclass of it, under those ids.
   */
  public final LinearLayout slLagna;

  public final LinearLayout slMoon;

  /**
   * The ten text views are bound in alphabetical order of their ids, which is also the order bind
   * checks them in.
   */
  public final AppCompatTextView tvAmantaMonth;

  public final AppCompatTextView tvFkarana;

  public final AppCompatTextView tvMoonRise;

  public final AppCompatTextView tvMoonSet;

  public final AppCompatTextView tvShakaSamvat;

  public final AppCompatTextView tvSkarana;

  public final AppCompatTextView tvSunRise;

  public final AppCompatTextView tvSunSet;

  public final AppCompatTextView tvTithi;

  public final AppCompatTextView tvYoga;

  /**
   * Assigns each reference unchecked; a binding made directly through this constructor skips the
   * presence checks in bind.
   */
  public FragmentPanchangJanamCalrolixBinding(LinearLayout rootView, LinearLayout llPanchang, LinearLayout slLagna, LinearLayout slMoon, AppCompatTextView tvAmantaMonth, AppCompatTextView tvFkarana, AppCompatTextView tvMoonRise, AppCompatTextView tvMoonSet, AppCompatTextView tvShakaSamvat, AppCompatTextView tvSkarana, AppCompatTextView tvSunRise, AppCompatTextView tvSunSet, AppCompatTextView tvTithi, AppCompatTextView tvYoga) {
    this.rootView = rootView;
    this.llPanchang = llPanchang;
    this.slLagna = slLagna;
    this.slMoon = slMoon;
    this.tvAmantaMonth = tvAmantaMonth;
    this.tvFkarana = tvFkarana;
    this.tvMoonRise = tvMoonRise;
    this.tvMoonSet = tvMoonSet;
    this.tvShakaSamvat = tvShakaSamvat;
    this.tvSkarana = tvSkarana;
    this.tvSunRise = tvSunRise;
    this.tvSunSet = tvSunSet;
    this.tvTithi = tvTithi;
    this.tvYoga = tvYoga;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment; the caller must add getRoot to a container itself.
   */
  public static FragmentPanchangJanamCalrolixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPanchangJanamCalrolixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root; attaching happens after, only
    // when requested, and then needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_panchang_janam_calrolix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPanchangJanamCalrolixBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this labeled block. id still holds the failing view's id, which
    // the code after the block turns into the error message.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_panchang;
      LinearLayout llPanchang = ViewBindings.findChildViewById(rootView, id);
      if (llPanchang == null) {
        break missingId;
      }

      // The generic lookup is cast to LinearLayout on assignment, so a view of another class under
      // sl_lagna throws ClassCastException instead of breaking out.
      id = com.valmedor.tarot.card.reading.numerology.R.id.sl_lagna;
      LinearLayout slLagna = ViewBindings.findChildViewById(rootView, id);
      if (slLagna == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.sl_moon;
      LinearLayout slMoon = ViewBindings.findChildViewById(rootView, id);
      if (slMoon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_amanta_month;
      AppCompatTextView tvAmantaMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAmantaMonth == null) {
        break missingId;
      }

      // tv_fkarana and tv_skarana are separate ids and views, checked at different points in the
      // order.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_fkarana;
      AppCompatTextView tvFkarana = ViewBindings.findChildViewById(rootView, id);
      if (tvFkarana == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_moon_rise;
      AppCompatTextView tvMoonRise = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonRise == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_moon_set;
      AppCompatTextView tvMoonSet = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonSet == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_shaka_samvat;
      AppCompatTextView tvShakaSamvat = ViewBindings.findChildViewById(rootView, id);
      if (tvShakaSamvat == null) {
        break missingId;
      }

      // For example, a layout missing only tv_skarana gets past the first eight checks. It breaks
      // here with id equal to R.id.tv_skarana and never looks up the four text views after it.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_skarana;
      AppCompatTextView tvSkarana = ViewBindings.findChildViewById(rootView, id);
      if (tvSkarana == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_sun_rise;
      AppCompatTextView tvSunRise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunRise == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_sun_set;
      AppCompatTextView tvSunSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSunSet == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tithi;
      AppCompatTextView tvTithi = ViewBindings.findChildViewById(rootView, id);
      if (tvTithi == null) {
        break missingId;
      }

      // The final lookup; passing it means every one of the thirteen children was found.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_yoga;
      AppCompatTextView tvYoga = ViewBindings.findChildViewById(rootView, id);
      if (tvYoga == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to fit the field type; any other root class throws
      // ClassCastException.
      return new FragmentPanchangJanamCalrolixBinding((LinearLayout) rootView, llPanchang, slLagna, slMoon, tvAmantaMonth, tvFkarana, tvMoonRise, tvMoonSet, tvShakaSamvat, tvSkarana, tvSunRise, tvSunSet, tvTithi, tvYoga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the stored id back to its resource name through the root's Resources, so the
    // message names the view rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
