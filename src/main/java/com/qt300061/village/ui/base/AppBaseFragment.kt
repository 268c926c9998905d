/*
 * Reports each fragment to Umeng as a page, starting it on resume and ending it on pause, under
 * the name returned by getPageName.
 */
package com.qt300061.village.ui.base

import app.ui.base.BaseFragment
import com.umeng.analytics.MobclickAgent

open class AppBaseFragment : BaseFragment() {
    open fun getPageName(): String {
        return this::class.java.simpleName
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(getPageName())
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(getPageName())
    }
}
