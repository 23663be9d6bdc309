/*
 * Stand-in for the Kakao SDK's entry point (not served here), written from what this app calls: the
 * application hands it the app key once at start-up, and it keeps the key and the application
 * context for the SDK's clients.
 */
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {

    lateinit var appKey: String
        private set

    lateinit var applicationContext: Context
        private set

    fun init(context: Context, appKey: String) {
        this.applicationContext = context.applicationContext
        this.appKey = appKey
    }
}
