/*
 * Groups nested color labels, a hierarchy separator validation text resource and ChannelEditTexts
 * setting strings, each defaulted.
 */
package app.ui.text

import app.res.ResourceIds

data class ColorHierarchySettingState(
  val color: ColorLabels = ColorLabels(),
  val hierarchy_separator_validation: TextRes = TextRes(ResourceIds.hierarchySeparatorValidation),
  val setting: ChannelEditTexts = ChannelEditTexts(),
)
