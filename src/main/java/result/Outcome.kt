/*
 * Classifies a result as an error, abandoned, or some other outcome.
 */
package result

enum class Outcome {
    ERROR,

    ABANDONED,

    OTHER
}
