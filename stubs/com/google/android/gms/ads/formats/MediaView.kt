// Stand-in for the Google Mobile Ads SDK's media view, which no registry here serves: a plain
// FrameLayout where an ad's image or video would go.
package com.google.android.gms.ads.formats

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
