/*
 * Models what a composer mention can point to (a manager, a team, or the fixed ALF and all
 * targets) and turns each into a styled Spanned through buildSpanned and mention. Every case
 * passes a member role, display text, an id, fallback text, and text and background colors
 * converted with toPx against the given Context. getKey gives each target an identity string.
 * Managers and teams use their id. The two singletons return fixed uppercase keys that differ from
 * their lowercase span ids, so keys and span ids cannot be swapped for one another.
 */
package app.composer

import android.content.Context
import android.text.Spanned
import app.extensions.toPx
import app.resources.AppColors
import app.richtext.buildSpanned
import app.richtext.mention
import app.richtext2.TypedTagSpan

sealed interface MentionTarget {
    data class Manager(
        val id: String,
        val avatarUrl: String?,
        val name: String,
        val defaultName: String,
        val email: String,
        val statusEmoji: String?,
        val isOnline: Boolean,
        val isDoNotDisturb: Boolean,
        val joined: Boolean,
        val isMe: Boolean,
    ): MentionTarget {
        /**
         * The visible text uses the current name and the fallback uses defaultName, both prefixed
         * with @. When isMe is true, the myMention colors mark the viewer's own mention; any other
         * manager gets the shared mention colors.
         */
        override fun toSpanned(context: Context): Spanned {
            return buildSpanned {
                mention(
                    type = TypedTagSpan.MemberRole.Manager,
                    name = "@$name",
                    value = id,
                    defaultName = "@$defaultName",
                    textColor = (if (isMe) AppColors.myMentionText else AppColors.mentionText).toPx(context),
                    backColor = (if (isMe) AppColors.myMentionBackground else AppColors.mentionBackground).toPx(context),
                )
            }
        }

        override fun getKey(): String = id

    }

    data class Team(
        val id: String,
        val name: String,
        val icon: String,
        val managerCount: Int
    ): MentionTarget {
        /**
         * Team mentions use the team name for both the text and the fallback, and always use
         * team-specific colors.
         */
        override fun toSpanned(context: Context): Spanned {
            return buildSpanned {
                mention(
                    type = TypedTagSpan.MemberRole.Team,
                    name = "@${name}",
                    value = id,
                    defaultName = "@${name}",
                    textColor = AppColors.teamMentionText.toPx(context),
                    backColor = AppColors.teamMentionBackground.toPx(context),
                )
            }
        }

        override fun getKey(): String = id
    }

    object AlfMention2: MentionTarget {
        override fun toSpanned(context: Context): Spanned {
            return buildSpanned {
                // ALF is tagged with the Manager role and the plain mention colors, the same as
                // the all mention, rather than with a role of its own.
                mention(
                    type = TypedTagSpan.MemberRole.Manager,
                    name = "@ALF",
                    value = "alf",
                    defaultName = "@ALF",
                    textColor = AppColors.mentionText.toPx(context),
                    backColor = AppColors.mentionBackground.toPx(context),
                )
            }
        }

        private val KEY = "ALF"
        override fun getKey(): String = KEY
    }

    object AllMention2: MentionTarget {
        override fun toSpanned(context: Context): Spanned {
            return buildSpanned {
                mention(
                    type = TypedTagSpan.MemberRole.Manager,
                    name = "@all",
                    value = "all",
                    defaultName = "@all",
                    textColor = AppColors.mentionText.toPx(context),
                    backColor = AppColors.mentionBackground.toPx(context),
                )
            }
        }

        override fun getKey(): String = "ALL"
    }

    abstract fun toSpanned(context: Context): Spanned

    abstract fun getKey(): String
}
