/*
 * Exposes a TypeRef for DiagnosticRule, made as an anonymous subclass so the generic argument is
 * kept in its supertype.
 */
package app.diagnostic

import types.descriptor.TypeRef

val ruleType = object : TypeRef<DiagnosticRule>() {}
