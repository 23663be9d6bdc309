/*
 * Each constant supplies its own escape: PLAIN returns the input unchanged.
 */
package app.render

enum class EscapeMode {
    PLAIN {
        override fun escape(string: String): String {
            return string
        }
    },
    HTML {
        override fun escape(string: String): String {
            // Only angle brackets change, so "a<b>" becomes "a&lt;b&gt;".
            return string.replace("<", "&lt;").replace(">", "&gt;")
        }
    };

    abstract fun escape(string: String): String
}
