/*
 * Fills in display text for search command values whose display image is the Null kind, choosing a
 * localized empty-value label by its variant and resolving it with the given context; every other
 * value passes through unchanged.
 */
package com.dordavel.channel.desk.android.model.etc

import android.content.Context
import app.ui.text.Defaults
import text.resolveString
import io.channel.desk.android.domain.model.local.SearchCommandValue

fun List<SearchCommandValue>.translateEmptyValues(context: Context): List<SearchCommandValue> {
    return this.map { value ->
        if (value.displayImage is SearchCommandValue.Display.Null) {
           // The when expression must cover every Null variant, so a new variant fails to compile
           // until it gets a label here; copy keeps all other fields, and map keeps list order and
           // size.
           value.copy(displayText =  when (value.displayImage.variant) {
               SearchCommandValue.Display.Null.Variant.Assignee -> Defaults.instance.labels.emptyValues().assignee().resolveString(context)
               SearchCommandValue.Display.Null.Variant.Tag -> Defaults.instance.labels.emptyValues().tag().resolveString(context)
               SearchCommandValue.Display.Null.Variant.Team -> Defaults.instance.labels.emptyValues().team().resolveString(context)
           })
        } else value
    }
}
