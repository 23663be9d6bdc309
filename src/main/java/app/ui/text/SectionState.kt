/*
 * Holds one HeaderHolder8 section; each default construction builds a new one.
 */
package app.ui.text

class SectionState(val section: HeaderHolder8 = HeaderHolder8())
