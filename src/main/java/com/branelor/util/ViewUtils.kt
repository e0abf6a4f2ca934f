/*
 * Converts dp to whole pixels by screen density, rounded to the nearest pixel, and checks for a
 * connected active network.
 */
package com.branelor.util

import android.content.Context
import android.net.ConnectivityManager
import kotlin.math.roundToInt

object ViewUtils {

    /**
     * For example, 16 dp at density 2.0 gives 32 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
