/*
 * Declares the data-binding base for the toolbar layout. Sixteen view fields are set from
 * constructor arguments supplied by the concrete subclass. Nine more are looked up from the root
 * view with findViewById inside the constructor, so they are filled for any subclass without extra
 * wiring. The static factories defer to the data binding library; inflate passes the default
 * DataBindingComponent while bind passes none.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final AppCompatImageView badgeIcon;

  public final AppCompatTextView actionText;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final AppCompatImageView leftIcon;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final RelativeLayout thirdLayout;

  public final RelativeLayout fourthLayout;

  public final AppCompatImageButton menuButton;

  public final AppCompatTextView rightText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  // The views of toolbar.xml read by the gem product screens (ProductDetailsActivity), looked up
  // from the root.
  public final View ivMenu;

  public final View ivBack;

  public final View ivCart;

  public final View llShareExpert;

  public final View ivHome;

  public final View ivLogo;

  public final View ivSearch;

  /**
   * Typed as TextView, so a view with the title id of another type makes the assignment in the
   * constructor throw ClassCastException.
   */
  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvCartCount;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root_,
      AppCompatImageView badgeIcon, AppCompatTextView actionText, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, LinearLayout leftLayout,
      LinearLayout rightLayout, AppCompatImageView leftIcon, RelativeLayout firstLayout,
      RelativeLayout secondLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout,
      AppCompatImageButton menuButton, AppCompatTextView rightText, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    // Zero observable fields are tracked.
    super(bindingComponent, root_, 0);
    this.badgeIcon = badgeIcon;
    this.actionText = actionText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftIcon = leftIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.menuButton = menuButton;
    this.rightText = rightText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    // These lookups search root_ and its descendants; each field is null when no view with its id
    // is present, so readers must check before use.
    this.ivMenu = root_.findViewById(R.id.menu);
    this.ivBack = root_.findViewById(R.id.iv_back);
    this.ivCart = root_.findViewById(R.id.iv_cart);
    this.llShareExpert = root_.findViewById(R.id.ll_share_expert);
    this.ivHome = root_.findViewById(R.id.iv_home);
    // The field name differs from the id it reads: ivLogo holds the view with id ssl_logo, just as
    // ivMenu holds menu and ivSearch holds search.
    this.ivLogo = root_.findViewById(R.id.ssl_logo);
    this.ivSearch = root_.findViewById(R.id.search);
    this.tvTitle = root_.findViewById(R.id.title);
    this.tvCartCount = root_.findViewById(R.id.tv_cart_count);
  }

  public static ToolbarBinding bind(View view) {
    // Passes a null DataBindingComponent, whereas inflate below uses the default component.
    return (ToolbarBinding)ViewDataBinding.bind(null, view, R.layout.toolbar);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated toolbar is added to root; the one-argument overload
    // passes null and false.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.toolbar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
