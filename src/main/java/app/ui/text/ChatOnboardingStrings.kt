/*
 * Collects the chat onboarding strings: plain resources for group kinds and chat actions, plus
 * nested groups for sheets and sections, all built from defaults.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Private entries cannot be read outside the class but still count in the generated equals,
 * hashCode and toString, so two instances differing only there compare unequal.
 */
data class ChatOnboardingStrings(
    private val addNewPrivateGroup: TextRes = TextRes(ResourceIds.chatOnboardingAddNewPrivateGroup),
    private val bookmark: TextRes = TextRes(ResourceIds.chatOnboardingBookmark),
    val createChat: BottomSheetHolder3 = BottomSheetHolder3(),
    private val directChat: TextRes = TextRes(ResourceIds.chatOnboardingDirectChat),
    val inviteNewMember: TeamMemberLabel = TeamMemberLabel(),
    val joinGroup: TextRes = TextRes(ResourceIds.chatOnboardingJoinGroup),
    private val manageChat: BottomSheetContent = BottomSheetContent(),
    val manageSection: BottomSheetHolder = BottomSheetHolder(),
    private val managerSection: SheetWrapper = SheetWrapper(),
    private val privateGroup: TextRes = TextRes(ResourceIds.chatOnboardingPrivateGroup),
    private val publicGroup: TextRes = TextRes(ResourceIds.chatOnboardingPublicGroup),
    val sectionOnboarding: DescriptionHolder6 = DescriptionHolder6(),
    val teamChatRecommendation: MoreLinkText = MoreLinkText()
)
