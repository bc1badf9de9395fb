/*
 * Wraps the inflated chat summary screen so callers get its twenty-two child views as typed
 * fields. Control runs from either inflate method to bind, which resolves each id under the given
 * root in a fixed order. It then casts the root to LinearLayout and passes everything to the
 * constructor. The view types are mixed: text and image views, plain LinearLayout containers, a
 * RecyclerView, a NestedScrollView and a Material CollapsingToolbarLayout. Each lookup's declared
 * type must match the widget in the layout. A binding keeps references to views owned by the root
 * it was built from, and the views stay valid only while that tree is in use.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for chat_summary.xml (view binding form): holds the root and the views the callers read (addFundNew, beginChatTimeStamp, chatHistory, chatHistoryLayout, chatSummaryLayout, collapsingToolBar, ...).
 */
public final class ChatSummaryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and returned by getRoot; the layout must use a
   * LinearLayout as its top element.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView addFundNew;

  public final AppCompatTextView beginChatTimeStamp;

  /**
   * A RecyclerView here, while ChatHistoryItemNewBinding types a field of the same name as a text
   * view. Both are looked up through R.id.chat_history, one shared id value, and each lookup is
   * scoped to its own root, so the two never collide.
   */
  public final RecyclerView chatHistory;

  public final LinearLayout chatHistoryLayout;

  /**
   * Typed as androidx NestedScrollView, so the chat_summary_layout element must be that class or a
   * subclass of it.
   */
  public final NestedScrollView chatSummaryLayout;

  /**
   * Comes from the Material components library; the collapsing_tool_bar view must be a
   * CollapsingToolbarLayout for the typed lookup to succeed.
   */
  public final CollapsingToolbarLayout collapsingToolBar;

  public final LinearLayout contentLayout;

  public final AppCompatTextView enableChat;

  public final AppCompatTextView freeMinLabel;

  public final LinearLayout fundLinear;

  public final AppCompatImageView ivArrow;

  public final LinearLayout llBonusAmount;

  public final LinearLayout llOfferMinutes;

  public final LinearLayout lytReferEarn;

  public final AppCompatTextView offerMinChargeVal;

  public final AppCompatImageView psyImg;

  public final AppCompatTextView psyName;

  public final LinearLayout review;

  public final AppCompatTextView tvBonusAmnt;

  public final AppCompatTextView tvChatHistoryStored;

  public final AppCompatTextView tvEndReason;

  public final AppCompatTextView tvHappyHourDiscount;

  /**
   * Copies every view into a final field with no checks. A caller that builds a binding directly,
   * instead of going through bind, is responsible for passing the matching non-null views.
   */
  public ChatSummaryBinding(LinearLayout rootView, AppCompatTextView addFundNew, AppCompatTextView beginChatTimeStamp, RecyclerView chatHistory, LinearLayout chatHistoryLayout, NestedScrollView chatSummaryLayout, CollapsingToolbarLayout collapsingToolBar, LinearLayout contentLayout, AppCompatTextView enableChat, AppCompatTextView freeMinLabel, LinearLayout fundLinear, AppCompatImageView ivArrow, LinearLayout llBonusAmount, LinearLayout llOfferMinutes, LinearLayout lytReferEarn, AppCompatTextView offerMinChargeVal, AppCompatImageView psyImg, AppCompatTextView psyName, LinearLayout review, AppCompatTextView tvBonusAmnt, AppCompatTextView tvChatHistoryStored, AppCompatTextView tvEndReason, AppCompatTextView tvHappyHourDiscount) {
    this.rootView = rootView;
    this.addFundNew = addFundNew;
    this.beginChatTimeStamp = beginChatTimeStamp;
    this.chatHistory = chatHistory;
    this.chatHistoryLayout = chatHistoryLayout;
    this.chatSummaryLayout = chatSummaryLayout;
    this.collapsingToolBar = collapsingToolBar;
    this.contentLayout = contentLayout;
    this.enableChat = enableChat;
    this.freeMinLabel = freeMinLabel;
    this.fundLinear = fundLinear;
    this.ivArrow = ivArrow;
    this.llBonusAmount = llBonusAmount;
    this.llOfferMinutes = llOfferMinutes;
    this.lytReferEarn = lytReferEarn;
    this.offerMinChargeVal = offerMinChargeVal;
    this.psyImg = psyImg;
    this.psyName = psyName;
    this.review = review;
    this.tvBonusAmnt = tvBonusAmnt;
    this.tvChatHistoryStored = tvChatHistoryStored;
    this.tvEndReason = tvEndReason;
    this.tvHappyHourDiscount = tvHappyHourDiscount;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself, for example by
   * passing getRoot to setContentView.
   */
  public static ChatSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the result is the summary root itself and not the
   * parent. The root is added to the parent only when asked. With attachToParent true, a null
   * parent makes addView throw.
   */
  public static ChatSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.chat_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-two lookups in a fixed order inside the labeled block, and any null result jumps
   * past the constructor call with id holding the failing id. Example: if every view before
   * iv_arrow is found but iv_arrow is missing, ten lookups succeed, the eleventh breaks out, and
   * the exception names iv_arrow's resource. The later ids are never checked.
   */
  public static ChatSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.add_fund_new;
      AppCompatTextView addFundNew = ViewBindings.findChildViewById(rootView, id);
      if (addFundNew == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.begin_chat_time_stamp;
      AppCompatTextView beginChatTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (beginChatTimeStamp == null) {
        break missingId;
      }

      // The assignment carries an unchecked generic cast, so a widget other than a RecyclerView
      // under this id fails here with ClassCastException and not with the missing-view exception.
      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_history;
      RecyclerView chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_history_layout;
      LinearLayout chatHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.chat_summary_layout;
      NestedScrollView chatSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSummaryLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.enable_chat;
      AppCompatTextView enableChat = ViewBindings.findChildViewById(rootView, id);
      if (enableChat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.free_min_label;
      AppCompatTextView freeMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeMinLabel == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.fund_linear;
      LinearLayout fundLinear = ViewBindings.findChildViewById(rootView, id);
      if (fundLinear == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_bonus_amount;
      LinearLayout llBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (llBonusAmount == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_offer_minutes;
      LinearLayout llOfferMinutes = ViewBindings.findChildViewById(rootView, id);
      if (llOfferMinutes == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.lyt_refer_earn;
      LinearLayout lytReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (lytReferEarn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offer_min_charge_val;
      AppCompatTextView offerMinChargeVal = ViewBindings.findChildViewById(rootView, id);
      if (offerMinChargeVal == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.psy_img;
      AppCompatImageView psyImg = ViewBindings.findChildViewById(rootView, id);
      if (psyImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.psy_name;
      AppCompatTextView psyName = ViewBindings.findChildViewById(rootView, id);
      if (psyName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.review;
      LinearLayout review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_bonus_amnt;
      AppCompatTextView tvBonusAmnt = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmnt == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_chat_history_stored;
      AppCompatTextView tvChatHistoryStored = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHistoryStored == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_end_reason;
      AppCompatTextView tvEndReason = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReason == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_happy_hour_discount;
      AppCompatTextView tvHappyHourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyHourDiscount == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. The root is cast to LinearLayout,
      // and a different top element fails with ClassCastException.
      return new ChatSummaryBinding((LinearLayout) rootView, addFundNew, beginChatTimeStamp, chatHistory, chatHistoryLayout, chatSummaryLayout, collapsingToolBar, contentLayout, enableChat, freeMinLabel, fundLinear, ivArrow, llBonusAmount, llOfferMinutes, lytReferEarn, offerMinChargeVal, psyImg, psyName, review, tvBonusAmnt, tvChatHistoryStored, tvEndReason, tvHappyHourDiscount);
    }
    // Converts the id left by the failed lookup into its full resource name, so the message points
    // at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
