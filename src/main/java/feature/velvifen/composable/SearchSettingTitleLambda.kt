/*
 * Draws the search-setting bottom sheet title as a SectionLabel3 showing translated text, inset
 * ten dp from the start edge.
 */
package feature.velvifen.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionLabel3
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object SearchSettingTitleLambda {
    @Composable
    fun compose() {
        SectionLabel3(
            translate(Defaults.velviFen.searchSetting.bottomSheet.title),
            Modifier.padding(
                start = 10.dp
            )
        )
    }
}
