/*
 * Binds the basic birth-chart details fragment. inflate builds the layout and bind resolves
 * seventeen entries in a fixed order: two containers, an included no-internet layout, a progress
 * bar, two lists and twelve text views. The include is found as a plain view and turned into its
 * own binding before the remaining lookups continue. Any missing id ends bind with a
 * NullPointerException naming the first one absent. Otherwise every entry lands in a final field
 * beside the LinearLayout root.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_basic_janam_calrolix.xml (view binding form): holds the root and the views the callers read (llContainer, llPbTopAstro, noInternet, pbTopAstro, rvTopCalrolixList, topListAstro, ...).
 */
public final class FragmentBasicJanamCalrolixBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llContainer;

  public final LinearLayout llPbTopAstro;

  /**
   * Holds the binding of the included layout rather than the include's view. Its inner views are
   * reached through this object.
   */
  public final LayoutNoInternetBinding noInternet;

  public final ProgressBar pbTopAstro;

  public final RecyclerView rvTopCalrolixList;

  public final RecyclerView topListAstro;

  public final AppCompatTextView tvAscendent;

  public final AppCompatTextView tvBd;

  public final AppCompatTextView tvBp;

  public final AppCompatTextView tvBt;

  public final AppCompatTextView tvLat;

  public final AppCompatTextView tvLong;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvSs;

  public final AppCompatTextView tvTz;

  public final AppCompatTextView tvTzh;

  public final AppCompatTextView tvView;

  /**
   * The parameter order matches the lookup order in bind and the argument order at its return.
   */
  public FragmentBasicJanamCalrolixBinding(LinearLayout rootView, LinearLayout llContainer, LinearLayout llPbTopAstro, LayoutNoInternetBinding noInternet, ProgressBar pbTopAstro, RecyclerView rvTopCalrolixList, RecyclerView topListAstro, AppCompatTextView tvAscendent, AppCompatTextView tvBd, AppCompatTextView tvBp, AppCompatTextView tvBt, AppCompatTextView tvLat, AppCompatTextView tvLong, AppCompatTextView tvName, AppCompatTextView tvSs, AppCompatTextView tvTz, AppCompatTextView tvTzh, AppCompatTextView tvView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llPbTopAstro = llPbTopAstro;
    this.noInternet = noInternet;
    this.pbTopAstro = pbTopAstro;
    this.rvTopCalrolixList = rvTopCalrolixList;
    this.topListAstro = topListAstro;
    this.tvAscendent = tvAscendent;
    this.tvBd = tvBd;
    this.tvBp = tvBp;
    this.tvBt = tvBt;
    this.tvLat = tvLat;
    this.tvLong = tvLong;
    this.tvName = tvName;
    this.tvSs = tvSs;
    this.tvTz = tvTz;
    this.tvTzh = tvTzh;
    this.tvView = tvView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBasicJanamCalrolixBinding inflate(LayoutInflater inflater) {
    // Parentless form: the fragment view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentBasicJanamCalrolixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind then scans.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_basic_janam_calrolix, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBasicJanamCalrolixBinding bind(View rootView) {
    // Set before each lookup. After a break, it is the id the error message reports.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_pb_top_astro;
      LinearLayout llPbTopAstro = ViewBindings.findChildViewById(rootView, id);
      if (llPbTopAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.no_internet;
      // Fetched as a plain View because an include's root can be any view type. Only its presence
      // is checked here.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested binding is built even if a later id turns out
      // to be missing.
      LayoutNoInternetBinding binding_noInternet = LayoutNoInternetBinding.bind(noInternet);

      id = com.valmedor.tarot.card.reading.numerology.R.id.pb_top_astro;
      // The cast throws ClassCastException if the view at this id is not a ProgressBar.
      ProgressBar pbTopAstro = ViewBindings.findChildViewById(rootView, id);
      if (pbTopAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_top_calrolix_list;
      // Two separate RecyclerViews are required, and either one missing aborts bind.
      RecyclerView rvTopCalrolixList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCalrolixList == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.top_list_astro;
      RecyclerView topListAstro = ViewBindings.findChildViewById(rootView, id);
      if (topListAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_ascendent;
      // This and the following eleven lookups all expect AppCompatTextView. Each missing one stops
      // bind at that point.
      AppCompatTextView tvAscendent = ViewBindings.findChildViewById(rootView, id);
      if (tvAscendent == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_bd;
      AppCompatTextView tvBd = ViewBindings.findChildViewById(rootView, id);
      if (tvBd == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_bp;
      AppCompatTextView tvBp = ViewBindings.findChildViewById(rootView, id);
      if (tvBp == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_bt;
      AppCompatTextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_lat;
      AppCompatTextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_long;
      AppCompatTextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      // This id name is camel case, unlike its neighbours, so renaming it in the layout must use
      // this exact name.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_ss;
      AppCompatTextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tz;
      AppCompatTextView tvTz = ViewBindings.findChildViewById(rootView, id);
      if (tvTz == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tzh;
      AppCompatTextView tvTzh = ViewBindings.findChildViewById(rootView, id);
      if (tvTzh == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_view;
      // Last lookup. A missing tv_view is reported only when all sixteen entries before it were
      // found.
      AppCompatTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentBasicJanamCalrolixBinding((LinearLayout) rootView, llContainer, llPbTopAstro, binding_noInternet, pbTopAstro, rvTopCalrolixList, topListAstro, tvAscendent, tvBd, tvBp, tvBt, tvLat, tvLong, tvName, tvSs, tvTz, tvTzh, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_tzh fails with a message ending in "id/tv_tzh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
