/*
 * The app's own three-way consent result, separate from the Consent SDK's enum.
 */
package com.branelor.ads.nativeads

enum class AdMobConsentStatus {
    UNKNOWN,
    PERSONALIZED,
    NON_PERSONALIZED
}
