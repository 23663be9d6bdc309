/*
 * The icons of the dial screen's top content button: a person with a plus for adding a lead user,
 * and a phone for the default dial button. Each is drawn at the size the button passes in.
 */
package com.dordavel.channel.desk.android.feature.dial

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.icons.PersonAdd
import app.icons.Phone
import app.ui.theme.DeskIcons

internal object ActionType2 {
    fun addLeadUserIcon(): @Composable (Dp) -> Unit = { size -> ButtonIcon(DeskIcons.PersonAdd.imageVector, size) }

    fun defaultDialIcon(): @Composable (Dp) -> Unit = { size -> ButtonIcon(DeskIcons.Phone.imageVector, size) }
}

@Composable
private fun ButtonIcon(imageVector: ImageVector, size: Dp) {
    Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.size(size))
}
