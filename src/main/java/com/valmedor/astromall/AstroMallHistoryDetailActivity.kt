/*
 * Shows one shop order: createIntent turns the order into JSON in the intent, and onCreate parses
 * it back, binds the item layout and fills it from the order's fields. Parsing happens before any
 * layout is set, so a bad extra never shows a half-filled screen.
 */
package com.valmedor.astromall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmedor.databinding.AstroMallItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.AstroMallItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import app.compose.ComposeHelpers

/**
 * Detail screen of one order of the gem shop history. The order travels in the intent as JSON;
 * without it the screen closes.
 */
class AstroMallHistoryDetailActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ITEM = "astro_mall_item"

        /**
         * Gson serializes the whole order, and onCreate reads it back under the same key, so both
         * sides must use EXTRA_ITEM.
         */
        fun createIntent(context: Context, item: AstroMallItems): Intent =
            Intent(context, AstroMallHistoryDetailActivity::class.java)
                .putExtra(EXTRA_ITEM, Gson().toJson(item))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null through the safe calls, and malformed JSON is caught and also
        // turned into null.
        val item = intent?.getStringExtra(EXTRA_ITEM)?.let {
            try {
                Gson().fromJson(it, AstroMallItems::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (item == null) {
            finish()
            return
        }
        val binding = AstroMallItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.refId.text = getString(
            R.string.transaction_id,
            ComposeHelpers.appendLongWithSuffix(item.transactionId, "#")
        )
        Glide.with(this).load(item.img).placeholder(R.drawable.noimagefound)
            .error(R.drawable.noimagefound)
            .into(binding.ivItem)
        binding.name.text = item.productName
        binding.labCertificate.text =
            StringUtils.fromHtml(getString(R.string.lab_certificate, item.certName))
        // orderStatus is used as an enum ordinal: 0 picks the first OrderStatus entry, and a value
        // outside the entries leaves the layout's own text in place.
        OrderStatus.entries.getOrNull(item.orderStatus)?.let {
            binding.orderStatus.text = getString(R.string.astromall_status, it.name)
        }
        binding.purchaseDate.text = getString(
            R.string.astromall_purchase,
            Utils.formatDateWithPattern(item.OrderDate, DateFormatterEnum.DATE_TIME_WITH_COMMA.value)
        )
    }
}
