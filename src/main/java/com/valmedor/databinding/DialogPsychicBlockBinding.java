/*
 * Looks up the psychic block dialog's views by ID and keeps six of them, plus the root, in final
 * fields. inflate creates the dialog_psychic_block layout, optionally attaches it and hands the
 * root to bind. bind checks seven views in nested order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valmedor.tarot.card.reading.numerology.R;

public final class DialogPsychicBlockBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout to
     * fill it.
     */
    public final ConstraintLayout rootView;

    public final AppCompatButton blockButton;
    public final TextInputEditText reviewInput;
    public final AppCompatImageView profileImage;
    public final AppCompatImageView closeImage;
    public final AppCompatTextView astroNameText;
    public final AppCompatTextView reportBlockText;

    /**
     * Stores the views bind found. Each argument is non-null when it comes from bind.
     */
    public DialogPsychicBlockBinding(ConstraintLayout rootView, AppCompatButton blockButton,
                                     TextInputEditText reviewInput, AppCompatImageView profileImage,
                                     AppCompatImageView closeImage, AppCompatTextView astroNameText,
                                     AppCompatTextView reportBlockText) {
        this.rootView = rootView;
        this.blockButton = blockButton;
        this.reviewInput = reviewInput;
        this.profileImage = profileImage;
        this.closeImage = closeImage;
        this.astroNameText = astroNameText;
        this.reportBlockText = reportBlockText;
    }

    /**
     * Each nested check updates id before searching, so when a lookup returns null the throw after
     * the nesting reports that view. For example, if et_review is missing, id is R.id.et_review.
     */
    public static DialogPsychicBlockBinding bind(View rootView) {
        // Starts at the first ID, so a missing block button is reported by its own name.
        int id = R.id.btn_block_psychic;
        AppCompatButton blockButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_block_psychic);
        if (blockButton != null) {
            id = R.id.cardView;
            // The card view must be present for the bind to go on.
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView != null) {
                id = R.id.et_review;
                TextInputEditText reviewInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_review);
                if (reviewInput != null) {
                    id = R.id.img_astro_profile;
                    AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_astro_profile);
                    if (profileImage != null) {
                        id = R.id.img_close;
                        AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
                        if (closeImage != null) {
                            id = R.id.tv_astro_name;
                            AppCompatTextView astroNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_astro_name);
                            if (astroNameText != null) {
                                id = R.id.tv_report_block;
                                AppCompatTextView reportBlockText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_report_block);
                                if (reportBlockText != null) {
                                    // Reached only when all seven lookups returned a view.
                                    return new DialogPsychicBlockBinding((ConstraintLayout) rootView,
                                            blockButton, reviewInput, profileImage, closeImage, astroNameText,
                                            reportBlockText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the last attempted ID to its resource name for the exception message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogPsychicBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPsychicBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached but with the parent's layout parameters. Attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_psychic_block, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        // Binding after attaching means a missing view throws while the root is already in the
        // parent.
        return bind(root);
    }
}
