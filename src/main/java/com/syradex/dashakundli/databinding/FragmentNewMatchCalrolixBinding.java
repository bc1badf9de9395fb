/*
 * Gives callers typed access to the views of the inflated fragment_new_match_calrolix layout. It
 * holds two parallel sets of inputs, one with boy names and one with girl names. Each set has an
 * edit text, a SwitchCompat and three text views, alongside a shared button and two image views.
 * inflate produces the LinearLayout tree and hands it to bind. bind searches for all thirteen
 * children in the order written and builds the binding only if none is missing; otherwise it
 * throws for the first one not found.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_new_match_calrolix.xml (view binding form): holds the root and the views the callers read (btnShowCalrolix, etBoyName, etGirlName, imgRefresh, imgRefresh1, switchBtnBoy, ...).
 */
public final class FragmentNewMatchCalrolixBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field is a view found inside it.
   */
  public final LinearLayout rootView;

  public final AppCompatButton btnShowCalrolix;

  public final AppCompatEditText etBoyName;

  public final AppCompatEditText etGirlName;

  /**
   * imgRefresh and imgRefresh1 come from the separate ids img_refresh and img_refresh_1; they are
   * distinct views and must both be present.
   */
  public final AppCompatImageView imgRefresh;

  public final AppCompatImageView imgRefresh1;

  /**
   * switchBtnBoy and switchBtnGirl are SwitchCompat, while the janam layout's switchBtn is a
   * checkbox; each binding's field type must match its own layout.
   */
  public final SwitchCompat switchBtnBoy;

  public final SwitchCompat switchBtnGirl;

  /**
   * The boy text views and the girl text views below form matching triples, looked up in the same
   * dob, pob, tob order for each side.
   */
  public final AppCompatTextView tvBoyDob;

  public final AppCompatTextView tvBoyPob;

  public final AppCompatTextView tvBoyTob;

  public final AppCompatTextView tvGirlDob;

  public final AppCompatTextView tvGirlPob;

  public final AppCompatTextView tvGirlTob;

  /**
   * The constructor stores all thirteen references unchecked; only bind verifies they are
   * non-null.
   */
  public FragmentNewMatchCalrolixBinding(LinearLayout rootView, AppCompatButton btnShowCalrolix, AppCompatEditText etBoyName, AppCompatEditText etGirlName, AppCompatImageView imgRefresh, AppCompatImageView imgRefresh1, SwitchCompat switchBtnBoy, SwitchCompat switchBtnGirl, AppCompatTextView tvBoyDob, AppCompatTextView tvBoyPob, AppCompatTextView tvBoyTob, AppCompatTextView tvGirlDob, AppCompatTextView tvGirlPob, AppCompatTextView tvGirlTob) {
    this.rootView = rootView;
    this.btnShowCalrolix = btnShowCalrolix;
    this.etBoyName = etBoyName;
    this.etGirlName = etGirlName;
    this.imgRefresh = imgRefresh;
    this.imgRefresh1 = imgRefresh1;
    this.switchBtnBoy = switchBtnBoy;
    this.switchBtnGirl = switchBtnGirl;
    this.tvBoyDob = tvBoyDob;
    this.tvBoyPob = tvBoyPob;
    this.tvBoyTob = tvBoyTob;
    this.tvGirlDob = tvGirlDob;
    this.tvGirlPob = tvGirlPob;
    this.tvGirlTob = tvGirlTob;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNewMatchCalrolixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added to it after inflation,
   * so parent still supplies layout parameters either way.
   */
  public static FragmentNewMatchCalrolixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; passing true would return parent,
    // which bind could not use as this binding's root.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_new_match_calrolix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewMatchCalrolixBinding bind(View rootView) {
    int id;
    // Every lookup shares one exit. A null result breaks out of this labeled block with id still
    // set, and the code after the block throws.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_show_calrolix;
      AppCompatButton btnShowCalrolix = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCalrolix == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.et_boy_name;
      AppCompatEditText etBoyName = ViewBindings.findChildViewById(rootView, id);
      if (etBoyName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.et_girl_name;
      AppCompatEditText etGirlName = ViewBindings.findChildViewById(rootView, id);
      if (etGirlName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.img_refresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      // The resource name img_refresh_1 differs from the field name imgRefresh1; an error for this
      // lookup reports the resource name.
      id = com.valmedor.tarot.card.reading.numerology.R.id.img_refresh_1;
      AppCompatImageView imgRefresh1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh1 == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.switchBtn_boy;
      // The result is cast to SwitchCompat on assignment, so a different widget class under this
      // id throws ClassCastException instead of breaking out.
      SwitchCompat switchBtnBoy = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnBoy == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.switchBtn_girl;
      SwitchCompat switchBtnGirl = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnGirl == null) {
        break missingId;
      }

      // From here the girl views are checked only after all the boy views. For example, a layout
      // missing both tv_boy_pob and tv_girl_tob reports only tv_boy_pob.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_dob;
      AppCompatTextView tvBoyDob = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyDob == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_pob;
      AppCompatTextView tvBoyPob = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyPob == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_boy_tob;
      AppCompatTextView tvBoyTob = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyTob == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_dob;
      AppCompatTextView tvGirlDob = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlDob == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_pob;
      AppCompatTextView tvGirlPob = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlPob == null) {
        break missingId;
      }

      // Last check. Passing it means all thirteen lookups succeeded, so every field handed to the
      // constructor is non-null.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_girl_tob;
      AppCompatTextView tvGirlTob = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlTob == null) {
        break missingId;
      }

      // The root must be a LinearLayout to fit the field and getRoot's return type; other root
      // types throw ClassCastException.
      return new FragmentNewMatchCalrolixBinding((LinearLayout) rootView, btnShowCalrolix, etBoyName, etGirlName, imgRefresh, imgRefresh1, switchBtnBoy, switchBtnGirl, tvBoyDob, tvBoyPob, tvBoyTob, tvGirlDob, tvGirlPob, tvGirlTob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, which turns the numeric id back
    // into its declared name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
