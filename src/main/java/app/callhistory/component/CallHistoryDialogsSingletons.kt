/*
 * Holds four fixed composable lambdas, each drawing one Text for a delete-logs dialog: the title,
 * the message and two delete-button captions. As object properties, each lambda is created once
 * and shared by every caller.
 */
package app.callhistory.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.localizedString

public object CallHistoryDialogsSingletons {
    public val lambda1: @Composable () -> Unit = {
        Text(
            text = localizedString(Defaults.dialogTitleDeleteLogs().value().text()),
        )
    }

    public val lambda2: @Composable () -> Unit = {
        Text(
            text = localizedString(Defaults.dialogMessageDeleteLogs().value().text()),
        )
    }

    public val lambda3: @Composable () -> Unit = {
        Text(
            text = localizedString(Defaults.buttonIDelete().value().label()),
        )
    }

    /**
     * Unlike lambda3, this reads the text of the button's variant rather than its label.
     */
    public val lambda4: @Composable () -> Unit = {
        Text(
            text = localizedString(Defaults.buttonIDelete().value().variant().text()),
        )
    }
}
