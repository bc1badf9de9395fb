package com.valmedor.fragments.wizardFrags

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.activityresult.dispatch.ActivityResultDispatcher
import app.lambdas.DispatchLambda
import com.valmedor.activities.SelectCityActivity
import com.valmedor.adapter.RecentSearchAdapter
import com.valmedor.databinding.FragmentCityBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.viewmodel.EvneVikNewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CityFrag : Hilt_CityFrag() {
    private val tag = "CityFrag"
    lateinit var binding: FragmentCityBinding
    val viewModel: EvneVikNewViewModel by activityViewModels()

    /**
     * A place shows only if it is non-blank and pobgeoId is neither 0 nor 1. Otherwise the text is
     * cleared and d is disabled.
     */
    fun updateBirthPlaceText() {
        viewModel.customerPreference.pob.let {
            if (!it.isNullOrBlank() && viewModel.customerPreference.pobgeoId != 0 && viewModel.customerPreference.pobgeoId != 1) {
                binding.tvCity.text = it
                binding.tvNext.isEnabled = true
            } else {
                binding.tvCity.setText("")
                binding.tvNext.isEnabled = false
            }
        }
    }

    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * is started. ActivityResultDispatcher case 3 stores a RESULT_OK place and geo id, adds it to
     * the recent searches and refreshes the text; a cancel changes nothing.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 3)::onActivityResult)

    /** Recent entries: a tap stores the entry as the birth place and refreshes the place text. */
    val recentSearchAdapter: RecentSearchAdapter by lazy {
        // A recent entry is taken as the birth place (DispatchLambda branch 7 calls onCitySelected).
        RecentSearchAdapter(ArrayList(), DispatchLambda(this, 7))
    }

    /** Called after a recent entry has been stored as the birth place. */
    fun onCitySelected() {
        updateBirthPlaceText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCityBinding.bind(view)
        // Shows any stored place each time the view is created.
        updateBirthPlaceText()
        binding.tvCity.setOnClickListener {
            searchLauncher.launch(Intent(requireContext(), SelectCityActivity::class.java).putExtra("Title", getString(R.string.pob)))

        }
        binding.rvRecentSearch.adapter = recentSearchAdapter
        binding.tvRecentSearch.visibility =
            if (viewModel.expertList.isEmpty())
                View.GONE
            else
                View.VISIBLE
        binding.tvNext.setOnClickListener {

            viewModel.conversationNew(
                question = viewModel.birthTimeQues,
                answer = "${viewModel.customerPreference.pob}",

                )
            findNavController().navigate(R.id.action_cityFrag_to_languageFrag)
        }
    }
}
