/*
 * Empty class with no state or behaviour, used as the navigator's optional-extras parameter type.
 */
package app.markdown.intent

class MarkdownViewerOptionalExtras
