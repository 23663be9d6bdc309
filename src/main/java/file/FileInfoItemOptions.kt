package file

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * OptionsData class using file info view
 *
 * @property iconSize icon size
 * @property iconRadius roundeding icon radius size
 * @property iconEndSpace space between icon and text
 * @property nameSize file name text size
 * @property isNameBold is file name title bold(Boolean value)
 * @property descriptionSize file description(size and extension) text size
 * @property textSpace space between file name and description
 */
data class FileInfoItemOptions(
    val iconSize: Dp,
    val iconRadius: Dp,
    val iconEndSpace: Dp,
    val nameSize: TextUnit,
    val isNameBold: Boolean,
    val descriptionSize: TextUnit,
    val textSpace: Dp,
)
