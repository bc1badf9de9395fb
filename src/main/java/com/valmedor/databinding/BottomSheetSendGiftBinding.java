/*
 * Wraps a gift-sending bottom sheet. bind checks eleven child views in order, and the first one
 * missing raises a NullPointerException naming its id. Eight of those views are passed to the
 * constructor. The constructor also looks up two optional image views by id and exposes the
 * recharge and send text views under a second pair of names.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class BottomSheetSendGiftBinding implements ViewBinding {
  // Views the live-session screen reads that the layout does not carry yet (null until it does).
  public android.widget.ImageView ivClose;
  /**
   * These four fields are not final; the two image views may be null, while the two button names
   * always point at existing views.
   */
  public android.widget.ImageView ivGiftInfo;
  public TextView btnRecharge;
  public TextView btnSendGift;

  /**
   * The root is a RelativeLayout; bind casts the given view to that type.
   */
  public final RelativeLayout rootView;

  public final LinearLayout llCloseSendGift;

  public final RecyclerView rvGifts;

  public final TextView tvRecharge;

  public final TextView tvSend;

  public final AppCompatTextView tvSendGiftInfo;

  public final AppCompatTextView tvWalletBalance;

  public final View view1;

  public final View view2;

  public BottomSheetSendGiftBinding(RelativeLayout rootView,
      LinearLayout llCloseSendGift, RecyclerView rvGifts,
      TextView tvRecharge, TextView tvSend, AppCompatTextView tvSendGiftInfo,
      AppCompatTextView tvWalletBalance, View view1, View view2) {
    this.rootView = rootView;
    this.llCloseSendGift = llCloseSendGift;
    this.rvGifts = rvGifts;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvSendGiftInfo = tvSendGiftInfo;
    this.tvWalletBalance = tvWalletBalance;
    this.view1 = view1;
    this.view2 = view2;
      // findViewById searches the whole subtree from the root and returns null when the id is
      // absent, without the exception that bind raises.
      this.ivClose = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivClose);
    this.ivGiftInfo = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivGiftInfo);
    // The screen enables Recharge and Send under these names too.
    this.btnRecharge = tvRecharge;
    // btnSendGift is the same object as tvSend, so a listener set through either name affects the
    // one view.
    this.btnSendGift = tvSend;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up views in order and leaves the block at the first miss with id naming it; for example,
   * a missing pb_gifts is reported before any later id is checked.
   */
  public static BottomSheetSendGiftBinding bind(View rootView) {
    int id;
    missingId: {
      // cl_gifts, ll_bottom_btn and pb_gifts must exist, but none of the three is stored in the
      // binding.
      id = R.id.cl_gifts;
      ConstraintLayout clGifts = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGifts == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_close_send_gift;
      LinearLayout llCloseSendGift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCloseSendGift == null) {
        break missingId;
      }

      id = R.id.pb_gifts;
      ProgressBar pbGifts = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbGifts == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_info;
      AppCompatTextView tvSendGiftInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      AppCompatTextView tvWalletBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.view_1;
      // view_1 and view_2 are looked up as plain Views, so any view type with those ids passes.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded.
      return new BottomSheetSendGiftBinding((RelativeLayout) rootView, llCloseSendGift, rvGifts,
          tvRecharge, tvSend, tvSendGiftInfo, tvWalletBalance, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetSendGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetSendGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.bottom_sheet_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
