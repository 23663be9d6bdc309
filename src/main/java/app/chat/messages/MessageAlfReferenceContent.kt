/*
 * Renders the source references attached to a message as a card with three parts: a label row
 * naming the kind of sources cited, one row per reference, and, when there are four or more
 * references, a button that switches between a short list and the full list.
 * MessageAlfReferenceContents decides whether the list can collapse and which items are visible.
 * It then asks analyzeMessageAlfReferenceTypes for the label text and for whether rows need their
 * own type icon, and draws MessageAlfReferenceLabel followed by MessageAlfReferenceItemContent for
 * each visible item. The expanded state is not held here: the caller passes isExpanded in and
 * receives button presses through onExpandButtonClick, so nothing toggles unless the caller
 * updates that flag. Each drawing function ends by handing composer.endRestartGroup() a lambda that calls the
 * same function again with the arguments it received.
 */
package app.chat.messages

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainter

import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.i18n.translateWithArgs

import app.ui.button.AppButton
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonStyle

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

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Lays out the card as a vertical stack inside a bordered, padded container. items drives both the
 * collapse decision and the type label, while onItemClick is handed unchanged to every row.
 */
fun MessageAlfReferenceContents(
    isExpanded: Boolean,
    items: ImmutableList<MessageAlfReferenceContentItem>,
    onItemClick: (MessageAlfReferenceContentItem) -> Unit,
    onExpandButtonClick: () -> Unit,
    modifier: Modifier?,
    parentComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    // dirty packs one slot per parameter: bits 1–2 for isExpanded, 0x30 for items, 0x180 for
    // onItemClick, 0xc00 for onExpandButtonClick and 0x6000 for modifier. A slot already filled in
    // changed is kept. An empty slot is set to its lower value (2, 16, 128, 1024, 8192) or its
    // higher value (4, 32, 256, 2048, 16384) from the composer query. A set defaults bit fills the
    // whole slot.
    var dirty = changed
    val composer = parentComposer.startRestartGroup(149807210)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(isExpanded)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(items)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onExpandButtonClick)) 2048 else 1024)
    }
    // Bit 0x10 of defaults marks a missing modifier, but currentModifier is replaced by
    // Modifier only inside the body branch below.
    val modifierDefault = defaults and 0x10
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    // 0x2493 selects bit 0 plus the lower bit of every slot, and 9362 is 0x2492. The body is
    // therefore skipped through composer.skipToGroupEnd() only when bit 0 is clear, every slot holds its lower
    // value and composer.skipping is true. For example, changed 0x2492 with defaults 0 passes the first
    // test.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // This replacement runs after the skip test, so on a skipped pass the lambda at the end
        // captures the modifier exactly as it was passed in.
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(
                149807210,
                dirty,
                -1,
                "com.dordavel.channel.desk.android.presentation.common.messages.content.MessageAlfReferenceContents (MessageAlfReferenceContent.kt:56)"
            )
        }
        composer.startReplaceGroup(5004770)
        // itemsChanged is true only when the items slot holds its higher value 32. Together with
        // the Composer.Empty comparison, it decides whether shouldCollapse is recomputed or the value
        // from composer.rememberedValue() is reused.
        val itemsChanged = (dirty and 0x70) == 32
        var shouldCollapseValue = composer.rememberedValue()
        if (itemsChanged || shouldCollapseValue == Composer.Empty) {
            // This threshold matches the visible-list rule below. Three items never collapse and
            // show no button, while four or more always get the button, whether expanded or not.
            shouldCollapseValue = items.size >= 4
            composer.updateRememberedValue(shouldCollapseValue)
        }
        val shouldCollapse = shouldCollapseValue as Boolean
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        // The visible list depends on both inputs, so it is rebuilt when the items slot is 32 or
        // the isExpanded slot (mask 0xe) is 4.
        val visibleItemsChanged = itemsChanged or ((dirty and 0xe) == 4)
        var visibleItemsValue = composer.rememberedValue()
        // For example, five items with isExpanded false give the first three. The same five with
        // isExpanded true, or any three items, give items itself.
        if (visibleItemsChanged || visibleItemsValue == Composer.Empty) {
            // Four or more references are cut down to the first three until expanded
            visibleItemsValue = if (items.size >= 4 && !isExpanded) {
                toImmutableList(items.take(3))
            } else {
                items
            }
            composer.updateRememberedValue(visibleItemsValue)
        }
        @Suppress("UNCHECKED_CAST")
        val visibleItems = visibleItemsValue as ImmutableList<MessageAlfReferenceContentItem>
        composer.endReplaceGroup()
        // Shifting right by 3 moves the items slot from 0x70 down to 0xe, where
        // analyzeMessageAlfReferenceTypes reads its items argument. It also moves the onItemClick
        // slot from 0x380 to 0x70, the position MessageAlfReferenceItemContent uses for
        // onItemClick.
        val shiftedDirty = dirty shr 3
        // The analysis reads the full items list, not visibleItems, so the label and the per-row
        // icon choice describe every reference even while only three are shown.
        val typeInfo = analyzeMessageAlfReferenceTypes(items, composer, shiftedDirty and 0xe)
        val fillModifier = currentModifier.fillMaxWidth()
        val surfaceColor = AppTheme.colors(composer, AppTheme.`$stable`).surface
        val borderColor = AppTheme.colors(composer, AppTheme.`$stable`).border
        // roundedBackground receives the theme surface and border colours with sizes 16 and 1. The
        // padding modifier wraps the bordered one, so changing the order of these calls changes
        // where the padding falls relative to the border.
        val borderedModifier = fillModifier.roundedBackground(surfaceColor, 16f.dp, 1f.dp, borderColor)
        val padding = 6f
        val startPadding = padding.dp
        val endPadding = padding.dp
        val paddedModifier = borderedModifier.padding(startPadding, padding.dp, endPadding, 8f.dp)
        val horizontalAlignment = Alignment.CenterHorizontally
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(paddedModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val nodeFactory = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
        updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, nodeCompanion.SetCompositeKeyHash)
        updater.reconcile(nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        updater.set(materializedModifier, nodeCompanion.SetModifier)
        // The label row always comes first, even for an empty items list, which the analysis
        // reports as the document kind.
        MessageAlfReferenceLabel(typeInfo.label, composer, 0)
        composer.startReplaceGroup(1961369210)
        // Every row gets the same showItemIcons flag, so either all rows show a type icon or none
        // does.
        for (item in visibleItems) {
            MessageAlfReferenceItemContent(item, onItemClick, typeInfo.showItemIcons, composer, shiftedDirty and 0x70, 0)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1961377241)
        // The button and its two spacers of size 4 appear only for collapsible lists. isExpanded
        // picks the showLess or showMore text and an up or down chevron, so the button mirrors the
        // caller's state rather than changing it.
        if (shouldCollapse) {
            val spacing = 4f
            Spacer(Modifier.height(spacing.dp), composer, 6)
            val buttonText: String
            if (isExpanded) {
                composer.startReplaceGroup(673359564)
                buttonText = translate(TranslationKeys.messages.showLess, composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(673450828)
                buttonText = translate(TranslationKeys.messages.showMore, composer, 6)
                composer.endReplaceGroup()
            }
            val painter = rememberVectorPainter(
                if (isExpanded) AppIcons.ChevronUp.imageVector else AppIcons.ChevronDown.imageVector,
                composer,
                0
            )
            // onExpandButtonClick goes straight to the button. The flags value copies the
            // onExpandButtonClick slot (0x1c00) from dirty and ORs in the constant 0x1b6.
            AppButton(
                ButtonSize.S,
                ButtonStyle.Secondary,
                ButtonColor.MonochromeLight,
                onExpandButtonClick,
                null,
                false,
                null,
                null,
                buttonText,
                null,
                painter,
                composer,
                (dirty and 0x1c00) or 0x1b6,
                VectorPainter.`$stable`,
                752,
            )
            Spacer(Modifier.height(spacing.dp), composer, 6)
        }
        composer.endReplaceGroup()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // The lambda resupplies the original arguments with the resolved currentModifier. It sets bit
    // 0 of changed before passing it through updateChangedFlags, and leaves defaults as it was.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.updateScope { nextComposer: Composer, _: Int ->
            MessageAlfReferenceContents(
                isExpanded,
                items,
                onItemClick,
                onExpandButtonClick,
                finalModifier,
                nextComposer,
                updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}

/**
 * Draws one reference as a row: an optional type icon, the title text, and a trailing open-link
 * icon when the row is clickable. Tapping a clickable row calls onItemClick with this item through
 * a stored lambda.
 */
private fun MessageAlfReferenceItemContent(
    item: MessageAlfReferenceContentItem,
    onItemClick: (MessageAlfReferenceContentItem) -> Unit,
    showTypeIcon: Boolean,
    parentComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    var showIcon = showTypeIcon
    val composer = parentComposer.startRestartGroup(-1866465708)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(item)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClick)) 32 else 16)
    }
    // Bit 4 of defaults marks showTypeIcon as not given, and showIcon then becomes false in the
    // body. A row drawn without the flag therefore never shows a type icon.
    val showIconDefault = defaults and 4
    if (showIconDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(showIcon)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the lower bit of the three slots, and 146 is 0x92. The row is skipped
    // only when item, onItemClick and showTypeIcon hold their lower values 2, 16 and 128 and
    // composer.skipping is true.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (showIconDefault != 0) {
            showIcon = false
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1866465708,
                dirty,
                -1,
                "com.dordavel.channel.desk.android.presentation.common.messages.content.MessageAlfReferenceItemContent (MessageAlfReferenceContent.kt:149)"
            )
        }
        val subtitle = item.subtitle
        // Clickable only when the item has something to open and allows opening it
        val isClickable =
            (subtitle != null || item.source?.pageUrl != null || item.source?.fileUrl != null) && item.isOpenable
        val radius = 6f
        val itemModifier = Modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(radius.dp))
        composer.startReplaceGroup(-1633490746)
        // The click lambda closes over item and onItemClick. It is rebuilt when either slot holds
        // its higher value (4 for item, 32 for onItemClick) or when composer.rememberedValue() returns
        // Composer.Empty; otherwise the stored lambda is reused.
        val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        var onClickValue = composer.rememberedValue()
        if (clickChanged || onClickValue == Composer.Empty) {
            onClickValue = { onItemClick(item) }
            composer.updateRememberedValue(onClickValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = onClickValue as () -> Unit
        composer.endReplaceGroup()
        // isClickable and the cached onClick reach the row only through this call. A non-clickable
        // row still receives the lambda, with the flag off. The padding of 8 at the start, 5 above
        // and below, and 6 at the end wraps this chain.
        val clickableItemModifier = itemModifier.clickable(enabled = isClickable, onClick = onClick)
        val startPadding = 8f.dp
        val endPadding = radius.dp
        val verticalPadding = 5f
        val paddedModifier = clickableItemModifier.padding(
            startPadding,
            verticalPadding.dp,
            endPadding,
            verticalPadding.dp,
        )
        val verticalAlignment = Alignment.CenterVertically
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(paddedModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val nodeFactory = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
        updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, nodeCompanion.SetCompositeKeyHash)
        updater.reconcile(nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        updater.set(materializedModifier, nodeCompanion.SetModifier)
        val rowScope = RowScopeInstance
        composer.startReplaceGroup(-198377535)
        // With showIcon true, the row begins with a type icon of size 20 tinted iconSecondary.
        // Types not listed, including a null type, fall back to the generic file icon.
        if (showIcon) {
            val type = item.type
            // Faq and FaqV2 share one icon, and Html and Webpage share another, matching the
            // groups that analyzeMessageAlfReferenceTypes uses for its label.
            val typeIcon = when (type) {
                MessageAlfReferenceType.Document -> AppIcons.Document.imageVector
                MessageAlfReferenceType.Pdf -> AppIcons.pdfIcon.imageVector
                MessageAlfReferenceType.Excel -> AppIcons.excelIcon.imageVector
                MessageAlfReferenceType.Faq, MessageAlfReferenceType.FaqV2 -> AppIcons.faqIcon.imageVector
                MessageAlfReferenceType.Html, MessageAlfReferenceType.Webpage -> AppIcons.websiteIcon.imageVector
                else -> AppIcons.fileIcon.imageVector
            }
            val painter = rememberVectorPainter(typeIcon, composer, 0)
            val tint = AppTheme.colors(composer, AppTheme.`$stable`).iconSecondary
            Icon(
                painter,
                null,
                Modifier.size(20f.dp).padding(end = radius.dp),
                tint,
                composer,
                VectorPainter.`$stable` or 0x1b0,
                0,
            )
        }
        composer.endReplaceGroup()
        val title: String?
        if (item.type == null) {
            composer.startReplaceGroup(-198340997)
            title = translate(TranslationKeys.alf.references.untitled, composer, 6)
            composer.endReplaceGroup()
        } else {
            val itemTitle = item.title
            if (itemTitle != null && itemTitle.length > 0) {
                composer.startReplaceGroup(-198338667)
                composer.endReplaceGroup()
                title = item.title
            } else {
                val itemSubtitle = item.subtitle
                if (itemSubtitle != null && itemSubtitle.length > 0) {
                    composer.startReplaceGroup(-198336292)
                    composer.endReplaceGroup()
                    title = item.subtitle
                } else {
                    composer.startReplaceGroup(-198333509)
                    title = translate(TranslationKeys.alf.references.untitled, composer, 6)
                    composer.endReplaceGroup()
                }
            }
        }
        val overflow = TextOverflow.Ellipsis
        val fontSize = 14.sp
        // The colour ignores type: it is textPrimary whenever the title or subtitle is non-empty,
        // and textSecondary otherwise. As a result, a null-type item that has a title shows the
        // untitled text in the primary colour.
        val titleForColor = item.title
        val textColor = if (titleForColor == null || titleForColor.length <= 0) {
            val subtitleForColor = item.subtitle
            if (subtitleForColor == null || subtitleForColor.length <= 0) {
                composer.startReplaceGroup(-198322078)
                val color = AppTheme.colors(composer, AppTheme.`$stable`).textSecondary
                composer.endReplaceGroup()
                color
            } else {
                composer.startReplaceGroup(-198324037)
                val color = AppTheme.colors(composer, AppTheme.`$stable`).textPrimary
                composer.endReplaceGroup()
                color
            }
        } else {
            composer.startReplaceGroup(-198324037)
            val color = AppTheme.colors(composer, AppTheme.`$stable`).textPrimary
            composer.endReplaceGroup()
            color
        }
        // The title text uses the overflow value and font size 14 set above, with a modifier built
        // from rowScope with 1.0f.
        Text(
            title,
            with(rowScope) { Modifier.weight(1.0f) },
            textColor,
            fontSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            overflow,
            false,
            2,
            0,
            null,
            null,
            composer,
            3072,
            3120,
            120816,
        )
        // A gap of 10 always follows the title. Clickable rows then add a gap of 5 on each side of
        // the open-link icon of size 20, reusing verticalPadding for those gaps.
        Spacer(Modifier.width(10f.dp), composer, 6)
        composer.startReplaceGroup(-198315913)
        if (isClickable) {
            Spacer(Modifier.width(verticalPadding.dp), composer, 6)
            val trailingIconPainter = rememberVectorPainter(AppIcons.openLinkIcon.imageVector, composer, 0)
            val tint = AppTheme.colors(composer, AppTheme.`$stable`).iconSecondary
            Icon(
                trailingIconPainter,
                null,
                Modifier.size(20f.dp),
                tint,
                composer,
                VectorPainter.`$stable` or 0x1b0,
                0,
            )
            Spacer(Modifier.width(verticalPadding.dp), composer, 6)
        }
        composer.endReplaceGroup()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // finalShowIcon holds the resolved value, so when the flag was defaulted the repeat call
    // passes false explicitly, while defaults still carries bit 4.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val finalShowIcon = showIcon
        scope.updateScope { nextComposer: Composer, _: Int ->
            MessageAlfReferenceItemContent(
                item,
                onItemClick,
                finalShowIcon,
                nextComposer,
                updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}

/**
 * Draws the header row: the translated references title, a reference icon of size 12, then label.
 * Both texts use textSecondary at size 13.
 */
private fun MessageAlfReferenceLabel(label: String, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(621681583)
    // Only one slot exists here: label at bits 1–2, filled from composer.changed(label) with 4 or 2
    // unless changed already holds a value there.
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composer.changed(label)) 4 else 2)
    } else {
        changed
    }
    // Masking with 3 keeps bit 0 and the slot's lower bit, so slot values 2 and 6 both allow
    // skipping when bit 0 is clear and composer.skipping is true.
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                621681583,
                dirty,
                -1,
                "com.dordavel.channel.desk.android.presentation.common.messages.content.MessageAlfReferenceLabel (MessageAlfReferenceContent.kt:122)"
            )
        }
        val labelModifier = Modifier.fillMaxWidth().padding(horizontal = 8f.dp, vertical = 6f.dp)
        val verticalAlignment = Alignment.CenterVertically
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(labelModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val nodeFactory = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
        updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, nodeCompanion.SetCompositeKeyHash)
        updater.reconcile(nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        updater.set(materializedModifier, nodeCompanion.SetModifier)
        val textColor = AppTheme.colors(composer, AppTheme.`$stable`).textSecondary
        val fontSize = 13.sp
        Text(
            translate(TranslationKeys.alf.references.title, composer, 6),
            null,
            textColor,
            fontSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3072,
            0,
            131058,
        )
        val painter = rememberVectorPainter(AppIcons.referenceLabelIcon.imageVector, composer, 0)
        val tint = AppTheme.colors(composer, AppTheme.`$stable`).iconSecondary
        Icon(painter, null, Modifier.size(12f.dp), tint, composer, VectorPainter.`$stable` or 0x1b0, 0)
        // The label slot from dirty (0xe) is forwarded as the first slot of this text call, with
        // 0xc00 added. The fixed title text above gets only 3072, which is 0xc00.
        Text(
            label,
            null,
            textColor,
            fontSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            (dirty and 0xe) or 0xc00,
            0,
            131058,
        )
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer: Composer, _: Int ->
            MessageAlfReferenceLabel(label, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Reduces the items to one DocumentKind, stored between calls, and maps that kind to the label
 * text and to whether rows show their own icon. A single-kind list gets that kind's name and no
 * row icons; a mixed list gets a count and row icons.
 */
private fun analyzeMessageAlfReferenceTypes(
    items: ImmutableList<MessageAlfReferenceContentItem>,
    composer: Composer,
    changed: Int,
): MessageAlfReferenceTypeInfo {
    composer.startReplaceGroup(-1253506402)
    if (isTraceInProgress()) {
        traceEventStart(
            -1253506402,
            changed,
            -1,
            "com.dordavel.channel.desk.android.presentation.common.messages.content.analyzeMessageAlfReferenceTypes (MessageAlfReferenceContent.kt:237)"
        )
    }
    composer.startReplaceGroup(5004770)
    // changed carries the items slot in bits 1–3. A slot value of 4 counts as changed, and 0 asks
    // composer.changed(items), since 0 xor 6 is 6, which is greater than 4. Values 2 and 6 give 4 and 0
    // after the xor, so they count as unchanged without asking.
    val itemsChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(items)) || (changed and 6) == 4
    var kindValue = composer.rememberedValue()
    if (itemsChanged || kindValue == Composer.Empty) {
        // A single kind when every reference shares it, otherwise mixed; an empty list counts as documents
        kindValue = when {
            // The checks run in order. [Faq, FaqV2] becomes Faq and [Html, Webpage] becomes
            // Website. [Pdf, Excel], or any list holding a null or unlisted type, becomes Mixed.
            items.all { it.type == MessageAlfReferenceType.Document } -> DocumentKind.Document
            items.all { it.type == MessageAlfReferenceType.Excel } -> DocumentKind.Excel
            items.all { it.type == MessageAlfReferenceType.Pdf } -> DocumentKind.Pdf
            items.all { it.type == MessageAlfReferenceType.Faq || it.type == MessageAlfReferenceType.FaqV2 } -> DocumentKind.Faq
            items.all { it.type == MessageAlfReferenceType.Html || it.type == MessageAlfReferenceType.Webpage } -> DocumentKind.Website
            else -> DocumentKind.Mixed
        }
        composer.updateRememberedValue(kindValue)
    }
    val type = kindValue as DocumentKind
    composer.endReplaceGroup()
    val typeInfo: MessageAlfReferenceTypeInfo
    // Every single-kind branch sets showItemIcons to false, because the label already names the
    // one kind all rows share.
    when (type) {
        DocumentKind.Document -> {
            composer.startReplaceGroup(-2028781039)
            typeInfo = MessageAlfReferenceTypeInfo(
                translate(
                    TranslationKeys.knowledge.sources.types.document,
                    composer,
                    6,
                ), false,
            )
            composer.endReplaceGroup()
        }

        DocumentKind.Excel -> {
            composer.startReplaceGroup(-2028775229)
            typeInfo = MessageAlfReferenceTypeInfo(translate(
                TranslationKeys.knowledge.sources.types.excel,
                composer,
                6,
            ), false)
            composer.endReplaceGroup()
        }

        DocumentKind.Pdf -> {
            composer.startReplaceGroup(-2028770943)
            typeInfo = MessageAlfReferenceTypeInfo(translate(
                TranslationKeys.knowledge.sources.types.pdf,
                composer,
                6,
            ), false)
            composer.endReplaceGroup()
        }

        DocumentKind.Faq -> {
            composer.startReplaceGroup(-2028762239)
            typeInfo = MessageAlfReferenceTypeInfo(translate(
                TranslationKeys.knowledge.sources.types.faq,
                composer,
                6,
            ), false)
            composer.endReplaceGroup()
        }

        DocumentKind.Website -> {
            composer.startReplaceGroup(-2028766587)
            typeInfo = MessageAlfReferenceTypeInfo(translate(
                TranslationKeys.knowledge.sources.types.website,
                composer,
                6,
            ), false)
            composer.endReplaceGroup()
        }

        // Mixed is the only case with showItemIcons true. Its label is the referenceCount text
        // given items.size, so five mixed references produce that text with argument 5, even while
        // only three are visible.
        DocumentKind.Mixed -> {
            composer.startReplaceGroup(-2028757952)
            typeInfo = MessageAlfReferenceTypeInfo(
                translateWithArgs(
                    TranslationKeys.messages.referenceCount,
                    arrayOf<Any>(items.size),
                    composer,
                    6,
                ), true,
            )
            composer.endReplaceGroup()
        }
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // On every path each composer.startReplaceGroup here is matched by exactly one
    // composer.endReplaceGroup, and this one closes the group opened on entry. Branches with nothing
    // between the two, such as in the title choice, still keep that pairing.
    composer.endReplaceGroup()
    return typeInfo
}
