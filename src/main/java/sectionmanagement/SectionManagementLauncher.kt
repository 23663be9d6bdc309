/*
 * Builds the intent that opens ChatSectionModificationActivity for a channel and manager, and
 * starts it on the section to edit.
 */
package sectionmanagement

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationActivity

/**
 * Holds the intent that create built; launch adds the section id to that same intent and starts
 * the activity with it.
 */
class SectionManagementLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    fun launch(sectionId: String) {
        // The extra is written into the shared intent, so a second launch on the same launcher
        // replaces the sectionId and starts the screen again.
        intent.putExtra("sectionId", sectionId)
        context.startActivity(intent)
    }

    companion object {
        fun create(context: Context, channelId: String, managerId: String): SectionManagementLauncher {
            val intent = Intent(context, ChatSectionModificationActivity::class.java)
            // Interceptors see the intent before the ids are added, so any extra they set under
            // "channelId" or "managerId" is overwritten by the two puts below.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
            return SectionManagementLauncher(context, intent)
        }
    }
}
