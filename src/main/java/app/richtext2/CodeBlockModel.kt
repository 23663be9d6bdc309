/*
 * Holds the raw code text of one code block.
 */
package app.richtext2

class CodeBlockModel(
    val code: String
)
