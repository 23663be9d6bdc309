/*
 * Groups the undo bar's text: three nested text holders, each built with its defaults, plus one
 * title resource.
 */
package app.ui.text

import app.res.ResourceIds

public class UndoBar(
    public val action: EditRemoveLabels = EditRemoveLabels(),
    private val duration: MonthWeekText = MonthWeekText(),
    public val remove: DescriptionTitle11 = DescriptionTitle11(),
    public val title: TextRes = TextRes(ResourceIds.undoBarTitle),
)
