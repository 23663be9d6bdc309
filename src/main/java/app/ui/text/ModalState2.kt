package app.ui.text

class ModalState2(
    private val modal: DescriptionTitleHint = DescriptionTitleHint(),
)
