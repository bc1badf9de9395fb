/*
 * Holds typed references to the twenty-four required children of the fragment_panchang layout: one
 * inner LinearLayout and twenty-three text views, all under a LinearLayout root. inflate builds
 * the tree and passes the root to bind. bind looks up each child by ID in the order the fields are
 * declared, keeping the current ID in a single variable. The twenty-five-argument constructor is
 * called only when every lookup succeeds. The first failed lookup ends the search and becomes a
 * NullPointerException naming that ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_panchang.xml (view binding form): holds the root and the views the callers read (layoutPanchang, tvAbhijitMuhurat, tvAmantaMonth, tvAmritKalam, tvDurmuhurtham, tvFirstKaran, ...).
 */
public final class FragmentPanchangBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * An inner LinearLayout found by ID layout_panchang. It is a separate view from rootView, which
   * is the layout's own root.
   */
  public final LinearLayout layoutPanchang;

  public final AppCompatTextView tvAbhijitMuhurat;

  public final AppCompatTextView tvAmantaMonth;

  public final AppCompatTextView tvAmritKalam;

  public final AppCompatTextView tvDurmuhurtham;

  public final AppCompatTextView tvFirstKaran;

  public final AppCompatTextView tvGulikaKalam;

  public final AppCompatTextView tvMoonSign;

  public final AppCompatTextView tvMoonrise;

  public final AppCompatTextView tvMoonset;

  public final AppCompatTextView tvNakshatra;

  public final AppCompatTextView tvPaksha;

  public final AppCompatTextView tvPurnimantaMonth;

  public final AppCompatTextView tvRahuKalam;

  public final AppCompatTextView tvSecondKaran;

  public final AppCompatTextView tvShakaSamvat;

  public final AppCompatTextView tvSunSign;

  public final AppCompatTextView tvSunrise;

  public final AppCompatTextView tvSunset;

  public final AppCompatTextView tvTithi;

  public final AppCompatTextView tvVarjyam;

  public final AppCompatTextView tvWeekday;

  public final AppCompatTextView tvYamaganda;

  public final AppCompatTextView tvYoga;

  /**
   * Stores references only, with no lookups or null checks. bind is the path that guarantees every
   * field is non-null.
   */
  public FragmentPanchangBinding(LinearLayout rootView, LinearLayout layoutPanchang, AppCompatTextView tvAbhijitMuhurat, AppCompatTextView tvAmantaMonth, AppCompatTextView tvAmritKalam, AppCompatTextView tvDurmuhurtham, AppCompatTextView tvFirstKaran, AppCompatTextView tvGulikaKalam, AppCompatTextView tvMoonSign, AppCompatTextView tvMoonrise, AppCompatTextView tvMoonset, AppCompatTextView tvNakshatra, AppCompatTextView tvPaksha, AppCompatTextView tvPurnimantaMonth, AppCompatTextView tvRahuKalam, AppCompatTextView tvSecondKaran, AppCompatTextView tvShakaSamvat, AppCompatTextView tvSunSign, AppCompatTextView tvSunrise, AppCompatTextView tvSunset, AppCompatTextView tvTithi, AppCompatTextView tvVarjyam, AppCompatTextView tvWeekday, AppCompatTextView tvYamaganda, AppCompatTextView tvYoga) {
    this.rootView = rootView;
    this.layoutPanchang = layoutPanchang;
    this.tvAbhijitMuhurat = tvAbhijitMuhurat;
    this.tvAmantaMonth = tvAmantaMonth;
    this.tvAmritKalam = tvAmritKalam;
    this.tvDurmuhurtham = tvDurmuhurtham;
    this.tvFirstKaran = tvFirstKaran;
    this.tvGulikaKalam = tvGulikaKalam;
    this.tvMoonSign = tvMoonSign;
    this.tvMoonrise = tvMoonrise;
    this.tvMoonset = tvMoonset;
    this.tvNakshatra = tvNakshatra;
    this.tvPaksha = tvPaksha;
    this.tvPurnimantaMonth = tvPurnimantaMonth;
    this.tvRahuKalam = tvRahuKalam;
    this.tvSecondKaran = tvSecondKaran;
    this.tvShakaSamvat = tvShakaSamvat;
    this.tvSunSign = tvSunSign;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTithi = tvTithi;
    this.tvVarjyam = tvVarjyam;
    this.tvWeekday = tvWeekday;
    this.tvYamaganda = tvYamaganda;
    this.tvYoga = tvYoga;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the root gets no parent layout params from the inflater
   * and stays detached.
   */
  public static FragmentPanchangBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPanchangBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent false here stops the inflater from attaching the root. The explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_panchang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPanchangBinding bind(View rootView) {
    int id;
    // Every lookup below repeats one pattern: assign id, search, and break on null. Because id
    // changes only just before each search, its value at the break is the ID that failed.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.layout_panchang;
      LinearLayout layoutPanchang = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanchang == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the local's declared type on
      // assignment. A view of an incompatible type under this ID fails with ClassCastException
      // instead of being reported as missing.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_abhijit_muhurat;
      AppCompatTextView tvAbhijitMuhurat = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhijitMuhurat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_amanta_month;
      AppCompatTextView tvAmantaMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAmantaMonth == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_amrit_kalam;
      AppCompatTextView tvAmritKalam = ViewBindings.findChildViewById(rootView, id);
      if (tvAmritKalam == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_durmuhurtham;
      AppCompatTextView tvDurmuhurtham = ViewBindings.findChildViewById(rootView, id);
      if (tvDurmuhurtham == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_first_karan;
      AppCompatTextView tvFirstKaran = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstKaran == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_gulika_kalam;
      AppCompatTextView tvGulikaKalam = ViewBindings.findChildViewById(rootView, id);
      if (tvGulikaKalam == null) {
        break missingId;
      }

      // moon_sign, moonrise and moonset are three distinct IDs, and each must be present for
      // binding to succeed.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_moon_sign;
      AppCompatTextView tvMoonSign = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonSign == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_moonrise;
      AppCompatTextView tvMoonrise = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonrise == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_moonset;
      AppCompatTextView tvMoonset = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonset == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_nakshatra;
      AppCompatTextView tvNakshatra = ViewBindings.findChildViewById(rootView, id);
      if (tvNakshatra == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_paksha;
      AppCompatTextView tvPaksha = ViewBindings.findChildViewById(rootView, id);
      if (tvPaksha == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_purnimanta_month;
      AppCompatTextView tvPurnimantaMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPurnimantaMonth == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_rahu_kalam;
      AppCompatTextView tvRahuKalam = ViewBindings.findChildViewById(rootView, id);
      if (tvRahuKalam == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_second_karan;
      AppCompatTextView tvSecondKaran = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondKaran == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_shaka_samvat;
      AppCompatTextView tvShakaSamvat = ViewBindings.findChildViewById(rootView, id);
      if (tvShakaSamvat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_sun_sign;
      AppCompatTextView tvSunSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSunSign == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_sunrise;
      AppCompatTextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_sunset;
      AppCompatTextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      // Example: on a tree that lacks tv_tithi, layout_panchang and the eighteen text views before
      // this one are found. id then becomes R.id.tv_tithi, the search returns null, and the
      // remaining four IDs are never searched.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tithi;
      AppCompatTextView tvTithi = ViewBindings.findChildViewById(rootView, id);
      if (tvTithi == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_varjyam;
      AppCompatTextView tvVarjyam = ViewBindings.findChildViewById(rootView, id);
      if (tvVarjyam == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_weekday;
      AppCompatTextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_yamaganda;
      AppCompatTextView tvYamaganda = ViewBindings.findChildViewById(rootView, id);
      if (tvYamaganda == null) {
        break missingId;
      }

      // The last required child; passing this check means all twenty-four lookups succeeded.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_yoga;
      AppCompatTextView tvYoga = ViewBindings.findChildViewById(rootView, id);
      if (tvYoga == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Every argument after
      // the first two is an AppCompatTextView, so swapping two of them would compile and bind the
      // wrong fields.
      return new FragmentPanchangBinding((LinearLayout) rootView, layoutPanchang, tvAbhijitMuhurat, tvAmantaMonth, tvAmritKalam, tvDurmuhurtham, tvFirstKaran, tvGulikaKalam, tvMoonSign, tvMoonrise, tvMoonset, tvNakshatra, tvPaksha, tvPurnimantaMonth, tvRahuKalam, tvSecondKaran, tvShakaSamvat, tvSunSign, tvSunrise, tvSunset, tvTithi, tvVarjyam, tvWeekday, tvYamaganda, tvYoga);
    }
    // Reached only through a break. The resource name of the failed ID, such as one ending in
    // id/tv_yoga, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
