/*
 * Gives callers typed access to the views of the inflated fragment_new_janam_calrolix layout,
 * whose root is a RelativeLayout. Its fields are a button, an edit text, three LinearLayouts, a
 * checkbox and three text views. inflate builds the tree and hands it to bind. bind fetches all
 * nine children in a fixed order and constructs the binding only when every lookup succeeds. On
 * the first gap it throws a NullPointerException naming that view's resource id.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_new_janam_calrolix.xml (view binding form): holds the root and the views the callers read (btnShowCalrolix, etName, llFemale, llMale, llOther, switchBtn, ...).
 */
public final class FragmentNewJanamCalrolixBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout here, unlike the sibling bindings, so getRoot returns that
   * type and bind casts to it.
   */
  public final RelativeLayout rootView;

  public final AppCompatButton btnShowCalrolix;

  public final AppCompatEditText etName;

  public final LinearLayout llFemale;

  public final LinearLayout llMale;

  public final LinearLayout llOther;

  /**
   * Held as an AppCompatCheckBox whatever its name suggests; the lookup result is cast to this
   * type, so a view of an unrelated class under switchBtn fails with ClassCastException in bind.
   */
  public final AppCompatCheckBox switchBtn;

  public final AppCompatTextView tvDob;

  public final AppCompatTextView tvPob;

  public final AppCompatTextView tvTob;

  /**
   * Stores the references without checking them, so a binding built directly here can hold nulls
   * that bind would have rejected.
   */
  public FragmentNewJanamCalrolixBinding(RelativeLayout rootView, AppCompatButton btnShowCalrolix, AppCompatEditText etName, LinearLayout llFemale, LinearLayout llMale, LinearLayout llOther, AppCompatCheckBox switchBtn, AppCompatTextView tvDob, AppCompatTextView tvPob, AppCompatTextView tvTob) {
    this.rootView = rootView;
    this.btnShowCalrolix = btnShowCalrolix;
    this.etName = etName;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llOther = llOther;
    this.switchBtn = switchBtn;
    this.tvDob = tvDob;
    this.tvPob = tvPob;
    this.tvTob = tvTob;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller places getRoot into a
   * container itself.
   */
  public static FragmentNewJanamCalrolixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewJanamCalrolixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout root; when attachToParent is true,
    // the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_new_janam_calrolix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewJanamCalrolixBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id holding
    // the view that could not be found.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_show_calrolix;
      AppCompatButton btnShowCalrolix = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCalrolix == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.switchBtn;
      // The generic lookup result is checked against AppCompatCheckBox on assignment, so a wrong
      // view type throws here instead of returning null.
      AppCompatCheckBox switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_dob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      // For example, if tv_dob is found but tv_pob is not, the break leaves id equal to
      // R.id.tv_pob, so the message names tv_pob and tv_tob is never looked up.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_pob;
      AppCompatTextView tvPob = ViewBindings.findChildViewById(rootView, id);
      if (tvPob == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tob;
      AppCompatTextView tvTob = ViewBindings.findChildViewById(rootView, id);
      if (tvTob == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws.
      return new FragmentNewJanamCalrolixBinding((RelativeLayout) rootView, btnShowCalrolix, etName, llFemale, llMale, llOther, switchBtn, tvDob, tvPob, tvTob);
    }
    // The resource name is resolved from the root's Resources, so the message shows the id's name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
