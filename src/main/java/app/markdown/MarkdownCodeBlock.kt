/*
 * Joins the text-line children of a code-block node into one string and shows it as 14sp themed
 * text in a rounded, shaded box, followed by an 8dp gap. Only children of type MarkdownTokenTypes.CODE_FENCE_CONTENT contribute
 * text, and every other child type is ignored.
 */
package app.markdown

import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.VerticalSpacer as Gap
import org.intellij.markdown.ast.getTextInNode
import app.ui.theme.BezierTheme

@Composable
fun CodeBlock(
    node: ASTNode,
    source: String,
) {
    val messageString = buildString {
        // Code lines are joined with newlines, without a trailing one after the last line.
        var remaining = node.children
            ?.takeIf { it.isNotEmpty() }
            ?.count { it.type == MarkdownTokenTypes.CODE_FENCE_CONTENT }
            ?: 0
        node.children.forEach { child ->
            when (child.type) {
                MarkdownTokenTypes.CODE_FENCE_CONTENT -> {
                    append(child.getTextInNode(source))
                    // With three line children, remaining goes 2, 1, 0, so a newline follows only
                    // the first two lines. Skipped children in between do not change the count.
                    remaining -= 1
                    if (remaining != 0) {
                        append("\n")
                    }
                }

                // Children of type F and any other type add nothing to the string.
                MarkdownTokenTypes.CODE_FENCE_START -> Unit
                else -> Unit
            }
        }
    }

    // The background is drawn before the padding, so the 8dp/10dp padding lies inside the shaded
    // rounded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = BezierTheme.colors.codeBlockBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(
                horizontal = 8.dp,
                vertical = 10.dp
            )
    ) {
        Text(
            text = messageString,
            color = BezierTheme.colors.codeBlockText,
            fontSize = 14.sp,
        )
    }
    Gap(8.dp)
}
