/*
 * Callback contract through which a chosen Language is handed back.
 */
package languageselect

import com.dordavel.channel.desk.android.model.api.Language

interface LanguageSelectListener {
    fun onLanguageSelected(language: Language)
}
