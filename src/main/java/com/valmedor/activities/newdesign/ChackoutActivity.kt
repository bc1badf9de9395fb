/*
 * Sets up the checkout screen by binding its layout, making the terms text clickable, swapping the
 * toolbar menu icon for a back icon, and routing clicks of the pay-now text and back icon to one
 * handler.
 */
package com.valmedor.activities.newdesign

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.valmedor.databinding.ActivityCheckoutBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils

class ChackoutActivity : AppCompatActivity() , View.OnClickListener {
    lateinit var binding: ActivityCheckoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_checkout);

        // Any exception while building the clickable terms text is swallowed, so the rest of
        // onCreate still runs.
        try {
            val tvText: TextView = binding.termText
            val sourceString: String = resources?.getString(R.string.termscondition)!!
            StringUtils.setClickableText(this, tvText, sourceString)
        }catch (ignore: Exception){
            ignore.message
        }

        binding.toolbarBinding.ivMenu.visibility = View.GONE
        binding.toolbarBinding.ivBack.visibility = View.VISIBLE
        binding.payNowText.setOnClickListener(this)
        binding.toolbarBinding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        // Only the back icon's id acts. A click from any other registered view returns without
        // effect.
        if (v.id == R.id.iv_back) {
            onBackPressed()
        }

    }
}
