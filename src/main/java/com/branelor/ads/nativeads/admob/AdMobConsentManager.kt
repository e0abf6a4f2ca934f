/*
 * Tracks ad-consent status for the app as a singleton over the Google consent SDK's
 * ConsentInformation, starting from the status the SDK already has stored. requestConsent answers
 * at once when a status is known and no update is forced; otherwise it queues the listener and
 * lets one request run at a time, guarded by requestInProgress. A running request asks the SDK for
 * fresh consent info, then either settles the status directly or builds, loads and shows a consent
 * form. notifyListeners then hands the final status to the queued listeners and ends the request.
 */
package com.branelor.ads.nativeads.admob

import android.app.Activity
import android.util.Log
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.branelor.App
import app.ui.resources.StringIds
import com.branelor.ads.nativeads.AdMobConsentStatus
import com.branelor.ads.nativeads.ConsentListener
import com.branelor.ads.nativeads.ConsentProvider
import com.branelor.util.ViewUtils
import java.net.MalformedURLException
import java.net.URL

object AdMobConsentManager : ConsentProvider {
    /**
     * Set just before load() in ConsentInfoCallback; ConsentFormCallback reads it once the form
     * has loaded, so it must be assigned first or the lateinit access throws.
     */
    private lateinit var consentForm: ConsentForm
    private val consentInformation: ConsentInformation
    /**
     * Listeners waiting on the current request; notifyListeners empties it only once the status is
     * no longer UNKNOWN, and requestConsent removes a caller it answers offline.
     */
    private val listeners = arrayListOf<ConsentListener>()

    var consentStatus: AdMobConsentStatus
    private var requestInProgress = false

    init {
        val context = App.getAppContext()
        consentInformation = ConsentInformation.getInstance(context.applicationContext)
        consentStatus = mapStatus(consentInformation.consentStatus)
    }

    override fun getStatus(): AdMobConsentStatus {
        return consentStatus
    }

    override fun reset() {
        // Clears only the SDK's stored consent; consentStatus keeps its cached value until a later
        // request writes it.
        consentInformation.reset()
    }

    /**
     * Sends one update for the configured publisher ID and passes the mapped status or error to
     * the listener; the queue and requestInProgress change only when that listener is a
     * ConsentInfoCallback.
     */
    override fun requestConsentInfo(listener: ConsentListener) {
        val publisherIds = arrayOf(App.appConfig.publisherId)
        consentInformation.requestConsentInfoUpdate(
                publisherIds,
                ConsentInfoUpdateAdapter(listener)
        )
    }

    override fun isLocationInEeaOrUnknown(): Boolean {
        return consentInformation.isRequestLocationInEeaOrUnknown
    }

    /**
     * Example: with NON_PERSONALIZED cached and forceUpdate false, the listener is called at once
     * and no SDK call is made; with UNKNOWN cached, or forceUpdate true, it joins the queue.
     */
    override fun requestConsent(activity: Activity, forceUpdate: Boolean, listener: ConsentListener) {

        if (consentStatus != AdMobConsentStatus.UNKNOWN && !forceUpdate) {
            listener.onConsentStatus(consentStatus)
            return
        }

        listeners += listener
        if (requestInProgress) return

        requestInProgress = true
        val consentInformation = ConsentInformation.getInstance(activity.applicationContext)
        // When offline, only this caller is told of the failure and taken off the queue; other
        // queued listeners stay in the list and are answered by the next request that completes.
        if (!ViewUtils.isNetworkAvailable(activity.applicationContext)) {
            listeners -= listener
            val error = activity.getString(StringIds.common_network_error)
            listener.onFailedToUpdateConsentInfo(error)
            requestInProgress = false
            return
        }
        requestConsentInfo(ConsentInfoCallback(consentInformation, forceUpdate, activity))
    }

    private fun mapStatus(status: ConsentStatus?) = when (status) {
        ConsentStatus.PERSONALIZED -> AdMobConsentStatus.PERSONALIZED
        ConsentStatus.NON_PERSONALIZED -> AdMobConsentStatus.NON_PERSONALIZED
        else -> AdMobConsentStatus.UNKNOWN
    }

    private fun createConsentForm(activity: Activity): ConsentForm {

        val privacyUrl:URL? = try {
            URL(App.appConfig.privacyUrl)
        } catch (e: MalformedURLException) {
            Log.e("ConsentManager", "privacyUrl: ", e)
            null
        }

        return ConsentForm.Builder(activity,privacyUrl)
                .withListener(ConsentFormCallback())
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build()

    }

    private class ConsentInfoUpdateAdapter(private val listener: ConsentListener) : ConsentInfoUpdateListener {
        override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
            listener.onConsentStatus(mapStatus(consentStatus))
        }

        override fun onFailedToUpdateConsentInfo(errorDescription: String) {
            Log.e("ConsentManager", "onFailedToUpdateConsentInfo: $errorDescription")
            listener.onFailedToUpdateConsentInfo(errorDescription)
        }
    }

    private class ConsentInfoCallback(
            private val consentInformation: ConsentInformation,
            private val forceUpdate: Boolean,
            private val activity: Activity
    ) : ConsentListener {

        override fun onConsentStatus(consentStatus: AdMobConsentStatus) {
            // Outside the EEA the status is PERSONALIZED; in it, the status stays as it was until the
            // answer or the form's choice arrives.
            if (!consentInformation.isRequestLocationInEeaOrUnknown) {
                AdMobConsentManager.consentStatus = AdMobConsentStatus.PERSONALIZED
                notifyListeners(AdMobConsentManager.consentStatus)
                return
            }
            if (consentStatus != AdMobConsentStatus.UNKNOWN && !forceUpdate) {
                AdMobConsentManager.consentStatus = consentStatus
                notifyListeners(consentStatus)
                return
            }
            // Reached in the EEA or at an unknown location when the status is UNKNOWN or an update
            // is forced, so the listeners hear back only after the user closes the form.
            consentForm = createConsentForm(activity)
            consentForm.load()
        }

        override fun onFailedToUpdateConsentInfo(message: String) {
            // Only frees the guard so a later requestConsent can start again; queued listeners get
            // no callback here.
            requestInProgress = false
        }

    }

    private class ConsentFormCallback : ConsentFormListener() {

        override fun onConsentFormLoaded() {
            consentForm.show()
        }

        override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {
            handleFormResult(consentStatus, userPrefersAdFree)
        }

        override fun onConsentFormError(errorDescription: String) {
            Log.e("ConsentManager", "onConsentFormError: $errorDescription")
            // As with an info-update failure, queued listeners stay waiting and only the guard is
            // cleared.
            requestInProgress = false
        }

        fun handleFormResult(
                consentStatus: ConsentStatus,
                @Suppress("UNUSED_PARAMETER") userPrefersAdFree: Boolean
        ) {
            AdMobConsentManager.consentStatus = mapStatus(consentStatus)
            notifyListeners(AdMobConsentManager.consentStatus)
        }

    }

    private fun notifyListeners(status: AdMobConsentStatus?) {
        if (status == null) return
        listeners.forEach { it.onConsentStatus(status) }
        // If the form closes with an UNKNOWN status, the listeners are told but stay queued, so
        // they are called again when a later request finishes.
        if (consentStatus != AdMobConsentStatus.UNKNOWN) listeners.clear()
        requestInProgress = false
    }

}
