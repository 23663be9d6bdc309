/*
 * Draws a clickable 280dp card for one VelviFenToolUse: a tinted icon on the left, with a bold
 * title and a smaller description stacked to its right. The card reads its tint, icon background,
 * icon, title and description from five private lookups. Each lookup branches on the same four
 * subtypes: Announcement, Guide, Marketing and SNS. None of these `when` expressions has an else
 * branch, so a new subtype will not compile until every lookup handles it. Apart from Marketing's
 * objective, all visible text comes from Defaults entries through translate().
 */
package velvifen.composable.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dordavel.channel.desk.android.model.api.VelviFenToolUse

import app.icons.Megaphone
import app.icons.Communication
import app.icons.NoteWriting
import app.icons.SendForward

import kotlin.NoWhenBranchMatchedException

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Tapping anywhere on the card passes back the same `use` instance it was drawn from. The caller's
 * `modifier` goes first in the chain, so the fixed width and styling below are layered inside it.
 */
@Composable
fun VelviFenMyToolUse(
    use: VelviFenToolUse,
    onClick: (VelviFenToolUse) -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier chain runs outer to inner. clickable comes before padding, so taps inside the
    // 10dp inset still count. Border and background share the 12dp corner shape so their edges
    // line up.
    Row(
        modifier = modifier
            .width(280.dp)
            .clickable { onClick(use) }
            .border(
                width = 1.dp,
                color = BezierTheme.colorsV3.borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .background(
                color = BezierTheme.colorsV3.backgroundColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 28dp box minus 6dp of padding on each side leaves a 16dp area for the glyph, drawn
        // over an 8dp-rounded colored square. A null contentDescription leaves the icon unlabeled
        // for accessibility, since the title beside it carries the meaning.
        Icon(
            modifier = Modifier
                .size(28.dp)
                .background(
                    color = getIconBackgroundColor(use),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(6.dp),
            imageVector = getIcon(use).imageVector,
            contentDescription = null,
            tint = getIconColor(use)
        )
        Spacer(modifier = Modifier.width(10.dp))

        // Title and description stack top-aligned beside the icon, with a 1dp gap between them.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = getTitle(use),
                color = BezierTheme.colorsV3.textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(1.dp))

            // The description has the same bold weight as the title but is smaller (11sp against
            // 14sp) and uses the secondary text color.
            Text(
                text = getDescription(use),
                color = BezierTheme.colorsV3.secondaryTextColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Returns the glyph tint for each subtype. It pairs with getIconBackgroundColor, so a subtype's
 * two colors must be changed together to stay matched.
 */
@Composable
private fun getIconColor(use: VelviFenToolUse) = when (use) {
    is VelviFenToolUse.Announcement -> BezierTheme.colorsV3.announcementIconColor
    is VelviFenToolUse.Guide -> BezierTheme.colorsV3.guideIconColor
    is VelviFenToolUse.Marketing -> BezierTheme.colorsV3.marketingIconColor
    is VelviFenToolUse.SNS -> BezierTheme.colorsV3.snsIconColor
}

@Composable
private fun getIconBackgroundColor(use: VelviFenToolUse) = when (use) {
    is VelviFenToolUse.Announcement -> BezierTheme.colorsV3.announcementIconBackground
    is VelviFenToolUse.Guide -> BezierTheme.colorsV3.guideIconBackground
    is VelviFenToolUse.Marketing -> BezierTheme.colorsV3.marketingIconBackground
    is VelviFenToolUse.SNS -> BezierTheme.colorsV3.snsIconBackground
}

/**
 * Each subtype gets one fixed icon, and the icon does not depend on the subtype's fields.
 */
@Composable
private fun getIcon(use: VelviFenToolUse) = when (use) {
    is VelviFenToolUse.Announcement -> BezierIcons.Megaphone
    is VelviFenToolUse.Guide -> BezierIcons.NoteWriting
    is VelviFenToolUse.Marketing -> BezierIcons.SendForward
    is VelviFenToolUse.SNS -> BezierIcons.Communication
}

/**
 * The title depends only on the subtype: every announcement shares one title, whatever its scope
 * or category.
 */
@Composable
private fun getTitle(use: VelviFenToolUse) = when (use) {
    is VelviFenToolUse.Announcement -> Defaults.defaultB402.tools.announcement.title.translate()
    is VelviFenToolUse.Guide -> Defaults.defaultB402.tools.guide.title.translate()
    is VelviFenToolUse.Marketing -> Defaults.defaultB402.tools.marketing.title.translate()
    is VelviFenToolUse.SNS -> Defaults.defaultB402.tools.sns.title.translate()
}

// Announcements show "scope * category"; the other tools show a single detail line.
@Composable
private fun getDescription(use: VelviFenToolUse) = when (use) {
    is VelviFenToolUse.Announcement -> {
        // Both scope values are translated, so the left half of the description is always
        // localized text.
        val scope = when (use.scope) {
            VelviFenToolUse.Announcement.AnnouncementScope.Internal -> Defaults.defaultB402.scope.internal.translate()
            VelviFenToolUse.Announcement.AnnouncementScope.External -> Defaults.defaultB402.scope.external.translate()
        }
        // Etc is the one category whose text comes from Defaults.defaultKa2 instead of the
        // defaultB402 tree. For example, Internal with Holiday yields the internal text, then " *
        // ", then the holiday text.
        val category = when (use.category) {
            VelviFenToolUse.Announcement.AnnouncementCategory.ApologyLetter -> Defaults.defaultB402.category.announcement.apologyLetter.translate()
            VelviFenToolUse.Announcement.AnnouncementCategory.ErrorAndFailure -> Defaults.defaultB402.category.announcement.errorAndFailure.translate()
            VelviFenToolUse.Announcement.AnnouncementCategory.DeliveryDelay -> Defaults.defaultB402.category.announcement.deliveryDelay.translate()
            VelviFenToolUse.Announcement.AnnouncementCategory.Holiday -> Defaults.defaultB402.category.announcement.holiday.translate()
            VelviFenToolUse.Announcement.AnnouncementCategory.FeatureChange -> Defaults.defaultB402.category.announcement.featureChange.translate()
            VelviFenToolUse.Announcement.AnnouncementCategory.Report -> Defaults.defaultB402.category.announcement.report.translate()
            VelviFenToolUse.Announcement.AnnouncementCategory.Etc -> Defaults.defaultKa2.etc.translate()
        }
        "$scope * $category"
    }

    is VelviFenToolUse.Guide -> when (use.category) {
        // A guide's description is only its translated category, with no scope prefix.
        VelviFenToolUse.Guide.GuideCategory.SetupGuide -> Defaults.defaultB402.category.guide.setupGuide.translate()
        VelviFenToolUse.Guide.GuideCategory.Troubleshooting -> Defaults.defaultB402.category.guide.troubleshooting.translate()
        VelviFenToolUse.Guide.GuideCategory.FeatureGuide -> Defaults.defaultB402.category.guide.featureGuide.translate()
        VelviFenToolUse.Guide.GuideCategory.UserGuide -> Defaults.defaultB402.category.guide.userGuide.translate()
    }

    is VelviFenToolUse.Marketing -> {
        // The objective is shown exactly as stored, without translate(), so it is the only
        // description that is not looked up in Defaults.
        use.objective
    }

    is VelviFenToolUse.SNS -> when (use.platform) {
        // The description is the translated platform name alone. Adding a platform to SNSPlatform
        // requires a new branch here.
        VelviFenToolUse.SNS.SNSPlatform.Instagram -> Defaults.defaultB402.platform.instagram.translate()
        VelviFenToolUse.SNS.SNSPlatform.Facebook -> Defaults.defaultB402.platform.facebook.translate()
        VelviFenToolUse.SNS.SNSPlatform.Thread -> Defaults.defaultB402.platform.thread.translate()
        VelviFenToolUse.SNS.SNSPlatform.Twitter -> Defaults.defaultB402.platform.twitter.translate()
        VelviFenToolUse.SNS.SNSPlatform.LinkedIn -> Defaults.defaultB402.platform.linkedIn.translate()
    }
}
