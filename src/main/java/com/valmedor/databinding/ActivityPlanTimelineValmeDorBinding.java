/*
 * Declares the data binding type for a plan timeline screen variant with three section layouts, an
 * included payment selection binding and an included toolbar binding. It also carries a
 * PlanTimelineActivity variable, set through the abstract setActivity that the generated subclass
 * implements. The static methods inflate or bind the layout with the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity;

public abstract class ActivityPlanTimelineValmeDorBinding extends ViewDataBinding {
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final SelectPaymentLayBinding selectPaymentLayout;

  public final ToolbarBinding toolbar;

  /**
   * Holds the variable given to setActivity; because it is a public field, assigning it directly
   * bypasses setActivity.
   */
  public PlanTimelineActivity activity;

  public ActivityPlanTimelineValmeDorBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, SelectPaymentLayBinding selectPayment, ToolbarBinding toolbar) {
    // Two local observable fields are reserved in the superclass.
    super(_bindingComponent, _root, 2);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    // The parameter selectPayment is stored under the name selectPaymentLayout.
    this.selectPaymentLayout = selectPayment;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity activity);

  public static ActivityPlanTimelineValmeDorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlanTimelineValmeDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPlanTimelineValmeDorBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline_valme_dor, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlanTimelineValmeDorBinding bind(View view) {
    return (ActivityPlanTimelineValmeDorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline_valme_dor);
  }
}
