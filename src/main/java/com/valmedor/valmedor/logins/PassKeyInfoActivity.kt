/*
 * Shows an information screen: it inflates its view binding, sets the toolbar title from an
 * HTML-formatted string resource and closes itself when the toolbar's left area is tapped.
 */
package com.valmedor.valmedor.logins

import android.os.Bundle
import com.valmedor.databinding.ActivityPassKeyInfoBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PassKeyInfoActivity : Hilt_PassKeyInfoActivity() {
    var binding: ActivityPassKeyInfoBinding? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPassKeyInfoBinding.inflate(layoutInflater)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        setContentView(binding!!.root)
        val resources = resources
        binding?.toolbar?.titleView?.text =
            TarotUtils.fromHtmlCompat(resources.getString(R.string.learn_more))
        // finish() closes only this activity and returns to whatever screen is beneath it.
        binding?.toolbar?.leftLayout?.setOnClickListener { finish() }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
