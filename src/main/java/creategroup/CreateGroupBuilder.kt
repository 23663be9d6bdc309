/*
 * Fluent builder for the intent that opens CreateGroupActivity. Each setter writes into the shared
 * CreateGroupParams model and returns the builder, so calls can be chained. The base class then
 * turns that model into intent extras.
 */
package creategroup

import android.app.Activity
import com.dordavel.channel.desk.android.feature.create_group.CreateGroupActivity
import intentbuilder.BaseIntentBuilder

/**
 * Starts from a fresh CreateGroupParams, so any option left unset keeps that class's default.
 */
class CreateGroupBuilder(
  activity: Activity,
) : BaseIntentBuilder<CreateGroupBuilder, CreateGroupParams>(
  activity,
  CreateGroupActivity::class.java,
  CreateGroupParams(),
) {

  /**
   * EXTRA_TUTORIAL_MODE
   *
   * Specifies whether the [CreateGroupActivity] should be initiated in tutorial mode.
   * In tutorial mode, the CreateGroup tutorial step is reported once the group is created.
   */
  fun setTutorialMode(tutorialMode: Boolean) = apply {
    model.tutorialMode = tutorialMode
  }

  /**
   * EXTRA_GROUP_NAME
   *
   * Name of the group to create.
   */
  fun setGroupName(groupName: String?) = apply {
    model.groupName = groupName
  }

  /**
   * EXTRA_INITIAL_TEAM_CHAT_SECTION_ID
   *
   * Team chat section the new group starts in.
   */
  fun setInitialTeamChatSectionId(initialTeamChatSectionId: String?) = apply {
    model.initialTeamChatSectionId = initialTeamChatSectionId
  }
}
