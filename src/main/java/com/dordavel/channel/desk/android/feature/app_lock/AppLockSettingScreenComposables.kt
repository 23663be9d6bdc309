/*
 * Supplies ready-made composable lambdas for the app lock settings screen: titles, section labels
 * and a chevron icon. They are kept as values so the screen can pass them into slots without
 * building them again. Every text is resolved through translate while composing, so it follows the
 * current translation. The three section labels share one style: 16sp text in the theme text
 * colour.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Marker
import app.bezier.component.description
import app.compose.text.SingleLineTextScope
import app.icons.ChevronSmallRight
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

internal object AppLockSettingScreenComposables {
	/**
	 * Needs a SingleLineTextScope receiver from its caller and only sets the text inside that
	 * scope.
	 */
	val TOPBAR_TITLE: @Composable SingleLineTextScope.() -> Unit = {
		text(translate(Defaults.app_lock.title()))
	}

	val GLOBAL_SETTING_GROUP_TITLE: @Composable Marker.() -> Unit = {
		description(translate(Defaults.app_lock.globalSettingGroup().title()))
	}

	val GLOBAL_SECTION: @Composable () -> Unit = {
		Text(
			text = translate(Defaults.app_lock.globalSection()),
			color = BezierTheme.colorsV3.textColor,
			fontSize = 16.sp
		)
	}

	val BIO_AUTH_SECTION: @Composable () -> Unit = {
		Text(
			text = translate(Defaults.app_lock.bioAuthSection()),
			color = BezierTheme.colorsV3.textColor,
			fontSize = 16.sp
		)
	}

	val APP_LOCK_SECTION: @Composable () -> Unit = {
		Text(
			text = translate(Defaults.app_lock.appLockSection()),
			color = BezierTheme.colorsV3.textColor,
			fontSize = 16.sp
		)
	}

	/**
	 * Purely decorative: the null contentDescription leaves it out of accessibility reading.
	 */
	val SECTION_DIVIDER: @Composable () -> Unit = {
		Icon(
			imageVector = BezierIcons.ChevronSmallRight.imageVector,
			contentDescription = null,
			modifier = Modifier.size(24.dp),
			tint = BezierTheme.colorsV3.iconColor
		)
	}
}
