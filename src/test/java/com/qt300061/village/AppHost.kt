package com.qt300061.village

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManagerGlobal
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/**
 * The host's part of running the app in Robolectric: keeps the activity stack (starting what the
 * app starts, returning results, going back when an activity finishes) and lets a "user" tap,
 * type and read the screen.
 */
class AppHost {
    /**
     * Each entry pairs a controller with the intent that started it; the last entry is the current
     * activity, and the intent is needed again to deliver its result.
     */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()

    /** What the app asked other apps to show. */
    val external = ArrayList<Intent>()

    /**
     * Throws while nothing has been started, because the stack is empty.
     */
    val activity: Activity get() = stack.last().first.get()

    /** The controller of the current activity, e.g. for a configuration change. */
    val controller: ActivityController<out Activity> get() = stack.last().first

    /** The user's answer when the app asks for a permission. */
    var allowPermissions = false

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(AppTestBase.app(), type)): T {
        // setup() takes the activity to resumed and visible before settle follows whatever it
        // started.
        val controller = Robolectric.buildActivity(type, intent).setup()
        stack.add(controller to intent)
        settle()
        return controller.get()
    }

    /** Runs the main looper, then follows what the app started or finished, until it is quiet. */
    fun settle(ms: Long = 300) {
        // A do-while runs the looper at least once. Each round gives a newly shown top activity
        // its surfaces and its own ms, and rounds repeat while follow changed something.
        do {
            createSurfaces(activity.window.decorView)
            AppTestBase.runFor(ms)
        } while (follow())
    }

    /**
     * Callbacks already told surfaceCreated, kept across settles so each one is told only once.
     */
    private val surfaces = HashSet<SurfaceHolder.Callback>()

    /** The display's part: a shown surface view gets its surface. */
    private fun createSurfaces(view: View) {
        if (view is SurfaceView && view.isShown) {
            val holder = shadowOf(view).fakeSurfaceHolder
            // add() returns false for a known callback, so the filter keeps only new ones.
            holder.callbacks.filter { surfaces.add(it) }.forEach { it.surfaceCreated(holder) }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) createSurfaces(view.getChildAt(i))
        }
    }

    /**
     * Returns true when it changed the stack or recorded an outside intent, so settle runs another
     * round. Each call handles at most one started intent.
     */
    private fun follow(): Boolean {
        val top = activity
        val started = shadowOf(top).nextStartedActivityForResult
        if (started != null) {
            val intent = started.intent
            if (intent.component == null) {
                // Another app's screen (dialer, the permission dialog, ...): recorded, not shown;
                // the permission dialog is answered as allowPermissions says.
                external.add(intent)
                val request = shadowOf(top).lastRequestedPermission
                if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && request != null) {
                    val permissions = request.requestedPermissions
                    // Granting happens only when allowed. The result is read back through
                    // checkSelfPermission, so a refused permission is reported as denied.
                    if (allowPermissions) shadowOf(top.application).grantPermissions(*permissions)
                    top.onRequestPermissionsResult(request.requestCode, permissions,
                        permissions.map { top.checkSelfPermission(it) }.toIntArray())
                }
                return true
            }
            // CLEAR_TASK destroys the whole stack, top first, and the new activity becomes its
            // only entry. Otherwise the old top is kept, stopped, for back.
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                stack.reversed().forEach { it.first.pause().stop().destroy() }
                stack.clear()
            } else {
                stack.last().first.pause().stop()
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            stack.add(Robolectric.buildActivity(type, intent).setup() to intent)
            return true
        }
        // The last remaining activity is never popped, even when finishing, so activity stays
        // readable.
        if (top.isFinishing && stack.size > 1) {
            val (controller, intent) = stack.removeAt(stack.size - 1)
            // The result is read before the controller destroys the activity.
            val resultCode = shadowOf(top).resultCode
            val data = shadowOf(top).resultIntent
            controller.pause().stop().destroy()
            stack.last().first.restart().resume()
            // The result is matched to its request through the intent that started the finished
            // activity.
            shadowOf(activity).receiveResult(intent, resultCode, data)
            return true
        }
        return false
    }

    /** The windows over the current activity (dialogs, menus), topmost first, then the activity. */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // Root names come in the order the windows were added, so windows after the activity's
        // decor lie over it.
        val windows = global.viewRootNames.mapNotNull { global.getRootView(it) }
        val decor = activity.window.decorView
        return windows.drop(windows.indexOf(decor) + 1).filter { it.isShown }.reversed() + decor
    }

    private fun find(root: View, match: (View) -> Boolean): View? {
        // A hidden view hides its whole subtree. Children are searched in order, and the first
        // match wins.
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    /** A shown view with this text or id name, else the first whose text contains it. */
    fun view(key: String): View {
        val exact = { v: View ->
            (v is TextView && v.text?.toString() == key) ||
                (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == key)
        }
        val partial = { v: View -> v is TextView && v.text?.contains(key) == true }
        // Exact matches across every window come before any partial match, so an exact label under
        // a dialog beats a partial one in it.
        return roots().firstNotNullOfOrNull { find(it, exact) } ?: roots().firstNotNullOfOrNull { find(it, partial) }
            ?: throw AssertionError("no view '$key' on ${activity.javaClass.simpleName}: ${texts()}")
    }

    fun click(key: String) {
        // Climbs from the matched view, for example a label inside a tile, to the first clickable
        // ancestor. At the root, whose parent is not a View, the root itself is clicked.
        var v: View = view(key)
        while (true) {
            val parent = v.parent
            // Rows of an AdapterView get an item click, since the list handles them, not the row.
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                break
            }
            if (v.isClickable || parent !is View) {
                v.performClick()
                break
            }
            v = parent
        }
        settle()
    }

    fun type(id: String, text: String) {
        (view(id) as EditText).setText(text)
        settle(50)
    }

    fun back() {
        activity.onBackPressed()
        settle()
    }

    fun texts(): List<String> = roots().flatMap { AppTestBase.visibleTexts(it) }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun screenshot(file: File) {
        val root = activity.window.decorView
        // Needs a laid-out decor view, because createBitmap rejects a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * The device's geocoder: names every place with the city set here.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { locality = city; this.latitude = latitude; this.longitude = longitude })

    companion object {
        // Static and shared by every test in the JVM, so a test that changes it must restore it.
        var city = "杭州市"

        // @JvmStatic makes this a static method, matching the static Geocoder.isPresent it stands
        // in for.
        @Implementation
        @JvmStatic
        fun isPresent(): Boolean = true
    }
}
