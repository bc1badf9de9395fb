/*
 * Checks that a rectangular ad container layout has its five required children and a
 * RelativeLayout root. If a child is missing, it throws a NullPointerException naming the first
 * one missing. No binding object is created, so a caller gains only the check.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public abstract class CommonAddRectangle3Binding implements ViewBinding {

   // Only checks that the layout contains all required child views.
   public static void bind(View view) {
      int id;
      // id is updated before each lookup so the exception below reports the view that failed
      // first.
      missingId: {
         id = R.id.ad_view_rect3;
         LinearLayout adViewRect3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_view_rect3);
         if (adViewRect3 == null) {
            break missingId;
         }

         id = R.id.ads_free_react3;
         LinearLayout adsFreeReact3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ads_free_react3);
         if (adsFreeReact3 == null) {
            break missingId;
         }

         id = R.id.tv_removed_ad;
         TextView tvRemovedAd = (TextView) ViewBindings.findChildViewById(view, R.id.tv_removed_ad);
         if (tvRemovedAd == null) {
            break missingId;
         }

         id = R.id.txtAdLoading;
         TextView txtAdLoading = (TextView) ViewBindings.findChildViewById(view, R.id.txtAdLoading);
         if (txtAdLoading == null) {
            break missingId;
         }

         id = R.id.upper_line_sap_rect3;
         TextView upperLineSapRect3 = (TextView) ViewBindings.findChildViewById(view, R.id.upper_line_sap_rect3);
         if (upperLineSapRect3 == null) {
            break missingId;
         }

         // The cast fails with a ClassCastException if the root is not a RelativeLayout, even when
         // all five children were found.
         RelativeLayout rootLayout = (RelativeLayout) view;
         return;
      }
      // Reached only through a break, with id naming the missing child.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
