/*
 * Groups five text parts: file and link stay private, while modal, tab and title are public, each
 * defaulting to a new instance.
 */
package app.ui.text

import app.res.ResourceIds

class ModalTabTitleState(private val file: EmptyDescriptionText = EmptyDescriptionText(), private val link: EmptyDescription = EmptyDescription(), val modal: DownloadJumpContent = DownloadJumpContent(), val tab: FileLinkBlock = FileLinkBlock(), val title: TextRes = TextRes(ResourceIds.modalTabTitle))
