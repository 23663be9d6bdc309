/*
 * Builds one paragraph of styled markdown text and renders reference badges inside it.
 * appendMarkdownInlineChildren fills an annotated string from the node. Every string annotation whose
 * value starts with "ReferenceBadge_" then becomes a measured, rounded, clickable badge that is
 * supplied to Text as inline content. A spacer of verticalSpacing always follows.
 */
package app.markdown

import org.intellij.markdown.ast.ASTNode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import feature.velvifen.composable.appendMarkdownInlineChildren

@Composable
fun paragraph(
    node: ASTNode,
    source: String,
    currentSpanStyle: SpanStyle,
    linkDefinitions: Map<String, String>,
    onLinkClick: (href: String) -> Unit,
    verticalSpacing: Dp = 8.dp
) {
    val annotatedText = buildAnnotatedString {
        appendMarkdownInlineChildren(node, source, currentSpanStyle, linkDefinitions)
    }
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val textColor = BezierTheme.getColorsV3().text
    // The badge map is kept across recompositions and rebuilt when the text, colour, density or linkDefinitions change.
    val inlineContent = remember(annotatedText, textColor, density, linkDefinitions) {
        val map = mutableMapOf<String, InlineTextContent>()
        // Annotations of every tag across the whole text are read, and only the value prefix
        // selects the badges.
        annotatedText.getStringAnnotations(
            0,
            annotatedText.length
        ).filter {
            it.item.startsWith("ReferenceBadge_")
        }.forEach { ann ->
            // Strip the 15-character "ReferenceBadge_" prefix
            val refId = ann.item.substring(15)
            val style = TextStyle(color = textColor, fontSize = 11.sp, letterSpacing = 0.sp, lineHeight = 16.sp)
            val textLayoutResult = textMeasurer.measure(text = refId, style = style)
            with(density) {
                // The width adds 13dp to the measured label, which covers the 12dp of horizontal
                // padding, and is capped at 300dp. For example, a 40dp label gives 53dp, and a
                // 295dp label gives 300dp with the label then ellipsized.
                val badgeWidth = (textLayoutResult.size.width.toDp() + 13.dp).coerceAtMost(300.dp)
                // The added 4dp matches the 2dp top and bottom padding, so a 16dp line gives a
                // 20dp badge.
                val badgeHeight = textLayoutResult.size.height.toDp() + 4.dp

                // Placeholder sizes are text units, so the dp sizes are converted through the
                // current density.
                val placeholder = Placeholder(
                    width = badgeWidth.toSp(),
                    height = badgeHeight.toSp(),
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )

                // The key is the full annotation value, prefix included, because that is the id
                // Text looks up for each inline placeholder.
                map[ann.item] = InlineTextContent(placeholder) {
                    Box(
                        modifier = Modifier
                            .background(
                                BezierTheme.getColorsV3().background,
                                RoundedCornerShape(32.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                            .clickable {
                                // Here "it" is the string that Compose passes to the inline
                                // content lambda, not the refId shown on the badge.
                                onLinkClick(it)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = refId,
                            overflow = TextOverflow.Ellipsis,
                            style = style,
                        )
                    }
                }
            }
        }
        map
    }
    // Blank text draws nothing, but the spacer below still adds verticalSpacing.
    if (annotatedText.isNotBlank()) {
        Text(
            text = annotatedText,
            color = BezierTheme.getColorsV3().text,
            fontSize = 16.sp,
            inlineContent = inlineContent,
        )
    }
    Spacer(modifier = Modifier.height(verticalSpacing))
}
