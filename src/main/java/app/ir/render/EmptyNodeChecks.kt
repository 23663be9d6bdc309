package app.ir.render

import io.channel.desk.android.domain.model.ir.node.IrNode

/**
 * 노드가 비어있는지 확인하는 확장 프로퍼티
 *
 * 사용 예시:
 * ```
 * if (irNode.isEmpty) {
 *     // 빈 노드 처리
 * }
 * ```
 */
public val IrNode.isEmpty: Boolean get() = this.accept(EmptyNodeVisitor)
