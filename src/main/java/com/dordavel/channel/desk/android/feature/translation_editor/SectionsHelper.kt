/*
 * Returns true unless some section is a required text field with an empty value. An empty
 * collection returns true.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

fun Collection<TranslationEditorSectionModel>.allSectionsBlank(): Boolean = !any { section ->
    section.contentModel.let {
        when (it) {
            is ContentModel.TextField -> it.required && it.value.isEmpty()
        }
    }
}
