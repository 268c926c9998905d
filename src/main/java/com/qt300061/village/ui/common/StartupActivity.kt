/*
 * Shows the startup layout, then after STARTUP_DELAY milliseconds opens the main screen and
 * finishes itself.
 */
package com.qt300061.village.ui.common

import android.content.Intent
import android.os.Bundle
import com.qt300061.village.R
import com.qt300061.village.ui.MainActivity
import com.qt300061.village.ui.base.AppBaseActivity

/**
 * 启动页：稍作停留后进入主页
 */
class StartupActivity : AppBaseActivity() {

    override fun isActionBarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        window.decorView.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            // Finished so that going back from the main screen does not return here.
            finish()
        }, STARTUP_DELAY)
    }

    companion object {
        private const val STARTUP_DELAY = 1000L
    }
}
