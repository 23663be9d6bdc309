/*
 * Holds two composable slots for the description section: a section label showing the translated
 * description title with 10dp horizontal padding, and a single-line text showing the translated
 * description body.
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

internal object GaltaNexComposables {
    val descriptionTitle: @Composable () -> Unit = {
        sectionLabel(
            text = Defaults.managerProfileSetting.descriptionSection.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    /**
     * Unlike the title, this body text gets no horizontal padding of its own, so any inset must
     * come from where it is placed.
     */
    val descriptionBody: @Composable () -> Unit = {
        SingleLineTextScopeInstance.Text(text = Defaults.managerProfileSetting.descriptionSection.description.translate())
    }
}
