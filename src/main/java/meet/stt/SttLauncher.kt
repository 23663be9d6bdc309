/*
 * Adds rootMessageId, meetType and the optional extras to the intent built by SttNavigator. start
 * fills them and launches the activity, while buildIntent fills them the same way and returns the
 * intent. Both write into the one intent this launcher holds, so a second call leaves optional
 * keys from the first call in place.
 */
package meet.stt

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer
import io.channel.desk.android.domain.enumerate.MeetType

class SttLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun start(
        rootMessageIdArg: String,
        meetTypeArg: MeetType,
        optionalExtraSetter: Consumer<SttOptionalExtras>,
    ) {
        val optionalExtras = SttOptionalExtras()
        // The setter receives the fresh SttOptionalExtras before putExtras reads it. Values set on
        // it later are not copied.
        optionalExtraSetter.accept(optionalExtras)

        putExtras(
            rootMessageIdArg,
            meetTypeArg,
            optionalExtras,
        )

        context.startActivity(intent)
    }

    fun buildIntent(
        rootMessageIdArg: String,
        meetTypeArg: MeetType,
        optionalExtraSetter: Consumer<SttOptionalExtras>,
    ): Intent {
        val optionalExtras = SttOptionalExtras()
        optionalExtraSetter.accept(optionalExtras)

        putExtras(
            rootMessageIdArg,
            meetTypeArg,
            optionalExtras,
        )

        // This is the launcher's own intent, not a copy, so later calls on this launcher change it
        // as well.
        return intent
    }

    private fun putExtras(
        rootMessageIdArg: String,
        meetTypeArg: MeetType,
        optionalExtra: SttOptionalExtras?,
    ) {
        intent.putExtra("rootMessageId", rootMessageIdArg)

        // meetType goes in as a Serializable so SttExtrasReader can read it back with
        // getSerializableExtra.
        intent.putExtra("meetType", meetTypeArg)

        optionalExtra?.putExtrasInto(intent)
    }
}
