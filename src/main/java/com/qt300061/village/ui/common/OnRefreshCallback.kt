package com.qt300061.village.ui.common

/**
 * Told when a child's refresh starts and when it completes.
 */
interface OnRefreshCallback {
    /**
     * Start comes before the refresh is requested. Complete follows once it stops loading.
     */
    fun onRefreshStart()

    fun onRefreshComplete()
}
