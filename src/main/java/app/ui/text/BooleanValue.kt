/*
 * Wraps a single AffirmativeLabel group, exposed under the name boolean.
 */
package app.ui.text

class BooleanValue(
    val boolean: AffirmativeLabel = AffirmativeLabel()
)
