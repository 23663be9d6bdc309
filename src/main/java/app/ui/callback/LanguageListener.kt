/*
 * Callback that receives the loaded Language list in a single call.
 */
package app.ui.callback

import com.dordavel.channel.desk.android.model.api.Language

interface LanguageListener {
    fun onLanguagesLoaded(languages: List<Language>)
}
