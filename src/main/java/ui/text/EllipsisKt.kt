/*
 * Reports whether an overflow mode is one of the three ellipsis variants.
 */
package ui.text

import androidx.compose.ui.text.style.TextOverflow

private fun TextOverflow.isEllipsis(): Boolean {
	return this == TextOverflow.Ellipsis
		|| this == TextOverflow.StartEllipsis
		|| this == TextOverflow.MiddleEllipsis
}
