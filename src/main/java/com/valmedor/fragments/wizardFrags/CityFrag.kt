package com.valmedor.fragments.wizardFrags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.valmedor.adapter.RecentSearchAdapter
import com.valmedor.databinding.FragmentCityBinding
import com.valmedor.viewmodel.EvneVikNewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CityFrag : Hilt_CityFrag() {
    private val tag = "CityFrag"
    lateinit var binding: FragmentCityBinding
    private val viewModel: EvneVikNewViewModel by activityViewModels()

    /**
     * A place shows only if it is non-blank and pobgeoId is neither 0 nor 1. Otherwise the text is
     * cleared and d is disabled.
     */
    private fun updateBirthPlaceText() {
        viewModel.customerPreference.pob.let {
            if (!it.isNullOrBlank() && viewModel.customerPreference.pobgeoId != 0 && viewModel.customerPreference.pobgeoId != 1) {
                binding.b.text = it
                binding.d.isEnabled = true
            } else {
                binding.b.setText("")
                binding.d.isEnabled = false
            }
        }
    }

    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * is started. After the text is refreshed, d is enabled only on RESULT_OK, so a cancel leaves
     * d disabled even when a valid place is stored.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.d(tag, it.resultCode.toString())
            updateBirthPlaceText()
            binding.d.isEnabled = it.resultCode == Activity.RESULT_OK

        }

    /**
     * Recent entries open search with "location_str" through startActivity, not searchLauncher, so
     * no result returns and the place text is not refreshed here.
     */
    private val recentSearchAdapter: RecentSearchAdapter by lazy {
        RecentSearchAdapter {
            startActivity(
                Intent(
                    context,
                    LocationSearchActivity::class.java
                ).putExtra("location_str", it)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCityBinding.bind(view)
        // Shows any stored place each time the view is created.
        updateBirthPlaceText()
        binding.b.setOnClickListener {
            searchLauncher.launch(Intent(requireContext(), LocationSearchActivity::class.java))

        }
        binding.c.adapter = recentSearchAdapter
        binding.e.visibility =
            if (viewModel.expertList.isEmpty())
                View.GONE
            else
                View.VISIBLE
        binding.d.setOnClickListener {

            viewModel.conversationNew(
                question = viewModel.birthTimeQues,
                answer = "${viewModel.customerPreference.pob} , ${viewModel.customerPreference.pobcountry}$",

                )
        }
    }
}
