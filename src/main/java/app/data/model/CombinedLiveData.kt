/*
 * Each source's observer stores its value and flag, then emits combine only when the other flag is
 * up, so nothing appears until both have delivered.
 */
package app.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * 两个LiveData都有值后，任一变化时用两者的最新值重新组合
 */
class CombinedLiveData<A, B, R>(
    source1: LiveData<A>,
    source2: LiveData<B>,
    private val combine: (A?, B?) -> R
) : MediatorLiveData<R>() {

    private var first: A? = null
    private var second: B? = null
    /**
     * Flags, not nullness, mark delivery: a source emitting null still counts, so combine can
     * receive nulls.
     */
    private var firstSet = false
    private var secondSet = false

    init {
        addSource(source1) {
            first = it
            firstSet = true
            if (secondSet) value = combine(first, second)
        }
        addSource(source2) {
            second = it
            secondSet = true
            if (firstSet) value = combine(first, second)
        }
    }
}
