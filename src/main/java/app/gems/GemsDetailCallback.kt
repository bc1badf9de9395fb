/*
 * Dispatches one of several reactions of the gems detail sheet, chosen by the integer given at
 * construction, so one function type can serve as the callback for network responses, cart
 * lookups, dialog answers and button clicks. Each branch casts its untyped argument to the type it
 * expects, reads and writes state kept on the fragment (current certificate, selected design,
 * metal and sub-type items, price, cart id) and updates the bound views. Branches chain into one
 * another by passing a new instance with another id to fragment.loadCartItem or to a dialog. The
 * product-detail response leads to the cart-restoring branch, which leads to the branch that sets
 * prices and the cart button. The add-to-cart click goes through the cart check, which either
 * opens the cart, adds the product, asks before replacing a different item, or submits a new cart.
 */
package app.gems

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gems.ClickAction
import app.gems.ProductLambda
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.gemsservice.CertificateDividerDecoration
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag
import com.valmedor.gemsservice.adapter.CertificatesAdapter
import com.valmedor.gemsservice.adapter.ProductImagesAdapter
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.CartItemQueryModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.Languages
import com.valmedor.model.response.Price
import com.valmedor.model.response.ProductDetailResult
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showAlertDialog
import com.valmedor.util.showMessageDialog

/**
 * Callback for [GemsDetailBottomSheetFrag]; [actionId] selects which response or click it handles.
 */
class GemsDetailCallback(
    val fragment: GemsDetailBottomSheetFrag,
    val actionId: Int
) : (Any?) -> Unit {
    /**
     * Every branch casts o with an unchecked as, so a value of the wrong kind for this actionId
     * throws ClassCastException. Nullable casts are used only where a missing cart item is a valid
     * input.
     */
    override fun invoke(o: Any?) {
        // Ids 0 to 8 each have their own branch. Any other id falls to the else branch at the end,
        // which handles the cart-creation response.
        when (actionId) {
            0 -> {
                // Handles a request whose success body is a CreateGemsCartResponseModel. On
                // success it does nothing more than open the cart, and only when a usable cart id
                // came back.
                val response = o as ReqResponse
                with(fragment) {
                    when (response) {
                        is ReqResponse.ERROR -> {
                            loadingDialog?.dismiss()
                            AppController.getInstance().logger.writeLog(TAG, response.message)
                            // A NotAcceptable status gets a modal alert and any other error a
                            // short toast. Both fall back to the generic try-later string when the
                            // server message is empty.
                            if (response.statusCode == StatusCode.NotAcceptable.value) {
                                showAlertDialog(requireContext(), response.message.ifEmpty { getString(R.string.some_wrong_try_later) })
                            } else {
                                Toast.makeText(requireContext(), response.message.ifEmpty { getString(R.string.some_wrong_try_later) }, Toast.LENGTH_SHORT).show()
                            }
                        }

                        // LOADING is matched by equality rather than is, so it is a single object,
                        // unlike ERROR and SUCCESS, which carry data.
                        ReqResponse.LOADING -> {
                            loadingDialog?.show()
                        }

                        is ReqResponse.SUCCESS -> {
                            loadingDialog?.dismiss()
                            AppController.getInstance().logger.writeLog(TAG, "addToCartRequestLiveData::" + response.response)
                            // A null or zero cartId leaves the sheet as it was, with the loading
                            // dialog already dismissed and no message shown.
                            if ((response.response as CreateGemsCartResponseModel).cartId!=null && (response.response as CreateGemsCartResponseModel).cartId!=0)
                                openShoppingCart()
                        }
                    }
                }
            }

            1 -> {
                // Receives the number of cart items. A count of zero or below hides the badge and
                // leaves its old text in place. For example, 3 shows the badge with the text 3.
                val count = o as Int
                val tvCartCount = fragment.binding.toolbarBinding.tvCartCount
                tvCartCount.isVisible = count > 0
                if (count > 0)
                    tvCartCount.text = "$count"
                // After the badge is updated, the cart item is fetched again so branch 2 can
                // redraw the cart button and prices against the current cart contents.
                fragment.loadCartItem(GemsDetailCallback(fragment,2))
            }

            2 -> {
                // A null cart item means the cart holds no matching item, and the else branch
                // below then offers add to cart.
                val cartItem = o as CartItemQueryModel?
                val selectedMetal =
                    fragment.gemProductViewModel.subTypeItems.find { it.isSelected }
                // The pair is null as a whole when the fragment has no current certificate.
                // Otherwise pickLanguageAndPrice picks the label and price entry for the
                // fragment's culture and currency, either of which may still be null.
                val selectedCertificate: Pair<Languages?, Price?>? =
                    fragment.certificates?.let {
                        UtilsKotlin.pickLanguageAndPrice(
                            it,
                            fragment.defaultCulture, fragment.currencyId
                        )
                    }
                // The label gets a price suffix only when the certificate's net amount is above
                // zero. With label L, symbol $ and net 500, the text is L + $ followed by
                // formatAmount's output for 500. A zero or missing amount leaves the bare label,
                // or null when there is no certificate.
                val certinfo = selectedCertificate?.second?.netAmt?.toDouble()?.takeIf { it > 0 }
                    ?.let {
                        "${selectedCertificate?.first?.text} + ${fragment.currencySymbol}${
                            StringUtils.formatAmount(fragment.requireContext(), it)
                        }"
                    } ?: selectedCertificate?.first?.text
                // The cart item counts as this configuration only when both its certificate id and
                // its designId equal the current certificate and the selected sub-type item. A
                // missing selection is compared as 0.
                if (cartItem != null && cartItem.certificateId == fragment.certificates?.certId && cartItem.designId == (selectedMetal?.id ?: 0)) {
                    fragment.binding.apply {
                        stockText.text = fragment.getString(R.string.go_to_cart)
                        weightText.text = certinfo
                        // Missing certificate or sub-type amounts add zero. Example: list price
                        // 1000, certificate baseAmt 200 and sub-type baseAmt 300 give 1500, while
                        // offer price 800 with net amounts 150 and 250 give a final 1200.
                        val basePrice =
                            fragment.productDetail.gemsProductDetailsModel.price + (selectedCertificate?.second?.baseAmt
                                ?: 0.toDouble()) + (selectedMetal?.baseAmt ?: 0.toDouble())
                        val finalPrice =
                            fragment.productDetail.gemsProductDetailsModel.offerPrice + (selectedCertificate?.second?.netAmt
                                ?: 0.toDouble()) + (selectedMetal?.netAmt
                                ?: 0.toDouble())
                        // The final price is kept on the fragment so later fragment code sees the
                        // same amount that is displayed.
                        fragment.price = finalPrice

                        // The range text shows both totals, in the same layout as the initial one
                        // set when the product detail arrived.
                        val rangeText = fragment.formatPriceRange(basePrice, finalPrice)
                        sizeText.text = rangeText
                        val updatedBasePrice =
                            fragment.currencySymbol + StringUtils.formatPrice(
                                fragment.requireContext(),
                                basePrice
                            )
                        val sellingPrice =
                            fragment.currencySymbol + StringUtils.formatPrice(
                                fragment.requireContext(),
                                finalPrice
                            )
                        // The texts are compared after formatting, so two prices that differ only
                        // below the shown precision count as equal and show as one line. Otherwise
                        // the base price is shown first, struck through, smaller and black, with
                        // the bold selling price on the next line.
                        topBarSheetBinding.strikePriceText.text =
                            if (updatedBasePrice == sellingPrice)
                                SpannableString(sellingPrice)
                            else (updatedBasePrice + "\n" + sellingPrice).let {
                                SpannableString(it)
                                    .also { spannable ->
                                        spannable.setSpan(
                                            StrikethroughSpan(),
                                            0,
                                            updatedBasePrice.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // The 0.8 relative size shrinks only the struck base
                                        // price, so the selling price keeps the view's full text
                                        // size.
                                        spannable.setSpan(
                                            RelativeSizeSpan(0.8f),
                                            0,
                                            updatedBasePrice.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // The black colour applies only to the base part, leaving
                                        // the selling line in the view's own text colour.
                                        spannable.setSpan(
                                            ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                    fragment.requireContext(),
                                                    R.color.black
                                                )
                                            ),
                                            0,
                                            updatedBasePrice.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // The search starts at the beginning of the combined text,
                                        // and the selling text normally begins at
                                        // updatedBasePrice.length + 1, right after the newline.
                                        val sellingIndex =
                                            it.indexOf(sellingPrice)
                                        spannable.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            sellingIndex,
                                            sellingIndex + sellingPrice.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                            }
                    }
                } else fragment.binding.apply {
                    // Builds the same price layout as the matching branch above. Only the button
                    // label differs, offering to add the item rather than go to the cart.
                    stockText.text = fragment.getString(R.string.add_to_cart)
                    weightText.text = certinfo
                    // Same sums as above: list price plus base amounts, offer price plus net
                    // amounts, with each missing part counting as zero.
                    val basePrice =
                        fragment.productDetail.gemsProductDetailsModel.price + (selectedCertificate?.second?.baseAmt
                            ?: 0.toDouble()) + (selectedMetal?.baseAmt ?: 0.toDouble())
                    val finalPrice =
                        fragment.productDetail.gemsProductDetailsModel.offerPrice + (selectedCertificate?.second?.netAmt
                            ?: 0.toDouble()) + (selectedMetal?.netAmt
                            ?: 0.toDouble())
                    // As in the matching branch, the stored price follows the newly computed
                    // total.
                    fragment.price = finalPrice
                    val rangeText = fragment.formatPriceRange(basePrice, finalPrice)
                    sizeText.text = rangeText
                    val updatedBasePrice =
                        fragment.currencySymbol + StringUtils.formatPrice(
                            fragment.requireContext(),
                            basePrice
                        )
                    val sellingPrice =
                        fragment.currencySymbol + StringUtils.formatPrice(
                            fragment.requireContext(),
                            finalPrice
                        )
                    // The display rule is the same as above: one plain line when the formatted
                    // prices are equal, otherwise a struck base line over a bold selling line.
                    topBarSheetBinding.strikePriceText.text =
                        if (updatedBasePrice == sellingPrice)
                            SpannableString(sellingPrice)
                        else (updatedBasePrice + "\n" + sellingPrice).let {
                            SpannableString(it)
                                .also { spannable ->
                                    spannable.setSpan(
                                        StrikethroughSpan(),
                                        0,
                                        updatedBasePrice.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spannable.setSpan(
                                        RelativeSizeSpan(0.8f),
                                        0,
                                        updatedBasePrice.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spannable.setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                fragment.requireContext(),
                                                R.color.black
                                            )
                                        ),
                                        0,
                                        updatedBasePrice.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // With the newline between them, the selling text starts just
                                    // after the base text, at updatedBasePrice.length + 1.
                                    val sellingIndex =
                                        it.indexOf(sellingPrice)
                                    spannable.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        sellingIndex,
                                        sellingIndex + sellingPrice.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                        }
                }
                // Re-marks the current certificate in the picker list, and only when the list is
                // non-empty and holds that certificate by equals. All flags are cleared before one
                // is set, so exactly one entry stays selected. The notify call does nothing when
                // no picker adapter has been built yet.
                fragment.certificateList.takeIf { it.isNotEmpty() }?.takeIf { it.contains(fragment.certificates) }?.let {
                    val index =
                        it.indexOf(fragment.certificates)
                    it.forEach {
                        it?.isSelected = false
                    }
                    it[index]?.isSelected = true
                    fragment.certificatesAdapter?.notifyDataSetChanged()
                }
            }

            3 -> {
                // Restores the sheet's selections from an existing cart item. The certificate is
                // looked up by the cart's certificate id, or by 0 when there is no cart item, in
                // the product's currency code, so productDetail must already be set.
                val cartItem = o as CartItemQueryModel?
                fragment.certificates = UtilsKotlin.findCertificate(
                    fragment.requireContext(),
                    cartItem?.certificateId ?: 0,
                    fragment.productDetail.gemsProductDetailsModel.currencyCode
                )
                if (cartItem != null) {
                    // Only the entry matching the cart's type id is flagged here, and other flags
                    // are left as they were. The lookup below therefore takes the first flagged
                    // design type in list order.
                    fragment.gemProductViewModel.designTypeModel?.designTypes?.find { cartItem.typeId == it.id }?.isSelected =
                        true

                    fragment.gemProductViewModel.designTypeModel?.designTypes?.find { it.isSelected }
                        ?.let { selectedDesign ->
                            fragment.onDesignTypeSelected(selectedDesign)
                        }

                    // A metal id of 0 means the cart item carries no metal, so the button and
                    // prices are refreshed at once through branch 2. Otherwise the matching metal
                    // is flagged and onMetalSelected is called with a ProductLambda holding the
                    // cart item to continue from there.
                    if (cartItem.metalId != 0) {
                        fragment.gemProductViewModel.metalTypeModel?.metals?.find { cartItem.metalId == it.id }?.isSelected =
                            true

                        fragment.gemProductViewModel.metalTypeModel?.metals?.find { it.isSelected }
                            ?.let {
                                fragment.onMetalSelected(
                                    it,
                                    ProductLambda(7, fragment, cartItem)
                                )
                            }
                    } else fragment.loadCartItem(GemsDetailCallback(fragment,2))
                } else {
                    // With nothing in the cart, the first design type, if any, becomes the default.
                    fragment.gemProductViewModel.designTypeModel?.designTypes?.firstOrNull()
                        ?.let {
                            // The flag is set before onDesignTypeSelected runs, so code there that
                            // looks up the selected design type finds this one.
                            it.isSelected = true
                            fragment.onDesignTypeSelected(it)
                        }
                    // Even with no cart item, branch 2 runs so the button reads add to cart and
                    // the prices include whatever defaults are now selected.
                    fragment.loadCartItem(GemsDetailCallback(fragment,2))
                }
            }

            4 -> {
                // Decides what an add-to-cart click does, once the cart item for this product has
                // been fetched.
                val cartItem = o as CartItemQueryModel?
                if ((fragment.gemProductViewModel.cartCount.value
                        ?: 0)>= Constants.configCallWarningSeconds)
                    // A cart count at or above Constants.configCallWarningSeconds goes straight to
                    // submitCart without looking at the stored cart id. A null count is treated as
                    // 0.
                    fragment.submitCart()
                else if (fragment.sharedPrefUtil.getInt("CART_ID") != 0) {
                    // This point is reached only with a stored non-zero CART_ID. No cart item
                    // means the product is added with false. A matching item opens the cart. A
                    // different item asks first, and the answer goes to branch 5. With no stored
                    // cart id, the final else creates the cart through submitCart.
                    if (cartItem == null)
                        fragment.addProductToCart(false)
                    else if (cartItem.certificateId == fragment.certificates?.certId && cartItem.designId == (
                            fragment.gemProductViewModel.subTypeItems.find { it.isSelected }?.id
                                ?: 0
                            ))
                        // Uses the same match rule as branch 2: the same certificate id and the
                        // same selected sub-type id, with 0 standing for no selection.
                        fragment.openShoppingCart()
                    else
                        fragment.context?.let {
                            // No dialog is shown when the fragment is detached and context is
                            // null, and the click then has no effect.
                            showMessageDialog(
                                it, message = "Different cart Item Already exist in your. Do You want to update the cart?",
                                callback = GemsDetailCallback(fragment, 5)
                            )
                        }
                } else
                    fragment.submitCart()
            }

            5 -> {
                // Only a positive answer acts, adding the product with true, unlike the add to an
                // empty cart in branch 4. A negative answer leaves the cart unchanged.
                if (o as Boolean)
                    fragment.addProductToCart(true)
            }

            6 -> {
                // The view is only type-checked and not used further.
                o as View
                // With no account view model, the login screen is opened with a navigation marker
                // and the sheet is dismissed, so no cart work starts.
                if (fragment.accountViewModel == null) {
                    val intent = TarotUtils.getLoginIntent(fragment.requireActivity())
                    intent.putExtra(
                        "from_navigation",
                        FromNavigation.ForLogin.value
                    )
                    intent.putExtra("NOTIFICATION_ACTION", 0)
                    fragment.startActivity(intent)
                    fragment.dismiss()
                } else {
                    val designId =
                        fragment.gemProductViewModel.designTypeModel?.designTypes?.find { it.isSelected }?.id
                            ?: 0
                    // A design id of 0, meaning no design type is selected or there is no list,
                    // skips the metal and sub-type checks and goes straight to the cart check in
                    // branch 4.
                    if (designId == 0)
                        fragment.loadCartItem(GemsDetailCallback(fragment,4))
                    else {
                        val metalId =
                            fragment.gemProductViewModel.metalTypeModel?.metals?.find { it.isSelected }?.id
                                ?: 0
                        // Once a design type is chosen, a metal and then a sub-type item must both
                        // be selected. Each missing one shows its own message and stops the add.
                        if (metalId == 0) {
                            fragment.context?.let { ctx ->
                                showMessageDialog(
                                    ctx,
                                    message = "Please select Metal, before adding item to the cart!",
                                    callback = ClickAction(25)
                                )
                            }
                        } else {
                            val size = fragment.gemProductViewModel.subTypeItems.find { it.isSelected }
                            if (size == null) {
                                fragment.context?.let { ctx ->
                                    showMessageDialog(
                                        ctx,
                                        message = "Please select Design, before adding item to the cart!",
                                        callback = ClickAction(26)
                                    )
                                }
                            } else fragment.loadCartItem(GemsDetailCallback(fragment,4))
                        }
                    }
                }
            }

            7 -> {
                o as View
                // The picker opens only when certificates exist. With an empty list the click does
                // nothing.
                if (fragment.certificateList.isNotEmpty()) {
                    val certificatesDialogBuilder =
                        androidx.appcompat.app.AlertDialog.Builder(
                            fragment.requireContext()
                        )
                    val dialogView = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.certificate_dialog_layout, null)
                    certificatesDialogBuilder.setView(dialogView)
                    // A new dialog and adapter are built on every click and replace the references
                    // held on the fragment. Branch 2 notifies whichever adapter is stored last.
                    fragment.certificatesDialog = certificatesDialogBuilder.create()
                    fragment.certificatesDialog?.setCancelable(true)
                    // A transparent window background lets the inflated layout's own background
                    // and shape show instead of the default dialog frame.
                    fragment.certificatesDialog?.window?.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    val certificatesRecyclerview =
                        dialogView.findViewById<RecyclerView>(R.id.rv_certificates)
                    // If the layout has no list view with this id, the dialog is still shown, just
                    // without the list.
                    certificatesRecyclerview?.let { certificatesRV ->
                        fragment.certificatesAdapter =
                            CertificatesAdapter(
                                fragment.requireContext(),
                                fragment.certificateList,
                                fragment,
                                fragment.currencySymbol,
                                fragment.defaultCulture,
                                fragment.currencyId
                            )
                        // LinearLayoutManager defaults to vertical, and the divider takes its
                        // orientation from it so the lines run between rows.
                        val layoutManager = LinearLayoutManager(fragment.requireContext())
                        val dividerItemDecoration = CertificateDividerDecoration(
                            certificatesRV.context, layoutManager.orientation
                        )

                        // The custom divider drawable replaces the decoration's default only when
                        // the resource resolves.
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.item_divider
                        )?.let {
                            dividerItemDecoration.setDrawable(it)
                        }
                        certificatesRV.addItemDecoration(dividerItemDecoration)
                        certificatesRV.layoutManager = layoutManager
                        certificatesRV.adapter = fragment.certificatesAdapter
                    }
                    fragment.certificatesDialog?.show()
                }
            }

            8 -> {
                // Handles the product-detail response. Unlike the cart branches, an error swaps in
                // the sheet's error view instead of a toast or alert.
                val response = o as ReqResponse
                with(fragment) {
                    when (response) {
                        is ReqResponse.ERROR -> {
                            loadingDialog?.dismiss()
                            AppController.getInstance().logger.writeLog(TAG, response.message)
                            showErrorView()
                        }

                        ReqResponse.LOADING -> {
                            loadingDialog?.show()
                        }

                        is ReqResponse.SUCCESS -> {
                            loadingDialog?.dismiss()
                            val result = response.response as ProductDetailResult
                            // productDetail must be set first, because productId, price, the views
                            // and the cart branches all read it. Price starts as the plain offer
                            // price until branch 2 adds certificate and sub-type amounts.
                            productDetail = result
                            binding.setProductDetail(result)
                            productId = productDetail.gemsProductDetailsModel.productId
                            price = productDetail.gemsProductDetailsModel.offerPrice
                            // The link movement method lets clickable spans inside the range text
                            // respond to taps.
                            binding.sizeText.movementMethod = LinkMovementMethod.getInstance()
                            binding.sizeText.text = formatPriceRange(
                                productDetail.gemsProductDetailsModel.price,
                                productDetail.gemsProductDetailsModel.offerPrice
                            )
                            binding.imagesPager.adapter = ProductImagesAdapter(
                                productDetail.imageBaseUrl,
                                productDetail.gemsProductDetailsModel.images,
                                requireContext(),
                                fragment
                            )
                            val imagesPager = binding.imagesPager
                            // The indicator is visible only for more than one image, but it is
                            // attached to the pager in both cases.
                            if (productDetail.gemsProductDetailsModel.images.size > 1)
                                binding.pageIndicator.visibility = View.VISIBLE
                            else
                                binding.pageIndicator.visibility = View.GONE
                            binding.pageIndicator.setViewPager(imagesPager)
                            val longDescription = productDetail.gemsProductDetailsModel.longDescription
                            // The description is HTML with a doctype prepended, and the base URL
                            // is what relative links and images inside it resolve against.
                            binding.webviewLongDescGrp.loadDataWithBaseURL(
                                "https://api.shop.example/api/",
                                "<!DOCTYPE html>\n " + longDescription,
                                "text/html",
                                "UTF-8",
                                null
                            )
                            binding.detailsLayout.visibility = View.VISIBLE
                            binding.bottomLayout.visibility = View.VISIBLE
                            binding.loadingBinding.loadingView.visibility = View.GONE
                            // An out-of-stock product disables the cart button, so its click
                            // handler cannot start an add.
                            binding.stockText.isEnabled = !productDetail.gemsProductDetailsModel.isOutOfStock
                            // The cart lookup starts only after productDetail is assigned, since
                            // branch 3 reads the product's currency code from it.
                            loadCartItem(GemsDetailCallback(fragment, 3))
                            // Either a rating or a sold count is enough to reveal the rating row.
                            if (productDetail.gemsProductDetailsModel.rating != null || productDetail.gemsProductDetailsModel.soldCount != null) {
                                binding.ratingLayout.visibility = View.VISIBLE
                                binding.ratingText.text = productDetail.gemsProductDetailsModel.rating.toString()
                                binding.soldText.text =
                                    "${productDetail.gemsProductDetailsModel.soldCount} ${getString(R.string.sold)}"
                            }
                            // Out-of-stock products get the availability line. In-stock products
                            // leave its visibility unchanged.
                            if (productDetail.gemsProductDetailsModel.isOutOfStock) {
                                binding.availabilityText.text = StringUtils.fromHtml(
                                    getString(R.string.availability, getString(R.string.out_of_stock))
                                )
                                getString(R.string.out_of_stock)
                                binding.availabilityText.visibility = View.VISIBLE
                            }
                            // The header image URL is the image base plus the image name. A
                            // placeholder shows while it loads, and a fallback drawable appears if
                            // loading fails.
                            Glide.with(requireContext())
                                .load(productDetail.imageBaseUrl + productDetail.gemsProductDetailsModel.image)
                                .placeholder(R.drawable.puja_loading)
                                .error(R.drawable.noimagefound)
                                .into(binding.topBarSheetBinding.productImage)
                            // The header name and the tracked event both use the product name from
                            // the same detail model.
                            binding.topBarSheetBinding.productNameText.text = productDetail.gemsProductDetailsModel.name
                            // The view event is sent with the offer price just stored, before any
                            // certificate or sub-type amounts are added.
                            cleverTapTrackingEvent.trackProductView(
                                sourceScreen,
                                productName = productDetail.gemsProductDetailsModel.name,
                                productCode = productDetail.gemsProductDetailsModel.productCode,
                                price = price,
                                category = categoryName,
                                subCategory = "",
                                eventName = "Gems View"
                            )
                        }
                    }
                }
            }

            else -> {
                // Any id outside 0 to 8 lands here and handles the cart-creation response, with
                // the same error handling as branch 0.
                val response = o as ReqResponse
                with(fragment) {
                    when (response) {
                        is ReqResponse.ERROR -> {
                            loadingDialog?.dismiss()
                            AppController.getInstance().logger.writeLog(TAG, response.message)
                            if (response.statusCode == StatusCode.NotAcceptable.value) {
                                showAlertDialog(requireContext(), response.message.ifEmpty { getString(R.string.some_wrong_try_later) })
                            } else {
                                Toast.makeText(requireContext(), response.message.ifEmpty { getString(R.string.some_wrong_try_later) }, Toast.LENGTH_SHORT).show()
                            }
                        }

                        ReqResponse.LOADING -> {
                            loadingDialog?.show()
                        }

                        is ReqResponse.SUCCESS -> {
                            loadingDialog?.dismiss()
                            AppController.getInstance().logger.writeLog(
                                TAG,
                                "createCartRequestLiveData::" + (response.response as CreateGemsCartResponseModel).cartId
                            )
                            // The body is cast twice, for the log and here, and both casts read
                            // the same cartId.
                            val newCartId = (response.response as CreateGemsCartResponseModel).cartId
                            // Only a non-zero id is stored. Saving it under CART_ID is what makes
                            // branch 4 treat later clicks as an existing cart, and the fragment's
                            // cartId is updated before the cart opens.
                            if (newCartId != null && newCartId != 0) {
                                sharedPrefUtil.putInt(newCartId, "CART_ID")
                                cartId = newCartId
                                openShoppingCart()
                            }
                        }
                    }
                }
            }
        }
    }
}
