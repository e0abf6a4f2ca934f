// Stand-in for Google's Consent SDK, which no registry here serves: only what this app calls.
package com.google.ads.consent

enum class ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
