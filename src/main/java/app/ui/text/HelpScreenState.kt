/*
 * Groups the help screen's text holders into one immutable object. Every parameter defaults to a
 * new holder, so a no-argument call builds the whole tree, and callers can replace any single
 * field by named argument. Only faq is built straight from a resource id; the other fields
 * delegate to their own holder types.
 */
package app.ui.text

import app.res.ResourceIds

class HelpScreenState(
    val actions: AssignText = AssignText(),
    val copylink: InviteLinkLabels = InviteLinkLabels(),
    val detail: EditProfileState = EditProfileState(),
    val faq: TextRes = TextRes(ResourceIds.helpFaq),
    val form: SubmitField = SubmitField(),
    val goal: StateConfig = StateConfig(),
    val input: WhisperState = WhisperState(),
    val log: WorkflowWrapper = WorkflowWrapper(),
    val meet: StartText = StartText(),
    val missedReason: CallEndReasons = CallEndReasons(),
    val navigator: ReadyText = ReadyText(),
    val panel: OrderSnippetConfig = OrderSnippetConfig(),
    val previewNode: AppUninstalledTriggerData = AppUninstalledTriggerData(),
    val priority: PriorityLevelState = PriorityLevelState(),
    val profile: AnonymousSettings = AnonymousSettings(),
    val rag: ReferenceDocument = ReferenceDocument(),
    val workflow: ConfirmSelectState = ConfirmSelectState(),
) {
}
