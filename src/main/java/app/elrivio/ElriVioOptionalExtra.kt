/*
 * Empty class with no state or behaviour, used as ElriVioBuilder's optional-extras parameter type.
 */
package app.elrivio

class ElriVioOptionalExtra
