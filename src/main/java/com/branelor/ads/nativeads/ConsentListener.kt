/*
 * Callbacks through which a consent request reports a status or a failure message.
 */
package com.branelor.ads.nativeads

interface ConsentListener {
    fun onConsentStatus(consentStatus: AdMobConsentStatus)

    fun onFailedToUpdateConsentInfo(message: String)
}
