/*
 * Builds the app component and injects the application, then hooks activity creation so each new
 * activity and its fragments can be injected. init registers ActivityLifecycleHook, whose only
 * active callback, onActivityCreated, calls setupActivity. That method injects activities
 * implementing HasSupportFragmentInjector. For any FragmentActivity it also registers a
 * FragmentInjector, which injects Injectable fragments when they are created.
 */
package app.inject

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.qt300061.village.LocalApplication
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

object AppInitializer
{

    // setupActivity registers this with recursive set to true, so Injectable fragments inside
    // child fragment managers are injected too; other fragments are left alone.
    class FragmentInjector : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is Injectable) {
                AndroidSupportInjection.inject(f)
            }
        }
    }

    class ActivityLifecycleHook : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            setupActivity(activity)
        }

        override fun onActivityResumed(activity: Activity) {

        }
    }

    // Only activities created after this call are hooked, so it has to run before the first
    // activity is created.
    fun init(application : LocalApplication)
    {
        AppComponentImpl
                .builder()
                .application(application)
                .build()
                .inject(application)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleHook())
    }


    private fun setupActivity(activity : Activity)
    {
        // A FragmentActivity that is not a HasSupportFragmentInjector is not injected itself, but
        // FragmentInjector is still registered for its fragments.
        if (activity is HasSupportFragmentInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            activity.supportFragmentManager
                    .registerFragmentLifecycleCallbacks(FragmentInjector(), true)
        }
    }
}
