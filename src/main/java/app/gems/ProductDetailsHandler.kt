/*
 * Routes asynchronous results and clicks for the product details screen into its activity, with
 * one handler instance per callbackId, each a one-argument function that the activity or an
 * observer invokes. Case 0 fills the screen from the product-details response and then fetches the
 * cart item into a case 6 handler, which restores earlier selections and calls refreshCartItems.
 * Case 3 takes the cart count, and case 4 takes a cart item to recompute prices and the
 * cart-button label. The add-to-cart click (8) checks the selections and fetches the cart item
 * into case 5, which sends a cart request, adds the product, opens the cart or asks through a case
 * 7 dialog whether to replace the item. All shared state lives on the activity, and case 0 must
 * have set productDetail before cases 4 and 6 and the share branch read it.
 */
package app.gems

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.gemsservice.adapter.CertificatesAdapter
import com.valmedor.gemsservice.adapter.ProductImagesAdapter
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.CartItemQueryModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.ProductDetailResult
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showMessageDialogWithAction

// Callbacks of ProductDetailsActivity; callbackId selects which one runs.
class ProductDetailsHandler(
    val activity: ProductDetailsActivity,
    val callbackId: Int
) : (Any?) -> Unit {

    /**
     * Each case casts value to the type it expects: ReqResponse for 0 to 2, Int for 3, a nullable
     * CartItemQueryModel for 4 to 6 and Boolean for 7. Cases 8, 9 and the share branch ignore
     * value. A value of another type makes the cast throw.
     */
    override fun invoke(value: Any?) {
        // Any callbackId other than 0 to 9, negative ones included, falls through to the share
        // branch.
        when (callbackId) {

            // ── 0: product details response ───────────────────────────────────────
            0 -> {
                // The ERROR and SUCCESS branches match by type, while LOADING is matched by
                // equality with a single value.
                val resource = value as ReqResponse
                when (resource) {
                    is ReqResponse.ERROR -> {
                        // Progress from the LOADING branch is hidden first, so a failed load
                        // leaves no spinner behind the empty state.
                        activity.dialog.hideProgress()
                        AppController.getInstance().logger.writeLog(
                            activity.tag, resource.message
                        )
                        activity.showEmptyState()
                    }
                    ReqResponse.LOADING -> {
                        activity.dialog.showProgress()
                    }
                    is ReqResponse.SUCCESS<*> -> {
                        activity.dialog.hideProgress()
                        // The unchecked cast assumes that a SUCCESS here always carries a
                        // ProductDetailResult. productDetail and price are kept on the activity
                        // because later callbacks read them.
                        activity.productDetail = resource.response as ProductDetailResult
                        activity.binding.contentDetail = activity.productDetail
                        activity.navigationType = activity.productDetail.gemsProductDetailsModel.navigationType
                        activity.price = activity.productDetail.gemsProductDetailsModel.netPrice
                        // A link movement method lets any clickable spans in the price text
                        // respond to taps.
                        activity.binding.sizeText.setMovementMethod(LinkMovementMethod.getInstance())
                        // Shows the bare product prices for now; case 4 later rewrites this text
                        // with certificate and design amounts added.
                        activity.binding.sizeText.setText(
                            activity.formatPriceWithStrike(
                                activity.productDetail.gemsProductDetailsModel.basePrice,
                                activity.productDetail.gemsProductDetailsModel.netPrice
                            )
                        )
                        activity.binding.imagePager.setAdapter(
                            ProductImagesAdapter(
                                activity.productDetail.cdnImgUrl,
                                activity.productDetail.gemsProductDetailsModel.images,
                                activity,
                                activity
                            )
                        )
                        activity.binding.pointsIndicator.run {
                            // With zero or one image the dot indicator is hidden, but it is still
                            // bound to the pager.
                            if (activity.productDetail.gemsProductDetailsModel.images.size > 1) visibility = View.VISIBLE
                            else visibility = View.GONE
                            setViewPager(activity.binding.imagePager)
                        }

                        // The doctype line is put in front of the description, which is loaded
                        // with a fixed base URL so relative references in it resolve against that
                        // base.
                        val contentDetailsHTML = "<!DOCTYPE html>\n " + activity.productDetail.gemsProductDetailsModel.longDescription
                        activity.binding.webviewLongDescGrp.loadDataWithBaseURL(
                            "https://api.example/api/", contentDetailsHTML, "text/html", "UTF-8", null
                        )

                        // The content and header become visible only once details arrive, and the
                        // empty state is hidden.
                        activity.binding.scrollContainer.visibility = View.VISIBLE
                        activity.binding.headerLayout.visibility = View.VISIBLE
                        activity.binding.emptyState.container.visibility = View.GONE
                        // stockText serves as the cart button (case 4 sets its label), so it is
                        // disabled while the product is out of stock.
                        activity.binding.stockText.isEnabled = !activity.productDetail.gemsProductDetailsModel.outOfStock
                        // This must come after productDetail is stored, because the case 6 handler
                        // reads its certificates and showOnlyGemstones.
                        activity.fetchItemInCart(ProductDetailsHandler(activity, 6))

                        activity.binding.infoLayout.run {
                            // The info row is shown when either value exists. A missing rating
                            // shows as an empty string.
                            if (activity.productDetail.gemsProductDetailsModel.rating != null || activity.productDetail.gemsProductDetailsModel.soldCount != null) {
                                visibility = View.VISIBLE
                                activity.binding.warrantyText.text =
                                    activity.productDetail.gemsProductDetailsModel.rating?.toString() ?: ""
                                activity.binding.materialText.text =
                                    activity.productDetail.gemsProductDetailsModel.soldCount
                                        .toString() + " " + activity.getString(R.string.sold)
                            }
                        }
                        // The out-of-stock notice is built from two string resources and parsed as
                        // HTML, so markup in the availability string is rendered.
                        if (activity.productDetail.gemsProductDetailsModel.outOfStock) {
                            activity.binding.brandText.text = StringUtils.fromHtml(
                                activity.getString(
                                    R.string.availability,
                                    activity.getString(R.string.out_of_stock)
                                )
                            )
                            activity.binding.brandText.visibility = View.VISIBLE
                        }
                        // Records a view event with an empty value.
                        activity.trackCartEvent("Gems View", "")

                        // The CDN prefix and imagePath are joined directly, with no separator
                        // added.
                        val gemstoneUrl =
                            "${activity.productDetail.cdnImgUrl}${activity.productDetail.gemsProductDetailsModel.imagePath}"

                        // Floating Image
                        Glide.with(activity)
                            .load(gemstoneUrl)
                            .placeholder(R.drawable.puja_loading)
                            .error(R.drawable.noimagefound)
                            .into(activity.binding.topBarSheetBinding.productImage)

                        // Floating product name
                        activity.binding.topBarSheetBinding.productName.text =
                            activity.productDetail.gemsProductDetailsModel.productName
                    }
                }
            }

            // ── 1: createCartRequestLiveData ──────────────────────────────────────
            1 -> {
                // Result of the cart-creation request.
                val resource = value as ReqResponse
                when (resource) {
                    is ReqResponse.ERROR -> {
                        activity.dialog.hideProgress()
                        AppController.getInstance().logger.writeLog(
                            activity.tag, resource.message
                        )
                        // NotAcceptable errors get a modal dialog and every other status gets a
                        // short toast. In both cases an empty message is replaced by the generic
                        // retry text.
                        var error = resource.message
                        if (StatusCode.NotAcceptable.value == resource.statusCode) {
                            if (error.isEmpty()) error =
                                activity.getString(R.string.some_wrong_try_later)
                            showMessageDialog(activity, error)
                        } else {
                            if (error.isEmpty()) error =
                                activity.getString(R.string.some_wrong_try_later)
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    ReqResponse.LOADING -> {
                        activity.dialog.showProgress()
                    }
                    is ReqResponse.SUCCESS<*> -> {
                        activity.dialog.hideProgress()
                        AppController.getInstance().logger.writeLog(
                            activity.tag,
                            "createCartRequestLiveData::" + (resource.response as CreateGemsCartResponseModel).cartId
                        )
                        // Only a non-null, non-zero cartId counts as created. It is saved under
                        // CART_ID, which case 5 reads to choose between sendCartRequest and
                        // adding, and it is copied to the activity before the cart opens. A null
                        // or 0 id does nothing beyond hiding progress.
                        val cartId =
                            (resource.response as CreateGemsCartResponseModel).cartId
                        if (cartId != null && cartId != 0) {
                            activity.sharedPrefUtil.putInt(
                                cartId, "CART_ID"
                            )
                            activity.cartId = cartId
                            activity.openShoppingCart()
                        }
                    }
                }
            }

            // ── 2: addToCartRequestLiveData ───────────────────────────────────────
            2 -> {
                // Result of adding to an existing cart. The error handling matches case 1.
                val resource = value as ReqResponse
                when (resource) {
                    is ReqResponse.ERROR -> {
                        activity.dialog.hideProgress()
                        AppController.getInstance().logger.writeLog(
                            activity.tag, resource.message
                        )
                        var error = resource.message
                        if (StatusCode.NotAcceptable.value == resource.statusCode) {
                            if (error.isEmpty()) error =
                                activity.getString(R.string.some_wrong_try_later)
                            showMessageDialog(activity, error)
                        } else {
                            if (error.isEmpty()) error =
                                activity.getString(R.string.some_wrong_try_later)
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    ReqResponse.LOADING -> {
                        activity.dialog.showProgress()
                    }
                    is ReqResponse.SUCCESS<*> -> {
                        activity.dialog.hideProgress()
                        AppController.getInstance().logger.writeLog(
                            activity.tag,
                            "addToCartRequestLiveData::" + resource.response
                        )
                        // Unlike case 1, the returned cartId is not stored. A non-zero id only
                        // opens the cart, and 0 leaves the user on this screen.
                        val cartId =
                            (resource.response as CreateGemsCartResponseModel).cartId
                        if (cartId != null && cartId != 0) {
                            activity.openShoppingCart()
                        }
                    }
                }
            }

            // ── 3: cart count ─────────────────────────────────────────────────────
            3 -> {
                // The badge appears only for a positive count. At 0 it is hidden and keeps its old
                // text. Every count update then refreshes the cart items.
                val cartCount = value as Int
                activity.binding.toolbarBinding.tvCartCount.run {
                    visibility = if (cartCount > 0) View.VISIBLE else View.GONE
                    if (cartCount > 0) text = cartCount.toString()
                }
                activity.refreshCartItems()
            }

            // ── 4: cart item – prices and cart button ─────────────────────────────
            4 -> {
                // item is null when nothing for this product is in the cart. Prices are rebuilt
                // from productDetail, the current certificate and the selected design subtype.
                val item = value as CartItemQueryModel?
                val selectedDesign = activity.productViewModel.designSubTypes.firstOrNull { it.isSelected }

                // picked is null when no certificate is set. Otherwise first supplies the label
                // text and second the base and net amounts for the current culture and currency.
                val picked = activity.certificates?.let { cert ->
                    UtilsKotlin.pickLanguageAndPrice(
                        cert, activity.cultureId, activity.currencyId
                    )
                }
                // Certificate label, followed by its price when it has one
                val certPriceText = picked?.second?.netAmt?.takeIf { it > 0.0 }?.let { net ->
                    "${picked?.first?.text} + " +
                        "${activity.currencySymbol}${StringUtils.formatAmount(activity, net)}"
                } ?: picked?.first?.text

                // Cart button label
                if (item != null &&
                    item.certificateId == activity.certificates?.certId
                    && item.designId == (selectedDesign?.id ?: 0)
                ) {
                    // Reached only when the cart item's certificate id and design id both match
                    // the current choice. An unselected subtype counts as 0, so an item with
                    // designId 0 matches when no subtype is selected.
                    activity.binding.stockText.text = activity.getString(R.string.go_to_cart)
                } else {
                    activity.binding.stockText.text = activity.getString(R.string.add_to_cart)
                }

                activity.binding.weightText.text = certPriceText
                // Each missing part counts as 0.0. For example, base 1000 plus a certificate base
                // of 200 and no design gives totalBase 1200.
                val totalBase = activity.productDetail.gemsProductDetailsModel.basePrice +
                    (picked?.second?.baseAmt ?: 0.0) + (selectedDesign?.baseAmt ?: 0.0)
                val totalNet = activity.productDetail.gemsProductDetailsModel.netPrice +
                    (picked?.second?.netAmt ?: 0.0) + (selectedDesign?.netAmt ?: 0.0)
                // price now includes the extras, replacing the bare net price stored in case 0.
                activity.price = totalNet
                activity.binding.sizeText.text = activity.formatPriceWithStrike(totalBase, totalNet)

                // Floating price header
                activity.binding.topBarSheetBinding.productPrice.run {
                    val baseText = "${activity.currencySymbol}${StringUtils.formatPrice(activity, totalBase)}"
                    val netText = "${activity.currencySymbol}${StringUtils.formatPrice(activity, totalNet)}"
                    // The prices are compared as formatted strings, so a base and net that format
                    // identically are shown once.
                    text = if (baseText == netText) {
                        SpannableString(netText)
                    } else {
                        // Two lines: the base price struck through, shrunk to 80% and coloured
                        // black, above the net price in bold.
                        val combined = "$baseText\n$netText"
                        val span = SpannableString(combined)
                        span.setSpan(StrikethroughSpan(), 0, baseText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span.setSpan(RelativeSizeSpan(0.8f), 0, baseText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black)),
                            0, baseText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // idx skips the newline. For baseText "$1,200" (length 6), idx is 7 and
                        // the bold span runs from 7 to 7 plus netText.length.
                        val idx = baseText.length + 1
                        span.setSpan(StyleSpan(Typeface.BOLD), idx, idx + netText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span
                    }
                }

                // contains and indexOf use equals, so the first equal entry is marked. All other
                // entries are cleared before the adapter redraws.
                if (activity.savedItems.isNotEmpty() &&
                    activity.savedItems.contains(activity.certificates)
                ) {
                    val index = activity.savedItems.indexOf(activity.certificates)
                    for (i in activity.savedItems) i?.isSelected = false
                    activity.savedItems[index]?.isSelected = true
                    activity.certificatesAdapter?.notifyDataSetChanged()
                }
            }

            // ── 5: add-to-cart check ──────────────────────────────────────────────
            5 -> {
                // Outcomes in order: the count limit, then no stored cart, then no item, then a
                // matching or different item.
                val item = value as CartItemQueryModel?
                if ((activity.productViewModel.cartCount.value as Int? ?: 0).toLong() >=
                    Constants.configCallWarningSeconds
                ) {
                    // Cart has max items
                    if (activity.isFromAudioCall) {
                        // From an audio call the limit does not block, and sendCartRequest runs
                        // anyway.
                        activity.sendCartRequest()
                    } else {
                        // The limit value fills the message's placeholder.
                        showMessageDialog(
                            activity,
                            activity.getString(
                                R.string.max_cart_item_content,
                                Constants.configCallWarningSeconds.toString()
                            )
                        )
                    }
                } else if (activity.sharedPrefUtil.getInt("CART_ID") == 0) {
                    // When CART_ID reads as 0, sendCartRequest runs instead of adding to a cart.
                    activity.sendCartRequest()
                } else {
                    if (item == null) {
                        // Nothing for this product is in the cart yet, so it is added with false.
                        // Case 7 passes true.
                        activity.addProductToCart(false)
                    } else {
                        // Same match rule as case 4: certificate id and selected subtype id, with
                        // no subtype compared as 0.
                        val foundCert = item.certificateId == activity.certificates?.certId
                        val foundDesign =
                            item.designId == (activity.productViewModel.designSubTypes.find { it.isSelected }?.id ?: 0)
                        if (foundCert && foundDesign) {
                            activity.openShoppingCart()
                        } else {
                            // A different configuration is already in the cart. The dialog's
                            // result goes to a case 7 handler.
                            showMessageDialogWithAction(
                                activity,
                                null,
                                "Different cart Item Already exist in your. Do You want to update the cart?",
                                null,
                                null,
                                ProductDetailsHandler(activity, 7)
                            )
                        }
                    }
                }
            }

            // ── 6: cart item – restore selections ─────────────────────────────────
            6 -> {
                // certificates is always reassigned, with id 0 used when there is no cart item.
                val item = value as CartItemQueryModel?
                activity.certificates = UtilsKotlin.findCertificate(
                    activity, item?.certificateId ?: 0, activity.productDetail.gemsProductDetailsModel.certificates
                )
                if (item != null) {
                    // Design and metal choices are restored only when the product is not limited
                    // to gemstones.
                    if (!activity.productDetail.showOnlyGemstones) {
                        // Marks the item's design type, then passes the first selected type in the
                        // list to onDesignTypeSelected. If an earlier type was already selected,
                        // that one is passed instead.
                        activity.productViewModel.designTypeModel?.designTypes
                            ?.find { it.id == item.typeId }?.isSelected = true
                        activity.productViewModel.designTypeModel?.designTypes
                            ?.firstOrNull { it.isSelected }?.let { selected ->
                                activity.onDesignTypeSelected(selected)
                            }
                        // Metal id 0 means no metal. Otherwise the subtype is marked inside the
                        // callback given to onMetalSelected, and refreshCartItems runs in that
                        // same callback, after the mark.
                        if (item.metalId != 0) {
                            activity.productViewModel.metalTypeModel?.metals
                                ?.find { it.id == item.metalId }?.isSelected = true
                            activity.productViewModel.metalTypeModel?.metals
                                ?.firstOrNull { it.isSelected }?.let { selected ->
                                    activity.onMetalSelected(selected) {
                                        activity.productViewModel.designSubTypes
                                            .find { subType -> subType.id == item.designId }?.isSelected = true
                                        activity.refreshCartItems()
                                    }
                                }
                        } else {
                            activity.refreshCartItems()
                        }
                    } else {
                        activity.refreshCartItems()
                    }
                } else {
                    // With no cart item, the first design type is selected by default before
                    // refreshing.
                    activity.productViewModel.designTypeModel?.designTypes?.firstOrNull()?.let { dt ->
                        dt.isSelected = true
                        activity.onDesignTypeSelected(dt)
                    }
                    activity.refreshCartItems()
                }
            }

            // ── 7: message-dialog "Yes" action ────────────────────────────────────
            7 -> {
                // true adds the product with replacement; false does nothing.
                if (value as Boolean) activity.addProductToCart(true)
            }

            // ── 8: add-to-cart click ──────────────────────────────────────────────
            8 -> {
                // Users who are not logged in are sent to login and nothing else happens.
                if (activity.userInfo == null) {
                    activity.navigateToLogin()
                } else {
                    val designTypeModel = activity.productViewModel.designTypeModel
                    // Selected ids default to 0 when nothing is selected or a model is null.
                    val selDesignTypeId = designTypeModel?.designTypes
                        ?.firstOrNull { it.isSelected }?.id ?: 0
                    val selMetalTypeId = activity.productViewModel.metalTypeModel?.metals
                        ?.firstOrNull { it.isSelected }?.id ?: 0
                    if (selDesignTypeId != 0) {
                        // A design type is chosen, so metal and design are required too
                        if (selMetalTypeId != 0) {
                            val selSubTypeModel =
                                activity.productViewModel.designSubTypes.find { it.isSelected }
                            if (selSubTypeModel != null) {
                                // All three choices are present, so the current cart item is
                                // fetched and judged in case 5.
                                activity.fetchItemInCart(ProductDetailsHandler(activity, 5))
                            } else {
                                // The action is an empty lambda, so the dialog only informs.
                                showMessageDialogWithAction(
                                    activity, null,
                                    "Please select Design, before adding item to the cart!", null, null,
                                    { }
                                )
                            }
                        } else {
                            showMessageDialogWithAction(
                                activity, null,
                                "Please select Metal, before adding item to the cart!", null, null,
                                { }
                            )
                        }
                    } else {
                        // No design type is chosen, so the metal and design checks are skipped.
                        activity.fetchItemInCart(ProductDetailsHandler(activity, 5))
                    }
                }
            }

            // ── 9: certificates click – open certificate dialog ───────────────────
            9 -> {
                // Nothing happens when savedItems is empty.
                if (activity.savedItems.isNotEmpty()) {
                    val builder = AlertDialog.Builder(activity.mContext)
                    val dialogView = LayoutInflater.from(activity.mContext)
                        .inflate(R.layout.certificate_dialog_layout, null)
                    builder.setView(dialogView)
                    // The dialog and adapter are kept on the activity. Case 4 notifies this
                    // adapter when the selection changes.
                    activity.certificatesDialog = builder.create()
                    activity.certificatesDialog?.setCancelable(true)
                    // A transparent window background lets the layout's own background and shape
                    // show.
                    activity.certificatesDialog?.window?.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    val rvCertificates = dialogView.findViewById<RecyclerView>(R.id.rv_certificates)
                    // If the layout lacks rv_certificates, the dialog still shows, but without the
                    // list.
                    if (rvCertificates != null) {
                        activity.certificatesAdapter = CertificatesAdapter(
                            activity, activity.savedItems, activity,
                            activity.currencySymbol, activity.cultureId, activity.currencyId
                        )
                        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val itemDecoration = DividerItemDecoration(rvCertificates.context, layoutManager.orientation)
                        // The custom divider replaces the default one only when the drawable
                        // loads.
                        val divider = ContextCompat.getDrawable(activity, R.drawable.item_divider)
                        divider?.let { itemDecoration.setDrawable(it) }
                        rvCertificates.addItemDecoration(itemDecoration)
                        rvCertificates.layoutManager = layoutManager
                        rvCertificates.adapter = activity.certificatesAdapter
                    }
                    activity.certificatesDialog?.show()
                }
            }

            // ── else: share click ─────────────────────────────────────────────────
            else -> {
                // Any exception, including no app accepting the intent, is caught and printed.
                // Tracking is then skipped, because it runs after startActivity.
                try {
                    // The share link is shareLink with the slug appended directly, placed into the
                    // share text resource.
                    val message = activity.getString(
                        R.string.str_share_gemstone_content,
                        activity.productDetail.shareLink +
                            activity.productDetail.gemsProductDetailsModel.slug
                    )
                    val isWhatsAppInstalled = UtilsKotlin.isWhatsAppInstalled(activity)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_TEXT, message)
                    // With WhatsApp installed the intent targets it directly. Otherwise the system
                    // resolves any app that accepts plain text.
                    if (isWhatsAppInstalled) intent.setPackage("com.whatsapp")
                    activity.startActivity(intent)
                    activity.trackCartEvent(
                        "Gems Share",
                        if (isWhatsAppInstalled) "WhatsApp" else "Other"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
