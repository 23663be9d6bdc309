/*
 * Maps each WatchType to its display resources: an icon resource id, a title translation key and a
 * description text resource. Each property is an exhaustive when expression, so adding a WatchType
 * case stops compilation until all three mappings cover it.
 */
package com.dordavel.channel.desk.android.enumerate

import io.channel.desk.android.domain.enumerate.WatchType
import app.resources.ResourceIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes

val WatchType.watchTypeIconId: Int
    get() = when (this) {
        WatchType.All -> ResourceIds.watchAll
        // Default has no icon resource, so 0 is returned in place of an id and marks the absence
        // of an icon.
        WatchType.Default -> 0
        WatchType.Info -> ResourceIds.watchInfo
        WatchType.None -> ResourceIds.watchNone
    }

val WatchType.watchTypeTitleTranslationKey: String
    get() = when (this) {
        WatchType.All -> "notification_settings.all_activity"
        WatchType.Default -> "notification_settings.default"
        WatchType.Info -> "notification_settings.only_important"
        WatchType.None -> "notification_settings.none"
    }

val WatchType.watchTypeDescriptionTranslationKey: TextRes
    get() = when (this) {
        WatchType.All -> Defaults.watchTypes.all.text
        // Unlike the other cases, Default reads its text from a nested description entry.
        WatchType.Default -> Defaults.watchTypes.default.description.text
        WatchType.Info -> Defaults.watchTypes.info.text
        WatchType.None -> Defaults.watchTypes.none.text
    }
