/*
 * Keeps the selection state and filter text for the follower picker in two subjects that
 * subclasses read through the protected getters. setFilter pushes the new text, and toggleFollower
 * and setFollowerChecked push a new list of selected ids. Each push builds a fresh list and never
 * edits the old one in place.
 */
package quasario

import followercontract.QuasaRioPresenter
import app.followers.FollowerItem
import io.reactivex.rxjava3.processors.BehaviorProcessor
import app.presenter.ScopedDisposablePresenter

abstract class BaseQuasaRioPresenter : ScopedDisposablePresenter(), QuasaRioPresenter {
    private val filterSubject = BehaviorProcessor.createDefault("")
    private val selectedSubject = BehaviorProcessor.createDefault<List<String>>(mutableListOf())

    protected fun getFilterSubject(): BehaviorProcessor<String> {
        return filterSubject
    }

    protected fun getSelectedSubject(): BehaviorProcessor<List<String>> {
        return selectedSubject
    }

    override fun toggleFollower(item: FollowerItem) {
        // The item is checked unless its id is already in the list; a null from a0() also counts
        // as not selected.
        val checked = selectedSubject.getValue()?.contains(item.id) != true
        setFollowerChecked(item, checked)
    }

    override fun setFilter(filter: String) {
        filterSubject.onNext(filter)
    }

    override fun setFollowerChecked(
        item: FollowerItem,
        checked: Boolean,
    ) {
        val selectedFollowers = selectedSubject.getValue() ?: listOf()
        if (checked) {
            // Kotlin's + and - build new lists; - removes only the first matching id.
            selectedSubject.onNext(selectedFollowers + item.id)
        } else {
            selectedSubject.onNext(selectedFollowers - item.id)
        }
    }
}
