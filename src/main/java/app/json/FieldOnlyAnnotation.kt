/*
 * Marker annotation, kept at runtime for reflection, allowed on fields only.
 */
package app.json

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldOnlyAnnotation
