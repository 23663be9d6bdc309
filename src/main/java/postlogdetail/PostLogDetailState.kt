/*
 * Intent arguments of the post log detail screen: the message text, when it was sent and through
 * which contact type. applyTo and onPrepareIntent use the same keys.
 */
package postlogdetail

import android.content.Intent
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.enumerate.PostLogType
import intentbuilder.IntentParams

class PostLogDetailState : IntentParams() {
    var text: String? = null
    var createdAt: Long? = null
    var postLogType: PostLogType? = null

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("text", text)
        intentUtils.putExtra("createdAt", createdAt)
        intentUtils.putExtra("postLogType", postLogType)
    }

    override fun onPrepareIntent(intent: Intent) {
        text = intent.getStringExtra("text")
        createdAt = if (intent.hasExtra("createdAt")) intent.getLongExtra("createdAt", 0L) else null
        @Suppress("DEPRECATION")
        postLogType = intent.getSerializableExtra("postLogType") as? PostLogType
    }
}
