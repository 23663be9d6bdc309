/*
 * Declares a marker interface with no members of its own, extending a_2.
 */
package types.descriptor

import zx0.a_2

public interface ClassifierMarker : a_2
