/*
 * Gives typed access to the horoscope detail screen without data binding. bind looks up each
 * required child by id in a fixed order. It either returns a binding that holds all of them or
 * throws an exception naming the first id it could not find. inflate runs layout inflation and
 * then calls bind, so both entry points apply the same checks. The bottom section is an included
 * layout with its own binding, so its views are reached through layoutBottom rather than through
 * fields here.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_horoscope_detail.xml (view binding form): holds the root and the views the callers read (ivBack, ivZodiacIcon, spZodiac, tvTabDaily, tvTabWeekly, tvTabMonthly, tvTabYearly, ivZodiacImage, tvTitle, tvDate, tvHoroscope, llLuckyDetails, tvLuckyNumberHeading, tvLuckyNumberTitle, tvLuckyNumber, tvLuckyColorTitle, tvLuckyColor, tvNoData, layoutBottom).
 */
public final class ActivityHoroscopeDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be a LinearLayout
   * or bind throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivZodiacIcon;

  public final Spinner spZodiac;

  public final TextView tvTabDaily;

  public final TextView tvTabWeekly;

  public final TextView tvTabMonthly;

  public final TextView tvTabYearly;

  public final ImageView ivZodiacImage;

  public final TextView tvTitle;

  public final TextView tvDate;

  public final TextView tvHoroscope;

  public final LinearLayout llLuckyDetails;

  public final TextView tvLuckyNumberHeading;

  public final TextView tvLuckyNumberTitle;

  public final TextView tvLuckyNumber;

  public final TextView tvLuckyColorTitle;

  public final TextView tvLuckyColor;

  public final TextView tvNoData;

  /**
   * A nested binding rather than a view, built by LayoutHoroscopeBottomBinding.bind from the view
   * found at layout_bottom.
   */
  public final LayoutHoroscopeBottomBinding layoutBottom;

  /**
   * Performs no checks of its own; only bind ensures that every argument was found before this is
   * called.
   */
  public ActivityHoroscopeDetailBinding(LinearLayout rootView, ImageView ivBack, ImageView ivZodiacIcon, Spinner spZodiac, TextView tvTabDaily, TextView tvTabWeekly, TextView tvTabMonthly, TextView tvTabYearly, ImageView ivZodiacImage, TextView tvTitle, TextView tvDate, TextView tvHoroscope, LinearLayout llLuckyDetails, TextView tvLuckyNumberHeading, TextView tvLuckyNumberTitle, TextView tvLuckyNumber, TextView tvLuckyColorTitle, TextView tvLuckyColor, TextView tvNoData, LayoutHoroscopeBottomBinding layoutBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivZodiacIcon = ivZodiacIcon;
    this.spZodiac = spZodiac;
    this.tvTabDaily = tvTabDaily;
    this.tvTabWeekly = tvTabWeekly;
    this.tvTabMonthly = tvTabMonthly;
    this.tvTabYearly = tvTabYearly;
    this.ivZodiacImage = ivZodiacImage;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvHoroscope = tvHoroscope;
    this.llLuckyDetails = llLuckyDetails;
    this.tvLuckyNumberHeading = tvLuckyNumberHeading;
    this.tvLuckyNumberTitle = tvLuckyNumberTitle;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvLuckyColorTitle = tvLuckyColorTitle;
    this.tvLuckyColor = tvLuckyColor;
    this.tvNoData = tvNoData;
    this.layoutBottom = layoutBottom;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHoroscopeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHoroscopeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. LayoutInflater returns the parent rather than the
    // new view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_horoscope_detail, parent, false);
    // Attaching happens by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; it never returns null or a partly filled object.
   */
  public static ActivityHoroscopeDetailBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return inside it means every lookup succeeded.
    missingId: {
      // id is declared outside the block so it still holds the failing id after a break. Example:
      // if tv_date is absent, the lookups from iv_back through tv_title succeed, id is set to
      // tv_date, and the exception names tv_date.
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_back;
      // findChildViewById searches the descendants of rootView. The target type is inferred from
      // the local variable, so a view of another class with this id throws ClassCastException
      // rather than reporting a missing id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_zodiac_icon;
      ImageView ivZodiacIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiacIcon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.sp_zodiac;
      Spinner spZodiac = ViewBindings.findChildViewById(rootView, id);
      if (spZodiac == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tab_daily;
      TextView tvTabDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDaily == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tab_weekly;
      TextView tvTabWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWeekly == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tab_monthly;
      TextView tvTabMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMonthly == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tab_yearly;
      TextView tvTabYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvTabYearly == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_zodiac_image;
      ImageView ivZodiacImage = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiacImage == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_horoscope;
      TextView tvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscope == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_lucky_details;
      LinearLayout llLuckyDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyDetails == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_lucky_number_heading;
      TextView tvLuckyNumberHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumberHeading == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_lucky_number_title;
      TextView tvLuckyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumberTitle == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_lucky_number;
      TextView tvLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_lucky_color_title;
      TextView tvLuckyColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyColorTitle == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_lucky_color;
      TextView tvLuckyColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyColor == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.layout_bottom;
      // Looked up as a plain View because it is the root of an included layout, which only the
      // nested binding knows how to type.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is created only after the presence check, so a missing include is
      // reported as layout_bottom by name.
      LayoutHoroscopeBottomBinding binding_layoutBottom = LayoutHoroscopeBottomBinding.bind(layoutBottom);

      // rootView is cast to LinearLayout only here, after every child has been found.
      return new ActivityHoroscopeDetailBinding((LinearLayout) rootView, ivBack, ivZodiacIcon, spZodiac, tvTabDaily, tvTabWeekly, tvTabMonthly, tvTabYearly, ivZodiacImage, tvTitle, tvDate, tvHoroscope, llLuckyDetails, tvLuckyNumberHeading, tvLuckyNumberTitle, tvLuckyNumber, tvLuckyColorTitle, tvLuckyColor, tvNoData, binding_layoutBottom);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here stops callers from ever holding a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
