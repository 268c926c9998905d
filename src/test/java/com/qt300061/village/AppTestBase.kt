package com.qt300061.village

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.inject.NetworkModule
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import villagebackend.BackendServer
import java.time.Duration

/**
 * Runs the app in Robolectric against the backend replacement, started once per JVM.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The device's VM: Retrofit and OkHttp choose their Android behaviour by this name
            // (Retrofit then delivers Call callbacks on the main thread, as on a phone).
            System.setProperty("java.vm.name", "Dalvik")
            if (!::server.isInitialized) {
                server = BackendServer.start(Integer.getInteger("backend.port", 0))
            }
            System.setProperty(NetworkModule.BACKEND_URL_PROPERTY, server.baseUrl())
        }

        /**
         * Lets the main looper run, with real time passing for network and database threads,
         * until the condition holds.
         */
        fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (condition()) return true
                Thread.sleep(20)
            }
            return false
        }

        /** Runs the main looper for the given real time. */
        fun runFor(ms: Long) {
            waitUntil(ms) { false }
        }

        /** The texts of the visible text views under the view, in layout order. */
        fun visibleTexts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            return emptyList()
        }

        fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
            Robolectric.buildActivity(type, intent).setup()

        /** The activity the given one started last, created the way the system would. */
        fun startedFrom(activity: Activity): Activity? {
            val intent = shadowOf(activity).nextStartedActivity ?: return null
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        fun app(): LocalApplication = RuntimeEnvironment.getApplication() as LocalApplication
    }
}
