/*
 * Binds an item layout and exposes its info icon, start-chat button, content container and five
 * text views. bind requires 21 child views, checks them in a fixed nested order and throws with
 * the id of the first one missing. It keeps only some of the views it finds in fields. inflate
 * creates the item detached, optionally adds it to a parent and then calls bind, so both entry
 * points share the same checks. The binding holds final references only and updates no views
 * itself.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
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

public final class FirstGarlaNixItemLayoutBinding implements ViewBinding {
    /**
     * Root of the item. bind casts the given view to RelativeLayout and passes that same object as
     * contentLayout too.
     */
    public final RelativeLayout rootView;

    public final AppCompatImageView infoImage;

    /**
     * Filled from the view with id llBtnStartChat.
     */
    public final LinearLayout startChatButton;

    /**
     * Refers to the same RelativeLayout object as rootView, because bind passes the cast root for
     * both arguments.
     */
    public final RelativeLayout contentLayout;

    public final AppCompatTextView chargesText;

    public final AppCompatTextView consultationAvailText;

    public final AppCompatTextView premiumGuidanceText;

    public final AppCompatTextView nextSessionTimeText;

    public final AppCompatTextView viewDetailsText;

    /**
     * Assigns each stored field from its argument without null checks. bind guarantees non-null
     * values, so direct callers must do the same.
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
     * Performs 21 lookups in order, each nested in the previous one's success, and records the id
     * about to be searched before each one so the final throw can name it. The order decides the
     * message: if both tv_exp and tv_title are missing, the message names tv_exp because it is
     * checked first.
     */
    public static FirstGarlaNixItemLayoutBinding bind(View rootView) {
        int id;
        id = R.id.app_logo;
        // The expected type is ShapeableImageView. findChildViewById's generic result is cast on
        // assignment, so a view of another class under this id fails with ClassCastException.
        ShapeableImageView appLogo = ViewBindings.findChildViewById(rootView, R.id.app_logo);
        if (appLogo != null) {
            id = R.id.card_free_consultation;
            CardView cardGarlaNix = ViewBindings.findChildViewById(rootView, R.id.card_free_consultation);
            if (cardGarlaNix != null) {
                id = R.id.img_info;
                AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, R.id.img_info);
                if (infoImage != null) {
                    id = R.id.llBtnStartChat;
                    LinearLayout llBtnStartChat = ViewBindings.findChildViewById(rootView, R.id.llBtnStartChat);
                    if (llBtnStartChat != null) {
                        id = R.id.llBtnViewDetail;
                        LinearLayout llBtnViewDetail = ViewBindings.findChildViewById(rootView, R.id.llBtnViewDetail);
                        if (llBtnViewDetail != null) {
                            id = R.id.ll_session_consumed;
                            RelativeLayout sessionConsumedLayout = ViewBindings.findChildViewById(rootView, R.id.ll_session_consumed);
                            if (sessionConsumedLayout != null) {
                                id = R.id.ll_start_free_consultation;
                                RelativeLayout startGarlaNixLayout = ViewBindings.findChildViewById(rootView, R.id.ll_start_free_consultation);
                                if (startGarlaNixLayout != null) {
                                    id = R.id.ll_view_detail;
                                    RelativeLayout viewDetailLayout = ViewBindings.findChildViewById(rootView, R.id.ll_view_detail);
                                    if (viewDetailLayout != null) {
                                        // This cast comes after eight successful lookups. A root
                                        // that is not a RelativeLayout therefore throws
                                        // ClassCastException here, before any of the text views
                                        // are checked.
                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                        // id is reassigned before every lookup. Without that, the
                                        // throw would report the previous view, which was found.
                                        id = R.id.tv_ans_prepare;
                                        AppCompatTextView tvAnsPrepare = ViewBindings.findChildViewById(rootView, R.id.tv_ans_prepare);
                                        if (tvAnsPrepare != null) {
                                            id = R.id.tv_category;
                                            AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tv_category);
                                            if (tvCategory != null) {
                                                id = R.id.tv_charges;
                                                AppCompatTextView chargesText = ViewBindings.findChildViewById(rootView, R.id.tv_charges);
                                                if (chargesText != null) {
                                                    id = R.id.tv_consultation_avail;
                                                    AppCompatTextView consultationAvailText = ViewBindings.findChildViewById(rootView, R.id.tv_consultation_avail);
                                                    if (consultationAvailText != null) {
                                                        id = R.id.tv_exp;
                                                        AppCompatTextView tvExp = ViewBindings.findChildViewById(rootView, R.id.tv_exp);
                                                        if (tvExp != null) {
                                                            id = R.id.tv_get_premium_guidance;
                                                            AppCompatTextView premiumGuidanceText = ViewBindings.findChildViewById(rootView, R.id.tv_get_premium_guidance);
                                                            if (premiumGuidanceText != null) {
                                                                id = R.id.tv_language;
                                                                AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, R.id.tv_language);
                                                                if (tvLanguage != null) {
                                                                    id = R.id.tv_next_session_time;
                                                                    AppCompatTextView nextSessionTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_next_session_time);
                                                                    if (nextSessionTimeText != null) {
                                                                        id = R.id.tv_start_free_chat;
                                                                        AppCompatTextView tvStartFreeChat = ViewBindings.findChildViewById(rootView, R.id.tv_start_free_chat);
                                                                        if (tvStartFreeChat != null) {
                                                                            id = R.id.tv_title;
                                                                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                            if (tvTitle != null) {
                                                                                id = R.id.tv_title_session_consumed;
                                                                                AppCompatTextView tvTitleSessionConsumed = ViewBindings.findChildViewById(rootView, R.id.tv_title_session_consumed);
                                                                                if (tvTitleSessionConsumed != null) {
                                                                                    id = R.id.tv_title_view_detail;
                                                                                    AppCompatTextView tvTitleViewDetail = ViewBindings.findChildViewById(rootView, R.id.tv_title_view_detail);
                                                                                    if (tvTitleViewDetail != null) {
                                                                                        id = R.id.tv_view_details;
                                                                                        AppCompatTextView viewDetailsText = ViewBindings.findChildViewById(rootView, R.id.tv_view_details);
                                                                                        if (viewDetailsText != null) {
                                                                                            // Reached only when all 21 views exist. rootLayout
                                                                                            // is passed twice, as the root and as contentLayout,
                                                                                            // and infoImage, llBtnStartChat and the text views
                                                                                            // fill the remaining fields.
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
        // Example: an item layout without tv_language passes the first 14 checks and fails at the
        // 15th, so the message ends with the resource name of R.id.tv_language.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the item is returned unattached and without parent-derived
     * layout params.
     */
    public static FirstGarlaNixItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FirstGarlaNixItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item's own root, which
        // bind needs; parent only supplies layout params here.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.first_garla_nix_item_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
