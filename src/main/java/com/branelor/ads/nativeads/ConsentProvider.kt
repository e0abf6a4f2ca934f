package com.branelor.ads.nativeads

import android.app.Activity

/** Asks for and keeps the user's consent to ads. */
interface ConsentProvider {
    fun getStatus(): AdMobConsentStatus

    fun reset()

    fun requestConsentInfo(listener: ConsentListener)

    fun isLocationInEeaOrUnknown(): Boolean

    /**
     * With forceUpdate set, the form shows again even when a status is already known.
     */
    fun requestConsent(activity: Activity, forceUpdate: Boolean, listener: ConsentListener)
}
