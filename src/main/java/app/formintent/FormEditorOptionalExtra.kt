/*
 * Empty class with no state or behaviour, used as FormEditorLauncher's optional-extras parameter type.
 */
package app.formintent

class FormEditorOptionalExtra
