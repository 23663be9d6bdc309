/*
 * Hosts CodeBlockEditorScreen through Compose. On save it returns the edited text and codeBlockId
 * with RESULT_OK, then finishes. Back only finishes, without setting a result here.
 */
package com.dordavel.channel.desk.android.feature.code_block

import android.content.Intent
import app.activity.base.bezierThemeContent as setComposeContent

class CodeBlockEditorActivity : CodeBlockEditorBaseActivity() {

    /**
     * Both lateinit fields must be set before onCreate composes or saves; reading either one unset
     * throws.
     */
    lateinit var initialText: String

    lateinit var codeBlockId: String

    override fun onCreate(): Boolean {
        setComposeContent {
            CodeBlockEditorScreen(
                initialText = initialText,
                onBackPress = { finish() },
                onSave = { updatedText ->
                    val resultIntent = Intent().apply {
                        putExtra(EXTRA_CODE_BLOCK_TEXT, updatedText)
                        // The id is returned with the text so the result is tied to the block that
                        // was edited.
                        putExtra(EXTRA_CODE_BLOCK_ID, codeBlockId)
                    }
                    setResult(RESULT_OK, resultIntent)
                    finish()
                },
            )
        }

        return true
    }

    companion object {
        const val EXTRA_CODE_BLOCK_TEXT = "extra_code_block_text"
        const val EXTRA_CODE_BLOCK_ID = "extra_code_block_id"
    }
}
