/*
 * Three actions used in this package: GenerationMode, SearchOptions and Send.
 */
package app.velvifen

enum class VelviFenAction {
    GenerationMode,
    SearchOptions,
    Send
}
