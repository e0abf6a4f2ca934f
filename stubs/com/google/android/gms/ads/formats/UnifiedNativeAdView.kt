// Stand-in for the Google Mobile Ads SDK's native ad view, which no registry here serves: a
// FrameLayout that holds the asset views the app hands it. No ad is loaded or shown.
package com.google.android.gms.ads.formats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class UnifiedNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var iconView: View? = null
    var headlineView: View? = null
    var mediaView: MediaView? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var advertiserView: View? = null
}
