// Stand-in for Google's Consent SDK, which no registry here serves: only what this app calls.
package com.google.ads.consent

abstract class ConsentFormListener {
    abstract fun onConsentFormLoaded()

    abstract fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean)

    abstract fun onConsentFormError(errorDescription: String)
}
