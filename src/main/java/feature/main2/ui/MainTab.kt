/*
 * The two spaces the main screen's top control switches between: the team space and the user
 * space, each labelled by its translation key. The declaration order is the tabs' order, which
 * the control compares by index.
 */
package feature.main2.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys
import app.ui.text.translate

enum class MainTab(private val key: TranslationKey) {
    Team(TranslationKeys.team),
    User(TranslationKeys.user),
    ;

    @Composable
    fun label(): String = translate(key)
}
