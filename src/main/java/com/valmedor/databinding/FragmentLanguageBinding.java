/*
 * Inflates or wraps the language screen's layout and exposes its English, Hindi and next text
 * views as typed fields. Both inflate overloads end in bind. bind looks the three ids up in a
 * fixed order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
 * Binding for fragment_language.xml (view binding form): holds the root and the views the callers read (tvEnglish, tvHindi, tvNext).
 */
public final class FragmentLanguageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvEnglish;

  public final AppCompatTextView tvHindi;

  public final AppCompatTextView tvNext;

  /**
   * Keeps the views as passed; callers other than bind must supply views from this layout.
   */
  public FragmentLanguageBinding(LinearLayout rootView, AppCompatTextView tvEnglish, AppCompatTextView tvHindi, AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
    this.tvNext = tvNext;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's top view; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLanguageBinding bind(View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found;
    // tv_english is checked first and tv_next last.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_english;
      AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_hindi;
      AppCompatTextView tvHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvHindi == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentLanguageBinding((LinearLayout) rootView, tvEnglish, tvHindi, tvNext);
    }
    // getResourceName converts the id into its readable package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
