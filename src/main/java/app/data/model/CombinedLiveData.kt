package app.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * 两个LiveData任一变化时，用两者的最新值重新组合
 */
class CombinedLiveData<A, B, R>(
    source1: LiveData<A>,
    source2: LiveData<B>,
    private val combine: (A?, B?) -> R
) : MediatorLiveData<R>() {

    private var first: A? = null
    private var second: B? = null

    init {
        addSource(source1) {
            first = it
            value = combine(first, second)
        }
        addSource(source2) {
            second = it
            value = combine(first, second)
        }
    }
}
