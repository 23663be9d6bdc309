/*
 * Editor contract for the DrariTia composer: a ComposerTextState flow and the selected text, focus
 * and placeholder setters, text replacement with a selection range, link handling (splitting a
 * range into visible text and URL, inserting a link), and recommended and used macro ids.
 */
package draritia

import android.text.Spannable
import app.chat.input.ComposerTextState
import app.composer.MobiusDynamicParam
import kotlinx.coroutines.flow.StateFlow

interface DrariTiaEditor {
    val state: StateFlow<ComposerTextState>
    val selectedText: Spannable
    fun setFocused(isFocused: Boolean)
    fun setPlaceHolder(placeHolder: MobiusDynamicParam.PlaceHolderType)
    fun applyRecommendedMacros(recommendedMacroIds: List<String>)
    fun replaceText(text: Spannable?, start: Int, end: Int)
    fun setTextWithSelection(text: Spannable?, start: Int, end: Int)
    fun splitLinkedText(text: Spannable, start: Int, end: Int): Pair<String, String?>
    fun insertLink(
        visibleText: String,
        url: String,
        start: Int,
        end: Int
    ): Triple<Spannable, Int, Int>
    fun removeMacroId(id: String)
}
