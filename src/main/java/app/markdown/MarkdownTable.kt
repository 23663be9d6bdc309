/*
 * Draws a Markdown table node as a Compose column: a bold header row taken from the first child of
 * type GFMElementTypes.HEADER, then one row per child of type GFMElementTypes.ROW, each followed by
 * a divider. The header's cell count fixes the column count, and every cell gets an equal weight
 * so columns line up across rows. Each cell is turned into styled text by renderTableCell through
 * appendMarkdownInlineChildren, with the source text and link definitions passed through unchanged.
 */
package app.markdown

import org.intellij.markdown.ast.ASTNode

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import feature.velvifen.composable.appendMarkdownInlineChildren
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

@Composable
fun renderTable(
    node: ASTNode,
    source: String,
    linkDefinitions: Map<String, String>,
) {
    // Only the first matching child is used; any further header children are ignored.
    val header = node.children.firstOrNull { it.type == GFMElementTypes.HEADER }
    val rows = node.children.filter { it.type == GFMElementTypes.ROW }

    // Without a header nothing is drawn, even when body rows exist.
    if (header == null) {
        Log.w("MarkdownRender", "Table node without header")
        return
    }

    val headerCells = header.children.filter { it.type == GFMTokenTypes.CELL }
    // Column count comes from the header alone, e.g. three header cells give every cell weight
    // 1/3.
    val maxCols = headerCells.size
    // A header with no cells returns silently, without the warning logged above.
    if (maxCols == 0) return

    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth(),
    ) {
        Row(
            Modifier
                .background(BezierTheme.colors.background),
        ) {
            headerCells.forEach { cell ->
                renderTableCell(
                    node = cell,
                    sourceMarkdown = source,
                    isHeader = true,
                    modifier = Modifier.weight(1f / maxCols),
                    linkDefinitions = linkDefinitions,
                )
            }
        }

        // Separates the header from the body; each body row also gets its own divider below, the
        // last one included.
        Divider()

        rows.forEach { row ->
            val cells = row.children.filter { it.type == GFMTokenTypes.CELL }

            Row {
                // Extra cells beyond the header's count are dropped, e.g. a five-cell row under a
                // three-column header shows only its first three.
                cells.take(maxCols).forEach { cell ->
                    renderTableCell(
                        node = cell,
                        sourceMarkdown = source,
                        isHeader = false,
                        modifier = Modifier.weight(1f / maxCols),
                        linkDefinitions = linkDefinitions
                    )
                }

                // Fills short rows so their cells stay aligned with the header columns.
                repeat(maxCols - cells.size) {
                    // A one-cell row under three columns gets two empty boxes; for longer rows the
                    // count is negative and repeat runs zero times.
                    Box(modifier = Modifier
                        .weight(1f / maxCols)
                        .padding(4.dp))
                }
            }
            Divider()
        }

        Spacer(Modifier.height(8.dp))
    }
}

@Composable
private fun RowScope.renderTableCell(
    node: ASTNode,
    sourceMarkdown: String,
    isHeader: Boolean,
    modifier: Modifier,
    linkDefinitions: Map<String, String>,
) {
    val annotated = buildAnnotatedString {
        // Header cells start from a bold parent style, body cells from an empty one.
        appendMarkdownInlineChildren(
            node = node,
            source = sourceMarkdown,
            style = if (isHeader) SpanStyle(fontWeight = FontWeight.Bold) else SpanStyle(),
            linkDefinitions = linkDefinitions,
        )
    }

    // The 4 dp padding matches the filler boxes, so empty placeholder cells keep the same inset as
    // real ones.
    Text(
        text = annotated,
        modifier = modifier
            .padding(4.dp),
        color = BezierTheme.colors.text,
        fontSize = 16.sp,
    )
}
