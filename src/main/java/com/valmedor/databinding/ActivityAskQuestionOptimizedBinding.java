/*
 * Resolves the ask-a-question form's views by id and keeps them in final fields beside the
 * LinearLayout root. These include the category spinner, the question list, the name and question
 * inputs, two option labels, the date, time and place labels, the back and clear icons and the
 * send label. inflate builds the tree without attaching, optionally adds it to the parent, and
 * passes it to bind. bind checks fourteen ids in the order the fields are declared and throws on
 * the first one that is missing.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Binding for activity_ask_question_optimized.xml (view binding form): the ask-a-question form (category, suggested questions, name, gender options, birth date/time/place, question, send).
 */
public final class ActivityAskQuestionOptimizedBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This is a widget from the MaterialSpinner library rather than a platform Spinner, so its
   * adapter and listener calls follow that library.
   */
  public final MaterialSpinner categorySpinner;

  public final EditText etName;

  public final EditText etQuestion;

  /**
   * firstOption and secondOption are plain TextViews, not RadioButtons, so no group on this side
   * enforces a single choice between them.
   */
  public final TextView firstOption;

  public final ImageView ivBack;

  public final ImageView ivClearQuestion;

  public final LinearLayout llForm;

  public final RecyclerView rvQuestions;

  public final TextView secondOption;

  public final TextView sendButton;

  public final ScrollView svForm;

  /**
   * Date, time and place are TextViews rather than EditTexts, so they show values but take no
   * typed input.
   */
  public final TextView tvDate;

  public final TextView tvPlace;

  public final TextView tvTime;

  /**
   * Arguments are matched by position. Several share the TextView or ImageView type, so swapping
   * two of them still compiles but binds the wrong view.
   */
  public ActivityAskQuestionOptimizedBinding(LinearLayout rootView, MaterialSpinner categorySpinner, EditText etName, EditText etQuestion, TextView firstOption, ImageView ivBack, ImageView ivClearQuestion, LinearLayout llForm, RecyclerView rvQuestions, TextView secondOption, TextView sendButton, ScrollView svForm, TextView tvDate, TextView tvPlace, TextView tvTime) {
    this.rootView = rootView;
    this.categorySpinner = categorySpinner;
    this.etName = etName;
    this.etQuestion = etQuestion;
    this.firstOption = firstOption;
    this.ivBack = ivBack;
    this.ivClearQuestion = ivClearQuestion;
    this.llForm = llForm;
    this.rvQuestions = rvQuestions;
    this.secondOption = secondOption;
    this.sendButton = sendButton;
    this.svForm = svForm;
    this.tvDate = tvDate;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAskQuestionOptimizedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAskQuestionOptimizedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself. With true, the inflater
    // would return the parent, and bind would then search under the wrong view.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_ask_question_optimized, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAskQuestionOptimizedBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that failed. For
    // example, if rvQuestions is missing, the first seven lookups succeed, id holds
    // R.id.rvQuestions, and the remaining six lookups never run.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.categorySpinner;
      // ViewBindings.findChildViewById searches below rootView for the id, and a null result ends
      // the block.
      MaterialSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.firstOption;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ivClearQuestion;
      ImageView ivClearQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivClearQuestion == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.secondOption;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.svForm;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityAskQuestionOptimizedBinding((LinearLayout) rootView, categorySpinner, etName, etQuestion, firstOption, ivBack, ivClearQuestion, llForm, rvQuestions, secondOption, sendButton, svForm, tvDate, tvPlace, tvTime);
    }
    // getResourceName converts the failed id to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
