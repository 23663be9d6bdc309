package html

import app.richtext2.TypedTagSpan

/**
 * 提及标签的起始标记
 * @property value 提及对象的标识
 * @property start 标签内容在输出文本中的起始位置
 */
internal data class MentionOpenMark(
    val type: TypedTagSpan.MemberRole,
    val value: String?,
    val start: Int,
)
