/*
 * Parses the shipped settings JSON into immutable data: the navigation settings, the navigation
 * items in file order, the publisher id and the privacy URL. Every key is read with the strict
 * getters, so a missing or mistyped key throws a JSONException and the whole parse fails.
 */
package com.branelor

import android.graphics.Color
import org.json.JSONObject

/** The settings shipped in assets/app_config.json. */
data class AppConfig(
    val navigationSettings: NavigationSettings,
    val navigationItems: List<NavigationItem>,
    val publisherId: String,
    val privacyUrl: String
) {
    companion object {
        fun fromJson(text: String): AppConfig {
            val json = JSONObject(text)
            val navigation = json.getJSONObject("navigationSettings")
            val items = json.getJSONArray("navigationItems")
            // Color.parseColor turns a string such as "#RRGGBB" into an ARGB Int and throws
            // IllegalArgumentException for a string it does not know.
            return AppConfig(
                NavigationSettings(
                    Color.parseColor(navigation.getString("floatingButtonColor")),
                    navigation.getString("floatingButtonIcon"),
                    navigation.getBoolean("isLogoEnabled"),
                    navigation.getString("logoImage")
                ),
                (0 until items.length()).map {
                    // Each array element becomes one item, and an empty array gives an empty list.
                    val item = items.getJSONObject(it)
                    NavigationItem(item.getString("title"), item.getString("icon"), item.getString("url"))
                },
                json.getString("publisherId"),
                json.getString("privacyUrl")
            )
        }
    }
}

data class NavigationSettings(
    val floatingButtonColor: Int,
    val floatingButtonIcon: String,
    val isLogoEnabled: Boolean,
    val logoImage: String
)

data class NavigationItem(val title: String, val icon: String, val url: String)
