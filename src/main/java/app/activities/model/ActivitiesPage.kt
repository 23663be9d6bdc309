/*
 * One page of the activities feed as ActivitiesRequestUseCase builds it: the items, newest first,
 * the cursor of the next page, and the translations that came with them.
 */
package app.activities.model

import app.activities2.IndexedMessageItem
import com.dordavel.channel.desk.android.model.api.TranslatedMessage

data class ActivitiesPage(
    val items: List<IndexedMessageItem>,
    val pagination: String?,
    val translations: List<TranslatedMessage>,
)
