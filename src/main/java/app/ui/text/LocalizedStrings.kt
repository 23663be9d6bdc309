/*
 * Gathers the UI text references into one object. Most entries wrap an identifier from ResourceIds
 * in a TextRes, and the rest are nested groups built by their own no-argument constructors.
 * Nothing here resolves a string. The class only holds references, so the actual text is read
 * wherever a TextRes is consumed. Every entry is a constructor parameter with a default, so a
 * plain LocalizedStrings() fills all of them, and callers replace only the entries they name.
 * Entries marked private can still be passed through the constructor, but code outside the class
 * cannot read them.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Kotlin evaluates a default expression on every construction that omits that argument. Two
 * instances built with LocalizedStrings() therefore hold separate TextRes and group objects rather
 * than shared ones. For example, LocalizedStrings(cancel = TextRes(ResourceIds.no)) gives cancel
 * the no identifier, while confirm still defaults to TextRes(ResourceIds.confirm). Named arguments
 * are the practical way to override, since with this many parameters a positional call must supply
 * every earlier entry. All properties are val, so each property's reference is fixed once the
 * instance is built, and swapping an entry means constructing a new instance.
 */
class LocalizedStrings(
    val actionButton: TextRes = TextRes(ResourceIds.actionButton),
    val activities: TextRes = TextRes(ResourceIds.activities),
    val add: TextRes = TextRes(ResourceIds.add),
    private val addOn: TextRes = TextRes(ResourceIds.addOn),
    private val advancedSettings: TextRes = TextRes(ResourceIds.advancedSettings),
    private val all: TextRes = TextRes(ResourceIds.all),
    val apply: TextRes = TextRes(ResourceIds.apply),
    val badge: ComingSoonHolder2 = ComingSoonHolder2(),
    private val beta: TextRes = TextRes(ResourceIds.beta),
    val calendar: RangeHolder = RangeHolder(),
    val call: TextRes = TextRes(ResourceIds.call),
    private val callingNumber: TextRes = TextRes(ResourceIds.callingNumber),
    val camera: TextRes = TextRes(ResourceIds.camera),
    val cancel: TextRes = TextRes(ResourceIds.cancel),
    val chat: TextRes = TextRes(ResourceIds.chat),
    val chatType: DirectChatGroup = DirectChatGroup(),
    val checkAt: TextRes = TextRes(ResourceIds.checkAt),
    val commandButton: TextRes = TextRes(ResourceIds.commandButton),
    val confirm: TextRes = TextRes(ResourceIds.confirm),
    val contacts: TextRes = TextRes(ResourceIds.contacts),
    val copy: TextRes = TextRes(ResourceIds.copy),
    val copyLink: TextRes = TextRes(ResourceIds.copyLink),
    val count: TextRes = TextRes(ResourceIds.count),
    private val date: TextRes = TextRes(ResourceIds.date),
    private val day: TextRes = TextRes(ResourceIds.day),
    val defaultOperation: TextRes = TextRes(ResourceIds.defaultOperation),
    val delete: TextRes = TextRes(ResourceIds.delete),
    val deviceContacts: TextRes = TextRes(ResourceIds.deviceContacts),
    private val download: TextRes = TextRes(ResourceIds.download),
    val edit: TextRes = TextRes(ResourceIds.edit),
    private val editing: TextRes = TextRes(ResourceIds.editing),
    val email: TextRes = TextRes(ResourceIds.email),
    val emailInput: PlaceholderText10 = PlaceholderText10(),
    val error: TextRes = TextRes(ResourceIds.error),
    val etc: TextRes = TextRes(ResourceIds.etc),
    val file: TextRes = TextRes(ResourceIds.file),
    val form: IncorrectText = IncorrectText(),
    private val friday: MinifyOption = MinifyOption(),
    val icon: TextRes = TextRes(ResourceIds.icon),
    val ignoreSave: TextRes = TextRes(ResourceIds.ignoreSave),
    val image: TextRes = TextRes(ResourceIds.image),
    val input: PlaceholderData = PlaceholderData(),
    val leave: TextRes = TextRes(ResourceIds.leave),
    val less: TextRes = TextRes(ResourceIds.less),
    val linkButton: TextRes = TextRes(ResourceIds.linkButton),
    private val man: TextRes = TextRes(ResourceIds.man),
    val medium: InAppChatParams = InAppChatParams(),
    val mfa: RequiredModalWrapper = RequiredModalWrapper(),
    val mobileNumberInput: PlaceholderText16 = PlaceholderText16(),
    private val monday: MinifyText4 = MinifyText4(),
    private val month: TextRes = TextRes(ResourceIds.month),
    val more: TextRes = TextRes(ResourceIds.more),
    private val needPlanTag: TextRes = TextRes(ResourceIds.needPlanTag),
    private val next: TextRes = TextRes(ResourceIds.next),
    val no: TextRes = TextRes(ResourceIds.no),
    val none: TextRes = TextRes(ResourceIds.none),
    private val off: TextRes = TextRes(ResourceIds.off),
    private val on: TextRes = TextRes(ResourceIds.on),
    val paste: TextRes = TextRes(ResourceIds.paste),
    private val phoneNumber: TextRes = TextRes(ResourceIds.phoneNumber),
    val reason: TextRes = TextRes(ResourceIds.reason),
    val refresh: TextRes = TextRes(ResourceIds.refresh),
    private val reset: TextRes = TextRes(ResourceIds.reset),
    val retry: TextRes = TextRes(ResourceIds.retry),
    private val saturday: MinifyLabel = MinifyLabel(),
    val save: TextRes = TextRes(ResourceIds.save),
    val savedMessage: TextRes = TextRes(ResourceIds.savedMessage),
    val scheduledMessage: TextRes = TextRes(ResourceIds.scheduledMessage),
    val search: PlaceholderState7 = PlaceholderState7(),
    val send: TextRes = TextRes(ResourceIds.send),
    val setting: TextRes = TextRes(ResourceIds.setting),
    val signOut: TextRes = TextRes(ResourceIds.signOut),
    private val subscribe: TextRes = TextRes(ResourceIds.subscribe),
    private val sunday: MinifyText = MinifyText(),
    val symbolAndSpaceValidation: TextRes = TextRes(ResourceIds.symbolAndSpaceValidation),
    val teamChatSection: MessageTexts = MessageTexts(),
    val thread: TextRes = TextRes(ResourceIds.thread),
    val threads: TextRes = TextRes(ResourceIds.threads),
    private val thursday: MinifyText2 = MinifyText2(),
    val timeFormats: NowRelativeTime = NowRelativeTime(),
    val toast: UnsupportedVersionText = UnsupportedVersionText(),
    private val tuesday: MinifyLabelState = MinifyLabelState(),
    private val unit: PeopleCount = PeopleCount(),
    private val update: SuccessToastState = SuccessToastState(),
    private val userAlf: TextRes = TextRes(ResourceIds.userAlf),
    private val userGuide: PlatformLabels = PlatformLabels(),
    private val wednesday: MinifyText3 = MinifyText3(),
    private val woman: TextRes = TextRes(ResourceIds.woman),
    private val year: TextRes = TextRes(ResourceIds.year),
    val yes: TextRes = TextRes(ResourceIds.yes),
)
