/*
 * Switches the app between dark and light by mapping one ThemeMode onto three separate targets:
 * the AppCompat default night mode (plus the per-app UiModeManager night mode on API 31 and
 * later), the BezierTheme dark flag, and the ChannelIO plugin appearance. apply runs all three in
 * that order. Each step reads only its argument, so any of them can be called alone and none
 * depends on another's result.
 */
package app.util2

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.ThemeMode
import com.dordavel.channel.plugin.android.ChannelIO
import io.channel.plugin.android.open.model.Appearance

/**
 * 테마를 시스템 + 앱 전체에 일괄 적용한다.
 *
 * 세 단계:
 *   1. AppCompatDelegate + UiModeManager 로 시스템 Night Mode 변경.
 *   2. [BezierTheme.setDarkMode] 로 BezierTheme 브리지 상태 업데이트.
 *   3. ChannelIO 플러그인 appearance 도 동일 전환.
 *
 * 각 단계는 독립 호출도 가능하도록 별도 함수로 분리.
 */
object ThemeSwitcher {

    /** Night Mode + BezierTheme + 플러그인까지 일괄 적용 */
    fun apply(context: Context, themeMode: ThemeMode) {
        setNightMode(context, themeMode)
        applyWebTheme(themeMode)
        setChannelAppearance(themeMode)
    }

    /** BezierTheme 브리지의 다크 모드 상태만 전환 */
    fun applyWebTheme(themeMode: ThemeMode) {
        // Dark passes true and Light passes false, so the bridge state follows the same two-way
        // choice as the other steps.
        BezierTheme.setDarkMode(themeMode == ThemeMode.Dark)
    }

    /** ChannelIO 플러그인 appearance 만 전환 */
    fun setChannelAppearance(themeMode: ThemeMode) {
        // The when has no else branch, so it compiles only while ThemeMode has exactly these two
        // values; adding a mode forces a new branch here and in setNightMode.
        val appearance = when (themeMode) {
            ThemeMode.Dark -> Appearance.DARK
            ThemeMode.Light -> Appearance.LIGHT
        }
        ChannelIO.setAppearance(appearance)
    }

    fun setNightMode(context: Context, themeMode: ThemeMode) {
        val nightMode = when (themeMode) {
            ThemeMode.Dark -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.Light -> AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)

        // Android 12+ 에서는 UiModeManager 에도 함께 적용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            val uiMode = when (themeMode) {
                ThemeMode.Dark -> UiModeManager.MODE_NIGHT_YES
                ThemeMode.Light -> UiModeManager.MODE_NIGHT_NO
            }
            uiModeManager.setApplicationNightMode(uiMode)
        }
    }
}
