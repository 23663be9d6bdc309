/*
 * Renders a checkbox with an optional label and supplies the toggle used when it is tapped. The
 * checkbox holds no state of its own: it draws the passed CheckboxState and reports the flipped
 * value through onStateChange. The caller must store that value and pass it back, or the display
 * never changes. Shape sets the box size and corner radius, the variant picks the fill colour from
 * shape and state, and the state picks the border width and icon.
 */
package io.channel.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.shape.valueIfTrue
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Checkbox.CheckboxShape
import io.channel.bezier.component.Checkbox.CheckboxState
import io.channel.bezier.component.Checkbox.CheckboxVariant

/**
 * Any state other than On maps to On, so Off becomes On and On becomes Off.
 */
fun CheckboxState.toggle(): CheckboxState =
  if (this == CheckboxState.On) CheckboxState.Off else CheckboxState.On

/**
 * # Checkbox
 *
 * This composable function represents a `Checkbox` with an optional text label.
 * 
 * @param modifier  The modifier to be applied to the row holding the checkbox and its label.
 * @param state  The state of the checkbox ([CheckboxState.On] or [CheckboxState.Off]).
 * @param onStateChange  Callback function triggered when the checkbox state changes.
 * @param shape  The shape of the checkbox.
 * Default value is [CheckboxShape.Rectangle].
 * @param enabled  Boolean indicating whether the checkbox is enabled or disabled.
 * @param text  Optional text label for the checkbox.
 * @param variant  The variant of the checkbox. Default value is [CheckboxVariant.Normal].
 */
@Composable
fun Checkbox(
  modifier: Modifier = Modifier,
  state: CheckboxState,
  onStateChange: (CheckboxState) -> Unit,
  shape: CheckboxShape = CheckboxShape.Rectangle,
  enabled: Boolean = true,
  text: String? = null,
  variant: CheckboxVariant = CheckboxVariant.Normal,
) {
  // Remembered so the row's click tracking survives recomposition; with indication null it drives
  // no visual feedback.
  val interactionSource = remember { MutableInteractionSource() }
  val colors = BezierTheme.getColors()
  // The whole row toggles without a ripple; the box itself toggles with one.
  Row(
    modifier = modifier
      .padding(2.dp)
      .alpha(enabled.valueIfTrue(1f, 0.4f))
      .clickable(interactionSource, indication = null, enabled) { onStateChange(state.toggle()) },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Clip comes before background so the fill follows the rounded corners, and the border draws
    // the same rounded outline on top.
    Box(
      modifier = Modifier
        .size(shape.size)
        .clip(RoundedCornerShape(shape.cornerRadius))
        .border(state.borderWidth, colors.border, RoundedCornerShape(shape.cornerRadius))
        .background(variant.color(shape = shape, state = state))
        .clickable(remember { MutableInteractionSource() }, indication = ripple(), enabled) { onStateChange(state.toggle()) },
    ) {
      // An iconRes of 0 means no icon, so the box then shows only its fill and border.
      if (state.iconRes != 0) {
        Icon(
          painter = painterResource(state.iconRes),
          contentDescription = null,
          modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(shape.cornerRadius)),
          tint = colors.iconTint,
        )
      }
    }

    // Without text neither the spacer nor the label is added, leaving only the box in the row.
    if (text != null) {
      Spacer(Modifier.width(8.dp))
      Text(text, color = colors.textColor, fontSize = 15.sp)
    }
  }
}
