/*
 * Maps each AutoAssignOption to its description text by walking the Defaults text tree. The when
 * has no else branch, so a new option fails compilation here until it is mapped.
 */
package com.dordavel.channel.desk.android.enumerate

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import io.channel.desk.android.domain.enumerate.AutoAssignOption

val AutoAssignOption.autoAssignOptionDescriptionTranslationKey: TextRes
    get() = when (this) {
        AutoAssignOption.Disabled -> Defaults.autoAssign().options().disabled().description().text()
        AutoAssignOption.Capacity -> Defaults.autoAssign().options().capacity().description().text()
        AutoAssignOption.FormerAssigneesFirst -> Defaults.autoAssign().options().formerAssigneesFirst().description().text()
        AutoAssignOption.LastAssignedAt -> Defaults.autoAssign().options().lastAssignedAt().description().text()
    }
