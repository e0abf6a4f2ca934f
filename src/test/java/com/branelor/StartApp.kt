/*
 * A walkthrough rather than a check. It starts the launcher and prints the button's visibility,
 * colour, gravity and icon state and the menu's visibility. It then taps the button and prints the
 * menu's texts, and prints the consent dialog's title, message and buttons if one is showing.
 * Nothing is asserted, so it passes unless something throws.
 */
package com.branelor

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.branelor.navigation.FloatingNavigation
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Starts the app in Robolectric as a user would, with the shipped settings, and prints what the
 * screen shows. Run it alone: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val button = FloatingNavigation.getFloatingButton()!!
        val menu = FloatingNavigation.getNavigationLayout()!!
        val gravity = (button.layoutParams as FrameLayout.LayoutParams).gravity
        // Masking with 0xFFFFFF drops the alpha byte, so a tint of 0xFF112233 prints as #112233.
        println("Floating button: ${shown(button)}, colour #%06X, gravity 0x%x (bottom|end), icon %s".format(
            0xFFFFFF and button.backgroundTintList!!.defaultColor, gravity,
            if (button.drawable == null) "loading" else "shown"))
        println("Menu: ${shown(menu)}")
        button.performClick()
        println("After a tap on the button, menu: ${shown(menu)}, items: ${titles(menu)}")
        // The form may not be showing at this point, so its details are printed only when it is.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog: ${shadowOf(dialog).title}: ${shadowOf(dialog).message}")
            println("Dialog buttons: " + listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)
                .mapNotNull { (dialog as AlertDialog).getButton(it)?.text }.joinToString(" | "))
        }
    }

    private fun shown(view: View) = if (view.visibility == View.VISIBLE) "shown" else "hidden"

    /**
     * Walks the view tree depth first and collects the text of every TextView in child order, so
     * item titles come out together with any other text in the menu.
     */
    private fun titles(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }
}
