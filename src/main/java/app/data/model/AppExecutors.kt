/*
 * Two executors for the data layer: a single background thread that runs disk tasks one at a time
 * in submission order, and one that posts each task to the main looper.
 */
package app.data.model

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 应用的线程池：磁盘读写线程与主线程
 */
class AppExecutors {

    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    private val mainThread: Executor = MainThreadExecutor()

    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
