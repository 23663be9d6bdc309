/*
 * Loads the emoji picker's data into three lists (frequently used, built-in and custom) and feeds
 * them to the view and the adapter. loadEmojis runs in presenterScope. It fills the frequent and
 * sorted built-in lists, waits for the custom emojis and publishes the distinct categories as
 * tabs. It then hides the progress and shows the full list through filterEmojis(""). Later
 * filterEmojis calls from the search box reuse these in-memory lists. saveEmojiUsage records a
 * pick through the storage provider before telling the view.
 */
package priladex

import android.content.Context
import android.util.Log
import com.dordavel.channel.desk.android.model.etc.FrequentlyUsedEmoji
import app.di3.DependencyProvider
import app.emoji.list.EmojiListUpdater
import emojicontract.PrilaDexPresenterContract
import emojicontract.PrilaDexView
import app.util2.ChainedComparator
import app.util2.EmojiSearch
import app.entrypoint.EntryPoints
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.EmojiType
import io.channel.desk.android.domain.model.CustomEmoji
import io.channel.desk.android.domain.model.Emoji
import io.channel.desk.android.domain.model.EmojiMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.presenter.ScopedDisposablePresenter

class PrilaDexPresenter(
    private val context: Context,
    private val view: PrilaDexView,
    private val adapter: EmojiListUpdater?
) : ScopedDisposablePresenter(), PrilaDexPresenterContract {

    /**
     * Appended to by loadEmojis; customEmojis alone is cleared and refilled on each successful
     * fetch.
     */
    private val frequentlyUsedEmojis: MutableList<FrequentlyUsedEmoji> = ArrayList<FrequentlyUsedEmoji>()
    private val allEmojis: MutableList<Emoji> = ArrayList<Emoji>()
    private val customEmojis: MutableList<CustomEmoji> = ArrayList<CustomEmoji>()

    private val appComponent: DependencyProvider =
        EntryPoints.fromContext(this.context, DependencyProvider::class.java)

    // Orders emojis by category first, then by their index within the category.
    private fun compareEmojis(emoji0: Emoji, emoji1: Emoji): Int {
        // Each comparator is applied to the pair in turn. For example, two emojis in one category
        // with index 3 and 7 tie on the first comparator and compare negative on the second.
        return ChainedComparator.of(emoji0, emoji1)
            .addComparator(fun(emoji0: Emoji, emoji1: Emoji): Int {
                val compare: Int =
                    EmojiType.fromCategoryKey(emoji0.categoryKey).compareTo(EmojiType.fromCategoryKey(emoji1.categoryKey))
                return compare
            })
            .addComparator(fun(emoji0: Emoji, emoji1: Emoji): Int {
                val compare: Int = emoji0.index.compareTo(emoji1.index)
                return compare
            })
            .compare()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchCustomEmojis() {
        // Without a channel id the fetch is skipped and customEmojis keeps its contents, which are
        // empty on first load.
        val channelId = appComponent.networkProvider.getDeviceToken().ifEmpty { null } ?: return
        try {
            val emojis = appComponent.analyticsProvider.fetchEmojis(channelId)
            customEmojis.clear()
            customEmojis.addAll(emojis)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("PrilaDexPresenter", "Failed to fetch custom emojis", e)
        }
    }

    fun loadEmojis() {
        view.setBlockDelay(300)

        presenterScope.launch {
            val frequentEmojis = appComponent.configProvider.getFrequentEmojis()
            frequentlyUsedEmojis.addAll(frequentEmojis)
            // A sorted copy of the map's values, so the grid lists built-in emojis by category,
            // then by index.
            allEmojis.addAll(
                EmojiMap.emojiMap.values.sortedWith(
                    object : Comparator<Emoji> {
                        override fun compare(emoji0: Emoji, emoji1: Emoji): Int {
                            val compare: Int = compareEmojis(emoji0, emoji1)
                            return compare
                        }
                    } as java.util.Comparator<in Emoji?>
                )
            )

            // Awaited before the tabs are built, so categories used only by custom emojis appear
            // too.
            fetchCustomEmojis()

            // Types from all three lists, each listed once and ordered by EmojiType.index.
            view.showEmojiTypes(
                (frequentEmojis + allEmojis + customEmojis)
                    .map { it.type }
                    .distinct()
                    .sortedWith(EmojiTypeIndexComparator())
            )
            view.hideProgress()
            filterEmojis("")
        }
    }

    override fun saveEmojiUsage(emoji: EmojiEntity) {
        presenterScope.launch {
            appComponent.storageProvider.increaseCount(emoji)
            // The view is told only after the usage count has been stored.
            view.onEmojiSaved(emoji)
        }
    }

    override fun filterEmojis(query: String) {
        view.scrollToTop()
        if (query.isNotEmpty()) {
            // A non-empty query shows the search results first, followed by the custom emojis
            // matching it; an empty combined result switches to the empty view.
            val filteredCustom: List<EmojiEntity> = customEmojis.filter { it.contains(query) }
            val searched: List<EmojiEntity> = EmojiSearch
                .searchEmojis(frequentlyUsedEmojis, allEmojis, query)
            val result: List<EmojiEntity> = searched + filteredCustom
            view.setEmptyState(result.isEmpty())
            adapter?.update(result, false)
        } else {
            view.showEmojiList()
            adapter?.update((frequentlyUsedEmojis + allEmojis + customEmojis) as List<EmojiEntity>, true)
        }
    }
}
