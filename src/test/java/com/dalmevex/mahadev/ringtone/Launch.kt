/*
 * Smoke test that builds whichever activity the manifest marks as launcher, draws its window into
 * a bitmap and lists the visible text. single() fails the test unless exactly one activity
 * matches. Native graphics mode lets Canvas draw real pixels into the PNG.
 */
package com.dalmevex.mahadev.ringtone

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on this host (README: mvn -B test -Dtest=Launch): finds the launcher activity
 * through the manifest's MAIN/LAUNCHER filter, starts it, saves target/launch.png and prints the
 * texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val name = context.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, main).setup().get()
        val root = activity.window.decorView
        // The bitmap takes the decor view's size after setup; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if no target
        // folder exists there.
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started $name; saved target/launch.png; texts on screen:")
        printTexts(root)
    }

    /**
     * A depth-first walk that prints each shown TextView with non-empty text, visiting children in
     * layout order.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
