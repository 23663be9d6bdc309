/*
 * Collects seventeen private values: one denied TextRes from ResourceIds and sixteen nested
 * holders, each built by its own no-argument constructor.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every property is private, so callers cannot read any value directly. Instances still compare,
 * hash and print by all seventeen values, and copy can replace any of them by name.
 */
data class NotificationSettings2(
    private val billingSettings: NoneOption3 = NoneOption3(),
    private val chatSettings: NoneOption4 = NoneOption4(),
    private val dataDownload: NoneHolder3 = NoneHolder3(),
    private val denied: TextRes = TextRes(ResourceIds.notificationSettings2Denied),
    private val generalSettings: NoneSetting = NoneSetting(),
    private val marketingUpdate: NoneChoiceHolder = NoneChoiceHolder(),
    private val operationUpdate: NoneSelection = NoneSelection(),
    private val operatorSeatUpdate: NoneOption = NoneOption(),
    private val securityAndDevelopmentSettings: NoneHolder = NoneHolder(),
    private val supportBotUpdate: NoneText = NoneText(),
    private val teamChatRead: AllFilterState = AllFilterState(),
    private val userChatDelete: NoneHolder2 = NoneHolder2(),
    private val userChatRead: AllText = AllText(),
    private val userContactDelete: NoneOption2 = NoneOption2(),
    private val userContactRead: NoneWrapper = NoneWrapper(),
    private val userContactUpdate: NoneOptionData = NoneOptionData(),
    private val workflowUpdate: NoneOption5 = NoneOption5(),
)
