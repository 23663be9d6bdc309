/*
 * Stand-in for the sharing result of the Kakao SDK (not served here), written from what this app
 * calls: the intent that starts KakaoTalk with the prepared message.
 */
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(val intent: Intent)
