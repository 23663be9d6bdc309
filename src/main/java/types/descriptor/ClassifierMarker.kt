/*
 * Declares a marker interface with no members of its own, extending Annotated.
 */
package types.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated

public interface ClassifierMarker : Annotated
