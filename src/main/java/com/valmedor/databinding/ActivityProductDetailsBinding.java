/*
 * Declares the typed holder for the product details layout. Its constructor stores thirty-eight
 * views and child bindings passed in by a generated implementation, then looks up six more views
 * by id from the root. The static inflate and bind methods create it for activity_product_details
 * through the default binding component, and setProductDetail, left abstract, is where a subclass
 * receives the value it binds.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmedor.model.response.ProductDetailResult;
import com.valmedor.util.DotsIndicators;

public abstract class ActivityProductDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Not final because it is set after construction, through setProductDetail.
     */
    public ProductDetailResult productDetail;
    public final AppCompatTextView brandText;
    public final AppCompatTextView categoryText;
    public final AppCompatTextView colorText;
    public final NestedScrollView scrollContainer;
    public final DotsIndicators pointsIndicator;
    public final ViewPager imagePager;
    public final AppCompatTextView contactText;
    public final AppCompatTextView deliveryText;
    public final LinearLayout infoLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView dimensionText;
    public final AppCompatTextView discountText;
    /**
     * Included layouts arrive as already built child bindings, as toolbarBinding and sheetLayout
     * do.
     */
    public final NoRecordsLayoutBinding noRecordLayout;
    public final AppCompatTextView footerText;
    public final AppCompatTextView helpText;
    public final ToolbarBinding toolbarBinding;
    public final AppCompatTextView materialText;
    public final RelativeLayout headerLayout;
    public final RecyclerView relatedList;
    public final RecyclerView reviewList;
    public final AppCompatTextView oldPriceText;
    public final AppCompatTextView priceText;
    public final ProductDetailTopBarSheetBinding sheetLayout;
    public final AppCompatTextView quantityText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView returnInfoText;
    public final AppCompatTextView returnPolicyText;
    public final AppCompatTextView reviewCountText;
    public final AppCompatTextView sellerText;
    public final AppCompatTextView shippingText;
    public final AppCompatTextView sizeText;
    public final AppCompatTextView stockText;
    public final AppCompatTextView subtitleText;
    public final View dividerView;
    public final WebView webView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView warrantyText;
    public final AppCompatTextView weightText;
    // The gem page's cart bar and metal/design choice, looked up from the root.
    public final View llBottom;
    public final View tvAddToCart;
    public final View tvLabCertification;
    /**
     * Typed as TextView, unlike its neighbours, so callers can set its text without a cast.
     */
    public final android.widget.TextView tvSelectMetalSpinner;
    public final View tvMetalTypeLabel;
    public final View tvSelectSubType;

    public ActivityProductDetailsBinding(DataBindingComponent component, View view, AppCompatTextView brandText,
            AppCompatTextView categoryText, AppCompatTextView colorText, NestedScrollView scrollContainer,
            DotsIndicators pointsIndicator, ViewPager imagePager, AppCompatTextView contactText,
            AppCompatTextView deliveryText, LinearLayout infoLayout, ConstraintLayout contentLayout,
            AppCompatTextView dimensionText, AppCompatTextView discountText, NoRecordsLayoutBinding noRecordLayout,
            AppCompatTextView footerText, AppCompatTextView helpText, ToolbarBinding toolbarBinding,
            AppCompatTextView materialText, RelativeLayout headerLayout, RecyclerView relatedList,
            RecyclerView reviewList, AppCompatTextView oldPriceText, AppCompatTextView priceText,
            ProductDetailTopBarSheetBinding sheetLayout, AppCompatTextView quantityText,
            AppCompatTextView ratingText, AppCompatTextView returnInfoText, AppCompatTextView returnPolicyText,
            AppCompatTextView reviewCountText, AppCompatTextView sellerText, AppCompatTextView shippingText,
            AppCompatTextView sizeText, AppCompatTextView stockText, AppCompatTextView subtitleText,
            View dividerView, WebView webView, AppCompatTextView titleText, AppCompatTextView warrantyText,
            AppCompatTextView weightText) {
        // 2 sets how many local observable-field slots the base class allocates for this binding.
        super(component, view, 2);
        this.brandText = brandText;
        this.categoryText = categoryText;
        this.colorText = colorText;
        this.scrollContainer = scrollContainer;
        this.pointsIndicator = pointsIndicator;
        this.imagePager = imagePager;
        this.contactText = contactText;
        this.deliveryText = deliveryText;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.dimensionText = dimensionText;
        this.discountText = discountText;
        this.noRecordLayout = noRecordLayout;
        this.footerText = footerText;
        this.helpText = helpText;
        this.toolbarBinding = toolbarBinding;
        this.materialText = materialText;
        this.headerLayout = headerLayout;
        this.relatedList = relatedList;
        this.reviewList = reviewList;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.sheetLayout = sheetLayout;
        this.quantityText = quantityText;
        this.ratingText = ratingText;
        this.returnInfoText = returnInfoText;
        this.returnPolicyText = returnPolicyText;
        this.reviewCountText = reviewCountText;
        this.sellerText = sellerText;
        this.shippingText = shippingText;
        this.sizeText = sizeText;
        this.stockText = stockText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.webView = webView;
        this.titleText = titleText;
        this.warrantyText = warrantyText;
        this.weightText = weightText;
        // These lookups run on the root after every constructor field is assigned; each yields
        // null when the layout has no view with that id, so callers must check before use.
        this.llBottom = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ll_bottom);
        this.tvAddToCart = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_add_to_cart);
        this.tvLabCertification = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_lab_certification);
        // Assigning to a TextView makes the generic findViewById cast its result, so a view of
        // another type with this id throws ClassCastException during construction.
        this.tvSelectMetalSpinner = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_select_metal_spinner);
        this.tvMetalTypeLabel = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_metal_type_label);
        this.tvSelectSubType = view.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_select_sub_type);
    }

    /**
     * The base class only declares the field this feeds; storing it and triggering a rebind are
     * left to the subclass.
     */
    public abstract void setProductDetail(ProductDetailResult productDetail);

    /**
     * Inflates without a parent and without attaching the result.
     */
    public static ActivityProductDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflateInternal inflates activity_product_details and builds the binding with the default
     * component; when attachToRoot is true the new layout is added to root.
     */
    public static ActivityProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityProductDetailsBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_product_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of activity_product_details; the generic result is cast to this
     * type.
     */
    public static ActivityProductDetailsBinding bind(View view) {
        return (ActivityProductDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_product_details);
    }
}
