/*
 * Builds a centered vertical stack with a warning image, a translated description, an inner
 * warning banner and a full-width primary button. All visible text comes from
 * Translations.pririRix and is translated during composition. The button is the only action.
 * It uses the Context read from LocalContext to start LauncherActivity through the private
 * launchPage extension.
 */
package com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.enumerate.Animation
import app.bezier.component.TextBanner as Banner
import app.bezier.component.TabSurfaceStyle as BannerType
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.icons.warning
import app.extensions.withAnimation
import app.extensions.withIntentFlags as withFlags
import app.util2.IntentFlags
import app.splash.SplashIntentFactory
import com.dordavel.channel.desk.android.R
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.ui.text.Translations
import app.ui.text.translate

@Composable
fun PririRixScreen() {
    // Read here because LocalContext can only be accessed during composition. The onClick lambda
    // below runs later, outside composition, and uses this captured value.
    val context = LocalContext.current

    // spacedBy with CenterVertically puts a fixed 20dp gap between the children and centers the
    // whole group in the available height. The 24dp horizontal padding keeps the full-width text
    // and button away from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 0.dp, horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_warn),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )

        Text(
            text = Translations.pririRix.description.translate(),
            modifier = Modifier.fillMaxWidth(),
            color = BezierTheme.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        Banner(
            type = BannerType.Inner,
            description = Translations.pririRix.banner.text.translate(),
            icon = rememberVectorPainter(BezierIcons.warning.imageVector),
            iconColor = BezierTheme.colors.iconSecondary
        )

        Button(
            size = ButtonSize.XL,
            type = ButtonType.Primary,
            color = ButtonColor.Blue,
            text = Translations.pririRix.button.text.translate(),
            modifier = Modifier.fillMaxWidth(),
            onClick = { context.launchPage() }
        )
    }
}

/**
 * Builds the splash screen request, applies IntentFlags.clearTask() and Animation.None, then
 * starts it. As a private Context extension, it lets the composable simply call it on the context
 * it captured.
 */
private fun Context.launchPage() {
    SplashIntentFactory.create(this)
        .withFlags(IntentFlags.clearTask())
        .withAnimation(Animation.None)
        .start()
}
