/*
 * Holds a text with optional English, Korean and Japanese versions, each falling back to text.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
class I18n {
    val text: String? = null
    private val en: String? = null
    private val ko: String? = null
    private val ja: String? = null

    private val localizedEn: String?
        get() = en ?: text

    private val localizedKo: String?
        get() = ko ?: text

    private val localizedJa: String?
        get() = ja ?: text


    /**
     * Matching ignores case, so "kr" gives Korean; null or any other code gives English.
     */
    operator fun get(countryCode: String?): String? {
        val code = countryCode?.uppercase()

        return when (code) {
            "KR" -> localizedKo
            "JP" -> localizedJa
            else -> localizedEn
        }
    }
}
