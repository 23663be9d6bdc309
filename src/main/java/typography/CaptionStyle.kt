/*
 * The caption text style: the small secondary line under or inside a field, such as a text
 * field's placeholder description. The colour comes from where it is drawn.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

val CaptionStyle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
