/*
 * Hosts the form editor: it decodes editIntentJsonString into FormEditorIntent and shows
 * FormEditorScreen in the Bezier theme. On submit it encodes the FormEditorResult to JSON, returns
 * it with RESULT_OK and finishes.
 */
package com.dordavel.channel.desk.android.feature.form

import android.content.Intent
import app.activity.base.bezierThemeContent
import io.channel.desk.android.domain.serialization.core.channelJson

class FormEditorActivity : FormEditorActivityBase() {

    lateinit var editIntentJsonString: String

    /**
     * Returns false before any content is set when decoding fails; editIntentJsonString must be
     * assigned first, or reading the lateinit property throws.
     */
    override fun onCreate(): Boolean {
        val formInitData = editIntentJsonString
            .let { str ->
                runCatching {
                    channelJson.decodeFromString(FormEditorIntent.serializer(), str)
                }.getOrNull()
            } ?: return false


        bezierThemeContent {
            val doSubmit: (FormEditorResult) -> Unit = { submission ->
                val intent = Intent()
                val jsonStr = runCatching {
                    // If encoding fails, the extra holds an empty string while RESULT_OK is still
                    // set.
                    channelJson.encodeToString(FormEditorResult.serializer(), submission)
                }.getOrNull()

                intent.putExtra("EXTRA_FORM_EDIT_RESULT", jsonStr ?: "")
                setResult(RESULT_OK, intent)
                finish()
            }

            // Finishes without calling setResult.
            val doClose: () -> Unit = {
                finish()
            }

            FormEditorScreen(
                formEditorIntent = formInitData,
                onCompleteEdit = doSubmit,
                onBackPress = doClose,
            )
        }
        return true
    }
}
