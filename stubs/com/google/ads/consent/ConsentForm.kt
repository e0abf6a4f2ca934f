// Stand-in for Google's Consent SDK, which no registry here serves: only what this app calls.
// The form is a plain dialog that shows the privacy policy URL and the enabled options as buttons.
package com.google.ads.consent

import android.app.AlertDialog
import android.content.Context
import java.net.URL

class ConsentForm private constructor(
    private val context: Context,
    private val privacyUrl: URL?,
    private val listener: ConsentFormListener?,
    private val personalizedAdsOption: Boolean,
    private val nonPersonalizedAdsOption: Boolean
) {

    /**
     * This stub reports the form as loaded within this same call, with no web page fetched,
     * whereas the Consent SDK's form loads its page asynchronously before it reports.
     */
    fun load() {
        if (privacyUrl == null) {
            listener?.onConsentFormError("No privacy policy URL")
        } else {
            listener?.onConsentFormLoaded()
        }
    }

    fun show() {
        val dialog = AlertDialog.Builder(context)
            .setTitle("Ad consent")
            .setMessage(privacyUrl.toString())
            .setCancelable(false)
        if (personalizedAdsOption) {
            dialog.setPositiveButton("Personalized ads") { _, _ -> choose(ConsentStatus.PERSONALIZED) }
        }
        if (nonPersonalizedAdsOption) {
            dialog.setNegativeButton("Non-personalized ads") { _, _ -> choose(ConsentStatus.NON_PERSONALIZED) }
        }
        dialog.show()
    }

    private fun choose(status: ConsentStatus) {
        ConsentInformation.getInstance(context).consentStatus = status
        // userPrefersAdFree is always false here, because this stub's builder has no ad-free
        // option.
        listener?.onConsentFormClosed(status, false)
    }

    class Builder(private val context: Context, private val privacyUrl: URL?) {
        private var listener: ConsentFormListener? = null
        private var personalizedAdsOption = false
        private var nonPersonalizedAdsOption = false

        fun withListener(listener: ConsentFormListener) = apply { this.listener = listener }

        fun withPersonalizedAdsOption() = apply { personalizedAdsOption = true }

        fun withNonPersonalizedAdsOption() = apply { nonPersonalizedAdsOption = true }

        fun build() = ConsentForm(context, privacyUrl, listener, personalizedAdsOption, nonPersonalizedAdsOption)
    }
}
