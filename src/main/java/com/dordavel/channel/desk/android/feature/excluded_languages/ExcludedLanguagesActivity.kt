/*
 * Screen host that, on create, renders ExcludedLanguagesScreen inside bezierThemeContent.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages

import app.activity.base.bezierThemeContent

class ExcludedLanguagesActivity : ExcludedLanguagesActivityBase() {
    lateinit var languageCode: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ExcludedLanguagesScreen()
        }
        return true
    }
}
