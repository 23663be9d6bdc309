/*
 * Empty class with no state or behaviour, used as ExcludedLanguagesRequest's optional-extras parameter type.
 */
package app.languages

class ExcludedLanguagesOptionalExtra
