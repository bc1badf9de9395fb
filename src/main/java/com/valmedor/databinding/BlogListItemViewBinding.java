/*
 * Finds the four views of one blog_list_item_view entry and keeps them, together with the root
 * LinearLayout, in final fields. The inflate overloads create the entry tree and pass it to bind.
 * bind looks up the image and then three text views, in a fixed order. It returns a binding only
 * when all four are present, and otherwise throws, naming the first id that was not found.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for blog_list_item_view.xml (view binding form): holds the root and the views the callers read (ivBlogImg, tvBlogName, tvBlogPublishDate, tvBloggerName).
 */
public final class BlogListItemViewBinding implements ViewBinding {
  /**
   * This holds the view given to bind; getRoot returns it so a holder or activity can use the
   * whole entry.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivBlogImg;

  public final AppCompatTextView tvBlogName;

  public final AppCompatTextView tvBlogPublishDate;

  public final AppCompatTextView tvBloggerName;

  public BlogListItemViewBinding(LinearLayout rootView, AppCompatImageView ivBlogImg, AppCompatTextView tvBlogName, AppCompatTextView tvBlogPublishDate, AppCompatTextView tvBloggerName) {
    this.rootView = rootView;
    this.ivBlogImg = ivBlogImg;
    this.tvBlogName = tvBlogName;
    this.tvBlogPublishDate = tvBlogPublishDate;
    this.tvBloggerName = tvBloggerName;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The entry is inflated without a parent, so its root layout params are left unresolved until it
   * is added to a container.
   */
  public static BlogListItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; false keeps the inflater from
   * attaching, and the check below handles it.
   */
  public static BlogListItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.blog_list_item_view, parent, false);
    // attachToParent true with a null parent makes addView throw, so callers that attach must pass
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlogListItemViewBinding bind(View rootView) {
    int id;
    // Each break from this labelled block goes straight to the lookup of the resource name, with
    // id set to the view that was not found.
    missingId: {
      // Setting id before the lookup ensures that a break reports this view and not the one
      // checked before it.
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_blog_img;
      AppCompatImageView ivBlogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_blog_name;
      AppCompatTextView tvBlogName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_blog_publish_date;
      AppCompatTextView tvBlogPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogPublishDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_blogger_name;
      AppCompatTextView tvBloggerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBloggerName == null) {
        break missingId;
      }

      // Every argument is non-null at this point, and the cast requires the root element of
      // blog_list_item_view to be a LinearLayout.
      return new BlogListItemViewBinding((LinearLayout) rootView, ivBlogImg, tvBlogName, tvBlogPublishDate, tvBloggerName);
    }
    // For example, if tv_blog_name is missing, id is R.id.tv_blog_name, and getResourceName
    // returns its package:id/tv_blog_name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
