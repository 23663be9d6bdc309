/*
 * Holds one business-type options value, which is private and defaulted when omitted.
 */
package app.ui.text

class BizCategoryText(
    private val bizCategory: BusinessTypeOptions = BusinessTypeOptions()
)
