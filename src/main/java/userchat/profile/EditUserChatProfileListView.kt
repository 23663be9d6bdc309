package userchat.profile

import app.listselector.ListSelectorView

interface EditUserChatProfileListView : ListSelectorView
