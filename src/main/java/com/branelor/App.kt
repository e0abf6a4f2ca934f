package com.branelor

import android.app.Application
import android.content.Context

/**
 * Loads the shipped settings once, when the process starts, and hands them and the application
 * context to the rest of the app.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // A missing asset or malformed JSON throws here, before any activity starts.
        appConfig = AppConfig.fromJson(assets.open(CONFIG_FILE).bufferedReader().use { it.readText() })
    }

    companion object {
        private const val CONFIG_FILE = "app_config.json"
        private lateinit var instance: App

        /**
         * Reading this before onCreate throws; tests swap in edited copies.
         */
        lateinit var appConfig: AppConfig

        @JvmStatic
        fun getAppContext(): Context = instance

        /** A path that Glide loads for a file shipped in the assets. */
        @JvmStatic
        fun getResourcePath(name: String) = "file:///android_asset/$name"
    }
}
