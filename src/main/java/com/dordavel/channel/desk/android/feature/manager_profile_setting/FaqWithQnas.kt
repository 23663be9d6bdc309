/*
 * Holds two composable slots for the name section: a section label showing the translated name
 * title, inset 10dp on each side, and a single-line text.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.compose.text.SingleLineTextScopeInstance
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object FaqWithQnas {
    val nameTitle: @Composable () -> Unit = {
        sectionLabel(
            text = Defaults.managerProfileSetting.nameSection.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    /**
     * The text is the name section's translated description from Defaults, so it shows fixed copy
     * rather than any value passed in.
     */
    val nameValue: @Composable () -> Unit = {
        SingleLineTextScopeInstance.Text(text = Defaults.managerProfileSetting.nameSection.description.translate())
    }
}
