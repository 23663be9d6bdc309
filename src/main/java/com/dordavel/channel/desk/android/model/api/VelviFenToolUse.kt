/*
 * Decodes tool-use blocks from JSON into one of four sealed subclasses, chosen by matching the
 * "type" field against each subclass's SerialName; for example, "native_Main_guide" yields Guide.
 * Each subclass then reads its own fields, and its enum fields map fixed wire strings to constants
 * through SerialName. Because VelviFenToolUse is sealed, a when over it must cover Announcement,
 * Guide, Marketing and SNS, and a type string outside these four names matches no subclass.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Team ALF 도구 사용 블록의 폴리모픽 모델입니다.
 *
 * `type` 필드를 discriminator로 하는 [JsonClassDiscriminator]를 사용해
 * 네이티브 도구(`Announcement`, `Guide`, `Marketing`, `SNS`)를 각각 구체 서브클래스로 디코딩합니다.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class VelviFenToolUse {

    /**
     * 외부/내부 공지 작성 도구.
     */
    @Serializable
    @SerialName("native_Main_announcement")
    data class Announcement(
        /** 공지의 적용 범위(`external` / `internal`). */
        val scope: AnnouncementScope,
        val category: AnnouncementCategory,
        val context: String,
        val audience: String,
        /** 작성된 공지 내용. */
        val content: String,
    ) : VelviFenToolUse() {

        /**
         * 공지의 적용 범위.
         */
        @Serializable
        enum class AnnouncementScope {
            /**
             * Only the lowercase SerialName value is matched in JSON, so renaming a constant
             * leaves the wire format unchanged, while editing a SerialName changes what decodes.
             */
            @SerialName("external") External,
            @SerialName("internal") Internal,
        }

        /**
         * 공지 작성을 위한 분류.
         */
        @Serializable
        enum class AnnouncementCategory {
            /**
             * Category strings use snake_case, so "delivery_delay" decodes to DeliveryDelay, and a
             * string absent from this list maps to no constant.
             */
            @SerialName("holiday") Holiday,
            @SerialName("delivery_delay") DeliveryDelay,
            @SerialName("error_and_failure") ErrorAndFailure,
            @SerialName("apology_letter") ApologyLetter,
            @SerialName("feature_change") FeatureChange,
            @SerialName("report") Report,
            @SerialName("etc") Etc,
        }
    }

    /**
     * 가이드 작성 도구.
     */
    @Serializable
    @SerialName("native_Main_guide")
    data class Guide(
        val category: GuideCategory,
        val description: String,
        /** 작성된 가이드 내용. */
        val content: String,
        val path: String,
        val warnings: String?,
    ) : VelviFenToolUse() {

        /**
         * Guide 작성을 위한 분류.
         */
        @Serializable
        enum class GuideCategory {
            /**
             * Guide categories use kebab-case, unlike the snake_case announcement categories, so
             * "user-guide" decodes to UserGuide but "user_guide" matches nothing.
             */
            @SerialName("user-guide") UserGuide,
            @SerialName("setup-guide") SetupGuide,
            @SerialName("troubleshooting") Troubleshooting,
            @SerialName("feature-guide") FeatureGuide,
        }
    }

    /**
     * 마케팅 콘텐츠 작성 도구.
     */
    @Serializable
    @SerialName("native_Main_marketing")
    data class Marketing(
        val objective: String,
        val description: String?,
        val content: String,
        val url: String?,
    ) : VelviFenToolUse()

    /**
     * SNS 콘텐츠 작성 도구.
     */
    @Serializable
    @SerialName("native_Main_sns")
    data class SNS(
        val platform: SNSPlatform,
        val description: String,
        val audience: String,
        /** 작성된 소셜 미디어 게시물 내용. */
        val content: String,
        val callToAction: String?,
    ) : VelviFenToolUse() {

        /**
         * 작성할 SNS 플랫폼.
         */
        @Serializable
        enum class SNSPlatform {
            /**
             * Platform strings are matched exactly, so "linkedin" decodes to LinkedIn, and the
             * singular "thread" is the wire string for Thread.
             */
            @SerialName("instagram") Instagram,
            @SerialName("facebook") Facebook,
            @SerialName("linkedin") LinkedIn,
            @SerialName("twitter") Twitter,
            @SerialName("thread") Thread,
        }
    }
}
