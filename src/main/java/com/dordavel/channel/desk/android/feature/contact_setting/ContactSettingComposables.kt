/*
 * Supplies the translated text pieces of the contact settings screen as composable lambdas,
 * gathered in one object so the screen can slot them into its navigation bar, section group,
 * caption and contact item.
 */
package com.dordavel.channel.desk.android.feature.contact_setting

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.bezier.component.Marker
import app.bezier.component.description
import app.compose.text.SingleLineTextScope
import app.ui.theme.BezierTheme
import app.ui.text.Strings
import app.ui.text.translate

object ContactSettingComposables {
    /**
     * Each property is a getter, so every access builds a new lambda, and translate runs only when
     * that lambda is composed.
     */
    val globalNavigationContent : @Composable SingleLineTextScope.() -> Unit
    get() = { text(translate(Strings.settings.navigation.title)) }

    val sectionGroupContent : @Composable Marker.() -> Unit
    get() = { description(translate(Strings.settings.group.main.description))}

    /**
     * Only the caption sets its own theme color and a 16 sp size; the other texts keep the Text
     * defaults.
     */
    val captionTextContent : @Composable () -> Unit
    get() = { Text(translate(Strings.settings.group.main), color = BezierTheme.colorsV3.captionText, fontSize = 16.sp) }

    val titleTextContent: @Composable () -> Unit
    get() = { Text(translate(Strings.item.contact.title)) }

    val subtitleTextContent: @Composable () -> Unit
    get() = { Text(translate(Strings.item.contact.description)) }

    val bodyTextContent: @Composable () -> Unit
    get() = { Text(translate(Strings.option.contact.information))}

    val footerTextContent: @Composable () -> Unit
    get() = { Text(translate(Strings.option.contact.description))}
}
