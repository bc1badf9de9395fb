package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

/**
 * Attach listener for DialogFragmentNavigator: when the attached fragment's tag was pending,
 * the navigator's observer is passed to its lifecycle; the tag is then dropped from the navigator's map.
 */
class DialogFragmentAttachListener(private val navigator: DialogFragmentNavigator) :
    FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        val currentTag = childFragment.tag
        // The observer is added only when the tag was still in navigator.e; remove returns false
        // for an unknown or null tag.
        if (navigator.e.remove(currentTag)) {
            childFragment.getLifecycle().a(navigator.f)
        }
        // Runs on every attach, whether or not the tag was pending.
        navigator.g.remove(childFragment.tag)
    }
}
