/*
 * Pairs EmptyTitleLabels with an empty-title text from resources, and both are public and
 * overridable.
 */
package app.ui.text

import app.res.ResourceIds

class TemplateSuggestionState(val aiSuggestedTemplate: EmptyTitleLabels = EmptyTitleLabels(), val emptyTitle: TextRes = TextRes(ResourceIds.templateEmptyTitle))
