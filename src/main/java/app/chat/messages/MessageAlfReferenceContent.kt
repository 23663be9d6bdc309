/*
 * Renders the source references attached to a message as a card with three parts: a label row
 * naming the kind of sources cited, one row per reference, and, when there are four or more
 * references, a button that switches between a short list and the full list.
 * MessageAlfReferenceContents decides whether the list can collapse and which items are visible.
 * It then asks analyzeMessageAlfReferenceTypes for the label text and for whether rows need their
 * own type icon, and draws MessageAlfReferenceLabel followed by MessageAlfReferenceItemContent for
 * each visible item. The expanded state is not held here: the caller passes isExpanded in and
 * receives button presses through onExpandButtonClick, so nothing toggles unless the caller
 * updates that flag.
 */
package app.chat.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.text.TranslationKeys
import app.ui.text.translate

import app.bezier.component.Button2 as AppButton
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle

import app.icons.ChevronDown
import app.icons.ChevronUp
import app.icons.Document
import app.ui.icons.excelIcon
import app.ui.icons.faqIcon
import app.ui.icons.fileIcon
import app.ui.icons.openLinkIcon
import app.ui.icons.pdfIcon
import app.ui.icons.referenceLabelIcon
import app.ui.icons.websiteIcon

import app.ui.shape.roundedBackground

import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import io.channel.desk.android.domain.enumerate.MessageAlfReferenceType

/**
 * Lays out the card as a vertical stack inside a bordered, padded container. items drives both the
 * collapse decision and the type label, while onItemClick is handed unchanged to every row.
 */
@Composable
fun MessageAlfReferenceContents(
    isExpanded: Boolean,
    items: ImmutableList<MessageAlfReferenceContentItem>,
    onItemClick: (MessageAlfReferenceContentItem) -> Unit,
    onExpandButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This threshold matches the visible-list rule below. Three items never collapse and show no
    // button, while four or more always get the button, whether expanded or not.
    val shouldCollapse = remember(items) { items.size >= 4 }
    // For example, five items with isExpanded false give the first three. The same five with
    // isExpanded true, or any three items, give items itself.
    val visibleItems = remember(items, isExpanded) {
        // Four or more references are cut down to the first three until expanded
        if (items.size >= 4 && !isExpanded) items.take(3).toImmutableList() else items
    }
    // The analysis reads the full items list, not visibleItems, so the label and the per-row icon
    // choice describe every reference even while only three are shown.
    val typeInfo = analyzeMessageAlfReferenceTypes(items)

    // roundedBackground receives the theme surface and border colours with sizes 16 and 1. The
    // padding modifier wraps the bordered one, so changing the order of these calls changes where
    // the padding falls relative to the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .roundedBackground(AppTheme.colors.surface, 16.dp, 1.dp, AppTheme.colors.border)
            .padding(start = 6.dp, top = 6.dp, end = 6.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label row always comes first, even for an empty items list, which the analysis
        // reports as the document kind.
        MessageAlfReferenceLabel(typeInfo.typeString)
        // Every row gets the same isMixedType flag, so either all rows show a type icon or none
        // does.
        for (item in visibleItems) {
            MessageAlfReferenceItemContent(item, onItemClick, typeInfo.isMixedType)
        }
        // The button and its two spacers of size 4 appear only for collapsible lists. isExpanded
        // picks the showLess or showMore text and an up or down chevron, so the button mirrors the
        // caller's state rather than changing it.
        if (shouldCollapse) {
            Spacer(Modifier.height(4.dp))
            val buttonText = if (isExpanded) {
                translate(TranslationKeys.messages.showLess)
            } else {
                translate(TranslationKeys.messages.showMore)
            }
            AppButton(
                size = ButtonSize.S,
                type = ButtonStyle.Secondary,
                color = ButtonColor.MonochromeLight,
                onClick = onExpandButtonClick,
                text = buttonText,
                rightIcon = rememberVectorPainter(
                    if (isExpanded) AppIcons.ChevronUp.imageVector else AppIcons.ChevronDown.imageVector
                ),
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}

/**
 * Draws one reference as a row: an optional type icon, the title text, and a trailing open-link
 * icon when the row is clickable. Tapping a clickable row calls onItemClick with this item.
 */
@Composable
private fun MessageAlfReferenceItemContent(
    item: MessageAlfReferenceContentItem,
    onItemClick: (MessageAlfReferenceContentItem) -> Unit,
    showTypeIcon: Boolean = false,
) {
    // Clickable only when the item has something to open and allows opening it
    val isClickable = (item.url != null || item.publishedUrl != null) && item.isLinkable
    val title = item.title
    // The padding of 8 at the start, 5 above and below, and 6 at the end wraps the clickable row.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable(enabled = isClickable) { onItemClick(item) }
            .padding(start = 8.dp, top = 5.dp, end = 6.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With showTypeIcon true, the row begins with a type icon of size 20 tinted iconSecondary.
        // Types not listed, including a null type, fall back to the generic file icon.
        if (showTypeIcon) {
            // Faq and FaqV2 share one icon, and Html and Webpage share another, matching the
            // groups that analyzeMessageAlfReferenceTypes uses for its label.
            val typeIcon = when (item.type) {
                MessageAlfReferenceType.Document -> AppIcons.Document.imageVector
                MessageAlfReferenceType.Pdf -> AppIcons.pdfIcon.imageVector
                MessageAlfReferenceType.Excel -> AppIcons.excelIcon.imageVector
                MessageAlfReferenceType.Faq, MessageAlfReferenceType.FaqV2 -> AppIcons.faqIcon.imageVector
                MessageAlfReferenceType.Html, MessageAlfReferenceType.Webpage -> AppIcons.websiteIcon.imageVector
                else -> AppIcons.fileIcon.imageVector
            }
            Icon(
                rememberVectorPainter(typeIcon),
                null,
                Modifier.size(20.dp).padding(end = 6.dp),
                AppTheme.colors.iconSecondary,
            )
        }
        // An empty title reads as untitled.
        val titleText = if (!title.isNullOrEmpty()) title else translate(TranslationKeys.alf.references.untitled)
        // The colour ignores type: it is textPrimary whenever the title is non-empty, and
        // textSecondary otherwise.
        Text(
            titleText,
            Modifier.weight(1.0f),
            color = if (title.isNullOrEmpty()) AppTheme.colors.textSecondary else AppTheme.colors.textPrimary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // A gap of 10 always follows the title. Clickable rows then add a gap of 5 on each side of
        // the open-link icon of size 20.
        Spacer(Modifier.width(10.dp))
        if (isClickable) {
            Spacer(Modifier.width(5.dp))
            Icon(
                rememberVectorPainter(AppIcons.openLinkIcon.imageVector),
                null,
                Modifier.size(20.dp),
                AppTheme.colors.iconSecondary,
            )
            Spacer(Modifier.width(5.dp))
        }
    }
}

/**
 * Draws the header row: the translated references title, a reference icon of size 12, then label.
 * Both texts use textSecondary at size 13.
 */
@Composable
private fun MessageAlfReferenceLabel(label: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textColor = AppTheme.colors.textSecondary
        Text(translate(TranslationKeys.alf.references.title), color = textColor, fontSize = 13.sp)
        Icon(
            rememberVectorPainter(AppIcons.referenceLabelIcon.imageVector),
            null,
            Modifier.size(12.dp),
            AppTheme.colors.iconSecondary,
        )
        Text(label, color = textColor, fontSize = 13.sp)
    }
}

/**
 * Reduces the items to one DocumentKind, stored between calls, and maps that kind to the label
 * text and to whether rows show their own icon. A single-kind list gets that kind's name and no
 * row icons; a mixed list gets a count and row icons.
 */
@Composable
private fun analyzeMessageAlfReferenceTypes(
    items: ImmutableList<MessageAlfReferenceContentItem>,
): MessageAlfReferenceTypeInfo {
    // A single kind when every reference shares it, otherwise mixed; an empty list counts as documents
    val type = remember(items) {
        when {
            // The checks run in order. [Faq, FaqV2] becomes Faq and [Html, Webpage] becomes
            // Website. [Pdf, Excel], or any list holding a null or unlisted type, becomes Mixed.
            items.all { it.type == MessageAlfReferenceType.Document } -> DocumentKind.Document
            items.all { it.type == MessageAlfReferenceType.Excel } -> DocumentKind.Excel
            items.all { it.type == MessageAlfReferenceType.Pdf } -> DocumentKind.Pdf
            items.all { it.type == MessageAlfReferenceType.Faq || it.type == MessageAlfReferenceType.FaqV2 } -> DocumentKind.Faq
            items.all { it.type == MessageAlfReferenceType.Html || it.type == MessageAlfReferenceType.Webpage } -> DocumentKind.Website
            else -> DocumentKind.Mixed
        }
    }
    // Every single-kind branch sets isMixedType to false, because the label already names the one
    // kind all rows share.
    return when (type) {
        DocumentKind.Document -> MessageAlfReferenceTypeInfo(translate(TranslationKeys.knowledge.sources.types.document), false)
        DocumentKind.Excel -> MessageAlfReferenceTypeInfo(translate(TranslationKeys.knowledge.sources.types.excel), false)
        DocumentKind.Pdf -> MessageAlfReferenceTypeInfo(translate(TranslationKeys.knowledge.sources.types.pdf), false)
        DocumentKind.Faq -> MessageAlfReferenceTypeInfo(translate(TranslationKeys.knowledge.sources.types.faq), false)
        DocumentKind.Website -> MessageAlfReferenceTypeInfo(translate(TranslationKeys.knowledge.sources.types.website), false)
        // Mixed is the only case with isMixedType true. Its label is the referenceCount text given
        // items.size, so five mixed references produce that text with argument 5, even while only
        // three are visible.
        DocumentKind.Mixed -> MessageAlfReferenceTypeInfo(translate(TranslationKeys.messages.referenceCount, items.size), true)
    }
}
