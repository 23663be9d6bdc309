/*
 * A SpanScope under a separate name, adding no members.
 */
package app.richtext

interface AnnotatedScope : SpanScope
