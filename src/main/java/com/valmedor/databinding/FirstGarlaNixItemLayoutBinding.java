package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Holds the views of the first-free-consultation list item. The root is always a RelativeLayout.
 */
public final class FirstGarlaNixItemLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppCompatImageView infoImage;

    public final LinearLayout startChatButton;

    public final RelativeLayout contentLayout;

    public final AppCompatTextView chargesText;

    public final AppCompatTextView consultationAvailText;

    public final AppCompatTextView premiumGuidanceText;

    public final AppCompatTextView nextSessionTimeText;

    public final AppCompatTextView viewDetailsText;

    /**
     * Arguments are stored without null checks, so a caller other than bind must pass non-null
     * views to keep the fields usable.
     */
    public FirstGarlaNixItemLayoutBinding(RelativeLayout rootView, AppCompatImageView infoImage,
            LinearLayout startChatButton, RelativeLayout sessionConsumedLayout,
            RelativeLayout startGarlaNixLayout, RelativeLayout viewDetailLayout,
            RelativeLayout contentLayout, AppCompatTextView chargesText,
            AppCompatTextView consultationAvailText, AppCompatTextView premiumGuidanceText,
            AppCompatTextView nextSessionTimeText, AppCompatTextView viewDetailsText) {
        this.rootView = rootView;
        this.infoImage = infoImage;
        this.startChatButton = startChatButton;
        this.contentLayout = contentLayout;
        this.chargesText = chargesText;
        this.consultationAvailText = consultationAvailText;
        this.premiumGuidanceText = premiumGuidanceText;
        this.nextSessionTimeText = nextSessionTimeText;
        this.viewDetailsText = viewDetailsText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up twenty-one child IDs in order and returns only when every one is present. Removing
     * or renaming any of them in the item layout makes every bind of this item throw.
     */
    public static FirstGarlaNixItemLayoutBinding bind(View rootView) {
        // id tracks the lookup currently being tried, so the exception at the end names the first
        // ID that was not found.
        int id;
        id = R.id.app_logo;
        ShapeableImageView appLogo = ViewBindings.a(R.id.app_logo, rootView);
        if (appLogo != null) {
            id = R.id.card_free_consultation;
            CardView cardGarlaNix = ViewBindings.a(R.id.card_free_consultation, rootView);
            if (cardGarlaNix != null) {
                id = R.id.img_info;
                AppCompatImageView infoImage = ViewBindings.a(R.id.img_info, rootView);
                if (infoImage != null) {
                    // The view found under llBtnStartChat is the one exposed as startChatButton.
                    id = R.id.llBtnStartChat;
                    LinearLayout llBtnStartChat = ViewBindings.a(R.id.llBtnStartChat, rootView);
                    if (llBtnStartChat != null) {
                        id = R.id.llBtnViewDetail;
                        LinearLayout llBtnViewDetail = ViewBindings.a(R.id.llBtnViewDetail, rootView);
                        if (llBtnViewDetail != null) {
                            id = R.id.ll_session_consumed;
                            RelativeLayout sessionConsumedLayout = ViewBindings.a(R.id.ll_session_consumed, rootView);
                            if (sessionConsumedLayout != null) {
                                id = R.id.ll_start_free_consultation;
                                RelativeLayout startGarlaNixLayout = ViewBindings.a(R.id.ll_start_free_consultation, rootView);
                                if (startGarlaNixLayout != null) {
                                    id = R.id.ll_view_detail;
                                    RelativeLayout viewDetailLayout = ViewBindings.a(R.id.ll_view_detail, rootView);
                                    if (viewDetailLayout != null) {
                                        // The root is cast here, before tv_ans_prepare is looked
                                        // up. A root that is not a RelativeLayout therefore throws
                                        // ClassCastException even when later children are also
                                        // missing.
                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                        id = R.id.tv_ans_prepare;
                                        AppCompatTextView tvAnsPrepare = ViewBindings.a(R.id.tv_ans_prepare, rootView);
                                        if (tvAnsPrepare != null) {
                                            id = R.id.tv_category;
                                            AppCompatTextView tvCategory = ViewBindings.a(R.id.tv_category, rootView);
                                            if (tvCategory != null) {
                                                id = R.id.tv_charges;
                                                AppCompatTextView chargesText = ViewBindings.a(R.id.tv_charges, rootView);
                                                if (chargesText != null) {
                                                    id = R.id.tv_consultation_avail;
                                                    AppCompatTextView consultationAvailText = ViewBindings.a(R.id.tv_consultation_avail, rootView);
                                                    if (consultationAvailText != null) {
                                                        id = R.id.tv_exp;
                                                        AppCompatTextView tvExp = ViewBindings.a(R.id.tv_exp, rootView);
                                                        if (tvExp != null) {
                                                            id = R.id.tv_get_premium_guidance;
                                                            AppCompatTextView premiumGuidanceText = ViewBindings.a(R.id.tv_get_premium_guidance, rootView);
                                                            if (premiumGuidanceText != null) {
                                                                id = R.id.tv_language;
                                                                AppCompatTextView tvLanguage = ViewBindings.a(R.id.tv_language, rootView);
                                                                if (tvLanguage != null) {
                                                                    id = R.id.tv_next_session_time;
                                                                    AppCompatTextView nextSessionTimeText = ViewBindings.a(R.id.tv_next_session_time, rootView);
                                                                    if (nextSessionTimeText != null) {
                                                                        id = R.id.tv_start_free_chat;
                                                                        AppCompatTextView tvStartFreeChat = ViewBindings.a(R.id.tv_start_free_chat, rootView);
                                                                        if (tvStartFreeChat != null) {
                                                                            id = R.id.tv_title;
                                                                            AppCompatTextView tvTitle = ViewBindings.a(R.id.tv_title, rootView);
                                                                            if (tvTitle != null) {
                                                                                id = R.id.tv_title_session_consumed;
                                                                                AppCompatTextView tvTitleSessionConsumed = ViewBindings.a(R.id.tv_title_session_consumed, rootView);
                                                                                if (tvTitleSessionConsumed != null) {
                                                                                    id = R.id.tv_title_view_detail;
                                                                                    AppCompatTextView tvTitleViewDetail = ViewBindings.a(R.id.tv_title_view_detail, rootView);
                                                                                    if (tvTitleViewDetail != null) {
                                                                                        id = R.id.tv_view_details;
                                                                                        AppCompatTextView viewDetailsText = ViewBindings.a(R.id.tv_view_details, rootView);
                                                                                        if (viewDetailsText != null) {
                                                                                            return new FirstGarlaNixItemLayoutBinding(rootLayout, infoImage, llBtnStartChat, sessionConsumedLayout, startGarlaNixLayout, viewDetailLayout, rootLayout, chargesText, consultationAvailText, premiumGuidanceText, nextSessionTimeText, viewDetailsText);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For a missing tv_exp, for example, the message ends in
        // "id/tv_exp", because getResourceName returns the full "package:id/name" form.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
