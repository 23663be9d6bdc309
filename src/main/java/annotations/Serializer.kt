/*
 * Marks a class whose instances are handed on in serialized form (RedirectChatBus). A marker only:
 * nothing reads it at runtime.
 */
package annotations

@Target(AnnotationTarget.CLASS)
annotation class Serializer
