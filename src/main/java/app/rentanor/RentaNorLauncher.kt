/*
 * Holds a context and a ready-made intent as a LaunchContext. start launches the activity with
 * that intent as it stands.
 */
package app.rentanor

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

/**
 * RentaNorActivity 를 시작하는 Launcher
 */
class RentaNorLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    // 추가 extra 적용 지점 (현재 아무 동작 없음)
    private fun applyExtra(optionalExtra: Nothing?) {}

    fun start() {
        applyExtra(null)
        context.startActivity(intent)
    }
}
