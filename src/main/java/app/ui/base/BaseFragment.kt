package app.ui.base

import androidx.fragment.app.Fragment

/**
 * Shared base for fragments; onDestroyView only calls through to the superclass.
 */
open class BaseFragment : Fragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
