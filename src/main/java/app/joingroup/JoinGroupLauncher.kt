/*
 * Wraps a prepared intent and starts it through an ActivityResultLauncher, optionally letting a
 * caller fill an InitialSectionExtra that is written into the intent first.
 */
package app.joingroup

import androidx.core.util.Consumer
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

// 1. app.activity.inject.LaunchContext 인터페이스를 상속받습니다.
class JoinGroupLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    // 들어온 extra가 null일 수 있으므로 null이 아닐 때만 적용합니다.
    private fun applyOptionalExtra(optionalExtra: InitialSectionExtra?) {
        if (optionalExtra != null) {
            optionalExtra.applyTo(intent)
        }
    }

    // 2. 기본 실행 메서드
    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
        val nullExtra: InitialSectionExtra? = null
        // Passing null makes applyOptionalExtra a no-op, so the intent launches unchanged.
        applyOptionalExtra(nullExtra)
        activityResultLauncher.launch(intent)
    }

    // 3. 부가 파라미터를 넣는 실행 메서드 (로컬 변수 생성 후 매핑)
    fun launchWithExtra(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        optionalExtraConsumer: Consumer<InitialSectionExtra>
    ) {
        val extra = InitialSectionExtra()
        optionalExtraConsumer.accept(extra)
        // The extra is written into the shared intent, so it stays there for any later launch from
        // this object.
        applyOptionalExtra(extra)
        activityResultLauncher.launch(intent)
    }
}
