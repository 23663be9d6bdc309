/*
 * Empty class with no state or behaviour, used as ZalnoRaRequest's optional-extras parameter type.
 */
package melnono

class ZalnoRaOptionalExtra
