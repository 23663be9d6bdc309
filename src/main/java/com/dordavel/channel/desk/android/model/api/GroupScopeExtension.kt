/*
 * Maps each group scope to the text resource that labels it, through an extension property.
 */
package com.dordavel.channel.desk.android.model.api

import app.ui.text.TextRes
import app.ui.text.TranslationKeys as TextResources
import io.channel.desk.android.domain.model.Group

val Group.Scope.groupScopeKey: TextRes
    get() {
        return when(this) {
            Group.Scope.All -> TextResources.group().scope().all().label()
            Group.Scope.Private -> TextResources.group().scope().privateScope()
            Group.Scope.Public -> TextResources.group().scope().publicScope()
            // The when has no else branch, so any new scope value needs its own branch here.
            Group.Scope._Unknown -> TextResources.unknown()
        }
    }
