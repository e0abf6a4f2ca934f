/*
 * Each test starts the launcher, whose onCreate makes the first consent request, and answers the
 * stub's dialog by clicking a button and idling the main looper so the posted callbacks run. The
 * manager is a process-wide object, so before every test its status, its private busy flag and its
 * listener queue are reset, the last two by reflection, along with the stub's location flag.
 */
package com.branelor.ads.nativeads.admob

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import app.ui.resources.StringIds
import com.branelor.App
import com.branelor.MainActivity
import com.branelor.ads.nativeads.AdMobConsentStatus
import com.branelor.ads.nativeads.ConsentListener
import com.google.ads.consent.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdMobConsentManagerTest {

    private class Recorder : ConsentListener {
        val statuses = mutableListOf<AdMobConsentStatus>()

        override fun onConsentStatus(consentStatus: AdMobConsentStatus) {
            statuses += consentStatus
        }

        override fun onFailedToUpdateConsentInfo(message: String) {}
    }

    private val application = RuntimeEnvironment.getApplication()

    /**
     * Opens a private field of the manager object; a wrong name throws NoSuchFieldException.
     */
    private fun field(name: String) =
        AdMobConsentManager::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun requestInProgress() = field("requestInProgress").getBoolean(AdMobConsentManager)

    private fun queuedListeners() = field("listeners").get(AdMobConsentManager) as MutableList<*>

    /** The manager lives as long as the process, so each test starts it from a known state. */
    @Before
    fun resetManager() {
        AdMobConsentManager.consentStatus = AdMobConsentStatus.UNKNOWN
        field("requestInProgress").setBoolean(AdMobConsentManager, false)
        queuedListeners().clear()
        // The stub's ConsentInformation is one instance per process, so a false set by one test
        // would carry over into the next.
        ConsentInformation.getInstance(application).isRequestLocationInEeaOrUnknown = true
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Null unless the latest alert dialog is still showing, so a form that was already answered
     * counts as none.
     */
    private fun form() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    private fun choose(button: Int) {
        (form() as AlertDialog).getButton(button).performClick()
        // The dialog delivers the click through the main looper, so idling lets the manager store
        // the status before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartShowsTheFormAndKeepsTheChoice() {
        val activity = start()
        choose(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(AdMobConsentStatus.NON_PERSONALIZED, AdMobConsentManager.getStatus())

        val later = Recorder()
        // With a status known and forceUpdate false, the listener is expected to get that status
        // at once, with no form.
        AdMobConsentManager.requestConsent(activity, false, later)
        assertEquals(listOf(AdMobConsentStatus.NON_PERSONALIZED), later.statuses)
        assertNull(form())
    }

    @Test
    fun offlineTheListenerShowsTheNetworkError() {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the start is expected to end in a toast of common_network_error
        // and no form.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val activity = start()

        assertEquals(activity.getString(StringIds.common_network_error), ShadowToast.getTextOfLatestToast())
        assertNull(form())
    }

    @Test
    fun outsideTheEeaTheAnswerIsPersonalizedWithoutAForm() {
        ConsentInformation.getInstance(application).isRequestLocationInEeaOrUnknown = false

        start()

        assertEquals(AdMobConsentStatus.PERSONALIZED, AdMobConsentManager.getStatus())
        assertNull(form())
    }

    @Test
    fun forceUpdateShowsTheFormAgainForAKnownStatus() {
        // A known status makes the plain start ask nothing, and only forceUpdate true brings the
        // form back.
        AdMobConsentManager.consentStatus = AdMobConsentStatus.NON_PERSONALIZED
        val activity = start()
        assertNull(form())

        val listener = Recorder()
        AdMobConsentManager.requestConsent(activity, true, listener)
        // The stub answers the info update in a task posted to the main looper, so the form
        // appears only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        choose(DialogInterface.BUTTON_POSITIVE)

        assertEquals(listOf(AdMobConsentStatus.PERSONALIZED), listener.statuses)
    }

    @Test
    fun callersDuringARequestAreAnsweredTogether() {
        val activity = start()
        choose(DialogInterface.BUTTON_NEGATIVE)
        val first = Recorder()
        val second = Recorder()

        AdMobConsentManager.requestConsent(activity, true, first)
        // This call comes while the first is still in progress, so it is expected to wait in the
        // queue rather than open a second form.
        AdMobConsentManager.requestConsent(activity, true, second)
        shadowOf(Looper.getMainLooper()).idle()
        choose(DialogInterface.BUTTON_POSITIVE)

        assertEquals(listOf(AdMobConsentStatus.PERSONALIZED), first.statuses)
        assertEquals(listOf(AdMobConsentStatus.PERSONALIZED), second.statuses)
        assertTrue(queuedListeners().isEmpty())
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun formErrorClearsTheBusyFlagAndKeepsTheListenersQueued() {
        // A privacy URL that cannot be parsed is expected to end in a form error rather than a
        // form.
        App.appConfig = App.appConfig.copy(privacyUrl = "not a url")

        start()

        assertNull(form())
        assertFalse(requestInProgress())
        assertEquals(AdMobConsentStatus.UNKNOWN, AdMobConsentManager.getStatus())
        assertEquals(1, queuedListeners().size)
    }

    @Test
    fun failedInfoUpdateClearsTheBusyFlagWithoutAnAnswer() {
        // The stub fails the info update for a blank publisher id, so this start takes the failure
        // path.
        App.appConfig = App.appConfig.copy(publisherId = "")

        start()

        assertNull(form())
        assertFalse(requestInProgress())
        assertEquals(AdMobConsentStatus.UNKNOWN, AdMobConsentManager.getStatus())
        assertEquals(1, queuedListeners().size)
    }
}
