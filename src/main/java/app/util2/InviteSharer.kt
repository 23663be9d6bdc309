package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.template.model.TextTemplate
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.extensions.translate
import java.net.URLEncoder
import app.util2.Logger2 as Logger

class InviteSharer {
    companion object {
        private fun handleShareResult(
            activity: Activity,
            result: SharingResult?,
            e: Throwable?
        ) {
            // A result carries the intent that launches KakaoTalk with the prepared message, so it
            // is started here; an error without a message shows nothing.
            if (result != null) {
                activity.startActivity(result.intent)
            } else if (e != null) {
                e.message?.let {
                    Toast.show(activity, it)
                }
            }
        }

        fun shareViaKakao(activity: Activity, link: String, messageFormat: String) {
            Analytics.logClickEvent("CH_EVENT_CLICK_INVITE_VIA_KAKAOTALK")

            val textTemplate = TextTemplate(
                text = messageFormat,
                link = Link(webUrl = link),
                buttonTitle = "invitation.sns.accept".translate(activity)
            )

            if (ShareClient.instance.isKakaoTalkSharingAvailable(activity)) {
                ShareClient.instance.shareDefault(
                    activity,
                    textTemplate,
                    callback = { result, e ->
                        handleShareResult(activity, result, e)
                    }
                )
            } else {
                // 카카오톡 공유가 불가능하면 웹 공유 URL 을 브라우저로 연다
                val shareIntent =
                    WebSharerClient.instance.makeDefaultUrl(textTemplate)

                try {
                    // The default browser is tried first; the second attempt runs only if the
                    // first one fails.
                    KakaoCustomTabsClient.openWithDefault(activity, shareIntent)
                } catch (e: Throwable) {
                    try {
                        KakaoCustomTabsClient.open(activity, shareIntent)
                    } catch (e: Throwable) {
                        Logger.error("$e")
                    }
                }
            }
        }

        fun shareViaLine(activity: Activity, link: String, messageFormat: String?) {
            Analytics.logClickEvent("CH_EVENT_CLICK_INVITE_VIA_LINE")

            val intent = Intent(Intent.ACTION_VIEW)
            val text = URLEncoder.encode(messageFormat + "\n", "UTF-8")

            try {
                intent.data = Uri.parse("line://msg/text/?$text$link")
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace().also {
                    Logger.error("$e")
                }
            }
        }
    }

}
