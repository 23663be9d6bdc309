/*
 * The lounge's Instagram feed: its posts, newest first.
 */
package com.dordavel.channel.plugin.android.model.rest.media.instagram

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia

class Instagram(
    override val type: String? = "instagram",
    val data: List<InstagramData> = emptyList(),
) : LoungeMedia
