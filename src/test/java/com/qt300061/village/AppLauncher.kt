package com.qt300061.village

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the manifest's launcher activity the way the device's
 * launcher would, lets the app run, prints what the screen shows and saves target/screen.png.
 * Optional -Dlaunch.steps="click:我的;type:mobile_et=13800000001;code:13800000001;back;wait:2000"
 * acts as a user between screens. Not a test: surefire's default includes skip it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = [DeviceGeocoder::class])
class AppLauncher : AppTestBase() {

    @Test
    fun run() {
        val context = app()
        // The device: location allowed, with a recent fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // The time is now, so the fix counts as recent.
            latitude = 30.27; longitude = 120.15; time = System.currentTimeMillis()
        })

        val host = AppHost()
        // Fails here if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        host.start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        // launch.seconds defaults to 8, giving 8000 ms.
        host.settle(Integer.getInteger("launch.seconds", 8) * 1000L)
        report(host, "start")
        System.getProperty("launch.steps", "").split(';').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0].trim() to it[1].trim() }
            // An unknown verb does nothing, but the step is still reported.
            when (verb) {
                "click" -> host.click(arg)
                "type" -> arg.split('=', limit = 2).let { host.type(it[0], it[1]) }
                "code" -> host.type("sms_code_et", server.smsCodeFor(arg) ?: "")
                "back" -> host.back()
                "wait" -> host.settle(arg.toLong())
            }
            // Steps are numbered from 1.
            report(host, "step ${i + 1} $step")
        }
        host.screenshot(File("target/screen.png"))
        println("[launcher] saved target/screen.png")
    }

    private fun report(host: AppHost, what: String) {
        println("[launcher] $what -> ${host.activity.javaClass.simpleName}: " + host.texts().joinToString(" | ").replace('\n', ' '))
        host.toast()?.let { println("[launcher] toast: $it") }
    }
}
