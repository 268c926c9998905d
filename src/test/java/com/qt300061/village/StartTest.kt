/*
 * Checks the app start, from the launcher entry through to the main screen, and the version
 * comparison that decides whether a newer version is offered.
 */
package com.qt300061.village

import android.app.Activity
import com.qt300061.village.ui.MainActivity
import com.qt300061.village.ui.common.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start: the launcher activity leads to the main screen, which offers a newer version.
 */
class StartTest : AppTestBase() {

    @Test
    fun launcherOpensTheMainScreenWithItsTabsAndTheVersionPrompt() {
        val context = app()
        // The launch intent is taken from the package manager, as the launcher would get it.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(StartupActivity::class.java.name, intent.component!!.className)
        val host = AppHost()
        @Suppress("UNCHECKED_CAST")
        val startup = host.start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        // Runs the startup screen for 1500 ms, after which it must be finishing and the main
        // screen must be in front.
        host.settle(1500)
        assertTrue(startup.isFinishing)
        assertTrue(host.activity is MainActivity)
        assertTrue(host.texts().containsAll(listOf("首页", "资讯", "我的", "发现新版本 1.1.0")))

        // Dismisses the version prompt first, so the tab can be tapped.
        host.click("以后再说")
        host.click("我的")
        assertTrue(host.texts().containsAll(listOf("登录", "设置")))
    }

    @Test
    fun onlyAHigherVersionIsNewer() {
        // Version parts are compared as numbers: 10 beats 9 in the third part, which a text
        // comparison would not give.
        assertTrue(MainActivity.isNewerVersion("1.1.0", "1.0.0"))
        assertTrue(MainActivity.isNewerVersion("1.0.10", "1.0.9"))
        // "1.0" is not newer than "1.0.0", so a missing part never counts as higher.
        assertFalse(MainActivity.isNewerVersion("1.0", "1.0.0"))
        assertFalse(MainActivity.isNewerVersion("0.9.9", "1.0.0"))
    }
}
