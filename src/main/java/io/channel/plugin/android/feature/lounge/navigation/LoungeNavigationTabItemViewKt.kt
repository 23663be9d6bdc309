/*
 * Factory function named like the view class; it builds a tab item and fills its icon and
 * translated label from the given screen type.
 */
@file:JvmName("LoungeNavigationTabItemViewKt")

package io.channel.plugin.android.feature.lounge.navigation

import android.content.Context
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType

fun LoungeNavigationTabItemView(
    context: Context,
    screenType: LoungeScreenType
) = LoungeNavigationTabItemView(context).apply {
    setTabContent(
        iconRes = screenType.iconDrawableRes,
        descriptionKey = screenType.descriptionTranslationKey
    )
}
