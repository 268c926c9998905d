package app.ui.base

import androidx.fragment.app.Fragment

/**
 * Shared base for fragments; onDestroyView only calls through to the superclass.
 */
open class BaseFragment : Fragment() {

    /**
     * Used as the log tag of the page.
     */
    open val title: String
        get() = this::class.java.simpleName

    fun logTag(): String = this::class.java.simpleName

    open fun clearViewCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
