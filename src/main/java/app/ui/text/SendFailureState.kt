/*
 * Gathers failure text holders, one per property such as email, phone or kakao, and each defaults
 * to its own freshly built instance. The one plain string, kakaoFailedCommon, is a TextRes from a
 * ResourceIds constant. Only sendErrorDialog and sendFailed are public properties.
 */
package app.ui.text

import app.res.ResourceIds

class SendFailureState(
    private val emailFailed: TooltipState = TooltipState(),
    private val instagramMessengerFailed: TooltipHolder = TooltipHolder(),
    private val kakaoFailed: TooltipText = TooltipText(),
    private val kakaoFailedCommon: TextRes = TextRes(ResourceIds.sendFailureKakaoFailedCommon),
    private val kakaoFailedLimitNative: PopupConfig = PopupConfig(),
    private val lineFailed: TooltipText2 = TooltipText2(),
    private val naverTalkFailed: InfoTooltipState = InfoTooltipState(),
    private val phoneFailed: TooltipModel = TooltipModel(),
    val sendErrorDialog: ErrorCodeText = ErrorCodeText(),
    val sendFailed: TitleText17 = TitleText17(),
)
