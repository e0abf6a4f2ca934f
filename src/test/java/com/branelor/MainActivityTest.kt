/*
 * Robolectric tests of the launcher's start and end. After setup, the screen's first child is the
 * hidden menu and its second is the visible button. After destroy, every view FloatingNavigation
 * kept is null.
 */
package com.branelor

import android.view.View
import android.view.ViewGroup
import com.branelor.navigation.FloatingNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTheFloatingButtonOverTheHiddenMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setContentView makes the activity's FrameLayout the only child of android.R.id.content,
        // so child 0 here is that layout.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

        assertSame(FloatingNavigation.getNavigationLayout(), screen.getChildAt(0))
        assertSame(FloatingNavigation.getFloatingButton(), screen.getChildAt(1))
        // The menu is expected to be INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, screen.getChildAt(1).visibility)
    }

    @Test
    fun destroyClearsTheNavigationViews() {
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()

        assertNull(FloatingNavigation.getFloatingButton())
        assertNull(FloatingNavigation.getNavigationLayout())
        assertNull(FloatingNavigation.getNavigationAdapter())
    }
}
