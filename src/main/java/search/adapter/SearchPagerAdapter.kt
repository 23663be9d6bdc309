/*
 * Builds the ViewPager pages for the search lounge, choosing the set by search type. Each page is
 * itself a View, so the page object doubles as the pager item. instantiateItem adds it to the
 * container, destroyItem removes it, and isViewFromObject matches a view against its page. A query
 * passed to search goes to every page at once.
 */
package search.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.search.QueryListAdapterModel
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import com.dordavel.channel.desk.android.feature.search.fragment.DeviceContactSearchFragmentPage
import com.dordavel.channel.desk.android.feature.search.fragment.ManagerContactSearchFragmentPage
import com.dordavel.channel.desk.android.feature.search.fragment.MessageSearchFragmentPage
import com.dordavel.channel.desk.android.feature.search.fragment.SearchFragmentPage
import com.dordavel.channel.desk.android.feature.search.fragment.TeamChatSearchFragmentPage
import com.dordavel.channel.desk.android.feature.search.fragment.UserChatSearchFragmentPage
import com.dordavel.channel.desk.android.feature.search.fragment.UserContactSearchFragmentPage
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory

/**
 * Adapter specifically for the SearchLoungeActivity
 * This adapter would contain all the search pages across all the search types.
 * By default, every type of [SearchLoungeType] includes message search page.
 */
class SearchPagerAdapter(
    activity: SearchLoungeActivity,
    searchType: SearchLoungeType,
    channelId: String?,
    managerId: String?,
    chatId: String?,
    initialSearchCommands: List<SearchCommand>
) : PagerAdapter(), QueryListAdapterModel {


    /**
     * The page order here is the tab order, which getPageTitle and instantiateItem index into.
     */
    val pages: ArrayList<SearchFragmentPage> = ArrayList()

    init {
        // The history type stored for the message page depends on whether this is a team or user
        // lounge.
        val messageType = when (searchType) {
            SearchLoungeType.Team -> SearchCommandHistory.Type.Team.Message
            SearchLoungeType.User -> SearchCommandHistory.Type.User.Message
        }
        // The message page is always at index 0. Team lounges then have 3 pages and user lounges
        // 4.
        pages.add(MessageSearchFragmentPage.create(
            activity,
            channelId,
            activity.managerId,
            chatId,
            messageType,
            initialSearchCommands
        ))

        // The when covers both lounge types, so every type gets its own extra pages after the
        // message page.
        when (searchType) {
            SearchLoungeType.Team -> {
                pages.add(TeamChatSearchFragmentPage.create(
                    activity,
                    channelId,
                    activity.managerId,
                    chatId
                ))
                pages.add(ManagerContactSearchFragmentPage.create(
                    activity,
                    channelId,
                    activity.managerId,
                    chatId
                ))
            }

            SearchLoungeType.User -> {
                pages.add(UserChatSearchFragmentPage.create(
                    activity,
                    channelId,
                    activity.managerId,
                    chatId
                ))
                // This page is built through its constructor rather than a factory. It takes
                // non-null ids, so null ones become empty strings, and it receives the
                // constructor's managerId where the other pages use activity.managerId.
                pages.add(DeviceContactSearchFragmentPage(
                    activity,
                    channelId ?: "",
                    managerId ?: "",
                    chatId
                ))
                pages.add(UserContactSearchFragmentPage.create(
                    activity,
                    channelId,
                    activity.managerId,
                    chatId
                ))
            }
        }
    }

    /**
     * Every page gets the same query, including pages that are not on screen.
     */
    override fun search(query: String) {
        pages.forEach {
            it.searchQuery(query)
        }
    }

    override fun getSize(): Int {
        return pages.size
    }

    /**
     * This empties the page list, after which getCount and getSize both report 0.
     */
    override fun clear() {
        pages.clear()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence = pages[position].title

    /**
     * The page is returned as the pager object, so the same instance is what destroyItem later
     * removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return pages[position].apply {
            container.addView(this)
        }
    }

    /**
     * An item matches only when the view and the page object are the same page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
