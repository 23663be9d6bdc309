/*
 * Exposes a LessThanMoreThanText as people_count, built with its default arguments.
 */
package app.ui.text

class PeopleCountInput(
    val people_count: LessThanMoreThanText = LessThanMoreThanText()
)
