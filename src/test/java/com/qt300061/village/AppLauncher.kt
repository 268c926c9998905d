package com.qt300061.village

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.Manifest
import android.content.Context
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Locale

/**
 * The host's part of running the app: starts the manifest's launcher activity, follows the
 * activities it starts, lets the main looper run, then prints the screen's texts and saves a PNG
 * under target/. Run by the README's start command (not a test: surefire's default includes skip
 * it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppTestBase() {

    @Test
    fun run() {
        val context = app()
        // The device: a location fix the location stand-in can read, and its address.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.27; longitude = 120.15; time = System.currentTimeMillis()
        })
        shadowOf(Geocoder(context)).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "杭州市" }))

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = launch(Class.forName(intent.component!!.className) as Class<Activity>, intent).get()
        val end = System.currentTimeMillis() + (Integer.getInteger("launch.seconds", 8) * 1000L)
        while (System.currentTimeMillis() < end) {
            runFor(200)
            startedFrom(activity)?.let {
                println("[launcher] ${activity.javaClass.simpleName} -> ${it.javaClass.simpleName}")
                activity = it
            }
        }
        val root = activity.window.decorView
        println("[launcher] screen ${activity.javaClass.simpleName}: " + visibleTexts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[launcher] saved ${file.absolutePath}")
    }
}
