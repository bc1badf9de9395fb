/*
 * Shows a two-tab remedies screen in which two buttons swap a puja fragment and a mall fragment
 * inside frame_container. Each fragment is added once under its tag from fragmentTags, and after
 * that it is only hidden or shown, so it keeps its state across tab switches. onCreate fills
 * fragmentTags before the first showTab call, then opens the first tab. Backing out while this
 * activity is the task root relaunches MainActivity.
 */
package com.valmedor.activities.newdesign

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityRecommendRemediesBinding
import com.valmedor.recommendservicebyastro.MallRecommendedFrag
import com.valmedor.recommendservicebyastro.PujaRecommendFrag
import com.valmedor.recommendservicebyastro.RecommendedViewModel
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecommendRemediesActivity : Hilt_RecommendRemediesActivity() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    private val recommendedViewModel: RecommendedViewModel by viewModels()

    private lateinit var binding: ActivityRecommendRemediesBinding
    fun getBinding() = binding

    /**
     * A position in this list is the index that showTab takes, and each entry is also the
     * fragment-manager tag for that tab.
     */
    private val fragmentTags = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendRemediesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order fixes the mapping: index 0 is the puja tab and index 1 is the mall tab. Any
        // other index makes showTab throw IndexOutOfBoundsException.
        fragmentTags.add(getString(R.string.str_suggest_puja))
        fragmentTags.add(getString(R.string.str_mall))

        with(binding.recommendRemediesToolbar) {
            badgeIcon.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener { onBackPressed() }
            titleText.text= getString(R.string.str_suggested_remedies)

        }

        binding.puja.setOnClickListener { showTab(0) }
        binding.mall.setOnClickListener { showTab(1) }

        // Runs the puja listener, so the screen opens on tab 0.
        binding.puja.performClick()
    }

    /**
     * Example: the first showTab(1) while puja is visible hides puja, finds no fragment with the
     * mall tag, and adds a MallRecommendedFrag. A later showTab(0) just shows the kept puja
     * fragment.
     */
    fun showTab(index: Int) {
        var currentFrag: Fragment? = null
        for (f in supportFragmentManager.fragments) {
            if (fragmentTags.contains(f.tag) && f.isVisible) {
                currentFrag = f
                break
            }
        }
        val tag = fragmentTags[index]
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (null != currentFrag) {
            fragmentTransaction.hide(currentFrag)
        }
        var frag: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (null != frag) {
            fragmentTransaction.show(frag)
            fragmentTransaction.commit()
        } else {
            // The tag is matched against the str_puja and str_mall strings, and a tag equal to
            // neither gets a PujaRecommendFrag.
            when (tag) {
                getString(R.string.str_puja) -> {
                    frag = PujaRecommendFrag()
                }

                getString(R.string.str_mall) -> {
                    frag = MallRecommendedFrag()
                }

                else -> frag = PujaRecommendFrag()
            }
            fragmentTransaction.add(R.id.frame_container, frag, tag)
            fragmentTransaction.commit()
        }
    }

    override fun onBackPressed() {
        // With nothing below this activity, the back press replaces the task with MainActivity
        // instead of exiting.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finishAffinity()
        } else {
            super.onBackPressed()
        }

    }


}
