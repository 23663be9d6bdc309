/*
 * Renders a list row that pairs the seat setting label with a trailing switch.
 */
package app.operatorstatus2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.LazySwitch

/**
 * The row keeps no state: the switch position comes only from isOn, and onSwitchClick is passed
 * straight to LazySwitch.
 */
@Composable
public fun OperatorSeatSettingItem(
  isOn: Boolean,
  onSwitchClick: (Boolean) -> Unit,
  modifier: Modifier = Modifier.Companion,
) {
  // List item padding is added to the end of the caller's modifier before it reaches the
  // container.
  ListItemContainer(
    modifier = modifier.addListItemPadding(),
    center = OperatorSeatSettingItemSingletons.seatSettingLabel,
    trailing = {
      LazySwitch(
        checked = isOn,
        onToggleRequest = onSwitchClick,
      )
    },
  )
}
