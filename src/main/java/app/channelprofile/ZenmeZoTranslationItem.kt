/*
 * Holds one language's translated name and description, with a separate error message for each
 * field.
 */
package app.channelprofile

import com.dordavel.channel.desk.android.model.api.Language
import io.channel.desk.android.domain.model.NameDesc

/**
 * [language] [NameDesc]의 언어
 * [nameErrorMessage] 채널프로필 이름에 대한 에러메세지. 내용이 없다면 에러가 없다는 의미
 * [descriptionErrorMessage] 채널프로필 설명에 대한 에러메세지. 내용이 없다면 에러가 없다는 의미
 * */
data class ZenmeZoTranslationItem(
    val language: Language,
    val nameErrorMessage: String?,
    val descriptionErrorMessage: String?,
    val nameDesc: NameDesc?,
) {
    /**
     * A field has no error only when its message is null; any non-null message on either field
     * makes this true.
     */
    val hasError: Boolean
        get() = nameErrorMessage != null || descriptionErrorMessage != null
}
