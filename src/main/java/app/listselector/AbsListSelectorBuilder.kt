/*
 * Builder step that stores the item list on the model and returns the builder cast to E so calls
 * can be chained.
 */
package app.listselector

import android.app.Activity
import intentbuilder.BaseIntentBuilder

abstract class AbsListSelectorBuilder<E, M : ListSelectorModel>(
    activity: Activity,
    clazz: Class<*>,
    model: M,
) : BaseIntentBuilder<E, M>(activity, clazz, model) {

    fun withItems(items: List<String>?): E {
        @Suppress("UNCHECKED_CAST")
        return apply {
            model.items = items
        } as E
    }
}
