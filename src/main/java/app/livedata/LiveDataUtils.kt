/*
 * Delivers only the first value a LiveData emits to the given observer, then the wrapper removes
 * itself, so later changes are ignored.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner : LifecycleOwner, observer : Observer<T>) {
    val target = this
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(data : T) {
            observer.onChanged(data)
            target.removeObserver(this)
        }
    })
}
