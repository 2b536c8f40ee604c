/*
 * Renders the launched activity's decor view into an ARGB_8888 bitmap under native graphics mode,
 * then writes it as a full-quality PNG. The main looper is idled first, so pending fragment
 * transactions finish before the fragment name is printed and the window is drawn.
 */
package com.dalderex.fsjclp.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: launches MainActivity under Robolectric, prints the
 * current fragment and saves the window as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("current fragment: " + activity.currentFragment?.javaClass?.simpleName)
        val view = activity.window.decorView
        // Bitmap.createBitmap throws if the decor view has not been laid out to a non-zero width
        // and height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/start.png")
    }
}
