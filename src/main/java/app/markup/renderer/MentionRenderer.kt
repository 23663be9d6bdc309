/*
 * Turns a TypedTagSpan into a manager or team mention node, chosen by the span's role.
 */
package app.markup.renderer

import app.richtext2.TypedTagSpan
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrTeamMention

object MentionRenderer : AnyRenderer {
    override fun matches(input: Any): Boolean =
        input is TypedTagSpan

    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode> {
        val mentionData = input as TypedTagSpan
        // The when has no else branch, so a new MemberRole value needs a branch here before this
        // compiles. No children are built for either role.
        return when(mentionData.type) {
            // Manager mentions keep defaultName, and the span's value becomes managerId.
            TypedTagSpan.MemberRole.Manager     ->
                listOf(
                    IrManagerMention(
                        name = mentionData.defaultName,
                        value = mentionData.value
                    )
                )

            // Team mentions keep name rather than defaultName, and the span's value becomes
            // teamId.
            TypedTagSpan.MemberRole.Team        ->
                listOf(
                    IrTeamMention(
                        name = mentionData.name,
                        value = mentionData.value
                    )
                )
        }
    }
}
