/*
 * Gathers one shared instance of each UI text and state holder type into a single Kotlin object,
 * along with several TextRes values built directly from ResourceIds ids, so that the rest of the
 * UI reads them as Defaults.name. Every property is created once, when Defaults is first touched,
 * and the same instance is then returned to every reader for the life of the process. Public
 * properties are what other code can reach, while private ones can be read only from inside this
 * object's body. There are no methods, so the only required ordering is that first access, which
 * runs every initializer in declaration order.
 */
package app.ui.text

import app.res.ResourceIds
import app.ui.text.TranslationKeys.ErrorTexts
import app.ui.text.TranslationKeys.NoticeTexts
import app.ui.text.TranslationKeys.ThreadTexts
import app.ui.text.TranslationKeys.UserInfoTexts

/**
 * As a Kotlin object on the JVM, Defaults is initialized the first time any member is read, and
 * that single access runs every property initializer below from top to bottom. The JVM runs this
 * initialization once even if several threads arrive together, and the other threads wait until it
 * finishes. For example, a first read of Defaults.sendText still constructs acceptModel,
 * deleteManagerModalHolder and every other holder declared before and after it before the value is
 * returned.
 */
object Defaults {
    /**
     * Private, so only code inside this object body can name it, and making it public would expose
     * this one instance to every caller of Defaults. It is still constructed during initialization
     * like every other property, whatever its visibility.
     */
    private val acceptModel: AcceptModel = AcceptModel()
    /**
     * A val fixes the reference but not the object behind it. Every caller gets this same
     * DeleteManagerModalHolder, so any state its type lets callers change is seen by all of them.
     */
    val deleteManagerModalHolder: DeleteManagerModalHolder = DeleteManagerModalHolder()
    val editAccountStrings: EditAccountStrings = EditAccountStrings()
    private val editViewHolder: EditViewHolder = EditViewHolder()
    val actionButton: ActionButton = ActionButton()
    val listScreenStrings: ListScreenStrings = ListScreenStrings()
    private val menuHolder: MenuHolder = MenuHolder()
    val emailHolder: EmailHolder = EmailHolder()
    val publishingSettings: PublishingSettings = PublishingSettings()
    val settingsHolder: SettingsHolder = SettingsHolder()
    /**
     * Types whose names end in a number, such as DialogHolder5 here and DialogHolder11 further
     * down, are separate types, each with its own instance. Nothing in this object links one
     * numbered holder to another.
     */
    val dialogHolder5: DialogHolder5 = DialogHolder5()
    val menuSettings: MenuSettings = MenuSettings()
    /**
     * The argument is whatever ResourceIds.ok yields at the moment Defaults initializes. The
     * TextRes built from it is then kept unchanged in this field for the life of the process.
     */
    private val okText: TextRes = TextRes(ResourceIds.ok)
    private val hubWrapper: HubWrapper = HubWrapper()
    val appUpdateTexts: AppUpdateTexts = AppUpdateTexts()
    val bannerFooterTitle: BannerFooterTitle = BannerFooterTitle()
    private val headerConfig: HeaderConfig = HeaderConfig()
    val inputFormText: InputFormText = InputFormText()
    val passwordHolder: PasswordHolder = PasswordHolder()
    /**
     * If this constructor, or any other initializer in the list, throws, the initialization of
     * Defaults fails as a whole. On the JVM the first access gets an ExceptionInInitializerError
     * and later accesses fail with NoClassDefFoundError, so after that no field of Defaults can be
     * read at all.
     */
    val capacityHeaderFooter: CapacityHeaderFooter = CapacityHeaderFooter()
    val mediaActionStrings: MediaActionStrings = MediaActionStrings()
    val dormeLorConfig: DormeLorConfig = DormeLorConfig()
    val closedAfterText: ClosedAfterText = ClosedAfterText()
    val scheduleOptionState: ScheduleOptionState = ScheduleOptionState()
    val blockReasons: BlockReasons = BlockReasons()
    val dialogText2: DialogText2 = DialogText2()
    val emptyTitleState: EmptyTitleState = EmptyTitleState()
    val emptyStateConfig: EmptyStateConfig = EmptyStateConfig()
    val colorState: ColorState = ColorState()
    val titleText14: TitleText14 = TitleText14()
    private val stateSettings: StateSettings = StateSettings()
    val copyLinkState: CopyLinkState = CopyLinkState()
    val logoutAction: LogoutAction = LogoutAction()
    val profileTexts: ProfileTexts = ProfileTexts()
    val appVersionInfo: AppVersionInfo = AppVersionInfo()
    val bookmarkTexts: BookmarkTexts = BookmarkTexts()
    val inviteTexts: InviteTexts = InviteTexts()
    val keyboardTexts: KeyboardTexts = KeyboardTexts()
    val linkPreviewTexts: LinkPreviewTexts = LinkPreviewTexts()
    private val recentTexts: RecentTexts = RecentTexts()
    private val undoTexts: UndoTexts = UndoTexts()
    val yesNoTexts: YesNoTexts = YesNoTexts()
    val directoryTexts: DirectoryTexts = DirectoryTexts()
    val eventTexts: EventTexts = EventTexts()
    /**
     * Every holder here is built with no arguments, so it carries only its constructor's default
     * values. Anything a screen changes on it afterwards, if its type allows changes, also applies
     * to every other screen that reads the same property.
     */
    val chatScreenState: ChatScreenState = ChatScreenState()
    val settingsMenu: SettingsMenu = SettingsMenu()
    val themeOptions: ThemeOptions = ThemeOptions()
    private val managerModalHolder: ManagerModalHolder = ManagerModalHolder()
    val attachmentUploadState: AttachmentUploadState = AttachmentUploadState()
    val locationTexts: LocationTexts = LocationTexts()
    val nicknameTexts: NicknameTexts = NicknameTexts()
    private val rateTexts: RateTexts = RateTexts()
    val threadTexts: ThreadTexts = ThreadTexts()
    val titleText24: TitleText24 = TitleText24()
    val actionHolder: ActionHolder = ActionHolder()
    val buttonWithParams: ButtonWithParams = ButtonWithParams()
    private val guideTexts: GuideTexts = GuideTexts()
    val introTexts: IntroTexts = IntroTexts()
    val localizedStrings: LocalizedStrings = LocalizedStrings()
    val noticeTexts: NoticeTexts = NoticeTexts()
    val phoneTexts: PhoneTexts = PhoneTexts()
    val segmentedTabPage: SegmentedTabPage = SegmentedTabPage()
    private val sizeTexts: SizeTexts = SizeTexts()
    val emptyStateText2: EmptyStateText2 = EmptyStateText2()
    val deviceContactsNavigation: DeviceContactsNavigation = DeviceContactsNavigation()
    val iconTexts: IconTexts = IconTexts()
    val successModel: SuccessModel = SuccessModel()
    val copyTexts: CopyTexts = CopyTexts()
    private val limitTexts: LimitTexts = LimitTexts()
    val creatingMessageDialog: CreatingMessageDialog = CreatingMessageDialog()
    private val viewTexts: ViewTexts = ViewTexts()
    val syncTexts: SyncTexts = SyncTexts()
    /**
     * Each TextRes property builds its own instance from its own id, so two fields never share one
     * TextRes object, even if two ids happened to be equal.
     */
    val closeText: TextRes = TextRes(ResourceIds.close)
    val addTexts: AddTexts = AddTexts()
    val emptyViewHolder: EmptyViewHolder = EmptyViewHolder()
    val cancelText: TextRes = TextRes(ResourceIds.cancel)
    val fieldTexts: FieldTexts = FieldTexts()
    val userMentionHeader: UserMentionHeader = UserMentionHeader()
    private val suggestionsModel: SuggestionsModel = SuggestionsModel()
    private val readTexts: ReadTexts = ReadTexts()
    val todayTexts: TodayTexts = TodayTexts()
    private val settingsHolder3: SettingsHolder3 = SettingsHolder3()
    val dialogHolder11: DialogHolder11 = DialogHolder11()
    val settingHolder2: SettingHolder2 = SettingHolder2()
    val hideTexts: HideTexts = HideTexts()
    val helpCenterModel: HelpCenterModel = HelpCenterModel()
    private val selectTexts: SelectTexts = SelectTexts()
    val notificationSettings: NotificationSettings = NotificationSettings()
    val changingMessageModel: ChangingMessageModel = ChangingMessageModel()
    val profileFieldsConfig: ProfileFieldsConfig = ProfileFieldsConfig()
    val managerGroupTexts: ManagerGroupTexts = ManagerGroupTexts()
    val contentRecipientSend: ContentRecipientSend = ContentRecipientSend()
    val titleText2: TitleText2 = TitleText2()
    val emailVerificationScreen: EmailVerificationScreen = EmailVerificationScreen()
    val newChatTexts: NewChatTexts = NewChatTexts()
    private val searchResultTexts: SearchResultTexts = SearchResultTexts()
    val fullScreenError: FullScreenError = FullScreenError()
    /**
     * Order matters when a constructor reads back into Defaults during initialization. On the
     * initializing thread, a constructor here that reads Defaults.replyTexts gets null, because
     * that initializer below has not run yet, even though the declared type is not nullable.
     */
    private val dialogHolder10: DialogHolder10 = DialogHolder10()
    val headerLabel4: HeaderLabel4 = HeaderLabel4()
    val replyTexts: ReplyTexts = ReplyTexts()
    val recipientTexts: RecipientTexts = RecipientTexts()
    val filterTexts: FilterTexts = FilterTexts()
    val titleText11: TitleText11 = TitleText11()
    val joinTexts: JoinTexts = JoinTexts()
    val emailFormState: EmailFormState = EmailFormState()
    val openTexts: OpenTexts = OpenTexts()
    val notificationSettingsState2: NotificationSettingsState2 = NotificationSettingsState2()
    private val statusTexts: StatusTexts = StatusTexts()
    val settingsEntry: SettingsEntry = SettingsEntry()
    val labelValuePair: LabelValuePair = LabelValuePair()
    val headerHolder4: HeaderHolder4 = HeaderHolder4()
    val imageTexts: ImageTexts = ImageTexts()
    val scheduleFormState: ScheduleFormState = ScheduleFormState()
    /**
     * Every read returns this one TextRes. Code that needs a distinct instance per use cannot get
     * it from here and has to build its own from ResourceIds.confirm.
     */
    val confirmText: TextRes = TextRes(ResourceIds.confirm)
    val pinTexts: PinTexts = PinTexts()
    val quickReplyTexts: QuickReplyTexts = QuickReplyTexts()
    private val notificationTexts: NotificationTexts = NotificationTexts()
    val videoTexts: VideoTexts = VideoTexts()
    val blockTexts: BlockTexts = BlockTexts()
    val callTexts: CallTexts = CallTexts()
    val dismissTexts: DismissTexts = DismissTexts()
    private val descriptionTitle4: DescriptionTitle4 = DescriptionTitle4()
    private val goToTexts: GoToTexts = GoToTexts()
    val linkTexts: LinkTexts = LinkTexts()
    val userInfoTexts: UserInfoTexts = UserInfoTexts()
    val verificationTexts: VerificationTexts = VerificationTexts()
    val surveyTexts: SurveyTexts = SurveyTexts()
    val expireTexts: ExpireTexts = ExpireTexts()
    val guestTexts: GuestTexts = GuestTexts()
    private val homeTexts: HomeTexts = HomeTexts()
    val buttonSuccessConfig: ButtonSuccessConfig = ButtonSuccessConfig()
    val leaveState: LeaveState = LeaveState()
    val messageModel: MessageModel = MessageModel()
    val doneText: TextRes = TextRes(ResourceIds.done)
    val onlineTexts: OnlineTexts = OnlineTexts()
    val quickActionTexts: QuickActionTexts = QuickActionTexts()
    val userHolder: UserHolder = UserHolder()
    val navigationBarHolder: NavigationBarHolder = NavigationBarHolder()
    /**
     * Each property states its type even though the initializer already fixes it. Changing an
     * annotation to a supertype would narrow what callers can reach without changing the instance
     * that is stored.
     */
    val sheetHolder: SheetHolder = SheetHolder()
    val bottomSheetPrompt: BottomSheetPrompt = BottomSheetPrompt()
    val mentionTexts: MentionTexts = MentionTexts()
    val managerSectionState: ManagerSectionState = ManagerSectionState()
    private val managerConfig: ManagerConfig = ManagerConfig()
    val notificationTabsState: NotificationTabsState = NotificationTabsState()
    val profileSettingsText: ProfileSettingsText = ProfileSettingsText()
    val enableTexts: EnableTexts = EnableTexts()
    val joinNoticeTexts: JoinNoticeTexts = JoinNoticeTexts()
    val bottomSheetConfig: BottomSheetConfig = BottomSheetConfig()
    private val networkTexts: NetworkTexts = NetworkTexts()
    val pushNotificationTexts: PushNotificationTexts = PushNotificationTexts()
    val emptyPageTexts: EmptyPageTexts = EmptyPageTexts()
    val importTexts: ImportTexts = ImportTexts()
    private val snoozeTexts: SnoozeTexts = SnoozeTexts()
    /**
     * These four TextRes values are private, so only code inside Defaults can reach them by name.
     * Each still holds its own ResourceIds entry and is built in this order, between snoozeTexts
     * above and pasteTexts below.
     */
    private val reloadText: TextRes = TextRes(ResourceIds.reload)
    private val submitText: TextRes = TextRes(ResourceIds.submit)
    private val deleteText: TextRes = TextRes(ResourceIds.delete)
    private val removeText: TextRes = TextRes(ResourceIds.remove)
    private val pasteTexts: PasteTexts = PasteTexts()
    val leftPanelTexts: LeftPanelTexts = LeftPanelTexts()
    val newUserState: NewUserState = NewUserState()
    val highlightTexts: HighlightTexts = HighlightTexts()
    val buttonConfig: ButtonConfig = ButtonConfig()
    val notifyTexts: NotifyTexts = NotifyTexts()
    val dataTypeTab: DataTypeTab = DataTypeTab()
    val componentStrings: ComponentStrings = ComponentStrings()
    val sectionHeaderData: SectionHeaderData = SectionHeaderData()
    val callControlsBlock: CallControlsBlock = CallControlsBlock()
    val existingUserPrompts: ExistingUserPrompts = ExistingUserPrompts()
    private val reportTexts: ReportTexts = ReportTexts()
    val exportTexts: ExportTexts = ExportTexts()
    val languageTexts: LanguageTexts = LanguageTexts()
    val managerActions: ManagerActions = ManagerActions()
    private val saveTexts: SaveTexts = SaveTexts()
    val attachmentTexts: AttachmentTexts = AttachmentTexts()
    val dateTimeTexts: DateTimeTexts = DateTimeTexts()
    val languageHeaderMethod: LanguageHeaderMethod = LanguageHeaderMethod()
    /**
     * sendText is public and sits in the middle of the list. It exists only after every
     * initializer above it has finished, and the first read of it also runs every initializer
     * below it before returning.
     */
    val sendText: TextRes = TextRes(ResourceIds.send)
    val typingTexts: TypingTexts = TypingTexts()
    val businessHoursTexts: BusinessHoursTexts = BusinessHoursTexts()
    private val discardText: TextRes = TextRes(ResourceIds.discard)
    private val settingBlockConfig: SettingBlockConfig = SettingBlockConfig()
    val muteTexts: MuteTexts = MuteTexts()
    val sectionHeaderState: SectionHeaderState = SectionHeaderState()
    val workspaceTexts: WorkspaceTexts = WorkspaceTexts()
    val avatarTexts: AvatarTexts = AvatarTexts()
    val editTexts: EditTexts = EditTexts()
    val favoriteTexts: FavoriteTexts = FavoriteTexts()
    val holdTexts: HoldTexts = HoldTexts()
    private val archiveTexts: ArchiveTexts = ArchiveTexts()
    val permissionTexts: PermissionTexts = PermissionTexts()
    /**
     * nextText and backText a few properties later are separate TextRes instances with separate
     * ids. One is public and the other private, and the only difference that makes is whether code
     * outside this object can read it.
     */
    val nextText: TextRes = TextRes(ResourceIds.next)
    private val assignState: AssignState = AssignState()
    val reportTestStrings: ReportTestStrings = ReportTestStrings()
    private val backText: TextRes = TextRes(ResourceIds.back)
    val welcomeTexts: WelcomeTexts = WelcomeTexts()
    private val expandTexts: ExpandTexts = ExpandTexts()
    private val greetingTexts: GreetingTexts = GreetingTexts()
    val indexTexts: IndexTexts = IndexTexts()
    val knowledgeBaseTexts: KnowledgeBaseTexts = KnowledgeBaseTexts()
    val extensionTexts: ExtensionTexts = ExtensionTexts()
    private val hintTexts: HintTexts = HintTexts()
    val journeyTexts: JourneyTexts = JourneyTexts()
    val paymentTexts: PaymentTexts = PaymentTexts()
    val noChangeAction: NoChangeAction = NoChangeAction()
    val chatExportTexts: ChatExportTexts = ChatExportTexts()
    val formTexts: FormTexts = FormTexts()
    val securityTexts: SecurityTexts = SecurityTexts()
    val loadingTexts: LoadingTexts = LoadingTexts()
    val itemSection: ItemSection = ItemSection()
    val timezoneTexts: TimezoneTexts = TimezoneTexts()
    val usageTexts: UsageTexts = UsageTexts()
    val headerTexts: HeaderTexts = HeaderTexts()
    private val operatorTexts: OperatorTexts = OperatorTexts()
    val editAction: EditAction = EditAction()
    val cameraTexts: CameraTexts = CameraTexts()
    val imageQualityText: ImageQualityText = ImageQualityText()
    val paywallConfig: PaywallConfig = PaywallConfig()
    private val labelTexts: LabelTexts = LabelTexts()
    private val versionTexts: VersionTexts = VersionTexts()
    val billingTexts: BillingTexts = BillingTexts()
    val downloadTexts: DownloadTexts = DownloadTexts()
    val buttonText2: ButtonText2 = ButtonText2()
    private val handoffTexts: HandoffTexts = HandoffTexts()
    val keepTexts: KeepTexts = KeepTexts()
    val moveTexts: MoveTexts = MoveTexts()
    val openChatTexts: OpenChatTexts = OpenChatTexts()
    val questionTexts: QuestionTexts = QuestionTexts()
    val unlockTexts: UnlockTexts = UnlockTexts()
    private val waitTexts: WaitTexts = WaitTexts()
    private val deliveryTexts: DeliveryTexts = DeliveryTexts()
    val zoomTexts: ZoomTexts = ZoomTexts()
    val completionTexts: CompletionTexts = CompletionTexts()
    val authorizationSettings: AuthorizationSettings = AuthorizationSettings()
    val reactionTexts: ReactionTexts = ReactionTexts()
    val quoteTexts: QuoteTexts = QuoteTexts()
    val retryTexts: RetryTexts = RetryTexts()
    val translationTexts: TranslationTexts = TranslationTexts()
    val bannerInfo: BannerInfo = BannerInfo()
    val reminderTexts: ReminderTexts = ReminderTexts()
    /**
     * loginContent, signupEmailButton and titleHolder3 are private, while keepOldAccountButton
     * just after them is public. Whether a caller can read each of these neighbouring properties
     * depends only on that line's modifier, not on where it sits in the list.
     */
    private val loginContent: LoginContent = LoginContent()
    private val signupEmailButton: SignupEmailButton = SignupEmailButton()
    private val titleHolder3: TitleHolder3 = TitleHolder3()
    val keepOldAccountButton: KeepOldAccountButton = KeepOldAccountButton()
    private val dialogTextState: DialogTextState = DialogTextState()
    val contactAdminState: ContactAdminState = ContactAdminState()
    val joinGroupTexts: JoinGroupTexts = JoinGroupTexts()
    private val loginOptions: LoginOptions = LoginOptions()
    val bannerStrings: BannerStrings = BannerStrings()
    val presetHolder: PresetHolder = PresetHolder()
    val queueTexts: QueueTexts = QueueTexts()
    val uploadTexts: UploadTexts = UploadTexts()
    val anyEmptyStrings: AnyEmptyStrings = AnyEmptyStrings()
    val titleSummary: TitleSummary = TitleSummary()
    val feedbackTexts: FeedbackTexts = FeedbackTexts()
    val qrCodeTexts: QrCodeTexts = QrCodeTexts()
    val voiceTexts: VoiceTexts = VoiceTexts()
    val lockScreenStrings: LockScreenStrings = LockScreenStrings()
    val counterTexts: CounterTexts = CounterTexts()
    private val removalTexts: RemovalTexts = RemovalTexts()
    val emailTexts: EmailTexts = EmailTexts()
    val forwardTexts: ForwardTexts = ForwardTexts()
    val helpTexts: HelpTexts = HelpTexts()
    val joinRequestTexts: JoinRequestTexts = JoinRequestTexts()
    val noteTexts: NoteTexts = NoteTexts()
    val userProfileTexts: UserProfileTexts = UserProfileTexts()
    private val transferTexts: TransferTexts = TransferTexts()
    private val failureTexts: FailureTexts = FailureTexts()
    /**
     * skipText is private like reloadText and discardText above. Other code can reach the same
     * text only by building its own TextRes from ResourceIds.skip, which gives a separate
     * instance.
     */
    private val skipText: TextRes = TextRes(ResourceIds.skip)
    val keywordTexts: KeywordTexts = KeywordTexts()
    val offlineTexts: OfflineTexts = OfflineTexts()
    val teamTexts: TeamTexts = TeamTexts()
    val signupScreenText: SignupScreenText = SignupScreenText()
    private val infoTexts: InfoTexts = InfoTexts()
    val mobileTexts: MobileTexts = MobileTexts()
    val nameTexts: NameTexts = NameTexts()
    val orderTexts: OrderTexts = OrderTexts()
    val dialogState3: DialogState3 = DialogState3()
    private val subscribeTexts: SubscribeTexts = SubscribeTexts()
    private val templateTexts: TemplateTexts = TemplateTexts()
    private val unsubscribeTexts: UnsubscribeTexts = UnsubscribeTexts()
    val shareTexts: ShareTexts = ShareTexts()
    val accessTexts: AccessTexts = AccessTexts()
    val exitTexts: ExitTexts = ExitTexts()
    val mainScreenState: MainScreenState = MainScreenState()
    val previewTexts: PreviewTexts = PreviewTexts()
    val managerList: ManagerList = ManagerList()
    val updateTexts: UpdateTexts = UpdateTexts()
    private val visibilityTexts: VisibilityTexts = VisibilityTexts()
    val widgetTexts: WidgetTexts = WidgetTexts()
    val headsUpTexts: HeadsUpTexts = HeadsUpTexts()
    val chatRoomTexts: ChatRoomTexts = ChatRoomTexts()
    val bottomTabHolder: BottomTabHolder = BottomTabHolder()
    private val itemLabels: ItemLabels = ItemLabels()
    val ignoreTexts: IgnoreTexts = IgnoreTexts()
    /**
     * Any new property added to this object is initialized where it is declared. If its
     * constructor reads another Defaults property, that property must be declared above it, or the
     * read sees null on the initializing thread.
     */
    val searchState: SearchState = SearchState()
    val organizationTexts: OrganizationTexts = OrganizationTexts()
    val queryTexts: QueryTexts = QueryTexts()
    val autoAssignState: AutoAssignState = AutoAssignState()
    val bottomTabHolder4: BottomTabHolder4 = BottomTabHolder4()
    private val onHoldTexts: OnHoldTexts = OnHoldTexts()
    val listHolder2: ListHolder2 = ListHolder2()
    val tagTexts: TagTexts = TagTexts()
    val errorTexts: ErrorTexts = ErrorTexts()
    private val generalTexts: GeneralTexts = GeneralTexts()
    val historyTexts: HistoryTexts = HistoryTexts()
    val kickTexts: KickTexts = KickTexts()
    private val ticketTexts: TicketTexts = TicketTexts()
    private val webTexts: WebTexts = WebTexts()
    /**
     * applyText is private, but laterText and learnMoreText just below are public. All three are
     * TextRes values built straight from ResourceIds, and they are not held inside a holder type.
     */
    private val applyText: TextRes = TextRes(ResourceIds.apply)
    /**
     * peopleCountInput is a holder, not a TextRes, so it is built with its own no-argument
     * constructor rather than from a ResourceIds entry.
     */
    val peopleCountInput: PeopleCountInput = PeopleCountInput()
    val laterText: TextRes = TextRes(ResourceIds.later)
    val learnMoreText: TextRes = TextRes(ResourceIds.learnMore)
    private val acceptButtonText: AcceptButtonText = AcceptButtonText()
    val emojiTexts: EmojiTexts = EmojiTexts()
    val fileTexts: FileTexts = FileTexts()
    val galleryTexts: GalleryTexts = GalleryTexts()
    val inboxTexts: InboxTexts = InboxTexts()
    val chatListTexts: ChatListTexts = ChatListTexts()
    val roleTexts: RoleTexts = RoleTexts()
    val timelineTexts: TimelineTexts = TimelineTexts()
    val chatSettingsState: ChatSettingsState = ChatSettingsState()
    val contactTexts: ContactTexts = ContactTexts()
    val unreadTexts: UnreadTexts = UnreadTexts()
    val memberTexts: MemberTexts = MemberTexts()
    val enterTexts: EnterTexts = EnterTexts()
    val groupTexts: GroupTexts = GroupTexts()
    private val connectTexts: ConnectTexts = ConnectTexts()
    val endChatTexts: EndChatTexts = EndChatTexts()
    val jumpTexts: JumpTexts = JumpTexts()
    private val quietHoursTexts: QuietHoursTexts = QuietHoursTexts()
    val topicTexts: TopicTexts = TopicTexts()
    val visitorTexts: VisitorTexts = VisitorTexts()
    val userTagState: UserTagState = UserTagState()
    private val mapTexts: MapTexts = MapTexts()
    val optionTexts: OptionTexts = OptionTexts()
    val followTexts: FollowTexts = FollowTexts()
    private val shortcutTexts: ShortcutTexts = ShortcutTexts()
    private val customerTexts: CustomerTexts = CustomerTexts()
    val messageTexts: MessageTexts = MessageTexts()
    private val policyTexts: PolicyTexts = PolicyTexts()
    val resolveTexts: ResolveTexts = ResolveTexts()
    /**
     * settingsText is the last initializer. Once it returns, Defaults is fully initialized and
     * every property above holds its instance from then on. A reentrant read of settingsText from
     * any constructor higher in the list would still see null.
     */
    private val settingsText: TextRes = TextRes(ResourceIds.settings)
}
