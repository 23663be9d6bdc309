/*
 * The receiver that lambdas written for a section group's slots (its description and footer
 * texts) are typed with; the texts themselves are the description and error composables.
 */
package app.bezier.component

interface SectionGroupScope
