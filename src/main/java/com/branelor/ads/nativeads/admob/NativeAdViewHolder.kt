/*
 * Holds the views of one native ad row in a RecyclerView, registering each asset view with the
 * UnifiedNativeAdView so the ad SDK can fill them.
 */
package com.branelor.ads.nativeads.admob

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.branelor.ViewIds

class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: FrameLayout

    val nativeAdView: UnifiedNativeAdView?

    init {
        container = view as FrameLayout
        nativeAdView = container.findViewById(ViewIds.native_ad_view)
        nativeAdView?.apply {
            iconView = findViewById(ViewIds.icon)
            headlineView = findViewById(ViewIds.headline)
            // If the layout has native_ad_view, it must also contain a MediaView under media_view,
            // since this cast is not nullable.
            mediaView = findViewById<View>(ViewIds.media_view) as MediaView
            bodyView = findViewById(ViewIds.body)
            callToActionView = findViewById(ViewIds.call_to_action)
            advertiserView = findViewById(ViewIds.advertiser)
        }
    }
}
