/*
 * Gives the cart screen typed access to its address form, address details, cart item list, price
 * lines and two nested layout bindings. inflate creates the view detached, optionally adds it to a
 * parent, and hands it to bind. bind looks up 34 children in a fixed order, wraps the two included
 * views in their own bindings as it goes, and calls the constructor last. If any lookup returns
 * null it stops at that id and throws, so every binding it returns has all fields non-null.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_shopping_cart.xml (view binding form): holds the root and the views the callers read (addressContainer, btnCheckout, clAddressDetail, clShippingDetails, container, emptyBox, ...).
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  /**
   * The inflated top view that getRoot returns; rootLayout is a different field, found by id
   * beneath it.
   */
  public final RelativeLayout rootView;

  /**
   * Like every view field here it is final and set once by the constructor, so a binding never
   * changes which view a field refers to.
   */
  public final LinearLayout addressContainer;

  public final AppCompatButton btnCheckout;

  public final ConstraintLayout clAddressDetail;

  public final ConstraintLayout clShippingDetails;

  public final LinearLayout container;

  /**
   * Holds a nested binding rather than a raw view: bind passes the empty_box view to
   * LayoutEmptyCartBinding.bind, so that layout's own children are reached through this field.
   */
  public final LayoutEmptyCartBinding emptyBox;

  public final AppCompatImageView ivEditAddress;

  public final LinearLayout lytCountryCode;

  public final NestedScrollView nestedScrollContainer;

  /**
   * Same pattern as emptyBox, built from the view with id noRecordView.
   */
  public final NoRecordsLayoutBinding noRecordView;

  public final CardView paymentSettingsCard;

  public final RelativeLayout rootLayout;

  /**
   * The binding only holds the list; it sets no adapter or layout manager, and RecyclerView shows
   * no rows until both are supplied.
   */
  public final RecyclerView rvCartItems;

  /**
   * Address, email, first name, last name, phone and pin code are declared as AppCompatEditText,
   * while city, country flag and extension code are AppCompatTextView; the field type decides
   * which calls the compiler allows on each.
   */
  public final AppCompatEditText tvAddress;

  public final AppCompatTextView tvCheckout;

  public final AppCompatTextView tvCity;

  public final AppCompatTextView tvCountryFlag;

  public final AppCompatEditText tvEmailId;

  public final AppCompatTextView tvExtensionCode;

  public final AppCompatEditText tvFirstName;

  public final AppCompatEditText tvLastName;

  public final AppCompatEditText tvPhone;

  public final AppCompatEditText tvPinCode;

  /**
   * Text views whose names pair with the name, phone, email and address inputs; the binding copies
   * nothing between a pair, so callers must fill each side themselves.
   */
  public final AppCompatTextView tvNameDetail;

  public final AppCompatTextView tvPhoneDetail;

  public final AppCompatTextView tvEmailDetail;

  public final AppCompatTextView tvAddressDetail;

  /**
   * total and tax are separate views from tvTotal and tvTax, bound under their own ids (R.id.total
   * against R.id.tv_total, R.id.tax against R.id.tv_tax), so setting text on one changes nothing
   * on the other.
   */
  public final AppCompatTextView total;

  public final AppCompatTextView tvSubtotal;

  public final AppCompatTextView tvDiscount;

  public final AppCompatTextView tax;

  public final AppCompatTextView tvTax;

  public final AppCompatTextView tvShipping;

  public final AppCompatTextView tvTotal;

  /**
   * Stores the views it is given and checks none of them; the non-null guarantee comes only from
   * bind, so a direct call with nulls produces a binding with null fields.
   */
  public ActivityShoppingCartBinding(RelativeLayout rootView, LinearLayout addressContainer, AppCompatButton btnCheckout, ConstraintLayout clAddressDetail, ConstraintLayout clShippingDetails, LinearLayout container, LayoutEmptyCartBinding emptyBox, AppCompatImageView ivEditAddress, LinearLayout lytCountryCode, NestedScrollView nestedScrollContainer, NoRecordsLayoutBinding noRecordView, CardView paymentSettingsCard, RelativeLayout rootLayout, RecyclerView rvCartItems, AppCompatEditText tvAddress, AppCompatTextView tvCheckout, AppCompatTextView tvCity, AppCompatTextView tvCountryFlag, AppCompatEditText tvEmailId, AppCompatTextView tvExtensionCode, AppCompatEditText tvFirstName, AppCompatEditText tvLastName, AppCompatEditText tvPhone, AppCompatEditText tvPinCode, AppCompatTextView tvNameDetail, AppCompatTextView tvPhoneDetail, AppCompatTextView tvEmailDetail, AppCompatTextView tvAddressDetail, AppCompatTextView total, AppCompatTextView tvSubtotal, AppCompatTextView tvDiscount, AppCompatTextView tax, AppCompatTextView tvTax, AppCompatTextView tvShipping, AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.btnCheckout = btnCheckout;
    this.clAddressDetail = clAddressDetail;
    this.clShippingDetails = clShippingDetails;
    this.container = container;
    this.emptyBox = emptyBox;
    this.ivEditAddress = ivEditAddress;
    this.lytCountryCode = lytCountryCode;
    this.nestedScrollContainer = nestedScrollContainer;
    this.noRecordView = noRecordView;
    this.paymentSettingsCard = paymentSettingsCard;
    this.rootLayout = rootLayout;
    this.rvCartItems = rvCartItems;
    this.tvAddress = tvAddress;
    this.tvCheckout = tvCheckout;
    this.tvCity = tvCity;
    this.tvCountryFlag = tvCountryFlag;
    this.tvEmailId = tvEmailId;
    this.tvExtensionCode = tvExtensionCode;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPhone = tvPhone;
    this.tvPinCode = tvPinCode;
    this.tvNameDetail = tvNameDetail;
    this.tvPhoneDetail = tvPhoneDetail;
    this.tvEmailDetail = tvEmailDetail;
    this.tvAddressDetail = tvAddressDetail;
    this.total = total;
    this.tvSubtotal = tvSubtotal;
    this.tvDiscount = tvDiscount;
    this.tax = tax;
    this.tvTax = tvTax;
    this.tvShipping = tvShipping;
    this.tvTotal = tvTotal;
  }

  @Override
  public final RelativeLayout getRoot() {
    // The covariant return type lets callers use the root as a RelativeLayout without a cast while
    // still meeting the ViewBinding contract.
    return rootView;
  }

  public static ActivityShoppingCartBinding inflate(LayoutInflater inflater) {
    // A null parent with false yields a detached view with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attachToParent true then adds the view once and needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShoppingCartBinding bind(View rootView) {
    int id;
    // The labeled block is the single failure exit: each step sets id before searching, so break
    // missingId leaves the variable naming the absent view, and later ids are never checked.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_checkout;
      // findChildViewById is generic, so this assignment carries a cast; a view of another class
      // under btn_checkout throws ClassCastException here instead of reaching the null check.
      AppCompatButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.cl_address_detail;
      ConstraintLayout clAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDetail == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.cl_shipping_details;
      ConstraintLayout clShippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (clShippingDetails == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.empty_box;
      // Found as a plain View, since the nested binding built from it decides how its contents are
      // typed.
      View emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }
      // Runs before iv_edit_address and the later lookups, so anything LayoutEmptyCartBinding.bind
      // throws is raised before those views are checked.
      LayoutEmptyCartBinding binding_emptyBox = LayoutEmptyCartBinding.bind(emptyBox);

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_edit_address;
      AppCompatImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.lyt_country_code;
      LinearLayout lytCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (lytCountryCode == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.nestedScrollContainer;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.noRecordView;
      View noRecordView = ViewBindings.findChildViewById(rootView, id);
      if (noRecordView == null) {
        break missingId;
      }
      // Same ordering as for emptyBox: anything NoRecordsLayoutBinding.bind throws comes before
      // the payment_settings_card lookup.
      NoRecordsLayoutBinding binding_noRecordView = NoRecordsLayoutBinding.bind(noRecordView);

      id = com.valmedor.tarot.card.reading.numerology.R.id.payment_settings_card;
      CardView paymentSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsCard == null) {
        break missingId;
      }

      // Searched beneath rootView like the other ids, so this field and rootView are held
      // separately even though both are RelativeLayout.
      id = com.valmedor.tarot.card.reading.numerology.R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_cart_items;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_address;
      AppCompatEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_checkout;
      AppCompatTextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_country_flag;
      AppCompatTextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_email_id;
      AppCompatEditText tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_extension_code;
      AppCompatTextView tvExtensionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExtensionCode == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_first_name;
      AppCompatEditText tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_last_name;
      AppCompatEditText tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      // Example: if every view up to tv_last_name exists but tv_phone does not, id becomes
      // R.id.tv_phone, the lookup returns null, the break skips the constructor, and the message
      // ends with tv_phone's resource name in package:id/tv_phone form.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_phone;
      AppCompatEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_pin_code;
      AppCompatEditText tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_name_detail;
      AppCompatTextView tvNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDetail == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_phone_detail;
      AppCompatTextView tvPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDetail == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_email_detail;
      AppCompatTextView tvEmailDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDetail == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_subtotal;
      AppCompatTextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tax;
      AppCompatTextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_tax;
      AppCompatTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_shipping;
      AppCompatTextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null; the arguments must stay in constructor
      // order, and the cast requires the top view to be a RelativeLayout, else ClassCastException.
      return new ActivityShoppingCartBinding((RelativeLayout) rootView, addressContainer, btnCheckout, clAddressDetail, clShippingDetails, container, binding_emptyBox, ivEditAddress, lytCountryCode, nestedScrollContainer, binding_noRecordView, paymentSettingsCard, rootLayout, rvCartItems, tvAddress, tvCheckout, tvCity, tvCountryFlag, tvEmailId, tvExtensionCode, tvFirstName, tvLastName, tvPhone, tvPinCode, tvNameDetail, tvPhoneDetail, tvEmailDetail, tvAddressDetail, total, tvSubtotal, tvDiscount, tax, tvTax, tvShipping, tvTotal);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; for an id
    // these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
