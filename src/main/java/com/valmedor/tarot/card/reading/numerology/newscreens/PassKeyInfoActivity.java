/*
 * Shows a pass-key information screen by inflating its layout by hand and building the binding
 * from two required child views. If either view is missing, onCreate throws a NullPointerException
 * that names the missing view's resource. Otherwise it sets the content view, fills the header
 * title from an HTML string resource, and wires the header's action button to a click listener.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import viewbindings.PassKeyInfoBinding;

import clicks.ClickListener;

import S6.y_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import base.BaseActivity;

import bindings.LayoutAdFreePriceItemBinding2;

import com.valmedor.util.SharedSteps;

public final class PassKeyInfoActivity extends BaseActivity {
   public static final int DEFAULT_VALUE = 0;
   public PassKeyInfoBinding binding;

   public PassKeyInfoActivity() {
      super(4);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      TextView titleView = null;
      View rootView = layoutInflater.inflate(2131558466, null, false);
      // Tracks which lookup failed: it starts as the header's ID and becomes the info text's ID
      // once the header is found, so the thrown message names the view actually absent.
      int missingId = 2131363965;
      View headerView = SharedSteps.findView(2131363965, rootView);
      if (headerView != null) {
         LayoutAdFreePriceItemBinding2 headerBinding = LayoutAdFreePriceItemBinding2.bind(headerView);
         AppCompatTextView infoText = (AppCompatTextView)SharedSteps.findView(2131364015, rootView);
         if (infoText != null) {
            RelativeLayout layout = (RelativeLayout)rootView;
            this.binding = new PassKeyInfoBinding(14, layout, headerBinding, infoText);
            this.setContentView(layout);
            PassKeyInfoBinding currentBinding = this.binding;
            // A null binding or header leaves titleView null, which skips the title step below.
            if (currentBinding != null) {
               LayoutAdFreePriceItemBinding2 header = (LayoutAdFreePriceItemBinding2)currentBinding.header;
               if (header != null) {
                  titleView = header.titleText;
               }
            }

            if (titleView != null) {
               Dialog dialog = DialogHolder.dialog;
               String title = this.getResources().getString(2131952607);
               y_2.r(title, "getString(...)");
               titleView.setText(AppUtils.fromHtml(title));
            }

            PassKeyInfoBinding clickBinding = this.binding;
            if (clickBinding != null) {
               LayoutAdFreePriceItemBinding2 header = (LayoutAdFreePriceItemBinding2)clickBinding.header;
               if (header != null) {
                  View actionView = header.actionButton;
                  if (actionView != null) {
                     actionView.setOnClickListener(new ClickListener(this, 19));
                  }
               }
            }

            // Returning here is the only way to avoid the exception thrown after the lookups.
            return;
         }

         missingId = 2131364015;
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
