package com.valmedor.gemsservice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.tasks2.TaskRunnable
import com.valmedor.activities.MainActivity
import com.valmedor.api.orderDetail
import com.valmedor.databinding.ActivitySummaryBinding
import com.valmedor.gemsservice.adapter.ShoppingCartAdapter
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.CartItemQueryModel
import com.valmedor.model.response.OrderResultModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Order summary of the gems shop: shown after a gems checkout (isFromPayment) or from the order
 * history. Loads the order by orderId and hands each state to TaskRunnable type 11, which fills
 * the order, progress, customer and price views.
 */
@AndroidEntryPoint
class SummaryActivity : Hilt_SummaryActivity(), ShoppingCartAdapter.ShoppingCartClickListener {
    lateinit var binding: ActivitySummaryBinding
    lateinit var order: OrderResultModel
    var customer = UpdateShippingAddressRequestModel()
    var countryCode: String? = ""
    // Order placed counts as the first step; shipped and delivered each add 45.
    var progressValue: Int = 10
    var orderId: String = ""
    var cartId: Int = 0
    var isFromPayment: Boolean = false
    private var currencySymbol: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.run {
            orderId = getStringExtra("orderId") ?: ""
            cartId = getIntExtra("cartId", 0)
            isFromPayment = getBooleanExtra("isFromPayment", false)
        }
        currencyId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        // Currency id 1 means rupees, any other value dollars (as in the shopping cart).
        currencySymbol = if (currencyId == 1) "₹" else "$"
        countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE")
        customer = UtilsKotlin.getShippingAddress(this) ?: UpdateShippingAddressRequestModel()

        binding.orderDetailsLayout.visibility = View.GONE
        binding.priceDetailsLayout.visibility = View.GONE
        binding.clTrackShippingDetail.visibility = View.GONE
        binding.invoice.visibility = View.GONE
        binding.rvOrderItems.layoutManager = LinearLayoutManager(this)
        binding.ivBack.setOnClickListener { onBackPressed() }

        // networkRepository is BaseActivity's, set by injection.
        val repository = networkRepository!!
        lifecycleScope.launch {
            repository.orderDetail(repository, orderId, 1, 100).collect {
                TaskRunnable(11, it, this@SummaryActivity).run()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Coming straight from a payment the checkout screens are gone, so back leads home.
        if (isFromPayment) {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        } else {
            super.onBackPressed()
        }
    }

    fun setAmountText(textView: TextView, amount: Double) {
        textView.text = "$currencySymbol${StringUtils.formatAmount(this, amount)}"
    }

    /** Opens the order's shipment tracking page. */
    fun handleClick(view: View) {
        openUrl(order.trackingUrl)
    }

    /** Opens the order's invoice. */
    fun downloadInvoice() {
        openUrl(order.invoiceUrl)
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.str_something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    // The summary list hides the delete button, so nothing is removed here.
    override fun onDeleteClick(cartItem: CartItemQueryModel) {}

    companion object {
        @JvmField
        val `$stable`: Int = 0

        /** Formats epoch milliseconds with the given pattern; 0 (not yet happened) gives "". */
        @JvmStatic
        fun formatTimestamp(timestamp: Long, pattern: String): String {
            if (timestamp == 0L) return ""
            return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
        }
    }
}
