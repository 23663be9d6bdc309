/*
 * Builds the text for billing usage banners. The text joins, with newlines, a title formatted with
 * the seat name, an optional description and a usage line filled from current and limit. The
 * public entry points differ only in how the usage line is built, and the icon and tint come from
 * the item's subtype.
 */
package app.payment.usage

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.bezier.component.TabSurfaceStyle as BannerVariant
import app.bezier.component.TextBanner
import com.dordavel.channel.desk.android.R
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate

@Composable
fun ZalviLixBanner(bannerType: UsageItem, modifier: Modifier = Modifier) {
    // The usage template is filled with current first and limit second.
    ZalviLixBannerContent(
        bannerType = bannerType,
        description = Defaults.zalviLix().usage().translate()
            .format(bannerType.used, bannerType.limit),
        modifier = modifier
    )
}

@Composable
private fun ZalviLixBannerContent(
    bannerType: UsageItem,
    description: String,
    modifier: Modifier = Modifier
) {
    // listOfNotNull drops a null title or description, so with only a description present the text
    // is that description, a newline, then the usage line.
    TextBanner(
        type = BannerVariant.Inner,
        description = listOfNotNull(
            bannerType.title?.translate()?.format(bannerType.seatName.translate()),
            bannerType.description?.translate(),
            description
        ).joinToString("\n"),
        modifier = modifier,
        icon = painterResource(bannerType.getBannerIcon()),
        iconColor = colorResource(bannerType.getBannerColor())
    )
}

@Composable
fun ZalviLixBannerWithRemovedUsage(
    bannerType: UsageItem,
    removeCount: Int,
    modifier: Modifier = Modifier
) {
    val defaultDescription = Defaults.zalviLix().usage().translate()
        .format(bannerType.used, bannerType.limit)
    // For removeCount 3 the removed-count template is filled with 3 and appended after a space;
    // for zero or negative counts the suffix is empty.
    val removeCountDescription = if(removeCount > 0) {
        Defaults.zalviLix().usage().removed().count()
            .translate().format(removeCount)
    } else {
        ""
    }
    ZalviLixBannerContent(
        bannerType = bannerType,
        description = "$defaultDescription $removeCountDescription",
        modifier = modifier
    )
}

/**
 * Produces the same text outside Compose, resolving strings through the given Context instead of
 * translate.
 */
fun UsageItem.joinUsageText(context: Context, usageDescription: String): String {
    return listOfNotNull(
        title?.resolveString(context)?.format(seatName.resolveString(context)),
        description?.resolveString(context),
        usageDescription
    ).joinToString("\n")
}

/**
 * This when has no else, so every UsageItem subtype must map here; Limited and Bound share the
 * limited drawable, while Trial and Deferred share the trial one.
 */
fun UsageItem.getBannerIcon(): Int =
    when (this) {
        is UsageItem.LimitedUsage, is UsageItem.BoundUsage -> R.drawable.bill_banner_limited
        is UsageItem.TrialUsage, is UsageItem.DeferredUsage -> R.drawable.bill_banner_trial
    }

fun UsageItem.getBannerColor(): Int =
    when (this) {
        is UsageItem.LimitedUsage, is UsageItem.BoundUsage -> R.color.bill_banner_limited
        is UsageItem.TrialUsage, is UsageItem.DeferredUsage -> R.color.bill_banner_trial
    }
