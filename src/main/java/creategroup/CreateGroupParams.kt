/*
 * Carries the create-group options between screens. applyTo writes each field to an intent builder
 * under a fixed extra key, and onPrepareIntent reads the same keys back on the receiving side.
 */
package creategroup

import android.content.Intent
import app.util2.IntentBuilder
import intentbuilder.IntentParams

class CreateGroupParams : IntentParams() {
  var privateScope: Boolean = false
    /**
     * No public setter is exposed, so only an incoming intent can change this from false.
     */
    private set
  var tutorialMode: Boolean = false
  var groupName: String? = null
  var initialTeamChatSectionId: String? = null

  override fun applyTo(intentUtils: IntentBuilder) {
    super.applyTo(intentUtils)

    with(intentUtils) {
      putExtra("EXTRA_GROUP_PRIVATE_SCOPE", privateScope)
      putExtra("EXTRA_GROUP_NAME", groupName)
      putExtra("EXTRA_TUTORIAL_MODE", tutorialMode)
      putExtra("EXTRA_INITIAL_TEAM_CHAT_SECTION_ID", initialTeamChatSectionId)
    }
  }

  override fun onPrepareIntent(intent: Intent) {
    // The current value is the fallback, so a missing extra keeps the default.
    privateScope = intent.getBoolean("EXTRA_GROUP_PRIVATE_SCOPE", privateScope)
    groupName = intent.getString("EXTRA_GROUP_NAME")
    tutorialMode = intent.getBoolean("EXTRA_TUTORIAL_MODE", tutorialMode)
    initialTeamChatSectionId = intent.getString("EXTRA_INITIAL_TEAM_CHAT_SECTION_ID")
  }
}
