/*
 * Bundles the default text for a meeting screen: call and join prompts, camera and microphone
 * permission dialogs, screenshare confirm and stop dialogs, plan limits, transcription, errors and
 * terminate dialogs. Every field has a no-argument default. So MeetingScreenState() alone builds
 * the full tree of nested text groups, and a caller passes an argument only to replace one group.
 */
package app.ui.text

import app.res.ResourceIds

class MeetingScreenState(
    val attendManager: InviteDialog = InviteDialog(),
    private val calling: ToastText3 = ToastText3(),
    private val changeChannel: ModalState2 = ModalState2(),
    private val emptyCallNumberModal: TextRes = TextRes(ResourceIds.nk),
    val error: CallNumberHolder2 = CallNumberHolder2(),
    private val joinMeet: ModalState3 = ModalState3(),
    val dalreLin: ConnectingText = ConnectingText(),
    val needCameraAndMicPermissionModal: DescriptionTitleConfig = DescriptionTitleConfig(),
    val needCameraPermissionModal: DescriptionTitleNotice = DescriptionTitleNotice(),
    val needMicPermissionModal: DescriptionTitle3 = DescriptionTitle3(),
    val needPaidPlan: ContactText = ContactText(),
    val prohibitedInTrial: DialogState = DialogState(),
    val screenshareConfirmModal: InfoText = InfoText(),
    val screenshareStopModal: ConfirmTitleText = ConfirmTitleText(),
    val startAnotherNorroTra: ModalConfig = ModalConfig(),
    val startNorroTra: ModalState = ModalState(),
    val state: MeetingControls = MeetingControls(),
    val stt: TranscriptionStream = TranscriptionStream(),
    val teraminate: NetworkErrorText = NetworkErrorText(),
    val terminateMeet: ModalHolder = ModalHolder()
)
