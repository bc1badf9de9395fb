/*
 * Gives typed access to the result screen's views: two buttons, three LinearLayouts, a progress
 * bar, a RecyclerView and eight text views under a LinearLayout root. Both inflate overloads
 * funnel into bind, which looks up each view by id in a fixed order and passes all fifteen to the
 * constructor, so a binding built by bind always has every field non-null. When a lookup fails,
 * bind stops at that view and throws with its resource name.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_result.xml (view binding form): holds the root and the views the callers read (btnCalrolixB, btnCalrolixG, llPbTopAstro, llResult, llScreenshotView, pbTopAstro, ...).
 */
public final class FragmentResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnCalrolixB;

  public final AppCompatButton btnCalrolixG;

  public final LinearLayout llPbTopAstro;

  public final LinearLayout llResult;

  public final LinearLayout llScreenshotView;

  public final ProgressBar pbTopAstro;

  public final RecyclerView topListAstro;

  public final AppCompatTextView tvBoyName;

  public final AppCompatTextView tvDescriptionBottom;

  public final AppCompatTextView tvDescriptionTop;

  public final AppCompatTextView tvGirlName;

  public final AppCompatTextView tvMangalDoshaB;

  public final AppCompatTextView tvMangalDoshaG;

  public final AppCompatTextView tvMatchPoints;

  public final AppCompatTextView tvView;

  /**
   * Stores the views as given, without checks; bind is what guarantees they are non-null. Many
   * parameters share a type, so the argument order must follow the field list, because a swapped
   * pair would still compile.
   */
  public FragmentResultBinding(LinearLayout rootView, AppCompatButton btnCalrolixB, AppCompatButton btnCalrolixG, LinearLayout llPbTopAstro, LinearLayout llResult, LinearLayout llScreenshotView, ProgressBar pbTopAstro, RecyclerView topListAstro, AppCompatTextView tvBoyName, AppCompatTextView tvDescriptionBottom, AppCompatTextView tvDescriptionTop, AppCompatTextView tvGirlName, AppCompatTextView tvMangalDoshaB, AppCompatTextView tvMangalDoshaG, AppCompatTextView tvMatchPoints, AppCompatTextView tvView) {
    this.rootView = rootView;
    this.btnCalrolixB = btnCalrolixB;
    this.btnCalrolixG = btnCalrolixG;
    this.llPbTopAstro = llPbTopAstro;
    this.llResult = llResult;
    this.llScreenshotView = llScreenshotView;
    this.pbTopAstro = pbTopAstro;
    this.topListAstro = topListAstro;
    this.tvBoyName = tvBoyName;
    this.tvDescriptionBottom = tvDescriptionBottom;
    this.tvDescriptionTop = tvDescriptionTop;
    this.tvGirlName = tvGirlName;
    this.tvMangalDoshaB = tvMangalDoshaB;
    this.tvMangalDoshaG = tvMangalDoshaG;
    this.tvMatchPoints = tvMatchPoints;
    this.tvView = tvView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until some container adds it.
   */
  public static FragmentResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the view is added by hand below when
    // asked. Passing true with a null parent fails at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResultBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If tv_girl_name were missing while
      // all earlier views exist, id would hold R.id.tv_girl_name at the break, the message would
      // name it, and the four views after it would never be searched.
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_calrolix_b;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing carries the id.
      AppCompatButton btnCalrolixB = ViewBindings.findChildViewById(rootView, id);
      if (btnCalrolixB == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_calrolix_g;
      AppCompatButton btnCalrolixG = ViewBindings.findChildViewById(rootView, id);
      if (btnCalrolixG == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_pb_top_astro;
      LinearLayout llPbTopAstro = ViewBindings.findChildViewById(rootView, id);
      if (llPbTopAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_screenshot_view;
      LinearLayout llScreenshotView = ViewBindings.findChildViewById(rootView, id);
      if (llScreenshotView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.pb_top_astro;
      ProgressBar pbTopAstro = ViewBindings.findChildViewById(rootView, id);
      if (pbTopAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.top_list_astro;
      RecyclerView topListAstro = ViewBindings.findChildViewById(rootView, id);
      if (topListAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_name;
      AppCompatTextView tvBoyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_description_bottom;
      AppCompatTextView tvDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBottom == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_description_top;
      AppCompatTextView tvDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTop == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_name;
      AppCompatTextView tvGirlName = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_mangal_dosha_b;
      AppCompatTextView tvMangalDoshaB = ViewBindings.findChildViewById(rootView, id);
      if (tvMangalDoshaB == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_mangal_dosha_g;
      AppCompatTextView tvMangalDoshaG = ViewBindings.findChildViewById(rootView, id);
      if (tvMangalDoshaG == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_match_points;
      AppCompatTextView tvMatchPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPoints == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_view;
      AppCompatTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type that held all
      // fifteen ids would throw ClassCastException here.
      return new FragmentResultBinding((LinearLayout) rootView, btnCalrolixB, btnCalrolixG, llPbTopAstro, llResult, llScreenshotView, pbTopAstro, topListAstro, tvBoyName, tvDescriptionBottom, tvDescriptionTop, tvGirlName, tvMangalDoshaB, tvMangalDoshaG, tvMatchPoints, tvView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the crash message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
