/*
 * Wraps the question list layout so callers get its four required children as typed fields.
 * inflate produces the view tree unattached and forwards its root to bind. bind looks the ids up
 * in order, setting id before each lookup, so a missing view stops the walk and the exception
 * names that id. The layout root must be a LinearLayout because of the cast at the end of bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_my_questions.xml (view binding form): the user's question list with pull-to-refresh and the ask-a-question button.
 */
public final class ActivityMyQuestionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView askQuestion;

  public final ImageView ivBack;

  public final RecyclerView rvQuestions;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Assigns the references as given and checks nothing; the non-null guarantee comes from bind,
   * which throws before calling this for any missing view.
   */
  public ActivityMyQuestionsBinding(LinearLayout rootView, TextView askQuestion, ImageView ivBack, RecyclerView rvQuestions, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.askQuestion = askQuestion;
    this.ivBack = ivBack;
    this.rvQuestions = rvQuestions;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyQuestionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the layout root rather than parent; attaching
   * happens by hand, and a true attachToParent needs a non-null parent.
   */
  public static ActivityMyQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyQuestionsBinding bind(View rootView) {
    int id;
    // The layout ids here are camel-case and match the field names exactly, unlike the snake-case
    // ids of other layouts. Example: if rvQuestions were absent, askQuestion and ivBack are found
    // and the exception names rvQuestions.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.askQuestion;
      TextView askQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askQuestion == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new ActivityMyQuestionsBinding((LinearLayout) rootView, askQuestion, ivBack, rvQuestions, swipeRefresh);
    }
    // Turns the numeric id left by the failed step into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
