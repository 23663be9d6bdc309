package app.ui.text

class ActionsState(
    private val actions: SetHolder2 = SetHolder2()
)
