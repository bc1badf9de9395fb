/*
 * Inflates or wraps the gender and marital-status screen's layout. It exposes two RadioGroups,
 * their RadioButtons and the next text view as typed fields. bind looks up all eight ids in a
 * fixed order and builds the object only when every one is found; the first failure throws with
 * that id's resource name. Which buttons sit inside which group is set by the layout, not by this
 * code. The fields give separate access to each button and to each group.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_gender.xml (view binding form): holds the root and the views the callers read (femaleRb, maleRb, marriedRb, otherRb, rgGender, rgMarital, ...).
 */
public final class FragmentGenderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RadioButton femaleRb;

  public final RadioButton maleRb;

  public final RadioButton marriedRb;

  public final RadioButton otherRb;

  /**
   * Group for the gender choice; its checked button is read through the RadioGroup, while the
   * individual buttons are also exposed as separate fields.
   */
  public final RadioGroup rgGender;

  /**
   * Group for the marital choice, kept apart from rgGender so the two selections are independent.
   */
  public final RadioGroup rgMarital;

  public final AppCompatTextView tvNext;

  public final RadioButton unmarriedRb;

  /**
   * Stores all eight views as given; no lookup or validation is done here.
   */
  public FragmentGenderBinding(LinearLayout rootView, RadioButton femaleRb, RadioButton maleRb, RadioButton marriedRb, RadioButton otherRb, RadioGroup rgGender, RadioGroup rgMarital, AppCompatTextView tvNext, RadioButton unmarriedRb) {
    this.rootView = rootView;
    this.femaleRb = femaleRb;
    this.maleRb = maleRb;
    this.marriedRb = marriedRb;
    this.otherRb = otherRb;
    this.rgGender = rgGender;
    this.rgMarital = rgMarital;
    this.tvNext = tvNext;
    this.unmarriedRb = unmarriedRb;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGenderBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches separately below, so the returned root is
    // this layout's own top view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenderBinding bind(View rootView) {
    // id is updated before each of the eight lookups, so a break leaves it set to the id that
    // failed. For example, if rg_marital is absent but all lookups before it succeed, the message
    // names rg_marital.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.female_rb;
      RadioButton femaleRb = ViewBindings.findChildViewById(rootView, id);
      if (femaleRb == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.male_rb;
      RadioButton maleRb = ViewBindings.findChildViewById(rootView, id);
      if (maleRb == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.married_rb;
      RadioButton marriedRb = ViewBindings.findChildViewById(rootView, id);
      if (marriedRb == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.other_rb;
      RadioButton otherRb = ViewBindings.findChildViewById(rootView, id);
      if (otherRb == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rg_marital;
      RadioGroup rgMarital = ViewBindings.findChildViewById(rootView, id);
      if (rgMarital == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // unmarried_rb is checked last, so it is reported only when all seven earlier lookups
      // succeeded.
      id = com.valmedor.tarot.card.reading.numerology.R.id.unmarried_rb;
      RadioButton unmarriedRb = ViewBindings.findChildViewById(rootView, id);
      if (unmarriedRb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentGenderBinding((LinearLayout) rootView, femaleRb, maleRb, marriedRb, otherRb, rgGender, rgMarital, tvNext, unmarriedRb);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
