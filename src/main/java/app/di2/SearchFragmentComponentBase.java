/*
 * Groups the injectors of the search result, the filter and each per-category search page into one
 * abstract base, alongside FragmentComponent and the shared GeneratedComponent.
 */
package app.di2;

import com.dordavel.channel.desk.android.feature.search.fragment.DeviceContactSearchFragmentPageInjector;
import com.dordavel.channel.desk.android.feature.search.fragment.ManagerContactSearchFragmentPageInjector;
import com.dordavel.channel.desk.android.feature.search.fragment.MessageSearchFragmentPageInjector;
import com.dordavel.channel.desk.android.feature.search.fragment.TeamChatSearchFragmentPageInjector;
import com.dordavel.channel.desk.android.feature.search.fragment.UserChatSearchFragmentPageInjector;
import com.dordavel.channel.desk.android.feature.search.fragment.UserContactSearchFragmentPageInjector;
import filter.SearchFilterInjector;
import result.SearchResultInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Being abstract with no members, it leaves every listed interface's methods for a concrete
 * subclass to implement; a new search page is wired in by adding its injector here.
 */
public abstract class SearchFragmentComponentBase implements
    SearchResultInjector,
    SearchFilterInjector,
    DeviceContactSearchFragmentPageInjector,
    ManagerContactSearchFragmentPageInjector,
    MessageSearchFragmentPageInjector,
    TeamChatSearchFragmentPageInjector,
    UserChatSearchFragmentPageInjector,
    UserContactSearchFragmentPageInjector,
    FragmentComponent,
    GeneratedComponent {
}
