/*
 * The lounge media (an Instagram feed ...) of the types the lounge asked for.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia

class LoungeMediaRepo(
    val loungeMedia: List<LoungeMedia> = emptyList(),
)
