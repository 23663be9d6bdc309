/*
 * Enumerates three diagnostic severity levels: warning, error and hidden.
 */
package app.diagnostic

enum class DiagnosticSeverity {
    WARNING,
    ERROR,
    HIDDEN,
    ;
}
