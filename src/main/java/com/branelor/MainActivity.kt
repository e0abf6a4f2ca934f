/*
 * Builds the launcher screen in code. A bare FrameLayout gets the navigation menu and the floating
 * button from FloatingNavigation, the menu starts hidden, and taps on the button toggle it. Ad
 * consent is requested after that. FloatingNavigation keeps the views it creates, so onDestroy
 * clears them.
 */
package com.branelor

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import com.branelor.ads.nativeads.AdMobConsentStatus
import com.branelor.ads.nativeads.ConsentListener
import com.branelor.ads.nativeads.admob.AdMobConsentManager
import com.branelor.navigation.FloatingNavigation

/** The launcher: the floating navigation over a plain screen, then the ad consent request. */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = FrameLayout(this)
        setContentView(rootView)

        FloatingNavigation.setupNavigationMenu(this, rootView)
        FloatingNavigation.createFloatingButton(this, rootView)
        // The getters return the views made by the two setup calls above, so they must come after
        // those calls, and !! fails at once if either view is null.
        val menu = FloatingNavigation.getNavigationLayout()!!
        val button = FloatingNavigation.getFloatingButton()!!
        FloatingNavigation.hideMenu(menu, button)
        button.setOnClickListener { FloatingNavigation.toggleMenu(menu, button) }

        AdMobConsentManager.requestConsent(this, false, object : ConsentListener {
            // The manager keeps the status; getStatus() reads it.
            override fun onConsentStatus(consentStatus: AdMobConsentStatus) {}

            override fun onFailedToUpdateConsentInfo(message: String) {
                Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onDestroy() {
        FloatingNavigation.clearViews()
        super.onDestroy()
    }
}
