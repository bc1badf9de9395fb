/*
 * Builds the free matching screen the same way as the Janam screen. It puts one
 * NewMatchKundaliFrag into a swipe-locked ViewPager2 linked to a TabLayout, and fills the shared
 * title bar through CalrolixUtils. Back and info taps route to onClick, and onBackPressed falls
 * back to MainActivity when this activity is the task root. The screen has no network check and
 * opens no result screen.
 */
package com.valmedor.calrolix.kundliactivities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.dashakundli.databinding.ActivityFreeMatchingCalrolixBinding
import com.valmedor.InformationActivity
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.calrolixInterface.OnSaveItemClicklistener
import com.valmedor.calrolix.kundliadapter.FreeKundaliAdapter
import com.valmedor.calrolix.kundlifragments.NewMatchKundaliFrag
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants

/**
 * Hosts one NewMatchKundaliFrag in a ViewPager2, using the same back and info handling as the
 * Janam Calrolix screen.
 */
class FreeMatchingKundaliActivity : BaseActivity(), OnSaveItemClicklistener,
    View.OnClickListener {

    lateinit var userDetails: CalrolixDetailModel
    lateinit var viewModel: ApiViewModel
    lateinit var loadingDialog: LoadingDialog
    lateinit var calrolixUtil : CalrolixUtils
    lateinit var binding: ActivityFreeMatchingCalrolixBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFreeMatchingCalrolixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        calrolixUtil = CalrolixUtils(binding.root)
        calrolixUtil.infoImage.visibility = View.VISIBLE
        loadingDialog = LoadingDialog(this)
        // ViewModelProvider(this) ties the ApiViewModel to this activity's lifetime across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(ApiViewModel::class.java)

        // Starts with an empty CalrolixDetailModel, so the lateinit property is set before any
        // access.
        userDetails = CalrolixDetailModel()
        val marlinHomeTitle = getString(R.string.str_free_match_calrolix)
        calrolixUtil.titleText.text = marlinHomeTitle
        calrolixUtil.backImage.setOnClickListener(this)
        calrolixUtil.infoImage.setOnClickListener(this)

        val fragment1 = NewMatchKundaliFrag()
        val adapter = FreeKundaliAdapter(fragment1, supportFragmentManager, lifecycle)

        binding.vpViewCalrolix.adapter = adapter
        // With swiping off and only one fragment, the pager never leaves its first page.
        binding.vpViewCalrolix.isUserInputEnabled = false
        // attach is called last, because TabLayoutMediator needs the pager's adapter in place
        // before it builds tabs.
        TabLayoutMediator(binding.tlTabView, binding.vpViewCalrolix, O1.CallbackDispatcher(this, 10)).attach()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so the keyboard stays hidden after returning from another
        // screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.iv_info -> {
                // Taps for which isClickTooSoon reports true open nothing.
                if (CheckButtonClick.isClickTooSoon()) return
                val intent = Intent(this, InformationActivity::class.java)
                intent.putExtra(Constants.titleKey, getString(R.string.kundali_match))
                intent.putExtra(Constants.descriptionKey, getString(R.string.kundali_match_description))
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        // As task root, this starts MainActivity in a cleared task instead of closing the app.
        if (isTaskRoot) {
            val i = Intent(this, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } else {
            // Applies the slide animation after the default back handling has finished the
            // activity.
            super.onBackPressed()
            overridePendingTransition( R.anim.slide_from_leftt, R.anim.slide_to_rightt);
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
