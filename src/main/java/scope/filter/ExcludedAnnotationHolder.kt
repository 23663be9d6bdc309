/*
 * Declares the single shared excludedAnnotation value that ExcludeAnnotated checks function
 * annotations against.
 */
package scope.filter

import vx0.p_2
import xy0.c_2

val excludedAnnotation: c_2 = p_2.a_2.T
