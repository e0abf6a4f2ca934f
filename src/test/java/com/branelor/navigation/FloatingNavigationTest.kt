/*
 * Starts MainActivity under Robolectric with the shipped settings and checks the floating
 * navigation it builds. The checks cover where the button sits, how it is tinted, what the menu
 * grid holds, how taps open and close the menu and open a link, and the panel without a logo.
 * Tests change App.appConfig before starting, since onCreate reads it to build the views.
 */
package com.branelor.navigation

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branelor.App
import com.branelor.MainActivity
import com.branelor.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FloatingNavigationTest {

    /**
     * The tint the button is expected to have while the menu is closed; opening the menu clears
     * it.
     */
    private val configuredColor = 0xFF1E88E5.toInt()

    private fun start(logo: Boolean = true): MainActivity {
        // Copying keeps every other shipped setting unchanged.
        val settings = App.appConfig.navigationSettings.copy(isLogoEnabled = logo)
        App.appConfig = App.appConfig.copy(navigationSettings = settings)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun menu() = FloatingNavigation.getNavigationLayout()!!

    private fun button() = FloatingNavigation.getFloatingButton()!!

    /**
     * Glide decodes off the main thread and delivers results on the main looper, so this
     * alternates idling with short sleeps. That is 50 rounds of 20 ms, about one second, for the
     * images to arrive.
     */
    private fun loadImages() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun buttonSitsAtTheBottomEndInTheConfiguredColourWithTheIcon() {
        start()
        loadImages()

        val params = button().layoutParams as FrameLayout.LayoutParams
        assertEquals(Gravity.BOTTOM or Gravity.END, params.gravity)
        assertEquals(16, params.bottomMargin)
        assertEquals(configuredColor, button().backgroundTintList!!.defaultColor)
        assertTrue(button().drawable is BitmapDrawable)
    }

    @Test
    fun menuShowsTheLogoAndEveryItemInThreeSpacedColumns() {
        start()
        button().performClick()
        loadImages()

        val items = menu().findViewById<RecyclerView>(ViewIds.rvNavigationItems)
        // Three columns in the default portrait configuration; the landscape test expects four.
        assertEquals(3, (items.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Home", "News", "Contact"), (0 until items.childCount).map {
            items.getChildAt(it).findViewById<TextView>(ViewIds.tvItemTitle).text.toString()
        })
        assertNotNull(items.getChildAt(0).findViewById<ImageView>(ViewIds.ivItemIcon).drawable)
        // These are the top and bottom offsets the item decoration gives the first cell, read back
        // through the layout manager.
        assertEquals(32, items.layoutManager!!.getTopDecorationHeight(items.getChildAt(0)))
        assertEquals(8, items.layoutManager!!.getBottomDecorationHeight(items.getChildAt(0)))
        assertNotNull(menu().findViewById<ImageView>(ViewIds.ivLogo).drawable)
    }

    @Test
    fun buttonTapsOpenAndCloseTheMenu() {
        start()

        button().performClick()
        assertEquals(View.VISIBLE, menu().visibility)
        // The tint list is null while the menu is open, and closing the menu restores the
        // configured colour.
        assertNull(button().backgroundTintList)

        button().performClick()
        assertEquals(View.INVISIBLE, menu().visibility)
        assertEquals(configuredColor, button().backgroundTintList!!.defaultColor)
    }

    @Test
    fun itemTapClosesTheMenuAndOpensTheItemsLink() {
        val activity = start()
        button().performClick()
        // Idling lets the RecyclerView lay out its cells, so getChildAt(1) exists.
        shadowOf(Looper.getMainLooper()).idle()

        menu().findViewById<RecyclerView>(ViewIds.rvNavigationItems).getChildAt(1).performClick()

        assertEquals(View.INVISIBLE, menu().visibility)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Child 1 is the second configured item, News, so that item's url is expected.
        assertEquals(Uri.parse("https://example.com/news"), intent.data)
    }

    @Test
    fun withoutLogoTheMenuUsesItsOwnListAsABottomPanel() {
        start(logo = false)

        // Without the logo, the layout holding rvNavigationItems is not used, and the list lives
        // under rvNavigationItemsWithoutLogo.
        assertNull(menu().findViewById<View>(ViewIds.rvNavigationItems))
        val items = menu().findViewById<RecyclerView>(ViewIds.rvNavigationItemsWithoutLogo)
        assertEquals(3, items.adapter!!.itemCount)
        assertEquals(3, (items.layoutManager as GridLayoutManager).spanCount)
        assertEquals(400, menu().layoutParams.height)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeWithoutLogoLaysOutFourColumns() {
        start(logo = false)

        val items = menu().findViewById<RecyclerView>(ViewIds.rvNavigationItemsWithoutLogo)
        assertEquals(4, (items.layoutManager as GridLayoutManager).spanCount)
    }
}
