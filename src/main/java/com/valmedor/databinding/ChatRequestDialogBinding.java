/*
 * Declares the chat request dialog's binding type, with fields for the accept and decline buttons,
 * the close icon and two labels. The static methods delegate to the data binding library with the
 * default component, and the library picks the subclass registered for the chat_request_dialog
 * layout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatRequestDialogBinding extends ViewDataBinding {
 public final LinearLayout btnAccept;
 public final LinearLayout btnDecline;
 public final AppCompatImageView ivCross;
 public final AppCompatTextView tvAstroName;
 public final AppCompatTextView tvRequestDesc;

  public ChatRequestDialogBinding(DataBindingComponent bindingComponent, View root,
         LinearLayout btnAccept,
         LinearLayout btnDecline,
         AppCompatImageView ivCross,
         AppCompatTextView tvAstroName,
         AppCompatTextView tvRequestDesc) {
    // Passes 0 as the number of observed local fields, so this binding watches no observable
    // objects.
    super(bindingComponent, root, 0);
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.ivCross = ivCross;
        this.tvAstroName = tvAstroName;
        this.tvRequestDesc = tvRequestDesc;
  }

 public static ChatRequestDialogBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * inflateInternal inflates chat_request_dialog and returns the matching binding; attachToRoot
  * needs a non-null root to attach to.
  */
 public static ChatRequestDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
  return ViewDataBinding.<ChatRequestDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.chat_request_dialog, root, attachToRoot,
    DataBindingUtil.getDefaultComponent());
 }

 /**
  * Binds an already inflated view; the view must come from chat_request_dialog for the library to
  * return this type.
  */
 public static ChatRequestDialogBinding bind(View view) {
  return (ChatRequestDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.chat_request_dialog);
 }
}
