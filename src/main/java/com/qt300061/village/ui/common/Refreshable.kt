package com.qt300061.village.ui.common

/**
 * A child that reports its refresh to the given callback.
 */
interface Refreshable {
    /**
     * Each call covers one refresh; the callback is not kept after it completes.
     */
    fun setRefreshCallback(callback: OnRefreshCallback)
}
