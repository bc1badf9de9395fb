/*
 * Builds the remedies screen by filling a list with three remedy cards, dropping group puja when a
 * stored flag turns it off, and handing the list to RemediesAdapter. The adapter reaches back
 * through this fragment's mainActivity to open screens, so mainActivity must be set before the
 * adapter is attached, as onCreateView does.
 */
package com.valmedor.remedies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.FragmentRemediesBinding
import com.valmedor.model.RemedyModel
import com.valmedor.remedies.adapter.RemediesAdapter
import com.valmedor.tarot.card.reading.numerology.R

class RemediesFrag : Fragment() {

    lateinit var binding: FragmentRemediesBinding
    lateinit var mainActivity: MainActivity

    val remedies: ArrayList<RemedyModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRemediesBinding.inflate(inflater, container, false)
        mainActivity = activity as MainActivity

        // The list lives on the fragment and outlives its view, so it is emptied before refilling
        // to avoid duplicate cards when the view is recreated.
        remedies.clear()


        // group puja
        remedies.add(
            RemedyModel(
                getString(R.string.str_group_puja),
                R.mipmap.ic_group_puja,
                getString(R.string.str_group_puja_description),
                RemediesEnum.GroupPuja.value
            )
        )

        // vip e puja
        remedies.add(
            RemedyModel(
                getString(R.string.str_vip_e_puja),
                R.mipmap.ic_vip_puja,
                getString(R.string.str_vip_puja_description),
                RemediesEnum.VipPuja.value
            )
        )

        // gemstone
        remedies.add(
            RemedyModel(
                getString(R.string.str_gemstone),
                R.mipmap.ic_gem_stone,
                getString(R.string.str_gemstone_description),
                RemediesEnum.GemsStone.value
            )
        )

        // Filtering happens only when the flag is stored as false, because false.not() is true and
        // removes group puja, leaving two cards. If sharedPrefUtil or the stored value is null,
        // the elvis gives false and all three remedies stay.
        if ((activity as MainActivity).sharedPrefUtil?.getGenericBoolean("ENABLE_GROUP_PUJA")?.not() ?: false){

            val list = arrayListOf<RemedyModel>()

            for (remedy in remedies){

                if (remedy.remedyType!=RemediesEnum.GroupPuja.value){
                    list.add(remedy)
                }
            }

            remedies.clear()
            remedies.addAll(list)
        }


        binding.remediesList.adapter = RemediesAdapter(requireContext(), remedies,this)

        return binding.root
    }

}
