/*
 * Copies launch extras from a FaqActivity's intent into the activity through its setters, first
 * the two required ones and then any optional ones present, under the same keys that
 * FaqLauncherFactory and FaqLauncher write.
 */
package app.faq.launch

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqActivity
import app.datadog.ScreenEnterParam

class FaqExtrasReader {
    internal fun applyExtras(activity: FaqActivity) {
        applyRequiredExtras(activity)
        applyOptionalExtras(activity)
    }

    private fun applyRequiredExtras(activity: FaqActivity) {
        // Both casts throw when the extra is absent or null, so the intent must come from
        // FaqLauncherFactory.createIntent or carry these keys some other way.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun applyOptionalExtras(activity: FaqActivity) {
        if (activity.intent.hasExtra("spaceId")) {
            activity.primaryKey = activity.intent.getStringExtra("spaceId") as String
        }
        if (activity.intent.hasExtra("faqId")) {
            activity.secondaryKey = activity.intent.getStringExtra("faqId") as String
        }
        if (activity.intent.hasExtra("language")) {
            // There is no cast here, so a "language" extra stored as null reaches setPendingKey as
            // null.
            activity.pendingKey = activity.intent.getStringExtra("language")
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent = activity.intent
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }
}
