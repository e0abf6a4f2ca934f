// Stand-in for Google's Consent SDK, which no registry here serves: only what this app calls.
// The status is kept in the app's SharedPreferences; no ad server is asked.
package com.google.ads.consent

import android.content.Context
import android.os.Handler
import android.os.Looper

class ConsentInformation private constructor(private var context: Context) {

    /** No ad server here tells the location, so it stays unknown unless a test sets it. */
    var isRequestLocationInEeaOrUnknown = true

    var consentStatus: ConsentStatus
        get() = ConsentStatus.valueOf(preferences().getString(KEY_STATUS, null) ?: ConsentStatus.UNKNOWN.name)
        set(value) = preferences().edit().putString(KEY_STATUS, value.name).apply()

    fun reset() = preferences().edit().remove(KEY_STATUS).apply()

    /** Answers later, on the main thread, with the kept status. */
    fun requestConsentInfoUpdate(publisherIds: Array<String>, listener: ConsentInfoUpdateListener) {
        Handler(Looper.getMainLooper()).post {
            if (publisherIds.any { it.isBlank() }) {
                listener.onFailedToUpdateConsentInfo("Invalid publisher id")
            } else {
                listener.onConsentInfoUpdated(consentStatus)
            }
        }
    }

    private fun preferences() = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES = "consent"
        private const val KEY_STATUS = "status"
        private var instance: ConsentInformation? = null

        /** One per process, backed by the preferences of the application it was last asked from. */
        @JvmStatic
        fun getInstance(context: Context): ConsentInformation {
            val information = instance ?: ConsentInformation(context.applicationContext)
            information.context = context.applicationContext
            instance = information
            return information
        }
    }
}
