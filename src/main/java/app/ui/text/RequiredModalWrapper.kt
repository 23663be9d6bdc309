/*
 * Wraps one ContentTitle3 under the required_modal key, built with its defaults.
 */
package app.ui.text

class RequiredModalWrapper(
    val required_modal: ContentTitle3 = ContentTitle3(),
)
