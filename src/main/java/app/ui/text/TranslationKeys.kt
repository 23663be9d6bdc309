/*
 * The keys of the app's translations, as the screens name them: each node is a TranslationKey whose
 * key is its dotted path (common.save, workflow.events.chatClosed ...), and a node with entries
 * below it is one too. A node called like a function (errorDialog().cancel()) is the node itself.
 * The screens name this one tree Strings, Translations and TranslationKeys.
 */
package app.ui.text

object TranslationKeys {
    val account = Account()
    val action = Action()
    val actionButton = ActionButton()
    val actions = Actions()
    val activities = Activities()
    val alf = Alf()
    val allaRexSettings = AllaRexSettings()
    val attachment = Attachment()
    val badges = Badges()
    val blockedUser = BlockedUser()
    val channel = Channel()
    val channelOperation = ChannelOperation()
    val chat = Chat()
    val chatDescription = ChatDescription()
    val chatSection = ChatSection()
    val clipboard = Clipboard()
    val common = Common()
    val cydeNorChats = CydeNorChats()
    val cynoNix = CynoNix()
    val dalrelin = Dalrelin()
    val days = TranslationKey("days")
    val DEFAULT_V2 = DEFAULT_V2Keys()
    val defaultChatTitle = TranslationKey("defaultChatTitle")
    val defaultGroupName = TranslationKey("defaultGroupName")
    val defaultSubtitle = TranslationKey("defaultSubtitle")
    val delete = Delete()
    val deleteGroup = DeleteGroup()
    val deliverToCustomer = TranslationKey("deliverToCustomer")
    val desk = Desk()
    val device = Device()
    val DISMISS_BUTTON = TranslationKey("DISMISS_BUTTON")
    val document = Document()
    val doNotDisturb = DoNotDisturb()
    val dormeLorTime = DormeLorTime()
    val edit = Edit()
    val email = Email()
    val emailCopy = EmailCopy()
    val emailDetail = EmailDetail()
    val emptyMacroContent = TranslationKey("emptyMacroContent")
    val errorDialog = ErrorDialog()
    val expandToggle = ExpandToggle()
    val faq = Faq()
    val form = Form()
    val formEditor = FormEditor()
    val formOption = FormOption()
    val general = General()
    val groupChat = TranslationKey("groupChat")
    val hours = TranslationKey("hours")
    val input = Input()
    val item = Item()
    val joinGroup = JoinGroup()
    val joinThread = JoinThread()
    val knowledge = Knowledge()
    val leaveGroup = LeaveGroup()
    val loungeNotice = LoungeNotice()
    val managerSettings = ManagerSettings()
    val mediaPicker = MediaPicker()
    val meetError = MeetError()
    val meetWaiting = MeetWaiting()
    val mentionOverlay = MentionOverlay()
    val menu = Menu()
    val messageEdit = MessageEdit()
    val messages = Messages()
    val messageThread = MessageThread()
    val minutes = TranslationKey("minutes")
    val moreButton = TranslationKey("moreButton")
    val nationalHoliday = NationalHoliday()
    val navigation = Navigation()
    val nordeTor = NordeTor()
    val noSearchedResults = TranslationKey("noSearchedResults")
    val notice = Notice()
    val operation = Operation()
    val operationStatus = OperationStatus()
    val operatorStatus = OperatorStatus()
    val option = Option()
    val others = TranslationKey("others")
    val permissionDialog = PermissionDialog()
    val phoneCopy = PhoneCopy()
    val plan = Plan()
    val pririRix = PririRix()
    val result = Result()
    val samlChannelSelect = SamlChannelSelect()
    val save = Save()
    val saved = Saved()
    val scheduledMessage = ScheduledMessage()
    val searchCommand = SearchCommand()
    val searchingManagerForNorroTra = SearchingManagerForNorroTra()
    val sectionCreate = SectionCreate()
    val sectionLabel = SectionLabel()
    val setting = Setting()
    val settings = Settings()
    val sideDrawer = SideDrawer()
    val signIn = SignIn()
    val sso = Sso()
    val submitConfirmDialog = SubmitConfirmDialog()
    val tag = Tag()
    val teamSettings = TeamSettings()
    val telteNo = TelteNo()
    val thread = Thread()
    val threadScreen = ThreadScreen()
    val toast = Toast()
    val translatedStrings = TranslatedStrings()
    val unnamedManager = TranslationKey("unnamedManager")
    val untitledWebPage = TranslationKey("untitledWebPage")
    val userCall = UserCall()
    val userChat = UserChat()
    val userProfile = UserProfile()
    val velviFen = VelviFen()
    val workflow = Workflow()
    val xms = Xms()

    class Account : TranslationKey("account") {
        val settings = TranslationKey("account.settings")
    }

    class Action : TranslationKey("action") {
        val create = TranslationKey("action.create")
        val leave = TranslationKey("action.leave")
        val save = TranslationKey("action.save")
    }

    class ActionButton : TranslationKey("actionButton") {
        val commandSelector = CommandSelector()

        class CommandSelector : TranslationKey("actionButton.commandSelector") {
            val searchPlaceholder = TranslationKey("actionButton.commandSelector.searchPlaceholder")
        }
    }

    class Actions : TranslationKey("actions") {
        val save = TranslationKey("actions.save")
        val send = TranslationKey("actions.send")
    }

    class Activities : TranslationKey("activities") {
        val feed = Feed()

        class Feed : TranslationKey("activities.feed") {
            val newActivities = TranslationKey("activities.feed.newActivities")
        }
    }

    class Alf : TranslationKey("alf") {
        val references = References()
        val thread = Thread()

        class References : TranslationKey("alf.references") {
            val title = TranslationKey("alf.references.title")
            val untitled = TranslationKey("alf.references.untitled")
        }

        class Thread : TranslationKey("alf.thread") {
            val bottomSheet = BottomSheet()

            class BottomSheet : TranslationKey("alf.thread.bottomSheet") {
                val completed = Completed()
                val thinking = TranslationKey("alf.thread.bottomSheet.thinking")

                class Completed : TranslationKey("alf.thread.bottomSheet.completed") {
                    val title = TranslationKey("alf.thread.bottomSheet.completed.title")
                }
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

    class Attachment : TranslationKey("attachment") {
        val actionButton = TranslationKey("attachment.actionButton")
        val file = TranslationKey("attachment.file")
        val media = TranslationKey("attachment.media")
    }

    class Badges : TranslationKey("badges") {
        val maxMode = MaxMode()

        class MaxMode : TranslationKey("badges.maxMode") {
            val text = TranslationKey("badges.maxMode.text")
        }
    }

    class BlockedUser : TranslationKey("blockedUser") {
        val search = Search()

        class Search : TranslationKey("blockedUser.search") {
            val hint = TranslationKey("blockedUser.search.hint")
        }
    }

    class Channel : TranslationKey("channel") {
        val settings = TranslationKey("channel.settings")
        val team = Team()

        class Team : TranslationKey("channel.team") {
            val settings = TranslationKey("channel.team.settings")
        }
    }

    class ChannelOperation : TranslationKey("channelOperation") {
        override operator fun invoke(): ChannelOperation = this

        val defaultOperation = DefaultOperation()
        val saveConfirm = SaveConfirm()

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
    }

    class Chat : TranslationKey("chat") {
        val common = Common()
        val message = Message()

        class Common : TranslationKey("chat.common") {
            val link = Link()

            class Link : TranslationKey("chat.common.link") {
                val copy = TranslationKey("chat.common.link.copy")
            }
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
    }

    class ChatDescription : TranslationKey("chatDescription") {
        val guide = Guide()

        class Guide : TranslationKey("chatDescription.guide") {
            val message = TranslationKey("chatDescription.guide.message")
        }
    }

    class ChatSection : TranslationKey("chatSection") {
        override operator fun invoke(): ChatSection = this

        val delete = TranslationKey("chatSection.delete")
        val editTitle = TranslationKey("chatSection.editTitle")
        val header = Header()
        val input = Input()
        val label = Label()
        val listHeader = TranslationKey("chatSection.listHeader")
        val name = TranslationKey("chatSection.name")
        val namePlaceholder = TranslationKey("chatSection.namePlaceholder")
        val title = Title()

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

        class Title : TranslationKey("chatSection.title") {
            override operator fun invoke(): Title = this

            val resource = TranslationKey("chatSection.title.resource")
        }
    }

    class Clipboard : TranslationKey("clipboard") {
        val textCopied = TranslationKey("clipboard.textCopied")
    }

    class Common : TranslationKey("common") {
        override operator fun invoke(): Common = this

        val alert = Alert()
        val cancel = TranslationKey("common.cancel")
        val confirm = TranslationKey("common.confirm")
        val create = TranslationKey("common.create")
        val custom = TranslationKey("common.custom")
        val done = TranslationKey("common.done")
        val edit = TranslationKey("common.edit")
        val message = Message()
        val none = TranslationKey("common.none")
        val removedMessage = RemovedMessage()
        val save = TranslationKey("common.save")
        val showLess = TranslationKey("common.showLess")
        val showMore = TranslationKey("common.showMore")

        class Alert : TranslationKey("common.alert") {
            val requestCompleted = TranslationKey("common.alert.requestCompleted")
        }

        class Message : TranslationKey("common.message") {
            override operator fun invoke(): Message = this

            val resource = TranslationKey("common.message.resource")
        }

        class RemovedMessage : TranslationKey("common.removedMessage") {
            val byNonWriter = TranslationKey("common.removedMessage.byNonWriter")
            val byWriter = TranslationKey("common.removedMessage.byWriter")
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

    class DEFAULT_V2Keys : TranslationKey("DEFAULT_V2") {
        val ds = TranslationKey("DEFAULT_V2.ds")
    }

    class Delete : TranslationKey("delete") {
        val button = Button()

        class Button : TranslationKey("delete.button") {
            val text = TranslationKey("delete.button.text")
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
        val main = Main()
        val meetNeedPaidPlan = MeetNeedPaidPlan()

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
    }

    class Device : TranslationKey("device") {
        val settings = TranslationKey("device.settings")
    }

    class Document : TranslationKey("document") {
        val article = Article()
        val faq = Faq()
        val lounge = Lounge()
        val untitled = TranslationKey("document.untitled")

        class Article : TranslationKey("document.article") {
            val language = Language()
            val removed = TranslationKey("document.article.removed")
            val untitled = TranslationKey("document.article.untitled")

            class Language : TranslationKey("document.article.language") {
                val unavailable = TranslationKey("document.article.language.unavailable")
            }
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

        class Lounge : TranslationKey("document.lounge") {
            val menu = Menu()
            val section = Section()
            val title = TranslationKey("document.lounge.title")

            class Menu : TranslationKey("document.lounge.menu") {
                val articles = TranslationKey("document.lounge.menu.articles")
                val collections = TranslationKey("document.lounge.menu.collections")
                val drafts = TranslationKey("document.lounge.menu.drafts")
            }

            class Section : TranslationKey("document.lounge.section") {
                val categories = TranslationKey("document.lounge.section.categories")
            }
        }
    }

    class DoNotDisturb : TranslationKey("doNotDisturb") {
        val title = TranslationKey("doNotDisturb.title")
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

    class Edit : TranslationKey("edit") {
        val label = TranslationKey("edit.label")
    }

    class Email : TranslationKey("email") {
        val recipientSettings = RecipientSettings()

        class RecipientSettings : TranslationKey("email.recipientSettings") {
            val subject = Subject()

            class Subject : TranslationKey("email.recipientSettings.subject") {
                val label = TranslationKey("email.recipientSettings.subject.label")
                val placeholder = TranslationKey("email.recipientSettings.subject.placeholder")
            }
        }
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

    class ErrorDialog : TranslationKey("errorDialog") {
        override operator fun invoke(): ErrorDialog = this

        val cancel = TranslationKey("errorDialog.cancel")
        val confirm = TranslationKey("errorDialog.confirm")
        val retry = TranslationKey("errorDialog.retry")
    }

    class ExpandToggle : TranslationKey("expandToggle") {
        val labels = Labels()

        class Labels : TranslationKey("expandToggle.labels") {
            val collapsed = TranslationKey("expandToggle.labels.collapsed")
            val expanded = TranslationKey("expandToggle.labels.expanded")
        }
    }

    class Faq : TranslationKey("faq") {
        val title = TranslationKey("faq.title")
        val untitledQuestion = TranslationKey("faq.untitledQuestion")
    }

    class Form : TranslationKey("form") {
        val editor = Editor()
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

        class Input : TranslationKey("form.input") {
            val attachment = Attachment()

            class Attachment : TranslationKey("form.input.attachment") {
                val title = TranslationKey("form.input.attachment.title")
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

    class FormOption : TranslationKey("formOption") {
        override operator fun invoke(): FormOption = this

        val description = TranslationKey("formOption.description")
    }

    class General : TranslationKey("general") {
        val copy = TranslationKey("general.copy")
    }

    class Input : TranslationKey("input") {
        val editLink = EditLink()

        class EditLink : TranslationKey("input.editLink") {
            val invalidLink = TranslationKey("input.editLink.invalidLink")
            val labels = Labels()

            class Labels : TranslationKey("input.editLink.labels") {
                val link = TranslationKey("input.editLink.labels.link")
                val text = TranslationKey("input.editLink.labels.text")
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
        val description = TranslationKey("joinGroup.description")
        val title = TranslationKey("joinGroup.title")
    }

    class JoinThread : TranslationKey("joinThread") {
        val button = TranslationKey("joinThread.button")
        val description = TranslationKey("joinThread.description")
        val title = TranslationKey("joinThread.title")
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

    class LeaveGroup : TranslationKey("leaveGroup") {
        val confirm = Confirm()

        class Confirm : TranslationKey("leaveGroup.confirm") {
            val description = TranslationKey("leaveGroup.confirm.description")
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

    class ManagerSettings : TranslationKey("managerSettings") {
        val title = TranslationKey("managerSettings.title")
    }

    class MediaPicker : TranslationKey("mediaPicker") {
        val permission = Permission()

        class Permission : TranslationKey("mediaPicker.permission") {
            val noAccessibleMedia = NoAccessibleMedia()

            class NoAccessibleMedia : TranslationKey("mediaPicker.permission.noAccessibleMedia") {
                val description = TranslationKey("mediaPicker.permission.noAccessibleMedia.description")
                val manageButton = TranslationKey("mediaPicker.permission.noAccessibleMedia.manageButton")
            }
        }
    }

    class MeetError : TranslationKey("meetError") {
        val connectionTimeout = TranslationKey("meetError.connectionTimeout")
    }

    class MeetWaiting : TranslationKey("meetWaiting") {
        val slowConnection = TranslationKey("meetWaiting.slowConnection")
    }

    class MentionOverlay : TranslationKey("mentionOverlay") {
        val alfDescription = TranslationKey("mentionOverlay.alfDescription")
        val itemDescription = TranslationKey("mentionOverlay.itemDescription")
    }

    class Menu : TranslationKey("menu") {
        val accountSection = TranslationKey("menu.accountSection")
        val contactUs = TranslationKey("menu.contactUs")
        val feedback = TranslationKey("menu.feedback")
        val generalSection = TranslationKey("menu.generalSection")
        val help = TranslationKey("menu.help")
        val labs = TranslationKey("menu.labs")
        val personalSection = TranslationKey("menu.personalSection")
        val supportSection = TranslationKey("menu.supportSection")
        val updates = TranslationKey("menu.updates")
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
        val referenceCount = TranslationKey("messages.referenceCount")
        val showLess = TranslationKey("messages.showLess")
        val showMore = TranslationKey("messages.showMore")
    }

    class MessageThread : TranslationKey("messageThread") {
        override operator fun invoke(): MessageThread = this

        val summary = TranslationKey("messageThread.summary")
    }

    class NationalHoliday : TranslationKey("nationalHoliday") {
        val deleteConfirmMessage = TranslationKey("nationalHoliday.deleteConfirmMessage")
    }

    class Navigation : TranslationKey("navigation") {
        val topic = Topic()

        class Topic : TranslationKey("navigation.topic") {
            val title = TranslationKey("navigation.topic.title")
        }
    }

    class NordeTor : TranslationKey("nordeTor") {
        val header = TranslationKey("nordeTor.header")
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

    class Operation : TranslationKey("operation") {
        val create = Create()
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

    class OperationStatus : TranslationKey("operationStatus") {
        val inOperation = TranslationKey("operationStatus.inOperation")
        val outOfOperation = TranslationKey("operationStatus.outOfOperation")
    }

    class OperatorStatus : TranslationKey("operatorStatus") {
        override operator fun invoke(): OperatorStatus = this

        val changed = Changed()
        val settings = Settings()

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
    }

    class Option : TranslationKey("option") {
        val contact = Contact()

        class Contact : TranslationKey("option.contact") {
            val description = TranslationKey("option.contact.description")
            val information = TranslationKey("option.contact.information")
        }
    }

    class PermissionDialog : TranslationKey("permissionDialog") {
        val confirmButton = TranslationKey("permissionDialog.confirmButton")
    }

    class PhoneCopy : TranslationKey("phoneCopy") {
        val toast = TranslationKey("phoneCopy.toast")
    }

    class Plan : TranslationKey("plan") {
        val upgrade = TranslationKey("plan.upgrade")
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

    class Result : TranslationKey("result") {
        val success = Success()

        class Success : TranslationKey("result.success") {
            val message = TranslationKey("result.success.message")
        }
    }

    class SamlChannelSelect : TranslationKey("samlChannelSelect") {
        override operator fun invoke(): SamlChannelSelect = this

        val title = TranslationKey("samlChannelSelect.title")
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

        class Attachment : TranslationKey("scheduledMessage.attachment") {
            val title = TranslationKey("scheduledMessage.attachment.title")
        }
    }

    class SearchCommand : TranslationKey("searchCommand") {
        val publishState = PublishState()

        class PublishState : TranslationKey("searchCommand.publishState") {
            val title = TranslationKey("searchCommand.publishState.title")
        }
    }

    class SearchingManagerForNorroTra : TranslationKey("searchingManagerForNorroTra") {
        val label = TranslationKey("searchingManagerForNorroTra.label")
        val navigation = Navigation()

        class Navigation : TranslationKey("searchingManagerForNorroTra.navigation") {
            val title = TranslationKey("searchingManagerForNorroTra.navigation.title")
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

    class Setting : TranslationKey("setting") {
        val status = Status()

        class Status : TranslationKey("setting.status") {
            val off = TranslationKey("setting.status.off")
            val on = TranslationKey("setting.status.on")
        }
    }

    class Settings : TranslationKey("settings") {
        val display = TranslationKey("settings.display")
        val group = Group()
        val holiday = Holiday()
        val navigation = Navigation()
        val notification = TranslationKey("settings.notification")
        val preferences = TranslationKey("settings.preferences")

        class Group : TranslationKey("settings.group") {
            val main = Main()

            class Main : TranslationKey("settings.group.main") {
                val description = TranslationKey("settings.group.main.description")
            }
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

        class Navigation : TranslationKey("settings.navigation") {
            val title = TranslationKey("settings.navigation.title")
        }
    }

    class SideDrawer : TranslationKey("sideDrawer") {
        val addChannel = TranslationKey("sideDrawer.addChannel")
        val channelList = TranslationKey("sideDrawer.channelList")
        val channelSetting = TranslationKey("sideDrawer.channelSetting")
        val help = TranslationKey("sideDrawer.help")
        val invite = TranslationKey("sideDrawer.invite")
        val managerSetting = TranslationKey("sideDrawer.managerSetting")
        val setting = TranslationKey("sideDrawer.setting")
    }

    class SignIn : TranslationKey("signIn") {
        val divider = TranslationKey("signIn.divider")
        val emailLogin = TranslationKey("signIn.emailLogin")
        val emailPlaceholder = TranslationKey("signIn.emailPlaceholder")
        val forgotPassword = TranslationKey("signIn.forgotPassword")
        val header = Header()
        val login = TranslationKey("signIn.login")
        val passwordPlaceholder = TranslationKey("signIn.passwordPlaceholder")
        val signUp = TranslationKey("signIn.signUp")

        class Header : TranslationKey("signIn.header") {
            val title = TranslationKey("signIn.header.title")
        }
    }

    class Sso : TranslationKey("sso") {
        val login = TranslationKey("sso.login")
    }

    class SubmitConfirmDialog : TranslationKey("submitConfirmDialog") {
        val confirm = Confirm()

        class Confirm : TranslationKey("submitConfirmDialog.confirm") {
            val message = TranslationKey("submitConfirmDialog.confirm.message")
            val placeholder = TranslationKey("submitConfirmDialog.confirm.placeholder")
        }
    }

    class Tag : TranslationKey("tag") {
        val name = Name()

        class Name : TranslationKey("tag.name") {
            val description = TranslationKey("tag.name.description")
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

    class TelteNo : TranslationKey("telteNo") {
        val emptySettlement = EmptySettlement()
        val title = TranslationKey("telteNo.title")

        class EmptySettlement : TranslationKey("telteNo.emptySettlement") {
            val title = TranslationKey("telteNo.emptySettlement.title")
        }
    }

    class Thread : TranslationKey("thread") {
        val replies = Replies()
        val reply = Reply()
        val toast = Toast()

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

    class ThreadScreen : TranslationKey("threadScreen") {
        val title = TranslationKey("threadScreen.title")
    }

    class Toast : TranslationKey("toast") {
        val linkCopied = TranslationKey("toast.linkCopied")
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
        val chatStartAction = TranslationKey("userChat.chatStartAction")
        val sampleTags = SampleTags()

        class SampleTags : TranslationKey("userChat.sampleTags") {
            val cobaltTagName = TranslationKey("userChat.sampleTags.cobaltTagName")
            val firstYellowTagName = TranslationKey("userChat.sampleTags.firstYellowTagName")
            val greenTagName = TranslationKey("userChat.sampleTags.greenTagName")
            val orangeTagName = TranslationKey("userChat.sampleTags.orangeTagName")
            val redTagName = TranslationKey("userChat.sampleTags.redTagName")
            val secondYellowTagName = TranslationKey("userChat.sampleTags.secondYellowTagName")
        }
    }

    class UserProfile : TranslationKey("userProfile") {
        val edit = Edit()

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
    }

    class VelviFen : TranslationKey("velviFen") {
        val error = Error()
        val generationMode = GenerationMode()
        val history = History()
        val message = Message()
        val reference = Reference()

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

        class Reference : TranslationKey("velviFen.reference") {
            val title = TranslationKey("velviFen.reference.title")
            val untitled = TranslationKey("velviFen.reference.untitled")
        }
    }

    class Workflow : TranslationKey("workflow") {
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
}

typealias Strings = TranslationKeys

typealias Translations = TranslationKeys
