package com.qt300061.village

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.model.Resource
import app.data.model.Status
import app.factory.LoginViewModel
import com.qt300061.village.bean.User
import com.qt300061.village.ui.user.LoginActivity
import org.robolectric.Robolectric
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.inject.NetworkModule
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
            // One server serves every test class in the JVM. Port 0 picks any free port.
            if (!::server.isInitialized) {
                server = BackendServer.start(Integer.getInteger("backend.port", 0))
            }
            // Set on every class start, because a test may point the property elsewhere for a
            // while.
            System.setProperty(NetworkModule.BACKEND_URL_PROPERTY, server.baseUrl())
        }

        /**
         * Lets the main looper run, with real time passing for network and database threads,
         * until the condition holds.
         */
        fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
            // The deadline is wall-clock time. idleFor moves the looper clock 20 ms and runs what
            // is due, and the sleep gives background threads real time. With a timeout of 0, the
            // condition is never checked.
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
            // The condition never holds, so this always runs for the full ms.
            waitUntil(ms) { false }
        }

        /** The texts of the visible text views under the view, in layout order. */
        fun visibleTexts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            // A TextView, buttons and EditTexts included, contributes only its own text. Blank
            // texts are dropped.
            if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            return emptyList()
        }

        /** The value the live data holds once it has one. */
        fun <T> value(data: LiveData<T>): T? {
            // seen separates "no value yet" from a null value. After a timeout, null is returned.
            var seen = false
            var result: T? = null
            val observer = Observer<T> { seen = true; result = it }
            data.observeForever(observer)
            waitUntil { seen }
            data.removeObserver(observer)
            return result
        }

        /** The last resource the live data gives once it is no longer loading (and is done). */
        fun <T> settled(data: LiveData<Resource<T>>, done: (Resource<T>) -> Boolean = { true }): Resource<T> {
            val seen = ArrayList<Resource<T>>()
            // The observer is never removed, so later emissions keep being collected.
            data.observeForever { seen.add(it) }
            waitUntil { seen.lastOrNull()?.let { it.status != Status.LOADING && done(it) } == true }
            // Throws if nothing was emitted within the wait.
            return seen.last()
        }

        /** View models made by the app's own factory, as its screens get them. */
        fun models(): ViewModelProvider {
            // The LoginActivity is only created, to reach its injected viewModelFactory. Each call
            // gets a new activity and so new view models.
            val activity = Robolectric.buildActivity(LoginActivity::class.java).create().get()
            return ViewModelProvider(activity, activity.viewModelFactory)
        }

        /** Logs the phone in through the app's LoginViewModel with the code the server issued. */
        fun login(phone: String, models: ViewModelProvider = models()): User {
            val login = models[LoginViewModel::class.java]
            // The code request must settle first, so the server has issued the code read next.
            settled(login.requestSmsCode(phone, "code.h5.login"))
            return settled(login.checkSmsLogin(phone, server.smsCodeFor(phone)!!, "code.h5.login", null)).data!!
        }

        fun app(): LocalApplication = RuntimeEnvironment.getApplication() as LocalApplication
    }
}
