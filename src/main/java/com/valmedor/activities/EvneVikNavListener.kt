package com.valmedor.activities

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator

/**
 * Moves the intake wizard's progress bar as the user steps through its pages (name, gender,
 * birth date, birth time, city, language). A page not in that list leaves the bar as it was.
 */
class EvneVikNavListener(private val activity: EvneVikNewActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val className = (destination as? FragmentNavigator.Destination)?.className ?: return
        val step = STEPS.indexOf(className.substringAfterLast('.'))
        if (step < 0) return
        activity.updateProgressBar((step + 1) * 100 / STEPS.size)
    }

    companion object {
        private val STEPS = listOf(
            "NameFrag", "GenderFrag", "BirthFrag", "BirthTimeFrag", "CityFrag", "LanguageFrag"
        )
    }
}
