package app.ir.render

import io.channel.desk.android.domain.model.ir.node.IrNode

/** 노드와 그 하위 구조가 emoji만 포함하는지 확인하는 확장 프로퍼티 */
public val IrNode.hasOnlyEmoji: Boolean get() = this.accept(EmojiOnlyVisitor)
