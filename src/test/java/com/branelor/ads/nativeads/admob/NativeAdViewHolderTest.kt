/*
 * Robolectric tests of NativeAdViewHolder. Inflating native_ad_item should give a holder whose
 * UnifiedNativeAdView has each asset view set to the child with the matching id. A bare
 * FrameLayout should give no ad view, and a root of another type should throw ClassCastException.
 */
package com.branelor.ads.nativeads.admob

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.branelor.LayoutIds
import com.branelor.ViewIds
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdViewHolderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun holderWiresTheAssetViewsOfTheNativeAdItem() {
        // Inflating with a parent but attachToRoot false applies the parent's layout params
        // without adding the item to that parent.
        val item = LayoutInflater.from(context).inflate(LayoutIds.native_ad_item, FrameLayout(context), false)

        // The !! fails the test if the holder found no ad view in the inflated item.
        val adView = NativeAdViewHolder(item).nativeAdView!!

        assertSame(item.findViewById<View>(ViewIds.native_ad_view), adView)
        assertSame(item.findViewById<View>(ViewIds.icon), adView.iconView)
        assertSame(item.findViewById<View>(ViewIds.headline), adView.headlineView)
        assertSame(item.findViewById<View>(ViewIds.media_view), adView.mediaView)
        assertSame(item.findViewById<View>(ViewIds.body), adView.bodyView)
        assertSame(item.findViewById<View>(ViewIds.call_to_action), adView.callToActionView)
        assertSame(item.findViewById<View>(ViewIds.advertiser), adView.advertiserView)
    }

    @Test
    fun itemWithoutAnAdViewHasNone() {
        assertNull(NativeAdViewHolder(FrameLayout(context)).nativeAdView)
    }

    @Test(expected = ClassCastException::class)
    fun itemThatIsNotAFrameLayoutIsRefused() {
        NativeAdViewHolder(LinearLayout(context))
    }
}
