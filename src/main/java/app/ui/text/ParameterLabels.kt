/*
 * Holds the labels for parameter types and states, each a TextRes over a fixed id.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Is also a TextRes that carries the parameter-labels id in resId, besides the per-type labels it
 * holds.
 */
class ParameterLabels(
    val bool: TextRes = TextRes(ResourceIds.parameterBool),
    val choices: TextRes = TextRes(ResourceIds.parameterChoices),
    val emptyValue: TextRes = TextRes(ResourceIds.parameterEmptyValue),
    val floatValue: TextRes = TextRes(ResourceIds.parameterFloat),
    val intValue: TextRes = TextRes(ResourceIds.parameterInt),
    val requiredParameter: TextRes = TextRes(ResourceIds.parameterRequired),
    private val string: TextRes = TextRes(ResourceIds.parameterString)
) : TextRes(ResourceIds.parameterLabels)
