/*
 * Copies the launch extras of CodeBlockEditorActivity from its intent into the activity: the
 * channel and manager ids, initialText, codeBlockId and the screen-enter parameter. Required
 * extras are read first (a missing one fails the cast, and ActivityInjector then reports and
 * finishes), optional ones only when their key is present.
 */
package codeblock

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.code_block.CodeBlockEditorActivity

class CodeBlockEditorInjector {
    private fun readRequiredExtras(activity: CodeBlockEditorActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        initialText = intent.getStringExtra("initialText") as String
        codeBlockId = intent.getStringExtra("codeBlockId") as String
    }

    private fun readOptionalExtras(activity: CodeBlockEditorActivity) = with(activity) {
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    fun inject(activity: CodeBlockEditorActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
