/*
 * The keys of the app's translations, as the screens name them: each node is a TranslationKey whose
 * key is its dotted path (common.save, workflow.events.chatClosed ...), and a node with entries
 * below it is one too. A node called like a function (errorDialog().cancel()) is the node itself.
 * The screens name this one tree Strings, Translations and TranslationKeys, and import it under
 * other names too (Defaults, StringKeys, T ...), reaching it through Defaults.instance as well.
 */
package app.ui.text

object TranslationKeys {
    val instance: TranslationKeys get() = this

    val accept = Accept()
    val account = Account()
    val accountEmailEditHeader = AccountEmailEditHeader()
    val action = Action()
    val actionButton = ActionButton()
    val actionButtonTexts = ActionButtonTexts()
    val actionResult = ActionResult()
    val actions = Actions()
    val actionTexts = ActionTexts()
    val activities = Activities()
    val activitiesFilter = ActivitiesFilter()
    val add = TranslationKey("add")
    val afterTrial = AfterTrial()
    val alertTexts = AlertTexts()
    val alf = Alf()
    val allaRexSettings = AllaRexSettings()
    val allChats = AllChats()
    val allMentionSetting = AllMentionSetting()
    val app_lock = App_lock()
    val appLock = AppLock()
    val appLockStrings = AppLockStrings()
    val applyChatTag = ApplyChatTag()
    val appUpdate = AppUpdate()
    val appVersion = AppVersion()
    val articleFilter = ArticleFilter()
    val articles = Articles()
    val assignableChatType = AssignableChatType()
    val assignableTypes = AssignableTypes()
    val assignableUserChatType = AssignableUserChatType()
    val assignee = Assignee()
    val assignees = Assignees()
    val assignTexts = AssignTexts()
    val assignToTeamTexts = AssignToTeamTexts()
    val attachment = Attachment()
    val attachmentPreview = AttachmentPreview()
    val attachments = Attachments()
    val attachmentUpload = AttachmentUpload()
    val audioMeet = AudioMeet()
    val auth = Auth()
    val autoAssign = AutoAssign()
    val autoAssignableTypes = AutoAssignableTypes()
    val autoAssignableTypesDescription = AutoAssignableTypesDescription()
    val autoAssignCapacitySetting = AutoAssignCapacitySetting()
    val autoAssignment = AutoAssignment()
    val awayStatus = AwayStatus()
    val badge = Badge()
    val badges = Badges()
    val beforeTrial = BeforeTrial()
    val billing = Billing()
    val bioAuthPrompt = BioAuthPrompt()
    val blockedUser = BlockedUser()
    val blockedUserList = BlockedUserList()
    val blockedUserSearch = BlockedUserSearch()
    val blockedUserSearchLabel = TranslationKey("blockedUserSearchLabel")
    val bookmark = Bookmark()
    val BOTTAG_SEND_PROMPT = TranslationKey("BOTTAG_SEND_PROMPT")
    val brilaTra = BrilaTra()
    val brimeTro = BrimeTro()
    val broadcast = Broadcast()
    val button = Button()
    val BUTTON_BACK = TranslationKey("BUTTON_BACK")
    val buttonColor = ButtonColor()
    val buttonIDelete = ButtonIDelete()
    val buttons = Buttons()
    val ButtonSend = TranslationKey("ButtonSend")
    val call = Call()
    val callHistory = CallHistory()
    val callHistoryPageTitle = CallHistoryPageTitle()
    val callNumberSelector = CallNumberSelector()
    val callStrings = CallStrings()
    val calnoTia = CalnoTia()
    val calteVik = CalteVik()
    val catalog = Catalog()
    val changePassword = ChangePassword()
    val channel = Channel()
    val channelList = ChannelList()
    val channelOperation = ChannelOperation()
    val channelOperationsTitle = ChannelOperationsTitle()
    val channelOperationTitle = TranslationKey("channelOperationTitle")
    val channelProfile = ChannelProfile()
    val channels = Channels()
    val channelSetting = ChannelSetting()
    val chat = Chat()
    val chatClip = ChatClip()
    val chatDescription = ChatDescription()
    val chatDetail = ChatDetail()
    val chatLongPress = ChatLongPress()
    val chatSection = ChatSection()
    val chatSectionEmpty = ChatSectionEmpty()
    val chatSectionIconTitle = ChatSectionIconTitle()
    val chatSectionNavigation = ChatSectionNavigation()
    val chatState = ChatState()
    val chatTag = ChatTag()
    val chatTexts = ChatTexts()
    val clipboard = Clipboard()
    val codeBlock = CodeBlock()
    val common = Common()
    val commonActions = CommonActions()
    val commonStrings = CommonStrings()
    val commonTexts = CommonTexts()
    val confirmDialog = ConfirmDialog()
    val contactTags = ContactTags()
    val containerDialog = ContainerDialog()
    val contextMenu = ContextMenu()
    val createChatSection = CreateChatSection()
    val createDirectChat = CreateDirectChat()
    val createDirectChatTitle = TranslationKey("createDirectChatTitle")
    val createGroup = CreateGroup()
    val createGroupNavigation = CreateGroupNavigation()
    val createUserContact = CreateUserContact()
    val createUserTag = CreateUserTag()
    val createUserTagScreen = CreateUserTagScreen()
    val cropTexts = CropTexts()
    val current = Current()
    val cydeNorChats = CydeNorChats()
    val cynoNix = CynoNix()
    val dalrelin = Dalrelin()
    val dalveZa = DalveZa()
    val dataMasking = DataMasking()
    val date = Date()
    val days = TranslationKey("days")
    val default = Default()
    val defaultTriggerName = TranslationKey("defaultTriggerName")
    val DEFAULT_V2 = DEFAULT_V2Keys()
    val defaultB02 = DefaultB02()
    val defaultB402 = DefaultB402()
    val defaultChatTitle = TranslationKey("defaultChatTitle")
    val defaultDt2 = DefaultDt2()
    val defaultE802 = DefaultE802()
    val defaultEs2 = DefaultEs2()
    val defaultF2p = TranslationKey("defaultF2p")
    val defaultGroupName = TranslationKey("defaultGroupName")
    val DefaultH6 = DefaultH6Keys()
    val defaultHl2 = DefaultHl2()
    val defaultHv2 = DefaultHv2()
    val defaultKa2 = DefaultKa2()
    val defaultLabel = TranslationKey("defaultLabel")
    val defaultLv2 = DefaultLv2()
    val defaultMu2 = DefaultMu2()
    val DefaultP7 = DefaultP7Keys()
    val defaultP72 = DefaultP72()
    val defaultPn2 = DefaultPn2()
    val defaultRb2 = DefaultRb2()
    val defaultRh02 = DefaultRh02()
    val defaultStrings = DefaultStrings()
    val defaultSubtitle = TranslationKey("defaultSubtitle")
    val defaultUi2 = TranslationKey("defaultUi2")
    val defaultUserName = TranslationKey("defaultUserName")
    val defaultV2 = DefaultV2()
    val defaultVv2 = DefaultVv2()
    val defineImportanceTitle = TranslationKey("defineImportanceTitle")
    val delete = Delete()
    val deleteChannel = DeleteChannel()
    val deleteGroup = DeleteGroup()
    val deliverToCustomer = TranslationKey("deliverToCustomer")
    val desk = Desk()
    val device = Device()
    val deviceContact = DeviceContact()
    val deviceContactEmpty = DeviceContactEmpty()
    val deviceSetting = DeviceSetting()
    val dial = Dial()
    val dialogButtonTexts = DialogButtonTexts()
    val dialogMessageDeleteLogs = DialogMessageDeleteLogs()
    val dialogs = Dialogs()
    val dialogTitleDeleteLogs = DialogTitleDeleteLogs()
    val directChat = DirectChat()
    val DISMISS_BUTTON = TranslationKey("DISMISS_BUTTON")
    val document = Document()
    val doNotDisturb = DoNotDisturb()
    val dormeLor = DormeLor()
    val dormeLorSettings = DormeLorSettings()
    val dormeLorTime = DormeLorTime()
    val dormeLorTimeSettings = DormeLorTimeSettings()
    val download = Download()
    val drariTia = DrariTia()
    val duration = Duration()
    val edit = Edit()
    val editLinkDialog = EditLinkDialog()
    val elapsedTime = ElapsedTime()
    val elleZa = ElleZa()
    val email = Email()
    val emailAddress = EmailAddress()
    val emailClip = EmailClip()
    val emailCopy = EmailCopy()
    val emailDetail = EmailDetail()
    val emailVerification = EmailVerification()
    val emailVerificationTexts = EmailVerificationTexts()
    val emailVerificationTitle = EmailVerificationTitle()
    val emptyMacroContent = TranslationKey("emptyMacroContent")
    val emptyMessage = EmptyMessage()
    val error = Error()
    val errorDialog = ErrorDialog()
    val errorTexts = ErrorTexts()
    val excludedLanguages = ExcludedLanguages()
    val expandableList = ExpandableList()
    val expandToggle = ExpandToggle()
    val expectedResponseDelay = ExpectedResponseDelay()
    val failCreatingUserChatMessage = TranslationKey("failCreatingUserChatMessage")
    val fallbackError = TranslationKey("fallbackError")
    val fallbackLabel = TranslationKey("fallbackLabel")
    val fallbackName = TranslationKey("fallbackName")
    val fallbackText = FallbackText()
    val faq = Faq()
    val fenneTo = FenneTo()
    val fileNameFallback = TranslationKey("fileNameFallback")
    val fileSelectionExceed = FileSelectionExceed()
    val firstBottomTab = FirstBottomTab()
    val flaggedBadge = FlaggedBadge()
    val followerTexts = FollowerTexts()
    val forceUpdate = ForceUpdate()
    val form = Form()
    val formEditor = FormEditor()
    val formInput = FormInput()
    val formOption = FormOption()
    val fourthBottomTab = FourthBottomTab()
    val freePelroNia = FreePelroNia()
    val frontOpenField = FrontOpenField()
    val galreRen = GalreRen()
    val galtaNex = GaltaNex()
    val general = General()
    val get = Get()
    val getAiWritingTexts = GetAiWritingTexts()
    val getCommandTexts = GetCommandTexts()
    val getDefaultAr2 = GetDefaultAr2()
    val getDefaultD52 = GetDefaultD52()
    val getDefaultKa2 = GetDefaultKa2()
    val getDefaultL2 = GetDefaultL2()
    val getDefaultN2 = GetDefaultN2()
    val getDefaultV2 = GetDefaultV2()
    val getDefaultV702 = GetDefaultV702()
    val getEditTexts = GetEditTexts()
    val getSendTexts = GetSendTexts()
    val getTeamChatDetail = GetTeamChatDetail()
    val globalNavigationTitle = TranslationKey("globalNavigationTitle")
    val globalNotificationSetting = GlobalNotificationSetting()
    val group = Group()
    val groupChat = TranslationKey("groupChat")
    val groupNotification = GroupNotification()
    val groupScope = GroupScope()
    val groupSettings = GroupSettings()
    val guestProfile = GuestProfile()
    val guide = Guide()
    val HEADER_H6 = HEADER_H6Keys()
    val HEADER_PREVIEW = TranslationKey("HEADER_PREVIEW")
    val holidayLimitExceeded = HolidayLimitExceeded()
    val holidaySettings = HolidaySettings()
    val hours = TranslationKey("hours")
    val i18n = I18n()
    val iconSection = IconSection()
    val imageQualityText = ImageQualityText()
    val info = Info()
    val input = Input()
    val inputBlock = InputBlock()
    val inputBlockTexts = InputBlockTexts()
    val Instance = InstanceKeys()
    val integration = Integration()
    val invalidRensaRa = InvalidRensaRa()
    val invitation = Invitation()
    val invite = Invite()
    val inviteFailed = InviteFailed()
    val inviteLink = InviteLink()
    val inviteManager = InviteManager()
    val inviteManagerTitle = TranslationKey("inviteManagerTitle")
    val inviteStrings = InviteStrings()
    val item = Item()
    val joinGroup = JoinGroup()
    val joinThread = JoinThread()
    val KA_SEND = KA_SENDKeys()
    val knowledge = Knowledge()
    val labels = Labels()
    val languages = Languages()
    val leave = Leave()
    val leaveAction = LeaveAction()
    val leaveChat = LeaveChat()
    val leaveConfirm = LeaveConfirm()
    val leaveGroup = LeaveGroup()
    val lengthLimit = LengthLimit()
    val limitedChat = LimitedChat()
    val listToggle = ListToggle()
    val liveMeetStrings = LiveMeetStrings()
    val log = Log()
    val login = Login()
    val loginFailedMessage = LoginFailedMessage()
    val logMessage = LogMessage()
    val logMessages = LogMessages()
    val logs = Logs()
    val logStrings = LogStrings()
    val lounge = Lounge()
    val loungeNotice = LoungeNotice()
    val macro = Macro()
    val mainTexts = MainTexts()
    val manageBlockedUser = ManageBlockedUser()
    val manageMediaPermission = ManageMediaPermission()
    val manager = Manager()
    val managerProfileSetting = ManagerProfileSetting()
    val managerSettings = ManagerSettings()
    val managerStatus = ManagerStatus()
    val map = Map()
    val mediaPicker = MediaPicker()
    val meet = MeetKeys()
    val Meet = MeetKeys_()
    val meetAlert = MeetAlert()
    val meetAlertDeviceSettings = MeetAlertDeviceSettings()
    val meetCallTabs = MeetCallTabs()
    val meetDialog = MeetDialog()
    val meetDorlaRa = MeetDorlaRa()
    val meetError = MeetError()
    val meetExists = MeetExists()
    val meetKeys = MeetKeys__()
    val meetLinkKeys = MeetLinkKeys()
    val meetMenu = MeetMenu()
    val meetRoom = MeetRoom()
    val meetSelectionKeys = MeetSelectionKeys()
    val meetService = MeetService()
    val meetStopped = MeetStopped()
    val meetStrings = MeetStrings()
    val meetTerminatedMessage = MeetTerminatedMessage()
    val meetTranscription = MeetTranscription()
    val meetWaiting = MeetWaiting()
    val memberManagementDetail = MemberManagementDetail()
    val members = Members()
    val mention = Mention()
    val mentionOverlay = MentionOverlay()
    val menu = Menu()
    val message = Message()
    val messageEdit = MessageEdit()
    val messages = Messages()
    val messageStrings = MessageStrings()
    val messageTexts = MessageTexts()
    val messageThread = MessageThread()
    val messageTranslation = MessageTranslation()
    val messageTranslationSettings = MessageTranslationSettings()
    val mfa = Mfa()
    val minutes = TranslationKey("minutes")
    val missedChatTexts = MissedChatTexts()
    val mobius = Mobius()
    val moreButton = MoreButton()
    val moveSection = MoveSection()
    val multiChannelSetting = MultiChannelSetting()
    val multiChannelSettingTitle = TranslationKey("multiChannelSettingTitle")
    val nameFallback = TranslationKey("nameFallback")
    val nationalHoliday = NationalHoliday()
    val naverOrders = NaverOrders()
    val navigation = Navigation()
    val navigationButton = NavigationButton()
    val navigationTexts = NavigationTexts()
    val navigationTitles = NavigationTitles()
    val needOperationSeat = NeedOperationSeat()
    val needPaidLabel = NeedPaidLabel()
    val newMessageDivider = TranslationKey("newMessageDivider")
    val nonActiveStatusSheet = NonActiveStatusSheet()
    val norbeRex = NorbeRex()
    val nordeTor = NordeTor()
    val noResult = NoResult()
    val noSearchedResults = TranslationKey("noSearchedResults")
    val notice = Notice()
    val noticeTexts = NoticeTexts()
    val notification = Notification()
    val notificationSetting = NotificationSetting()
    val notificationSound = NotificationSound()
    val noValue = TranslationKey("noValue")
    val obroDex = ObroDex()
    val obteDex = ObteDex()
    val operation = Operation()
    val operationDetail = OperationDetail()
    val operationSeat = OperationSeat()
    val operationStatus = OperationStatus()
    val operatorStatus = OperatorStatus()
    val operatorStatusBar = OperatorStatusBar()
    val operatorStatusSettings = OperatorStatusSettings()
    val option = Option()
    val others = TranslationKey("others")
    val participants = Participants()
    val passcodeTitle = TranslationKey("passcodeTitle")
    val password = Password()
    val permission = Permission()
    val permissionDialog = PermissionDialog()
    val person = Person()
    val personTexts = PersonTexts()
    val phoneCopy = PhoneCopy()
    val placeholder = Placeholder()
    val plan = Plan()
    val postLog = PostLog()
    val PREVIEW_EDIT_TEXT = PREVIEW_EDIT_TEXTKeys()
    val prilaDex = PrilaDex()
    val pririRix = PririRix()
    val profile = Profile()
    val profileImage = ProfileImage()
    val profileSection = ProfileSection()
    val profileSettingSection = ProfileSettingSection()
    val profileToggle = ProfileToggle()
    val recentChatsTitle = RecentChatsTitle()
    val recipientSettings = RecipientSettings()
    val reconnecting = Reconnecting()
    val refreshLabel = RefreshLabel()
    val removeManager = RemoveManager()
    val rensaRa = RensaRa()
    val rentaNor = RentaNor()
    val resetPasswordPage = ResetPasswordPage()
    val resources = Resources()
    val result = Result()
    val role = Role()
    val samlAccount = SamlAccount()
    val samlActions = SamlActions()
    val samlChannelDenied = SamlChannelDenied()
    val samlChannelSelect = SamlChannelSelect()
    val samlEmailConflict = SamlEmailConflict()
    val samlEmailConflictActions = SamlEmailConflictActions()
    val samlNotice = SamlNotice()
    val samlUnknownError = SamlUnknownError()
    val save = Save()
    val saved = Saved()
    val scheduledMessage = ScheduledMessage()
    val scheduledMessages = ScheduledMessages()
    val scheme = Scheme()
    val screens = Screens()
    val screenSharing = ScreenSharing()
    val scrollToBottom = TranslationKey("scrollToBottom")
    val search = Search()
    val searchCommand = SearchCommand()
    val searchFilter = SearchFilter()
    val searchingManagerForNorroTra = SearchingManagerForNorroTra()
    val searchLounge = SearchLounge()
    val searchPlaceholder = TranslationKey("searchPlaceholder")
    val searchTexts = SearchTexts()
    val searchValue = SearchValue()
    val seatUsage = SeatUsage()
    val secondBottomTab = SecondBottomTab()
    val sectionCreate = SectionCreate()
    val sectionLabel = SectionLabel()
    val sectionNotices = SectionNotices()
    val sections = Sections()
    val security = Security()
    val select = TranslationKey("select")
    val separator = Separator()
    val separatorLimit = SeparatorLimit()
    val serverUpdate = ServerUpdate()
    val servicePlan = ServicePlan()
    val sessionTimeout = SessionTimeout()
    val setPassword = SetPassword()
    val setting = Setting()
    val settings = Settings()
    val sideDrawer = SideDrawer()
    val sideNav = SideNav()
    val signIn = SignIn()
    val signUp = SignUp()
    val signUpForm = SignUpForm()
    val solroVio = SolroVio()
    val soundAndEtcTitle = TranslationKey("soundAndEtcTitle")
    val specialCharacter = SpecialCharacter()
    val sso = Sso()
    val startNorroTra = StartNorroTra()
    val string = String()
    val strings = Strings()
    val subjectFallback = TranslationKey("subjectFallback")
    val submitConfirmDialog = SubmitConfirmDialog()
    val suggestBioAuth = SuggestBioAuth()
    val tag = Tag()
    val task = Task()
    val team = Team()
    val teamChat = TeamChat()
    val teamChatDetail = TeamChatDetail()
    val teamChatList = TeamChatList()
    val teamChatNotification = TeamChatNotification()
    val teamChatSectionAddChats = TeamChatSectionAddChats()
    val teamChatSectionTitles = TeamChatSectionTitles()
    val teamManagers = TeamManagers()
    val teams = Teams()
    val teamSettings = TeamSettings()
    val teamStrings = TeamStrings()
    val telteNo = TelteNo()
    val telteNoTabs = TelteNoTabs()
    val text = Text()
    val texts = Texts()
    val textSet = TextSet()
    val textStrings = TextStrings()
    val textStyles = TextStyles()
    val thirdBottomTab = ThirdBottomTab()
    val thread = Thread()
    val threadList = ThreadList()
    val threads = Threads()
    val threadScreen = ThreadScreen()
    val threadTexts = ThreadTexts()
    val timeRangesSelector = TimeRangesSelector()
    val toast = Toast()
    val toastMessage = ToastMessage()
    val toasts = Toasts()
    val toastTexts = ToastTexts()
    val topicStrings = TopicStrings()
    val translatedStrings = TranslatedStrings()
    val translation = Translation()
    val translationEditor = TranslationEditor()
    val translationService = TranslationService()
    val trial = Trial()
    val triggerTexts = TriggerTexts()
    val tutorial = Tutorial()
    val typography = Typography()
    val unauthorized = Unauthorized()
    val unknown = TranslationKey("unknown")
    val unknownMeetTitle = TranslationKey("unknownMeetTitle")
    val unknownMember = UnknownMember()
    val unknownName = TranslationKey("unknownName")
    val unknownStatus = TranslationKey("unknownStatus")
    val unknownSubject = TranslationKey("unknownSubject")
    val unknownType = TranslationKey("unknownType")
    val unnamedChat = TranslationKey("unnamedChat")
    val unnamedManager = TranslationKey("unnamedManager")
    val unnamedUser = TranslationKey("unnamedUser")
    val unsupportedType = TranslationKey("unsupportedType")
    val untitled = TranslationKey("untitled")
    val untitledWebPage = TranslationKey("untitledWebPage")
    val usageLimit = UsageLimit()
    val user = User()
    val userCall = UserCall()
    val userChat = UserChat()
    val userChatAllHistory = UserChatAllHistory()
    val userChatBanner = UserChatBanner()
    val userChatDetail = UserChatDetail()
    val userChatInput = UserChatInput()
    val userChatList = UserChatList()
    val userChatListLabels = UserChatListLabels()
    val userChatListTexts = UserChatListTexts()
    val userChatNotification = UserChatNotification()
    val userChats = UserChats()
    val userContact = UserContact()
    val userInfo = UserInfo()
    val userInfoTexts = UserInfoTexts()
    val userSchemas = UserSchemas()
    val userProfile = UserProfile()
    val userScheme = UserScheme()
    val userSpace = UserSpace()
    val userTag = UserTag()
    val userTagTexts = UserTagTexts()
    val userTitle = TranslationKey("userTitle")
    val utility = Utility()
    val validation = Validation()
    val velviFen = VelviFen()
    val velviFenTexts = VelviFenTexts()
    val velviFenUploadFailed = VelviFenUploadFailed()
    val version = Version()
    val wamPanel = WamPanel()
    val warningTexts = WarningTexts()
    val watchTypeDescriptions = WatchTypeDescriptions()
    val watchTypes = WatchTypes()
    val webViewMessengerLabel = TranslationKey("webViewMessengerLabel")
    val workflow = Workflow()
    val xms = Xms()
    val xmsAccessory = XmsAccessory()
    val xmsSendConfirm = XmsSendConfirm()
    val zalnoRa = ZalnoRa()
    val zalsaNia = ZalsaNia()
    val zalsaNiaMenu = ZalsaNiaMenu()
    val zalsaNiaScreen = ZalsaNiaScreen()
    val zalviLix = ZalviLix()
    val zenmeZo = ZenmeZo()

    class Accept : TranslationKey("accept") {
        override operator fun invoke(): Accept = this

        val googleEmailNotice = TranslationKey("accept.googleEmailNotice")
        val samlEmailNotice = TranslationKey("accept.samlEmailNotice")
        val samlSignUpNotice = TranslationKey("accept.samlSignUpNotice")
    }

    class Account : TranslationKey("account") {
        val logout = TranslationKey("account.logout")
        val emailEdit = EmailEdit()
        val multiFactor = MultiFactor()
        val resetPassword = ResetPassword()
        val settings = TranslationKey("account.settings")
        val title = TranslationKey("account.title")

        class EmailEdit : TranslationKey("account.emailEdit") {
            val footer = Footer()
            val placeholder = TranslationKey("account.emailEdit.placeholder")

            class Footer : TranslationKey("account.emailEdit.footer") {
                val changed = TranslationKey("account.emailEdit.footer.changed")
                val verified = TranslationKey("account.emailEdit.footer.verified")
            }
        }

        class MultiFactor : TranslationKey("account.multiFactor") {
            val title = TranslationKey("account.multiFactor.title")
        }

        class ResetPassword : TranslationKey("account.resetPassword") {
            val completeDialog = CompleteDialog()

            class CompleteDialog : TranslationKey("account.resetPassword.completeDialog") {
                val description = TranslationKey("account.resetPassword.completeDialog.description")
                val title = TranslationKey("account.resetPassword.completeDialog.title")
            }
        }
    }

    class AccountEmailEditHeader : TranslationKey("accountEmailEditHeader") {
        val title = TranslationKey("accountEmailEditHeader.title")
    }

    class Action : TranslationKey("action") {
        val create = TranslationKey("action.create")
        val leave = TranslationKey("action.leave")
        val save = TranslationKey("action.save")
    }

    class ActionButton : TranslationKey("actionButton") {
        val command = Command()
        val commandSelector = CommandSelector()
        val link = Link()
        val theme = Theme()

        class Command : TranslationKey("actionButton.command") {
            val title = TranslationKey("actionButton.command.title")
        }

        class CommandSelector : TranslationKey("actionButton.commandSelector") {
            val searchPlaceholder = TranslationKey("actionButton.commandSelector.searchPlaceholder")
        }

        class Link : TranslationKey("actionButton.link") {
            val placeholder = TranslationKey("actionButton.link.placeholder")
            val title = TranslationKey("actionButton.link.title")
        }

        class Theme : TranslationKey("actionButton.theme") {
            val title = TranslationKey("actionButton.theme.title")
        }
    }

    class ActionButtonTexts : TranslationKey("actionButtonTexts") {
        override operator fun invoke(): ActionButtonTexts = this

        val addLabel = TranslationKey("actionButtonTexts.addLabel")
        val saveLabel = TranslationKey("actionButtonTexts.saveLabel")
        val title = TranslationKey("actionButtonTexts.title")
    }

    class ActionResult : TranslationKey("actionResult") {
        override operator fun invoke(): ActionResult = this

        val failure = Failure()

        class Failure : TranslationKey("actionResult.failure") {
            override operator fun invoke(): Failure = this

            val request = Request()

            class Request : TranslationKey("actionResult.failure.request") {
                override operator fun invoke(): Request = this

                val message = TranslationKey("actionResult.failure.request.message")
            }
        }
    }

    class Actions : TranslationKey("actions") {
        val delete = TranslationKey("actions.delete")
        val label = TranslationKey("actions.label")
        val list = List()
        val primary = TranslationKey("actions.primary")
        val save = TranslationKey("actions.save")
        val secondary = TranslationKey("actions.secondary")
        val send = TranslationKey("actions.send")

        class List : TranslationKey("actions.list") {
            val seeAll = TranslationKey("actions.list.seeAll")
        }
    }

    class ActionTexts : TranslationKey("actionTexts") {
        val confirm = TranslationKey("actionTexts.confirm")
        val done = TranslationKey("actionTexts.done")
    }

    class Activities : TranslationKey("activities") {
        val description = Description()
        val feed = Feed()

        class Description : TranslationKey("activities.description") {
            val mentioned = Mentioned()
            val reacted = Reacted()
            val saved = Saved()

            class Mentioned : TranslationKey("activities.description.mentioned") {
                val suffix = TranslationKey("activities.description.mentioned.suffix")
            }

            class Reacted : TranslationKey("activities.description.reacted") {
                val suffix = TranslationKey("activities.description.reacted.suffix")
            }

            class Saved : TranslationKey("activities.description.saved") {
                val text = TranslationKey("activities.description.saved.text")
            }
        }

        class Feed : TranslationKey("activities.feed") {
            val newActivities = TranslationKey("activities.feed.newActivities")
        }
    }

    class ActivitiesFilter : TranslationKey("activitiesFilter") {
        override operator fun invoke(): ActivitiesFilter = this

        val navigation = Navigation()

        class Navigation : TranslationKey("activitiesFilter.navigation") {
            override operator fun invoke(): Navigation = this

            val title = TranslationKey("activitiesFilter.navigation.title")
        }
    }

    class AfterTrial : TranslationKey("afterTrial") {
        override operator fun invoke(): AfterTrial = this

        val expired = Expired()

        class Expired : TranslationKey("afterTrial.expired") {
            override operator fun invoke(): Expired = this

            val dialog = Dialog()

            class Dialog : TranslationKey("afterTrial.expired.dialog") {
                override operator fun invoke(): Dialog = this

                val needPaid = NeedPaid()

                class NeedPaid : TranslationKey("afterTrial.expired.dialog.needPaid") {
                    override operator fun invoke(): NeedPaid = this

                    val description = TranslationKey("afterTrial.expired.dialog.needPaid.description")
                    val title = TranslationKey("afterTrial.expired.dialog.needPaid.title")
                    val userCollecting = UserCollecting()

                    class UserCollecting : TranslationKey("afterTrial.expired.dialog.needPaid.userCollecting") {
                        override operator fun invoke(): UserCollecting = this

                        val description = TranslationKey("afterTrial.expired.dialog.needPaid.userCollecting.description")
                    }
                }
            }
        }
    }

    class AlertTexts : TranslationKey("alertTexts") {
        val dialog = Dialog()

        class Dialog : TranslationKey("alertTexts.dialog") {
            override operator fun invoke(): Dialog = this

            val message = TranslationKey("alertTexts.dialog.message")
            val title = TranslationKey("alertTexts.dialog.title")
        }
    }

    class Alf : TranslationKey("alf") {
        val references = References()
        val thread = Thread()
        val userChatList = UserChatList()

        class References : TranslationKey("alf.references") {
            val title = TranslationKey("alf.references.title")
            val untitled = TranslationKey("alf.references.untitled")
        }

        class Thread : TranslationKey("alf.thread") {
            val bottomSheet = BottomSheet()
            val streaming = Streaming()

            class BottomSheet : TranslationKey("alf.thread.bottomSheet") {
                val completed = Completed()
                val thinking = TranslationKey("alf.thread.bottomSheet.thinking")

                class Completed : TranslationKey("alf.thread.bottomSheet.completed") {
                    val title = TranslationKey("alf.thread.bottomSheet.completed.title")
                }
            }

            class Streaming : TranslationKey("alf.thread.streaming") {
                val fallback = Fallback()

                class Fallback : TranslationKey("alf.thread.streaming.fallback") {
                    val description = TranslationKey("alf.thread.streaming.fallback.description")
                    val title = TranslationKey("alf.thread.streaming.fallback.title")
                }
            }
        }

        class UserChatList : TranslationKey("alf.userChatList") {
            val title = Title()

            class Title : TranslationKey("alf.userChatList.title") {
                val v1 = TranslationKey("alf.userChatList.title.v1")
                val v2 = TranslationKey("alf.userChatList.title.v2")
            }
        }
    }

    class AllaRexSettings : TranslationKey("allaRexSettings") {
        override operator fun invoke(): AllaRexSettings = this

        val navigation = Navigation()

        class Navigation : TranslationKey("allaRexSettings.navigation") {
            override operator fun invoke(): Navigation = this

            val title = TranslationKey("allaRexSettings.navigation.title")
        }
    }

    class AllChats : TranslationKey("allChats") {
        val input = Input()

        class Input : TranslationKey("allChats.input") {
            val placeholder = TranslationKey("allChats.input.placeholder")
        }
    }

    class AllMentionSetting : TranslationKey("allMentionSetting") {
        val description = Description()
        val none = None()

        class Description : TranslationKey("allMentionSetting.description") {
            val text = TranslationKey("allMentionSetting.description.text")
        }

        class None : TranslationKey("allMentionSetting.none") {
            val description = Description()

            class Description : TranslationKey("allMentionSetting.none.description") {
                val text = TranslationKey("allMentionSetting.none.description.text")
            }
        }
    }

    class App_lock : TranslationKey("app_lock") {
        val appLockSection = TranslationKey("app_lock.appLockSection")
        val bioAuthSection = TranslationKey("app_lock.bioAuthSection")
        val globalSection = TranslationKey("app_lock.globalSection")
        val globalSettingGroup = GlobalSettingGroup()
        val suggestBioAuth = SuggestBioAuth()
        val title = TranslationKey("app_lock.title")

        class GlobalSettingGroup : TranslationKey("app_lock.globalSettingGroup") {
            override operator fun invoke(): GlobalSettingGroup = this

            val title = TranslationKey("app_lock.globalSettingGroup.title")
        }

        class SuggestBioAuth : TranslationKey("app_lock.suggestBioAuth") {
            override operator fun invoke(): SuggestBioAuth = this

            val dialog = Dialog()

            class Dialog : TranslationKey("app_lock.suggestBioAuth.dialog") {
                override operator fun invoke(): Dialog = this

                val title = TranslationKey("app_lock.suggestBioAuth.dialog.title")
            }
        }
    }

    class AppLock : TranslationKey("appLock") {
        val passcodeConfirm = PasscodeConfirm()
        val passcodeInput = PasscodeInput()

        class PasscodeConfirm : TranslationKey("appLock.passcodeConfirm") {
            val enterTitle = TranslationKey("appLock.passcodeConfirm.enterTitle")
            val retryTitle = TranslationKey("appLock.passcodeConfirm.retryTitle")
        }

        class PasscodeInput : TranslationKey("appLock.passcodeInput") {
            val enterTitle = TranslationKey("appLock.passcodeInput.enterTitle")
            val retryTitle = TranslationKey("appLock.passcodeInput.retryTitle")
            val setNewTitle = TranslationKey("appLock.passcodeInput.setNewTitle")
        }
    }

    class AppLockStrings : TranslationKey("appLockStrings") {
        val biometric = Biometric()

        class Biometric : TranslationKey("appLockStrings.biometric") {
            val prompt = Prompt()

            class Prompt : TranslationKey("appLockStrings.biometric.prompt") {
                val subtitle = TranslationKey("appLockStrings.biometric.prompt.subtitle")
                val title = TranslationKey("appLockStrings.biometric.prompt.title")
            }
        }
    }

    class ApplyChatTag : TranslationKey("applyChatTag") {
        val navigation = Navigation()

        class Navigation : TranslationKey("applyChatTag.navigation") {
            val title = TranslationKey("applyChatTag.navigation.title")
        }
    }

    class AppUpdate : TranslationKey("appUpdate") {
        val currentVersion = TranslationKey("appUpdate.currentVersion")
        val latestVersionDescription = TranslationKey("appUpdate.latestVersionDescription")
        val updatableDescription = TranslationKey("appUpdate.updatableDescription")
    }

    class AppVersion : TranslationKey("appVersion") {
        val title = TranslationKey("appVersion.title")
    }

    class ArticleFilter : TranslationKey("articleFilter") {
        override operator fun invoke(): ArticleFilter = this

        val document = Document()
        val manager = Manager()

        class Document : TranslationKey("articleFilter.document") {
            override operator fun invoke(): Document = this

            val publishState = PublishState()
            val topic = Topic()

            class PublishState : TranslationKey("articleFilter.document.publishState") {
                override operator fun invoke(): PublishState = this

                val stringValue = TranslationKey("articleFilter.document.publishState.stringValue")
            }

            class Topic : TranslationKey("articleFilter.document.topic") {
                override operator fun invoke(): Topic = this

                val stringValue = TranslationKey("articleFilter.document.topic.stringValue")
            }
        }

        class Manager : TranslationKey("articleFilter.manager") {
            override operator fun invoke(): Manager = this

            val author = Author()

            class Author : TranslationKey("articleFilter.manager.author") {
                override operator fun invoke(): Author = this

                val stringValue = TranslationKey("articleFilter.manager.author.stringValue")
            }
        }
    }

    class Articles : TranslationKey("articles") {
        val navigation = Navigation()

        class Navigation : TranslationKey("articles.navigation") {
            val title = TranslationKey("articles.navigation.title")
        }
    }

    class AssignableChatType : TranslationKey("assignableChatType") {
        override operator fun invoke(): AssignableChatType = this

        val async = TranslationKey("assignableChatType.async")
        val none = TranslationKey("assignableChatType.none")
        val sync = TranslationKey("assignableChatType.sync")
    }

    class AssignableTypes : TranslationKey("assignableTypes") {
        val confirm = TranslationKey("assignableTypes.confirm")
        val firstOption = TranslationKey("assignableTypes.firstOption")
        val secondOption = TranslationKey("assignableTypes.secondOption")
    }

    class AssignableUserChatType : TranslationKey("assignableUserChatType") {
        override operator fun invoke(): AssignableUserChatType = this

        val async = TranslationKey("assignableUserChatType.async")
        val none = TranslationKey("assignableUserChatType.none")
        val sync = TranslationKey("assignableUserChatType.sync")
    }

    class Assignee : TranslationKey("assignee") {
        val select = Select()

        class Select : TranslationKey("assignee.select") {
            val buttonLabel = TranslationKey("assignee.select.buttonLabel")
        }
    }

    class Assignees : TranslationKey("assignees") {
        override operator fun invoke(): Assignees = this

        val labels = Labels()

        class Labels : TranslationKey("assignees.labels") {
            override operator fun invoke(): Labels = this

            val assigneeTitle = TranslationKey("assignees.labels.assigneeTitle")
            val buildViewTitle = TranslationKey("assignees.labels.buildViewTitle")
            val groupTitle = TranslationKey("assignees.labels.groupTitle")
        }
    }

    class AssignTexts : TranslationKey("assignTexts") {
        val title = TranslationKey("assignTexts.title")
    }

    class AssignToTeamTexts : TranslationKey("assignToTeamTexts") {
        val header = TranslationKey("assignToTeamTexts.header")
    }

    class Attachment : TranslationKey("attachment") {
        val actionButton = TranslationKey("attachment.actionButton")
        val failedUpload = FailedUpload()
        val file = TranslationKey("attachment.file")
        val media = TranslationKey("attachment.media")

        class FailedUpload : TranslationKey("attachment.failedUpload") {
            val dialog = Dialog()

            class Dialog : TranslationKey("attachment.failedUpload.dialog") {
                val checkboxLabel = TranslationKey("attachment.failedUpload.dialog.checkboxLabel")
            }
        }
    }

    class AttachmentPreview : TranslationKey("attachmentPreview") {
        val exceedDialog = ExceedDialog()

        class ExceedDialog : TranslationKey("attachmentPreview.exceedDialog") {
            val message = TranslationKey("attachmentPreview.exceedDialog.message")
        }
    }

    class Attachments : TranslationKey("attachments") {
        val panel = Panel()

        class Panel : TranslationKey("attachments.panel") {
            val title = TranslationKey("attachments.panel.title")
        }
    }

    class AttachmentUpload : TranslationKey("attachmentUpload") {
        val failedDialog = FailedDialog()

        class FailedDialog : TranslationKey("attachmentUpload.failedDialog") {
            val checkbox = Checkbox()
            val title = TranslationKey("attachmentUpload.failedDialog.title")

            class Checkbox : TranslationKey("attachmentUpload.failedDialog.checkbox") {
                val label = TranslationKey("attachmentUpload.failedDialog.checkbox.label")
            }
        }
    }

    class AudioMeet : TranslationKey("audioMeet") {
        val selection = Selection()

        class Selection : TranslationKey("audioMeet.selection") {
            val title = TranslationKey("audioMeet.selection.title")
        }
    }

    class Auth : TranslationKey("auth") {
        val login = TranslationKey("auth.login")
    }

    class AutoAssign : TranslationKey("autoAssign") {
        override operator fun invoke(): AutoAssign = this

        val options = Options()

        class Options : TranslationKey("autoAssign.options") {
            override operator fun invoke(): Options = this

            val capacity = Capacity()
            val disabled = Disabled()
            val formerAssigneesFirst = FormerAssigneesFirst()
            val lastAssignedAt = LastAssignedAt()

            class Capacity : TranslationKey("autoAssign.options.capacity") {
                override operator fun invoke(): Capacity = this

                val description = Description()

                class Description : TranslationKey("autoAssign.options.capacity.description") {
                    override operator fun invoke(): Description = this

                    val text = TranslationKey("autoAssign.options.capacity.description.text")
                }
            }

            class Disabled : TranslationKey("autoAssign.options.disabled") {
                override operator fun invoke(): Disabled = this

                val description = Description()

                class Description : TranslationKey("autoAssign.options.disabled.description") {
                    override operator fun invoke(): Description = this

                    val text = TranslationKey("autoAssign.options.disabled.description.text")
                }
            }

            class FormerAssigneesFirst : TranslationKey("autoAssign.options.formerAssigneesFirst") {
                override operator fun invoke(): FormerAssigneesFirst = this

                val description = Description()

                class Description : TranslationKey("autoAssign.options.formerAssigneesFirst.description") {
                    override operator fun invoke(): Description = this

                    val text = TranslationKey("autoAssign.options.formerAssigneesFirst.description.text")
                }
            }

            class LastAssignedAt : TranslationKey("autoAssign.options.lastAssignedAt") {
                override operator fun invoke(): LastAssignedAt = this

                val description = Description()

                class Description : TranslationKey("autoAssign.options.lastAssignedAt.description") {
                    override operator fun invoke(): Description = this

                    val text = TranslationKey("autoAssign.options.lastAssignedAt.description.text")
                }
            }
        }
    }

    class AutoAssignableTypes : TranslationKey("autoAssignableTypes") {
        val notice = Notice()
        val title = TranslationKey("autoAssignableTypes.title")

        class Notice : TranslationKey("autoAssignableTypes.notice") {
            val description = TranslationKey("autoAssignableTypes.notice.description")
        }
    }

    class AutoAssignableTypesDescription : TranslationKey("autoAssignableTypesDescription") {
        val res = TranslationKey("autoAssignableTypesDescription.res")
    }

    class AutoAssignCapacitySetting : TranslationKey("autoAssignCapacitySetting") {
        override operator fun invoke(): AutoAssignCapacitySetting = this

        val settingDescription = TranslationKey("autoAssignCapacitySetting.settingDescription")
        val settingTitle = TranslationKey("autoAssignCapacitySetting.settingTitle")
    }

    class AutoAssignment : TranslationKey("autoAssignment") {
        override operator fun invoke(): AutoAssignment = this

        val settings = Settings()

        class Settings : TranslationKey("autoAssignment.settings") {
            override operator fun invoke(): Settings = this

            val section = Section()

            class Section : TranslationKey("autoAssignment.settings.section") {
                override operator fun invoke(): Section = this

                val title = TranslationKey("autoAssignment.settings.section.title")
            }
        }
    }

    class AwayStatus : TranslationKey("awayStatus") {
        override operator fun invoke(): AwayStatus = this

        val awayOption = AwayOption()

        class AwayOption : TranslationKey("awayStatus.awayOption") {
            override operator fun invoke(): AwayOption = this

            val title = TranslationKey("awayStatus.awayOption.title")
        }
    }

    class Badge : TranslationKey("badge") {
        override operator fun invoke(): Badge = this

        val label = TranslationKey("badge.label")
        val paid = TranslationKey("badge.paid")
    }

    class Badges : TranslationKey("badges") {
        val maxMode = MaxMode()

        class MaxMode : TranslationKey("badges.maxMode") {
            val text = TranslationKey("badges.maxMode.text")
        }
    }

    class BeforeTrial : TranslationKey("beforeTrial") {
        override operator fun invoke(): BeforeTrial = this

        val needPaid = NeedPaid()

        class NeedPaid : TranslationKey("beforeTrial.needPaid") {
            override operator fun invoke(): NeedPaid = this

            val description = TranslationKey("beforeTrial.needPaid.description")
            val title = TranslationKey("beforeTrial.needPaid.title")
            val userCollecting = UserCollecting()

            class UserCollecting : TranslationKey("beforeTrial.needPaid.userCollecting") {
                override operator fun invoke(): UserCollecting = this

                val description = TranslationKey("beforeTrial.needPaid.userCollecting.description")
            }
        }
    }

    class Billing : TranslationKey("billing") {
        override operator fun invoke(): Billing = this

        val indebted = Indebted()
        val seat = Seat()
        val seats = Seats()
        val seatUsage = SeatUsage()
        val trialBadge = TranslationKey("billing.trialBadge")
        val usage = Usage()
        val usageLimit = UsageLimit()

        class Indebted : TranslationKey("billing.indebted") {
            override operator fun invoke(): Indebted = this

            val daysUntilIndebted = TranslationKey("billing.indebted.daysUntilIndebted")
            val preIndebtedBanner = TranslationKey("billing.indebted.preIndebtedBanner")
            val seatLimit = SeatLimit()

            class SeatLimit : TranslationKey("billing.indebted.seatLimit") {
                override operator fun invoke(): SeatLimit = this

                val exceeded = Exceeded()

                class Exceeded : TranslationKey("billing.indebted.seatLimit.exceeded") {
                    override operator fun invoke(): Exceeded = this

                    val description = TranslationKey("billing.indebted.seatLimit.exceeded.description")
                }
            }
        }

        class Seat : TranslationKey("billing.seat") {
            val name = TranslationKey("billing.seat.name")
        }

        class Seats : TranslationKey("billing.seats") {
            override operator fun invoke(): Seats = this

            val manager = TranslationKey("billing.seats.manager")
            val mu = TranslationKey("billing.seats.mu")
            val operator = TranslationKey("billing.seats.operator")
        }

        class SeatUsage : TranslationKey("billing.seatUsage") {
            override operator fun invoke(): SeatUsage = this

            val limit = Limit()

            class Limit : TranslationKey("billing.seatUsage.limit") {
                override operator fun invoke(): Limit = this

                val notice = Notice()

                class Notice : TranslationKey("billing.seatUsage.limit.notice") {
                    override operator fun invoke(): Notice = this

                    val paid = Paid()
                    val trial = Trial()

                    class Paid : TranslationKey("billing.seatUsage.limit.notice.paid") {
                        override operator fun invoke(): Paid = this

                        val description = TranslationKey("billing.seatUsage.limit.notice.paid.description")
                    }

                    class Trial : TranslationKey("billing.seatUsage.limit.notice.trial") {
                        override operator fun invoke(): Trial = this

                        val description = TranslationKey("billing.seatUsage.limit.notice.trial.description")
                    }
                }
            }
        }

        class Usage : TranslationKey("billing.usage") {
            override operator fun invoke(): Usage = this

            val title = TranslationKey("billing.usage.title")
        }

        class UsageLimit : TranslationKey("billing.usageLimit") {
            val title = TranslationKey("billing.usageLimit.title")
        }
    }

    class BioAuthPrompt : TranslationKey("bioAuthPrompt") {
        val disable = Disable()
        val enable = Enable()

        class Disable : TranslationKey("bioAuthPrompt.disable") {
            val subtitle = TranslationKey("bioAuthPrompt.disable.subtitle")
            val title = TranslationKey("bioAuthPrompt.disable.title")
        }

        class Enable : TranslationKey("bioAuthPrompt.enable") {
            val subtitle = TranslationKey("bioAuthPrompt.enable.subtitle")
            val title = TranslationKey("bioAuthPrompt.enable.title")
        }
    }

    class BlockedUser : TranslationKey("blockedUser") {
        val badge = TranslationKey("blockedUser.badge")
        val search = Search()

        class Search : TranslationKey("blockedUser.search") {
            val hint = TranslationKey("blockedUser.search.hint")
        }
    }

    class BlockedUserList : TranslationKey("blockedUserList") {
        val emptyMessage = TranslationKey("blockedUserList.emptyMessage")
        val title = TranslationKey("blockedUserList.title")
    }

    class BlockedUserSearch : TranslationKey("blockedUserSearch") {
        val emptyMessage = TranslationKey("blockedUserSearch.emptyMessage")
    }

    class Bookmark : TranslationKey("bookmark") {
        val menu = Menu()
        val title = TranslationKey("bookmark.title")

        class Menu : TranslationKey("bookmark.menu") {
            val add = TranslationKey("bookmark.menu.add")
            val remove = TranslationKey("bookmark.menu.remove")
        }
    }

    class BrilaTra : TranslationKey("brilaTra") {
        override operator fun invoke(): BrilaTra = this

        val screen = Screen()

        class Screen : TranslationKey("brilaTra.screen") {
            override operator fun invoke(): Screen = this

            val groupDescription = TranslationKey("brilaTra.screen.groupDescription")
            val navigationTitle = TranslationKey("brilaTra.screen.navigationTitle")
            val presetLabel = TranslationKey("brilaTra.screen.presetLabel")
        }
    }

    class BrimeTro : TranslationKey("brimeTro") {
        val title = TranslationKey("brimeTro.title")
    }

    class Broadcast : TranslationKey("broadcast") {
        override operator fun invoke(): Broadcast = this

        val content = Content()

        class Content : TranslationKey("broadcast.content") {
            override operator fun invoke(): Content = this

            val item = Item()

            class Item : TranslationKey("broadcast.content.item") {
                override operator fun invoke(): Item = this

                val title = TranslationKey("broadcast.content.item.title")
            }
        }
    }

    class Button : TranslationKey("button") {
        override operator fun invoke(): Button = this

        val close = TranslationKey("button.close")
        val confirm = TranslationKey("button.confirm")
        val delete = TranslationKey("button.delete")
        val ok = TranslationKey("button.ok")
        val save = TranslationKey("button.save")
        val send = TranslationKey("button.send")
    }

    class ButtonColor : TranslationKey("buttonColor") {
        override operator fun invoke(): ButtonColor = this

        val colors = Colors()

        class Colors : TranslationKey("buttonColor.colors") {
            override operator fun invoke(): Colors = this

            val black = TranslationKey("buttonColor.colors.black")
            val cobalt = TranslationKey("buttonColor.colors.cobalt")
            val green = TranslationKey("buttonColor.colors.green")
            val orange = TranslationKey("buttonColor.colors.orange")
            val pink = TranslationKey("buttonColor.colors.pink")
            val purple = TranslationKey("buttonColor.colors.purple")
            val red = TranslationKey("buttonColor.colors.red")
            val unknown = TranslationKey("buttonColor.colors.unknown")
        }
    }

    class ButtonIDelete : TranslationKey("buttonIDelete") {
        override operator fun invoke(): ButtonIDelete = this

        val value = Value()

        class Value : TranslationKey("buttonIDelete.value") {
            override operator fun invoke(): Value = this

            val label = TranslationKey("buttonIDelete.value.label")
            val variant = Variant()

            class Variant : TranslationKey("buttonIDelete.value.variant") {
                override operator fun invoke(): Variant = this

                val text = TranslationKey("buttonIDelete.value.variant.text")
            }
        }
    }

    class Buttons : TranslationKey("buttons") {
        val confirm = TranslationKey("buttons.confirm")
        val dismiss = TranslationKey("buttons.dismiss")
        val done = TranslationKey("buttons.done")
        val leave = TranslationKey("buttons.leave")
        val remove = TranslationKey("buttons.remove")
        val retry = TranslationKey("buttons.retry")
        val save = TranslationKey("buttons.save")
    }

    class Call : TranslationKey("call") {
        val history = History()
        val permission = Permission()
        val trial = Trial()

        class History : TranslationKey("call.history") {
            val workflow = Workflow()

            class Workflow : TranslationKey("call.history.workflow") {
                val tryConnect = TranslationKey("call.history.workflow.tryConnect")
            }
        }

        class Permission : TranslationKey("call.permission") {
            val message = TranslationKey("call.permission.message")
            val title = TranslationKey("call.permission.title")
        }

        class Trial : TranslationKey("call.trial") {
            val dialog = Dialog()

            class Dialog : TranslationKey("call.trial.dialog") {
                val message = TranslationKey("call.trial.dialog.message")
                val title = TranslationKey("call.trial.dialog.title")
            }
        }
    }

    class CallHistory : TranslationKey("callHistory") {
        val delete = TranslationKey("callHistory.delete")
        val deleteAll = TranslationKey("callHistory.deleteAll")
        val deleteAllTitle = TranslationKey("callHistory.deleteAllTitle")
        val deleteTitle = TranslationKey("callHistory.deleteTitle")
    }

    class CallHistoryPageTitle : TranslationKey("callHistoryPageTitle") {
        override operator fun invoke(): CallHistoryPageTitle = this

        val value = Value()

        class Value : TranslationKey("callHistoryPageTitle.value") {
            override operator fun invoke(): Value = this

            val text = TranslationKey("callHistoryPageTitle.value.text")
        }
    }

    class CallNumberSelector : TranslationKey("callNumberSelector") {
        override operator fun invoke(): CallNumberSelector = this

        val bottomSheet = BottomSheet()

        class BottomSheet : TranslationKey("callNumberSelector.bottomSheet") {
            override operator fun invoke(): BottomSheet = this

            val headers = Headers()

            class Headers : TranslationKey("callNumberSelector.bottomSheet.headers") {
                override operator fun invoke(): Headers = this

                val firstTitle = TranslationKey("callNumberSelector.bottomSheet.headers.firstTitle")
                val secondTitle = TranslationKey("callNumberSelector.bottomSheet.headers.secondTitle")
                val thirdTitle = TranslationKey("callNumberSelector.bottomSheet.headers.thirdTitle")
            }
        }
    }

    class CallStrings : TranslationKey("callStrings") {
        val callTitle = TranslationKey("callStrings.callTitle")
        val formats = Formats()
        val missedReasons = MissedReasons()

        class Formats : TranslationKey("callStrings.formats") {
            val subjectFormats = SubjectFormats()

            class SubjectFormats : TranslationKey("callStrings.formats.subjectFormats") {
                val subject = TranslationKey("callStrings.formats.subjectFormats.subject")
            }
        }

        class MissedReasons : TranslationKey("callStrings.missedReasons") {
            val abandonedInQueue = TranslationKey("callStrings.missedReasons.abandonedInQueue")
            val exceededQueue = TranslationKey("callStrings.missedReasons.exceededQueue")
            val inboundRateLimit = TranslationKey("callStrings.missedReasons.inboundRateLimit")
            val noFallbackClient = TranslationKey("callStrings.missedReasons.noFallbackClient")
            val noOperator = TranslationKey("callStrings.missedReasons.noOperator")
            val notInOperation = TranslationKey("callStrings.missedReasons.notInOperation")
            val rejectedByOperator = TranslationKey("callStrings.missedReasons.rejectedByOperator")
            val ringTimeOver = TranslationKey("callStrings.missedReasons.ringTimeOver")
            val userLeft = TranslationKey("callStrings.missedReasons.userLeft")
            val userLeftInGreeting = TranslationKey("callStrings.missedReasons.userLeftInGreeting")
            val userLeftInIvr = TranslationKey("callStrings.missedReasons.userLeftInIvr")
            val userLeftInIvrWithoutInput = TranslationKey("callStrings.missedReasons.userLeftInIvrWithoutInput")
            val userLeftInQueued = TranslationKey("callStrings.missedReasons.userLeftInQueued")
            val userLeftInWaitingManager = TranslationKey("callStrings.missedReasons.userLeftInWaitingManager")
            val wfEndCall = TranslationKey("callStrings.missedReasons.wfEndCall")
            val wfInputTimeout = TranslationKey("callStrings.missedReasons.wfInputTimeout")
            val wfVoiceMail = TranslationKey("callStrings.missedReasons.wfVoiceMail")
            val workflow = TranslationKey("callStrings.missedReasons.workflow")
        }
    }

    class CalnoTia : TranslationKey("calnoTia") {
        override operator fun invoke(): CalnoTia = this

        val description = TranslationKey("calnoTia.description")
        val samlLoginButton = SamlLoginButton()

        class SamlLoginButton : TranslationKey("calnoTia.samlLoginButton") {
            override operator fun invoke(): SamlLoginButton = this

            val label = TranslationKey("calnoTia.samlLoginButton.label")
        }
    }

    class CalteVik : TranslationKey("calteVik") {
        val panel = Panel()

        class Panel : TranslationKey("calteVik.panel") {
            val section = Section()

            class Section : TranslationKey("calteVik.panel.section") {
                val emptyMessage = TranslationKey("calteVik.panel.section.emptyMessage")
                val title = TranslationKey("calteVik.panel.section.title")
            }
        }
    }

    class Catalog : TranslationKey("catalog") {
        val strings = Strings()

        class Strings : TranslationKey("catalog.strings") {
            val sections = Sections()

            class Sections : TranslationKey("catalog.strings.sections") {
                val body = TranslationKey("catalog.strings.sections.body")
                val title = TranslationKey("catalog.strings.sections.title")
            }
        }
    }

    class ChangePassword : TranslationKey("changePassword") {
        val success = Success()
        val title = TranslationKey("changePassword.title")

        class Success : TranslationKey("changePassword.success") {
            val message = TranslationKey("changePassword.success.message")
        }
    }

    class Channel : TranslationKey("channel") {
        override operator fun invoke(): Channel = this

        val joined = Joined()
        val name = TranslationKey("channel.name")
        val settings = TranslationKey("channel.settings")
        val team = Team()

        class Joined : TranslationKey("channel.joined") {
            override operator fun invoke(): Joined = this

            val message = TranslationKey("channel.joined.message")
        }

        class Team : TranslationKey("channel.team") {
            val settings = TranslationKey("channel.team.settings")
        }
    }

    class ChannelList : TranslationKey("channelList") {
        override operator fun invoke(): ChannelList = this

        val moveButton = MoveButton()
        val title = TranslationKey("channelList.title")

        class MoveButton : TranslationKey("channelList.moveButton") {
            override operator fun invoke(): MoveButton = this

            val label = TranslationKey("channelList.moveButton.label")
        }
    }

    class ChannelOperation : TranslationKey("channelOperation") {
        override operator fun invoke(): ChannelOperation = this

        val defaultOperation = DefaultOperation()
        val defaultOperationName = TranslationKey("channelOperation.defaultOperationName")
        val saveConfirm = SaveConfirm()
        val search = Search()

        class DefaultOperation : TranslationKey("channelOperation.defaultOperation") {
            override operator fun invoke(): DefaultOperation = this

            val notice = Notice()

            class Notice : TranslationKey("channelOperation.defaultOperation.notice") {
                override operator fun invoke(): Notice = this

                val description = TranslationKey("channelOperation.defaultOperation.notice.description")
            }
        }

        class SaveConfirm : TranslationKey("channelOperation.saveConfirm") {
            override operator fun invoke(): SaveConfirm = this

            val description = TranslationKey("channelOperation.saveConfirm.description")
            val title = TranslationKey("channelOperation.saveConfirm.title")
        }

        class Search : TranslationKey("channelOperation.search") {
            val input = Input()

            class Input : TranslationKey("channelOperation.search.input") {
                val placeholder = TranslationKey("channelOperation.search.input.placeholder")
            }
        }
    }

    class ChannelOperationsTitle : TranslationKey("channelOperationsTitle") {
        val translationKey = TranslationKey("channelOperationsTitle.translationKey")
    }

    class ChannelProfile : TranslationKey("channelProfile") {
        val description = Description()
        val form = Form()
        val managerTypeAdmin = TranslationKey("channelProfile.managerTypeAdmin")
        val name = Name()

        class Description : TranslationKey("channelProfile.description") {
            val helperText = TranslationKey("channelProfile.description.helperText")
            val title = TranslationKey("channelProfile.description.title")
        }

        class Form : TranslationKey("channelProfile.form") {
            val description = Description()

            class Description : TranslationKey("channelProfile.form.description") {
                val placeholder = TranslationKey("channelProfile.form.description.placeholder")
            }
        }

        class Name : TranslationKey("channelProfile.name") {
            val placeholder = TranslationKey("channelProfile.name.placeholder")
            val title = TranslationKey("channelProfile.name.title")
        }
    }

    class Channels : TranslationKey("channels") {
        override operator fun invoke(): Channels = this

        val accessDialog = AccessDialog()

        class AccessDialog : TranslationKey("channels.accessDialog") {
            override operator fun invoke(): AccessDialog = this

            val content = Content()

            class Content : TranslationKey("channels.accessDialog.content") {
                override operator fun invoke(): Content = this

                val description = TranslationKey("channels.accessDialog.content.description")
                val title = TranslationKey("channels.accessDialog.content.title")
            }
        }
    }

    class ChannelSetting : TranslationKey("channelSetting") {
        val button = Button()
        val deleteChannel = DeleteChannel()
        val homepage = Homepage()
        val name = Name()
        val phoneDescription = TranslationKey("channelSetting.phoneDescription")
        val phoneTitle = TranslationKey("channelSetting.phoneTitle")
        val title = TranslationKey("channelSetting.title")

        class Button : TranslationKey("channelSetting.button") {
            override operator fun invoke(): Button = this

            val text = TranslationKey("channelSetting.button.text")
        }

        class DeleteChannel : TranslationKey("channelSetting.deleteChannel") {
            override operator fun invoke(): DeleteChannel = this

            val text = TranslationKey("channelSetting.deleteChannel.text")
        }

        class Homepage : TranslationKey("channelSetting.homepage") {
            override operator fun invoke(): Homepage = this

            val text = TranslationKey("channelSetting.homepage.text")
        }

        class Name : TranslationKey("channelSetting.name") {
            override operator fun invoke(): Name = this

            val label = TranslationKey("channelSetting.name.label")
            val text = TranslationKey("channelSetting.name.text")
        }
    }

    class Chat : TranslationKey("chat") {
        override operator fun invoke(): Chat = this

        val commandControl = CommandControl()
        val common = Common()
        val dateToast = DateToast()
        val label = Label()
        val message = Message()
        val panels = Panels()
        val source = Source()
        val state = State()
        val subtitle = TranslationKey("chat.subtitle")
        val typography = Typography()

        class CommandControl : TranslationKey("chat.commandControl") {
            val paramChips = ParamChips()
            val status = Status()

            class ParamChips : TranslationKey("chat.commandControl.paramChips") {
                val primary = TranslationKey("chat.commandControl.paramChips.primary")
                val secondary = TranslationKey("chat.commandControl.paramChips.secondary")
            }

            class Status : TranslationKey("chat.commandControl.status") {
                val disabled = TranslationKey("chat.commandControl.status.disabled")
                val empty = TranslationKey("chat.commandControl.status.empty")
                val failed = TranslationKey("chat.commandControl.status.failed")
                val idle = TranslationKey("chat.commandControl.status.idle")
                val loading = TranslationKey("chat.commandControl.status.loading")
                val ready = TranslationKey("chat.commandControl.status.ready")
            }
        }

        class Common : TranslationKey("chat.common") {
            val link = Link()

            class Link : TranslationKey("chat.common.link") {
                val copy = TranslationKey("chat.common.link.copy")
            }
        }

        class DateToast : TranslationKey("chat.dateToast") {
            val today = TranslationKey("chat.dateToast.today")
        }

        class Label : TranslationKey("chat.label") {
            override operator fun invoke(): Label = this

            val suffix = TranslationKey("chat.label.suffix")
        }

        class Message : TranslationKey("chat.message") {
            val action = Action()
            val edited = TranslationKey("chat.message.edited")
            val removed = Removed()
            val translation = Translation()

            class Action : TranslationKey("chat.message.action") {
                val copyMessageLink = TranslationKey("chat.message.action.copyMessageLink")
                val copyText = TranslationKey("chat.message.action.copyText")
                val delete = TranslationKey("chat.message.action.delete")
                val download = TranslationKey("chat.message.action.download")
                val downloadAll = TranslationKey("chat.message.action.downloadAll")
                val emailDetail = TranslationKey("chat.message.action.emailDetail")
                val emailReply = TranslationKey("chat.message.action.emailReply")
                val openInBrowser = TranslationKey("chat.message.action.openInBrowser")
                val replyInThread = TranslationKey("chat.message.action.replyInThread")
                val save = TranslationKey("chat.message.action.save")
                val selectText = TranslationKey("chat.message.action.selectText")
                val share = TranslationKey("chat.message.action.share")
                val translate = TranslationKey("chat.message.action.translate")
                val unsave = TranslationKey("chat.message.action.unsave")
            }

            class Removed : TranslationKey("chat.message.removed") {
                val byManager = TranslationKey("chat.message.removed.byManager")
            }

            class Translation : TranslationKey("chat.message.translation") {
                val showOriginal = TranslationKey("chat.message.translation.showOriginal")
            }
        }

        class Panels : TranslationKey("chat.panels") {
            val dragGestureCoachmark = DragGestureCoachmark()

            class DragGestureCoachmark : TranslationKey("chat.panels.dragGestureCoachmark") {
                val description = TranslationKey("chat.panels.dragGestureCoachmark.description")
            }
        }

        class Source : TranslationKey("chat.source") {
            val marketing = Marketing()

            class Marketing : TranslationKey("chat.source.marketing") {
                val campaign = TranslationKey("chat.source.marketing.campaign")
                val oneTimeMsg = TranslationKey("chat.source.marketing.oneTimeMsg")
            }
        }

        class State : TranslationKey("chat.state") {
            val userChatState = UserChatState()

            class UserChatState : TranslationKey("chat.state.userChatState") {
                val closed = TranslationKey("chat.state.userChatState.closed")
                val initial = TranslationKey("chat.state.userChatState.initial")
                val missed = TranslationKey("chat.state.userChatState.missed")
                val opened = TranslationKey("chat.state.userChatState.opened")
                val queued = TranslationKey("chat.state.userChatState.queued")
                val snoozed = TranslationKey("chat.state.userChatState.snoozed")
            }
        }

        class Typography : TranslationKey("chat.typography") {
            val body = Body()

            class Body : TranslationKey("chat.typography.body") {
                val primary = TranslationKey("chat.typography.body.primary")
                val secondary = TranslationKey("chat.typography.body.secondary")
            }
        }
    }

    class ChatClip : TranslationKey("chatClip") {
        override operator fun invoke(): ChatClip = this

        val navigation = Navigation()

        class Navigation : TranslationKey("chatClip.navigation") {
            override operator fun invoke(): Navigation = this

            val title = TranslationKey("chatClip.navigation.title")
        }
    }

    class ChatDescription : TranslationKey("chatDescription") {
        val guide = Guide()

        class Guide : TranslationKey("chatDescription.guide") {
            val message = TranslationKey("chatDescription.guide.message")
        }
    }

    class ChatDetail : TranslationKey("chatDetail") {
        override operator fun invoke(): ChatDetail = this

        val dialogButtons = DialogButtons()
        val goal = Goal()
        val missedReason = MissedReason()

        class DialogButtons : TranslationKey("chatDetail.dialogButtons") {
            override operator fun invoke(): DialogButtons = this

            val applyChatTag = ApplyChatTag()
            val cancel = Cancel()
            val close = Close()
            val confirm = Confirm()

            class ApplyChatTag : TranslationKey("chatDetail.dialogButtons.applyChatTag") {
                override operator fun invoke(): ApplyChatTag = this

                val translate = TranslationKey("chatDetail.dialogButtons.applyChatTag.translate")
            }

            class Cancel : TranslationKey("chatDetail.dialogButtons.cancel") {
                override operator fun invoke(): Cancel = this

                val translate = TranslationKey("chatDetail.dialogButtons.cancel.translate")
            }

            class Close : TranslationKey("chatDetail.dialogButtons.close") {
                override operator fun invoke(): Close = this

                val translate = TranslationKey("chatDetail.dialogButtons.close.translate")
            }

            class Confirm : TranslationKey("chatDetail.dialogButtons.confirm") {
                override operator fun invoke(): Confirm = this

                val translate = TranslationKey("chatDetail.dialogButtons.confirm.translate")
            }
        }

        class Goal : TranslationKey("chatDetail.goal") {
            val state = State()

            class State : TranslationKey("chatDetail.goal.state") {
                val achieved = TranslationKey("chatDetail.goal.state.achieved")
                val none = TranslationKey("chatDetail.goal.state.none")
                val notAchieved = TranslationKey("chatDetail.goal.state.notAchieved")
                val waiting = TranslationKey("chatDetail.goal.state.waiting")
            }
        }

        class MissedReason : TranslationKey("chatDetail.missedReason") {
            val abandonedInQueue = TranslationKey("chatDetail.missedReason.abandonedInQueue")
            val exceededQueue = TranslationKey("chatDetail.missedReason.exceededQueue")
            val inboundRateLimit = TranslationKey("chatDetail.missedReason.inboundRateLimit")
            val noFallbackClient = TranslationKey("chatDetail.missedReason.noFallbackClient")
            val noOperator = TranslationKey("chatDetail.missedReason.noOperator")
            val notInOperation = TranslationKey("chatDetail.missedReason.notInOperation")
            val rejectedByOperator = TranslationKey("chatDetail.missedReason.rejectedByOperator")
            val ringTimeOver = TranslationKey("chatDetail.missedReason.ringTimeOver")
            val userLeft = TranslationKey("chatDetail.missedReason.userLeft")
            val userLeftInGreeting = TranslationKey("chatDetail.missedReason.userLeftInGreeting")
            val userLeftInIvr = TranslationKey("chatDetail.missedReason.userLeftInIvr")
            val userLeftInIvrWithoutInput = TranslationKey("chatDetail.missedReason.userLeftInIvrWithoutInput")
            val userLeftInQueued = TranslationKey("chatDetail.missedReason.userLeftInQueued")
            val userLeftInWaitingManager = TranslationKey("chatDetail.missedReason.userLeftInWaitingManager")
            val wfEndCall = TranslationKey("chatDetail.missedReason.wfEndCall")
            val wfInputTimeout = TranslationKey("chatDetail.missedReason.wfInputTimeout")
            val wfVoiceMail = TranslationKey("chatDetail.missedReason.wfVoiceMail")
            val workflow = TranslationKey("chatDetail.missedReason.workflow")
        }
    }

    class ChatLongPress : TranslationKey("chatLongPress") {
        override operator fun invoke(): ChatLongPress = this

        val actions = Actions()

        class Actions : TranslationKey("chatLongPress.actions") {
            override operator fun invoke(): Actions = this

            val createSection = TranslationKey("chatLongPress.actions.createSection")
            val leaveChat = TranslationKey("chatLongPress.actions.leaveChat")
            val moveSection = TranslationKey("chatLongPress.actions.moveSection")
            val readChat = TranslationKey("chatLongPress.actions.readChat")
            val removeFromSection = TranslationKey("chatLongPress.actions.removeFromSection")
        }
    }

    class ChatSection : TranslationKey("chatSection") {
        override operator fun invoke(): ChatSection = this

        val delete = TranslationKey("chatSection.delete")
        val deleteDialog = DeleteDialog()
        val editTitle = TranslationKey("chatSection.editTitle")
        val header = Header()
        val input = Input()
        val label = Label()
        val listHeader = TranslationKey("chatSection.listHeader")
        val name = TranslationKey("chatSection.name")
        val namePlaceholder = TranslationKey("chatSection.namePlaceholder")
        val reorder = Reorder()
        val title = Title()

        class DeleteDialog : TranslationKey("chatSection.deleteDialog") {
            override operator fun invoke(): DeleteDialog = this

            val content = Content()

            class Content : TranslationKey("chatSection.deleteDialog.content") {
                override operator fun invoke(): Content = this

                val text = TranslationKey("chatSection.deleteDialog.content.text")
            }
        }

        class Header : TranslationKey("chatSection.header") {
            override operator fun invoke(): Header = this

            val title = TranslationKey("chatSection.header.title")
        }

        class Input : TranslationKey("chatSection.input") {
            override operator fun invoke(): Input = this

            val name = Name()

            class Name : TranslationKey("chatSection.input.name") {
                override operator fun invoke(): Name = this

                val placeholder = TranslationKey("chatSection.input.name.placeholder")
            }
        }

        class Label : TranslationKey("chatSection.label") {
            override operator fun invoke(): Label = this

            val resource = TranslationKey("chatSection.label.resource")
        }

        class Reorder : TranslationKey("chatSection.reorder") {
            val guide = TranslationKey("chatSection.reorder.guide")
            val title = TranslationKey("chatSection.reorder.title")
        }

        class Title : TranslationKey("chatSection.title") {
            override operator fun invoke(): Title = this

            val resource = TranslationKey("chatSection.title.resource")
        }
    }

    class ChatSectionEmpty : TranslationKey("chatSectionEmpty") {
        override operator fun invoke(): ChatSectionEmpty = this

        val title = Title()

        class Title : TranslationKey("chatSectionEmpty.title") {
            override operator fun invoke(): Title = this

            val message = TranslationKey("chatSectionEmpty.title.message")
        }
    }

    class ChatSectionIconTitle : TranslationKey("chatSectionIconTitle") {
        val resourceId = TranslationKey("chatSectionIconTitle.resourceId")
    }

    class ChatSectionNavigation : TranslationKey("chatSectionNavigation") {
        override operator fun invoke(): ChatSectionNavigation = this

        val actionLabel = TranslationKey("chatSectionNavigation.actionLabel")
    }

    class ChatState : TranslationKey("chatState") {
        val options = Options()

        class Options : TranslationKey("chatState.options") {
            val labels = Labels()

            class Labels : TranslationKey("chatState.options.labels") {
                val closed = TranslationKey("chatState.options.labels.closed")
                val initial = TranslationKey("chatState.options.labels.initial")
                val missed = TranslationKey("chatState.options.labels.missed")
                val opened = TranslationKey("chatState.options.labels.opened")
                val queued = TranslationKey("chatState.options.labels.queued")
                val snoozed = TranslationKey("chatState.options.labels.snoozed")
            }
        }
    }

    class ChatTag : TranslationKey("chatTag") {
        override operator fun invoke(): ChatTag = this

        val create = Create()

        class Create : TranslationKey("chatTag.create") {
            override operator fun invoke(): Create = this

            val colorLabel = TranslationKey("chatTag.create.colorLabel")
            val descriptionLabel = TranslationKey("chatTag.create.descriptionLabel")
            val descriptionPlaceholder = TranslationKey("chatTag.create.descriptionPlaceholder")
            val nameLabel = TranslationKey("chatTag.create.nameLabel")
            val namePlaceholder = TranslationKey("chatTag.create.namePlaceholder")
            val title = TranslationKey("chatTag.create.title")
        }
    }

    class ChatTexts : TranslationKey("chatTexts") {
        val leaveChat = LeaveChat()

        class LeaveChat : TranslationKey("chatTexts.leaveChat") {
            val description = TranslationKey("chatTexts.leaveChat.description")
        }
    }

    class Clipboard : TranslationKey("clipboard") {
        val textCopied = TranslationKey("clipboard.textCopied")
    }

    class CodeBlock : TranslationKey("codeBlock") {
        val title = TranslationKey("codeBlock.title")
    }

    class Common : TranslationKey("common") {
        override operator fun invoke(): Common = this

        val accept = TranslationKey("common.accept")
        val action = Action()
        val actionButton = TranslationKey("common.actionButton")
        val actions = Actions()
        val add = TranslationKey("common.add")
        val alert = Alert()
        val apply = TranslationKey("common.apply")
        val button = Button()
        val call = TranslationKey("common.call")
        val cancel = TranslationKey("common.cancel")
        val confirm = TranslationKey("common.confirm")
        val confirmLabel = TranslationKey("common.confirmLabel")
        val copyLink = TranslationKey("common.copyLink")
        val copyText = TranslationKey("common.copyText")
        val countFormat = TranslationKey("common.countFormat")
        val create = TranslationKey("common.create")
        val custom = TranslationKey("common.custom")
        val delete = TranslationKey("common.delete")
        val dismiss = Dismiss()
        val done = TranslationKey("common.done")
        val edit = TranslationKey("common.edit")
        val editText = TranslationKey("common.editText")
        val email = TranslationKey("common.email")
        val errorAccept = TranslationKey("common.errorAccept")
        val errorCancel = TranslationKey("common.errorCancel")
        val errorMessage = TranslationKey("common.errorMessage")
        val errorOccurred = ErrorOccurred()
        val expected_response_delay = TranslationKey("common.expected_response_delay")
        val expected_response_delay_label = TranslationKey("common.expected_response_delay_label")
        val file = TranslationKey("common.file")
        val form = TranslationKey("common.form")
        val helper = TranslationKey("common.helper")
        val input = Input()
        val leave = TranslationKey("common.leave")
        val logout = TranslationKey("common.logout")
        val maxCountFormat = TranslationKey("common.maxCountFormat")
        val message = Message()
        val nativeChat = NativeChat()
        val none = TranslationKey("common.none")
        val ok = TranslationKey("common.ok")
        val phoneNumber = TranslationKey("common.phoneNumber")
        val refresh = TranslationKey("common.refresh")
        val registration = TranslationKey("common.registration")
        val removedMessage = RemovedMessage()
        val save = TranslationKey("common.save")
        val serverErrorMessage = TranslationKey("common.serverErrorMessage")
        val serverErrorTitle = TranslationKey("common.serverErrorTitle")
        val showLess = TranslationKey("common.showLess")
        val showMore = TranslationKey("common.showMore")
        val toast = Toast()

        class Action : TranslationKey("common.action") {
            override operator fun invoke(): Action = this

            val label = Label()
            val resource = TranslationKey("common.action.resource")

            class Label : TranslationKey("common.action.label") {
                val translate = TranslationKey("common.action.label.translate")
            }
        }

        class Actions : TranslationKey("common.actions") {
            override operator fun invoke(): Actions = this

            val label = TranslationKey("common.actions.label")
            val retry = Retry()

            class Retry : TranslationKey("common.actions.retry") {
                val label = TranslationKey("common.actions.retry.label")
            }
        }

        class Alert : TranslationKey("common.alert") {
            val requestCompleted = TranslationKey("common.alert.requestCompleted")
        }

        class Button : TranslationKey("common.button") {
            val seeAll = TranslationKey("common.button.seeAll")
        }

        class Dismiss : TranslationKey("common.dismiss") {
            override operator fun invoke(): Dismiss = this

            val translate = TranslationKey("common.dismiss.translate")
        }

        class ErrorOccurred : TranslationKey("common.errorOccurred") {
            override operator fun invoke(): ErrorOccurred = this

            val message = TranslationKey("common.errorOccurred.message")
        }

        class Input : TranslationKey("common.input") {
            override operator fun invoke(): Input = this

            val hint = TranslationKey("common.input.hint")
        }

        class Message : TranslationKey("common.message") {
            override operator fun invoke(): Message = this

            val resource = TranslationKey("common.message.resource")
        }

        class NativeChat : TranslationKey("common.nativeChat") {
            val name = TranslationKey("common.nativeChat.name")
        }

        class RemovedMessage : TranslationKey("common.removedMessage") {
            val byNonWriter = TranslationKey("common.removedMessage.byNonWriter")
            val byWriter = TranslationKey("common.removedMessage.byWriter")
        }

        class Toast : TranslationKey("common.toast") {
            val text = TranslationKey("common.toast.text")
        }
    }

    class CommonActions : TranslationKey("commonActions") {
        override operator fun invoke(): CommonActions = this

        val done = TranslationKey("commonActions.done")
    }

    class CommonStrings : TranslationKey("commonStrings") {
        val cancel = TranslationKey("commonStrings.cancel")
    }

    class CommonTexts : TranslationKey("commonTexts") {
        override operator fun invoke(): CommonTexts = this

        val cancelText = TranslationKey("commonTexts.cancelText")
        val dialogDismissLabel = TranslationKey("commonTexts.dialogDismissLabel")
        val done = TranslationKey("commonTexts.done")
        val okText = TranslationKey("commonTexts.okText")
    }

    class ConfirmDialog : TranslationKey("confirmDialog") {
        val item = Item()

        class Item : TranslationKey("confirmDialog.item") {
            override operator fun invoke(): Item = this

            val description = TranslationKey("confirmDialog.item.description")
            val title = TranslationKey("confirmDialog.item.title")
        }
    }

    class ContactTags : TranslationKey("contactTags") {
        val device = TranslationKey("contactTags.device")
    }

    class ContainerDialog : TranslationKey("containerDialog") {
        override operator fun invoke(): ContainerDialog = this

        val message = TranslationKey("containerDialog.message")
        val title = TranslationKey("containerDialog.title")
    }

    class ContextMenu : TranslationKey("contextMenu") {
        val firstOption = TranslationKey("contextMenu.firstOption")
        val leaveChat = TranslationKey("contextMenu.leaveChat")
        val secondOption = TranslationKey("contextMenu.secondOption")
        val watchType = TranslationKey("contextMenu.watchType")
    }

    class CreateChatSection : TranslationKey("createChatSection") {
        override operator fun invoke(): CreateChatSection = this

        val action = Action()

        class Action : TranslationKey("createChatSection.action") {
            override operator fun invoke(): Action = this

            val button = Button()

            class Button : TranslationKey("createChatSection.action.button") {
                override operator fun invoke(): Button = this

                val label = TranslationKey("createChatSection.action.button.label")
            }
        }
    }

    class CreateDirectChat : TranslationKey("createDirectChat") {
        val done = TranslationKey("createDirectChat.done")
        val title = TranslationKey("createDirectChat.title")
    }

    class CreateGroup : TranslationKey("createGroup") {
        override operator fun invoke(): CreateGroup = this

        val visibility = Visibility()

        class Visibility : TranslationKey("createGroup.visibility") {
            override operator fun invoke(): Visibility = this

            val privateOption = PrivateOption()
            val publicOption = PublicOption()

            class PrivateOption : TranslationKey("createGroup.visibility.privateOption") {
                override operator fun invoke(): PrivateOption = this

                val description = TranslationKey("createGroup.visibility.privateOption.description")
            }

            class PublicOption : TranslationKey("createGroup.visibility.publicOption") {
                override operator fun invoke(): PublicOption = this

                val description = TranslationKey("createGroup.visibility.publicOption.description")
            }
        }
    }

    class CreateGroupNavigation : TranslationKey("createGroupNavigation") {
        override operator fun invoke(): CreateGroupNavigation = this

        val title = TranslationKey("createGroupNavigation.title")
    }

    class CreateUserContact : TranslationKey("createUserContact") {
        val title = TranslationKey("createUserContact.title")
    }

    class CreateUserTag : TranslationKey("createUserTag") {
        val inputField = InputField()

        class InputField : TranslationKey("createUserTag.inputField") {
            val captionText = TranslationKey("createUserTag.inputField.captionText")
            val helperText = TranslationKey("createUserTag.inputField.helperText")
            val labelText = TranslationKey("createUserTag.inputField.labelText")
            val subtitleText = TranslationKey("createUserTag.inputField.subtitleText")
        }
    }

    class CreateUserTagScreen : TranslationKey("createUserTagScreen") {
        val texts = Texts()

        class Texts : TranslationKey("createUserTagScreen.texts") {
            val body = Body()
            val title = TranslationKey("createUserTagScreen.texts.title")

            class Body : TranslationKey("createUserTagScreen.texts.body") {
                val text = TranslationKey("createUserTagScreen.texts.body.text")
            }
        }
    }

    class CropTexts : TranslationKey("cropTexts") {
        override operator fun invoke(): CropTexts = this

        val title = TranslationKey("cropTexts.title")
    }

    class Current : TranslationKey("current") {
        val SamlEmailConflictScreen = SamlEmailConflictScreenKeys()

        class SamlEmailConflictScreenKeys : TranslationKey("current.SamlEmailConflictScreen") {
            override operator fun invoke(): SamlEmailConflictScreenKeys = this

            val description = Description()
            val globalNavigation = GlobalNavigation()
            val title = Title()

            class Description : TranslationKey("current.SamlEmailConflictScreen.description") {
                override operator fun invoke(): Description = this

                val say = TranslationKey("current.SamlEmailConflictScreen.description.say")
            }

            class GlobalNavigation : TranslationKey("current.SamlEmailConflictScreen.globalNavigation") {
                override operator fun invoke(): GlobalNavigation = this

                val say = TranslationKey("current.SamlEmailConflictScreen.globalNavigation.say")
            }

            class Title : TranslationKey("current.SamlEmailConflictScreen.title") {
                override operator fun invoke(): Title = this

                val say = TranslationKey("current.SamlEmailConflictScreen.title.say")
            }
        }
    }

    class CydeNorChats : TranslationKey("cydeNorChats") {
        val searchBar = SearchBar()

        class SearchBar : TranslationKey("cydeNorChats.searchBar") {
            val placeholder = TranslationKey("cydeNorChats.searchBar.placeholder")
        }
    }

    class CynoNix : TranslationKey("cynoNix") {
        val body = Body()

        class Body : TranslationKey("cynoNix.body") {
            val banner = TranslationKey("cynoNix.body.banner")
            val sectionTitle = TranslationKey("cynoNix.body.sectionTitle")
        }
    }

    class Dalrelin : TranslationKey("dalrelin") {
        val userSchemasButton = TranslationKey("dalrelin.userSchemasButton")
    }

    class DalveZa : TranslationKey("dalveZa") {
        override operator fun invoke(): DalveZa = this

        val emptyHistory = EmptyHistory()
        val searchManagerForNorroTra = SearchManagerForNorroTra()

        class EmptyHistory : TranslationKey("dalveZa.emptyHistory") {
            override operator fun invoke(): EmptyHistory = this

            val description = TranslationKey("dalveZa.emptyHistory.description")
            val recommendationsTitle = TranslationKey("dalveZa.emptyHistory.recommendationsTitle")
        }

        class SearchManagerForNorroTra : TranslationKey("dalveZa.searchManagerForNorroTra") {
            override operator fun invoke(): SearchManagerForNorroTra = this

            val managerTab = ManagerTab()
            val teamChatTabName = TranslationKey("dalveZa.searchManagerForNorroTra.teamChatTabName")

            class ManagerTab : TranslationKey("dalveZa.searchManagerForNorroTra.managerTab") {
                override operator fun invoke(): ManagerTab = this

                val managerTabName = TranslationKey("dalveZa.searchManagerForNorroTra.managerTab.managerTabName")
            }
        }
    }

    class DataMasking : TranslationKey("dataMasking") {
        override operator fun invoke(): DataMasking = this

        val notice = Notice()

        class Notice : TranslationKey("dataMasking.notice") {
            override operator fun invoke(): Notice = this

            val formInfo = FormInfo()

            class FormInfo : TranslationKey("dataMasking.notice.formInfo") {
                override operator fun invoke(): FormInfo = this

                val text = TranslationKey("dataMasking.notice.formInfo.text")
            }
        }
    }

    class Date : TranslationKey("date") {
        override operator fun invoke(): Date = this

        val relative = Relative()

        class Relative : TranslationKey("date.relative") {
            override operator fun invoke(): Relative = this

            val today = Today()

            class Today : TranslationKey("date.relative.today") {
                override operator fun invoke(): Today = this

                val label = TranslationKey("date.relative.today.label")
            }
        }
    }

    class Default : TranslationKey("default") {
        val errorDescription = TranslationKey("default.errorDescription")
        val evraDex = EvraDex()

        class EvraDex : TranslationKey("default.evraDex") {
            val accountSetting = AccountSetting()
            val descriptions = Descriptions()
            val doNotDisturb = DoNotDisturb()
            val errorTitleFormat = TranslationKey("default.evraDex.errorTitleFormat")
            val idleTitleFormat = TranslationKey("default.evraDex.idleTitleFormat")
            val loadingTitleFormat = TranslationKey("default.evraDex.loadingTitleFormat")

            class AccountSetting : TranslationKey("default.evraDex.accountSetting") {
                val example = TranslationKey("default.evraDex.accountSetting.example")
                val loadingTitle = TranslationKey("default.evraDex.accountSetting.loadingTitle")
                val title = TranslationKey("default.evraDex.accountSetting.title")
            }

            class Descriptions : TranslationKey("default.evraDex.descriptions") {
                val accountSetting = AccountSetting()
                val doNotDisturb = DoNotDisturb()

                class AccountSetting : TranslationKey("default.evraDex.descriptions.accountSetting") {
                    val nightSoundDisabled = TranslationKey("default.evraDex.descriptions.accountSetting.nightSoundDisabled")
                }

                class DoNotDisturb : TranslationKey("default.evraDex.descriptions.doNotDisturb") {
                    val operatorStatusActive = TranslationKey("default.evraDex.descriptions.doNotDisturb.operatorStatusActive")
                }
            }

            class DoNotDisturb : TranslationKey("default.evraDex.doNotDisturb") {
                val label = Label()

                class Label : TranslationKey("default.evraDex.doNotDisturb.label") {
                    val example = TranslationKey("default.evraDex.doNotDisturb.label.example")
                }
            }
        }
    }

    class DEFAULT_V2Keys : TranslationKey("DEFAULT_V2") {
        val ds = TranslationKey("DEFAULT_V2.ds")
    }

    class DefaultB02 : TranslationKey("defaultB02") {
        val emptyMessage = TranslationKey("defaultB02.emptyMessage")
        val title = TranslationKey("defaultB02.title")
    }

    class DefaultB402 : TranslationKey("defaultB402") {
        val category = Category()
        val platform = Platform()
        val scope = Scope()
        val tools = Tools()

        class Category : TranslationKey("defaultB402.category") {
            val announcement = Announcement()
            val guide = Guide()

            class Announcement : TranslationKey("defaultB402.category.announcement") {
                val apologyLetter = TranslationKey("defaultB402.category.announcement.apologyLetter")
                val deliveryDelay = TranslationKey("defaultB402.category.announcement.deliveryDelay")
                val errorAndFailure = TranslationKey("defaultB402.category.announcement.errorAndFailure")
                val featureChange = TranslationKey("defaultB402.category.announcement.featureChange")
                val holiday = TranslationKey("defaultB402.category.announcement.holiday")
                val report = TranslationKey("defaultB402.category.announcement.report")
            }

            class Guide : TranslationKey("defaultB402.category.guide") {
                val featureGuide = TranslationKey("defaultB402.category.guide.featureGuide")
                val setupGuide = TranslationKey("defaultB402.category.guide.setupGuide")
                val troubleshooting = TranslationKey("defaultB402.category.guide.troubleshooting")
                val userGuide = TranslationKey("defaultB402.category.guide.userGuide")
            }
        }

        class Platform : TranslationKey("defaultB402.platform") {
            val facebook = TranslationKey("defaultB402.platform.facebook")
            val instagram = TranslationKey("defaultB402.platform.instagram")
            val linkedIn = TranslationKey("defaultB402.platform.linkedIn")
            val thread = TranslationKey("defaultB402.platform.thread")
            val twitter = TranslationKey("defaultB402.platform.twitter")
        }

        class Scope : TranslationKey("defaultB402.scope") {
            val external = TranslationKey("defaultB402.scope.external")
            val internal = TranslationKey("defaultB402.scope.internal")
        }

        class Tools : TranslationKey("defaultB402.tools") {
            val announcement = Announcement()
            val guide = Guide()
            val marketing = Marketing()
            val sns = Sns()

            class Announcement : TranslationKey("defaultB402.tools.announcement") {
                val title = TranslationKey("defaultB402.tools.announcement.title")
            }

            class Guide : TranslationKey("defaultB402.tools.guide") {
                val title = TranslationKey("defaultB402.tools.guide.title")
            }

            class Marketing : TranslationKey("defaultB402.tools.marketing") {
                val title = TranslationKey("defaultB402.tools.marketing.title")
            }

            class Sns : TranslationKey("defaultB402.tools.sns") {
                val title = TranslationKey("defaultB402.tools.sns.title")
            }
        }
    }

    class DefaultDt2 : TranslationKey("defaultDt2") {
        val messages = Messages()
        val directChat = DirectChat()
        val strings = Strings()

        class Strings : TranslationKey("defaultDt2.strings") {
            override operator fun invoke(): Strings = this

            val confirmDialog = ConfirmDialog()

            class ConfirmDialog : TranslationKey("defaultDt2.strings.confirmDialog") {
                override operator fun invoke(): ConfirmDialog = this

                val title = TranslationKey("defaultDt2.strings.confirmDialog.title")
                val description = TranslationKey("defaultDt2.strings.confirmDialog.description")
                val cancelLabel = TranslationKey("defaultDt2.strings.confirmDialog.cancelLabel")
                val confirmLabel = TranslationKey("defaultDt2.strings.confirmDialog.confirmLabel")
            }
        }

        class DirectChat : TranslationKey("defaultDt2.directChat") {
            val confirmDialog = ConfirmDialog()

            class ConfirmDialog : TranslationKey("defaultDt2.directChat.confirmDialog") {
                val title = TranslationKey("defaultDt2.directChat.confirmDialog.title")
                val description = TranslationKey("defaultDt2.directChat.confirmDialog.description")
                val cancelText = TranslationKey("defaultDt2.directChat.confirmDialog.cancelText")
                val confirmText = TranslationKey("defaultDt2.directChat.confirmDialog.confirmText")
            }
        }

        class Messages : TranslationKey("defaultDt2.messages") {
            override operator fun invoke(): Messages = this

            val noMoreReactionDialog = NoMoreReactionDialog()
            val sendErrorDialog = SendErrorDialog()

            class NoMoreReactionDialog : TranslationKey("defaultDt2.messages.noMoreReactionDialog") {
                override operator fun invoke(): NoMoreReactionDialog = this

                val body = Body()

                class Body : TranslationKey("defaultDt2.messages.noMoreReactionDialog.body") {
                    override operator fun invoke(): Body = this

                    val description = TranslationKey("defaultDt2.messages.noMoreReactionDialog.body.description")
                }
            }

            class SendErrorDialog : TranslationKey("defaultDt2.messages.sendErrorDialog") {
                override operator fun invoke(): SendErrorDialog = this

                val body = Body()

                class Body : TranslationKey("defaultDt2.messages.sendErrorDialog.body") {
                    override operator fun invoke(): Body = this

                    val description = TranslationKey("defaultDt2.messages.sendErrorDialog.body.description")
                }
            }
        }
    }

    class DefaultE802 : TranslationKey("defaultE802") {
        val snippet = Snippet()

        class Snippet : TranslationKey("defaultE802.snippet") {
            val loadError = LoadError()

            class LoadError : TranslationKey("defaultE802.snippet.loadError") {
                val message = TranslationKey("defaultE802.snippet.loadError.message")
            }
        }
    }

    class DefaultEs2 : TranslationKey("defaultEs2") {
        val imageQuality = ImageQuality()

        class ImageQuality : TranslationKey("defaultEs2.imageQuality") {
            val titleKey = TranslationKey("defaultEs2.imageQuality.titleKey")
        }
    }

    class DefaultH6Keys : TranslationKey("DefaultH6") {
        val typography = Typography()

        class Typography : TranslationKey("DefaultH6.typography") {
            val autoTitle = AutoTitle()
            val description = Description()
            val favoriteTitle = FavoriteTitle()

            class AutoTitle : TranslationKey("DefaultH6.typography.autoTitle") {
                val resource = TranslationKey("DefaultH6.typography.autoTitle.resource")
            }

            class Description : TranslationKey("DefaultH6.typography.description") {
                val resource = TranslationKey("DefaultH6.typography.description.resource")
            }

            class FavoriteTitle : TranslationKey("DefaultH6.typography.favoriteTitle") {
                val resource = TranslationKey("DefaultH6.typography.favoriteTitle.resource")
            }
        }
    }

    class DefaultHl2 : TranslationKey("defaultHl2") {
        val button = Button()
        val emptyState = EmptyState()

        class Button : TranslationKey("defaultHl2.button") {
            val label = TranslationKey("defaultHl2.button.label")
        }

        class EmptyState : TranslationKey("defaultHl2.emptyState") {
            val content = Content()

            class Content : TranslationKey("defaultHl2.emptyState.content") {
                val description = TranslationKey("defaultHl2.emptyState.content.description")
                val title = TranslationKey("defaultHl2.emptyState.content.title")
            }
        }
    }

    class DefaultHv2 : TranslationKey("defaultHv2") {
        val notice = Notice()

        class Notice : TranslationKey("defaultHv2.notice") {
            val body = TranslationKey("defaultHv2.notice.body")
            val title = TranslationKey("defaultHv2.notice.title")
        }
    }

    class DefaultKa2 : TranslationKey("defaultKa2") {
        val dismiss = TranslationKey("defaultKa2.dismiss")
        val etc = TranslationKey("defaultKa2.etc")
        val remove = TranslationKey("defaultKa2.remove")
        val retry = TranslationKey("defaultKa2.retry")
    }

    class DefaultLv2 : TranslationKey("defaultLv2") {
        val labels = Labels()

        class Labels : TranslationKey("defaultLv2.labels") {
            override operator fun invoke(): Labels = this

            val primary = TranslationKey("defaultLv2.labels.primary")
            val secondary = TranslationKey("defaultLv2.labels.secondary")
        }
    }

    class DefaultMu2 : TranslationKey("defaultMu2") {
        val groupTitle = TranslationKey("defaultMu2.groupTitle")
        val operatorGroup = OperatorGroup()
        val operatorStatus = OperatorStatus()
        val seatGroup = SeatGroup()
        val seatStatus = SeatStatus()

        class OperatorGroup : TranslationKey("defaultMu2.operatorGroup") {
            override operator fun invoke(): OperatorGroup = this

            val resource = TranslationKey("defaultMu2.operatorGroup.resource")
        }

        class OperatorStatus : TranslationKey("defaultMu2.operatorStatus") {
            override operator fun invoke(): OperatorStatus = this

            val resource = TranslationKey("defaultMu2.operatorStatus.resource")
        }

        class SeatGroup : TranslationKey("defaultMu2.seatGroup") {
            override operator fun invoke(): SeatGroup = this

            val resource = TranslationKey("defaultMu2.seatGroup.resource")
        }

        class SeatStatus : TranslationKey("defaultMu2.seatStatus") {
            override operator fun invoke(): SeatStatus = this

            val resource = TranslationKey("defaultMu2.seatStatus.resource")
        }
    }

    class DefaultP7Keys : TranslationKey("DefaultP7") {
        val cancel = TranslationKey("DefaultP7.cancel")
        val confirm = TranslationKey("DefaultP7.confirm")
    }

    class DefaultP72 : TranslationKey("defaultP72") {
        val bookmark = Bookmark()
        val suggestion = Suggestion()

        class Bookmark : TranslationKey("defaultP72.bookmark") {
            val header = Header()

            class Header : TranslationKey("defaultP72.bookmark.header") {
                val title = TranslationKey("defaultP72.bookmark.header.title")
            }
        }

        class Suggestion : TranslationKey("defaultP72.suggestion") {
            val header = Header()

            class Header : TranslationKey("defaultP72.suggestion.header") {
                val label = TranslationKey("defaultP72.suggestion.header.label")
            }
        }
    }

    class DefaultPn2 : TranslationKey("defaultPn2") {
        val group = TranslationKey("defaultPn2.group")
    }

    class DefaultRb2 : TranslationKey("defaultRb2") {
        val contactGroup = ContactGroup()

        class ContactGroup : TranslationKey("defaultRb2.contactGroup") {
            override operator fun invoke(): ContactGroup = this

            val emptyMessage = TranslationKey("defaultRb2.contactGroup.emptyMessage")
        }
    }

    class DefaultRh02 : TranslationKey("defaultRh02") {
        val label = TranslationKey("defaultRh02.label")
    }

    class DefaultStrings : TranslationKey("defaultStrings") {
        val subject = TranslationKey("defaultStrings.subject")
        val subjectObject = TranslationKey("defaultStrings.subjectObject")
    }

    class DefaultV2 : TranslationKey("defaultV2") {
        val errorDescription = TranslationKey("defaultV2.errorDescription")
        val items = Items()

        class Items : TranslationKey("defaultV2.items") {
            val descriptions = Descriptions()
            val doNotDisturb = DoNotDisturb()
            val operatorErrorTitle = TranslationKey("defaultV2.items.operatorErrorTitle")
            val operatorIdleTitle = TranslationKey("defaultV2.items.operatorIdleTitle")
            val operatorLoadingTitle = TranslationKey("defaultV2.items.operatorLoadingTitle")
            val operatorStatus = OperatorStatus()

            class Descriptions : TranslationKey("defaultV2.items.descriptions") {
                val doNotDisturbHints = DoNotDisturbHints()
                val operatorHints = OperatorHints()

                class DoNotDisturbHints : TranslationKey("defaultV2.items.descriptions.doNotDisturbHints") {
                    val enabled = TranslationKey("defaultV2.items.descriptions.doNotDisturbHints.enabled")
                }

                class OperatorHints : TranslationKey("defaultV2.items.descriptions.operatorHints") {
                    val inactive = TranslationKey("defaultV2.items.descriptions.operatorHints.inactive")
                    val notOperator = TranslationKey("defaultV2.items.descriptions.operatorHints.notOperator")
                }
            }

            class DoNotDisturb : TranslationKey("defaultV2.items.doNotDisturb") {
                val loadingTitle = TranslationKey("defaultV2.items.doNotDisturb.loadingTitle")
                val settingsLink = TranslationKey("defaultV2.items.doNotDisturb.settingsLink")
                val title = TranslationKey("defaultV2.items.doNotDisturb.title")
            }

            class OperatorStatus : TranslationKey("defaultV2.items.operatorStatus") {
                val label = Label()

                class Label : TranslationKey("defaultV2.items.operatorStatus.label") {
                    val linkText = TranslationKey("defaultV2.items.operatorStatus.label.linkText")
                }
            }
        }
    }

    class DefaultVv2 : TranslationKey("defaultVv2") {
        val navigationTitle = TranslationKey("defaultVv2.navigationTitle")
        val section = Section()

        class Section : TranslationKey("defaultVv2.section") {
            override operator fun invoke(): Section = this

            val header = TranslationKey("defaultVv2.section.header")
            val item = Item()

            class Item : TranslationKey("defaultVv2.section.item") {
                override operator fun invoke(): Item = this

                val description = TranslationKey("defaultVv2.section.item.description")
                val title = TranslationKey("defaultVv2.section.item.title")
            }
        }
    }

    class Delete : TranslationKey("delete") {
        val button = Button()

        class Button : TranslationKey("delete.button") {
            val text = TranslationKey("delete.button.text")
        }
    }

    class DeleteChannel : TranslationKey("deleteChannel") {
        override operator fun invoke(): DeleteChannel = this

        val navigation = Navigation()

        class Navigation : TranslationKey("deleteChannel.navigation") {
            override operator fun invoke(): Navigation = this

            val title = TranslationKey("deleteChannel.navigation.title")
        }
    }

    class DeleteGroup : TranslationKey("deleteGroup") {
        val dialog = Dialog()

        class Dialog : TranslationKey("deleteGroup.dialog") {
            val content = Content()

            class Content : TranslationKey("deleteGroup.dialog.content") {
                val title = TranslationKey("deleteGroup.dialog.content.title")
            }
        }
    }

    class Desk : TranslationKey("desk") {
        override operator fun invoke(): Desk = this

        val chat = Chat()
        val main = Main()
        val meetNeedPaidPlan = MeetNeedPaidPlan()
        val number_of_people_per_shift = Number_of_people_per_shift()
        val settings = Settings()
        val telteNo = TelteNo()

        class Chat : TranslationKey("desk.chat") {
            val message_options = Message_options()

            class Message_options : TranslationKey("desk.chat.message_options") {
                val messageOptionRevertMessageTranslate = TranslationKey("desk.chat.message_options.messageOptionRevertMessageTranslate")
                val translate = TranslationKey("desk.chat.message_options.translate")
                val translating = TranslationKey("desk.chat.message_options.translating")
            }
        }

        class Main : TranslationKey("desk.main") {
            val zalsaNia = ZalsaNia()

            class ZalsaNia : TranslationKey("desk.main.zalsaNia") {
                val dialogs = Dialogs()

                class Dialogs : TranslationKey("desk.main.zalsaNia.dialogs") {
                    val stopAutoPushDialog = StopAutoPushDialog()

                    class StopAutoPushDialog : TranslationKey("desk.main.zalsaNia.dialogs.stopAutoPushDialog") {
                        val cancelButton = TranslationKey("desk.main.zalsaNia.dialogs.stopAutoPushDialog.cancelButton")
                        val stopButton = TranslationKey("desk.main.zalsaNia.dialogs.stopAutoPushDialog.stopButton")
                    }
                }
            }
        }

        class MeetNeedPaidPlan : TranslationKey("desk.meetNeedPaidPlan") {
            val body = TranslationKey("desk.meetNeedPaidPlan.body")
            val button = TranslationKey("desk.meetNeedPaidPlan.button")
            val subtitle = TranslationKey("desk.meetNeedPaidPlan.subtitle")
            val title = TranslationKey("desk.meetNeedPaidPlan.title")
        }

        class Number_of_people_per_shift : TranslationKey("desk.number_of_people_per_shift") {
            override operator fun invoke(): Number_of_people_per_shift = this

            val detail = TranslationKey("desk.number_of_people_per_shift.detail")
        }

        class Settings : TranslationKey("desk.settings") {
            override operator fun invoke(): Settings = this

            val formEditor = FormEditor()

            class FormEditor : TranslationKey("desk.settings.formEditor") {
                override operator fun invoke(): FormEditor = this

                val extraSection = ExtraSection()
                val fieldSection = FieldSection()
                val headerSection = HeaderSection()
                val optionSection = OptionSection()
                val placeholder = TranslationKey("desk.settings.formEditor.placeholder")
                val title = TranslationKey("desk.settings.formEditor.title")

                class ExtraSection : TranslationKey("desk.settings.formEditor.extraSection") {
                    override operator fun invoke(): ExtraSection = this

                    val label = TranslationKey("desk.settings.formEditor.extraSection.label")
                }

                class FieldSection : TranslationKey("desk.settings.formEditor.fieldSection") {
                    override operator fun invoke(): FieldSection = this

                    val description = TranslationKey("desk.settings.formEditor.fieldSection.description")
                    val label = TranslationKey("desk.settings.formEditor.fieldSection.label")
                }

                class HeaderSection : TranslationKey("desk.settings.formEditor.headerSection") {
                    override operator fun invoke(): HeaderSection = this

                    val label = TranslationKey("desk.settings.formEditor.headerSection.label")
                }

                class OptionSection : TranslationKey("desk.settings.formEditor.optionSection") {
                    override operator fun invoke(): OptionSection = this

                    val description = TranslationKey("desk.settings.formEditor.optionSection.description")
                    val label = TranslationKey("desk.settings.formEditor.optionSection.label")
                }
            }
        }

        class TelteNo : TranslationKey("desk.telteNo") {
            val search = Search()

            class Search : TranslationKey("desk.telteNo.search") {
                val hint = TranslationKey("desk.telteNo.search.hint")
            }
        }
    }

    class Device : TranslationKey("device") {
        val settings = TranslationKey("device.settings")
    }

    class DeviceContact : TranslationKey("deviceContact") {
        val deviceContactEmpty = DeviceContactEmpty()
        val emptyMessage = TranslationKey("deviceContact.emptyMessage")
        val permissionRequired = PermissionRequired()

        class DeviceContactEmpty : TranslationKey("deviceContact.deviceContactEmpty") {
            val buttonText = TranslationKey("deviceContact.deviceContactEmpty.buttonText")
        }

        class PermissionRequired : TranslationKey("deviceContact.permissionRequired") {
            val button = TranslationKey("deviceContact.permissionRequired.button")
            val description = TranslationKey("deviceContact.permissionRequired.description")
            val title = TranslationKey("deviceContact.permissionRequired.title")
        }
    }

    class DeviceContactEmpty : TranslationKey("deviceContactEmpty") {
        val createButton = CreateButton()
        val message = TranslationKey("deviceContactEmpty.message")

        class CreateButton : TranslationKey("deviceContactEmpty.createButton") {
            val text = TranslationKey("deviceContactEmpty.createButton.text")
        }
    }

    class DeviceSetting : TranslationKey("deviceSetting") {
        override operator fun invoke(): DeviceSetting = this

        val toolbar = Toolbar()

        class Toolbar : TranslationKey("deviceSetting.toolbar") {
            override operator fun invoke(): Toolbar = this

            val text = TranslationKey("deviceSetting.toolbar.text")
        }
    }

    class Dial : TranslationKey("dial") {
        override operator fun invoke(): Dial = this

        val addLeadUser = TranslationKey("dial.addLeadUser")
    }

    class DialogButtonTexts : TranslationKey("dialogButtonTexts") {
        val cancel = TranslationKey("dialogButtonTexts.cancel")
        val dismissLabel = TranslationKey("dialogButtonTexts.dismissLabel")
        val leave = TranslationKey("dialogButtonTexts.leave")
    }

    class DialogMessageDeleteLogs : TranslationKey("dialogMessageDeleteLogs") {
        override operator fun invoke(): DialogMessageDeleteLogs = this

        val value = Value()

        class Value : TranslationKey("dialogMessageDeleteLogs.value") {
            override operator fun invoke(): Value = this

            val text = TranslationKey("dialogMessageDeleteLogs.value.text")
        }
    }

    class Dialogs : TranslationKey("dialogs") {
        override operator fun invoke(): Dialogs = this

        val defaultDialog = DefaultDialog()
        val roleChanged = RoleChanged()
        val secondaryDialog = SecondaryDialog()

        class DefaultDialog : TranslationKey("dialogs.defaultDialog") {
            override operator fun invoke(): DefaultDialog = this

            val message = TranslationKey("dialogs.defaultDialog.message")
            val title = TranslationKey("dialogs.defaultDialog.title")
        }

        class RoleChanged : TranslationKey("dialogs.roleChanged") {
            override operator fun invoke(): RoleChanged = this

            val buttonLabel = TranslationKey("dialogs.roleChanged.buttonLabel")
        }

        class SecondaryDialog : TranslationKey("dialogs.secondaryDialog") {
            override operator fun invoke(): SecondaryDialog = this

            val message = TranslationKey("dialogs.secondaryDialog.message")
            val title = TranslationKey("dialogs.secondaryDialog.title")
        }
    }

    class DialogTitleDeleteLogs : TranslationKey("dialogTitleDeleteLogs") {
        override operator fun invoke(): DialogTitleDeleteLogs = this

        val value = Value()

        class Value : TranslationKey("dialogTitleDeleteLogs.value") {
            override operator fun invoke(): Value = this

            val text = TranslationKey("dialogTitleDeleteLogs.value.text")
        }
    }

    class DirectChat : TranslationKey("directChat") {
        override operator fun invoke(): DirectChat = this

        val allMentionDescription = TranslationKey("directChat.allMentionDescription")
        val leave = Leave()
        val menu = Menu()
        val welcome = Welcome()

        class Leave : TranslationKey("directChat.leave") {
            val description = TranslationKey("directChat.leave.description")
        }

        class Menu : TranslationKey("directChat.menu") {
            override operator fun invoke(): Menu = this

            val createDirectChat = TranslationKey("directChat.menu.createDirectChat")
        }

        class Welcome : TranslationKey("directChat.welcome") {
            override operator fun invoke(): Welcome = this

            val direct = Direct()
            val self = Self()

            class Direct : TranslationKey("directChat.welcome.direct") {
                override operator fun invoke(): Direct = this

                val description = Description()
                val title = TranslationKey("directChat.welcome.direct.title")

                class Description : TranslationKey("directChat.welcome.direct.description") {
                    override operator fun invoke(): Description = this

                    val text = TranslationKey("directChat.welcome.direct.description.text")
                }
            }

            class Self : TranslationKey("directChat.welcome.self") {
                override operator fun invoke(): Self = this

                val description = TranslationKey("directChat.welcome.self.description")
                val title = TranslationKey("directChat.welcome.self.title")
            }
        }
    }

    class Document : TranslationKey("document") {
        override operator fun invoke(): Document = this

        val article = Article()
        val articles = Articles()
        val emptyContent = TranslationKey("document.emptyContent")
        val faq = Faq()
        val itemTitlePlaceholder = TranslationKey("document.itemTitlePlaceholder")
        val languageSettings = LanguageSettings()
        val lounge = Lounge()
        val parentTitlePlaceholder = TranslationKey("document.parentTitlePlaceholder")
        val share = Share()
        val spaceNamePlaceholder = TranslationKey("document.spaceNamePlaceholder")
        val spaceSelection = SpaceSelection()
        val untitled = TranslationKey("document.untitled")

        class Article : TranslationKey("document.article") {
            val language = Language()
            val removed = TranslationKey("document.article.removed")
            val untitled = TranslationKey("document.article.untitled")

            class Language : TranslationKey("document.article.language") {
                val unavailable = TranslationKey("document.article.language.unavailable")
            }
        }

        class Articles : TranslationKey("document.articles") {
            override operator fun invoke(): Articles = this

            val stringValue = TranslationKey("document.articles.stringValue")
        }

        class Faq : TranslationKey("document.faq") {
            val author = Author()
            val category = Category()
            val deleted = Deleted()
            val empty = Empty()
            val space = Space()
            val title = TranslationKey("document.faq.title")

            class Author : TranslationKey("document.faq.author") {
                val text = TranslationKey("document.faq.author.text")
            }

            class Category : TranslationKey("document.faq.category") {
                val text = TranslationKey("document.faq.category.text")
            }

            class Deleted : TranslationKey("document.faq.deleted") {
                val text = TranslationKey("document.faq.deleted.text")
            }

            class Empty : TranslationKey("document.faq.empty") {
                val text = TranslationKey("document.faq.empty.text")
            }

            class Space : TranslationKey("document.faq.space") {
                val text = TranslationKey("document.faq.space.text")
            }
        }

        class LanguageSettings : TranslationKey("document.languageSettings") {
            val messages = Messages()

            class Messages : TranslationKey("document.languageSettings.messages") {
                val languageChanged = LanguageChanged()

                class LanguageChanged : TranslationKey("document.languageSettings.messages.languageChanged") {
                    val text = TranslationKey("document.languageSettings.messages.languageChanged.text")
                }
            }
        }

        class Lounge : TranslationKey("document.lounge") {
            val menu = Menu()
            val noSpace = NoSpace()
            val section = Section()
            val title = TranslationKey("document.lounge.title")

            class Menu : TranslationKey("document.lounge.menu") {
                val articles = TranslationKey("document.lounge.menu.articles")
                val collections = TranslationKey("document.lounge.menu.collections")
                val drafts = TranslationKey("document.lounge.menu.drafts")
            }

            class NoSpace : TranslationKey("document.lounge.noSpace") {
                val description = TranslationKey("document.lounge.noSpace.description")
            }

            class Section : TranslationKey("document.lounge.section") {
                val categories = TranslationKey("document.lounge.section.categories")
            }
        }

        class Share : TranslationKey("document.share") {
            val articleLink = ArticleLink()

            class ArticleLink : TranslationKey("document.share.articleLink") {
                val copy = Copy()
                val routing = Routing()

                class Copy : TranslationKey("document.share.articleLink.copy") {
                    val deskLink = DeskLink()
                    val publishedLink = PublishedLink()

                    class DeskLink : TranslationKey("document.share.articleLink.copy.deskLink") {
                        val button = TranslationKey("document.share.articleLink.copy.deskLink.button")
                        val header = Header()

                        class Header : TranslationKey("document.share.articleLink.copy.deskLink.header") {
                            val text = TranslationKey("document.share.articleLink.copy.deskLink.header.text")
                        }
                    }

                    class PublishedLink : TranslationKey("document.share.articleLink.copy.publishedLink") {
                        val button = TranslationKey("document.share.articleLink.copy.publishedLink.button")
                        val header = TranslationKey("document.share.articleLink.copy.publishedLink.header")
                    }
                }

                class Routing : TranslationKey("document.share.articleLink.routing") {
                    val deskLink = DeskLink()
                    val publishedLink = PublishedLink()

                    class DeskLink : TranslationKey("document.share.articleLink.routing.deskLink") {
                        val button = TranslationKey("document.share.articleLink.routing.deskLink.button")
                        val header = Header()

                        class Header : TranslationKey("document.share.articleLink.routing.deskLink.header") {
                            val text = TranslationKey("document.share.articleLink.routing.deskLink.header.text")
                        }
                    }

                    class PublishedLink : TranslationKey("document.share.articleLink.routing.publishedLink") {
                        val button = TranslationKey("document.share.articleLink.routing.publishedLink.button")
                        val header = TranslationKey("document.share.articleLink.routing.publishedLink.header")
                    }
                }
            }
        }

        class SpaceSelection : TranslationKey("document.spaceSelection") {
            val title = TranslationKey("document.spaceSelection.title")
        }
    }

    class DoNotDisturb : TranslationKey("doNotDisturb") {
        override operator fun invoke(): DoNotDisturb = this

        val setting = Setting()
        val status = Status()
        val title = TranslationKey("doNotDisturb.title")

        class Setting : TranslationKey("doNotDisturb.setting") {
            override operator fun invoke(): Setting = this

            val inactive = Inactive()
            val indefinite = Indefinite()
            val scheduled = Scheduled()
            val status = Status()
            val title = TranslationKey("doNotDisturb.setting.title")

            class Inactive : TranslationKey("doNotDisturb.setting.inactive") {
                override operator fun invoke(): Inactive = this

                val description = TranslationKey("doNotDisturb.setting.inactive.description")
            }

            class Indefinite : TranslationKey("doNotDisturb.setting.indefinite") {
                override operator fun invoke(): Indefinite = this

                val description = TranslationKey("doNotDisturb.setting.indefinite.description")
            }

            class Scheduled : TranslationKey("doNotDisturb.setting.scheduled") {
                override operator fun invoke(): Scheduled = this

                val description = TranslationKey("doNotDisturb.setting.scheduled.description")
            }

            class Status : TranslationKey("doNotDisturb.setting.status") {
                override operator fun invoke(): Status = this

                val title = Title()

                class Title : TranslationKey("doNotDisturb.setting.status.title") {
                    override operator fun invoke(): Title = this

                    val active = TranslationKey("doNotDisturb.setting.status.title.active")
                }
            }
        }

        class Status : TranslationKey("doNotDisturb.status") {
            override operator fun invoke(): Status = this

            val clearTime = ClearTime()

            class ClearTime : TranslationKey("doNotDisturb.status.clearTime") {
                override operator fun invoke(): ClearTime = this

                val indefinitely = TranslationKey("doNotDisturb.status.clearTime.indefinitely")
            }
        }
    }

    class DormeLor : TranslationKey("dormeLor") {
        val time = Time()
        val unit = Unit()

        class Time : TranslationKey("dormeLor.time") {
            val instant = TranslationKey("dormeLor.time.instant")
        }

        class Unit : TranslationKey("dormeLor.unit") {
            val instant = TranslationKey("dormeLor.unit.instant")
        }
    }

    class DormeLorSettings : TranslationKey("dormeLorSettings") {
        val enabledLabel = TranslationKey("dormeLorSettings.enabledLabel")
        val replyOption = ReplyOption()
        val replyTimeOption = TranslationKey("dormeLorSettings.replyTimeOption")
        val sectionTitle = TranslationKey("dormeLorSettings.sectionTitle")
        val timeDurationLabel = TranslationKey("dormeLorSettings.timeDurationLabel")
        val timeEnabledLabel = TranslationKey("dormeLorSettings.timeEnabledLabel")
        val title = TranslationKey("dormeLorSettings.title")

        class ReplyOption : TranslationKey("dormeLorSettings.replyOption") {
            val description = TranslationKey("dormeLorSettings.replyOption.description")
        }
    }

    class DormeLorTime : TranslationKey("dormeLorTime") {
        val delayHint = DelayHint()
        val instant = Instant()
        val instantHint = InstantHint()
        val sectionTitle = TranslationKey("dormeLorTime.sectionTitle")
        val title = TranslationKey("dormeLorTime.title")

        class DelayHint : TranslationKey("dormeLorTime.delayHint") {
            val text = TranslationKey("dormeLorTime.delayHint.text")
        }

        class Instant : TranslationKey("dormeLorTime.instant") {
            val label = TranslationKey("dormeLorTime.instant.label")
        }

        class InstantHint : TranslationKey("dormeLorTime.instantHint") {
            val text = TranslationKey("dormeLorTime.instantHint.text")
        }
    }

    class DormeLorTimeSettings : TranslationKey("dormeLorTimeSettings") {
        override operator fun invoke(): DormeLorTimeSettings = this

        val navigationTitle = TranslationKey("dormeLorTimeSettings.navigationTitle")
        val sectionDescription = TranslationKey("dormeLorTimeSettings.sectionDescription")
    }

    class Download : TranslationKey("download") {
        val result = Result()

        class Result : TranslationKey("download.result") {
            val message = TranslationKey("download.result.message")
        }
    }

    class DrariTia : TranslationKey("drariTia") {
        val error = TranslationKey("drariTia.error")
        val placeholder = TranslationKey("drariTia.placeholder")
    }

    class Duration : TranslationKey("duration") {
        val format = TranslationKey("duration.format")
    }

    class Edit : TranslationKey("edit") {
        val label = TranslationKey("edit.label")
    }

    class EditLinkDialog : TranslationKey("editLinkDialog") {
        val linkField = LinkField()

        class LinkField : TranslationKey("editLinkDialog.linkField") {
            val label = TranslationKey("editLinkDialog.linkField.label")
        }
    }

    class ElapsedTime : TranslationKey("elapsedTime") {
        override operator fun invoke(): ElapsedTime = this

        val days = Days()
        val daysHours = DaysHours()
        val months = Months()
        val monthsDays = MonthsDays()
        val years = Years()

        class Days : TranslationKey("elapsedTime.days") {
            override operator fun invoke(): Days = this

            val resource = TranslationKey("elapsedTime.days.resource")
        }

        class DaysHours : TranslationKey("elapsedTime.daysHours") {
            override operator fun invoke(): DaysHours = this

            val resource = TranslationKey("elapsedTime.daysHours.resource")
        }

        class Months : TranslationKey("elapsedTime.months") {
            override operator fun invoke(): Months = this

            val resource = TranslationKey("elapsedTime.months.resource")
        }

        class MonthsDays : TranslationKey("elapsedTime.monthsDays") {
            override operator fun invoke(): MonthsDays = this

            val resource = TranslationKey("elapsedTime.monthsDays.resource")
        }

        class Years : TranslationKey("elapsedTime.years") {
            override operator fun invoke(): Years = this

            val resource = TranslationKey("elapsedTime.years.resource")
        }
    }

    class ElleZa : TranslationKey("elleZa") {
        val otp = Otp()

        class Otp : TranslationKey("elleZa.otp") {
            val resend = Resend()

            class Resend : TranslationKey("elleZa.otp.resend") {
                val failure = TranslationKey("elleZa.otp.resend.failure")
                val success = TranslationKey("elleZa.otp.resend.success")
            }
        }
    }

    class Email : TranslationKey("email") {
        override operator fun invoke(): Email = this

        val bcc = TranslationKey("email.bcc")
        val blockedUser = BlockedUser()
        val banner = Banner()
        val cc = TranslationKey("email.cc")
        val compose = Compose()
        val date = TranslationKey("email.date")
        val droppedAttachments = TranslationKey("email.droppedAttachments")
        val errors = Errors()
        val from = TranslationKey("email.from")
        val recipients = Recipients()
        val recipientSettings = RecipientSettings()
        val sendDialog = SendDialog()
        val subject = TranslationKey("email.subject")
        val title = Title()
        val to = TranslationKey("email.to")

        class Banner : TranslationKey("email.banner") {
            val message = TranslationKey("email.banner.message")
        }

        class BlockedUser : TranslationKey("email.blockedUser") {
            override operator fun invoke(): BlockedUser = this

            val description = TranslationKey("email.blockedUser.description")
            val title = TranslationKey("email.blockedUser.title")
        }

        class Compose : TranslationKey("email.compose") {
            override operator fun invoke(): Compose = this

            val send = TranslationKey("email.compose.send")
        }

        class Errors : TranslationKey("email.errors") {
            val duplicated = Duplicated()

            class Duplicated : TranslationKey("email.errors.duplicated") {
                val message = TranslationKey("email.errors.duplicated.message")
            }
        }

        class Recipients : TranslationKey("email.recipients") {
            val dialog = Dialog()
            val title = TranslationKey("email.recipients.title")

            class Dialog : TranslationKey("email.recipients.dialog") {
                val blockedUserDescription = TranslationKey("email.recipients.dialog.blockedUserDescription")
                val blockedUserTitle = TranslationKey("email.recipients.dialog.blockedUserTitle")
                val confirm = TranslationKey("email.recipients.dialog.confirm")
                val invalidEmailDescription = TranslationKey("email.recipients.dialog.invalidEmailDescription")
                val invalidEmailTitle = TranslationKey("email.recipients.dialog.invalidEmailTitle")
            }
        }

        class RecipientSettings : TranslationKey("email.recipientSettings") {
            val subject = Subject()

            class Subject : TranslationKey("email.recipientSettings.subject") {
                val label = TranslationKey("email.recipientSettings.subject.label")
                val placeholder = TranslationKey("email.recipientSettings.subject.placeholder")
            }
        }

        class SendDialog : TranslationKey("email.sendDialog") {
            override operator fun invoke(): SendDialog = this

            val buttons = Buttons()
            val description = TranslationKey("email.sendDialog.description")
            val title = TranslationKey("email.sendDialog.title")

            class Buttons : TranslationKey("email.sendDialog.buttons") {
                override operator fun invoke(): Buttons = this

                val send = TranslationKey("email.sendDialog.buttons.send")
            }
        }

        class Title : TranslationKey("email.title") {
            override operator fun invoke(): Title = this

            val translated = TranslationKey("email.title.translated")
        }
    }

    class EmailAddress : TranslationKey("emailAddress") {
        override operator fun invoke(): EmailAddress = this

        val recipient = TranslationKey("emailAddress.recipient")
    }

    class EmailClip : TranslationKey("emailClip") {
        override operator fun invoke(): EmailClip = this

        val title = TranslationKey("emailClip.title")
    }

    class EmailCopy : TranslationKey("emailCopy") {
        val toast = TranslationKey("emailCopy.toast")
    }

    class EmailDetail : TranslationKey("emailDetail") {
        val bcc = TranslationKey("emailDetail.bcc")
        val cc = TranslationKey("emailDetail.cc")
        val createdAt = TranslationKey("emailDetail.createdAt")
        val from = TranslationKey("emailDetail.from")
        val replyTo = TranslationKey("emailDetail.replyTo")
        val subject = TranslationKey("emailDetail.subject")
        val to = TranslationKey("emailDetail.to")
    }

    class EmailVerification : TranslationKey("emailVerification") {
        val screen = Screen()
        val errors = Errors()

        class Errors : TranslationKey("emailVerification.errors") {
            val notVerified = NotVerified()

            class NotVerified : TranslationKey("emailVerification.errors.notVerified") {
                val message = TranslationKey("emailVerification.errors.notVerified.message")
            }
        }

        class Screen : TranslationKey("emailVerification.screen") {
            val codeInputCaption = TranslationKey("emailVerification.screen.codeInputCaption")
            val description = TranslationKey("emailVerification.screen.description")
            val magicLinkCaption = TranslationKey("emailVerification.screen.magicLinkCaption")
            val resendCode = TranslationKey("emailVerification.screen.resendCode")
            val title = TranslationKey("emailVerification.screen.title")
            val verifying = TranslationKey("emailVerification.screen.verifying")
        }
    }

    class EmailVerificationTexts : TranslationKey("emailVerificationTexts") {
        override operator fun invoke(): EmailVerificationTexts = this

        val message = Message()

        class Message : TranslationKey("emailVerificationTexts.message") {
            override operator fun invoke(): Message = this

            val label = Label()

            class Label : TranslationKey("emailVerificationTexts.message.label") {
                override operator fun invoke(): Label = this

                val resource = TranslationKey("emailVerificationTexts.message.label.resource")
            }
        }
    }

    class EmailVerificationTitle : TranslationKey("emailVerificationTitle") {
        override operator fun invoke(): EmailVerificationTitle = this

        val label = Label()

        class Label : TranslationKey("emailVerificationTitle.label") {
            override operator fun invoke(): Label = this

            val resource = TranslationKey("emailVerificationTitle.label.resource")
        }
    }

    class EmptyMessage : TranslationKey("emptyMessage") {
        val resource = TranslationKey("emptyMessage.resource")
    }

    class Error : TranslationKey("error") {
        val constraint = Constraint()

        class Constraint : TranslationKey("error.constraint") {
            val message = TranslationKey("error.constraint.message")
            val title = TranslationKey("error.constraint.title")
        }
    }

    class ErrorDialog : TranslationKey("errorDialog") {
        override operator fun invoke(): ErrorDialog = this

        val cancel = TranslationKey("errorDialog.cancel")
        val confirm = TranslationKey("errorDialog.confirm")
        val retry = TranslationKey("errorDialog.retry")
    }

    class ErrorTexts : TranslationKey("errorTexts") {
        val description = TranslationKey("errorTexts.description")
        val title = TranslationKey("errorTexts.title")
    }

    class ExcludedLanguages : TranslationKey("excludedLanguages") {
        override operator fun invoke(): ExcludedLanguages = this

        val title = TranslationKey("excludedLanguages.title")
    }

    class ExpandableList : TranslationKey("expandableList") {
        val button = Button()

        class Button : TranslationKey("expandableList.button") {
            val collapse = TranslationKey("expandableList.button.collapse")
            val expand = TranslationKey("expandableList.button.expand")
        }
    }

    class ExpandToggle : TranslationKey("expandToggle") {
        val labels = Labels()

        class Labels : TranslationKey("expandToggle.labels") {
            val collapsed = TranslationKey("expandToggle.labels.collapsed")
            val expanded = TranslationKey("expandToggle.labels.expanded")
        }
    }

    class ExpectedResponseDelay : TranslationKey("expectedResponseDelay") {
        val delayed = TranslationKey("expectedResponseDelay.delayed")
        val followChannelSetting = TranslationKey("expectedResponseDelay.followChannelSetting")
        val followChannelSettingDescription = TranslationKey("expectedResponseDelay.followChannelSettingDescription")
        val instant = TranslationKey("expectedResponseDelay.instant")
        val label = TranslationKey("expectedResponseDelay.label")
        val normal = TranslationKey("expectedResponseDelay.normal")
        val title = TranslationKey("expectedResponseDelay.title")
    }

    class FallbackText : TranslationKey("fallbackText") {
        val returnString = TranslationKey("fallbackText.returnString")
    }

    class Faq : TranslationKey("faq") {
        val title = TranslationKey("faq.title")
        val untitledQuestion = TranslationKey("faq.untitledQuestion")
    }

    class FenneTo : TranslationKey("fenneTo") {
        override operator fun invoke(): FenneTo = this

        val appPush = TranslationKey("fenneTo.appPush")
        val email = TranslationKey("fenneTo.email")
        val navigationTitle = TranslationKey("fenneTo.navigationTitle")
        val sms = TranslationKey("fenneTo.sms")
    }

    class FileSelectionExceed : TranslationKey("fileSelectionExceed") {
        val message = TranslationKey("fileSelectionExceed.message")
    }

    class FirstBottomTab : TranslationKey("firstBottomTab") {
        override operator fun invoke(): FirstBottomTab = this

        val tab = Tab()

        class Tab : TranslationKey("firstBottomTab.tab") {
            override operator fun invoke(): Tab = this

            val title = TranslationKey("firstBottomTab.tab.title")
        }
    }

    class FlaggedBadge : TranslationKey("flaggedBadge") {
        val label = TranslationKey("flaggedBadge.label")
    }

    class FollowerTexts : TranslationKey("followerTexts") {
        val title = TranslationKey("followerTexts.title")
    }

    class ForceUpdate : TranslationKey("forceUpdate") {
        val description = TranslationKey("forceUpdate.description")
        val notice = Notice()
        val title = TranslationKey("forceUpdate.title")
        val updateButton = TranslationKey("forceUpdate.updateButton")

        class Notice : TranslationKey("forceUpdate.notice") {
            val detail = Detail()
            val title = TranslationKey("forceUpdate.notice.title")

            class Detail : TranslationKey("forceUpdate.notice.detail") {
                val text = TranslationKey("forceUpdate.notice.detail.text")
            }
        }
    }

    class Form : TranslationKey("form") {
        val editor = Editor()
        val fields = Fields()
        val input = Input()
        val target = Target()

        class Editor : TranslationKey("form.editor") {
            val dataTypeDescription = TranslationKey("form.editor.dataTypeDescription")
            val dataTypeTitle = TranslationKey("form.editor.dataTypeTitle")
            val inputType = InputType()
            val inputTypeTitle = TranslationKey("form.editor.inputTypeTitle")
            val labelPlaceholder = TranslationKey("form.editor.labelPlaceholder")
            val labelTitle = TranslationKey("form.editor.labelTitle")
            val option = Option()
            val required = TranslationKey("form.editor.required")
            val schemaDescription = TranslationKey("form.editor.schemaDescription")
            val schemaTitle = TranslationKey("form.editor.schemaTitle")
            val selector = Selector()
            val title = TranslationKey("form.editor.title")

            class InputType : TranslationKey("form.editor.inputType") {
                val csat = TranslationKey("form.editor.inputType.csat")
            }

            class Option : TranslationKey("form.editor.option") {
                val add = Add()
                val csat = Csat()
                val empty = Empty()
                val label = Label()

                class Add : TranslationKey("form.editor.option.add") {
                    val text = TranslationKey("form.editor.option.add.text")
                }

                class Csat : TranslationKey("form.editor.option.csat") {
                    val range = Range()

                    class Range : TranslationKey("form.editor.option.csat.range") {
                        val text = TranslationKey("form.editor.option.csat.range.text")
                    }
                }

                class Empty : TranslationKey("form.editor.option.empty") {
                    val text = TranslationKey("form.editor.option.empty.text")
                }

                class Label : TranslationKey("form.editor.option.label") {
                    val text = TranslationKey("form.editor.option.label.text")
                }
            }

            class Selector : TranslationKey("form.editor.selector") {
                val dataType = DataType()
                val placeholder = Placeholder()

                class DataType : TranslationKey("form.editor.selector.dataType") {
                    val bindingNotice = TranslationKey("form.editor.selector.dataType.bindingNotice")
                }

                class Placeholder : TranslationKey("form.editor.selector.placeholder") {
                    val select = TranslationKey("form.editor.selector.placeholder.select")
                }
            }
        }

        class Fields : TranslationKey("form.fields") {
            val textField = TextField()

            class TextField : TranslationKey("form.fields.textField") {
                val dataTypes = DataTypes()

                class DataTypes : TranslationKey("form.fields.textField.dataTypes") {
                    val boolean = Boolean()
                    val date = Date()
                    val datetime = Datetime()
                    val list = List()
                    val listOfNumber = ListOfNumber()
                    val number = Number()
                    val string = String()

                    class Boolean : TranslationKey("form.fields.textField.dataTypes.boolean") {
                        val description = TranslationKey("form.fields.textField.dataTypes.boolean.description")
                    }

                    class Date : TranslationKey("form.fields.textField.dataTypes.date") {
                        val description = TranslationKey("form.fields.textField.dataTypes.date.description")
                    }

                    class Datetime : TranslationKey("form.fields.textField.dataTypes.datetime") {
                        val description = TranslationKey("form.fields.textField.dataTypes.datetime.description")
                    }

                    class List : TranslationKey("form.fields.textField.dataTypes.list") {
                        val description = TranslationKey("form.fields.textField.dataTypes.list.description")
                    }

                    class ListOfNumber : TranslationKey("form.fields.textField.dataTypes.listOfNumber") {
                        val description = TranslationKey("form.fields.textField.dataTypes.listOfNumber.description")
                    }

                    class Number : TranslationKey("form.fields.textField.dataTypes.number") {
                        val description = TranslationKey("form.fields.textField.dataTypes.number.description")
                    }

                    class String : TranslationKey("form.fields.textField.dataTypes.string") {
                        val description = TranslationKey("form.fields.textField.dataTypes.string.description")
                    }
                }
            }
        }

        class Input : TranslationKey("form.input") {
            val attachment = Attachment()
            val option = Option()
            val type = Type()

            class Attachment : TranslationKey("form.input.attachment") {
                val title = TranslationKey("form.input.attachment.title")
            }

            class Option : TranslationKey("form.input.option") {
                val required = TranslationKey("form.input.option.required")
            }

            class Type : TranslationKey("form.input.type") {
                val bool = TranslationKey("form.input.type.bool")
                val checkbox = TranslationKey("form.input.type.checkbox")
                val csat = TranslationKey("form.input.type.csat")
                val date = TranslationKey("form.input.type.date")
                val datetime = TranslationKey("form.input.type.datetime")
                val multiSelect = TranslationKey("form.input.type.multiSelect")
                val number = TranslationKey("form.input.type.number")
                val radio = TranslationKey("form.input.type.radio")
                val singleSelect = TranslationKey("form.input.type.singleSelect")
                val text = TranslationKey("form.input.type.text")
            }
        }

        class Target : TranslationKey("form.target") {
            val profile = Profile()

            class Profile : TranslationKey("form.target.profile") {
                val type = Type()

                class Type : TranslationKey("form.target.profile.type") {
                    val user = User()
                    val userChat = UserChat()

                    class User : TranslationKey("form.target.profile.type.user") {
                        val description = TranslationKey("form.target.profile.type.user.description")
                        val title = TranslationKey("form.target.profile.type.user.title")
                    }

                    class UserChat : TranslationKey("form.target.profile.type.userChat") {
                        val description = TranslationKey("form.target.profile.type.userChat.description")
                        val title = TranslationKey("form.target.profile.type.userChat.title")
                    }
                }
            }
        }
    }

    class FormEditor : TranslationKey("formEditor") {
        override operator fun invoke(): FormEditor = this

        val optionList = OptionList()

        class OptionList : TranslationKey("formEditor.optionList") {
            override operator fun invoke(): OptionList = this

            val header = Header()

            class Header : TranslationKey("formEditor.optionList.header") {
                override operator fun invoke(): Header = this

                val title = TranslationKey("formEditor.optionList.header.title")
            }
        }
    }

    class FormInput : TranslationKey("formInput") {
        val inputType = InputType()

        class InputType : TranslationKey("formInput.inputType") {
            val label = Label()

            class Label : TranslationKey("formInput.inputType.label") {
                val bool = TranslationKey("formInput.inputType.label.bool")
                val checkbox = TranslationKey("formInput.inputType.label.checkbox")
                val csat = TranslationKey("formInput.inputType.label.csat")
                val date = TranslationKey("formInput.inputType.label.date")
                val datetime = TranslationKey("formInput.inputType.label.datetime")
                val multiSelect = TranslationKey("formInput.inputType.label.multiSelect")
                val number = TranslationKey("formInput.inputType.label.number")
                val radio = TranslationKey("formInput.inputType.label.radio")
                val singleSelect = TranslationKey("formInput.inputType.label.singleSelect")
                val text = TranslationKey("formInput.inputType.label.text")
            }
        }
    }

    class FormOption : TranslationKey("formOption") {
        override operator fun invoke(): FormOption = this

        val description = TranslationKey("formOption.description")
    }

    class FourthBottomTab : TranslationKey("fourthBottomTab") {
        override operator fun invoke(): FourthBottomTab = this

        val tab = Tab()

        class Tab : TranslationKey("fourthBottomTab.tab") {
            override operator fun invoke(): Tab = this

            val title = TranslationKey("fourthBottomTab.tab.title")
        }
    }

    class FreePelroNia : TranslationKey("freePelroNia") {
        override operator fun invoke(): FreePelroNia = this

        val dialog = Dialog()

        class Dialog : TranslationKey("freePelroNia.dialog") {
            override operator fun invoke(): Dialog = this

            val canJoin = CanJoin()

            class CanJoin : TranslationKey("freePelroNia.dialog.canJoin") {
                override operator fun invoke(): CanJoin = this

                val managers = Managers()

                class Managers : TranslationKey("freePelroNia.dialog.canJoin.managers") {
                    override operator fun invoke(): Managers = this

                    val description = TranslationKey("freePelroNia.dialog.canJoin.managers.description")
                    val title = TranslationKey("freePelroNia.dialog.canJoin.managers.title")
                }
            }
        }
    }

    class FrontOpenField : TranslationKey("frontOpenField") {
        override operator fun invoke(): FrontOpenField = this

        val child = Child()

        class Child : TranslationKey("frontOpenField.child") {
            override operator fun invoke(): Child = this

            val child = ChildKeys()

            class ChildKeys : TranslationKey("frontOpenField.child.child") {
                override operator fun invoke(): ChildKeys = this

                val child = ChildKeys_()

                class ChildKeys_ : TranslationKey("frontOpenField.child.child.child") {
                    override operator fun invoke(): ChildKeys_ = this

                    val child = TranslationKey("frontOpenField.child.child.child.child")
                }
            }
        }
    }

    class GalreRen : TranslationKey("galreRen") {
        override operator fun invoke(): GalreRen = this

        val title = TranslationKey("galreRen.title")
    }

    class GaltaNex : TranslationKey("galtaNex") {
        override operator fun invoke(): GaltaNex = this

        val autoAssignableStatus = TranslationKey("galtaNex.autoAssignableStatus")
        val autoAssignOnSync = AutoAssignOnSync()
        val banner = Banner()
        val body = Body()
        val defaultFoldedLog = TranslationKey("galtaNex.defaultFoldedLog")
        val displayAsChannelProfile = DisplayAsChannelProfile()
        val navigation = TranslationKey("galtaNex.navigation")
        val title = Title()
        val unreadCount = UnreadCount()

        class AutoAssignOnSync : TranslationKey("galtaNex.autoAssignOnSync") {
            override operator fun invoke(): AutoAssignOnSync = this

            val title = TranslationKey("galtaNex.autoAssignOnSync.title")
        }

        class Banner : TranslationKey("galtaNex.banner") {
            override operator fun invoke(): Banner = this

            val text = TranslationKey("galtaNex.banner.text")
        }

        class Body : TranslationKey("galtaNex.body") {
            val text = TranslationKey("galtaNex.body.text")
        }

        class DisplayAsChannelProfile : TranslationKey("galtaNex.displayAsChannelProfile") {
            override operator fun invoke(): DisplayAsChannelProfile = this

            val title = TranslationKey("galtaNex.displayAsChannelProfile.title")
        }

        class Title : TranslationKey("galtaNex.title") {
            val text = TranslationKey("galtaNex.title.text")
        }

        class UnreadCount : TranslationKey("galtaNex.unreadCount") {
            override operator fun invoke(): UnreadCount = this

            val title = TranslationKey("galtaNex.unreadCount.title")
        }
    }

    class General : TranslationKey("general") {
        val copy = TranslationKey("general.copy")
        val failureMessage = TranslationKey("general.failureMessage")
        val label = TranslationKey("general.label")
        val notice = TranslationKey("general.notice")
        val text = TranslationKey("general.text")
        val title = TranslationKey("general.title")
    }

    class Get : TranslationKey("get") {
        override operator fun invoke(): Get = this

        val section = Section()

        class Section : TranslationKey("get.section") {
            override operator fun invoke(): Section = this

            val remaining = TranslationKey("get.section.remaining")
        }
    }

    class GetAiWritingTexts : TranslationKey("aiWritingTexts") {
        override operator fun invoke(): GetAiWritingTexts = this

        val stop = TranslationKey("aiWritingTexts.stop")
        val write = TranslationKey("aiWritingTexts.write")
    }

    class GetCommandTexts : TranslationKey("commandTexts") {
        override operator fun invoke(): GetCommandTexts = this

        val runButton = RunButton()

        class RunButton : TranslationKey("commandTexts.runButton") {
            override operator fun invoke(): RunButton = this

            val label = TranslationKey("commandTexts.runButton.label")
        }
    }

    class GetDefaultAr2 : TranslationKey("defaultAr2") {
        override operator fun invoke(): GetDefaultAr2 = this

        val userCall = UserCall()

        class UserCall : TranslationKey("defaultAr2.userCall") {
            override operator fun invoke(): UserCall = this

            val pages = Pages()

            class Pages : TranslationKey("defaultAr2.userCall.pages") {
                override operator fun invoke(): Pages = this

                val firstPage = FirstPage()
                val secondPage = SecondPage()
                val thirdPage = ThirdPage()

                class FirstPage : TranslationKey("defaultAr2.userCall.pages.firstPage") {
                    override operator fun invoke(): FirstPage = this

                    val descriptionKey = TranslationKey("defaultAr2.userCall.pages.firstPage.descriptionKey")
                    val titleKey = TranslationKey("defaultAr2.userCall.pages.firstPage.titleKey")
                }

                class SecondPage : TranslationKey("defaultAr2.userCall.pages.secondPage") {
                    override operator fun invoke(): SecondPage = this

                    val descriptionKey = TranslationKey("defaultAr2.userCall.pages.secondPage.descriptionKey")
                    val titleKey = TranslationKey("defaultAr2.userCall.pages.secondPage.titleKey")
                }

                class ThirdPage : TranslationKey("defaultAr2.userCall.pages.thirdPage") {
                    override operator fun invoke(): ThirdPage = this

                    val descriptionKey = TranslationKey("defaultAr2.userCall.pages.thirdPage.descriptionKey")
                    val titleKey = TranslationKey("defaultAr2.userCall.pages.thirdPage.titleKey")
                }
            }
        }
    }

    class GetDefaultD52 : TranslationKey("defaultD52") {
        override operator fun invoke(): GetDefaultD52 = this

        val holidaySettings = HolidaySettings()

        class HolidaySettings : TranslationKey("defaultD52.holidaySettings") {
            override operator fun invoke(): HolidaySettings = this

            val nationalHoliday = NationalHoliday()

            class NationalHoliday : TranslationKey("defaultD52.holidaySettings.nationalHoliday") {
                override operator fun invoke(): NationalHoliday = this

                val countryNameFormat = TranslationKey("defaultD52.holidaySettings.nationalHoliday.countryNameFormat")
            }
        }
    }

    class GetDefaultKa2 : TranslationKey("defaultKa2") {
        override operator fun invoke(): GetDefaultKa2 = this

        val subtitle = TranslationKey("defaultKa2.subtitle")
        val title = TranslationKey("defaultKa2.title")
    }

    class GetDefaultL2 : TranslationKey("defaultL2") {
        override operator fun invoke(): GetDefaultL2 = this

        val label = TranslationKey("defaultL2.label")
    }

    class GetDefaultN2 : TranslationKey("defaultN2") {
        override operator fun invoke(): GetDefaultN2 = this

        val setPasswordTitle = TranslationKey("defaultN2.setPasswordTitle")
    }

    class GetDefaultV2 : TranslationKey("defaultV2") {
        override operator fun invoke(): GetDefaultV2 = this

        val titleSection = TitleSection()
        val typeSection = TypeSection()

        class TitleSection : TranslationKey("defaultV2.titleSection") {
            override operator fun invoke(): TitleSection = this

            val description = TranslationKey("defaultV2.titleSection.description")
            val label = TranslationKey("defaultV2.titleSection.label")
        }

        class TypeSection : TranslationKey("defaultV2.typeSection") {
            override operator fun invoke(): TypeSection = this

            val label = TranslationKey("defaultV2.typeSection.label")
        }
    }

    class GetDefaultV702 : TranslationKey("defaultV702") {
        override operator fun invoke(): GetDefaultV702 = this

        val getButton = GetButton()

        class GetButton : TranslationKey("defaultV702.button") {
            override operator fun invoke(): GetButton = this

            val getCollapse = TranslationKey("defaultV702.button.collapse")
            val getExpand = TranslationKey("defaultV702.button.expand")
        }
    }

    class GetEditTexts : TranslationKey("editTexts") {
        override operator fun invoke(): GetEditTexts = this

        val cancel = TranslationKey("editTexts.cancel")
        val save = TranslationKey("editTexts.save")
    }

    class GetSendTexts : TranslationKey("sendTexts") {
        override operator fun invoke(): GetSendTexts = this

        val send = TranslationKey("sendTexts.send")
    }

    class GetTeamChatDetail : TranslationKey("teamChatDetail") {
        override operator fun invoke(): GetTeamChatDetail = this

        val getManager = GetManager()

        class GetManager : TranslationKey("teamChatDetail.manager") {
            override operator fun invoke(): GetManager = this

            val getHeader = GetHeader()

            class GetHeader : TranslationKey("teamChatDetail.manager.header") {
                override operator fun invoke(): GetHeader = this

                val getTitle = TranslationKey("teamChatDetail.manager.header.title")
            }
        }
    }

    class GlobalNotificationSetting : TranslationKey("globalNotificationSetting") {
        override operator fun invoke(): GlobalNotificationSetting = this

        val title = TranslationKey("globalNotificationSetting.title")
    }

    class Group : TranslationKey("group") {
        override operator fun invoke(): Group = this

        val scope = Scope()
        val welcome = Welcome()

        class Scope : TranslationKey("group.scope") {
            override operator fun invoke(): Scope = this

            val all = All()
            val privateScope = TranslationKey("group.scope.privateScope")
            val publicScope = TranslationKey("group.scope.publicScope")

            class All : TranslationKey("group.scope.all") {
                override operator fun invoke(): All = this

                val label = TranslationKey("group.scope.all.label")
            }
        }

        class Welcome : TranslationKey("group.welcome") {
            override operator fun invoke(): Welcome = this

            val allGroup = AllGroup()
            val privateGroup = PrivateGroup()
            val publicGroup = PublicGroup()

            class AllGroup : TranslationKey("group.welcome.allGroup") {
                override operator fun invoke(): AllGroup = this

                val inviteButton = InviteButton()
                val message = Message()

                class InviteButton : TranslationKey("group.welcome.allGroup.inviteButton") {
                    override operator fun invoke(): InviteButton = this

                    val text = TranslationKey("group.welcome.allGroup.inviteButton.text")
                }

                class Message : TranslationKey("group.welcome.allGroup.message") {
                    override operator fun invoke(): Message = this

                    val text = TranslationKey("group.welcome.allGroup.message.text")
                }
            }

            class PrivateGroup : TranslationKey("group.welcome.privateGroup") {
                override operator fun invoke(): PrivateGroup = this

                val message = Message()

                class Message : TranslationKey("group.welcome.privateGroup.message") {
                    override operator fun invoke(): Message = this

                    val text = TranslationKey("group.welcome.privateGroup.message.text")
                }
            }

            class PublicGroup : TranslationKey("group.welcome.publicGroup") {
                override operator fun invoke(): PublicGroup = this

                val message = TranslationKey("group.welcome.publicGroup.message")
            }
        }
    }

    class GroupNotification : TranslationKey("groupNotification") {
        override operator fun invoke(): GroupNotification = this

        val group = Group()

        class Group : TranslationKey("groupNotification.group") {
            override operator fun invoke(): Group = this

            val title = TranslationKey("groupNotification.group.title")
        }
    }

    class GroupScope : TranslationKey("groupScope") {
        val options = Options()

        class Options : TranslationKey("groupScope.options") {
            val privateScope = PrivateScope()
            val publicScope = PublicScope()

            class PrivateScope : TranslationKey("groupScope.options.privateScope") {
                val description = TranslationKey("groupScope.options.privateScope.description")
            }

            class PublicScope : TranslationKey("groupScope.options.publicScope") {
                val description = TranslationKey("groupScope.options.publicScope.description")
            }
        }
    }

    class GroupSettings : TranslationKey("groupSettings") {
        val title = TranslationKey("groupSettings.title")
    }

    class GuestProfile : TranslationKey("guestProfile") {
        val item = Item()

        class Item : TranslationKey("guestProfile.item") {
            override operator fun invoke(): Item = this

            val label = Label()

            class Label : TranslationKey("guestProfile.item.label") {
                override operator fun invoke(): Label = this

                val description = TranslationKey("guestProfile.item.label.description")
                val title = TranslationKey("guestProfile.item.label.title")
            }
        }
    }

    class Guide : TranslationKey("guide") {
        override operator fun invoke(): Guide = this

        val banner = Banner()

        class Banner : TranslationKey("guide.banner") {
            override operator fun invoke(): Banner = this

            val description = TranslationKey("guide.banner.description")
            val title = TranslationKey("guide.banner.title")
        }
    }

    class HEADER_H6Keys : TranslationKey("HEADER_H6") {
        val send = TranslationKey("HEADER_H6.send")
    }

    class HolidayLimitExceeded : TranslationKey("holidayLimitExceeded") {
        val toMessage = TranslationKey("holidayLimitExceeded.toMessage")
    }

    class HolidaySettings : TranslationKey("holidaySettings") {
        val national = National()

        class National : TranslationKey("holidaySettings.national") {
            val detail = Detail()

            class Detail : TranslationKey("holidaySettings.national.detail") {
                val delete = Delete()

                class Delete : TranslationKey("holidaySettings.national.detail.delete") {
                    val label = TranslationKey("holidaySettings.national.detail.delete.label")
                }
            }
        }
    }

    class I18n : TranslationKey("i18n") {
        override operator fun invoke(): I18n = this

        val operations = Operations()

        class Operations : TranslationKey("i18n.operations") {
            override operator fun invoke(): Operations = this

            val maxCountReached = TranslationKey("i18n.operations.maxCountReached")
        }
    }

    class IconSection : TranslationKey("iconSection") {
        override operator fun invoke(): IconSection = this

        val group = Group()

        class Group : TranslationKey("iconSection.group") {
            override operator fun invoke(): Group = this

            val entry = Entry()

            class Entry : TranslationKey("iconSection.group.entry") {
                override operator fun invoke(): Entry = this

                val hint = TranslationKey("iconSection.group.entry.hint")
                val label = TranslationKey("iconSection.group.entry.label")
            }
        }
    }

    class ImageQualityText : TranslationKey("imageQualityText") {
        val quality = Quality()

        class Quality : TranslationKey("imageQualityText.quality") {
            val low = TranslationKey("imageQualityText.quality.low")
            val normal = TranslationKey("imageQualityText.quality.normal")
            val original = TranslationKey("imageQualityText.quality.original")
        }
    }

    class Info : TranslationKey("info") {
        val detail = Detail()

        class Detail : TranslationKey("info.detail") {
            val section = Section()

            class Section : TranslationKey("info.detail.section") {
                val chip = Chip()

                class Chip : TranslationKey("info.detail.section.chip") {
                    val text = TranslationKey("info.detail.section.chip.text")
                }
            }
        }
    }

    class Input : TranslationKey("input") {
        override operator fun invoke(): Input = this

        val editLink = EditLink()
        val email = Email()
        val mediaPicker = MediaPicker()
        val supplies = Supplies()
        val toast = Toast()

        class EditLink : TranslationKey("input.editLink") {
            val invalidLink = TranslationKey("input.editLink.invalidLink")
            val labels = Labels()

            class Labels : TranslationKey("input.editLink.labels") {
                val link = TranslationKey("input.editLink.labels.link")
                val text = TranslationKey("input.editLink.labels.text")
            }
        }

        class Email : TranslationKey("input.email") {
            val toPeople = TranslationKey("input.email.toPeople")
        }

        class MediaPicker : TranslationKey("input.mediaPicker") {
            val permissionDenied = PermissionDenied()

            class PermissionDenied : TranslationKey("input.mediaPicker.permissionDenied") {
                val message = TranslationKey("input.mediaPicker.permissionDenied.message")
                val settingButton = TranslationKey("input.mediaPicker.permissionDenied.settingButton")
            }
        }

        class Supplies : TranslationKey("input.supplies") {
            val dialog = Dialog()

            class Dialog : TranslationKey("input.supplies.dialog") {
                val description = TranslationKey("input.supplies.dialog.description")
            }
        }

        class Toast : TranslationKey("input.toast") {
            override operator fun invoke(): Toast = this

            val idle = Idle()
            val loadingMessage = TranslationKey("input.toast.loadingMessage")

            class Idle : TranslationKey("input.toast.idle") {
                override operator fun invoke(): Idle = this

                val message = TranslationKey("input.toast.idle.message")
            }
        }
    }

    class InputBlock : TranslationKey("inputBlock") {
        val unavailableMessage = TranslationKey("inputBlock.unavailableMessage")
    }

    class InputBlockTexts : TranslationKey("inputBlockTexts") {
        val defaultTitle = TranslationKey("inputBlockTexts.defaultTitle")
    }

    class InstanceKeys : TranslationKey("Instance") {
        val appLock = AppLock()

        class AppLock : TranslationKey("Instance.appLock") {
            override operator fun invoke(): AppLock = this

            val passwordInput = PasswordInput()

            class PasswordInput : TranslationKey("Instance.appLock.passwordInput") {
                override operator fun invoke(): PasswordInput = this

                val description = TranslationKey("Instance.appLock.passwordInput.description")
                val retryDescription = TranslationKey("Instance.appLock.passwordInput.retryDescription")
            }
        }
    }

    class Integration : TranslationKey("integration") {
        val channel = Channel()
        val closedChat = ClosedChat()

        class Channel : TranslationKey("integration.channel") {
            val messenger = Messenger()

            class Messenger : TranslationKey("integration.channel.messenger") {
                val instagram = Instagram()
                val line = Line()
                val naverTalk = NaverTalk()

                class Instagram : TranslationKey("integration.channel.messenger.instagram") {
                    val name = TranslationKey("integration.channel.messenger.instagram.name")
                }

                class Line : TranslationKey("integration.channel.messenger.line") {
                    val name = TranslationKey("integration.channel.messenger.line.name")
                }

                class NaverTalk : TranslationKey("integration.channel.messenger.naverTalk") {
                    val name = TranslationKey("integration.channel.messenger.naverTalk.name")
                }
            }
        }

        class ClosedChat : TranslationKey("integration.closedChat") {
            val input = Input()

            class Input : TranslationKey("integration.closedChat.input") {
                val placeholder = Placeholder()

                class Placeholder : TranslationKey("integration.closedChat.input.placeholder") {
                    val text = TranslationKey("integration.closedChat.input.placeholder.text")
                }
            }
        }
    }

    class InvalidRensaRa : TranslationKey("invalidRensaRa") {
        val toMessage = TranslationKey("invalidRensaRa.toMessage")
    }

    class Invitation : TranslationKey("invitation") {
        override operator fun invoke(): Invitation = this

        val emailForm = EmailForm()

        class EmailForm : TranslationKey("invitation.emailForm") {
            override operator fun invoke(): EmailForm = this

            val title = Title()

            class Title : TranslationKey("invitation.emailForm.title") {
                override operator fun invoke(): Title = this

                val label = TranslationKey("invitation.emailForm.title.label")
            }
        }
    }

    class Invite : TranslationKey("invite") {
        val manager = Manager()

        class Manager : TranslationKey("invite.manager") {
            val header = TranslationKey("invite.manager.header")
        }
    }

    class InviteFailed : TranslationKey("inviteFailed") {
        val managers = Managers()

        class Managers : TranslationKey("inviteFailed.managers") {
            val notice = Notice()

            class Notice : TranslationKey("inviteFailed.managers.notice") {
                val message = Message()

                class Message : TranslationKey("inviteFailed.managers.notice.message") {
                    val text = TranslationKey("inviteFailed.managers.notice.message.text")
                }
            }
        }
    }

    class InviteLink : TranslationKey("inviteLink") {
        override operator fun invoke(): InviteLink = this

        val guide = Guide()

        class Guide : TranslationKey("inviteLink.guide") {
            override operator fun invoke(): Guide = this

            val expiry = Expiry()
            val plan = Plan()

            class Expiry : TranslationKey("inviteLink.guide.expiry") {
                override operator fun invoke(): Expiry = this

                val text = TranslationKey("inviteLink.guide.expiry.text")
            }

            class Plan : TranslationKey("inviteLink.guide.plan") {
                override operator fun invoke(): Plan = this

                val paid = Paid()
                val trial = Trial()

                class Paid : TranslationKey("inviteLink.guide.plan.paid") {
                    override operator fun invoke(): Paid = this

                    val text = TranslationKey("inviteLink.guide.plan.paid.text")
                }

                class Trial : TranslationKey("inviteLink.guide.plan.trial") {
                    override operator fun invoke(): Trial = this

                    val text = TranslationKey("inviteLink.guide.plan.trial.text")
                }
            }
        }
    }

    class InviteManager : TranslationKey("inviteManager") {
        override operator fun invoke(): InviteManager = this

        val action = Action()
        val empty = Empty()
        val message = Message()
        val toolbar = Toolbar()

        class Action : TranslationKey("inviteManager.action") {
            val invite = Invite()

            class Invite : TranslationKey("inviteManager.action.invite") {
                val button = Button()

                class Button : TranslationKey("inviteManager.action.invite.button") {
                    val label = Label()

                    class Label : TranslationKey("inviteManager.action.invite.button.label") {
                        val text = TranslationKey("inviteManager.action.invite.button.label.text")
                    }
                }
            }
        }

        class Empty : TranslationKey("inviteManager.empty") {
            val title = Title()

            class Title : TranslationKey("inviteManager.empty.title") {
                val text = TranslationKey("inviteManager.empty.title.text")
            }
        }

        class Message : TranslationKey("inviteManager.message") {
            override operator fun invoke(): Message = this

            val content = Content()

            class Content : TranslationKey("inviteManager.message.content") {
                override operator fun invoke(): Content = this

                val button = Button()
                val description = TranslationKey("inviteManager.message.content.description")

                class Button : TranslationKey("inviteManager.message.content.button") {
                    override operator fun invoke(): Button = this

                    val label = TranslationKey("inviteManager.message.content.button.label")
                }
            }
        }

        class Toolbar : TranslationKey("inviteManager.toolbar") {
            override operator fun invoke(): Toolbar = this

            val title = TranslationKey("inviteManager.toolbar.title")
        }
    }

    class InviteStrings : TranslationKey("inviteStrings") {
        val invite = Invite()

        class Invite : TranslationKey("inviteStrings.invite") {
            val button = Button()

            class Button : TranslationKey("inviteStrings.invite.button") {
                val label = Label()

                class Label : TranslationKey("inviteStrings.invite.button.label") {
                    val text = TranslationKey("inviteStrings.invite.button.label.text")
                }
            }
        }
    }

    class Item : TranslationKey("item") {
        val contact = Contact()

        class Contact : TranslationKey("item.contact") {
            val description = TranslationKey("item.contact.description")
            val title = TranslationKey("item.contact.title")
        }
    }

    class JoinGroup : TranslationKey("joinGroup") {
        override operator fun invoke(): JoinGroup = this

        val createButton = CreateButton()
        val description = TranslationKey("joinGroup.description")
        val title = TranslationKey("joinGroup.title")

        class CreateButton : TranslationKey("joinGroup.createButton") {
            override operator fun invoke(): CreateButton = this

            val label = TranslationKey("joinGroup.createButton.label")
        }
    }

    class JoinThread : TranslationKey("joinThread") {
        val button = TranslationKey("joinThread.button")
        val description = TranslationKey("joinThread.description")
        val title = TranslationKey("joinThread.title")
    }

    class KA_SENDKeys : TranslationKey("KA_SEND") {
        val cancel = TranslationKey("KA_SEND.cancel")
        val confirm = TranslationKey("KA_SEND.confirm")
    }

    class Knowledge : TranslationKey("knowledge") {
        val sources = Sources()

        class Sources : TranslationKey("knowledge.sources") {
            val types = Types()

            class Types : TranslationKey("knowledge.sources.types") {
                val document = TranslationKey("knowledge.sources.types.document")
                val excel = TranslationKey("knowledge.sources.types.excel")
                val faq = TranslationKey("knowledge.sources.types.faq")
                val pdf = TranslationKey("knowledge.sources.types.pdf")
                val website = TranslationKey("knowledge.sources.types.website")
            }
        }
    }

    class Labels : TranslationKey("labels") {
        val emptyValues = EmptyValues()
        val message = Message()

        class EmptyValues : TranslationKey("labels.emptyValues") {
            override operator fun invoke(): EmptyValues = this

            val assignee = TranslationKey("labels.emptyValues.assignee")
            val tag = TranslationKey("labels.emptyValues.tag")
            val team = TranslationKey("labels.emptyValues.team")
        }

        class Message : TranslationKey("labels.message") {
            val suffix = TranslationKey("labels.message.suffix")
        }
    }

    class Languages : TranslationKey("languages") {
        override operator fun invoke(): Languages = this

        val selection = Selection()

        class Selection : TranslationKey("languages.selection") {
            override operator fun invoke(): Selection = this

            val toast = Toast()

            class Toast : TranslationKey("languages.selection.toast") {
                override operator fun invoke(): Toast = this

                val disabled = Disabled()

                class Disabled : TranslationKey("languages.selection.toast.disabled") {
                    override operator fun invoke(): Disabled = this

                    val message = TranslationKey("languages.selection.toast.disabled.message")
                }
            }
        }
    }

    class Leave : TranslationKey("leave") {
        val text = TranslationKey("leave.text")
    }

    class LeaveAction : TranslationKey("leaveAction") {
        val text = TranslationKey("leaveAction.text")
    }

    class LeaveChat : TranslationKey("leaveChat") {
        val confirm = Confirm()

        class Confirm : TranslationKey("leaveChat.confirm") {
            val description = TranslationKey("leaveChat.confirm.description")
        }
    }

    class LeaveConfirm : TranslationKey("leaveConfirm") {
        val text = TranslationKey("leaveConfirm.text")
    }

    class LeaveGroup : TranslationKey("leaveGroup") {
        val confirm = Confirm()

        class Confirm : TranslationKey("leaveGroup.confirm") {
            val description = TranslationKey("leaveGroup.confirm.description")
        }
    }

    class LengthLimit : TranslationKey("lengthLimit") {
        override operator fun invoke(): LengthLimit = this

        val error = Error()
        val field = Field()

        class Error : TranslationKey("lengthLimit.error") {
            override operator fun invoke(): Error = this

            val exceeded = Exceeded()

            class Exceeded : TranslationKey("lengthLimit.error.exceeded") {
                override operator fun invoke(): Exceeded = this

                val text = TranslationKey("lengthLimit.error.exceeded.text")
            }
        }

        class Field : TranslationKey("lengthLimit.field") {
            override operator fun invoke(): Field = this

            val error = Error()

            class Error : TranslationKey("lengthLimit.field.error") {
                override operator fun invoke(): Error = this

                val text = TranslationKey("lengthLimit.field.error.text")
            }
        }
    }

    class LimitedChat : TranslationKey("limitedChat") {
        override operator fun invoke(): LimitedChat = this

        val banner = Banner()
        val closedSince = ClosedSince()

        class Banner : TranslationKey("limitedChat.banner") {
            override operator fun invoke(): Banner = this

            val title = TranslationKey("limitedChat.banner.title")
        }

        class ClosedSince : TranslationKey("limitedChat.closedSince") {
            override operator fun invoke(): ClosedSince = this

            val format = TranslationKey("limitedChat.closedSince.format")
        }
    }

    class ListToggle : TranslationKey("listToggle") {
        val labels = Labels()

        class Labels : TranslationKey("listToggle.labels") {
            val collapse = TranslationKey("listToggle.labels.collapse")
            val expand = TranslationKey("listToggle.labels.expand")
        }
    }

    class LiveMeetStrings : TranslationKey("liveMeetStrings") {
        val participants = Participants()

        class Participants : TranslationKey("liveMeetStrings.participants") {
            val item = TranslationKey("liveMeetStrings.participants.item")
            val title = TranslationKey("liveMeetStrings.participants.title")
            val topBar = TopBar()

            class TopBar : TranslationKey("liveMeetStrings.participants.topBar") {
                val title = TranslationKey("liveMeetStrings.participants.topBar.title")
            }
        }
    }

    class Login : TranslationKey("login") {
        override operator fun invoke(): Login = this

        val otherLoginButton = TranslationKey("login.otherLoginButton")
    }

    class Log : TranslationKey("log") {
        val abandonedInQueue = TranslationKey("log.abandonedInQueue")
        val changeName = TranslationKey("log.changeName")
        val changeScope = TranslationKey("log.changeScope")
        val closeUserChat = TranslationKey("log.closeUserChat")
        val createChat = TranslationKey("log.createChat")
        val defaultWorkflowName = TranslationKey("log.defaultWorkflowName")
        val exceededQueue = TranslationKey("log.exceededQueue")
        val inboundRateLimit = TranslationKey("log.inboundRateLimit")
        val noFallbackClient = TranslationKey("log.noFallbackClient")
        val noOperator = TranslationKey("log.noOperator")
        val notInOperation = TranslationKey("log.notInOperation")
        val rateLimit = TranslationKey("log.rateLimit")
        val rejectedByOperator = TranslationKey("log.rejectedByOperator")
        val ringTimeOver = TranslationKey("log.ringTimeOver")
        val taskApproval = TaskApproval()
        val trigger = Trigger()
        val userLeft = TranslationKey("log.userLeft")
        val userLeftInGreeting = TranslationKey("log.userLeftInGreeting")
        val userLeftInIvr = TranslationKey("log.userLeftInIvr")
        val userLeftInIvrWithoutInput = TranslationKey("log.userLeftInIvrWithoutInput")
        val userLeftInQueued = TranslationKey("log.userLeftInQueued")
        val userLeftInWaitingManager = TranslationKey("log.userLeftInWaitingManager")
        val wfEndCall = TranslationKey("log.wfEndCall")
        val wfInputTimeout = TranslationKey("log.wfInputTimeout")
        val wfVoiceMail = TranslationKey("log.wfVoiceMail")
        val workflow = TranslationKey("log.workflow")

        class TaskApproval : TranslationKey("log.taskApproval") {
            val text = TranslationKey("log.taskApproval.text")
        }

        class Trigger : TranslationKey("log.trigger") {
            val team = Team()

            class Team : TranslationKey("log.trigger.team") {
                val suffix = TranslationKey("log.trigger.team.suffix")
            }
        }
    }

    class LoginFailedMessage : TranslationKey("loginFailedMessage") {
        override operator fun invoke(): LoginFailedMessage = this

        val asText = TranslationKey("loginFailedMessage.asText")
    }

    class LogMessage : TranslationKey("logMessage") {
        override operator fun invoke(): LogMessage = this

        val callback = Callback()
        val endWorkflowReason = EndWorkflowReason()

        class Callback : TranslationKey("logMessage.callback") {
            override operator fun invoke(): Callback = this

            val link = TranslationKey("logMessage.callback.link")
        }

        class EndWorkflowReason : TranslationKey("logMessage.endWorkflowReason") {
            override operator fun invoke(): EndWorkflowReason = this

            val anonymousError = TranslationKey("logMessage.endWorkflowReason.anonymousError")
            val blockedUser = TranslationKey("logMessage.endWorkflowReason.blockedUser")
            val closedAppMessenger = TranslationKey("logMessage.endWorkflowReason.closedAppMessenger")
            val systemOpen = TranslationKey("logMessage.endWorkflowReason.systemOpen")
            val unsubscribed = TranslationKey("logMessage.endWorkflowReason.unsubscribed")
            val zalviLixLimit = TranslationKey("logMessage.endWorkflowReason.zalviLixLimit")
        }
    }

    class LogMessages : TranslationKey("logMessages") {
        val applyFrontAlfRule = TranslationKey("logMessages.applyFrontAlfRule")
        val assignedTeam = AssignedTeam()
        val defaultWorkflowName = TranslationKey("logMessages.defaultWorkflowName")
        val deletedRule = TranslationKey("logMessages.deletedRule")
        val fallbackCall = TranslationKey("logMessages.fallbackCall")
        val joinMeet = TranslationKey("logMessages.joinMeet")
        val processBranch = TranslationKey("logMessages.processBranch")
        val removeUserTags = TranslationKey("logMessages.removeUserTags")
        val sendXms = TranslationKey("logMessages.sendXms")
        val updatePriority = TranslationKey("logMessages.updatePriority")

        class AssignedTeam : TranslationKey("logMessages.assignedTeam") {
            val removed = TranslationKey("logMessages.assignedTeam.removed")
        }
    }

    class Logs : TranslationKey("logs") {
        override operator fun invoke(): Logs = this

        val addUserTags = TranslationKey("logs.addUserTags")
        val customerCancelled = TranslationKey("logs.customerCancelled")
        val deletedWorkflow = TranslationKey("logs.deletedWorkflow")
        val expiredReopenWait = TranslationKey("logs.expiredReopenWait")
        val invite = TranslationKey("logs.invite")
        val joinChat = TranslationKey("logs.joinChat")
        val melriRia = TranslationKey("logs.melriRia")
        val removeTags = TranslationKey("logs.removeTags")
        val sentConsultationReq = TranslationKey("logs.sentConsultationReq")
        val startedWorkflow = TranslationKey("logs.startedWorkflow")
        val triggeredBySuppressRule = TranslationKey("logs.triggeredBySuppressRule")
    }

    class LogStrings : TranslationKey("logStrings") {
        val endAlfWithChatOpen = TranslationKey("logStrings.endAlfWithChatOpen")
        val endWorkflow = TranslationKey("logStrings.endWorkflow")
        val openUserChat = TranslationKey("logStrings.openUserChat")
        val unknownLog = TranslationKey("logStrings.unknownLog")
        val unknownWorkflow = TranslationKey("logStrings.unknownWorkflow")
    }

    class Lounge : TranslationKey("lounge") {
        override operator fun invoke(): Lounge = this

        val banner = Banner()
        val header = Header()

        class Banner : TranslationKey("lounge.banner") {
            val message = Message()

            class Message : TranslationKey("lounge.banner.message") {
                val text = TranslationKey("lounge.banner.message.text")
            }
        }

        class Header : TranslationKey("lounge.header") {
            override operator fun invoke(): Header = this

            val subtitle = TranslationKey("lounge.header.subtitle")
            val title = Title()

            class Title : TranslationKey("lounge.header.title") {
                override operator fun invoke(): Title = this

                val text = TranslationKey("lounge.header.title.text")
            }
        }
    }

    class LoungeNotice : TranslationKey("loungeNotice") {
        val message = Message()

        class Message : TranslationKey("loungeNotice.message") {
            val managerAndQueued = ManagerAndQueued()
            val managerOnly = ManagerOnly()
            val queuedOnly = QueuedOnly()

            class ManagerAndQueued : TranslationKey("loungeNotice.message.managerAndQueued") {
                val text = TranslationKey("loungeNotice.message.managerAndQueued.text")
            }

            class ManagerOnly : TranslationKey("loungeNotice.message.managerOnly") {
                val text = TranslationKey("loungeNotice.message.managerOnly.text")
            }

            class QueuedOnly : TranslationKey("loungeNotice.message.queuedOnly") {
                val text = TranslationKey("loungeNotice.message.queuedOnly.text")
            }
        }
    }

    class Macro : TranslationKey("macro") {
        val guide = Guide()
        val suggestion = Suggestion()

        class Guide : TranslationKey("macro.guide") {
            val description = TranslationKey("macro.guide.description")
        }

        class Suggestion : TranslationKey("macro.suggestion") {
            val action = Action()
            val title = TranslationKey("macro.suggestion.title")

            class Action : TranslationKey("macro.suggestion.action") {
                val label = TranslationKey("macro.suggestion.action.label")
            }
        }
    }

    class MainTexts : TranslationKey("mainTexts") {
        val title = Title()

        class Title : TranslationKey("mainTexts.title") {
            override operator fun invoke(): Title = this

            val description = TranslationKey("mainTexts.title.description")
        }
    }

    class ManageBlockedUser : TranslationKey("manageBlockedUser") {
        val title = Title()

        class Title : TranslationKey("manageBlockedUser.title") {
            override operator fun invoke(): Title = this

            val resource = TranslationKey("manageBlockedUser.title.resource")
        }
    }

    class ManageMediaPermission : TranslationKey("manageMediaPermission") {
        override operator fun invoke(): ManageMediaPermission = this

        val bottomSheet = BottomSheet()

        class BottomSheet : TranslationKey("manageMediaPermission.bottomSheet") {
            override operator fun invoke(): BottomSheet = this

            val openSetting = TranslationKey("manageMediaPermission.bottomSheet.openSetting")
            val selectMoreMedia = TranslationKey("manageMediaPermission.bottomSheet.selectMoreMedia")
        }
    }

    class Manager : TranslationKey("manager") {
        override operator fun invoke(): Manager = this

        val deleted = Deleted()
        val detail = Detail()
        val management = Management()
        val remove = Remove()
        val removed = Removed()
        val sectionHeader = TranslationKey("manager.sectionHeader")

        class Deleted : TranslationKey("manager.deleted") {
            override operator fun invoke(): Deleted = this

            val toast = TranslationKey("manager.deleted.toast")
        }

        class Detail : TranslationKey("manager.detail") {
            val setRoleAndPermission = SetRoleAndPermission()

            class SetRoleAndPermission : TranslationKey("manager.detail.setRoleAndPermission") {
                val text = TranslationKey("manager.detail.setRoleAndPermission.text")
            }
        }

        class Management : TranslationKey("manager.management") {
            val title = TranslationKey("manager.management.title")
        }

        class Remove : TranslationKey("manager.remove") {
            val label = TranslationKey("manager.remove.label")
        }

        class Removed : TranslationKey("manager.removed") {
            override operator fun invoke(): Removed = this

            val description = TranslationKey("manager.removed.description")
        }
    }

    class ManagerProfileSetting : TranslationKey("managerProfileSetting") {
        override operator fun invoke(): ManagerProfileSetting = this

        val description = Description()
        val descriptionSection = DescriptionSection()
        val name = Name()
        val nameSection = NameSection()
        val screen = Screen()

        class Description : TranslationKey("managerProfileSetting.description") {
            override operator fun invoke(): Description = this

            val header = TranslationKey("managerProfileSetting.description.header")
            val placeholder = TranslationKey("managerProfileSetting.description.placeholder")
        }

        class DescriptionSection : TranslationKey("managerProfileSetting.descriptionSection") {
            val description = Description()
            val title = Title()

            class Description : TranslationKey("managerProfileSetting.descriptionSection.description") {
                val translate = TranslationKey("managerProfileSetting.descriptionSection.description.translate")
            }

            class Title : TranslationKey("managerProfileSetting.descriptionSection.title") {
                val translate = TranslationKey("managerProfileSetting.descriptionSection.title.translate")
            }
        }

        class Name : TranslationKey("managerProfileSetting.name") {
            override operator fun invoke(): Name = this

            val header = TranslationKey("managerProfileSetting.name.header")
            val placeholder = TranslationKey("managerProfileSetting.name.placeholder")
        }

        class NameSection : TranslationKey("managerProfileSetting.nameSection") {
            val description = Description()
            val title = Title()

            class Description : TranslationKey("managerProfileSetting.nameSection.description") {
                val translate = TranslationKey("managerProfileSetting.nameSection.description.translate")
            }

            class Title : TranslationKey("managerProfileSetting.nameSection.title") {
                val translate = TranslationKey("managerProfileSetting.nameSection.title.translate")
            }
        }

        class Screen : TranslationKey("managerProfileSetting.screen") {
            val title = Title()

            class Title : TranslationKey("managerProfileSetting.screen.title") {
                val translate = TranslationKey("managerProfileSetting.screen.title.translate")
            }
        }
    }

    class ManagerSettings : TranslationKey("managerSettings") {
        val title = TranslationKey("managerSettings.title")
    }

    class ManagerStatus : TranslationKey("managerStatus") {
        override operator fun invoke(): ManagerStatus = this

        val clearSetting = ClearSetting()
        val setting = Setting()

        class ClearSetting : TranslationKey("managerStatus.clearSetting") {
            override operator fun invoke(): ClearSetting = this

            val title = TranslationKey("managerStatus.clearSetting.title")
        }

        class Setting : TranslationKey("managerStatus.setting") {
            override operator fun invoke(): Setting = this

            val title = TranslationKey("managerStatus.setting.title")
        }
    }

    class Map : TranslationKey("map") {
        override operator fun invoke(): Map = this

        val title = TranslationKey("map.title")
    }

    class MediaPicker : TranslationKey("mediaPicker") {
        override operator fun invoke(): MediaPicker = this

        val noAccessibleContentBanner = NoAccessibleContentBanner()
        val partialAccessBanner = PartialAccessBanner()
        val permission = Permission()
        val title = TranslationKey("mediaPicker.title")

        class NoAccessibleContentBanner : TranslationKey("mediaPicker.noAccessibleContentBanner") {
            override operator fun invoke(): NoAccessibleContentBanner = this

            val description = TranslationKey("mediaPicker.noAccessibleContentBanner.description")
        }

        class PartialAccessBanner : TranslationKey("mediaPicker.partialAccessBanner") {
            override operator fun invoke(): PartialAccessBanner = this

            val description = TranslationKey("mediaPicker.partialAccessBanner.description")
        }

        class Permission : TranslationKey("mediaPicker.permission") {
            val noAccessibleMedia = NoAccessibleMedia()

            class NoAccessibleMedia : TranslationKey("mediaPicker.permission.noAccessibleMedia") {
                val description = TranslationKey("mediaPicker.permission.noAccessibleMedia.description")
                val manageButton = TranslationKey("mediaPicker.permission.noAccessibleMedia.manageButton")
            }
        }
    }

    class MeetKeys : TranslationKey("meet") {
        override operator fun invoke(): MeetKeys = this

        val alert = Alert()
        val call = Call()
        val callHistory = CallHistory()
        val callType = CallType()
        val channelOff = ChannelOff()
        val diagnostics = Diagnostics()
        val dorlaRa = DorlaRa()
        val freePlan = FreePlan()
        val guestLeaveMany = TranslationKey("meet.guestLeaveMany")
        val guestLeaveOne = TranslationKey("meet.guestLeaveOne")
        val memberJoinMany = TranslationKey("meet.memberJoinMany")
        val memberJoinOne = TranslationKey("meet.memberJoinOne")
        val missedCall = MissedCall()
        val notification = Notification()
        val ring = Ring()
        val screenSharing = TranslationKey("meet.screenSharing")
        val start = Start()
        val state = State()
        val subtext = Subtext()

        class Alert : TranslationKey("meet.alert") {
            override operator fun invoke(): Alert = this

            val notice = Notice()

            class Notice : TranslationKey("meet.alert.notice") {
                override operator fun invoke(): Notice = this

                val content = Content()

                class Content : TranslationKey("meet.alert.notice.content") {
                    override operator fun invoke(): Content = this

                    val description = TranslationKey("meet.alert.notice.content.description")
                    val title = TranslationKey("meet.alert.notice.content.title")
                }
            }
        }

        class Call : TranslationKey("meet.call") {
            val audioOutput = AudioOutput()
            val selector = Selector()

            class AudioOutput : TranslationKey("meet.call.audioOutput") {
                val earpiece = TranslationKey("meet.call.audioOutput.earpiece")
                val speakerphone = TranslationKey("meet.call.audioOutput.speakerphone")
                val wiredHeadset = TranslationKey("meet.call.audioOutput.wiredHeadset")
            }

            class Selector : TranslationKey("meet.call.selector") {
                val callNumberHeaderConnectText = TranslationKey("meet.call.selector.callNumberHeaderConnectText")
                val callNumberHeaderText = TranslationKey("meet.call.selector.callNumberHeaderText")
                val connectedCallNumberHeaderText = TranslationKey("meet.call.selector.connectedCallNumberHeaderText")
                val continueInUserChatHeaderText = TranslationKey("meet.call.selector.continueInUserChatHeaderText")
                val otherCallNumbersHeaderText = TranslationKey("meet.call.selector.otherCallNumbersHeaderText")
            }
        }

        class CallHistory : TranslationKey("meet.callHistory") {
            val inboundAudio = TranslationKey("meet.callHistory.inboundAudio")
            val inboundCall = TranslationKey("meet.callHistory.inboundCall")
            val inboundVideo = TranslationKey("meet.callHistory.inboundVideo")
            val invitedBy = InvitedBy()
            val missedAudio = TranslationKey("meet.callHistory.missedAudio")
            val missedCall = TranslationKey("meet.callHistory.missedCall")
            val missedVideo = TranslationKey("meet.callHistory.missedVideo")
            val outboundAudio = TranslationKey("meet.callHistory.outboundAudio")
            val outboundCall = TranslationKey("meet.callHistory.outboundCall")
            val outboundVideo = TranslationKey("meet.callHistory.outboundVideo")

            class InvitedBy : TranslationKey("meet.callHistory.invitedBy") {
                val returnString = ReturnString()

                class ReturnString : TranslationKey("meet.callHistory.invitedBy.returnString") {
                    override operator fun invoke(): ReturnString = this

                    val format = TranslationKey("meet.callHistory.invitedBy.returnString.format")
                }
            }
        }

        class CallType : TranslationKey("meet.callType") {
            val video = TranslationKey("meet.callType.video")
            val voice = TranslationKey("meet.callType.voice")
        }

        class ChannelOff : TranslationKey("meet.channelOff") {
            val message = TranslationKey("meet.channelOff.message")
        }

        class Diagnostics : TranslationKey("meet.diagnostics") {
            override operator fun invoke(): Diagnostics = this

            val descriptions = Descriptions()
            val titles = Titles()

            class Descriptions : TranslationKey("meet.diagnostics.descriptions") {
                override operator fun invoke(): Descriptions = this

                val bitrate = TranslationKey("meet.diagnostics.descriptions.bitrate")
                val frameRate = TranslationKey("meet.diagnostics.descriptions.frameRate")
                val frameStability = TranslationKey("meet.diagnostics.descriptions.frameStability")
                val jitter = TranslationKey("meet.diagnostics.descriptions.jitter")
                val packetLoss = TranslationKey("meet.diagnostics.descriptions.packetLoss")
            }

            class Titles : TranslationKey("meet.diagnostics.titles") {
                override operator fun invoke(): Titles = this

                val bitrate = TranslationKey("meet.diagnostics.titles.bitrate")
                val frameRate = TranslationKey("meet.diagnostics.titles.frameRate")
                val frameStability = TranslationKey("meet.diagnostics.titles.frameStability")
                val jitter = TranslationKey("meet.diagnostics.titles.jitter")
                val packetLoss = TranslationKey("meet.diagnostics.titles.packetLoss")
            }
        }

        class DorlaRa : TranslationKey("meet.dorlaRa") {
            override operator fun invoke(): DorlaRa = this

            val title = TranslationKey("meet.dorlaRa.title")
        }

        class FreePlan : TranslationKey("meet.freePlan") {
            val limit = Limit()

            class Limit : TranslationKey("meet.freePlan.limit") {
                val dialog = Dialog()

                class Dialog : TranslationKey("meet.freePlan.limit.dialog") {
                    val message = TranslationKey("meet.freePlan.limit.dialog.message")
                    val title = TranslationKey("meet.freePlan.limit.dialog.title")
                }
            }
        }

        class MissedCall : TranslationKey("meet.missedCall") {
            val dialog = Dialog()

            class Dialog : TranslationKey("meet.missedCall.dialog") {
                val alreadyHandledDescription = TranslationKey("meet.missedCall.dialog.alreadyHandledDescription")
                val alreadyHandledTitle = TranslationKey("meet.missedCall.dialog.alreadyHandledTitle")
                val call = TranslationKey("meet.missedCall.dialog.call")
            }
        }

        class Notification : TranslationKey("meet.notification") {
            override operator fun invoke(): Notification = this

            val screenShare = ScreenShare()

            class ScreenShare : TranslationKey("meet.notification.screenShare") {
                override operator fun invoke(): ScreenShare = this

                val title = TranslationKey("meet.notification.screenShare.title")
            }
        }

        class Ring : TranslationKey("meet.ring") {
            val toast = Toast()

            class Toast : TranslationKey("meet.ring.toast") {
                val message = TranslationKey("meet.ring.toast.message")
            }
        }

        class Start : TranslationKey("meet.start") {
            override operator fun invoke(): Start = this

            val buttonLabel = TranslationKey("meet.start.buttonLabel")
            val failure = Failure()

            class Failure : TranslationKey("meet.start.failure") {
                override operator fun invoke(): Failure = this

                val dialog = Dialog()

                class Dialog : TranslationKey("meet.start.failure.dialog") {
                    override operator fun invoke(): Dialog = this

                    val description = TranslationKey("meet.start.failure.dialog.description")
                    val title = TranslationKey("meet.start.failure.dialog.title")
                }
            }
        }

        class State : TranslationKey("meet.state") {
            val audioMeet = AudioMeet()
            val call = Call()
            val videoMeet = VideoMeet()

            class AudioMeet : TranslationKey("meet.state.audioMeet") {
                val inProgress = TranslationKey("meet.state.audioMeet.inProgress")
            }

            class Call : TranslationKey("meet.state.call") {
                val active = TranslationKey("meet.state.call.active")
                val waiting = Waiting()

                class Waiting : TranslationKey("meet.state.call.waiting") {
                    val inbound = TranslationKey("meet.state.call.waiting.inbound")
                    val outbound = TranslationKey("meet.state.call.waiting.outbound")
                }
            }

            class VideoMeet : TranslationKey("meet.state.videoMeet") {
                val inProgress = TranslationKey("meet.state.videoMeet.inProgress")
            }
        }

        class Subtext : TranslationKey("meet.subtext") {
            override operator fun invoke(): Subtext = this

            val call = Call()
            val incoming = TranslationKey("meet.subtext.incoming")
            val state = State()

            class Call : TranslationKey("meet.subtext.call") {
                override operator fun invoke(): Call = this

                val missed = TranslationKey("meet.subtext.call.missed")
            }

            class State : TranslationKey("meet.subtext.state") {
                override operator fun invoke(): State = this

                val ended = TranslationKey("meet.subtext.state.ended")
                val live = TranslationKey("meet.subtext.state.live")
            }
        }
    }

    class MeetKeys_ : TranslationKey("Meet") {
        val JOIN_MEET = TranslationKey("Meet.JOIN_MEET")
        val VIDEO_MEETINGS = TranslationKey("Meet.VIDEO_MEETINGS")
    }

    class MeetAlert : TranslationKey("meetAlert") {
        override operator fun invoke(): MeetAlert = this

        val device = Device()
        val deviceSettings = DeviceSettings()

        class Device : TranslationKey("meetAlert.device") {
            val landlinePhone = TranslationKey("meetAlert.device.landlinePhone")
            val mobile = TranslationKey("meetAlert.device.mobile")
            val pc = TranslationKey("meetAlert.device.pc")
        }

        class DeviceSettings : TranslationKey("meetAlert.deviceSettings") {
            override operator fun invoke(): DeviceSettings = this

            val mobile = TranslationKey("meetAlert.deviceSettings.mobile")
            val pc = TranslationKey("meetAlert.deviceSettings.pc")
        }
    }

    class MeetAlertDeviceSettings : TranslationKey("meetAlertDeviceSettings") {
        override operator fun invoke(): MeetAlertDeviceSettings = this

        val landlinePhone = LandlinePhone()
        val mobile = Mobile()
        val pc = Pc()

        class LandlinePhone : TranslationKey("meetAlertDeviceSettings.landlinePhone") {
            override operator fun invoke(): LandlinePhone = this

            val resource = TranslationKey("meetAlertDeviceSettings.landlinePhone.resource")
        }

        class Mobile : TranslationKey("meetAlertDeviceSettings.mobile") {
            override operator fun invoke(): Mobile = this

            val resource = TranslationKey("meetAlertDeviceSettings.mobile.resource")
        }

        class Pc : TranslationKey("meetAlertDeviceSettings.pc") {
            override operator fun invoke(): Pc = this

            val resource = TranslationKey("meetAlertDeviceSettings.pc.resource")
        }
    }

    class MeetCallTabs : TranslationKey("meetCallTabs") {
        val content = TranslationKey("meetCallTabs.content")
        val participants = TranslationKey("meetCallTabs.participants")
    }

    class MeetDialog : TranslationKey("meetDialog") {
        val screenShareExists = ScreenShareExists()
        val stopScreenShare = StopScreenShare()
        val terminateMeet = TerminateMeet()

        class ScreenShareExists : TranslationKey("meetDialog.screenShareExists") {
            val notice = TranslationKey("meetDialog.screenShareExists.notice")
        }

        class StopScreenShare : TranslationKey("meetDialog.stopScreenShare") {
            val description = TranslationKey("meetDialog.stopScreenShare.description")
            val stopButton = TranslationKey("meetDialog.stopScreenShare.stopButton")
        }

        class TerminateMeet : TranslationKey("meetDialog.terminateMeet") {
            val confirmation = Confirmation()

            class Confirmation : TranslationKey("meetDialog.terminateMeet.confirmation") {
                val body = Body()
                val title = TranslationKey("meetDialog.terminateMeet.confirmation.title")

                class Body : TranslationKey("meetDialog.terminateMeet.confirmation.body") {
                    val value = TranslationKey("meetDialog.terminateMeet.confirmation.body.value")
                }
            }
        }
    }

    class MeetDorlaRa : TranslationKey("meetDorlaRa") {
        override operator fun invoke(): MeetDorlaRa = this

        val headerBanner = HeaderBanner()
        val inputPlaceholder = TranslationKey("meetDorlaRa.inputPlaceholder")

        class HeaderBanner : TranslationKey("meetDorlaRa.headerBanner") {
            override operator fun invoke(): HeaderBanner = this

            val message = TranslationKey("meetDorlaRa.headerBanner.message")
        }
    }

    class MeetError : TranslationKey("meetError") {
        val connectionTimeout = TranslationKey("meetError.connectionTimeout")
    }

    class MeetExists : TranslationKey("meetExists") {
        val message = Message()
        val title = Title()

        class Message : TranslationKey("meetExists.message") {
            val text = Text()

            class Text : TranslationKey("meetExists.message.text") {
                val resource = TranslationKey("meetExists.message.text.resource")
            }
        }

        class Title : TranslationKey("meetExists.title") {
            val text = Text()

            class Text : TranslationKey("meetExists.title.text") {
                val resource = TranslationKey("meetExists.title.text.resource")
            }
        }
    }

    class MeetKeys__ : TranslationKey("meetKeys") {
        override operator fun invoke(): MeetKeys__ = this

        val meet = Meet()

        class Meet : TranslationKey("meetKeys.meet") {
            override operator fun invoke(): Meet = this

            val audio = TranslationKey("meetKeys.meet.audio")
            val video = TranslationKey("meetKeys.meet.video")
        }
    }

    class MeetLinkKeys : TranslationKey("meetLinkKeys") {
        override operator fun invoke(): MeetLinkKeys = this

        val title = TranslationKey("meetLinkKeys.title")
    }

    class MeetMenu : TranslationKey("meetMenu") {
        val closeOptions = CloseOptions()

        class CloseOptions : TranslationKey("meetMenu.closeOptions") {
            val leave = TranslationKey("meetMenu.closeOptions.leave")
            val terminate = TranslationKey("meetMenu.closeOptions.terminate")
        }
    }

    class MeetRoom : TranslationKey("meetRoom") {
        val meetTitle = TranslationKey("meetRoom.meetTitle")
    }

    class MeetSelectionKeys : TranslationKey("meetSelectionKeys") {
        val mobileSection = MobileSection()
        val privateSection = PrivateSection()

        class MobileSection : TranslationKey("meetSelectionKeys.mobileSection") {
            val label = TranslationKey("meetSelectionKeys.mobileSection.label")
        }

        class PrivateSection : TranslationKey("meetSelectionKeys.privateSection") {
            val label = TranslationKey("meetSelectionKeys.privateSection.label")
        }
    }

    class MeetService : TranslationKey("meetService") {
        val dialog = Dialog()

        class Dialog : TranslationKey("meetService.dialog") {
            val notice = Notice()

            class Notice : TranslationKey("meetService.dialog.notice") {
                val content = Content()

                class Content : TranslationKey("meetService.dialog.notice.content") {
                    val description = TranslationKey("meetService.dialog.notice.content.description")
                    val title = TranslationKey("meetService.dialog.notice.content.title")
                }
            }
        }
    }

    class MeetStopped : TranslationKey("meetStopped") {
        val toast = Toast()

        class Toast : TranslationKey("meetStopped.toast") {
            val message = Message()

            class Message : TranslationKey("meetStopped.toast.message") {
                val text = TranslationKey("meetStopped.toast.message.text")
            }
        }
    }

    class MeetStrings : TranslationKey("meetStrings") {
        val holdedBanner = HoldedBanner()
        val meetTitle = TranslationKey("meetStrings.meetTitle")
        val screenShareBanner = ScreenShareBanner()

        class HoldedBanner : TranslationKey("meetStrings.holdedBanner") {
            val button = Button()
            val title = TranslationKey("meetStrings.holdedBanner.title")

            class Button : TranslationKey("meetStrings.holdedBanner.button") {
                val label = TranslationKey("meetStrings.holdedBanner.button.label")
            }
        }

        class ScreenShareBanner : TranslationKey("meetStrings.screenShareBanner") {
            val button = Button()
            val title = TranslationKey("meetStrings.screenShareBanner.title")

            class Button : TranslationKey("meetStrings.screenShareBanner.button") {
                val label = TranslationKey("meetStrings.screenShareBanner.button.label")
            }
        }
    }

    class MeetTerminatedMessage : TranslationKey("meetTerminatedMessage") {
        val text = Text()

        class Text : TranslationKey("meetTerminatedMessage.text") {
            val resource = TranslationKey("meetTerminatedMessage.text.resource")
        }
    }

    class MeetTranscription : TranslationKey("meetTranscription") {
        val error = Error()
        val state = State()

        class Error : TranslationKey("meetTranscription.error") {
            val transcription = Transcription()

            class Transcription : TranslationKey("meetTranscription.error.transcription") {
                val failed = Failed()

                class Failed : TranslationKey("meetTranscription.error.transcription.failed") {
                    val text = TranslationKey("meetTranscription.error.transcription.failed.text")
                }
            }
        }

        class State : TranslationKey("meetTranscription.state") {
            val comingSoon = ComingSoon()
            val inProgress = InProgress()

            class ComingSoon : TranslationKey("meetTranscription.state.comingSoon") {
                val text = TranslationKey("meetTranscription.state.comingSoon.text")
            }

            class InProgress : TranslationKey("meetTranscription.state.inProgress") {
                val text = TranslationKey("meetTranscription.state.inProgress.text")
            }
        }
    }

    class MeetWaiting : TranslationKey("meetWaiting") {
        val slowConnection = TranslationKey("meetWaiting.slowConnection")
    }

    class MemberManagementDetail : TranslationKey("memberManagementDetail") {
        override operator fun invoke(): MemberManagementDetail = this

        val dialog = Dialog()

        class Dialog : TranslationKey("memberManagementDetail.dialog") {
            override operator fun invoke(): Dialog = this

            val removeManager = RemoveManager()

            class RemoveManager : TranslationKey("memberManagementDetail.dialog.removeManager") {
                override operator fun invoke(): RemoveManager = this

                val description = TranslationKey("memberManagementDetail.dialog.removeManager.description")
            }
        }
    }

    class Members : TranslationKey("members") {
        val invite = Invite()

        class Invite : TranslationKey("members.invite") {
            val manager = Manager()

            class Manager : TranslationKey("members.invite.manager") {
                val link = Link()

                class Link : TranslationKey("members.invite.manager.link") {
                    val label = TranslationKey("members.invite.manager.link.label")
                }
            }
        }
    }

    class Mention : TranslationKey("mention") {
        val allMentionDescription = TranslationKey("mention.allMentionDescription")
        val teamManagerCount = TranslationKey("mention.teamManagerCount")
    }

    class MentionOverlay : TranslationKey("mentionOverlay") {
        val alfDescription = TranslationKey("mentionOverlay.alfDescription")
        val itemDescription = TranslationKey("mentionOverlay.itemDescription")
    }

    class Menu : TranslationKey("menu") {
        override operator fun invoke(): Menu = this

        val accountSection = AccountSection()
        val contactUs = TranslationKey("menu.contactUs")
        val feedback = TranslationKey("menu.feedback")
        val generalSection = TranslationKey("menu.generalSection")
        val help = TranslationKey("menu.help")
        val labs = TranslationKey("menu.labs")
        val managerStatus = ManagerStatus()
        val personalSection = TranslationKey("menu.personalSection")
        val pluginSection = PluginSection()
        val profileSection = ProfileSection()
        val statusSection = StatusSection()
        val supportSection = TranslationKey("menu.supportSection")
        val title = TranslationKey("menu.title")
        val updates = TranslationKey("menu.updates")

        class AccountSection : TranslationKey("menu.accountSection") {
            val title = TranslationKey("menu.accountSection.title")
        }

        class ManagerStatus : TranslationKey("menu.managerStatus") {
            override operator fun invoke(): ManagerStatus = this

            val placeholder = TranslationKey("menu.managerStatus.placeholder")
        }

        class PluginSection : TranslationKey("menu.pluginSection") {
            val title = TranslationKey("menu.pluginSection.title")
        }

        class ProfileSection : TranslationKey("menu.profileSection") {
            val title = TranslationKey("menu.profileSection.title")
        }

        class StatusSection : TranslationKey("menu.statusSection") {
            val header = Header()

            class Header : TranslationKey("menu.statusSection.header") {
                val title = TranslationKey("menu.statusSection.header.title")
            }
        }
    }

    class Message : TranslationKey("message") {
        override operator fun invoke(): Message = this

        val formContent = FormContent()
        val removal = Removal()
        val scheduleDescription = TranslationKey("message.scheduleDescription")

        class FormContent : TranslationKey("message.formContent") {
            override operator fun invoke(): FormContent = this

            val inputValue = InputValue()
            val submittedNotice = TranslationKey("message.formContent.submittedNotice")

            class InputValue : TranslationKey("message.formContent.inputValue") {
                override operator fun invoke(): InputValue = this

                val booleanLabel = BooleanLabel()
                val emptyAnswer = TranslationKey("message.formContent.inputValue.emptyAnswer")
                val pendingAnswer = TranslationKey("message.formContent.inputValue.pendingAnswer")

                class BooleanLabel : TranslationKey("message.formContent.inputValue.booleanLabel") {
                    override operator fun invoke(): BooleanLabel = this

                    val falseLabel = TranslationKey("message.formContent.inputValue.booleanLabel.falseLabel")
                    val trueLabel = TranslationKey("message.formContent.inputValue.booleanLabel.trueLabel")
                }
            }
        }

        class Removal : TranslationKey("message.removal") {
            override operator fun invoke(): Removal = this

            val removed = TranslationKey("message.removal.removed")
            val removedByNonWriter = TranslationKey("message.removal.removedByNonWriter")
        }
    }

    class MessageEdit : TranslationKey("messageEdit") {
        val menu = Menu()
        val mode = Mode()

        class Menu : TranslationKey("messageEdit.menu") {
            val edit = Edit()

            class Edit : TranslationKey("messageEdit.menu.edit") {
                val title = TranslationKey("messageEdit.menu.edit.title")
            }
        }

        class Mode : TranslationKey("messageEdit.mode") {
            val switchDialog = SwitchDialog()

            class SwitchDialog : TranslationKey("messageEdit.mode.switchDialog") {
                val cancel = TranslationKey("messageEdit.mode.switchDialog.cancel")
                val confirm = TranslationKey("messageEdit.mode.switchDialog.confirm")
                val description = TranslationKey("messageEdit.mode.switchDialog.description")
                val title = TranslationKey("messageEdit.mode.switchDialog.title")
            }
        }
    }

    class Messages : TranslationKey("messages") {
        val alf = Alf()
        val referenceCount = TranslationKey("messages.referenceCount")
        val showLess = TranslationKey("messages.showLess")
        val showMore = TranslationKey("messages.showMore")

        class Alf : TranslationKey("messages.alf") {
            val thinking = Thinking()

            class Thinking : TranslationKey("messages.alf.thinking") {
                val duration = Duration()

                class Duration : TranslationKey("messages.alf.thinking.duration") {
                    val ALF_THINKING_DURATION = TranslationKey("messages.alf.thinking.duration.ALF_THINKING_DURATION")
                    val ALF_THINKING_DURATION_MINUTES = TranslationKey("messages.alf.thinking.duration.ALF_THINKING_DURATION_MINUTES")
                    val ALF_THINKING_DURATION_SECONDS = TranslationKey("messages.alf.thinking.duration.ALF_THINKING_DURATION_SECONDS")
                }
            }
        }
    }

    class MessageStrings : TranslationKey("messageStrings") {
        val messages = Messages()

        class Messages : TranslationKey("messageStrings.messages") {
            val invite = Invite()

            class Invite : TranslationKey("messageStrings.messages.invite") {
                val teammate = Teammate()

                class Teammate : TranslationKey("messageStrings.messages.invite.teammate") {
                    val format = Format()

                    class Format : TranslationKey("messageStrings.messages.invite.teammate.format") {
                        val text = TranslationKey("messageStrings.messages.invite.teammate.format.text")
                    }
                }
            }
        }
    }

    class MessageTexts : TranslationKey("messageTexts") {
        override operator fun invoke(): MessageTexts = this

        val deleteTexts = DeleteTexts()

        class DeleteTexts : TranslationKey("messageTexts.deleteTexts") {
            override operator fun invoke(): DeleteTexts = this

            val confirmTexts = ConfirmTexts()
            val othersMessageTexts = OthersMessageTexts()

            class ConfirmTexts : TranslationKey("messageTexts.deleteTexts.confirmTexts") {
                override operator fun invoke(): ConfirmTexts = this

                val confirmDescription = TranslationKey("messageTexts.deleteTexts.confirmTexts.confirmDescription")
                val confirmTitle = TranslationKey("messageTexts.deleteTexts.confirmTexts.confirmTitle")
            }

            class OthersMessageTexts : TranslationKey("messageTexts.deleteTexts.othersMessageTexts") {
                override operator fun invoke(): OthersMessageTexts = this

                val othersMessageTitle = TranslationKey("messageTexts.deleteTexts.othersMessageTexts.othersMessageTitle")
            }
        }
    }

    class MessageThread : TranslationKey("messageThread") {
        override operator fun invoke(): MessageThread = this

        val summary = TranslationKey("messageThread.summary")
    }

    class MessageTranslation : TranslationKey("messageTranslation") {
        val languagesNotTranslated = TranslationKey("messageTranslation.languagesNotTranslated")
        val translate = TranslationKey("messageTranslation.translate")
    }

    class MessageTranslationSettings : TranslationKey("messageTranslationSettings") {
        val title = TranslationKey("messageTranslationSettings.title")
        val translationMode = TranslationMode()
        val translationModeTitle = TranslationKey("messageTranslationSettings.translationModeTitle")

        class TranslationMode : TranslationKey("messageTranslationSettings.translationMode") {
            val disabled = TranslationKey("messageTranslationSettings.translationMode.disabled")
            val enabled = TranslationKey("messageTranslationSettings.translationMode.enabled")
        }
    }

    class Mfa : TranslationKey("mfa") {
        override operator fun invoke(): Mfa = this

        val required = Required()

        class Required : TranslationKey("mfa.required") {
            override operator fun invoke(): Required = this

            val dialog = Dialog()

            class Dialog : TranslationKey("mfa.required.dialog") {
                override operator fun invoke(): Dialog = this

                val description = TranslationKey("mfa.required.dialog.description")
                val title = TranslationKey("mfa.required.dialog.title")
            }
        }
    }

    class MissedChatTexts : TranslationKey("missedChatTexts") {
        override operator fun invoke(): MissedChatTexts = this

        val missedEmptyList = MissedEmptyList()

        class MissedEmptyList : TranslationKey("missedChatTexts.missedEmptyList") {
            override operator fun invoke(): MissedEmptyList = this

            val text = TranslationKey("missedChatTexts.missedEmptyList.text")
        }
    }

    class Mobius : TranslationKey("mobius") {
        val dialog = Dialog()

        class Dialog : TranslationKey("mobius.dialog") {
            val description = TranslationKey("mobius.dialog.description")
            val title = TranslationKey("mobius.dialog.title")
        }
    }

    class MoreButton : TranslationKey("moreButton") {
        override operator fun invoke(): MoreButton = this
        val text = Text()

        class Text : TranslationKey("moreButton.text") {
            override operator fun invoke(): Text = this
            val showLess = TranslationKey("moreButton.text.showLess")
            val showMore = TranslationKey("moreButton.text.showMore")
        }
    }

    class MoveSection : TranslationKey("moveSection") {
        val item = Item()

        class Item : TranslationKey("moveSection.item") {
            val label = TranslationKey("moveSection.item.label")
        }
    }

    class MultiChannelSetting : TranslationKey("multiChannelSetting") {
        val title = TranslationKey("multiChannelSetting.title")
    }

    class NationalHoliday : TranslationKey("nationalHoliday") {
        override operator fun invoke(): NationalHoliday = this

        val deleteConfirmMessage = TranslationKey("nationalHoliday.deleteConfirmMessage")
        val list = List()
        val screen = Screen()

        class List : TranslationKey("nationalHoliday.list") {
            override operator fun invoke(): List = this

            val item = Item()

            class Item : TranslationKey("nationalHoliday.list.item") {
                override operator fun invoke(): Item = this

                val title = Title()

                class Title : TranslationKey("nationalHoliday.list.item.title") {
                    override operator fun invoke(): Title = this

                    val template = TranslationKey("nationalHoliday.list.item.title.template")
                }
            }
        }

        class Screen : TranslationKey("nationalHoliday.screen") {
            val navigation = Navigation()

            class Navigation : TranslationKey("nationalHoliday.screen.navigation") {
                val title = Title()

                class Title : TranslationKey("nationalHoliday.screen.navigation.title") {
                    val template = TranslationKey("nationalHoliday.screen.navigation.title.template")
                }
            }
        }
    }

    class NaverOrders : TranslationKey("naverOrders") {
        val panel = Panel()

        class Panel : TranslationKey("naverOrders.panel") {
            val error = Error()
            val title = Title()

            class Error : TranslationKey("naverOrders.panel.error") {
                val text = TranslationKey("naverOrders.panel.error.text")
            }

            class Title : TranslationKey("naverOrders.panel.title") {
                val text = TranslationKey("naverOrders.panel.title.text")
            }
        }
    }

    class Navigation : TranslationKey("navigation") {
        val allMention = AllMention()
        val invite = Invite()
        val topic = Topic()

        class AllMention : TranslationKey("navigation.allMention") {
            val title = TranslationKey("navigation.allMention.title")
        }

        class Invite : TranslationKey("navigation.invite") {
            val meet = Meet()

            class Meet : TranslationKey("navigation.invite.meet") {
                val title = TranslationKey("navigation.invite.meet.title")
            }
        }

        class Topic : TranslationKey("navigation.topic") {
            val title = TranslationKey("navigation.topic.title")
        }
    }

    class NavigationButton : TranslationKey("navigationButton") {
        val add = TranslationKey("navigationButton.add")
        val done = TranslationKey("navigationButton.done")
    }

    class NavigationTexts : TranslationKey("navigationTexts") {
        val title = TranslationKey("navigationTexts.title")
    }

    class NavigationTitles : TranslationKey("navigationTitles") {
        val notificationSetting = TranslationKey("navigationTitles.notificationSetting")
    }

    class NeedOperationSeat : TranslationKey("needOperationSeat") {
        override operator fun invoke(): NeedOperationSeat = this

        val dialog = Dialog()

        class Dialog : TranslationKey("needOperationSeat.dialog") {
            override operator fun invoke(): Dialog = this

            val message = Message()

            class Message : TranslationKey("needOperationSeat.dialog.message") {
                override operator fun invoke(): Message = this

                val description = TranslationKey("needOperationSeat.dialog.message.description")
                val title = TranslationKey("needOperationSeat.dialog.message.title")
            }
        }
    }

    class NeedPaidLabel : TranslationKey("needPaidLabel") {
        val value = TranslationKey("needPaidLabel.value")
    }

    class NonActiveStatusSheet : TranslationKey("nonActiveStatusSheet") {
        override operator fun invoke(): NonActiveStatusSheet = this

        val alreadyOnMeeting = AlreadyOnMeeting()
        val doNotDisturb = DoNotDisturb()
        val joinOrCreateMeet = JoinOrCreateMeet()

        class AlreadyOnMeeting : TranslationKey("nonActiveStatusSheet.alreadyOnMeeting") {
            override operator fun invoke(): AlreadyOnMeeting = this

            val description = TranslationKey("nonActiveStatusSheet.alreadyOnMeeting.description")
            val title = TranslationKey("nonActiveStatusSheet.alreadyOnMeeting.title")
        }

        class DoNotDisturb : TranslationKey("nonActiveStatusSheet.doNotDisturb") {
            override operator fun invoke(): DoNotDisturb = this

            val description = TranslationKey("nonActiveStatusSheet.doNotDisturb.description")
            val title = TranslationKey("nonActiveStatusSheet.doNotDisturb.title")
        }

        class JoinOrCreateMeet : TranslationKey("nonActiveStatusSheet.joinOrCreateMeet") {
            override operator fun invoke(): JoinOrCreateMeet = this

            val description = TranslationKey("nonActiveStatusSheet.joinOrCreateMeet.description")
            val title = TranslationKey("nonActiveStatusSheet.joinOrCreateMeet.title")
        }
    }

    class NorbeRex : TranslationKey("norbeRex") {
        val description = TranslationKey("norbeRex.description")
    }

    class NordeTor : TranslationKey("nordeTor") {
        val header = TranslationKey("nordeTor.header")
    }

    class NoResult : TranslationKey("noResult") {
        override operator fun invoke(): NoResult = this

        val message = TranslationKey("noResult.message")
    }

    class Notice : TranslationKey("notice") {
        val toast = Toast()

        class Toast : TranslationKey("notice.toast") {
            val template = Template()

            class Template : TranslationKey("notice.toast.template") {
                val message = TranslationKey("notice.toast.template.message")
            }
        }
    }

    class NoticeTexts : TranslationKey("noticeTexts") {
        val dialog = Dialog()

        class Dialog : TranslationKey("noticeTexts.dialog") {
            override operator fun invoke(): Dialog = this

            val content = Content()

            class Content : TranslationKey("noticeTexts.dialog.content") {
                override operator fun invoke(): Content = this

                val text = Text()

                class Text : TranslationKey("noticeTexts.dialog.content.text") {
                    override operator fun invoke(): Text = this

                    val message = TranslationKey("noticeTexts.dialog.content.text.message")
                    val title = TranslationKey("noticeTexts.dialog.content.text.title")
                }
            }
        }
    }

    class Notification : TranslationKey("notification") {
        override operator fun invoke(): Notification = this

        val directChat = DirectChat()
        val message = TranslationKey("notification.message")
        val setting = TranslationKey("notification.setting")
        val settingTitle = TranslationKey("notification.settingTitle")

        class DirectChat : TranslationKey("notification.directChat") {
            override operator fun invoke(): DirectChat = this

            val title = TranslationKey("notification.directChat.title")
        }
    }

    class NotificationSetting : TranslationKey("notificationSetting") {
        val error = TranslationKey("notificationSetting.error")
        val evraDex = EvraDex()

        class EvraDex : TranslationKey("notificationSetting.evraDex") {
            val error = Error()
            val idle = Idle()
            val items = Items()
            val loading = Loading()
            val testNotification = TestNotification()
            val warnings = Warnings()

            class Error : TranslationKey("notificationSetting.evraDex.error") {
                val testNotification = TestNotification()

                class TestNotification : TranslationKey("notificationSetting.evraDex.error.testNotification") {
                    val timeout = TranslationKey("notificationSetting.evraDex.error.testNotification.timeout")
                }
            }

            class Idle : TranslationKey("notificationSetting.evraDex.idle") {
                val testNotification = TranslationKey("notificationSetting.evraDex.idle.testNotification")
            }

            class Items : TranslationKey("notificationSetting.evraDex.items") {
                val systemNotification = SystemNotification()
                val teamChat = TeamChat()
                val userChat = UserChat()

                class SystemNotification : TranslationKey("notificationSetting.evraDex.items.systemNotification") {
                    val action = TranslationKey("notificationSetting.evraDex.items.systemNotification.action")
                }

                class TeamChat : TranslationKey("notificationSetting.evraDex.items.teamChat") {
                    val action = TranslationKey("notificationSetting.evraDex.items.teamChat.action")
                }

                class UserChat : TranslationKey("notificationSetting.evraDex.items.userChat") {
                    val action = TranslationKey("notificationSetting.evraDex.items.userChat.action")
                }
            }

            class Loading : TranslationKey("notificationSetting.evraDex.loading") {
                val testNotification = TranslationKey("notificationSetting.evraDex.loading.testNotification")
            }

            class TestNotification : TranslationKey("notificationSetting.evraDex.testNotification") {
                val failureHint = FailureHint()

                class FailureHint : TranslationKey("notificationSetting.evraDex.testNotification.failureHint") {
                    val action = TranslationKey("notificationSetting.evraDex.testNotification.failureHint.action")
                }
            }

            class Warnings : TranslationKey("notificationSetting.evraDex.warnings") {
                val systemNotification = TranslationKey("notificationSetting.evraDex.warnings.systemNotification")
                val teamChat = TeamChat()
                val userChat = UserChat()
                val userChatWatch = TranslationKey("notificationSetting.evraDex.warnings.userChatWatch")

                class TeamChat : TranslationKey("notificationSetting.evraDex.warnings.teamChat") {
                    val directWatch = TranslationKey("notificationSetting.evraDex.warnings.teamChat.directWatch")
                    val groupWatch = TranslationKey("notificationSetting.evraDex.warnings.teamChat.groupWatch")
                    val individual = TranslationKey("notificationSetting.evraDex.warnings.teamChat.individual")
                }

                class UserChat : TranslationKey("notificationSetting.evraDex.warnings.userChat") {
                    val alert = TranslationKey("notificationSetting.evraDex.warnings.userChat.alert")
                }
            }
        }
    }

    class NotificationSound : TranslationKey("notificationSound") {
        override operator fun invoke(): NotificationSound = this

        val title = TranslationKey("notificationSound.title")
    }

    class ObroDex : TranslationKey("obroDex") {
        val selectionTitle = TranslationKey("obroDex.selectionTitle")
        val voiceMail = VoiceMail()

        class VoiceMail : TranslationKey("obroDex.voiceMail") {
            val navigation = Navigation()

            class Navigation : TranslationKey("obroDex.voiceMail.navigation") {
                val title = TranslationKey("obroDex.voiceMail.navigation.title")
            }
        }
    }

    class ObteDex : TranslationKey("obteDex") {
        val dialog = Dialog()
        val limitToast = LimitToast()
        val navigation = Navigation()
        val title = TranslationKey("obteDex.title")

        class Dialog : TranslationKey("obteDex.dialog") {
            val description = TranslationKey("obteDex.dialog.description")
            val title = TranslationKey("obteDex.dialog.title")
        }

        class LimitToast : TranslationKey("obteDex.limitToast") {
            val message = TranslationKey("obteDex.limitToast.message")
        }

        class Navigation : TranslationKey("obteDex.navigation") {
            val title = TranslationKey("obteDex.navigation.title")
        }
    }

    class Operation : TranslationKey("operation") {
        val create = Create()
        val defaultName = TranslationKey("operation.defaultName")
        val edit = Edit()

        class Create : TranslationKey("operation.create") {
            val header = Header()

            class Header : TranslationKey("operation.create.header") {
                val title = TranslationKey("operation.create.header.title")
            }
        }

        class Edit : TranslationKey("operation.edit") {
            val header = Header()

            class Header : TranslationKey("operation.edit.header") {
                val title = TranslationKey("operation.edit.header.title")
            }
        }
    }

    class OperationDetail : TranslationKey("operationDetail") {
        val blockReplying = BlockReplying()
        val defaultOperation = DefaultOperation()
        val edit = TranslationKey("operationDetail.edit")
        val operationHours = TranslationKey("operationDetail.operationHours")
        val remove = TranslationKey("operationDetail.remove")
        val responseDelay = TranslationKey("operationDetail.responseDelay")

        class BlockReplying : TranslationKey("operationDetail.blockReplying") {
            val off = TranslationKey("operationDetail.blockReplying.off")
        }

        class DefaultOperation : TranslationKey("operationDetail.defaultOperation") {
            val notice = TranslationKey("operationDetail.defaultOperation.notice")
        }
    }

    class OperationSeat : TranslationKey("operationSeat") {
        override operator fun invoke(): OperationSeat = this

        val dialogs = Dialogs()

        class Dialogs : TranslationKey("operationSeat.dialogs") {
            override operator fun invoke(): Dialogs = this

            val needSeat = NeedSeat()

            class NeedSeat : TranslationKey("operationSeat.dialogs.needSeat") {
                override operator fun invoke(): NeedSeat = this

                val description = TranslationKey("operationSeat.dialogs.needSeat.description")
                val settingButton = TranslationKey("operationSeat.dialogs.needSeat.settingButton")
                val title = TranslationKey("operationSeat.dialogs.needSeat.title")
            }
        }
    }

    class OperationStatus : TranslationKey("operationStatus") {
        val inOperation = TranslationKey("operationStatus.inOperation")
        val notInOperation = TranslationKey("operationStatus.notInOperation")
        val outOfOperation = TranslationKey("operationStatus.outOfOperation")
    }

    class OperatorStatus : TranslationKey("operatorStatus") {
        override operator fun invoke(): OperatorStatus = this

        val changed = Changed()
        val settings = Settings()
        val skipUpdate = SkipUpdate()
        val stateSelector = StateSelector()
        val toast = Toast()

        class Changed : TranslationKey("operatorStatus.changed") {
            val toast = Toast()

            class Toast : TranslationKey("operatorStatus.changed.toast") {
                val message = TranslationKey("operatorStatus.changed.toast.message")
            }
        }

        class Settings : TranslationKey("operatorStatus.settings") {
            override operator fun invoke(): Settings = this

            val toast = Toast()

            class Toast : TranslationKey("operatorStatus.settings.toast") {
                override operator fun invoke(): Toast = this

                val statusChanged = TranslationKey("operatorStatus.settings.toast.statusChanged")
            }
        }

        class SkipUpdate : TranslationKey("operatorStatus.skipUpdate") {
            override operator fun invoke(): SkipUpdate = this

            val title = TranslationKey("operatorStatus.skipUpdate.title")
        }

        class StateSelector : TranslationKey("operatorStatus.stateSelector") {
            val title = TranslationKey("operatorStatus.stateSelector.title")
        }

        class Toast : TranslationKey("operatorStatus.toast") {
            val changed = Changed()

            class Changed : TranslationKey("operatorStatus.toast.changed") {
                val message = TranslationKey("operatorStatus.toast.changed.message")
            }
        }
    }

    class OperatorStatusBar : TranslationKey("operatorStatusBar") {
        override operator fun invoke(): OperatorStatusBar = this

        val hiddenState = HiddenState()

        class HiddenState : TranslationKey("operatorStatusBar.hiddenState") {
            override operator fun invoke(): HiddenState = this

            val title = TranslationKey("operatorStatusBar.hiddenState.title")
        }
    }

    class OperatorStatusSettings : TranslationKey("operatorStatusSettings") {
        override operator fun invoke(): OperatorStatusSettings = this

        val chatAutoAssignable = ChatAutoAssignable()
        val navigationTitle = TranslationKey("operatorStatusSettings.navigationTitle")
        val postCallBanner = PostCallBanner()
        val stateChangeToast = StateChangeToast()

        class ChatAutoAssignable : TranslationKey("operatorStatusSettings.chatAutoAssignable") {
            override operator fun invoke(): ChatAutoAssignable = this

            val section = Section()

            class Section : TranslationKey("operatorStatusSettings.chatAutoAssignable.section") {
                override operator fun invoke(): Section = this

                val label = TranslationKey("operatorStatusSettings.chatAutoAssignable.section.label")
            }
        }

        class PostCallBanner : TranslationKey("operatorStatusSettings.postCallBanner") {
            override operator fun invoke(): PostCallBanner = this

            val title = TranslationKey("operatorStatusSettings.postCallBanner.title")
        }

        class StateChangeToast : TranslationKey("operatorStatusSettings.stateChangeToast") {
            override operator fun invoke(): StateChangeToast = this

            val message = Message()

            class Message : TranslationKey("operatorStatusSettings.stateChangeToast.message") {
                override operator fun invoke(): Message = this

                val format = TranslationKey("operatorStatusSettings.stateChangeToast.message.format")
            }
        }
    }

    class Option : TranslationKey("option") {
        val contact = Contact()

        class Contact : TranslationKey("option.contact") {
            val description = TranslationKey("option.contact.description")
            val information = TranslationKey("option.contact.information")
        }
    }

    class Participants : TranslationKey("participants") {
        val title = TranslationKey("participants.title")
    }

    class Password : TranslationKey("password") {
        val changed = Changed()
        val rules = Rules()

        class Changed : TranslationKey("password.changed") {
            val message = TranslationKey("password.changed.message")
        }

        class Rules : TranslationKey("password.rules") {
            val textRules = TextRules()

            class TextRules : TranslationKey("password.rules.textRules") {
                val length = TranslationKey("password.rules.textRules.length")
                val letterAndDigit = TranslationKey("password.rules.textRules.letterAndDigit")
                val noEmail = TranslationKey("password.rules.textRules.noEmail")
                val noRepeat = TranslationKey("password.rules.textRules.noRepeat")
                val noSequence = TranslationKey("password.rules.textRules.noSequence")
                val specialChar = TranslationKey("password.rules.textRules.specialChar")
            }
        }
    }

    class Permission : TranslationKey("permission") {
        val dialog = Dialog()
        val notice = Notice()

        class Dialog : TranslationKey("permission.dialog") {
            val confirm = TranslationKey("permission.dialog.confirm")
            val message = TranslationKey("permission.dialog.message")
            val title = TranslationKey("permission.dialog.title")
        }

        class Notice : TranslationKey("permission.notice") {
            val action = TranslationKey("permission.notice.action")
        }
    }

    class PermissionDialog : TranslationKey("permissionDialog") {
        val confirmButton = TranslationKey("permissionDialog.confirmButton")
    }

    class Person : TranslationKey("person") {
        val type = Type()

        class Type : TranslationKey("person.type") {
            val bot = TranslationKey("person.type.bot")
            val manager = Manager()
            val user = TranslationKey("person.type.user")

            class Manager : TranslationKey("person.type.manager") {
                val label = TranslationKey("person.type.manager.label")
            }
        }
    }

    class PersonTexts : TranslationKey("personTexts") {
        val userName = TranslationKey("personTexts.userName")
    }

    class PhoneCopy : TranslationKey("phoneCopy") {
        val toast = TranslationKey("phoneCopy.toast")
    }

    class Placeholder : TranslationKey("placeholder") {
        val emptyValue = EmptyValue()

        class EmptyValue : TranslationKey("placeholder.emptyValue") {
            val resource = TranslationKey("placeholder.emptyValue.resource")
        }
    }

    class Plan : TranslationKey("plan") {
        override operator fun invoke(): Plan = this

        val trial = Trial()
        val upgrade = TranslationKey("plan.upgrade")

        class Trial : TranslationKey("plan.trial") {
            override operator fun invoke(): Trial = this

            val limited = Limited()

            class Limited : TranslationKey("plan.trial.limited") {
                override operator fun invoke(): Limited = this

                val notice = Notice()

                class Notice : TranslationKey("plan.trial.limited.notice") {
                    override operator fun invoke(): Notice = this

                    val afterTrial = TranslationKey("plan.trial.limited.notice.afterTrial")
                    val beforeTrial = TranslationKey("plan.trial.limited.notice.beforeTrial")
                }
            }
        }
    }

    class PREVIEW_EDIT_TEXTKeys : TranslationKey("PREVIEW_EDIT_TEXT") {
        val edit = TranslationKey("PREVIEW_EDIT_TEXT.edit")
    }

    class PrilaDex : TranslationKey("prilaDex") {
        override operator fun invoke(): PrilaDex = this

        val title = TranslationKey("prilaDex.title")
    }

    class PririRix : TranslationKey("pririRix") {
        val banner = Banner()
        val button = Button()
        val description = TranslationKey("pririRix.description")

        class Banner : TranslationKey("pririRix.banner") {
            val text = TranslationKey("pririRix.banner.text")
        }

        class Button : TranslationKey("pririRix.button") {
            val text = TranslationKey("pririRix.button.text")
        }
    }

    class Profile : TranslationKey("profile") {
        override operator fun invoke(): Profile = this

        val clearAt = TranslationKey("profile.clearAt")
        val edit = Edit()
        val operator = Operator()
        val title = TranslationKey("profile.title")
        val userChat = UserChat()

        class Edit : TranslationKey("profile.edit") {
            val picker = Picker()

            class Picker : TranslationKey("profile.edit.picker") {
                val date = Date()
                val dateTime = DateTime()

                class Date : TranslationKey("profile.edit.picker.date") {
                    val title = Title()

                    class Title : TranslationKey("profile.edit.picker.date.title") {
                        val text = TranslationKey("profile.edit.picker.date.title.text")
                    }
                }

                class DateTime : TranslationKey("profile.edit.picker.dateTime") {
                    val title = Title()

                    class Title : TranslationKey("profile.edit.picker.dateTime.title") {
                        val text = TranslationKey("profile.edit.picker.dateTime.title.text")
                    }
                }
            }
        }

        class Operator : TranslationKey("profile.operator") {
            override operator fun invoke(): Operator = this

            val seatOff = TranslationKey("profile.operator.seatOff")
        }

        class UserChat : TranslationKey("profile.userChat") {
            override operator fun invoke(): UserChat = this

            val edit = Edit()

            class Edit : TranslationKey("profile.userChat.edit") {
                override operator fun invoke(): Edit = this

                val description = TranslationKey("profile.userChat.edit.description")
                val title = TranslationKey("profile.userChat.edit.title")
            }
        }
    }

    class ProfileImage : TranslationKey("profileImage") {
        val chooseFromLibrary = TranslationKey("profileImage.chooseFromLibrary")
        val hint = TranslationKey("profileImage.hint")
        val label = TranslationKey("profileImage.label")
        val removePhoto = TranslationKey("profileImage.removePhoto")
        val takePhoto = TranslationKey("profileImage.takePhoto")
        val text = TranslationKey("profileImage.text")
    }

    class ProfileSection : TranslationKey("profileSection") {
        val info = Info()
        val title = Title()

        class Info : TranslationKey("profileSection.info") {
            val description = Description()
            val title = Title()

            class Description : TranslationKey("profileSection.info.description") {
                val translate = TranslationKey("profileSection.info.description.translate")
            }

            class Title : TranslationKey("profileSection.info.title") {
                val translate = TranslationKey("profileSection.info.title.translate")
            }
        }

        class Title : TranslationKey("profileSection.title") {
            val resource = TranslationKey("profileSection.title.resource")
        }
    }

    class ProfileSettingSection : TranslationKey("profileSettingSection") {
        val section = Section()

        class Section : TranslationKey("profileSettingSection.section") {
            val description = TranslationKey("profileSettingSection.section.description")
            val title = TranslationKey("profileSettingSection.section.title")
        }
    }

    class ProfileToggle : TranslationKey("profileToggle") {
        val label = Label()

        class Label : TranslationKey("profileToggle.label") {
            val collapsed = TranslationKey("profileToggle.label.collapsed")
            val expanded = TranslationKey("profileToggle.label.expanded")
        }
    }

    class RecentChatsTitle : TranslationKey("recentChatsTitle") {
        val text = TranslationKey("recentChatsTitle.text")
    }

    class RecipientSettings : TranslationKey("recipientSettings") {
        override operator fun invoke(): RecipientSettings = this

        val bottomSheet = BottomSheet()

        class BottomSheet : TranslationKey("recipientSettings.bottomSheet") {
            override operator fun invoke(): BottomSheet = this

            val copy = Copy()

            class Copy : TranslationKey("recipientSettings.bottomSheet.copy") {
                override operator fun invoke(): Copy = this

                val title = TranslationKey("recipientSettings.bottomSheet.copy.title")
            }
        }
    }

    class Reconnecting : TranslationKey("reconnecting") {
        val notice = Notice()

        class Notice : TranslationKey("reconnecting.notice") {
            val text = TranslationKey("reconnecting.notice.text")
        }
    }

    class RefreshLabel : TranslationKey("refreshLabel") {
        val text = Text()

        class Text : TranslationKey("refreshLabel.text") {
            val resource = TranslationKey("refreshLabel.text.resource")
        }
    }

    class RemoveManager : TranslationKey("removeManager") {
        val confirm = Confirm()

        class Confirm : TranslationKey("removeManager.confirm") {
            val title = TranslationKey("removeManager.confirm.title")
        }
    }

    class RensaRa : TranslationKey("rensaRa") {
        override operator fun invoke(): RensaRa = this

        val subtitle = TranslationKey("rensaRa.subtitle")
        val title = TranslationKey("rensaRa.title")
        val toast = Toast()

        class Toast : TranslationKey("rensaRa.toast") {
            override operator fun invoke(): Toast = this

            val message = TranslationKey("rensaRa.toast.message")
        }
    }

    class RentaNor : TranslationKey("rentaNor") {
        val tabs = Tabs()
        val title = TranslationKey("rentaNor.title")

        class Tabs : TranslationKey("rentaNor.tabs") {
            val audio = TranslationKey("rentaNor.tabs.audio")
            val screenShare = TranslationKey("rentaNor.tabs.screenShare")
            val video = TranslationKey("rentaNor.tabs.video")
        }
    }

    class ResetPasswordPage : TranslationKey("resetPasswordPage") {
        val title = TranslationKey("resetPasswordPage.title")
    }

    class Resources : TranslationKey("resources") {
        val topic = Topic()

        class Topic : TranslationKey("resources.topic") {
            val descriptionPlaceholder = TranslationKey("resources.topic.descriptionPlaceholder")
            val namePlaceholder = TranslationKey("resources.topic.namePlaceholder")
        }
    }

    class Result : TranslationKey("result") {
        val success = Success()

        class Success : TranslationKey("result.success") {
            val message = TranslationKey("result.success.message")
        }
    }

    class Role : TranslationKey("role") {
        override operator fun invoke(): Role = this

        val owner = TranslationKey("role.owner")
        val ownerDetail = OwnerDetail()

        class OwnerDetail : TranslationKey("role.ownerDetail") {
            override operator fun invoke(): OwnerDetail = this

            val description = TranslationKey("role.ownerDetail.description")
        }
    }

    class SamlAccount : TranslationKey("samlAccount") {
        val loggedInAs = TranslationKey("samlAccount.loggedInAs")
    }

    class SamlActions : TranslationKey("samlActions") {
        val moveToChannelList = MoveToChannelList()
        val reLogin = ReLogin()

        class MoveToChannelList : TranslationKey("samlActions.moveToChannelList") {
            val label = TranslationKey("samlActions.moveToChannelList.label")
        }

        class ReLogin : TranslationKey("samlActions.reLogin") {
            val label = TranslationKey("samlActions.reLogin.label")
        }
    }

    class SamlChannelDenied : TranslationKey("samlChannelDenied") {
        val banner = Banner()
        val title = TranslationKey("samlChannelDenied.title")

        class Banner : TranslationKey("samlChannelDenied.banner") {
            val message = TranslationKey("samlChannelDenied.banner.message")
        }
    }

    class SamlChannelSelect : TranslationKey("samlChannelSelect") {
        override operator fun invoke(): SamlChannelSelect = this

        val description = Description()
        val footerLine1 = TranslationKey("samlChannelSelect.footerLine1")
        val footerLine2 = TranslationKey("samlChannelSelect.footerLine2")
        val title = TranslationKey("samlChannelSelect.title")

        class Description : TranslationKey("samlChannelSelect.description") {
            override operator fun invoke(): Description = this

            val text = TranslationKey("samlChannelSelect.description.text")
        }
    }

    class SamlEmailConflict : TranslationKey("samlEmailConflict") {
        val description = TranslationKey("samlEmailConflict.description")
    }

    class SamlEmailConflictActions : TranslationKey("samlEmailConflictActions") {
        val moveToChannelList = MoveToChannelList()

        class MoveToChannelList : TranslationKey("samlEmailConflictActions.moveToChannelList") {
            val label = TranslationKey("samlEmailConflictActions.moveToChannelList.label")
        }
    }

    class SamlNotice : TranslationKey("samlNotice") {
        override operator fun invoke(): SamlNotice = this

        val banner = Banner()

        class Banner : TranslationKey("samlNotice.banner") {
            override operator fun invoke(): Banner = this

            val message = TranslationKey("samlNotice.banner.message")
        }
    }

    class SamlUnknownError : TranslationKey("samlUnknownError") {
        val message = TranslationKey("samlUnknownError.message")
        val title = TranslationKey("samlUnknownError.title")
    }

    class Save : TranslationKey("save") {
        val id = TranslationKey("save.id")
    }

    class Saved : TranslationKey("saved") {
        val emptyMessage = TranslationKey("saved.emptyMessage")
        val title = TranslationKey("saved.title")
    }

    class ScheduledMessage : TranslationKey("scheduledMessage") {
        val attachment = Attachment()
        val input = Input()
        val preset = Preset()
        val title = TranslationKey("scheduledMessage.title")

        class Attachment : TranslationKey("scheduledMessage.attachment") {
            val title = TranslationKey("scheduledMessage.attachment.title")
        }

        class Input : TranslationKey("scheduledMessage.input") {
            val placeholder = TranslationKey("scheduledMessage.input.placeholder")
        }

        class Preset : TranslationKey("scheduledMessage.preset") {
            val customTime = TranslationKey("scheduledMessage.preset.customTime")
            val description = TranslationKey("scheduledMessage.preset.description")
            val nextMondayMorning = TranslationKey("scheduledMessage.preset.nextMondayMorning")
            val schedule = TranslationKey("scheduledMessage.preset.schedule")
            val title = TranslationKey("scheduledMessage.preset.title")
            val todayMorning = TranslationKey("scheduledMessage.preset.todayMorning")
            val tomorrowMorning = TranslationKey("scheduledMessage.preset.tomorrowMorning")
        }
    }

    class ScheduledMessages : TranslationKey("scheduledMessages") {
        override operator fun invoke(): ScheduledMessages = this

        val title = TranslationKey("scheduledMessages.title")
    }

    class Scheme : TranslationKey("scheme") {
        val copyScheme = TranslationKey("scheme.copyScheme")
        val editScheme = TranslationKey("scheme.editScheme")
    }

    class Screens : TranslationKey("screens") {
        override operator fun invoke(): Screens = this

        val shareChannels = ShareChannels()

        class ShareChannels : TranslationKey("screens.shareChannels") {
            override operator fun invoke(): ShareChannels = this

            val alert = Alert()

            class Alert : TranslationKey("screens.shareChannels.alert") {
                override operator fun invoke(): Alert = this

                val description = TranslationKey("screens.shareChannels.alert.description")
                val title = TranslationKey("screens.shareChannels.alert.title")
            }
        }
    }

    class ScreenSharing : TranslationKey("screenSharing") {
        override operator fun invoke(): ScreenSharing = this

        val notice = Notice()

        class Notice : TranslationKey("screenSharing.notice") {
            override operator fun invoke(): Notice = this

            val description = TranslationKey("screenSharing.notice.description")
        }
    }

    class Search : TranslationKey("search") {
        override operator fun invoke(): Search = this

        val cancel = TranslationKey("search.cancel")
        val placeholder = Placeholder()
        val searchBar = SearchBar()

        class Placeholder : TranslationKey("search.placeholder") {
            override operator fun invoke(): Placeholder = this

            val text = TranslationKey("search.placeholder.text")
        }

        class SearchBar : TranslationKey("search.searchBar") {
            val placeholder = TranslationKey("search.searchBar.placeholder")
        }
    }

    class SearchCommand : TranslationKey("searchCommand") {
        override operator fun invoke(): SearchCommand = this

        val channelUser = ChannelUser()
        val document = Document()
        val manager = Manager()
        val message = Message()
        val participatedChatOnly = ParticipatedChatOnly()
        val publishState = PublishState()
        val teamChat = TeamChat()
        val userChat = UserChat()

        class ChannelUser : TranslationKey("searchCommand.channelUser") {
            val segment = TranslationKey("searchCommand.channelUser.segment")
        }

        class Document : TranslationKey("searchCommand.document") {
            val publishState = TranslationKey("searchCommand.document.publishState")
            val topic = TranslationKey("searchCommand.document.topic")
        }

        class Manager : TranslationKey("searchCommand.manager") {
            val role = TranslationKey("searchCommand.manager.role")
            val team = TranslationKey("searchCommand.manager.team")
        }

        class Message : TranslationKey("searchCommand.message") {
            val after = TranslationKey("searchCommand.message.after")
            val before = TranslationKey("searchCommand.message.before")
            val chat = TranslationKey("searchCommand.message.chat")
            val from = TranslationKey("searchCommand.message.from")
        }

        class ParticipatedChatOnly : TranslationKey("searchCommand.participatedChatOnly") {
            override operator fun invoke(): ParticipatedChatOnly = this

            val option = Option()

            class Option : TranslationKey("searchCommand.participatedChatOnly.option") {
                override operator fun invoke(): Option = this

                val label = TranslationKey("searchCommand.participatedChatOnly.option.label")
            }
        }

        class PublishState : TranslationKey("searchCommand.publishState") {
            val title = TranslationKey("searchCommand.publishState.title")
        }

        class TeamChat : TranslationKey("searchCommand.teamChat") {
            val member = TranslationKey("searchCommand.teamChat.member")
        }

        class UserChat : TranslationKey("searchCommand.userChat") {
            val after = TranslationKey("searchCommand.userChat.after")
            val assignee = TranslationKey("searchCommand.userChat.assignee")
            val before = TranslationKey("searchCommand.userChat.before")
            val campaign = TranslationKey("searchCommand.userChat.campaign")
            val follower = TranslationKey("searchCommand.userChat.follower")
            val goal = TranslationKey("searchCommand.userChat.goal")
            val missedReason = TranslationKey("searchCommand.userChat.missedReason")
            val oneTimeMsg = TranslationKey("searchCommand.userChat.oneTimeMsg")
            val serviceOrIntegration = TranslationKey("searchCommand.userChat.serviceOrIntegration")
            val state = TranslationKey("searchCommand.userChat.state")
            val tag = TranslationKey("searchCommand.userChat.tag")
            val team = TranslationKey("searchCommand.userChat.team")
            val workflow = TranslationKey("searchCommand.userChat.workflow")
        }
    }

    class SearchFilter : TranslationKey("searchFilter") {
        val participated = Participated()

        class Participated : TranslationKey("searchFilter.participated") {
            val chatOnly = TranslationKey("searchFilter.participated.chatOnly")
            val personType = TranslationKey("searchFilter.participated.personType")
        }
    }

    class SearchingManagerForNorroTra : TranslationKey("searchingManagerForNorroTra") {
        val label = TranslationKey("searchingManagerForNorroTra.label")
        val navigation = Navigation()

        class Navigation : TranslationKey("searchingManagerForNorroTra.navigation") {
            val title = TranslationKey("searchingManagerForNorroTra.navigation.title")
        }
    }

    class SearchLounge : TranslationKey("searchLounge") {
        val deviceContact = DeviceContact()

        class DeviceContact : TranslationKey("searchLounge.deviceContact") {
            val section = Section()

            class Section : TranslationKey("searchLounge.deviceContact.section") {
                val text = TranslationKey("searchLounge.deviceContact.section.text")
            }
        }
    }

    class SearchTexts : TranslationKey("searchTexts") {
        override operator fun invoke(): SearchTexts = this

        val publishState = PublishState()

        class PublishState : TranslationKey("searchTexts.publishState") {
            override operator fun invoke(): PublishState = this

            val labels = Labels()

            class Labels : TranslationKey("searchTexts.publishState.labels") {
                override operator fun invoke(): Labels = this

                val published = TranslationKey("searchTexts.publishState.labels.published")
                val unpublished = TranslationKey("searchTexts.publishState.labels.unpublished")
            }
        }
    }

    class SearchValue : TranslationKey("searchValue") {
        val any = Any()
        val empty = Empty()

        class Any : TranslationKey("searchValue.any") {
            val label = TranslationKey("searchValue.any.label")
        }

        class Empty : TranslationKey("searchValue.empty") {
            val label = TranslationKey("searchValue.empty.label")
        }
    }

    class SeatUsage : TranslationKey("seatUsage") {
        override operator fun invoke(): SeatUsage = this

        val summary = Summary()

        class Summary : TranslationKey("seatUsage.summary") {
            override operator fun invoke(): Summary = this

            val removedManagers = RemovedManagers()

            class RemovedManagers : TranslationKey("seatUsage.summary.removedManagers") {
                override operator fun invoke(): RemovedManagers = this

                val text = TranslationKey("seatUsage.summary.removedManagers.text")
            }
        }
    }

    class SecondBottomTab : TranslationKey("secondBottomTab") {
        override operator fun invoke(): SecondBottomTab = this

        val tab = Tab()

        class Tab : TranslationKey("secondBottomTab.tab") {
            override operator fun invoke(): Tab = this

            val title = TranslationKey("secondBottomTab.tab.title")
        }
    }

    class SectionCreate : TranslationKey("sectionCreate") {
        val presetTitle = TranslationKey("sectionCreate.presetTitle")
        val title = TranslationKey("sectionCreate.title")
        val toast = Toast()

        class Toast : TranslationKey("sectionCreate.toast") {
            val success = Success()

            class Success : TranslationKey("sectionCreate.toast.success") {
                val message = TranslationKey("sectionCreate.toast.success.message")
            }
        }
    }

    class SectionLabel : TranslationKey("sectionLabel") {
        val title = TranslationKey("sectionLabel.title")
    }

    class SectionNotices : TranslationKey("sectionNotices") {
        val footer = Footer()

        class Footer : TranslationKey("sectionNotices.footer") {
            val label = TranslationKey("sectionNotices.footer.label")
        }
    }

    class Sections : TranslationKey("sections") {
        val unreads = Unreads()

        class Unreads : TranslationKey("sections.unreads") {
            val title = TranslationKey("sections.unreads.title")
        }
    }

    class Security : TranslationKey("security") {
        override operator fun invoke(): Security = this

        val deleteAccount = TranslationKey("security.deleteAccount")
        val logout = TranslationKey("security.logout")
        val mfa = Mfa()
        val password = Password()

        class Mfa : TranslationKey("security.mfa") {
            override operator fun invoke(): Mfa = this

            val disabled = TranslationKey("security.mfa.disabled")
            val enabled = TranslationKey("security.mfa.enabled")
            val status = Status()

            class Status : TranslationKey("security.mfa.status") {
                override operator fun invoke(): Status = this

                val off = TranslationKey("security.mfa.status.off")
                val on = TranslationKey("security.mfa.status.on")
            }
        }

        class Password : TranslationKey("security.password") {
            override operator fun invoke(): Password = this

            val configured = TranslationKey("security.password.configured")
            val notConfigured = TranslationKey("security.password.notConfigured")
        }
    }

    class Separator : TranslationKey("separator") {
        override operator fun invoke(): Separator = this

        val text = TranslationKey("separator.text")
    }

    class SeparatorLimit : TranslationKey("separatorLimit") {
        override operator fun invoke(): SeparatorLimit = this

        val text = TranslationKey("separatorLimit.text")
    }

    class ServerUpdate : TranslationKey("serverUpdate") {
        val action = Action()
        val notice = Notice()

        class Action : TranslationKey("serverUpdate.action") {
            val label = TranslationKey("serverUpdate.action.label")
        }

        class Notice : TranslationKey("serverUpdate.notice") {
            val description = TranslationKey("serverUpdate.notice.description")
            val title = TranslationKey("serverUpdate.notice.title")
        }
    }

    class ServicePlan : TranslationKey("servicePlan") {
        override operator fun invoke(): ServicePlan = this

        val enterpriseNeeded = EnterpriseNeeded()

        class EnterpriseNeeded : TranslationKey("servicePlan.enterpriseNeeded") {
            override operator fun invoke(): EnterpriseNeeded = this

            val banner = TranslationKey("servicePlan.enterpriseNeeded.banner")
        }
    }

    class SessionTimeout : TranslationKey("sessionTimeout") {
        val message = Message()

        class Message : TranslationKey("sessionTimeout.message") {
            val description = TranslationKey("sessionTimeout.message.description")
            val title = TranslationKey("sessionTimeout.message.title")
        }
    }

    class SetPassword : TranslationKey("setPassword") {
        val confirmPassword = ConfirmPassword()
        val confirmPasswordTitle = TranslationKey("setPassword.confirmPasswordTitle")
        val newPassword = NewPassword()
        val newPasswordTitle = TranslationKey("setPassword.newPasswordTitle")
        val submit = TranslationKey("setPassword.submit")

        class ConfirmPassword : TranslationKey("setPassword.confirmPassword") {
            val description = TranslationKey("setPassword.confirmPassword.description")
        }

        class NewPassword : TranslationKey("setPassword.newPassword") {
            val description = TranslationKey("setPassword.newPassword.description")
        }
    }

    class Setting : TranslationKey("setting") {
        val status = Status()

        class Status : TranslationKey("setting.status") {
            val off = TranslationKey("setting.status.off")
            val on = TranslationKey("setting.status.on")
        }
    }

    class Settings : TranslationKey("settings") {
        override operator fun invoke(): Settings = this

        val appInfo = AppInfo()
        val defaultSetting = DefaultSetting()
        val detail = TranslationKey("settings.detail")
        val display = TranslationKey("settings.display")
        val group = Group()
        val header = Header()
        val holiday = Holiday()
        val legal = Legal()
        val members = Members()
        val navigation = Navigation()
        val notification = TranslationKey("settings.notification")
        val preferences = TranslationKey("settings.preferences")
        val security = Security()
        val theme = Theme()
        val title = TranslationKey("settings.title")

        class AppInfo : TranslationKey("settings.appInfo") {
            override operator fun invoke(): AppInfo = this

            val privacyPolicy = TranslationKey("settings.appInfo.privacyPolicy")
        }

        class DefaultSetting : TranslationKey("settings.defaultSetting") {
            override operator fun invoke(): DefaultSetting = this

            val value = TranslationKey("settings.defaultSetting.value")
        }

        class Group : TranslationKey("settings.group") {
            val main = Main()

            class Main : TranslationKey("settings.group.main") {
                val description = TranslationKey("settings.group.main.description")
            }
        }

        class Header : TranslationKey("settings.header") {
            val title = TranslationKey("settings.header.title")
        }

        class Holiday : TranslationKey("settings.holiday") {
            val national = National()

            class National : TranslationKey("settings.holiday.national") {
                val section = Section()

                class Section : TranslationKey("settings.holiday.national.section") {
                    val header = Header()

                    class Header : TranslationKey("settings.holiday.national.section.header") {
                        val title = TranslationKey("settings.holiday.national.section.header.title")
                    }
                }
            }
        }

        class Legal : TranslationKey("settings.legal") {
            override operator fun invoke(): Legal = this

            val openSource = TranslationKey("settings.legal.openSource")
            val termsOfService = TranslationKey("settings.legal.termsOfService")
        }

        class Members : TranslationKey("settings.members") {
            override operator fun invoke(): Members = this

            val invite = Invite()

            class Invite : TranslationKey("settings.members.invite") {
                override operator fun invoke(): Invite = this

                val toolbar = Toolbar()

                class Toolbar : TranslationKey("settings.members.invite.toolbar") {
                    override operator fun invoke(): Toolbar = this

                    val title = TranslationKey("settings.members.invite.toolbar.title")
                }
            }
        }

        class Navigation : TranslationKey("settings.navigation") {
            val title = TranslationKey("settings.navigation.title")
        }

        class Security : TranslationKey("settings.security") {
            override operator fun invoke(): Security = this

            val multiFactor = MultiFactor()

            class MultiFactor : TranslationKey("settings.security.multiFactor") {
                override operator fun invoke(): MultiFactor = this

                val disable = Disable()

                class Disable : TranslationKey("settings.security.multiFactor.disable") {
                    override operator fun invoke(): Disable = this

                    val description = TranslationKey("settings.security.multiFactor.disable.description")
                    val title = TranslationKey("settings.security.multiFactor.disable.title")
                }
            }
        }

        class Theme : TranslationKey("settings.theme") {
            override operator fun invoke(): Theme = this

            val text = Text()
            val title = TranslationKey("settings.theme.title")

            class Text : TranslationKey("settings.theme.text") {
                override operator fun invoke(): Text = this

                val value = TranslationKey("settings.theme.text.value")
            }
        }
    }

    class SideDrawer : TranslationKey("sideDrawer") {
        override operator fun invoke(): SideDrawer = this

        val addChannel = TranslationKey("sideDrawer.addChannel")
        val channelList = TranslationKey("sideDrawer.channelList")
        val channelSetting = TranslationKey("sideDrawer.channelSetting")
        val documents = Documents()
        val help = TranslationKey("sideDrawer.help")
        val history = TranslationKey("sideDrawer.history")
        val inbox = TranslationKey("sideDrawer.inbox")
        val invite = TranslationKey("sideDrawer.invite")
        val managerSetting = TranslationKey("sideDrawer.managerSetting")
        val options = TranslationKey("sideDrawer.options")
        val profile = TranslationKey("sideDrawer.profile")
        val section = Section()
        val setting = TranslationKey("sideDrawer.setting")
        val settings = TranslationKey("sideDrawer.settings")
        val support = TranslationKey("sideDrawer.support")

        class Documents : TranslationKey("sideDrawer.documents") {
            override operator fun invoke(): Documents = this

            val title = TranslationKey("sideDrawer.documents.title")
        }

        class Section : TranslationKey("sideDrawer.section") {
            override operator fun invoke(): Section = this

            val title = TranslationKey("sideDrawer.section.title")
        }
    }

    class SideNav : TranslationKey("sideNav") {
        override operator fun invoke(): SideNav = this

        val mobileNumber = MobileNumber()
        val mobileVerification = MobileVerification()
        val name = Name()
        val profile = TranslationKey("sideNav.profile")
        val unverifiedEmail = TranslationKey("sideNav.unverifiedEmail")
        val verifiedEmail = TranslationKey("sideNav.verifiedEmail")

        class MobileNumber : TranslationKey("sideNav.mobileNumber") {
            override operator fun invoke(): MobileNumber = this

            val field = TranslationKey("sideNav.mobileNumber.field")
        }

        class MobileVerification : TranslationKey("sideNav.mobileVerification") {
            override operator fun invoke(): MobileVerification = this

            val unverified = TranslationKey("sideNav.mobileVerification.unverified")
            val verified = TranslationKey("sideNav.mobileVerification.verified")
        }

        class Name : TranslationKey("sideNav.name") {
            override operator fun invoke(): Name = this

            val field = TranslationKey("sideNav.name.field")
        }
    }

    class SignIn : TranslationKey("signIn") {
        val divider = TranslationKey("signIn.divider")
        val emailLogin = TranslationKey("signIn.emailLogin")
        val emailPlaceholder = TranslationKey("signIn.emailPlaceholder")
        val forgotPassword = TranslationKey("signIn.forgotPassword")
        val googleLogin = TranslationKey("signIn.googleLogin")
        val header = Header()
        val label = Label()
        val login = TranslationKey("signIn.login")
        val passwordPlaceholder = TranslationKey("signIn.passwordPlaceholder")
        val signUp = TranslationKey("signIn.signUp")
        val signUpTitle = TranslationKey("signIn.signUpTitle")

        class Header : TranslationKey("signIn.header") {
            val title = TranslationKey("signIn.header.title")
        }

        class Label : TranslationKey("signIn.label") {
            override operator fun invoke(): Label = this

            val resource = TranslationKey("signIn.label.resource")
        }
    }

    class SignUp : TranslationKey("signUp") {
        val email = TranslationKey("signUp.email")
        val google = TranslationKey("signUp.google")
    }

    class PostLog : TranslationKey("postLog") {
        val history = History()

        class History : TranslationKey("postLog.history") {
            val title = TranslationKey("postLog.history.title")
        }
    }

    class SignUpForm : TranslationKey("signUpForm") {
        override operator fun invoke(): SignUpForm = this

        val title = TranslationKey("signUpForm.title")
    }

    class SolroVio : TranslationKey("solroVio") {
        val removeDialog = RemoveDialog()

        class RemoveDialog : TranslationKey("solroVio.removeDialog") {
            override operator fun invoke(): RemoveDialog = this

            val message = TranslationKey("solroVio.removeDialog.message")
            val title = TranslationKey("solroVio.removeDialog.title")
        }
    }

    class SpecialCharacter : TranslationKey("specialCharacter") {
        override operator fun invoke(): SpecialCharacter = this

        val invalidText = TranslationKey("specialCharacter.invalidText")
        val notAllowed = TranslationKey("specialCharacter.notAllowed")
    }

    class Sso : TranslationKey("sso") {
        val login = TranslationKey("sso.login")
    }

    class StartNorroTra : TranslationKey("startNorroTra") {
        override operator fun invoke(): StartNorroTra = this

        val dialog = Dialog()

        class Dialog : TranslationKey("startNorroTra.dialog") {
            override operator fun invoke(): Dialog = this

            val title = TranslationKey("startNorroTra.dialog.title")
        }
    }

    class String : TranslationKey("string") {
        val bcc = TranslationKey("string.bcc")
        val cc = TranslationKey("string.cc")
        val to = TranslationKey("string.to")
    }

    class Strings : TranslationKey("strings") {
        override operator fun invoke(): Strings = this

        val autoAssignHint = TranslationKey("strings.autoAssignHint")
        val autoAssignLabel = TranslationKey("strings.autoAssignLabel")
        val base = Base()
        val chat = Chat()
        val common = Common()
        val document = Document()
        val priority = Priority()
        val relativeTime = RelativeTime()
        val search = Search()
        val seatSettingLabel = TranslationKey("strings.seatSettingLabel")
        val selectorGroup = SelectorGroup()
        val signUpTerms = SignUpTerms()
        val teamChat = TeamChat()
        val userCall = UserCall()
        val velviFenHistory = VelviFenHistory()

        class Base : TranslationKey("strings.base") {
            override operator fun invoke(): Base = this

            val base = BaseKeys()

            class BaseKeys : TranslationKey("strings.base.base") {
                override operator fun invoke(): BaseKeys = this

                val textRes = TranslationKey("strings.base.base.textRes")
            }
        }

        class Chat : TranslationKey("strings.chat") {
            override operator fun invoke(): Chat = this

            val clip = Clip()

            class Clip : TranslationKey("strings.chat.clip") {
                override operator fun invoke(): Clip = this

                val download = TranslationKey("strings.chat.clip.download")
                val openInChat = TranslationKey("strings.chat.clip.openInChat")
            }
        }

        class Common : TranslationKey("strings.common") {
            val back = TranslationKey("strings.common.back")
        }

        class Document : TranslationKey("strings.document") {
            override operator fun invoke(): Document = this

            val article = Article()
            val publishedState = PublishedState()

            class Article : TranslationKey("strings.document.article") {
                override operator fun invoke(): Article = this

                val title = TranslationKey("strings.document.article.title")
            }

            class PublishedState : TranslationKey("strings.document.publishedState") {
                val published = TranslationKey("strings.document.publishedState.published")
                val unpublished = TranslationKey("strings.document.publishedState.unpublished")
            }
        }

        class Priority : TranslationKey("strings.priority") {
            override operator fun invoke(): Priority = this

            val high = TranslationKey("strings.priority.high")
            val low = TranslationKey("strings.priority.low")
            val medium = TranslationKey("strings.priority.medium")
        }

        class RelativeTime : TranslationKey("strings.relativeTime") {
            val justNow = TranslationKey("strings.relativeTime.justNow")
        }

        class Search : TranslationKey("strings.search") {
            val managers = Managers()
            val messages = Messages()
            val userChats = UserChats()
            val userContacts = UserContacts()
            val zalsaNia = ZalsaNia()

            class Managers : TranslationKey("strings.search.managers") {
                val title = Title()

                class Title : TranslationKey("strings.search.managers.title") {
                    val text = TranslationKey("strings.search.managers.title.text")
                }
            }

            class Messages : TranslationKey("strings.search.messages") {
                val text = TranslationKey("strings.search.messages.text")
            }

            class UserChats : TranslationKey("strings.search.userChats") {
                val text = TranslationKey("strings.search.userChats.text")
            }

            class UserContacts : TranslationKey("strings.search.userContacts") {
                val text = TranslationKey("strings.search.userContacts.text")
            }

            class ZalsaNia : TranslationKey("strings.search.zalsaNia") {
                val text = TranslationKey("strings.search.zalsaNia.text")
            }
        }

        class SelectorGroup : TranslationKey("strings.selectorGroup") {
            val section = Section()

            class Section : TranslationKey("strings.selectorGroup.section") {
                val title = TranslationKey("strings.selectorGroup.section.title")
            }
        }

        class SignUpTerms : TranslationKey("strings.signUpTerms") {
            val texts = Texts()

            class Texts : TranslationKey("strings.signUpTerms.texts") {
                val privacyText = TranslationKey("strings.signUpTerms.texts.privacyText")
                val termsText = TranslationKey("strings.signUpTerms.texts.termsText")
            }
        }

        class TeamChat : TranslationKey("strings.teamChat") {
            override operator fun invoke(): TeamChat = this

            val sections = Sections()

            class Sections : TranslationKey("strings.teamChat.sections") {
                override operator fun invoke(): Sections = this

                val management = Management()

                class Management : TranslationKey("strings.teamChat.sections.management") {
                    override operator fun invoke(): Management = this

                    val createNew = TranslationKey("strings.teamChat.sections.management.createNew")
                    val edit = TranslationKey("strings.teamChat.sections.management.edit")
                    val reorder = TranslationKey("strings.teamChat.sections.management.reorder")
                }
            }
        }

        class UserCall : TranslationKey("strings.userCall") {
            override operator fun invoke(): UserCall = this

            val emptyHistory = TranslationKey("strings.userCall.emptyHistory")
            val recommendations = TranslationKey("strings.userCall.recommendations")
        }

        class VelviFenHistory : TranslationKey("strings.velviFenHistory") {
            val deleteDialog = DeleteDialog()
            val title = TranslationKey("strings.velviFenHistory.title")

            class DeleteDialog : TranslationKey("strings.velviFenHistory.deleteDialog") {
                val cancel = TranslationKey("strings.velviFenHistory.deleteDialog.cancel")
                val confirm = TranslationKey("strings.velviFenHistory.deleteDialog.confirm")
            }
        }
    }

    class SubmitConfirmDialog : TranslationKey("submitConfirmDialog") {
        val confirm = Confirm()

        class Confirm : TranslationKey("submitConfirmDialog.confirm") {
            val message = TranslationKey("submitConfirmDialog.confirm.message")
            val placeholder = TranslationKey("submitConfirmDialog.confirm.placeholder")
        }
    }

    class SuggestBioAuth : TranslationKey("suggestBioAuth") {
        val dialog = Dialog()

        class Dialog : TranslationKey("suggestBioAuth.dialog") {
            val texts = Texts()

            class Texts : TranslationKey("suggestBioAuth.dialog.texts") {
                val message = TranslationKey("suggestBioAuth.dialog.texts.message")
                val title = TranslationKey("suggestBioAuth.dialog.texts.title")
            }
        }
    }

    class Tag : TranslationKey("tag") {
        val name = Name()

        class Name : TranslationKey("tag.name") {
            val description = TranslationKey("tag.name.description")
        }
    }

    class Task : TranslationKey("task") {
        val reason = TranslationKey("task.reason")
    }

    class Team : TranslationKey("team") {
        override operator fun invoke(): Team = this

        val bottomSheet = BottomSheet()

        class BottomSheet : TranslationKey("team.bottomSheet") {
            override operator fun invoke(): BottomSheet = this

            val channelOperationSelector = ChannelOperationSelector()

            class ChannelOperationSelector : TranslationKey("team.bottomSheet.channelOperationSelector") {
                override operator fun invoke(): ChannelOperationSelector = this

                val title = TranslationKey("team.bottomSheet.channelOperationSelector.title")
            }
        }
    }

    class TeamChat : TranslationKey("teamChat") {
        override operator fun invoke(): TeamChat = this

        val addChats = AddChats()
        val section = Section()
        val sectionMenu = SectionMenu()

        class AddChats : TranslationKey("teamChat.addChats") {
            override operator fun invoke(): AddChats = this

            val create = Create()
            val join = Join()

            class Create : TranslationKey("teamChat.addChats.create") {
                override operator fun invoke(): Create = this

                val createMenu = CreateMenu()

                class CreateMenu : TranslationKey("teamChat.addChats.create.createMenu") {
                    override operator fun invoke(): CreateMenu = this

                    val createDirectChat = TranslationKey("teamChat.addChats.create.createMenu.createDirectChat")
                    val createGroup = TranslationKey("teamChat.addChats.create.createMenu.createGroup")
                }
            }

            class Join : TranslationKey("teamChat.addChats.join") {
                override operator fun invoke(): Join = this

                val joinMenu = JoinMenu()

                class JoinMenu : TranslationKey("teamChat.addChats.join.joinMenu") {
                    override operator fun invoke(): JoinMenu = this

                    val joinGroup = TranslationKey("teamChat.addChats.join.joinMenu.joinGroup")
                }
            }
        }

        class Section : TranslationKey("teamChat.section") {
            override operator fun invoke(): Section = this

            val toast = Toast()

            class Toast : TranslationKey("teamChat.section.toast") {
                override operator fun invoke(): Toast = this

                val message = TranslationKey("teamChat.section.toast.message")
            }
        }

        class SectionMenu : TranslationKey("teamChat.sectionMenu") {
            override operator fun invoke(): SectionMenu = this

            val createGroupChat = TranslationKey("teamChat.sectionMenu.createGroupChat")
            val manageSections = TranslationKey("teamChat.sectionMenu.manageSections")
        }
    }

    class TeamChatDetail : TranslationKey("teamChatDetail") {
        val section = Section()

        class Section : TranslationKey("teamChatDetail.section") {
            val label = TranslationKey("teamChatDetail.section.label")
        }
    }

    class TeamChatList : TranslationKey("teamChatList") {
        override operator fun invoke(): TeamChatList = this

        val section = Section()

        class Section : TranslationKey("teamChatList.section") {
            override operator fun invoke(): Section = this

            val plus = Plus()

            class Plus : TranslationKey("teamChatList.section.plus") {
                override operator fun invoke(): Plus = this

                val items = Items()

                class Items : TranslationKey("teamChatList.section.plus.items") {
                    override operator fun invoke(): Items = this

                    val addChats = TranslationKey("teamChatList.section.plus.items.addChats")
                    val createSection = TranslationKey("teamChatList.section.plus.items.createSection")
                    val joinGroup = TranslationKey("teamChatList.section.plus.items.joinGroup")
                }
            }
        }
    }

    class TeamChatNotification : TranslationKey("teamChatNotification") {
        override operator fun invoke(): TeamChatNotification = this

        val title = TranslationKey("teamChatNotification.title")
    }

    class TeamChatSectionAddChats : TranslationKey("teamChatSectionAddChats") {
        val navigation = Navigation()
        val search = Search()

        class Navigation : TranslationKey("teamChatSectionAddChats.navigation") {
            val title = TranslationKey("teamChatSectionAddChats.navigation.title")
        }

        class Search : TranslationKey("teamChatSectionAddChats.search") {
            val hint = TranslationKey("teamChatSectionAddChats.search.hint")
        }
    }

    class TeamChatSectionTitles : TranslationKey("teamChatSectionTitles") {
        override operator fun invoke(): TeamChatSectionTitles = this
        val directTitle = TranslationKey("teamChatSectionTitles.directTitle")
        val groupTitle = TranslationKey("teamChatSectionTitles.groupTitle")
        val teamTitle = TranslationKey("teamChatSectionTitles.teamTitle")
    }

    class TeamManagers : TranslationKey("teamManagers") {
        val count = TranslationKey("teamManagers.count")
    }

    class Teams : TranslationKey("teams") {
        val team = Team()

        class Team : TranslationKey("teams.team") {
            val deleted = TranslationKey("teams.team.deleted")
        }
    }

    class TeamSettings : TranslationKey("teamSettings") {
        val autoAssign = AutoAssign()
        val autoAssignGuide = AutoAssignGuide()

        class AutoAssign : TranslationKey("teamSettings.autoAssign") {
            val capacity = TranslationKey("teamSettings.autoAssign.capacity")
            val disabled = TranslationKey("teamSettings.autoAssign.disabled")
            val formerAssigneesFirst = TranslationKey("teamSettings.autoAssign.formerAssigneesFirst")
            val lastAssignedAt = TranslationKey("teamSettings.autoAssign.lastAssignedAt")
            val title = TranslationKey("teamSettings.autoAssign.title")
        }

        class AutoAssignGuide : TranslationKey("teamSettings.autoAssignGuide") {
            val learnMore = LearnMore()

            class LearnMore : TranslationKey("teamSettings.autoAssignGuide.learnMore") {
                val label = TranslationKey("teamSettings.autoAssignGuide.learnMore.label")
            }
        }
    }

    class TeamStrings : TranslationKey("teamStrings") {
        val header = Header()
        val label = Label()

        class Header : TranslationKey("teamStrings.header") {
            override operator fun invoke(): Header = this

            val title = TranslationKey("teamStrings.header.title")
        }

        class Label : TranslationKey("teamStrings.label") {
            override operator fun invoke(): Label = this

            val text = TranslationKey("teamStrings.label.text")
        }
    }

    class TelteNo : TranslationKey("telteNo") {
        override operator fun invoke(): TelteNo = this

        val emptySettlement = EmptySettlement()
        val listHeader = ListHeader()
        val title = TranslationKey("telteNo.title")

        class EmptySettlement : TranslationKey("telteNo.emptySettlement") {
            val title = TranslationKey("telteNo.emptySettlement.title")
        }

        class ListHeader : TranslationKey("telteNo.listHeader") {
            override operator fun invoke(): ListHeader = this

            val text = TranslationKey("telteNo.listHeader.text")
        }
    }

    class TelteNoTabs : TranslationKey("telteNoTabs") {
        override operator fun invoke(): TelteNoTabs = this

        val current = Current()
        val managersInSettlement = ManagersInSettlement()

        class Current : TranslationKey("telteNoTabs.current") {
            override operator fun invoke(): Current = this

            val text = TranslationKey("telteNoTabs.current.text")
        }

        class ManagersInSettlement : TranslationKey("telteNoTabs.managersInSettlement") {
            override operator fun invoke(): ManagersInSettlement = this

            val text = TranslationKey("telteNoTabs.managersInSettlement.text")
        }
    }

    class Text : TranslationKey("text") {
        val commonSearch = CommonSearch()

        class CommonSearch : TranslationKey("text.commonSearch") {
            val searchPlaceTxt = TranslationKey("text.commonSearch.searchPlaceTxt")
        }
    }

    class Texts : TranslationKey("texts") {
        val dismissButton = TranslationKey("texts.dismissButton")
        val listSelector = ListSelector()
        val teamChatSectionTexts = TeamChatSectionTexts()

        class TeamChatSectionTexts : TranslationKey("texts.teamChatSectionTexts") {
            override operator fun invoke(): TeamChatSectionTexts = this
            val directChatTitle = TranslationKey("texts.teamChatSectionTexts.directChatTitle")
            val groupTitle = TranslationKey("texts.teamChatSectionTexts.groupTitle")
        }

        class ListSelector : TranslationKey("texts.listSelector") {
            val limitExceeded = LimitExceeded()

            class LimitExceeded : TranslationKey("texts.listSelector.limitExceeded") {
                val message = TranslationKey("texts.listSelector.limitExceeded.message")
            }
        }
    }

    class TextSet : TranslationKey("textSet") {
        override operator fun invoke(): TextSet = this

        val autoClose = AutoClose()
        val defaultE62 = TranslationKey("textSet.defaultE62")
        val defaultF92 = TranslationKey("textSet.defaultF92")
        val defaultL42 = TranslationKey("textSet.defaultL42")

        class AutoClose : TranslationKey("textSet.autoClose") {
            override operator fun invoke(): AutoClose = this

            val optionOff = TranslationKey("textSet.autoClose.optionOff")
            val timeout = TranslationKey("textSet.autoClose.timeout")
        }
    }

    class TextStrings : TranslationKey("textStrings") {
        val addTags = TranslationKey("textStrings.addTags")
        val removeAssigneeLog = TranslationKey("textStrings.removeAssigneeLog")
        val removeFollowerLog = TranslationKey("textStrings.removeFollowerLog")
    }

    class TextStyles : TranslationKey("textStyles") {
        override operator fun invoke(): TextStyles = this

        val defaultL2 = DefaultL2()
        val defaultN2 = DefaultN2()

        class DefaultL2 : TranslationKey("textStyles.defaultL2") {
            val defaultN2 = DefaultN2()

            class DefaultN2 : TranslationKey("textStyles.defaultL2.defaultN2") {
                val defaultB02 = DefaultB02()
                val defaultL2 = DefaultL2Keys()

                class DefaultB02 : TranslationKey("textStyles.defaultL2.defaultN2.defaultB02") {
                    val defaultL2 = TranslationKey("textStyles.defaultL2.defaultN2.defaultB02.defaultL2")
                    val defaultN2 = TranslationKey("textStyles.defaultL2.defaultN2.defaultB02.defaultN2")
                }

                class DefaultL2Keys : TranslationKey("textStyles.defaultL2.defaultN2.defaultL2") {
                    val defaultL2 = TranslationKey("textStyles.defaultL2.defaultN2.defaultL2.defaultL2")
                    val defaultN2 = TranslationKey("textStyles.defaultL2.defaultN2.defaultL2.defaultN2")
                }
            }
        }

        class DefaultN2 : TranslationKey("textStyles.defaultN2") {
            val defaultN2 = DefaultN2Keys()

            class DefaultN2Keys : TranslationKey("textStyles.defaultN2.defaultN2") {
                val defaultL2 = TranslationKey("textStyles.defaultN2.defaultN2.defaultL2")
            }
        }
    }

    class ThirdBottomTab : TranslationKey("thirdBottomTab") {
        override operator fun invoke(): ThirdBottomTab = this

        val tab = Tab()

        class Tab : TranslationKey("thirdBottomTab.tab") {
            override operator fun invoke(): Tab = this

            val title = TranslationKey("thirdBottomTab.tab.title")
        }
    }

    class Thread : TranslationKey("thread") {
        override operator fun invoke(): Thread = this

        val contextMenu = ContextMenu()
        val input = Input()
        val replies = Replies()
        val reply = Reply()
        val title = TranslationKey("thread.title")
        val toast = Toast()

        class ContextMenu : TranslationKey("thread.contextMenu") {
            val joinThread = TranslationKey("thread.contextMenu.joinThread")
            val leaveThread = TranslationKey("thread.contextMenu.leaveThread")
            val participants = Participants()

            class Participants : TranslationKey("thread.contextMenu.participants") {
                val title = TranslationKey("thread.contextMenu.participants.title")
            }
        }

        class Input : TranslationKey("thread.input") {
            val placeholder = TranslationKey("thread.input.placeholder")
        }

        class Replies : TranslationKey("thread.replies") {
            val count = TranslationKey("thread.replies.count")
        }

        class Reply : TranslationKey("thread.reply") {
            val text = TranslationKey("thread.reply.text")
        }

        class Toast : TranslationKey("thread.toast") {
            val joined = Joined()
            val left = Left()

            class Joined : TranslationKey("thread.toast.joined") {
                val message = TranslationKey("thread.toast.joined.message")
            }

            class Left : TranslationKey("thread.toast.left") {
                val message = TranslationKey("thread.toast.left.message")
            }
        }
    }

    class ThreadList : TranslationKey("threadList") {
        override operator fun invoke(): ThreadList = this

        val empty = Empty()

        class Empty : TranslationKey("threadList.empty") {
            override operator fun invoke(): Empty = this

            val message = TranslationKey("threadList.empty.message")
        }
    }

    class Threads : TranslationKey("threads") {
        override operator fun invoke(): Threads = this

        val title = TranslationKey("threads.title")
    }

    class ThreadScreen : TranslationKey("threadScreen") {
        val title = TranslationKey("threadScreen.title")
    }

    class ThreadTexts : TranslationKey("threadTexts") {
        override operator fun invoke(): ThreadTexts = this

        val broadcastTexts = BroadcastTexts()

        class BroadcastTexts : TranslationKey("threadTexts.broadcastTexts") {
            override operator fun invoke(): BroadcastTexts = this

            val broadcastDeleteTexts = BroadcastDeleteTexts()

            class BroadcastDeleteTexts : TranslationKey("threadTexts.broadcastTexts.broadcastDeleteTexts") {
                override operator fun invoke(): BroadcastDeleteTexts = this

                val broadcastDeleteConfirmTexts = BroadcastDeleteConfirmTexts()

                class BroadcastDeleteConfirmTexts : TranslationKey("threadTexts.broadcastTexts.broadcastDeleteTexts.broadcastDeleteConfirmTexts") {
                    override operator fun invoke(): BroadcastDeleteConfirmTexts = this

                    val broadcastDeleteDescription = TranslationKey("threadTexts.broadcastTexts.broadcastDeleteTexts.broadcastDeleteConfirmTexts.broadcastDeleteDescription")
                }
            }
        }
    }

    class TimeRangesSelector : TranslationKey("timeRangesSelector") {
        override operator fun invoke(): TimeRangesSelector = this

        val createTitle = TranslationKey("timeRangesSelector.createTitle")
        val editTitle = TranslationKey("timeRangesSelector.editTitle")
        val error = Error()

        class Error : TranslationKey("timeRangesSelector.error") {
            override operator fun invoke(): Error = this

            val invalidTimeRange = TranslationKey("timeRangesSelector.error.invalidTimeRange")
        }
    }

    class Toast : TranslationKey("toast") {
        override operator fun invoke(): Toast = this

        val emailVerification = EmailVerification()
        val linkCopied = TranslationKey("toast.linkCopied")
        val message = TranslationKey("toast.message")

        class EmailVerification : TranslationKey("toast.emailVerification") {
            val messages = Messages()

            class Messages : TranslationKey("toast.emailVerification.messages") {
                val error = Error()
                val resend = Resend()

                class Error : TranslationKey("toast.emailVerification.messages.error") {
                    val back = TranslationKey("toast.emailVerification.messages.error.back")
                    val changeEmail = TranslationKey("toast.emailVerification.messages.error.changeEmail")
                }

                class Resend : TranslationKey("toast.emailVerification.messages.resend") {
                    val result = Result()

                    class Result : TranslationKey("toast.emailVerification.messages.resend.result") {
                        val success = TranslationKey("toast.emailVerification.messages.resend.result.success")
                    }
                }
            }
        }
    }

    class ToastMessage : TranslationKey("toastMessage") {
        val localized = Localized()

        class Localized : TranslationKey("toastMessage.localized") {
            override operator fun invoke(): Localized = this

            val value = Value()

            class Value : TranslationKey("toastMessage.localized.value") {
                override operator fun invoke(): Value = this

                val text = TranslationKey("toastMessage.localized.value.text")
            }
        }
    }

    class Toasts : TranslationKey("toasts") {
        val appLock = AppLock()

        class AppLock : TranslationKey("toasts.appLock") {
            val appLockChanged = TranslationKey("toasts.appLock.appLockChanged")
            val appLockUnset = TranslationKey("toasts.appLock.appLockUnset")
            val bioAuthDisabled = TranslationKey("toasts.appLock.bioAuthDisabled")
            val bioAuthEnabled = TranslationKey("toasts.appLock.bioAuthEnabled")
            val suggestBioAuthenticate = TranslationKey("toasts.appLock.suggestBioAuthenticate")
        }
    }

    class ToastTexts : TranslationKey("toastTexts") {
        override operator fun invoke(): ToastTexts = this

        val copiedMessage = TranslationKey("toastTexts.copiedMessage")
        val success = TranslationKey("toastTexts.success")
    }

    class TopicStrings : TranslationKey("topicStrings") {
        val fallbackTitle = TranslationKey("topicStrings.fallbackTitle")
    }

    class TranslatedStrings : TranslationKey("translatedStrings") {
        val textStyles = TextStyles()

        class TextStyles : TranslationKey("translatedStrings.textStyles") {
            val body = Body()
            val title = TranslationKey("translatedStrings.textStyles.title")

            class Body : TranslationKey("translatedStrings.textStyles.body") {
                val caption = Caption()
                val primary = Primary()

                class Caption : TranslationKey("translatedStrings.textStyles.body.caption") {
                    val large = TranslationKey("translatedStrings.textStyles.body.caption.large")
                    val medium = TranslationKey("translatedStrings.textStyles.body.caption.medium")
                }

                class Primary : TranslationKey("translatedStrings.textStyles.body.primary") {
                    val large = TranslationKey("translatedStrings.textStyles.body.primary.large")
                    val medium = TranslationKey("translatedStrings.textStyles.body.primary.medium")
                }
            }
        }
    }

    class Translation : TranslationKey("translation") {
        override operator fun invoke(): Translation = this

        val language = TranslationKey("translation.language")
        val remove = TranslationKey("translation.remove")
        val save = TranslationKey("translation.save")
        val translating = TranslationKey("translation.translating")
    }

    class TranslationEditor : TranslationKey("translationEditor") {
        override operator fun invoke(): TranslationEditor = this

        val navigationTitle = TranslationKey("translationEditor.navigationTitle")
        val title = TranslationKey("translationEditor.title")
    }

    class TranslationService : TranslationKey("translationService") {
        val userEvents = UserEvents()

        class UserEvents : TranslationKey("translationService.userEvents") {
            val emptyMessage = TranslationKey("translationService.userEvents.emptyMessage")
            val seeAllButton = TranslationKey("translationService.userEvents.seeAllButton")
            val title = TranslationKey("translationService.userEvents.title")
        }
    }

    class Trial : TranslationKey("trial") {
        override operator fun invoke(): Trial = this

        val outboundCall = OutboundCall()

        class OutboundCall : TranslationKey("trial.outboundCall") {
            override operator fun invoke(): OutboundCall = this

            val dialog = Dialog()

            class Dialog : TranslationKey("trial.outboundCall.dialog") {
                override operator fun invoke(): Dialog = this

                val description = TranslationKey("trial.outboundCall.dialog.description")
                val title = TranslationKey("trial.outboundCall.dialog.title")
            }
        }
    }

    class TriggerTexts : TranslationKey("triggerTexts") {
        val queuedText = TranslationKey("triggerTexts.queuedText")
        val subjectObjectFormat = TranslationKey("triggerTexts.subjectObjectFormat")
        val unknownName = TranslationKey("triggerTexts.unknownName")
    }

    class Tutorial : TranslationKey("tutorial") {
        val channelProfile = ChannelProfile()

        class ChannelProfile : TranslationKey("tutorial.channelProfile") {
            val avatarStep = AvatarStep()

            class AvatarStep : TranslationKey("tutorial.channelProfile.avatarStep") {
                val navigation = Navigation()

                class Navigation : TranslationKey("tutorial.channelProfile.avatarStep.navigation") {
                    val title = Title()

                    class Title : TranslationKey("tutorial.channelProfile.avatarStep.navigation.title") {
                        val text = TranslationKey("tutorial.channelProfile.avatarStep.navigation.title.text")
                    }
                }
            }
        }
    }

    class Typography : TranslationKey("typography") {
        val assignTeam = AssignTeam()
        val autoAssign = TranslationKey("typography.autoAssign")
        val helper = TranslationKey("typography.helper")
        val label = TranslationKey("typography.label")
        val leaveMeet = TranslationKey("typography.leaveMeet")
        val snoozeUser = SnoozeUser()
        val title = TranslationKey("typography.title")

        class AssignTeam : TranslationKey("typography.assignTeam") {
            val text = TranslationKey("typography.assignTeam.text")
        }

        class SnoozeUser : TranslationKey("typography.snoozeUser") {
            val withoutTime = TranslationKey("typography.snoozeUser.withoutTime")
        }
    }

    class Unauthorized : TranslationKey("unauthorized") {
        val text = TranslationKey("unauthorized.text")
    }

    class UnknownMember : TranslationKey("unknownMember") {
        val translated = TranslationKey("unknownMember.translated")
    }

    class UsageLimit : TranslationKey("usageLimit") {
        override operator fun invoke(): UsageLimit = this

        val callUsage = CallUsage()
        val descriptions = Descriptions()
        val seatNames = SeatNames()
        val titles = Titles()
        val userCreated = UserCreated()

        class CallUsage : TranslationKey("usageLimit.callUsage") {
            override operator fun invoke(): CallUsage = this

            val seatName = TranslationKey("usageLimit.callUsage.seatName")
        }

        class Descriptions : TranslationKey("usageLimit.descriptions") {
            override operator fun invoke(): Descriptions = this

            val limit = Limit()
            val usage = Usage()

            class Limit : TranslationKey("usageLimit.descriptions.limit") {
                override operator fun invoke(): Limit = this

                val exceeded = Exceeded()
                val reached = Reached()

                class Exceeded : TranslationKey("usageLimit.descriptions.limit.exceeded") {
                    override operator fun invoke(): Exceeded = this

                    val text = TranslationKey("usageLimit.descriptions.limit.exceeded.text")
                }

                class Reached : TranslationKey("usageLimit.descriptions.limit.reached") {
                    override operator fun invoke(): Reached = this

                    val earlyStage = EarlyStage()
                    val fallback = Fallback()
                    val paidPlan = PaidPlan()

                    class EarlyStage : TranslationKey("usageLimit.descriptions.limit.reached.earlyStage") {
                        override operator fun invoke(): EarlyStage = this

                        val text = TranslationKey("usageLimit.descriptions.limit.reached.earlyStage.text")
                    }

                    class Fallback : TranslationKey("usageLimit.descriptions.limit.reached.fallback") {
                        override operator fun invoke(): Fallback = this

                        val text = TranslationKey("usageLimit.descriptions.limit.reached.fallback.text")
                    }

                    class PaidPlan : TranslationKey("usageLimit.descriptions.limit.reached.paidPlan") {
                        override operator fun invoke(): PaidPlan = this

                        val text = TranslationKey("usageLimit.descriptions.limit.reached.paidPlan.text")
                    }
                }
            }

            class Usage : TranslationKey("usageLimit.descriptions.usage") {
                override operator fun invoke(): Usage = this

                val nonTrial = NonTrial()
                val trial = Trial()

                class NonTrial : TranslationKey("usageLimit.descriptions.usage.nonTrial") {
                    override operator fun invoke(): NonTrial = this

                    val message = Message()

                    class Message : TranslationKey("usageLimit.descriptions.usage.nonTrial.message") {
                        override operator fun invoke(): Message = this

                        val body = Body()

                        class Body : TranslationKey("usageLimit.descriptions.usage.nonTrial.message.body") {
                            override operator fun invoke(): Body = this

                            val text = TranslationKey("usageLimit.descriptions.usage.nonTrial.message.body.text")
                        }
                    }
                }

                class Trial : TranslationKey("usageLimit.descriptions.usage.trial") {
                    override operator fun invoke(): Trial = this

                    val message = Message()

                    class Message : TranslationKey("usageLimit.descriptions.usage.trial.message") {
                        override operator fun invoke(): Message = this

                        val text = TranslationKey("usageLimit.descriptions.usage.trial.message.text")
                    }
                }
            }
        }

        class SeatNames : TranslationKey("usageLimit.seatNames") {
            override operator fun invoke(): SeatNames = this

            val manager = TranslationKey("usageLimit.seatNames.manager")
            val monthlyUser = TranslationKey("usageLimit.seatNames.monthlyUser")
            val operator = TranslationKey("usageLimit.seatNames.operator")
        }

        class Titles : TranslationKey("usageLimit.titles") {
            override operator fun invoke(): Titles = this

            val limit = TranslationKey("usageLimit.titles.limit")
        }

        class UserCreated : TranslationKey("usageLimit.userCreated") {
            override operator fun invoke(): UserCreated = this

            val dialog = Dialog()

            class Dialog : TranslationKey("usageLimit.userCreated.dialog") {
                override operator fun invoke(): Dialog = this

                val confirmButton = TranslationKey("usageLimit.userCreated.dialog.confirmButton")
            }
        }
    }

    class User : TranslationKey("user") {
        val notFound = NotFound()

        class NotFound : TranslationKey("user.notFound") {
            val message = TranslationKey("user.notFound.message")
        }
    }

    class UserCall : TranslationKey("userCall") {
        val newCall = NewCall()
        val tryMeet = TryMeet()

        class NewCall : TranslationKey("userCall.newCall") {
            val error = Error()

            class Error : TranslationKey("userCall.newCall.error") {
                val toast = Toast()

                class Toast : TranslationKey("userCall.newCall.error.toast") {
                    val message = TranslationKey("userCall.newCall.error.toast.message")
                }
            }
        }

        class TryMeet : TranslationKey("userCall.tryMeet") {
            val startMeet = TranslationKey("userCall.tryMeet.startMeet")
        }
    }

    class UserChat : TranslationKey("userChat") {
        override operator fun invoke(): UserChat = this

        val chatStartAction = TranslationKey("userChat.chatStartAction")
        val contextMenu = ContextMenu()
        val dialog = Dialog()
        val goal = Goal()
        val input = Input()
        val messages = Messages()
        val missedReason = MissedReason()
        val orders = Orders()
        val panel = Panel()
        val panels = Panels()
        val remove = Remove()
        val sampleTags = SampleTags()

        class ContextMenu : TranslationKey("userChat.contextMenu") {
            val close = TranslationKey("userChat.contextMenu.close")
            val copyLink = TranslationKey("userChat.contextMenu.copyLink")
            val leave = TranslationKey("userChat.contextMenu.leave")
            val newChat = TranslationKey("userChat.contextMenu.newChat")
            val open = TranslationKey("userChat.contextMenu.open")
            val remove = TranslationKey("userChat.contextMenu.remove")
            val snooze = TranslationKey("userChat.contextMenu.snooze")
            val snoozeStatus = SnoozeStatus()

            class SnoozeStatus : TranslationKey("userChat.contextMenu.snoozeStatus") {
                val snoozed = TranslationKey("userChat.contextMenu.snoozeStatus.snoozed")
            }
        }

        class Dialog : TranslationKey("userChat.dialog") {
            val buttons = Buttons()
            val confirm = Confirm()

            class Buttons : TranslationKey("userChat.dialog.buttons") {
                val cancel = TranslationKey("userChat.dialog.buttons.cancel")
                val confirm = TranslationKey("userChat.dialog.buttons.confirm")
            }

            class Confirm : TranslationKey("userChat.dialog.confirm") {
                val message = TranslationKey("userChat.dialog.confirm.message")
                val title = TranslationKey("userChat.dialog.confirm.title")
            }
        }

        class Goal : TranslationKey("userChat.goal") {
            val type = Type()

            class Type : TranslationKey("userChat.goal.type") {
                val achieve = TranslationKey("userChat.goal.type.achieve")
                val none = TranslationKey("userChat.goal.type.none")
                val notAchieve = TranslationKey("userChat.goal.type.notAchieve")
                val waiting = TranslationKey("userChat.goal.type.waiting")
            }
        }

        class Input : TranslationKey("userChat.input") {
            val alternative = Alternative()
            val closedPlaceholder = TranslationKey("userChat.input.closedPlaceholder")
            val notOperator = NotOperator()
            val openPlaceholder = TranslationKey("userChat.input.openPlaceholder")
            val phone = Phone()
            val snoozedPlaceholder = TranslationKey("userChat.input.snoozedPlaceholder")

            class Alternative : TranslationKey("userChat.input.alternative") {
                val composer = Composer()

                class Composer : TranslationKey("userChat.input.alternative.composer") {
                    val placeholder = TranslationKey("userChat.input.alternative.composer.placeholder")
                }
            }

            class NotOperator : TranslationKey("userChat.input.notOperator") {
                val placeholder = TranslationKey("userChat.input.notOperator.placeholder")
            }

            class Phone : TranslationKey("userChat.input.phone") {
                val placeholder = TranslationKey("userChat.input.phone.placeholder")
            }
        }

        class Messages : TranslationKey("userChat.messages") {
            override operator fun invoke(): Messages = this

            val moderation = Moderation()

            class Moderation : TranslationKey("userChat.messages.moderation") {
                override operator fun invoke(): Moderation = this

                val removedByManager = TranslationKey("userChat.messages.moderation.removedByManager")
            }
        }

        class MissedReason : TranslationKey("userChat.missedReason") {
            val abandonedInQueue = TranslationKey("userChat.missedReason.abandonedInQueue")
            val exceededQueue = TranslationKey("userChat.missedReason.exceededQueue")
            val inboundRateLimit = TranslationKey("userChat.missedReason.inboundRateLimit")
            val noFallbackClient = TranslationKey("userChat.missedReason.noFallbackClient")
            val noOperator = TranslationKey("userChat.missedReason.noOperator")
            val notInOperation = TranslationKey("userChat.missedReason.notInOperation")
            val rejectedByOperator = TranslationKey("userChat.missedReason.rejectedByOperator")
            val ringTimeOver = TranslationKey("userChat.missedReason.ringTimeOver")
            val userLeft = TranslationKey("userChat.missedReason.userLeft")
            val userLeftInGreeting = TranslationKey("userChat.missedReason.userLeftInGreeting")
            val userLeftInIvr = TranslationKey("userChat.missedReason.userLeftInIvr")
            val userLeftInIvrWithoutInput = TranslationKey("userChat.missedReason.userLeftInIvrWithoutInput")
            val userLeftInQueued = TranslationKey("userChat.missedReason.userLeftInQueued")
            val userLeftInWaitingManager = TranslationKey("userChat.missedReason.userLeftInWaitingManager")
            val wfEndCall = TranslationKey("userChat.missedReason.wfEndCall")
            val wfInputTimeout = TranslationKey("userChat.missedReason.wfInputTimeout")
            val wfVoiceMail = TranslationKey("userChat.missedReason.wfVoiceMail")
            val workflow = TranslationKey("userChat.missedReason.workflow")
        }

        class Orders : TranslationKey("userChat.orders") {
            val app = App()
            val unsupported = Unsupported()

            class App : TranslationKey("userChat.orders.app") {
                val empty = TranslationKey("userChat.orders.app.empty")
                val loadMore = TranslationKey("userChat.orders.app.loadMore")
                val permissionRequired = TranslationKey("userChat.orders.app.permissionRequired")
                val subscriptionRequired = TranslationKey("userChat.orders.app.subscriptionRequired")
                val title = Title()

                class Title : TranslationKey("userChat.orders.app.title") {
                    val text = TranslationKey("userChat.orders.app.title.text")
                }
            }

            class Unsupported : TranslationKey("userChat.orders.unsupported") {
                val message = TranslationKey("userChat.orders.unsupported.message")
            }
        }

        class Panel : TranslationKey("userChat.panel") {
            val orders = Orders()

            class Orders : TranslationKey("userChat.panel.orders") {
                val booking = Booking()
                val moreOptionsFormat = TranslationKey("userChat.panel.orders.moreOptionsFormat")
                val moreProductsFormat = TranslationKey("userChat.panel.orders.moreProductsFormat")
                val payment = Payment()
                val preparing = Preparing()
                val refund = Refund()
                val sectionTitles = SectionTitles()
                val shipping = Shipping()
                val statuses = Statuses()

                class Booking : TranslationKey("userChat.panel.orders.booking") {
                    val bookedAt = TranslationKey("userChat.panel.orders.booking.bookedAt")
                    val bookedAtEmpty = TranslationKey("userChat.panel.orders.booking.bookedAtEmpty")
                    val count = TranslationKey("userChat.panel.orders.booking.count")
                    val name = TranslationKey("userChat.panel.orders.booking.name")
                    val note = TranslationKey("userChat.panel.orders.booking.note")
                    val schedule = TranslationKey("userChat.panel.orders.booking.schedule")
                }

                class Payment : TranslationKey("userChat.panel.orders.payment") {
                    val discountAmount = TranslationKey("userChat.panel.orders.payment.discountAmount")
                    val paidAmount = TranslationKey("userChat.panel.orders.payment.paidAmount")
                    val paymentMethod = TranslationKey("userChat.panel.orders.payment.paymentMethod")
                    val productAmount = TranslationKey("userChat.panel.orders.payment.productAmount")
                    val shippingFee = TranslationKey("userChat.panel.orders.payment.shippingFee")
                    val usedPoints = TranslationKey("userChat.panel.orders.payment.usedPoints")
                }

                class Preparing : TranslationKey("userChat.panel.orders.preparing") {
                    val title = TranslationKey("userChat.panel.orders.preparing.title")
                }

                class Refund : TranslationKey("userChat.panel.orders.refund") {
                    val refundedAmount = TranslationKey("userChat.panel.orders.refund.refundedAmount")
                }

                class SectionTitles : TranslationKey("userChat.panel.orders.sectionTitles") {
                    val booking = TranslationKey("userChat.panel.orders.sectionTitles.booking")
                    val orderState = TranslationKey("userChat.panel.orders.sectionTitles.orderState")
                    val payment = TranslationKey("userChat.panel.orders.sectionTitles.payment")
                    val refund = TranslationKey("userChat.panel.orders.sectionTitles.refund")
                    val shipping = TranslationKey("userChat.panel.orders.sectionTitles.shipping")
                }

                class Shipping : TranslationKey("userChat.panel.orders.shipping") {
                    val address = TranslationKey("userChat.panel.orders.shipping.address")
                    val courier = TranslationKey("userChat.panel.orders.shipping.courier")
                    val invoiceNumber = TranslationKey("userChat.panel.orders.shipping.invoiceNumber")
                    val receiverName = TranslationKey("userChat.panel.orders.shipping.receiverName")
                    val receiverPhone = TranslationKey("userChat.panel.orders.shipping.receiverPhone")
                    val request = TranslationKey("userChat.panel.orders.shipping.request")
                    val zipCode = TranslationKey("userChat.panel.orders.shipping.zipCode")
                }

                class Statuses : TranslationKey("userChat.panel.orders.statuses") {
                    val booked = TranslationKey("userChat.panel.orders.statuses.booked")
                    val canceledV1 = TranslationKey("userChat.panel.orders.statuses.canceledV1")
                    val canceledV2 = TranslationKey("userChat.panel.orders.statuses.canceledV2")
                    val canceling = TranslationKey("userChat.panel.orders.statuses.canceling")
                    val deliveredV1 = TranslationKey("userChat.panel.orders.statuses.deliveredV1")
                    val deliveredV2 = TranslationKey("userChat.panel.orders.statuses.deliveredV2")
                    val exchanged = TranslationKey("userChat.panel.orders.statuses.exchanged")
                    val exchanging = TranslationKey("userChat.panel.orders.statuses.exchanging")
                    val failure = TranslationKey("userChat.panel.orders.statuses.failure")
                    val inTransit = TranslationKey("userChat.panel.orders.statuses.inTransit")
                    val paid = TranslationKey("userChat.panel.orders.statuses.paid")
                    val pending = TranslationKey("userChat.panel.orders.statuses.pending")
                    val readyForTransit = TranslationKey("userChat.panel.orders.statuses.readyForTransit")
                    val refunded = TranslationKey("userChat.panel.orders.statuses.refunded")
                    val returned = TranslationKey("userChat.panel.orders.statuses.returned")
                    val returning = TranslationKey("userChat.panel.orders.statuses.returning")
                    val shipping = TranslationKey("userChat.panel.orders.statuses.shipping")
                    val standby = TranslationKey("userChat.panel.orders.statuses.standby")
                }
            }
        }

        class Panels : TranslationKey("userChat.panels") {
            override operator fun invoke(): Panels = this

            val naverOrders = NaverOrders()

            class NaverOrders : TranslationKey("userChat.panels.naverOrders") {
                override operator fun invoke(): NaverOrders = this

                val section = Section()

                class Section : TranslationKey("userChat.panels.naverOrders.section") {
                    override operator fun invoke(): Section = this

                    val title = TranslationKey("userChat.panels.naverOrders.section.title")
                }
            }
        }

        class Remove : TranslationKey("userChat.remove") {
            override operator fun invoke(): Remove = this

            val confirm = TranslationKey("userChat.remove.confirm")
            val message = TranslationKey("userChat.remove.message")
        }

        class SampleTags : TranslationKey("userChat.sampleTags") {
            val cobaltTagName = TranslationKey("userChat.sampleTags.cobaltTagName")
            val firstYellowTagName = TranslationKey("userChat.sampleTags.firstYellowTagName")
            val greenTagName = TranslationKey("userChat.sampleTags.greenTagName")
            val orangeTagName = TranslationKey("userChat.sampleTags.orangeTagName")
            val redTagName = TranslationKey("userChat.sampleTags.redTagName")
            val secondYellowTagName = TranslationKey("userChat.sampleTags.secondYellowTagName")
        }
    }

    class UserChatAllHistory : TranslationKey("userChatAllHistory") {
        override operator fun invoke(): UserChatAllHistory = this

        val title = Title()

        class Title : TranslationKey("userChatAllHistory.title") {
            override operator fun invoke(): Title = this

            val text = TranslationKey("userChatAllHistory.title.text")
        }
    }

    class UserChatBanner : TranslationKey("userChatBanner") {
        val notice = Notice()
        val sms = Sms()

        class Notice : TranslationKey("userChatBanner.notice") {
            val action = Action()
            val blockedRecipient = TranslationKey("userChatBanner.notice.blockedRecipient")
            val emailInfo = TranslationKey("userChatBanner.notice.emailInfo")

            class Action : TranslationKey("userChatBanner.notice.action") {
                val closeChatToInbound = TranslationKey("userChatBanner.notice.action.closeChatToInbound")
                val openChatIfPostCall = TranslationKey("userChatBanner.notice.action.openChatIfPostCall")
            }
        }

        class Sms : TranslationKey("userChatBanner.sms") {
            val info = Info()

            class Info : TranslationKey("userChatBanner.sms.info") {
                val message = TranslationKey("userChatBanner.sms.info.message")
            }
        }
    }

    class UserChatDetail : TranslationKey("userChatDetail") {
        val linkCopy = LinkCopy()

        class LinkCopy : TranslationKey("userChatDetail.linkCopy") {
            val expiresAt = TranslationKey("userChatDetail.linkCopy.expiresAt")
            val followUpLink = FollowUpLink()

            class FollowUpLink : TranslationKey("userChatDetail.linkCopy.followUpLink") {
                val copied = Copied()

                class Copied : TranslationKey("userChatDetail.linkCopy.followUpLink.copied") {
                    val message = TranslationKey("userChatDetail.linkCopy.followUpLink.copied.message")
                }
            }
        }
    }

    class UserChatInput : TranslationKey("userChatInput") {
        val assign = Assign()
        val join = Join()

        class Assign : TranslationKey("userChatInput.assign") {
            val actionLabel = TranslationKey("userChatInput.assign.actionLabel")
        }

        class Join : TranslationKey("userChatInput.join") {
            val buttonLabel = TranslationKey("userChatInput.join.buttonLabel")
        }
    }

    class UserChatList : TranslationKey("userChatList") {
        val filter = Filter()

        class Filter : TranslationKey("userChatList.filter") {
            val all = TranslationKey("userChatList.filter.all")
            val following = TranslationKey("userChatList.filter.following")
            val unassigned = TranslationKey("userChatList.filter.unassigned")
            val unread = TranslationKey("userChatList.filter.unread")
        }
    }

    class UserChatListLabels : TranslationKey("userChatListLabels") {
        override operator fun invoke(): UserChatListLabels = this

        val first = TranslationKey("userChatListLabels.first")
        val second = TranslationKey("userChatListLabels.second")
    }

    class UserChatListTexts : TranslationKey("userChatListTexts") {
        override operator fun invoke(): UserChatListTexts = this

        val emptyList = EmptyList()

        class EmptyList : TranslationKey("userChatListTexts.emptyList") {
            override operator fun invoke(): EmptyList = this

            val text = TranslationKey("userChatListTexts.emptyList.text")
        }
    }

    class UserChatNotification : TranslationKey("userChatNotification") {
        override operator fun invoke(): UserChatNotification = this

        val userChat = UserChat()

        class UserChat : TranslationKey("userChatNotification.userChat") {
            override operator fun invoke(): UserChat = this

            val title = TranslationKey("userChatNotification.userChat.title")
        }
    }

    class UserChats : TranslationKey("userChats") {
        override operator fun invoke(): UserChats = this

        val list = List()

        class List : TranslationKey("userChats.list") {
            override operator fun invoke(): List = this

            val sectionLabel = TranslationKey("userChats.list.sectionLabel")
            val sections = Sections()

            class Sections : TranslationKey("userChats.list.sections") {
                override operator fun invoke(): Sections = this

                val emptyLabel = TranslationKey("userChats.list.sections.emptyLabel")
                val subtitle = TranslationKey("userChats.list.sections.subtitle")
            }
        }
    }

    class UserContact : TranslationKey("userContact") {
        val emptyAllUsers = TranslationKey("userContact.emptyAllUsers")
        val emptySegmentUsers = TranslationKey("userContact.emptySegmentUsers")
        val segment = Segment()

        class Segment : TranslationKey("userContact.segment") {
            val allUsers = TranslationKey("userContact.segment.allUsers")
        }
    }

    class UserInfo : TranslationKey("userInfo") {
        override operator fun invoke(): UserInfo = this

        val event = Event()
        val schemaToggle = SchemaToggle()
        val section = Section()

        class SchemaToggle : TranslationKey("userInfo.schemaToggle") {
            val seeMore = TranslationKey("userInfo.schemaToggle.seeMore")
            val showOtherProfiles = TranslationKey("userInfo.schemaToggle.showOtherProfiles")
        }

        class Section : TranslationKey("userInfo.section") {
            val title = TranslationKey("userInfo.section.title")
        }

        class Event : TranslationKey("userInfo.event") {
            override operator fun invoke(): Event = this

            val date = Date()

            class Date : TranslationKey("userInfo.event.date") {
                override operator fun invoke(): Date = this

                val today = TranslationKey("userInfo.event.date.today")
            }
        }
    }

    class UserInfoTexts : TranslationKey("userInfoTexts") {
        val invalidUserSchema = InvalidUserSchema()

        class InvalidUserSchema : TranslationKey("userInfoTexts.invalidUserSchema") {
            override operator fun invoke(): InvalidUserSchema = this

            val buttons = Buttons()
            val primaryMessage = TranslationKey("userInfoTexts.invalidUserSchema.primaryMessage")
            val secondaryMessage = TranslationKey("userInfoTexts.invalidUserSchema.secondaryMessage")

            class Buttons : TranslationKey("userInfoTexts.invalidUserSchema.buttons") {
                override operator fun invoke(): Buttons = this

                val dismissLabel = TranslationKey("userInfoTexts.invalidUserSchema.buttons.dismissLabel")
                val updateLabel = TranslationKey("userInfoTexts.invalidUserSchema.buttons.updateLabel")
            }
        }
    }

    class UserSchemas : TranslationKey("userSchemas") {
        val toggle = Toggle()

        class Toggle : TranslationKey("userSchemas.toggle") {
            val collapse = TranslationKey("userSchemas.toggle.collapse")
            val expand = TranslationKey("userSchemas.toggle.expand")
        }
    }

    class UserProfile : TranslationKey("userProfile") {
        override operator fun invoke(): UserProfile = this

        val chatHistory = ChatHistory()
        val edit = Edit()
        val eventList = EventList()
        val keyElements = KeyElements()

        class ChatHistory : TranslationKey("userProfile.chatHistory") {
            val sentMessages = SentMessages()

            class SentMessages : TranslationKey("userProfile.chatHistory.sentMessages") {
                val empty = TranslationKey("userProfile.chatHistory.sentMessages.empty")
                val title = TranslationKey("userProfile.chatHistory.sentMessages.title")
            }
        }

        class Edit : TranslationKey("userProfile.edit") {
            val attribute = Attribute()
            val name = Name()

            class Attribute : TranslationKey("userProfile.edit.attribute") {
                val title = TranslationKey("userProfile.edit.attribute.title")
            }

            class Name : TranslationKey("userProfile.edit.name") {
                val placeholder = TranslationKey("userProfile.edit.name.placeholder")
                val title = TranslationKey("userProfile.edit.name.title")
            }
        }

        class EventList : TranslationKey("userProfile.eventList") {
            override operator fun invoke(): EventList = this

            val title = TranslationKey("userProfile.eventList.title")
        }

        class KeyElements : TranslationKey("userProfile.keyElements") {
            val lead = TranslationKey("userProfile.keyElements.lead")
            val member = TranslationKey("userProfile.keyElements.member")
        }
    }

    class UserScheme : TranslationKey("userScheme") {
        val copyLabel = TranslationKey("userScheme.copyLabel")
        val editLabel = TranslationKey("userScheme.editLabel")
    }

    class UserSpace : TranslationKey("userSpace") {
        override operator fun invoke(): UserSpace = this

        val contact = Contact()

        class Contact : TranslationKey("userSpace.contact") {
            override operator fun invoke(): Contact = this

            val title = TranslationKey("userSpace.contact.title")
        }
    }

    class UserTag : TranslationKey("userTag") {
        val color = Color()
        val confirm = TranslationKey("userTag.confirm")
        val description = Description()
        val input = Input()
        val name = Name()
        val title = TranslationKey("userTag.title")

        class Color : TranslationKey("userTag.color") {
            val title = TranslationKey("userTag.color.title")
        }

        class Description : TranslationKey("userTag.description") {
            val placeholder = TranslationKey("userTag.description.placeholder")
            val title = TranslationKey("userTag.description.title")
        }

        class Input : TranslationKey("userTag.input") {
            val placeholder = TranslationKey("userTag.input.placeholder")
        }

        class Name : TranslationKey("userTag.name") {
            val description = TranslationKey("userTag.name.description")
            val placeholder = TranslationKey("userTag.name.placeholder")
            val title = TranslationKey("userTag.name.title")
        }
    }

    class UserTagTexts : TranslationKey("userTagTexts") {
        val addTagButton = AddTagButton()

        class AddTagButton : TranslationKey("userTagTexts.addTagButton") {
            val translation = TranslationKey("userTagTexts.addTagButton.translation")
        }
    }

    class Utility : TranslationKey("utility") {
        override operator fun invoke(): Utility = this

        val multiChannel = TranslationKey("utility.multiChannel")
    }

    class Validation : TranslationKey("validation") {
        val number = Number()

        class Number : TranslationKey("validation.number") {
            val invalid = TranslationKey("validation.number.invalid")
        }
    }

    class VelviFen : TranslationKey("velviFen") {
        override operator fun invoke(): VelviFen = this

        val cancel = TranslationKey("velviFen.cancel")
        val copyDone = TranslationKey("velviFen.copyDone")
        val delete = TranslationKey("velviFen.delete")
        val deleteMessage = TranslationKey("velviFen.deleteMessage")
        val deleteTitle = TranslationKey("velviFen.deleteTitle")
        val edit = TranslationKey("velviFen.edit")
        val error = Error()
        val errorNotice = TranslationKey("velviFen.errorNotice")
        val generationMode = GenerationMode()
        val history = History()
        val message = Message()
        val navigation = Navigation()
        val reference = Reference()
        val searchSetting = SearchSetting()
        val sideEffect = SideEffect()

        class Error : TranslationKey("velviFen.error") {
            val toolFailed = TranslationKey("velviFen.error.toolFailed")
        }

        class GenerationMode : TranslationKey("velviFen.generationMode") {
            val lite = Lite()
            val max = Max()
            val plus = Plus()
            val title = TranslationKey("velviFen.generationMode.title")

            class Lite : TranslationKey("velviFen.generationMode.lite") {
                val description = TranslationKey("velviFen.generationMode.lite.description")
                val title = TranslationKey("velviFen.generationMode.lite.title")
            }

            class Max : TranslationKey("velviFen.generationMode.max") {
                val description = TranslationKey("velviFen.generationMode.max.description")
                val title = TranslationKey("velviFen.generationMode.max.title")
            }

            class Plus : TranslationKey("velviFen.generationMode.plus") {
                val description = TranslationKey("velviFen.generationMode.plus.description")
                val title = TranslationKey("velviFen.generationMode.plus.title")
            }
        }

        class History : TranslationKey("velviFen.history") {
            val editSheet = EditSheet()

            class EditSheet : TranslationKey("velviFen.history.editSheet") {
                val delete = TranslationKey("velviFen.history.editSheet.delete")
                val rename = TranslationKey("velviFen.history.editSheet.rename")
            }
        }

        class Message : TranslationKey("velviFen.message") {
            val tool = Tool()

            class Tool : TranslationKey("velviFen.message.tool") {
                val details = Details()
                val usedTool = TranslationKey("velviFen.message.tool.usedTool")

                class Details : TranslationKey("velviFen.message.tool.details") {
                    val input = TranslationKey("velviFen.message.tool.details.input")
                    val output = TranslationKey("velviFen.message.tool.details.output")
                }
            }
        }

        class Navigation : TranslationKey("velviFen.navigation") {
            val title = TranslationKey("velviFen.navigation.title")
        }

        class Reference : TranslationKey("velviFen.reference") {
            val title = TranslationKey("velviFen.reference.title")
            val untitled = TranslationKey("velviFen.reference.untitled")
        }

        class SearchSetting : TranslationKey("velviFen.searchSetting") {
            override operator fun invoke(): SearchSetting = this

            val bottomSheet = BottomSheet()
            val searchTypes = SearchTypes()
            val section = Section()

            class BottomSheet : TranslationKey("velviFen.searchSetting.bottomSheet") {
                val title = TranslationKey("velviFen.searchSetting.bottomSheet.title")
            }

            class SearchTypes : TranslationKey("velviFen.searchSetting.searchTypes") {
                override operator fun invoke(): SearchTypes = this

                val auto = Auto()
                val document = Document()
                val web = Web()

                class Auto : TranslationKey("velviFen.searchSetting.searchTypes.auto") {
                    override operator fun invoke(): Auto = this

                    val description = TranslationKey("velviFen.searchSetting.searchTypes.auto.description")
                    val title = TranslationKey("velviFen.searchSetting.searchTypes.auto.title")
                }

                class Document : TranslationKey("velviFen.searchSetting.searchTypes.document") {
                    override operator fun invoke(): Document = this

                    val description = TranslationKey("velviFen.searchSetting.searchTypes.document.description")
                    val title = TranslationKey("velviFen.searchSetting.searchTypes.document.title")
                }

                class Web : TranslationKey("velviFen.searchSetting.searchTypes.web") {
                    override operator fun invoke(): Web = this

                    val description = TranslationKey("velviFen.searchSetting.searchTypes.web.description")
                    val title = TranslationKey("velviFen.searchSetting.searchTypes.web.title")
                }
            }

            class Section : TranslationKey("velviFen.searchSetting.section") {
                override operator fun invoke(): Section = this

                val description = TranslationKey("velviFen.searchSetting.section.description")
                val title = TranslationKey("velviFen.searchSetting.section.title")
            }
        }

        class SideEffect : TranslationKey("velviFen.sideEffect") {
            override operator fun invoke(): SideEffect = this

            val message = TranslationKey("velviFen.sideEffect.message")
            val title = TranslationKey("velviFen.sideEffect.title")
        }
    }

    class VelviFenTexts : TranslationKey("velviFenTexts") {
        override operator fun invoke(): VelviFenTexts = this

        val declineFile = DeclineFile()
        val unknownReason = UnknownReason()

        class DeclineFile : TranslationKey("velviFenTexts.declineFile") {
            override operator fun invoke(): DeclineFile = this

            val text = TranslationKey("velviFenTexts.declineFile.text")
        }

        class UnknownReason : TranslationKey("velviFenTexts.unknownReason") {
            override operator fun invoke(): UnknownReason = this

            val message = TranslationKey("velviFenTexts.unknownReason.message")
        }
    }

    class VelviFenUploadFailed : TranslationKey("velviFenUploadFailed") {
        val dialog = Dialog()

        class Dialog : TranslationKey("velviFenUploadFailed.dialog") {
            val title = TranslationKey("velviFenUploadFailed.dialog.title")
        }
    }

    class Version : TranslationKey("version") {
        override operator fun invoke(): Version = this

        val latest = Latest()

        class Latest : TranslationKey("version.latest") {
            override operator fun invoke(): Latest = this

            val label = TranslationKey("version.latest.label")
        }
    }

    class WamPanel : TranslationKey("wamPanel") {
        val dimmedShadow = DimmedShadow()

        class DimmedShadow : TranslationKey("wamPanel.dimmedShadow") {
            val buttonLabel = TranslationKey("wamPanel.dimmedShadow.buttonLabel")
        }
    }

    class WarningTexts : TranslationKey("warningTexts") {
        val dialog = Dialog()

        class Dialog : TranslationKey("warningTexts.dialog") {
            override operator fun invoke(): Dialog = this

            val content = Content()

            class Content : TranslationKey("warningTexts.dialog.content") {
                override operator fun invoke(): Content = this

                val message = TranslationKey("warningTexts.dialog.content.message")
                val title = TranslationKey("warningTexts.dialog.content.title")
            }
        }
    }

    class WatchTypeDescriptions : TranslationKey("watchTypeDescriptions") {
        val custom = TranslationKey("watchTypeDescriptions.custom")
        val defaultType = DefaultType()

        class DefaultType : TranslationKey("watchTypeDescriptions.defaultType") {
            val description = TranslationKey("watchTypeDescriptions.defaultType.description")
        }
    }

    class WatchTypes : TranslationKey("watchTypes") {
        val all = All()
        val default = Default()
        val info = Info()
        val none = None()

        class All : TranslationKey("watchTypes.all") {
            val text = TranslationKey("watchTypes.all.text")
        }

        class Default : TranslationKey("watchTypes.default") {
            val description = Description()

            class Description : TranslationKey("watchTypes.default.description") {
                val text = TranslationKey("watchTypes.default.description.text")
            }
        }

        class Info : TranslationKey("watchTypes.info") {
            val text = TranslationKey("watchTypes.info.text")
        }

        class None : TranslationKey("watchTypes.none") {
            val text = TranslationKey("watchTypes.none.text")
        }
    }

    class Workflow : TranslationKey("workflow") {
        override operator fun invoke(): Workflow = this

        val executeConfirm = ExecuteConfirm()

        class ExecuteConfirm : TranslationKey("workflow.executeConfirm") {
            override operator fun invoke(): ExecuteConfirm = this

            val button = Button()
            val title = Title()

            class Button : TranslationKey("workflow.executeConfirm.button") {
                override operator fun invoke(): Button = this

                val confirm = Confirm()

                class Confirm : TranslationKey("workflow.executeConfirm.button.confirm") {
                    override operator fun invoke(): Confirm = this

                    val text = TranslationKey("workflow.executeConfirm.button.confirm.text")
                }
            }

            class Title : TranslationKey("workflow.executeConfirm.title") {
                override operator fun invoke(): Title = this

                val exclusive = Exclusive()
                val nonExclusive = TranslationKey("workflow.executeConfirm.title.nonExclusive")

                class Exclusive : TranslationKey("workflow.executeConfirm.title.exclusive") {
                    override operator fun invoke(): Exclusive = this

                    val text = TranslationKey("workflow.executeConfirm.title.exclusive.text")
                }
            }
        }
        val events = Events()

        class Events : TranslationKey("workflow.events") {
            val callClosed = TranslationKey("workflow.events.callClosed")
            val callOpenedByManager = CallOpenedByManager()
            val callOpenedByUser = TranslationKey("workflow.events.callOpenedByUser")
            val callWaitInQueued = TranslationKey("workflow.events.callWaitInQueued")
            val chatClosed = TranslationKey("workflow.events.chatClosed")
            val chatOpenedByManager = ChatOpenedByManager()
            val chatOpenedByUser = TranslationKey("workflow.events.chatOpenedByUser")
            val chatWaitInQueued = TranslationKey("workflow.events.chatWaitInQueued")
            val messageByManager = MessageByManager()
            val messageByUser = TranslationKey("workflow.events.messageByUser")
            val modular = TranslationKey("workflow.events.modular")
            val startCallByUser = TranslationKey("workflow.events.startCallByUser")
            val startChatByUserAtLounge = TranslationKey("workflow.events.startChatByUserAtLounge")
            val waitingForManagerReply = WaitingForManagerReply()
            val waitingForUserReply = TranslationKey("workflow.events.waitingForUserReply")

            class CallOpenedByManager : TranslationKey("workflow.events.callOpenedByManager") {
                val title = TranslationKey("workflow.events.callOpenedByManager.title")
            }

            class ChatOpenedByManager : TranslationKey("workflow.events.chatOpenedByManager") {
                val title = TranslationKey("workflow.events.chatOpenedByManager.title")
            }

            class MessageByManager : TranslationKey("workflow.events.messageByManager") {
                val title = TranslationKey("workflow.events.messageByManager.title")
            }

            class WaitingForManagerReply : TranslationKey("workflow.events.waitingForManagerReply") {
                val title = TranslationKey("workflow.events.waitingForManagerReply.title")
            }
        }
    }

    class Xms : TranslationKey("xms") {
        val preview = Preview()

        class Preview : TranslationKey("xms.preview") {
            val bottomSheet = BottomSheet()

            class BottomSheet : TranslationKey("xms.preview.bottomSheet") {
                val defaultTitle = TranslationKey("xms.preview.bottomSheet.defaultTitle")
                val emptyMessage = TranslationKey("xms.preview.bottomSheet.emptyMessage")
                val notice = TranslationKey("xms.preview.bottomSheet.notice")
            }
        }
    }

    class XmsAccessory : TranslationKey("xmsAccessory") {
        val preview = Preview()

        class Preview : TranslationKey("xmsAccessory.preview") {
            val button = Button()

            class Button : TranslationKey("xmsAccessory.preview.button") {
                val title = Title()

                class Title : TranslationKey("xmsAccessory.preview.button.title") {
                    val text = TranslationKey("xmsAccessory.preview.button.title.text")
                }
            }
        }
    }

    class XmsSendConfirm : TranslationKey("xmsSendConfirm") {
        override operator fun invoke(): XmsSendConfirm = this

        val dialog = Dialog()

        class Dialog : TranslationKey("xmsSendConfirm.dialog") {
            override operator fun invoke(): Dialog = this

            val message = TranslationKey("xmsSendConfirm.dialog.message")
            val notice = TranslationKey("xmsSendConfirm.dialog.notice")
            val title = TranslationKey("xmsSendConfirm.dialog.title")
        }
    }

    class ZalnoRa : TranslationKey("zalnoRa") {
        override operator fun invoke(): ZalnoRa = this

        val toast = Toast()

        class Toast : TranslationKey("zalnoRa.toast") {
            override operator fun invoke(): Toast = this

            val moveSucceeded = MoveSucceeded()

            class MoveSucceeded : TranslationKey("zalnoRa.toast.moveSucceeded") {
                override operator fun invoke(): MoveSucceeded = this

                val message = TranslationKey("zalnoRa.toast.moveSucceeded.message")
            }
        }
    }

    class ZalsaNia : TranslationKey("zalsaNia") {
        override operator fun invoke(): ZalsaNia = this

        val footer = Footer()
        val list = List()
        val recommendation = Recommendation()
        val section = Section()
        val title = TranslationKey("zalsaNia.title")

        class Footer : TranslationKey("zalsaNia.footer") {
            val directChat = DirectChat()
            val findJoinableTeamChat = TranslationKey("zalsaNia.footer.findJoinableTeamChat")

            class DirectChat : TranslationKey("zalsaNia.footer.directChat") {
                val inviteNewManager = TranslationKey("zalsaNia.footer.directChat.inviteNewManager")
            }
        }

        class List : TranslationKey("zalsaNia.list") {
            val recommendation = Recommendation()

            class Recommendation : TranslationKey("zalsaNia.list.recommendation") {
                val button = TranslationKey("zalsaNia.list.recommendation.button")
            }
        }

        class Recommendation : TranslationKey("zalsaNia.recommendation") {
            val stopDialog = StopDialog()

            class StopDialog : TranslationKey("zalsaNia.recommendation.stopDialog") {
                val buttons = Buttons()
                val description = TranslationKey("zalsaNia.recommendation.stopDialog.description")
                val title = TranslationKey("zalsaNia.recommendation.stopDialog.title")

                class Buttons : TranslationKey("zalsaNia.recommendation.stopDialog.buttons") {
                    val stop = Stop()

                    class Stop : TranslationKey("zalsaNia.recommendation.stopDialog.buttons.stop") {
                        val label = TranslationKey("zalsaNia.recommendation.stopDialog.buttons.stop.label")
                    }
                }
            }
        }

        class Section : TranslationKey("zalsaNia.section") {
            override operator fun invoke(): Section = this

            val onboardingBanner = OnboardingBanner()

            class OnboardingBanner : TranslationKey("zalsaNia.section.onboardingBanner") {
                override operator fun invoke(): OnboardingBanner = this

                val title = TranslationKey("zalsaNia.section.onboardingBanner.title")
            }
        }
    }

    class ZalsaNiaMenu : TranslationKey("zalsaNiaMenu") {
        val bookmarkItem = TranslationKey("zalsaNiaMenu.bookmarkItem")
        val commentItem = TranslationKey("zalsaNiaMenu.commentItem")
        val snoozeItem = TranslationKey("zalsaNiaMenu.snoozeItem")
        val usernameItem = TranslationKey("zalsaNiaMenu.usernameItem")
    }

    class ZalsaNiaScreen : TranslationKey("zalsaNiaScreen") {
        override operator fun invoke(): ZalsaNiaScreen = this

        val title = TranslationKey("zalsaNiaScreen.title")
    }

    class ZalviLix : TranslationKey("zalviLix") {
        override operator fun invoke(): ZalviLix = this

        val usage = Usage()

        class Usage : TranslationKey("zalviLix.usage") {
            override operator fun invoke(): Usage = this

            val removed = Removed()

            class Removed : TranslationKey("zalviLix.usage.removed") {
                override operator fun invoke(): Removed = this

                val count = TranslationKey("zalviLix.usage.removed.count")
            }
        }
    }

    class ZenmeZo : TranslationKey("zenmeZo") {
        val descriptionSection = DescriptionSection()
        val nameSection = NameSection()
        val profileSection = ProfileSection()
        val title = TranslationKey("zenmeZo.title")

        class DescriptionSection : TranslationKey("zenmeZo.descriptionSection") {
            val description = TranslationKey("zenmeZo.descriptionSection.description")
            val placeholder = TranslationKey("zenmeZo.descriptionSection.placeholder")
            val title = TranslationKey("zenmeZo.descriptionSection.title")
        }

        class NameSection : TranslationKey("zenmeZo.nameSection") {
            val description = TranslationKey("zenmeZo.nameSection.description")
            val label = TranslationKey("zenmeZo.nameSection.label")
        }

        class ProfileSection : TranslationKey("zenmeZo.profileSection") {
            val title = TranslationKey("zenmeZo.profileSection.title")
        }
    }
}

typealias Strings = TranslationKeys

typealias Translations = TranslationKeys
