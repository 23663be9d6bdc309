/*
 * Marks where an item sits in a sequence, and Single, a lone item, has no predicate of its own.
 */
package snippet.ui.component

enum class SnippetItemPosition {
    Single,
    Start,
    Middle,
    End,
    ;

    fun isEnd(): Boolean {
        return this == End
    }

    fun isMiddle(): Boolean {
        return this == Middle
    }

    fun isStart(): Boolean {
        return this == Start
    }
}
