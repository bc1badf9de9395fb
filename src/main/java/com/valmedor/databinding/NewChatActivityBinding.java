/*
 * Holds seventeen child views of the new_chat_activity layout, such as the chat list, message
 * input and send button, plus its RelativeLayout root. Each creation path looks every required
 * view up by id in a fixed order and throws a NullPointerException naming the first one absent.
 * bind and the three-argument inflate check seventeen ids; the one-argument inflate checks
 * twenty-two, the extra five being required but not stored. The constructor only copies
 * references, and getRoot returns the root.
 */
package com.valmedor.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.chattypingindicatorview.ChatTypingIndicatorView;
import com.valmedor.tarot.card.reading.numerology.R;

/**
 * An instance is only sound after one of the creation paths has checked every stored view, since
 * the constructor accepts whatever it is given, null included.
 */
public final class NewChatActivityBinding implements ViewBinding {
  /**
   * Each creation path casts the root view to RelativeLayout, so a root of another class throws
   * ClassCastException when the binding is built.
   */
  public final RelativeLayout rootView;

  public final LinearLayout bottomBarContainer;

  public final LinearLayout cvAstro;

  public final AppCompatImageView imgHideRecommendedPsy;

  public final AppCompatImageView imgShowRecommendedPsy;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivHistory;

  public final LinearLayout llTyping;

  public final FrameLayout lytFrameBtn;

  public final LinearLayout lytRecommendedPsyList;

  public final AppCompatEditText messageInput;

  public final AppCompatTextView name;

  public final ProgressBar pbTopAstro;

  public final RecyclerView rvChat;

  public final RecyclerView rvRecommendedPsyList;

  public final AppCompatImageView sendBtn;

  public final AppCompatTextView tvOffer;

  public final AppCompatTextView tvOfrBanner;

  /**
   * Copies each reference as given, with no checks; the parameter order must match the argument
   * order in both return statements below.
   */
  public NewChatActivityBinding(RelativeLayout rootView,
      LinearLayout bottomBarContainer, LinearLayout cvAstro,
      AppCompatImageView imgHideRecommendedPsy,
      AppCompatImageView imgShowRecommendedPsy, AppCompatImageView ivBack,
      AppCompatImageView ivHistory, LinearLayout llTyping,
      FrameLayout lytFrameBtn, LinearLayout lytRecommendedPsyList,
      AppCompatEditText messageInput, AppCompatTextView name,
      ProgressBar pbTopAstro, RecyclerView rvChat,
      RecyclerView rvRecommendedPsyList, AppCompatImageView sendBtn,
      AppCompatTextView tvOffer, AppCompatTextView tvOfrBanner) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.cvAstro = cvAstro;
    this.imgHideRecommendedPsy = imgHideRecommendedPsy;
    this.imgShowRecommendedPsy = imgShowRecommendedPsy;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.llTyping = llTyping;
    this.lytFrameBtn = lytFrameBtn;
    this.lytRecommendedPsyList = lytRecommendedPsyList;
    this.messageInput = messageInput;
    this.name = name;
    this.pbTopAstro = pbTopAstro;
    this.rvChat = rvChat;
    this.rvRecommendedPsyList = rvRecommendedPsyList;
    this.sendBtn = sendBtn;
    this.tvOffer = tvOffer;
    this.tvOfrBanner = tvOfrBanner;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates new_chat_activity with no parent and checks every child itself instead of delegating
   * to bind. It also requires attachment, chargesPerMin, indicatorView, ll_guruji and psy_img, so
   * a layout lacking one of those five passes bind and the three-argument inflate but fails here.
   */
  public static NewChatActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's XML layout parameters are not
    // applied, since there is no container to build them.
    View rootView = inflater.inflate(R.layout.new_chat_activity, null, false);
    int id;
    // Labeled block: each null lookup jumps past the return with id left on the view that was
    // missing.
    missingId: {
      id = R.id.attachment;
      // findChildViewById searches the root's descendants; a result of another class makes this
      // cast throw ClassCastException.
      AppCompatImageView attachment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      // chargesPerMin is looked up only on this path, so its absence fails this inflate alone.
      id = R.id.chargesPerMin;
      AppCompatTextView chargesPerMin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chargesPerMin == null) {
        break missingId;
      }

      id = R.id.cv_astro;
      LinearLayout cvAstro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvAstro == null) {
        break missingId;
      }

      id = R.id.img_hide_recommended_psy;
      AppCompatImageView imgHideRecommendedPsy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHideRecommendedPsy == null) {
        break missingId;
      }

      id = R.id.img_show_recommended_psy;
      AppCompatImageView imgShowRecommendedPsy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShowRecommendedPsy == null) {
        break missingId;
      }

      // indicatorView must be a ChatTypingIndicatorView; like the other extras, it is checked here
      // but not kept in a field.
      id = R.id.indicatorView;
      ChatTypingIndicatorView indicatorView = (ChatTypingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      // ll_guruji is required here even though no field or constructor parameter holds it.
      id = R.id.ll_guruji;
      LinearLayout llGuruji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGuruji == null) {
        break missingId;
      }

      id = R.id.ll_typing;
      LinearLayout llTyping = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTyping == null) {
        break missingId;
      }

      id = R.id.lyt_frame_btn;
      FrameLayout lytFrameBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytFrameBtn == null) {
        break missingId;
      }

      id = R.id.lyt_recommended_psy_list;
      LinearLayout lytRecommendedPsyList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytRecommendedPsyList == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb_top_astro;
      ProgressBar pbTopAstro = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTopAstro == null) {
        break missingId;
      }

      id = R.id.psy_img;
      AppCompatImageView psyImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (psyImg == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_recommended_psy_list;
      RecyclerView rvRecommendedPsyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedPsyList == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatImageView sendBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_ofr_banner;
      AppCompatTextView tvOfrBanner = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfrBanner == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the five extra views are dropped and the
      // root is cast to RelativeLayout.
      return new NewChatActivityBinding((RelativeLayout) rootView, bottomBarContainer, cvAstro,
          imgHideRecommendedPsy, imgShowRecommendedPsy, ivBack, ivHistory, llTyping, lytFrameBtn,
          lytRecommendedPsyList, messageInput, name, pbTopAstro, rvChat, rvRecommendedPsyList,
          sendBtn, tvOffer, tvOfrBanner);
    }
    // Example: if both cv_astro and rv_chat are absent, cv_astro is checked first, so the message
    // names only cv_astro's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached, attaches by hand when asked, then checks through bind, so this path tests
   * only the seventeen stored views; parent must be non-null when attachToParent is true.
   */
  public static NewChatActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps bind working on the inflated root, because
    // inflate returns the parent instead when it attaches.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.new_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks a view tree inflated elsewhere, in the order listed, and builds the binding from the
   * seventeen views it finds.
   */
  public static NewChatActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.bottom_bar_container;
      // The target type is inferred from the variable, so a view of another class throws
      // ClassCastException here instead of being reported as missing.
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.cv_astro;
      LinearLayout cvAstro = ViewBindings.findChildViewById(rootView, id);
      if (cvAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.img_hide_recommended_psy;
      AppCompatImageView imgHideRecommendedPsy = ViewBindings.findChildViewById(rootView, id);
      if (imgHideRecommendedPsy == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.img_show_recommended_psy;
      AppCompatImageView imgShowRecommendedPsy = ViewBindings.findChildViewById(rootView, id);
      if (imgShowRecommendedPsy == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_typing;
      LinearLayout llTyping = ViewBindings.findChildViewById(rootView, id);
      if (llTyping == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.lyt_frame_btn;
      FrameLayout lytFrameBtn = ViewBindings.findChildViewById(rootView, id);
      if (lytFrameBtn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.lyt_recommended_psy_list;
      LinearLayout lytRecommendedPsyList = ViewBindings.findChildViewById(rootView, id);
      if (lytRecommendedPsyList == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.pb_top_astro;
      ProgressBar pbTopAstro = ViewBindings.findChildViewById(rootView, id);
      if (pbTopAstro == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_recommended_psy_list;
      RecyclerView rvRecommendedPsyList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedPsyList == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.send_btn;
      AppCompatImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_offer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_ofr_banner;
      AppCompatTextView tvOfrBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvOfrBanner == null) {
        break missingId;
      }

      // Every argument here is non-null, since each was checked above; the root cast is the last
      // step that can fail.
      return new NewChatActivityBinding((RelativeLayout) rootView, bottomBarContainer, cvAstro, imgHideRecommendedPsy, imgShowRecommendedPsy, ivBack, ivHistory, llTyping, lytFrameBtn, lytRecommendedPsyList, messageInput, name, pbTopAstro, rvChat, rvRecommendedPsyList, sendBtn, tvOffer, tvOfrBanner);
    }
    // Shared failure path for all seventeen checks, naming the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
