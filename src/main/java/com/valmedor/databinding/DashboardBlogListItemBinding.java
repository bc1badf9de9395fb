/*
 * Wraps one inflated blog list item with a RelativeLayout root, an image, a read-more container
 * and two text views. The flow is the same as in the other view bindings: inflate creates the
 * tree, and bind resolves each id in turn under the root. Bind then casts the root and calls the
 * constructor. It throws as soon as one id is missing.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dashboard_blog_list_item.xml (view binding form): holds the root and the views the callers read (ivBlogImg, llReadMore, tvBlogDesc, tvBlogName).
 */
public final class DashboardBlogListItemBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the chat rows, so the cast in bind expects
   * that top element.
   */
  public final RelativeLayout rootView;

  /**
   * A plain framework ImageView and not an AppCompat one; any ImageView subclass in the layout
   * also satisfies the lookup.
   */
  public final ImageView ivBlogImg;

  public final LinearLayout llReadMore;

  public final TextView tvBlogDesc;

  public final TextView tvBlogName;

  public DashboardBlogListItemBinding(RelativeLayout rootView, ImageView ivBlogImg, LinearLayout llReadMore, TextView tvBlogDesc, TextView tvBlogName) {
    this.rootView = rootView;
    this.ivBlogImg = ivBlogImg;
    this.llReadMore = llReadMore;
    this.tvBlogDesc = tvBlogDesc;
    this.tvBlogName = tvBlogName;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  public static DashboardBlogListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the item root comes back, and adds it to parent only when
   * attachToParent is true. A null parent with attaching requested throws.
   */
  public static DashboardBlogListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.dashboard_blog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves iv_blog_img, ll_read_more, tv_blog_desc and tv_blog_name in that order. The labeled
   * block lets any null result skip straight to the exception with id still set to the missing
   * view.
   */
  public static DashboardBlogListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_blog_img;
      ImageView ivBlogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_read_more;
      LinearLayout llReadMore = ViewBindings.findChildViewById(rootView, id);
      if (llReadMore == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_blog_desc;
      TextView tvBlogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_blog_name;
      TextView tvBlogName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new DashboardBlogListItemBinding((RelativeLayout) rootView, ivBlogImg, llReadMore, tvBlogDesc, tvBlogName);
    }
    // Names the first missing view by its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
