/*
 * Declares three constants that have no fields or methods of their own.
 */
package app.render

enum class SynthesizedFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
