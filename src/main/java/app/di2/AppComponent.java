/*
 * The application's component, written out in the form the generated one takes: AppComponent
 * holds the app-wide objects, each built once on first use, and injects the ChannelDeskApplication.
 * Hilt's managers reach the inner components through the entry points it implements: a retained
 * component per activity task, an activity component per activity (it injects the screens of the
 * start: the splash and its error screen, the main screen and the app lock base) and a view model
 * component per view model. A screen whose injector is not implemented here is not wired yet.
 */
package app.di2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockActivity2;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockBaseInjector;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockLauncher;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockMemberInjector;
import com.dordavel.channel.desk.android.feature.edit_manager.EditManagerActivity;
import com.dordavel.channel.desk.android.feature.edit_manager.EditManagerFieldInjector;
import com.dordavel.channel.desk.android.feature.edit_manager.EditManagerInjector;
import com.dordavel.channel.desk.android.feature.edit_manager.EditManagerPresenter;
import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingActivity;
import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingComponent;
import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingMemberInjector;
import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingPresenterImpl;
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsActivity;
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsActivityComponent;
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsActivityMembersInjector;
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsPresenter;
import com.dordavel.channel.desk.android.feature.teammates.TeammatesActivity;
import com.dordavel.channel.desk.android.feature.teammates.TeammatesInjector;
import com.dordavel.channel.desk.android.feature.teammates.TeammatesModules;
import com.dordavel.channel.desk.android.feature.teammates.TeammatesPresenter;
import com.dordavel.channel.desk.android.feature.main2.MainActivity;
import com.dordavel.channel.desk.android.feature.main2.MainActivityInjector;
import com.dordavel.channel.desk.android.feature.signin.SignInActivity;
import com.dordavel.channel.desk.android.feature.signin.SignInInjector;
import com.dordavel.channel.desk.android.feature.signin.SignInViewModel;
import com.dordavel.channel.desk.android.feature.splash.SplashActivity;
import com.dordavel.channel.desk.android.feature.splash.SplashErrorActivity;
import com.dordavel.channel.desk.android.feature.splash.SplashErrorInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashMembersInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashPresenter2;
import com.dordavel.channel.desk.android.global.ChannelDeskApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import account.socket.AccountSocketConnectionManager;
import account.socket.AccountSocketManager;
import account.socket.ChannelSocketManager;
import app.channel.remote.ChatRemoteDataSourceImpl;
import app.channel.remote.GroupApiImpl;
import app.channel.remote.OnlineStatusRemoteDataSourceImpl;
import app.channel.remote.RealtimeSubscriptions;
import app.channel.remote.RemoteDirectChatDataSource;
import app.channel.remote.RemoteManagerDataSource;
import app.channel.remote.UserRemoteDataSourceImpl;
import app.chat.state3.ChatMetaViewModelDelegateImpl;
import app.chat.state3.ChatRepository;
import app.chat2.ChatManagerUpdateUseCase;
import app.chat2.JoinChatUseCase;
import app.chatname.ChatNameFlowUseCase;
import app.chatname.GetChatLinkUseCase;
import app.chatname.ManagerOnlineItemsUseCase;
import app.datasource.local.GroupLocalDataSource;
import app.datasource.local.LocalBillSettingDataSourceImpl;
import app.datasource.local.LocalBotDataSourceImpl;
import app.datasource.local.LocalChannelOperationDataSourceImpl;
import app.datasource.local.LocalChatSessionDataSourceImpl;
import app.datasource.local.LocalChatTagDataSourceImpl;
import app.datasource.local.LocalDirectChatDataSourceImpl;
import app.datasource.local.LocalDownloadFileDataSourceImpl;
import app.datasource.local.LocalMessageDataSourceImpl;
import app.datasource.local.LocalOnlineDataSourceImpl;
import app.datasource.local.LocalTeamDataSourceImpl;
import app.datasource.local.LocalUserChatDataSourceImpl;
import app.datasource.local.LocalUserDataSourceImpl;
import app.datasource.local.LocalZalviLixDataSourceImpl;
import app.datasource.local.RoleDataSourceImpl;
import app.datasource.local.TeamChatSectionDataSourceImpl;
import app.directchat.DirectChatUseCase;
import app.download2.FileDownloader;
import app.link.DeepLinkGenerator;
import app.manager3.ManagerBadgeUseCase;
import app.manager6.GetAllManagerOnlineItemsUseCase;
import app.manager6.GetManagerFlowUseCase2;
import app.manager6.GetManagerOnlineItemFlowUseCase;
import app.manager6.GetManagersFlowUseCase;
import app.manager6.GetManagersUseCase;
import app.medium.MediumIdentityCollector;
import app.session.AwaitFreshSessionJwtUseCase;
import app.session.ObserveFreshSessionJwtUseCase;
import app.socket3.SocketProvider;
import app.usecase.user.UserSubscriptionUpdater;
import app.usecase.user.UserValueUpdater;
import app.usecase3.GetUserWithOnlineUseCase;
import app.usecase3.GetUsersUseCase;
import app.usecase4.CreateGroupRequestUseCase;
import app.userchat.usecase.UpdateUserChatPropertyUseCase;
import app.userchat.usecase.UpdateUserChatValueUseCase;
import domain.online.GetOnlinesUseCase;
import download2.DeleteDownloadFileUseCase;
import download2.ObserveDownloadFilesUseCase;
import repository.BotRepositoryImpl;
import repository.ChatRepositoryImpl;
import repository.ChatStateRepository;
import repository.ChatThreadRepository;
import repository.DirectChatRepositoryImpl;
import repository.DownloadFileRepositoryImpl;
import repository.GroupRepositoryImpl;
import repository.ManagerBadgeRepositoryImpl;
import repository.ManagerRepositoryImpl;
import repository.OnlineRepositoryImpl;
import repository.SocketRepositoryImpl;
import repository.UserChatRepository;
import repository.UserRepositoryImpl;
import usecase.DisconnectAccountSocketUseCase;
import usecase.GetPersonUseCase;
import usecase.GetTeamUseCase;
import repository.TeamRepositoryImpl;
import repository.TutorialRepository;
import repository.TutorialRepositoryImpl;
import app.channel.remote.TutorialRemoteSourceImpl;
import app.channel.remote.TeamRemoteDataSourceImpl;
import app.datasource.local.LocalTeamDataSourceImpl;
import app.datasource.local.EmojiSnapshotLocalDataSource;
import app.channel.remote.CustomEmojisRemoteDataSourceImpl;
import app.di3.DependencyProvider;
import app.network5.DocumentApiProvider;
import app.util2.VideoMediaSourceFactory;
import emoji.CustomEmojiApi;
import emoji.EmojiCountStore;
import emoji.FrequentEmojiSource;
import repository.CustomEmojiRepositoryImpl;
import repository.EmojiRepositoryImpl;
import app.channel.remote.AccountServiceImpl;
import app.data.NotificationStore;
import app.domain.usecase.UpdateMfaUseCase;
import app.usecase2.AccountRefresher;
import app.channel.remote.ChannelRepositoryImpl;
import app.channel.remote.GoogleAuthRepository;
import app.channel.remote.PackageRemoteDataSourceImpl;
import app.channel.remote.RemoteAuthDataSource;
import app.channel.remote.RemoteCyneTixEventDataSourceImpl;
import app.channel.remote.SamlRemoteSourceImpl;
import app.database.DatabaseProvider;
import app.datasource.local.LocalAccountBadgeDataSourceImpl;
import app.datasource.local.LocalAccountDataSourceImpl;
import app.datasource.local.LocalAuthTokenDataSourceImpl;
import app.datasource.local.LocalChannelDataSourceImpl;
import app.datasource.local.LocalCyneTixEventDataSourceImpl;
import app.datasource.local.LocalManagerBadgeDataSourceImpl;
import app.datasource.local.LocalManagerDataSourceImpl;
import app.datasource.local.LocalOperatorStatusDataSourceImpl;
import app.device2.AppPreferenceStore;
import app.device2.PreferenceStore;
import app.device2.PreferenceStoreProvider;
import app.entrypoint.ChannelUseCaseEntryPoint;
import app.error.DefaultViewModelErrorHandleDelegateImpl;
import app.meet.diagnostics.DefaultMeetLogger;
import app.meet.diagnostics.MeetLogger;
import app.network5.AccountHeaderInterceptor;
import app.network5.AuthHeaderInterceptor;
import app.network5.CancelableFactory;
import app.network5.DeskApi;
import app.network5.TokenAuthenticator;
import app.network5.TokenRefresherImpl;
import app.oauth.google.GoogleEmailVerifiedTokenUseCase;
import app.packages.PackageFetcher;
import app.saml.ChannelLookupUseCase;
import app.saml.FindChannelsByEmailUseCase;
import app.session3.SessionMutationGate;
import app.splash.usecase.GetBadgeAfterTouchRequestUseCase;
import app.splash.usecase.GetPreferenceValuesUseCase;
import app.splash.usecase.UpdateMyChannelsRequestUseCase;
import auth.GetLatestSignInMethodUseCase;
import auth.SignInUseCase;
import auth.appstore.ClearAppStoreAuthTokenUseCase;
import auth.mfa.SignInMfaUseCase;
import buildvariant.DefaultBuildVariant;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dalriro.ActivityTracker;
import dalriro.ActivityTrackerImpl;
import network.api.ApiServiceFactory;
import network.api.HttpClientFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import repository.AccountRepository;
import repository.AccountRepositoryImpl;
import repository.AppStoreAuthTokenRepositoryImpl;
import repository.GoogleOAuthRepositoryImpl;
import repository.SamlRepositoryImpl;
import repository.PackageRepositoryImpl;
import repository.PreferenceRepositoryImpl;
import usecase.GetIsAppLockOnUseCase;
import app.channel.remote.BillSettingDataSourceImpl;
import app.channel.remote.ChannelOperationApiImpl;
import app.channel.remote.FeatureRemoteSourceImpl;
import app.channel.remote.OperatorStatusDataSourceImpl;
import app.channel.remote.RemoteAttachmentDataSourceImpl;
import app.channel.remote.UserTagDataSourceImpl;
import app.channel.remote.VelviFenRemoteDataSourceImpl;
import app.channeloperation.ObserveChannelOperation;
import app.datasource.local.LocalMobiusInputSnapshotDataSourceImpl;
import app.datasource.local.LocalTranslationDataSourceImpl;
import app.datasource.local.LocalUserTagDataSourceImpl;
import app.device3.ClientIdGenerator;
import app.main2.usercontact.SharingControlRegistry;
import app.network2.UnitCallAdapterFactory;
import app.network5.ChatApi;
import app.usecase.GetChannelFlowUseCase;
import app.usecase2.AccountFetcher;
import app.usecase2.ConnectChannelSocketUseCase;
import app.usecase2.GetManagerIdByChannelIdUseCase;
import app.usecase2.InitMainUseCase;
import app.util2.ReportingJson;
import app.velvifen.VelviFenViewModel;
import com.dordavel.channel.desk.android.feature.main2.MainViewModelDelegateImpl;
import feature.main2.ui.MainSideDrawerViewModel;
import network.api.ServerAddress;
import okhttp3.MediaType;
import repository.BillSettingRepositoryImpl;
import repository.ChannelOperationRepositoryImpl;
import repository.LocalTranslationRepositoryImpl;
import repository.MobiusInputSnapshotRepositoryImpl;
import repository.OperatorStatusRepositoryImpl;
import repository.RoleRepositoryImpl;
import repository.UserTagRepositoryImpl;
import repository.VelviFenRepositoryImpl;
import repository.ZalviLixRepositoryImpl;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import velvifen.GetVelviFenMessagesUseCase;
import velvifen.GetVelviFenSuggestedPromptsUseCase;
import velvifen.SendVelviFenMessageUseCase;
import velvifen.UploadVelviFenAttachmentUseCase;
import velvifen.VelviFenMessageUseCase;
import wr.AttachmentRepositoryImpl;

/**
 * The class is itself the Router, DatabaseAccess, DeskDaggerComponent and every provider interface
 * in this list, which is why router(), databaseAccess() and deviceInfo() return this. Its fields
 * fall into two kinds: plain objects created together with the component, and DoubleCheck
 * providers that build their object on the first get() and return that same object on every later
 * get(). Most getter methods build a new use case on each call around those shared repositories.
 */
public final class AppComponent implements app.di3.AppComponent, app.thread3.Router, database.DatabaseAccess,
    app.di3.DeskDaggerComponent, ApplicationComponent, PreferenceStoreProvider, ChannelUseCaseEntryPoint,
    DependencyProvider, DocumentApiProvider, VideoMediaSourceFactory.HttpClientProvider,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
    com.dordavel.channel.desk.android.feature.meet_receiver.MeetReceiverInjector,
    app.solmenex.SolmeNexPresenterProvider {

  /**
   * This module is the constructor's only input. context() reads the application Context from it
   * on every call, and every DAO, Android system service and file helper in this component gets
   * its Context that way.
   */
  private final ApplicationContextModule activityContextModule;

  /**
   * This factory is created with the component and never replaced. It builds the Chucker
   * interceptor, the token refresher's logging-only client and the default client that carries the
   * auth interceptors and authenticator.
   */
  private final HttpClientFactory httpClientFactory = new HttpClientFactory();

  /**
   * This factory builds the SharedPreferences given to the preference store and to the DalriRo
   * storage. It also builds most typed APIs, namely DeskApi, the app store, feature flag, snippet,
   * document, FrontAlf and AlfDesk APIs, and each of them is built from the base OkHttpClient.
   */
  private final ApiServiceFactory apiServiceFactory = new ApiServiceFactory();

  /**
   * Every DAO is obtained through this object, always with context(). A provide...Dao method is
   * called each time a data source is built, so whether repeated calls return one DAO or several
   * is left to DatabaseProvider.
   */
  private final DatabaseProvider databaseProvider = new DatabaseProvider();

  /**
   * This field is built eagerly with the component, unlike the DoubleCheck fields below.
   * getRingRepository() hands out this same instance on every call.
   */
  private final repository.RingRepository ringRepository = new repository.RingRepository();

  /**
   * DoubleCheck.provider runs the lambda once, on the first get(), and returns the same
   * AppPreferenceStore afterwards. The lambda does not run during construction, so context() is
   * first read here only when something needs preferences. This one store is passed to the token
   * refresher, to both header interceptors, to the account, SAML, Google OAuth, package and meet
   * repositories, and to the app lock use cases.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider = DoubleCheck.provider(
      (dagger.internal.Provider<PreferenceStore>) () -> new AppPreferenceStore(context(),
          apiServiceFactory.provideSharedPreferences(context())));

  /**
   * This PreferenceRepositoryImpl is built over the same single PreferenceStore instance. Most use
   * cases below take this repository rather than the raw store, while the app lock, sign-in
   * method, coachmark and brilemex use cases take the raw store.
   */
  private final Provider<PreferenceRepositoryImpl> appPreferencesProvider = DoubleCheck.provider(
      (dagger.internal.Provider<PreferenceRepositoryImpl>) () -> new PreferenceRepositoryImpl(preferenceStoreProvider.get()));

  /**
   * There is one tracker for the app. ChannelDeskApplication receives it in
   * inject(ChannelDeskApplication), and the DalriRo orchestrator is given the same instance.
   */
  private final Provider<ActivityTracker> activityTrackerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ActivityTracker>) ActivityTrackerImpl::new);

  /**
   * There is one launcher, built with its own GetIsAppLockOnUseCase over the shared store. The
   * application and every activity injected by ActivityComponentImpl receive this same instance
   * through AppLockMemberInjector or ApplicationFieldInjector.
   */
  private final Provider<AppLockLauncher> appLockLauncherProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AppLockLauncher>) () -> new AppLockLauncher(new GetIsAppLockOnUseCase(preferenceStoreProvider.get())));

  /**
   * The same interceptor instance goes into two clients: the refresher's logging-only client and
   * the base client. Both clients therefore hold one shared Chucker interceptor.
   */
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChuckerInterceptor>) () -> httpClientFactory.createChuckerInterceptor(context()));

  /**
   * This gate is passed as one instance to four holders: the token refresher, the account
   * repository, the SAML repository and the Google OAuth repository.
   */
  private final Provider<SessionMutationGate> sessionMutationGateProvider = DoubleCheck.provider(
      (dagger.internal.Provider<SessionMutationGate>) SessionMutationGate::new);

  /**
   * The same instance is handed to both AuthHeaderInterceptor and TokenAuthenticator inside the
   * base client.
   */
  private final Provider<CancelableFactory> cancelableFactoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<CancelableFactory>) CancelableFactory::new);

  /**
   * The refresher gets its own client from createLoggingOnlyClient, built from Chucker and an
   * empty extra set. It does not receive the AuthHeaderInterceptor or TokenAuthenticator that the
   * base client carries. The base client's lambda already calls get() on this provider, so this
   * lambda must not ask for the base client. If it did, the two lambdas would call each other on
   * the first get().
   */
  private final Provider<TokenRefresherImpl> tokenRefresherProvider = DoubleCheck.provider(
      (dagger.internal.Provider<TokenRefresherImpl>) () -> new TokenRefresherImpl(preferenceStoreProvider.get(),
          sessionMutationGateProvider.get(),
          httpClientFactory.createLoggingOnlyClient(chuckerInterceptorProvider.get(), Collections.<Interceptor>emptySet())));

  /**
   * The two auth pieces share the single TokenRefresherImpl and CancelableFactory, and the extra
   * interceptor set is empty. DeskApi, the media ChatApi and the other typed APIs are built over
   * this client, and getClient() hands it out as well, so all of them share one client.
   */
  private final Provider<OkHttpClient> baseOkHttpClientProvider = DoubleCheck.provider(
      (dagger.internal.Provider<OkHttpClient>) () -> httpClientFactory.createDefaultClient(
          chuckerInterceptorProvider.get(),
          new AuthHeaderInterceptor(preferenceStoreProvider.get(), tokenRefresherProvider.get(), cancelableFactoryProvider.get()),
          new AccountHeaderInterceptor(preferenceStoreProvider.get()),
          new TokenAuthenticator(tokenRefresherProvider.get(), cancelableFactoryProvider.get()),
          Collections.<Interceptor>emptySet()));

  /**
   * Most remote data sources take this one DeskApi. The first get(), from a repository or from
   * getServiceClient(), also builds the base client, the token refresher, Chucker and the
   * preference store if they do not exist yet.
   */
  private final Provider<DeskApi> deskApiProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DeskApi>) () -> apiServiceFactory.createDeskApi(baseOkHttpClientProvider.get()));

  /**
   * This logger pairs a local CyneTix event source over its DAO with a remote one over DeskApi.
   * The application receives this instance through setChatManager, and CyneTixMediator is given it
   * too.
   */
  private final Provider<MeetLogger> meetLoggerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<MeetLogger>) () -> new DefaultMeetLogger(
          new LocalCyneTixEventDataSourceImpl(databaseProvider.provideCyneTixEventEntityDao(context())),
          new RemoteCyneTixEventDataSourceImpl(deskApiProvider.get())));

  /**
   * The repository is given local sources for accounts, account badges, channels, manager badges
   * and managers, plus the account service and an operator status source. The operator status
   * source takes two DAOs: the status DAO and the type preset DAO. The preference store, session
   * gate and token refresher passed in are the app-wide instances.
   */
  private final Provider<AccountRepositoryImpl> accountRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AccountRepositoryImpl>) () -> new AccountRepositoryImpl(
          new LocalAccountDataSourceImpl(databaseProvider.provideAccountDao(context())),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new AccountServiceImpl(deskApiProvider.get()),
          new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
              databaseProvider.provideOperatorStatusTypePresetDao(context())),
          preferenceStoreProvider.get(),
          sessionMutationGateProvider.get(),
          tokenRefresherProvider.get()));

  /**
   * Two classes share the simple name ChannelRepositoryImpl. The repository-package class is built
   * here, and the app.channel.remote class imported at the top is its remote part over DeskApi.
   */
  private final Provider<repository.ChannelRepositoryImpl> channelRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ChannelRepositoryImpl>) () -> new repository.ChannelRepositoryImpl(
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new ChannelRepositoryImpl(deskApiProvider.get())));

  /**
   * The field holds an AppStoreAuthTokenRepositoryImpl. Its remote source uses the app store API,
   * which apiServiceFactory builds from the base client, and its local source is a separate store
   * for auth tokens.
   */
  private final Provider<AppStoreAuthTokenRepositoryImpl> authRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AppStoreAuthTokenRepositoryImpl>) () -> new AppStoreAuthTokenRepositoryImpl(
          new RemoteAuthDataSource(apiServiceFactory.createAppStoreApi(baseOkHttpClientProvider.get())),
          new LocalAuthTokenDataSourceImpl(databaseProvider.provideAuthTokenDao(context()))));

  /**
   * The SAML repository is given the shared store and session gate, the same ones the account
   * repository holds.
   */
  private final Provider<SamlRepositoryImpl> samlRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<SamlRepositoryImpl>) () -> new SamlRepositoryImpl(
          new SamlRemoteSourceImpl(deskApiProvider.get()), preferenceStoreProvider.get(),
          sessionMutationGateProvider.get()));

  /**
   * The Google OAuth repository is given its own account and account badge source objects,
   * separate from the account repository's, plus the shared store and session gate.
   */
  private final Provider<GoogleOAuthRepositoryImpl> googleOAuthRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<GoogleOAuthRepositoryImpl>) () -> new GoogleOAuthRepositoryImpl(
          new LocalAccountDataSourceImpl(databaseProvider.provideAccountDao(context())),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new GoogleAuthRepository(deskApiProvider.get()), preferenceStoreProvider.get(),
          sessionMutationGateProvider.get()));

  /**
   * Unlike the account repository, this one is given the PreferenceRepositoryImpl rather than the
   * raw store. Its local sources cover managers, onlines and operator statuses.
   */
  private final Provider<ManagerRepositoryImpl> managerRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ManagerRepositoryImpl>) () -> new ManagerRepositoryImpl(
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new RemoteManagerDataSource(deskApiProvider.get()),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
              databaseProvider.provideOperatorStatusTypePresetDao(context())),
          appPreferencesProvider.get()));

  /**
   * This single instance is shared by every online-aware use case below, for example
   * ManagerOnlineItemsUseCase and the teammates flow.
   */
  private final Provider<OnlineRepositoryImpl> onlineRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<OnlineRepositoryImpl>) () -> new OnlineRepositoryImpl(
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new OnlineStatusRemoteDataSourceImpl(deskApiProvider.get())));

  /**
   * The user repository mixes local user, message and online sources with the remote user source.
   */
  private final Provider<UserRepositoryImpl> userRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<UserRepositoryImpl>) () -> new UserRepositoryImpl(
          new LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new UserRemoteDataSourceImpl(deskApiProvider.get())));

  /**
   * The group repository combines manager, group and chat session local sources with the group
   * API.
   */
  private final Provider<GroupRepositoryImpl> groupRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<GroupRepositoryImpl>) () -> new GroupRepositoryImpl(
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new GroupApiImpl(deskApiProvider.get()),
          new GroupLocalDataSource(databaseProvider.provideGroupDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  /**
   * The explicit this. lets the lambda name snippetManagerProvider, which is declared further
   * down. The field is read only when the lambda first runs, and by then construction has
   * finished, so the provider exists.
   */
  private final Provider<repository.UserChatRepositoryImpl> userChatRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.UserChatRepositoryImpl>) () -> new repository.UserChatRepositoryImpl(
          new app.channel.remote.UserChatRepositoryImpl(deskApiProvider.get(),
              this.snippetManagerProvider.get()),
          new LocalUserChatDataSourceImpl(databaseProvider.provideUserChatDao(context())),
          new LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  /**
   * The FileDownloader gets the application context. It is the only download helper built in this
   * component.
   */
  private final Provider<DownloadFileRepositoryImpl> downloadFileRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DownloadFileRepositoryImpl>) () -> new DownloadFileRepositoryImpl(
          new LocalDownloadFileDataSourceImpl(databaseProvider.provideDownloadFileDao(context())),
          new FileDownloader(context())));

  /**
   * The bot repository has a local source only and no remote part.
   */
  private final Provider<BotRepositoryImpl> botRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<BotRepositoryImpl>) () -> new BotRepositoryImpl(
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  /**
   * The manager badge repository has a local source only. MainViewModel, the multi-channel view
   * model and cacheManager() wrap this one instance.
   */
  private final Provider<ManagerBadgeRepositoryImpl> managerBadgeRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ManagerBadgeRepositoryImpl>) () -> new ManagerBadgeRepositoryImpl(
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context()))));

  /**
   * The direct chat repository mixes remote, local direct chat, manager and chat session sources.
   */
  private final Provider<DirectChatRepositoryImpl> directChatRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DirectChatRepositoryImpl>) () -> new DirectChatRepositoryImpl(
          new RemoteDirectChatDataSource(deskApiProvider.get()),
          new LocalDirectChatDataSourceImpl(databaseProvider.provideDirectChatDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  /**
   * The field is typed as the ThreadRepository interface but holds a ThreadRepositoryImpl.
   * threadRepository() returns this same object.
   */
  private final Provider<repository.ThreadRepository> threadRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ThreadRepository>) () -> new repository.ThreadRepositoryImpl(
          new app.channel.remote.RemoteThreadDataSource(deskApiProvider.get()),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  /**
   * The field is typed ChatThreadRepository but the object is a ChatRepositoryImpl.
   * chatThreadRepository() and networkModule() both hand out or wrap this instance, and so do the
   * close, reopen and invite use cases below.
   */
  private final Provider<ChatThreadRepository> chatThreadRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChatThreadRepository>) () -> new ChatRepositoryImpl(
          new ChatRemoteDataSourceImpl(deskApiProvider.get()),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  /**
   * The team repository pairs a remote source with a local source for teams.
   */
  private final Provider<TeamRepositoryImpl> teamRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<TeamRepositoryImpl>) () -> new TeamRepositoryImpl(
          new TeamRemoteDataSourceImpl(deskApiProvider.get()),
          new LocalTeamDataSourceImpl(databaseProvider.provideTeamDao(context()))));

  /**
   * The ObserveFreshSessionJwtUseCase inside is built once here, so every holder of this object
   * shares it. The holders are both socket managers, DownloadFileUseCase, the WAM, medium topic
   * selector and custom editor handlers, and TorviLin. ArticleViewModel builds its own
   * ObserveFreshSessionJwtUseCase instead.
   */
  private final Provider<AwaitFreshSessionJwtUseCase> awaitFreshSessionJwtProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AwaitFreshSessionJwtUseCase>) () -> new AwaitFreshSessionJwtUseCase(
          new ObserveFreshSessionJwtUseCase(accountRepositoryProvider.get(), tokenRefresherProvider.get())));

  /**
   * The field is declared as ChatStateRepository but built as SocketRepositoryImpl. It takes many
   * local sources, the preference store and the realtime subscriptions. Both socket managers need
   * the fresh-JWT use case, so the first get() here also builds the account repository, the token
   * refresher and DeskApi. Socket-driven use cases across the screens all read this one instance.
   */
  private final Provider<ChatStateRepository> chatStateRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChatStateRepository>) () -> new SocketRepositoryImpl(
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalAccountDataSourceImpl(databaseProvider.provideAccountDao(context())),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalTeamDataSourceImpl(databaseProvider.provideTeamDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context())),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new LocalChatTagDataSourceImpl(databaseProvider.provideChatTagDao(context())),
          new LocalUserChatDataSourceImpl(databaseProvider.provideUserChatDao(context())),
          new RoleDataSourceImpl(databaseProvider.provideRoleDao(context())),
          preferenceStoreProvider.get(),
          new LocalBillSettingDataSourceImpl(databaseProvider.provideBillSettingDao(context())),
          new LocalZalviLixDataSourceImpl(databaseProvider.provideZalviLixDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context())),
          new TeamChatSectionDataSourceImpl(databaseProvider.provideTeamChatSectionDao(context())),
          new LocalDirectChatDataSourceImpl(databaseProvider.provideDirectChatDao(context())),
          new GroupLocalDataSource(databaseProvider.provideGroupDao(context())),
          new LocalChannelOperationDataSourceImpl(databaseProvider.provideChannelOperationDao(context())),
          new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
              databaseProvider.provideOperatorStatusTypePresetDao(context())),
          new RealtimeSubscriptions(new AccountSocketManager(awaitFreshSessionJwtProvider.get()),
              new ChannelSocketManager(awaitFreshSessionJwtProvider.get(), deskApiProvider.get()))));

  /**
   * This one connection manager is built over chatStateRepository. The logout use cases,
   * DisconnectAccountSocketUseCase and MainViewModel's ConnectAccountSocketUseCase all wrap this
   * same instance.
   */
  private final Provider<AccountSocketConnectionManager> accountSocketConnectionManagerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AccountSocketConnectionManager>) () -> new AccountSocketConnectionManager(
          chatStateRepositoryProvider.get()));

  /**
   * The generator is built from five shared repositories: channel, group, direct chat, user chat
   * and manager. GetChatLinkUseCase and the messages use cases wrap this single instance.
   */
  private final Provider<DeepLinkGenerator> deepLinkGeneratorProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DeepLinkGenerator>) () -> new DeepLinkGenerator(channelRepositoryProvider.get(),
          groupRepositoryProvider.get(), directChatRepositoryProvider.get(), userChatRepositoryProvider.get(),
          managerRepositoryProvider.get()));

  /**
   * Emoji snapshots are local only. getConfigProvider() and getStorageProvider() each wrap this
   * one repository in a new object on every call.
   */
  private final Provider<EmojiRepositoryImpl> emojiRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<EmojiRepositoryImpl>) () -> new EmojiRepositoryImpl(
          new EmojiSnapshotLocalDataSource(databaseProvider.provideEmojiSnapshotDao(context()))));

  /**
   * Unlike the other APIs, ChatApi is built here with a Retrofit builder. Its base URL is whatever
   * ServerAddress gives for "media", calls go through the shared base client,
   * UnitCallAdapterFactory is added, and bodies are converted with ReportingJson's Json under the
   * application/json media type.
   */
  private final Provider<ChatApi> chatApiProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChatApi>) () -> apiServiceFactory.createRetrofitService(new Retrofit.Builder()
          .baseUrl(ServerAddress.INSTANCE.of("media"))
          .client(baseOkHttpClientProvider.get())
          .addCallAdapterFactory(new UnitCallAdapterFactory())
          .addConverterFactory(KotlinSerializationConverterFactory.create(ReportingJson.INSTANCE.getJson(),
              MediaType.get("application/json")))
          .build()));

  /**
   * This repository builds its own MobiusInputSnapshotRepositoryImpl, a different object from the
   * one mobiusInputSnapshotRepositoryProvider holds, and uploads go through the media ChatApi.
   */
  private final Provider<AttachmentRepositoryImpl> attachmentRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AttachmentRepositoryImpl>) () -> new AttachmentRepositoryImpl(appPreferencesProvider.get(),
          new MobiusInputSnapshotRepositoryImpl(
              new LocalMobiusInputSnapshotDataSourceImpl(databaseProvider.provideMobiusInputSnapshotDao(context()))),
          new RemoteAttachmentDataSourceImpl(context(), chatApiProvider.get())));

  /**
   * The VelviFen remote source uses the secondary AlfDesk API, which is also built from the base
   * client.
   */
  private final Provider<VelviFenRepositoryImpl> velviFenRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<VelviFenRepositoryImpl>) () -> new VelviFenRepositoryImpl(new VelviFenRemoteDataSourceImpl(
          apiServiceFactory.createAlfDeskSecondaryApi(baseOkHttpClientProvider.get()))));

  /**
   * This channel operation repository is the one every channel operation use case and settings
   * view model below wraps.
   */
  private final Provider<ChannelOperationRepositoryImpl> channelOperationRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChannelOperationRepositoryImpl>) () -> new ChannelOperationRepositoryImpl(
          new ChannelOperationApiImpl(deskApiProvider.get()),
          new LocalChannelOperationDataSourceImpl(databaseProvider.provideChannelOperationDao(context()))));

  /**
   * There is one registry for the app. It is passed directly into many view models below, for
   * example the main, drawer, menu, lounge, team and settings ones, so all of them hold the same
   * instance.
   */
  private final Provider<SharingControlRegistry> sharingControlRegistryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<SharingControlRegistry>) SharingControlRegistry::new);

  /**
   * Each call builds a new delegate. Only the DoubleCheck in RetainedComponent limits it to one
   * per retained component. The UserTag, Role, BillSetting, ZalviLix, OperatorStatus and
   * LocalTranslation repositories are built inline here, so they are distinct objects from the
   * app-wide providers of the same classes. The channel, manager, team, feature flag, medium and
   * online repositories are the shared ones, and tutorialRepository() adds a new tutorial
   * repository on each call.
   */
  private MainViewModelDelegateImpl mainViewModelDelegate() {
    return new MainViewModelDelegateImpl(context(),
          new usecase.GetChannelUseCase(channelRepositoryProvider.get()),
          new GetManagerIdByChannelIdUseCase(managerRepositoryProvider.get(), accountRepositoryProvider.get(),
              appPreferencesProvider.get()),
          new AccountFetcher(accountRepositoryProvider.get()),
          new InitMainUseCase(chatStateRepositoryProvider.get(), channelRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              new UserTagRepositoryImpl(new LocalUserTagDataSourceImpl(databaseProvider.provideUserTagDao(context())),
                  new UserTagDataSourceImpl(deskApiProvider.get())),
              teamRepositoryProvider.get(), tutorialRepository(),
              new RoleRepositoryImpl(new RoleDataSourceImpl(databaseProvider.provideRoleDao(context())),
                  new app.channel.remote.RoleDataSourceImpl(deskApiProvider.get())),
              new BillSettingRepositoryImpl(
                  new LocalBillSettingDataSourceImpl(databaseProvider.provideBillSettingDao(context())),
                  new BillSettingDataSourceImpl(deskApiProvider.get())),
              new ZalviLixRepositoryImpl(new FeatureRemoteSourceImpl(deskApiProvider.get()),
                  new LocalZalviLixDataSourceImpl(databaseProvider.provideZalviLixDao(context()))),
              this.featureFlagRepositoryProvider.get(),
              new OperatorStatusRepositoryImpl(new OperatorStatusDataSourceImpl(deskApiProvider.get()),
                  new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
                      databaseProvider.provideOperatorStatusTypePresetDao(context()))),
              this.mediumRepositoryProvider.get(),
              onlineRepositoryProvider.get(),
              new LocalTranslationRepositoryImpl(
                  new LocalTranslationDataSourceImpl(databaseProvider.provideTranslationDao(context())))),
          new ConnectChannelSocketUseCase(chatStateRepositoryProvider.get()));
  }

  /**
   * This is the app-wide operator status repository, wrapped by the operator status use cases in
   * presenters and view models. mainViewModelDelegate() builds its own instead.
   */
  private final Provider<repository.OperatorStatusRepositoryImpl> operatorStatusRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.OperatorStatusRepositoryImpl>) () -> new repository.OperatorStatusRepositoryImpl(
        new app.channel.remote.OperatorStatusDataSourceImpl(deskApiProvider.get()),
        new app.datasource.local.LocalOperatorStatusDataSourceImpl(
            databaseProvider.provideOperatorStatusDao(context()),
            databaseProvider.provideOperatorStatusTypePresetDao(context()))));

  /**
   * This shared bill setting repository backs every paid-state and bill-setting flow below, for
   * example GetChannelPaidUseCase and ChannelBillSettingFlowUseCase.
   */
  private final Provider<repository.BillSettingRepositoryImpl> billSettingRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.BillSettingRepositoryImpl>) () -> new repository.BillSettingRepositoryImpl(
        new app.datasource.local.LocalBillSettingDataSourceImpl(databaseProvider.provideBillSettingDao(context())),
        new app.channel.remote.BillSettingDataSourceImpl(deskApiProvider.get())));

  /**
   * MainViewModel's PackageFetcher wraps this repository. The splash presenter builds a separate
   * PackageRepositoryImpl for its own fetcher.
   */
  private final Provider<repository.PackageRepositoryImpl> packageRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.PackageRepositoryImpl>) () -> new repository.PackageRepositoryImpl(
        new app.channel.remote.PackageRemoteDataSourceImpl(deskApiProvider.get()),
        preferenceStoreProvider.get()));

  /**
   * The account badge repository has a local source only and is read by MainViewModel's badge
   * bundle flow.
   */
  private final Provider<repository.AccountBadgeRepositoryImpl> accountBadgeRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.AccountBadgeRepositoryImpl>) () -> new repository.AccountBadgeRepositoryImpl(
        new app.datasource.local.LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context()))));

  /**
   * This shared role repository is used by the permission, role-type and manager-management use
   * cases. mainViewModelDelegate() builds its own.
   */
  private final Provider<repository.RoleRepositoryImpl> roleRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.RoleRepositoryImpl>) () -> new repository.RoleRepositoryImpl(
        new app.datasource.local.RoleDataSourceImpl(databaseProvider.provideRoleDao(context())),
        new app.channel.remote.RoleDataSourceImpl(deskApiProvider.get())));

  /**
   * The tutorial step, tutorial list, channel profile tutorial and MainViewModel's tutorial
   * progress use cases take this instance. tutorialRepository() instead returns a new
   * TutorialRepositoryImpl on every call.
   */
  private final Provider<repository.TutorialRepositoryImpl> tutorialRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.TutorialRepositoryImpl>) () -> new repository.TutorialRepositoryImpl(new app.channel.remote.TutorialRemoteSourceImpl(deskApiProvider.get())));

  /**
   * The user schema repository pairs a remote schema source with a local watch source. The masking
   * and schema flows below wrap it.
   */
  private final Provider<repository.UserSchemaRepositoryImpl> userSchemaRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.UserSchemaRepositoryImpl>) () -> new repository.UserSchemaRepositoryImpl(
        new app.channel.remote.UserSchemaRemoteDataSourceImpl(deskApiProvider.get()),
        new app.datasource.local.LocalUserSchemaWatchDataSourceImpl(
            databaseProvider.provideUserSchemaWatchDao(context()))));

  /**
   * One scheduler is shared by DeskMeetPresenter and MainViewModel. Its AuthStateHolder is created
   * inside this lambda and is not given to any other object here.
   */
  private final Provider<app.session.SessionJwtExpiredTimeScheduler> sessionJwtExpiredTimeSchedulerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<app.session.SessionJwtExpiredTimeScheduler>) () -> new app.session.SessionJwtExpiredTimeScheduler(
        accountRepositoryProvider.get(),
        tokenRefresherProvider.get(),
        new auth.AuthStateHolder()));

  /**
   * The feature flag remote source takes both DeskApi and a separate feature flags API. Every
   * FeatureFlagChecker built below wraps this one repository.
   */
  private final Provider<repository.FeatureFlagRepositoryImpl> featureFlagRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.FeatureFlagRepositoryImpl>) () -> new repository.FeatureFlagRepositoryImpl(
        new app.channel.remote.FeatureFlagRemoteSourceImpl(
            deskApiProvider.get(),
            apiServiceFactory.createFeatureFlagsApi(baseOkHttpClientProvider.get()))));

  /**
   * This repository is remote only, over the draft message source. CreateDraftMessageUseCase and
   * MainViewModel's scheduled message count use it.
   */
  private final Provider<repository.ScheduledMessageRepositoryImpl> scheduledMessageRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ScheduledMessageRepositoryImpl>) () -> new repository.ScheduledMessageRepositoryImpl(
        new app.channel.remote.DraftMessageRemoteSourceImpl(deskApiProvider.get())));

  /**
   * One manager over the snippet API is shared by four holders: the user chat remote source,
   * MainViewModel, SnippetViewModel and TorviLinViewModel.
   */
  private final Provider<app.snippet.SnippetManager> snippetManagerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<app.snippet.SnippetManager>) () -> new app.snippet.SnippetManager(apiServiceFactory.createSnippetApi(baseOkHttpClientProvider.get())));

  /**
   * The badges repository is remote only. The user chats lounge reads badges through it.
   */
  private final Provider<repository.BadgesRepositoryImpl> badgesRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.BadgesRepositoryImpl>) () -> new repository.BadgesRepositoryImpl(new app.channel.remote.RemoteBadgeDataSource(deskApiProvider.get())));

  /**
   * The chat tag repository pairs a local chat tag source with a remote one. The tag and search
   * use cases below share it.
   */
  private final Provider<repository.ChatTagRepositoryImpl> chatTagRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ChatTagRepositoryImpl>) () -> new repository.ChatTagRepositoryImpl(
        new app.datasource.local.LocalChatTagDataSourceImpl(databaseProvider.provideChatTagDao(context())),
        new app.channel.remote.ChatTagDataSourceImpl(deskApiProvider.get())));

  /**
   * The medium repository is remote only. The main delegate, MediumIdentityCollector and the inbox
   * use cases wrap it.
   */
  private final Provider<repository.MediumRepositoryImpl> mediumRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.MediumRepositoryImpl>) () -> new repository.MediumRepositoryImpl(new app.channel.remote.MediumDataSourceImpl(deskApiProvider.get())));

  /**
   * The meet history repository is given its own local user and manager source objects beside the
   * remote history source.
   */
  private final Provider<repository.MeetHistoryRepositoryImpl> meetHistoryRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.MeetHistoryRepositoryImpl>) () -> new repository.MeetHistoryRepositoryImpl(
        new app.channel.remote.MeetHistoryRepositoryImpl(deskApiProvider.get()),
        new app.datasource.local.LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
        new app.datasource.local.LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context()))));

  /**
   * The GeoIp repository is remote only. The meet state machines and the dial screen use it for
   * the ISO country code.
   */
  private final Provider<repository.GeoIpRepositoryImpl> geoIpRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.GeoIpRepositoryImpl>) () -> new repository.GeoIpRepositoryImpl(new app.channel.remote.GeoIpDataSourceImpl(deskApiProvider.get())));

  /**
   * TelephonyCountryProvider reads from the application context. The repository is shared by the
   * device contact, meet and CyneTix paths.
   */
  private final Provider<repository.DeviceCountryRepositoryImpl> deviceCountryRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.DeviceCountryRepositoryImpl>) () -> new repository.DeviceCountryRepositoryImpl(new app.device2.TelephonyCountryProvider(context())));

  /**
   * The repository is given a lambda, not a value, so hasMicPermission(context()) is evaluated
   * each time the repository invokes it rather than once when the repository is built.
   */
  private final Provider<repository.SystemPermissionRepositoryImpl> systemPermissionRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.SystemPermissionRepositoryImpl>) () -> new repository.SystemPermissionRepositoryImpl(() -> permissions.DevicePermissionsKt.hasMicPermission(context())));

  /**
   * The meet repository combines a remote meet source, the shared store and its own local message
   * source. Every create, join, leave and delete meet use case below wraps this one repository.
   */
  private final Provider<repository.MeetRepositoryImpl> meetRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.MeetRepositoryImpl>) () -> new repository.MeetRepositoryImpl(
        new app.channel.remote.MeetRemoteSourceImpl(deskApiProvider.get()),
        preferenceStoreProvider.get(),
        new app.datasource.local.LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context()))));

  /**
   * The ActivityManager comes from getSystemService and is cast. The info providers and the
   * CyneTixScope are created inside this lambda and belong to this one mediator. The mediator
   * itself is shared with every DeskMeetPresenter.
   */
  private final Provider<app.meet.diagnostics.CyneTixMediator> cyneTixMediatorProvider = DoubleCheck.provider(
      (dagger.internal.Provider<app.meet.diagnostics.CyneTixMediator>) () -> new app.meet.diagnostics.CyneTixMediator(
        meetLoggerProvider.get(),
        new repository.DeviceInfoProviderImpl(new app.device.NetworkInfoProvider(context())),
        new repository.DeviceInfoImpl(new app.device.MemoryInfoProvider(
            (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE))),
        deviceCountryRepositoryProvider.get(),
        geoIpRepositoryProvider.get(),
        channelRepositoryProvider.get(),
        new app.meet.diagnostics.CyneTixScope()));

  /**
   * This is the app-wide ZalviLix repository used by the limit use cases. mainViewModelDelegate()
   * builds a separate one.
   */
  private final Provider<repository.ZalviLixRepositoryImpl> zalviLixRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ZalviLixRepositoryImpl>) () -> new repository.ZalviLixRepositoryImpl(
        new app.channel.remote.FeatureRemoteSourceImpl(deskApiProvider.get()),
        new app.datasource.local.LocalZalviLixDataSourceImpl(databaseProvider.provideZalviLixDao(context()))));

  /**
   * The segment repository is remote only. The segment list presenter and the user contact search
   * read from it.
   */
  private final Provider<repository.SegmentRepositoryImpl> segmentRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.SegmentRepositoryImpl>) () -> new repository.SegmentRepositoryImpl(new app.channel.remote.SegmentDataSourceImpl(deskApiProvider.get())));

  /**
   * The team chat repository gathers the team chat section, chat session, group, direct chat and
   * manager local sources around one remote source.
   */
  private final Provider<repository.TeamChatRepositoryImpl> teamChatRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.TeamChatRepositoryImpl>) () -> new repository.TeamChatRepositoryImpl(
        new app.channel.remote.TeamChatRemoteDataSourceImpl(deskApiProvider.get()),
        new app.datasource.local.TeamChatSectionDataSourceImpl(databaseProvider.provideTeamChatSectionDao(context())),
        new app.datasource.local.LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context())),
        new app.datasource.local.GroupLocalDataSource(databaseProvider.provideGroupDao(context())),
        new app.datasource.local.LocalDirectChatDataSourceImpl(databaseProvider.provideDirectChatDao(context())),
        new app.datasource.local.LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context()))));

  /**
   * The chat session repository is shared by the notification setting use cases and the team chat
   * flows.
   */
  private final Provider<repository.ChatSessionRepositoryImpl> chatSessionRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ChatSessionRepositoryImpl>) () -> new repository.ChatSessionRepositoryImpl(
        new app.channel.remote.ChatSessionRemoteDataSourceImpl(deskApiProvider.get()),
        new app.datasource.local.LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  /**
   * The team chat section repository is given its own section and chat session source objects. The
   * section create, modify, reorder, move and transfer use cases all wrap this instance.
   */
  private final Provider<repository.TeamChatSectionRepositoryImpl> teamChatSectionRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.TeamChatSectionRepositoryImpl>) () -> new repository.TeamChatSectionRepositoryImpl(
        new app.channel.remote.RemoteTeamChatSectionDataSourceImpl(deskApiProvider.get()),
        new app.datasource.local.TeamChatSectionDataSourceImpl(databaseProvider.provideTeamChatSectionDao(context())),
        new app.datasource.local.LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  /**
   * The expand state repository is local only. ZalsaNiaViewModel reads and saves expand states
   * through it.
   */
  private final Provider<repository.TeamChatSectionExpandStateRepositoryImpl> teamChatSectionExpandStateRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.TeamChatSectionExpandStateRepositoryImpl>) () -> new repository.TeamChatSectionExpandStateRepositoryImpl(
        new app.datasource.local.LocalTeamChatSectionExpandStateDataSourceImpl(
            databaseProvider.provideTeamChatSectionExpandStateDao(context()))));

  /**
   * The indexed message repository feeds the saved and activities screens' request use cases.
   */
  private final Provider<repository.IndexedMessageRepositoryImpl> indexedMessageRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.IndexedMessageRepositoryImpl>) () -> new repository.IndexedMessageRepositoryImpl(
        new app.channel.remote.IndexedMessagesRemoteDataSourceImpl(deskApiProvider.get()),
        new app.datasource.local.LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
        new app.datasource.local.LocalBotDataSourceImpl(databaseProvider.provideBotDao(context())),
        new app.datasource.local.LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context()))));

  /**
   * This repository's remote part gets both DeskApi and the media ChatApi.
   * chatMessageRepositoryProvider builds a second remote MessageRepository the same way.
   */
  private final Provider<repository.MessageRepositoryImpl> messageRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.MessageRepositoryImpl>) () -> new repository.MessageRepositoryImpl(
        new app.channel.remote.MessageRepository(deskApiProvider.get(), chatApiProvider.get()),
        new app.datasource.local.LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
        new app.datasource.local.LocalBotDataSourceImpl(databaseProvider.provideBotDao(context())),
        new app.datasource.local.LocalUserDataSourceImpl(databaseProvider.provideUserDao(context()))));

  /**
   * This is the shared local translation repository used by the messages use cases.
   * mainViewModelDelegate() builds its own.
   */
  private final Provider<repository.LocalTranslationRepositoryImpl> localTranslationRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.LocalTranslationRepositoryImpl>) () -> new repository.LocalTranslationRepositoryImpl(
        new app.datasource.local.LocalTranslationDataSourceImpl(databaseProvider.provideTranslationDao(context()))));

  /**
   * The workflow repository is remote only. It is shared by the workflow query, trigger and
   * TorviLin workflow use cases.
   */
  private final Provider<repository.WorkflowRepositoryImpl> workflowRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.WorkflowRepositoryImpl>) () -> new repository.WorkflowRepositoryImpl(
        new app.channel.remote.RemoteWorkflowDataSourceImpl(deskApiProvider.get())));

  /**
   * The FrontAlf repository's remote part uses the FrontAlf API built from the base client.
   */
  private final Provider<repository.FrontAlfRepositoryImpl> frontAlfRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.FrontAlfRepositoryImpl>) () -> new repository.FrontAlfRepositoryImpl(
        new app.channel.remote.FrontAlfRepositoryImpl(
            apiServiceFactory.createFrontAlfApi(baseOkHttpClientProvider.get()))));

  /**
   * The language repository is remote only. Every GetLanguagesUseCase and the language dialog's
   * presenter wrap it.
   */
  private final Provider<repository.LanguageRepositoryImpl> languageRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.LanguageRepositoryImpl>) () -> new repository.LanguageRepositoryImpl(
        new app.channel.remote.LanguageRemoteDataSourceImpl(deskApiProvider.get())));

  /**
   * One reaction store serves every MessagesUseCasesImpl built below, so all chat screens hold the
   * same store.
   */
  private final Provider<reaction.ReactionStore> reactionStoreProvider = DoubleCheck.provider(
      (dagger.internal.Provider<reaction.ReactionStore>) () -> new reaction.ReactionStore());

  /**
   * The DalriRo storage gets SharedPreferences from the same provideSharedPreferences call that
   * the preference store uses.
   */
  private final Provider<repository.DalriRoRepositoryImpl> dalriRoRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.DalriRoRepositoryImpl>) () -> new repository.DalriRoRepositoryImpl(
        new app.device2.SharedPrefsDalriRoStorage(apiServiceFactory.provideSharedPreferences(context()))));

  /**
   * Both the guard use case and the record use case wrap the same DalriRo repository, which is
   * also passed in directly. The review prompter gets a ReviewManager that ReviewManagerFactory
   * creates for the application context.
   */
  private final Provider<dalriro.DalriRoOrchestratorImpl> dalriRoOrchestratorProvider = DoubleCheck.provider(
      (dagger.internal.Provider<dalriro.DalriRoOrchestratorImpl>) () -> new dalriro.DalriRoOrchestratorImpl(
        activityTrackerProvider.get(),
        new usecase.EvaluateGuardsUseCase(dalriRoRepositoryProvider.get()),
        new usecase.RecordResponseUseCase(dalriRoRepositoryProvider.get()),
        new dalriro.PlayReviewPrompter(com.google.android.play.core.review.ReviewManagerFactory.create(context())),
        dalriRoRepositoryProvider.get()));

  /**
   * The recent chat repository is local only. The logout use cases and the recent chat flows share
   * it.
   */
  private final Provider<repository.RecentChatRepositoryImpl> recentChatRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.RecentChatRepositoryImpl>) () -> new repository.RecentChatRepositoryImpl(
        new app.datasource.local.RecentChatDataSourceImpl(databaseProvider.provideRecentChatDao(context()))));

  /**
   * This is the shared snapshot repository used by the Mobius and share use cases. The attachment
   * repository holds a separate one.
   */
  private final Provider<repository.MobiusInputSnapshotRepositoryImpl> mobiusInputSnapshotRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.MobiusInputSnapshotRepositoryImpl>) () -> new repository.MobiusInputSnapshotRepositoryImpl(
        new app.datasource.local.LocalMobiusInputSnapshotDataSourceImpl(
            databaseProvider.provideMobiusInputSnapshotDao(context()))));

  /**
   * LocalMediaDataSource reads through the app context's ContentResolver. The media list and album
   * detail use cases share it.
   */
  private final Provider<repository.LocalMediaRepositoryImpl> localMediaRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.LocalMediaRepositoryImpl>) () -> new repository.LocalMediaRepositoryImpl(new app.device2.LocalMediaDataSource(context().getContentResolver())));

  /**
   * The macro repository backs the template, macro and bookmarked macro use cases in
   * mobiusApiHandler().
   */
  private final Provider<repository.MacroRepositoryImpl> macroRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.MacroRepositoryImpl>) () -> new repository.MacroRepositoryImpl(new app.channel.remote.RemoteMacroDataSourceImpl(deskApiProvider.get())));

  /**
   * The suggestion repository is remote only and feeds MentionSuggestionUseCase.
   */
  private final Provider<repository.SuggestionRepositoryImpl> suggestionRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.SuggestionRepositoryImpl>) () -> new repository.SuggestionRepositoryImpl(new app.channel.remote.SuggestionApiImpl(deskApiProvider.get())));

  /**
   * The app store data source takes the app store API, built from the base client, as well as
   * DeskApi.
   */
  private final Provider<repository.AppStoreRepositoryImpl> appStoreRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.AppStoreRepositoryImpl>) () -> new repository.AppStoreRepositoryImpl(
        new app.channel.remote.AppStoreDataSourceImpl(
            apiServiceFactory.createAppStoreApi(baseOkHttpClientProvider.get()),
            deskApiProvider.get())));

  /**
   * This repository builds its own app.channel.remote.MessageRepository, a second object beside
   * the one inside messageRepositoryProvider.
   */
  private final Provider<repository.ChatMessageRepositoryImpl> chatMessageRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ChatMessageRepositoryImpl>) () -> new repository.ChatMessageRepositoryImpl(
        new app.channel.remote.MessageRepository(deskApiProvider.get(), chatApiProvider.get())));

  /**
   * The inbox repository is remote only. The medium topic selector and the custom editor handlers
   * take it.
   */
  private final Provider<repository.InboxMessagingRepositoryImpl> inboxMessagingRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.InboxMessagingRepositoryImpl>) () -> new repository.InboxMessagingRepositoryImpl(
        new app.channel.remote.InboxRemoteDataSourceImpl(deskApiProvider.get())));

  /**
   * The DrariTia remote source uses the primary AlfDesk API built from the base client.
   */
  private final Provider<repository.DrariTiaRepositoryImpl> drariTiaRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.DrariTiaRepositoryImpl>) () -> new repository.DrariTiaRepositoryImpl(
        new app.channel.remote.DrariTiaRemoteDataSourceImpl(
            apiServiceFactory.createAlfDeskApi(baseOkHttpClientProvider.get()))));

  /**
   * The email repository is remote only. The email sender, finder, searcher and history loaders
   * all wrap it.
   */
  private final Provider<repository.EmailRepositoryImpl> emailRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.EmailRepositoryImpl>) () -> new repository.EmailRepositoryImpl(new app.channel.remote.EmailDataSourceImpl(deskApiProvider.get())));

  /**
   * The Xms repository is remote only and feeds the Xms preview use case.
   */
  private final Provider<repository.XmsRepositoryImpl> xmsRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.XmsRepositoryImpl>) () -> new repository.XmsRepositoryImpl(new app.channel.remote.XmsRemoteDataSourceImpl(deskApiProvider.get())));

  /**
   * This is the shared user tag repository. mainViewModelDelegate() builds a separate one.
   */
  private final Provider<repository.UserTagRepositoryImpl> userTagRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.UserTagRepositoryImpl>) () -> new repository.UserTagRepositoryImpl(
        new app.datasource.local.LocalUserTagDataSourceImpl(databaseProvider.provideUserTagDao(context())),
        new app.channel.remote.UserTagDataSourceImpl(deskApiProvider.get())));

  /**
   * The campaign repository is given a local bot source beside its remote source.
   */
  private final Provider<repository.CampaignRepositoryImpl> campaignRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.CampaignRepositoryImpl>) () -> new repository.CampaignRepositoryImpl(
        new app.channel.remote.CampaignRepositoryImpl(deskApiProvider.get()),
        new app.datasource.local.LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  /**
   * The one-time message repository is given a local bot source as well.
   */
  private final Provider<repository.OneTimeMessageRepositoryImpl> oneTimeMessageRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.OneTimeMessageRepositoryImpl>) () -> new repository.OneTimeMessageRepositoryImpl(
        new app.channel.remote.OneTimeMessageRemoteDataSourceImpl(deskApiProvider.get()),
        new app.datasource.local.LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  /**
   * The user chat goal repository is remote only and feeds TorviLin's goal flow.
   */
  private final Provider<repository.UserChatGoalRepositoryImpl> userChatGoalRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.UserChatGoalRepositoryImpl>) () -> new repository.UserChatGoalRepositoryImpl(
        new app.channel.remote.UserChatGoalsDataSourceImpl(deskApiProvider.get())));

  /**
   * The post log repository is remote only. The post log history and CalteVik use cases read it.
   */
  private final Provider<repository.PostLogRepositoryImpl> postLogRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.PostLogRepositoryImpl>) () -> new repository.PostLogRepositoryImpl(new app.channel.remote.RemotePostLogDataSource(deskApiProvider.get())));

  /**
   * The app order repository is remote only. TorviLin's two order fetchers wrap it.
   */
  private final Provider<repository.RemoteAppOrderRepositoryImpl> remoteAppOrderRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.RemoteAppOrderRepositoryImpl>) () -> new repository.RemoteAppOrderRepositoryImpl(
        new app.channel.remote.OrdersRemoteDataSourceImpl(deskApiProvider.get())));

  /**
   * The document API is built from the base client, and the document view models share this one
   * repository.
   */
  private final Provider<repository.DocumentRepositoryImpl> documentRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.DocumentRepositoryImpl>) () -> new repository.DocumentRepositoryImpl(
          new app.channel.remote.DocumentDataSourceImpl(
              apiServiceFactory.createDocumentApi(baseOkHttpClientProvider.get()))));

  /**
   * This local history is shared by the blocked user, operator and NorroTra searches, each through
   * its own use cases.
   */
  private final Provider<repository.LocalSearchHistoryRepositoryImpl> localSearchHistoryRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.LocalSearchHistoryRepositoryImpl>) () -> new repository.LocalSearchHistoryRepositoryImpl(
          new app.datasource.local.LocalSearchHistoryDataSourceImpl(databaseProvider.provideSearchHistoryDao(context()))));

  /**
   * Contacts are read through the app context's ContentResolver.
   */
  private final Provider<repository.LocalContactRepository> localContactRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.LocalContactRepository>) () -> new repository.LocalContactRepository(
          new app.device2.LocalDeviceContactSource(context().getContentResolver())));

  /**
   * The notification repository combines a system diagnostics source with the EvraDex API over
   * DeskApi.
   */
  private final Provider<repository.NotificationRepositoryImpl> notificationRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.NotificationRepositoryImpl>) () -> new repository.NotificationRepositoryImpl(
          new app.device2.SystemDiagnosticsSource(context()),
          new app.channel.remote.EvraDexApiImpl(deskApiProvider.get())));

  /**
   * UriTextReader is given the application context. MarkdownViewerViewModel reads files through
   * this repository.
   */
  private final Provider<repository.LocalFileRepositoryImpl> localFileRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.LocalFileRepositoryImpl>) () -> new repository.LocalFileRepositoryImpl(new app.download2.UriTextReader(context())));

  /**
   * The constructor is private, so only Builder.build() creates a component, and only after a
   * module is set. Construction runs just the field initializers: the two factories,
   * DatabaseProvider, RingRepository and the DoubleCheck wrappers, none of which calls its lambda
   * yet.
   */
  private AppComponent(ApplicationContextModule activityContextModule) {
    this.activityContextModule = activityContextModule;
  }

  /**
   * builder() returns a new Builder each time, so each one must be given a module before build()
   * is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * ApplicationContextModule_ProvideContextFactory reads the context from the module on every
   * call. Nothing caches it in this class.
   */
  private Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(activityContextModule);
  }

  /**
   * Each call builds a new state machine and new use cases, while the user, channel, meet and
   * other repositories behind them are the app-wide ones. The permission repository and the meet
   * repository are shared singletons.
   */
  private app.meet.request.RequestObroDexStateMachine requestObroDexStateMachine() {
    return new app.meet.request.RequestObroDexStateMachine(
        new app.usecase.GetUserByIdUseCase(userRepositoryProvider.get()),
        new meet.usecase.BlockedUserByPhoneUseCase(userRepositoryProvider.get()),
        new chat.usecase.GetUserChatUseCase(userChatRepositoryProvider.get()),
        new app.callsetting.CallNumbersUseCase(channelRepositoryProvider.get(), teamRepositoryProvider.get()),
        new usecase.GetChannelUseCase(channelRepositoryProvider.get()),
        new app.devicecontact.search.GetChannelPaidUseCase(
            channelRepositoryProvider.get(),
            billSettingRepositoryProvider.get()),
        new app.meet3.PhoneNumberFormatter(),
        new usecase.GetIsoCountryCodeByGeoIpUseCase(geoIpRepositoryProvider.get()),
        new app.country.GetDeviceCountryCodeUseCase(deviceCountryRepositoryProvider.get()),
        systemPermissionRepositoryProvider.get(),
        new app.meet3.MeetServiceChecker(),
        new app.meet2.CreateMeetForUser(meetRepositoryProvider.get()),
        new app.meet2.CreateMeetForUserId(meetRepositoryProvider.get()),
        new app.meet2.CreateMeetForUserName(meetRepositoryProvider.get()),
        new app.meet2.CreateMeetForUserChat(meetRepositoryProvider.get()),
        new app.meet3.MeetUrlProvider(meetRepositoryProvider.get()),
        new app.meet3.CallNumberReleaser(meetRepositoryProvider.get()));
  }

  /**
   * Each call builds a new front meet state machine; only the repositories behind it are the
   * shared ones.
   */
  private app.meet.request.RequestFrontMeetStateMachine requestFrontMeetStateMachine() {
    return new app.meet.request.RequestFrontMeetStateMachine(
        new app.usecase.GetUserByIdUseCase(userRepositoryProvider.get()),
        new app.devicecontact.search.GetChannelPaidUseCase(
            channelRepositoryProvider.get(),
            billSettingRepositoryProvider.get()),
        systemPermissionRepositoryProvider.get(),
        new app.meet3.MeetServiceChecker(),
        new app.meet3.CreateMeet(meetRepositoryProvider.get()),
        new app.meet3.CreateAlmeMex(meetRepositoryProvider.get()));
  }

  /**
   * Each call builds a new machine. The three operator status use cases all wrap
   * operatorStatusRepositoryProvider's instance.
   */
  private app.meet.request.RequestPelroNiaStateMachine requestPelroNiaStateMachine() {
    return new app.meet.request.RequestPelroNiaStateMachine(
        new app.devicecontact.search.GetChannelPaidUseCase(
            channelRepositoryProvider.get(),
            billSettingRepositoryProvider.get()),
        systemPermissionRepositoryProvider.get(),
        new operatorstatus.GetOperatorStatusTypePresetsUseCase(operatorStatusRepositoryProvider.get()),
        new operatorstatus.GetManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
        new operatorstatus.UpdateManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
        new app.messages.GetManagerUseCase(managerRepositoryProvider.get()),
        new app.meet3.MeetServiceChecker(),
        new app.meet3.CreateChatMeet(meetRepositoryProvider.get()));
  }

  /**
   * Each call builds a new join machine. Its manager lookup goes through GetManagerUseCase2, while
   * RequestPelroNiaStateMachine uses the app.messages GetManagerUseCase.
   */
  private app.meet.request.RequestJoinMeetStateMachine requestJoinMeetStateMachine() {
    return new app.meet.request.RequestJoinMeetStateMachine(
        systemPermissionRepositoryProvider.get(),
        new operatorstatus.GetOperatorStatusTypePresetsUseCase(operatorStatusRepositoryProvider.get()),
        new operatorstatus.GetManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
        new operatorstatus.UpdateManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
        new app.manager6.GetManagerUseCase2(managerRepositoryProvider.get()),
        new app.meet3.MeetServiceChecker(),
        new app.meet2.JoinMeetUseCase(meetRepositoryProvider.get()));
  }

  /**
   * Each call builds a new use case over twelve app-wide repositories. Only messagesUseCases()
   * calls it, so every MessagesUseCasesImpl has its own HandleMessagesUseCase.
   */
  private app.messages.HandleMessagesUseCase handleMessagesUseCase() {
    return new app.messages.HandleMessagesUseCase(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        botRepositoryProvider.get(),
        userRepositoryProvider.get(),
        messageRepositoryProvider.get(),
        teamRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        localTranslationRepositoryProvider.get(),
        workflowRepositoryProvider.get(),
        operatorStatusRepositoryProvider.get(),
        frontAlfRepositoryProvider.get());
  }

  /**
   * Each call builds a fresh MessagesUseCasesImpl. The Saved, Activities, Threads, Group,
   * DirectChat, UserChat, Thread and Stt view models therefore each get their own instance. Inside
   * it, the reaction store, the DalriRo orchestrator and the deep link generator are the app-wide
   * ones, so those three objects are shared between those view models.
   */
  private app.message.MessagesUseCasesImpl messagesUseCases() {
    return new app.message.MessagesUseCasesImpl(
        handleMessagesUseCase(),
        new app.messages.SaveTranslationsUseCase(localTranslationRepositoryProvider.get()),
        new app.messages.TranslateMessagesUseCase(
            messageRepositoryProvider.get(),
            localTranslationRepositoryProvider.get()),
        new app.messages.TranslationRepositoryHolder(localTranslationRepositoryProvider.get()),
        new app.messages.AddMessageReactionUseCase(messageRepositoryProvider.get()),
        new app.messages.RemoveMessageReactionUseCase(messageRepositoryProvider.get()),
        new app.messages.GetIndexedMessageUseCase(messageRepositoryProvider.get()),
        new app.messages.DeleteMessageUseCase(messageRepositoryProvider.get()),
        new app.messages.GetChatMessageUseCase(messageRepositoryProvider.get()),
        new app.link.ParseUrlToLinkUseCase(),
        deepLinkGeneratorProvider.get(),
        new app.messages.GetProfileUseCase(
            channelRepositoryProvider.get(),
            managerRepositoryProvider.get(),
            botRepositoryProvider.get(),
            userRepositoryProvider.get()),
        new app.messages.GetRoleTypeByManagerIdUseCase(managerRepositoryProvider.get(), roleRepositoryProvider.get()),
        new app.messages.GetManagerUseCase(managerRepositoryProvider.get()),
        new app.userchat.usecase.HasUserChatDeletePermissionUseCase(roleRepositoryProvider.get()),
        new app.feature.FeatureFlagChecker(featureFlagRepositoryProvider.get()),
        new app.chat2.TranslatedMessageSocketFlowProvider(chatStateRepositoryProvider.get()),
        new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get()),
        new usecase.GetLanguagesUseCase(languageRepositoryProvider.get()),
        new app.preferences.BooleanFlagReader(appPreferencesProvider.get()),
        new app.preferences.FlagActivator(appPreferencesProvider.get()),
        new app.preferences.FlagStateChecker(appPreferencesProvider.get()),
        new app.preferences.FlagEnabler(appPreferencesProvider.get()),
        new app.messages.GetUntranslatedMessageIdsUseCase(appPreferencesProvider.get()),
        new app.domain.usecase.SetAccountEnabledUseCase(accountRepositoryProvider.get()),
        new app.domain.usecase.UpdateLanguagesUseCase(accountRepositoryProvider.get()),
        new app.messages.RequestTranslationsUseCase(localTranslationRepositoryProvider.get()),
        reactionStoreProvider.get(),
        dalriRoOrchestratorProvider.get(),
        new app.messages.RequestMessageTranslationsUseCase(messageRepositoryProvider.get()),
        new app.message.MessagesRefreshFlowProvider(chatStateRepositoryProvider.get()),
        new app.analytics.EventTracker());
  }

  /**
   * Each call builds a new handler. RetainedComponent wraps this method in a DoubleCheck, so view
   * model components reach one handler per retained component through
   * ViewModelComponentImpl.mobiusApiHandler(). FeatureFlagChecker, ClientIdGenerator and all the
   * use cases are new inside each handler.
   */
  private draritia.MobiusApiHandler mobiusApiHandler() {
    return new draritia.MobiusApiHandler(
        new app.channel.GetChannelUseCase(channelRepositoryProvider.get()),
        new app.chat.mobius.UpsertMobiusSnapshotUseCase(mobiusInputSnapshotRepositoryProvider.get()),
        new app.imagequality.ImageQualityReader(appPreferencesProvider.get()),
        new usecase.media.GetMediaListUseCase(localMediaRepositoryProvider.get()),
        new usecase.media.UploadAttachmentsUseCase(attachmentRepositoryProvider.get()),
        new usecase.media.CancelAttachmentUploadingUseCase(
            mobiusInputSnapshotRepositoryProvider.get(),
            attachmentRepositoryProvider.get()),
        new usecase.media.AttachmentRepositoryHolder(attachmentRepositoryProvider.get()),
        new usecase.media.ObserveAttachmentsUseCase(attachmentRepositoryProvider.get()),
        new usecase.media.ClearAttachmentInSnapshotUseCase(mobiusInputSnapshotRepositoryProvider.get()),
        new usecase.media.HasAttachmentUseCase(attachmentRepositoryProvider.get()),
        new app.messages.GetWebPageUseCase(messageRepositoryProvider.get()),
        new popup.usecase.GetTemplatesUseCase(macroRepositoryProvider.get()),
        new popup.usecase.GetMacrosUseCase(macroRepositoryProvider.get()),
        new popup.usecase.GetBookmarkedMacrosUseCase(macroRepositoryProvider.get()),
        new usecase.GetChannelTeamsUseCase(teamRepositoryProvider.get()),
        new app.chat.usecase.GetManagerOnlineItemFlowUseCase(
            managerRepositoryProvider.get(),
            onlineRepositoryProvider.get()),
        new app.emoji.EmojiSnapshotUseCase(emojiRepositoryProvider.get()),
        new app.workflow.QueryWorkflowsByTriggerUseCase(
            userChatRepositoryProvider.get(),
            workflowRepositoryProvider.get(),
            mediumRepositoryProvider.get()),
        new app.mention.MentionSuggestionUseCase(suggestionRepositoryProvider.get()),
        new app.command.action.GetAppsCommandsUseCase(appStoreRepositoryProvider.get()),
        new usecase.channel.GetPaidStateUseCase(channelRepositoryProvider.get(), billSettingRepositoryProvider.get()),
        new app.command.action.FetchCommandChoicesUseCase(appStoreRepositoryProvider.get()),
        new app.thread3.ThreadRequestUseCase(threadRepositoryProvider.get()),
        new app.chat2.ChatMessageRemoveUseCase(chatMessageRepositoryProvider.get()),
        new app.messages.EditMessageUseCase(chatMessageRepositoryProvider.get()),
        new app.workflow.ReviseWorkflowUseCase(userChatRepositoryProvider.get()),
        new app.command.action.AppCommandSearcher(),
        new app.command.action.HandleCommandActionUseCase(appStoreRepositoryProvider.get()),
        new app.command.action.HandleWamActionUseCase(
            authRepositoryProvider.get(),
            appPreferencesProvider.get(),
            awaitFreshSessionJwtProvider.get()),
        new app.command.action.WebActionCommandMapper(),
        new app.command.action.HandleMediumTopicSelectorUseCase(
            inboxMessagingRepositoryProvider.get(),
            authRepositoryProvider.get(),
            appPreferencesProvider.get(),
            awaitFreshSessionJwtProvider.get()),
        new app.command.action.HandleCustomEditorUseCase(
            inboxMessagingRepositoryProvider.get(),
            authRepositoryProvider.get(),
            appPreferencesProvider.get(),
            awaitFreshSessionJwtProvider.get()),
        new app.draft.CreateDraftMessageUseCase(scheduledMessageRepositoryProvider.get()),
        new app.manager6.GetManagerDetailUseCase(managerRepositoryProvider.get()),
        new app.chat2.SendTypingUseCase(chatStateRepositoryProvider.get()),
        new app.imagequality.ImageQualityWriter(appPreferencesProvider.get()),
        new operatorstatus.GetManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
        new app.device3.ClientIdGenerator(),
        new app.feature.FeatureFlagChecker(featureFlagRepositoryProvider.get()),
        new app.draritia.PostDrariTiaMessageUseCase(drariTiaRepositoryProvider.get()),
        new app.draritia.PostDrariTiaThreadMessageUseCase(drariTiaRepositoryProvider.get()),
        new app.draritia.ClearDrariTiaHistoryUseCase(drariTiaRepositoryProvider.get()),
        new app.email.EmailSender(emailRepositoryProvider.get()),
        new app.email.EmailUserFinder(emailRepositoryProvider.get()),
        new xms.preview.GetXmsPreviewUseCase(
            xmsRepositoryProvider.get(),
            userChatRepositoryProvider.get(),
            userRepositoryProvider.get()),
        new xms.preview.PreviewPreferenceReader(appPreferencesProvider.get()),
        new xms.preview.PreviewPreferenceWriter(appPreferencesProvider.get()));
  }

  /**
   * Each call builds a new ChatActionsImpl. Its socket use cases wrap the shared
   * chatStateRepository, and its thread and invitation use cases wrap the shared
   * chatThreadRepository.
   */
  private chat.presentation.ChatActionsImpl chatActions() {
    return new chat.presentation.ChatActionsImpl(
        new app.chat2.GetChatSocketJoinedFlowUseCase(chatStateRepositoryProvider.get()),
        new app.chat2.GetMessageIdAtTimeUseCase(messageRepositoryProvider.get()),
        new app.chat2.MessageSocketFlowProvider(chatStateRepositoryProvider.get()),
        new app.chat2.MessageDeltaUseCase(chatStateRepositoryProvider.get()),
        new app.chat2.ChatUpdateUseCase(chatStateRepositoryProvider.get()),
        new app.chat2.GenerateInvitationItemUseCase(managerRepositoryProvider.get(), teamRepositoryProvider.get()),
        new app.chat2.GenerateInvitationFailedItemUseCase(managerRepositoryProvider.get()),
        new app.chat2.ChatManagerUpdateUseCase(chatThreadRepositoryProvider.get()),
        new app.chat2.InviteThreadUseCase(chatThreadRepositoryProvider.get()),
        new app.chat2.ShouldShowLogFoldGuideDialogUseCase(
            appPreferencesProvider.get(),
            managerRepositoryProvider.get()),
        new app.chat2.MarkLogFoldGuideShownUseCase(appPreferencesProvider.get()),
        new app.chat2.ChatListFilterUseCase(chatMessageRepositoryProvider.get()),
        new app.chat2.GetSenderEventFlowUseCase(chatMessageRepositoryProvider.get()),
        new app.chat2.ChatMessageRemoveUseCase(chatMessageRepositoryProvider.get()),
        new app.chat2.ChatMessageStoreUseCase(chatMessageRepositoryProvider.get()),
        new app.chat2.SendTypingUseCase(chatStateRepositoryProvider.get()));
  }

  /**
   * Each call builds new handlers over the shared app store, auth token, inbox and preference
   * repositories and the shared fresh-JWT use case. The same set of handlers is also built
   * separately inside mobiusApiHandler().
   */
  private app.command.ActionHandleResultDelegateImpl actionHandleResultDelegate() {
    return new app.command.ActionHandleResultDelegateImpl(
        new app.command.action.HandleCommandActionUseCase(appStoreRepositoryProvider.get()),
        new app.command.action.HandleWamActionUseCase(
            authRepositoryProvider.get(),
            appPreferencesProvider.get(),
            awaitFreshSessionJwtProvider.get()),
        new app.command.action.WebActionCommandMapper(),
        new app.auth.AuthTokenUpdater(authRepositoryProvider.get()),
        new app.command.action.HandleMediumTopicSelectorUseCase(
            inboxMessagingRepositoryProvider.get(),
            authRepositoryProvider.get(),
            appPreferencesProvider.get(),
            awaitFreshSessionJwtProvider.get()),
        new app.command.action.HandleCustomEditorUseCase(
            inboxMessagingRepositoryProvider.get(),
            authRepositoryProvider.get(),
            appPreferencesProvider.get(),
            awaitFreshSessionJwtProvider.get()));
  }

  /**
   * The broadcast receiver gets only a RejectMeetRingUseCase, built new on each injection over the
   * shared meet repository.
   */
  @Override
  public void inject(com.dordavel.channel.desk.android.feature.meet_receiver.MeetReceiver receiver) {
    receiver.setRejectMeetRingUseCase(new meet.usecase.RejectMeetRingUseCase(meetRepositoryProvider.get()));
  }

  /**
   * Four values are set on the application, each from a DoubleCheck provider, so the first call
   * builds each of them. Any later component lookup sees these same instances.
   */
  @Override
  public void inject(ChannelDeskApplication application) {
    // This passes the app lock launcher, the same instance every activity receives.
    ApplicationFieldInjector.setAppLockManager(application, appLockLauncherProvider.get());
    // This passes the base OkHttpClient. If no caller has asked for it yet, this get() builds it,
    // together with Chucker, the preference store, the token refresher and both header
    // interceptors.
    ApplicationFieldInjector.setNotificationManager(application, baseOkHttpClientProvider.get());
    // This passes the meet logger. Its first get() builds DeskApi and the CyneTix event DAO
    // source.
    ApplicationFieldInjector.setChatManager(application, meetLoggerProvider.get());
    // This passes the activity tracker, the same instance the DalriRo orchestrator holds.
    ApplicationFieldInjector.setOperatorManager(application, activityTrackerProvider.get());
  }

  /**
   * The method returns the one app-wide store. The brilemex use cases in the service and activity
   * components call this method rather than the provider field.
   */
  @Override
  public PreferenceStore getPreferenceStore() {
    return preferenceStoreProvider.get();
  }

  /**
   * Each call returns a new use case over the shared channel repository. subscriptionManager()
   * calls through to this method.
   */
  @Override
  public usecase.channel.GetChannelUseCase getChannelUseCase() {
    return new usecase.channel.GetChannelUseCase(channelRepositoryProvider.get());
  }

  /**
   * The component is its own Router, so this returns the same object.
   */
  @Override
  public app.thread3.Router router() {
    return this;
  }

  /**
   * The component also implements DatabaseAccess, so this returns the same object as well.
   */
  @Override
  public database.DatabaseAccess databaseAccess() {
    return this;
  }

  /**
   * The component also implements DeskDaggerComponent, so this returns the same object.
   */
  @Override
  public app.di3.DeskDaggerComponent deviceInfo() {
    return this;
  }

  /**
   * The method returns the eagerly built field, one per component.
   */
  @Override
  public repository.RingRepository getRingRepository() {
    return ringRepository;
  }

  /**
   * The method delegates to getChannelUseCase(), so each call gets a new use case.
   */
  @Override
  public usecase.channel.GetChannelUseCase subscriptionManager() {
    return getChannelUseCase();
  }

  /**
   * The method returns the singleton AccountRepositoryImpl typed as its interface. Its first call
   * builds DeskApi and the token refresher if they do not exist yet.
   */
  @Override
  public AccountRepository accountRepository() {
    return accountRepositoryProvider.get();
  }

  /**
   * Each call builds a new NotificationStore over the shared account repository.
   */
  @Override
  public NotificationStore notificationStore() {
    return new NotificationStore(accountRepositoryProvider.get());
  }

  /**
   * Each call builds a new AccountRefresher from the account repository and the preference
   * repository.
   */
  @Override
  public AccountRefresher trackingService() {
    return new AccountRefresher(accountRepositoryProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Each call returns a new SignInMfaUseCase. Like SignInUseCase, it takes the account repository
   * and the preference repository.
   */
  @Override
  public SignInMfaUseCase webSocketConnector() {
    return new SignInMfaUseCase(accountRepositoryProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Each call returns a new UpdateMfaUseCase over the account repository.
   */
  @Override
  public UpdateMfaUseCase realtimeClient() {
    return new UpdateMfaUseCase(accountRepositoryProvider.get());
  }

  /**
   * Each call returns a new UpdateChannelUseCase over the channel repository.
   */
  @Override
  public usecase.channel.UpdateChannelUseCase uploadService() {
    return new usecase.channel.UpdateChannelUseCase(channelRepositoryProvider.get());
  }

  /**
   * Three different GetChannelUseCase classes are returned by pushService(), imageLoader() and
   * featureFlags(). Each is new per call and all wrap the same channel repository.
   */
  @Override
  public app.channel.GetChannelUseCase pushService() {
    return new app.channel.GetChannelUseCase(channelRepositoryProvider.get());
  }

  @Override
  public usecase.GetChannelUseCase imageLoader() {
    return new usecase.GetChannelUseCase(channelRepositoryProvider.get());
  }

  @Override
  public app.chat2.GetChannelUseCase featureFlags() {
    return new app.chat2.GetChannelUseCase(channelRepositoryProvider.get());
  }

  /**
   * The AudioManager is fetched and cast on each call, not cached by this component.
   */
  @Override
  public AudioManager audioManager() {
    return (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Each call returns a new use case over the shared manager, online and preference repositories.
   */
  @Override
  public ManagerOnlineItemsUseCase managerOnlineItems() {
    return new ManagerOnlineItemsUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get(),
        appPreferencesProvider.get());
  }

  /**
   * Each call returns a new CreateGroupRequestUseCase over the group repository.
   */
  @Override
  public CreateGroupRequestUseCase syncScheduler() {
    return new CreateGroupRequestUseCase(groupRepositoryProvider.get());
  }

  /**
   * This wraps the shared ChatRepositoryImpl held by chatThreadRepositoryProvider.
   */
  @Override
  public ChatManagerUpdateUseCase networkModule() {
    return new ChatManagerUpdateUseCase(chatThreadRepositoryProvider.get());
  }

  /**
   * Each call returns a new GetManagersFlowUseCase over the manager repository.
   */
  @Override
  public GetManagersFlowUseCase entityMapper() {
    return new GetManagersFlowUseCase(managerRepositoryProvider.get());
  }

  /**
   * Each call returns a new UpdateUserChatValueUseCase over the user chat repository.
   */
  @Override
  public UpdateUserChatValueUseCase templateStore() {
    return new UpdateUserChatValueUseCase(userChatRepositoryProvider.get());
  }

  /**
   * Each call returns a new use case that joins managers with online states.
   */
  @Override
  public GetAllManagerOnlineItemsUseCase retryPolicy() {
    return new GetAllManagerOnlineItemsUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  /**
   * Each call returns a new JoinChatUseCase over chatStateRepository.
   */
  @Override
  public JoinChatUseCase sessionDataSource() {
    return new JoinChatUseCase(chatStateRepositoryProvider.get());
  }

  /**
   * Each call returns a new ManagerBadgeUseCase. MainSideDrawerViewModel takes one from this
   * method each time it is created.
   */
  @Override
  public ManagerBadgeUseCase cacheManager() {
    return new ManagerBadgeUseCase(managerRepositoryProvider.get(), appPreferencesProvider.get(),
        managerBadgeRepositoryProvider.get());
  }

  /**
   * Each call returns a new use case pairing the user repository with the online repository.
   */
  @Override
  public GetUserWithOnlineUseCase logger() {
    return new GetUserWithOnlineUseCase(userRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  /**
   * The return type is ChatRepository, but the object is a ChatMetaViewModelDelegateImpl built
   * from five new use cases. Several view models build the same delegate inline rather than
   * calling this method.
   */
  @Override
  public ChatRepository chatRepository() {
    return new ChatMetaViewModelDelegateImpl(
        new GetManagersUseCase(managerRepositoryProvider.get()),
        new GetUsersUseCase(userRepositoryProvider.get()),
        new GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new SocketProvider(chatStateRepositoryProvider.get()),
        new MediumIdentityCollector(mediumRepositoryProvider.get()));
  }

  /**
   * Each call returns a new UpdateUserChatPropertyUseCase over the user chat repository.
   */
  @Override
  public UpdateUserChatPropertyUseCase clock() {
    return new UpdateUserChatPropertyUseCase(userChatRepositoryProvider.get());
  }

  /**
   * Each call returns a new DisconnectAccountSocketUseCase. All of them act on the one
   * AccountSocketConnectionManager.
   */
  @Override
  public DisconnectAccountSocketUseCase channelRepository() {
    return new DisconnectAccountSocketUseCase(accountSocketConnectionManagerProvider.get());
  }

  /**
   * Each call returns a new GetManagerOnlineItemFlowUseCase from the app.manager6 package.
   */
  @Override
  public GetManagerOnlineItemFlowUseCase badgeRepository() {
    return new GetManagerOnlineItemFlowUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  /**
   * Each call returns a new ChatNameFlowUseCase over the manager, user and preference
   * repositories.
   */
  @Override
  public ChatNameFlowUseCase eventBus() {
    return new ChatNameFlowUseCase(managerRepositoryProvider.get(), userRepositoryProvider.get(),
        appPreferencesProvider.get());
  }

  /**
   * Each call returns a new GetChatLinkUseCase. All of them wrap the single DeepLinkGenerator.
   */
  @Override
  public GetChatLinkUseCase localStorage() {
    return new GetChatLinkUseCase(deepLinkGeneratorProvider.get());
  }

  /**
   * Each call returns a new GetManagerFlowUseCase2 over the manager repository.
   */
  @Override
  public GetManagerFlowUseCase2 profileRepository() {
    return new GetManagerFlowUseCase2(managerRepositoryProvider.get());
  }

  /**
   * The method returns the shared UserChatRepositoryImpl itself, not a wrapper.
   */
  @Override
  public UserChatRepository messageDispatcher() {
    return userChatRepositoryProvider.get();
  }

  /**
   * Each call returns a new GetPersonUseCase over the bot, manager and user repositories.
   */
  @Override
  public GetPersonUseCase chatEventHandler() {
    return new GetPersonUseCase(botRepositoryProvider.get(), managerRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Each call returns a new DeleteDownloadFileUseCase over the download repository.
   */
  @Override
  public DeleteDownloadFileUseCase draftStore() {
    return new DeleteDownloadFileUseCase(downloadFileRepositoryProvider.get());
  }

  /**
   * Each call returns a new GetChannelsRequestUseCase. MainSideDrawerViewModel receives one per
   * creation through this method.
   */
  @Override
  public app.usecase.GetChannelsRequestUseCase channelsRequest() {
    return new app.usecase.GetChannelsRequestUseCase(channelRepositoryProvider.get());
  }

  /**
   * Each call returns a new ObserveDownloadFilesUseCase over the download repository.
   */
  @Override
  public ObserveDownloadFilesUseCase pollingService() {
    return new ObserveDownloadFilesUseCase(downloadFileRepositoryProvider.get());
  }

  /**
   * Each call returns a new UserSubscriptionUpdater over the user repository.
   */
  @Override
  public UserSubscriptionUpdater preferenceStore() {
    return new UserSubscriptionUpdater(userRepositoryProvider.get());
  }

  /**
   * Each call returns a new DirectChatUseCase over the direct chat repository.
   */
  @Override
  public DirectChatUseCase searchRepository() {
    return new DirectChatUseCase(directChatRepositoryProvider.get());
  }

  /**
   * Each call returns a new UserValueUpdater over the user repository.
   */
  @Override
  public UserValueUpdater settingStore() {
    return new UserValueUpdater(userRepositoryProvider.get());
  }

  /**
   * The method returns the shared ChatRepositoryImpl held by chatThreadRepositoryProvider.
   */
  @Override
  public ChatThreadRepository chatThreadRepository() {
    return chatThreadRepositoryProvider.get();
  }

  /**
   * The method returns the shared ThreadRepositoryImpl.
   */
  @Override
  public repository.ThreadRepository threadRepository() {
    return threadRepositoryProvider.get();
  }

  /**
   * Each call returns a new GetTeamUseCase over the team repository.
   */
  @Override
  public GetTeamUseCase getGetTeamUseCase() {
    return new GetTeamUseCase(teamRepositoryProvider.get());
  }

  /**
   * Each call builds a new TutorialRepositoryImpl with a new remote source, separate from
   * tutorialRepositoryProvider's instance. mainViewModelDelegate() calls this method.
   */
  @Override
  public TutorialRepository tutorialRepository() {
    return new TutorialRepositoryImpl(new TutorialRemoteSourceImpl(deskApiProvider.get()));
  }

  /**
   * Each call returns a new FrequentEmojiSource around the shared emoji repository.
   */
  @Override
  public FrequentEmojiSource getConfigProvider() {
    return new FrequentEmojiSource(emojiRepositoryProvider.get());
  }

  /**
   * The method returns the app-wide PreferenceRepositoryImpl.
   */
  @Override
  public PreferenceRepositoryImpl getNetworkProvider() {
    return appPreferencesProvider.get();
  }

  /**
   * Each call returns a new EmojiCountStore around the shared emoji repository.
   */
  @Override
  public EmojiCountStore getStorageProvider() {
    return new EmojiCountStore(emojiRepositoryProvider.get());
  }

  /**
   * Each call builds the whole chain anew: a remote source, a CustomEmojiRepositoryImpl and a
   * CustomEmojiApi. Only DeskApi is shared.
   */
  @Override
  public CustomEmojiApi getAnalyticsProvider() {
    return new CustomEmojiApi(new CustomEmojiRepositoryImpl(new CustomEmojisRemoteDataSourceImpl(deskApiProvider.get())));
  }

  /**
   * The method returns the one DeskApi, building the HTTP stack on its first use.
   */
  @Override
  public DeskApi getServiceClient() {
    return deskApiProvider.get();
  }

  /**
   * The method returns the one base OkHttpClient, the same object the application receives in
   * inject(ChannelDeskApplication).
   */
  @Override
  public OkHttpClient getClient() {
    return baseOkHttpClientProvider.get();
  }

  /**
   * Each call builds a new presenter with an InitCallDialogUseCase over the channel, bill setting
   * and team repositories.
   */
  @Override
  public app.solmenex.SolmeNexPresenterImpl providePresenter() {
    return new app.solmenex.SolmeNexPresenterImpl(new calldialog.InitCallDialogUseCase(
        channelRepositoryProvider.get(), billSettingRepositoryProvider.get(), teamRepositoryProvider.get()));
  }

  /**
   * Each call returns a new builder. Hilt's retained component manager calls this method whenever
   * it needs a new retained component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedComponentBuilder();
  }

  /**
   * Each call returns a new builder, and each built service component is new as well.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceBuilder();
  }

  /**
   * The builder accepts exactly one module. build() refuses to run until that module is set.
   */
  public static final class Builder {
    /**
     * The field stays null until activityContextModule(...) is called.
     */
    private ApplicationContextModule activityContextModule;

    private Builder() {
    }

    public Builder activityContextModule(ApplicationContextModule activityContextModule) {
      // checkNotNull throws a NullPointerException on null, so a null module is never stored.
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }

    public AppComponent build() {
      // checkBuilderRequirement throws an IllegalStateException when the module was never set, so
      // an AppComponent never exists without a context source.
      Preconditions.checkBuilderRequirement(activityContextModule, ApplicationContextModule.class);
      return new AppComponent(activityContextModule);
    }
  }

  /**
   * This builder needs a Service before build() will run.
   */
  private final class ServiceBuilder implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceBuilder service(Service service) {
      // A null service throws here through checkNotNull.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // If service(...) was never called, build() throws here. The component it returns is not
      // given the service, and each inject method receives the service as its argument instead.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl();
    }
  }

  /**
   * The service component holds no fields of its own. Every dependency it builds comes from the
   * outer AppComponent's providers and methods.
   */
  private final class ServiceComponentImpl extends ServiceComponentBase {
    /**
     * Each call builds a new presenter with the service as its view. CrashReporter and most of the
     * use cases are new, while cyneTixMediator, sessionJwtExpiredTimeScheduler and the
     * repositories behind the use cases are the outer component's single instances.
     * InitMicEnabledUseCase reads mute-on-enter through getPreferenceStore(), the same store the
     * brilemex settings screen uses.
     */
    private com.dordavel.channel.desk.android.feature.meet_service.DeskMeetPresenter deskMeetPresenter(
        com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService view) {
      return new com.dordavel.channel.desk.android.feature.meet_service.DeskMeetPresenter(
          view,
          new app.meet.diagnostics.CrashReporter(context()),
          new app.meet2.LeaveMeetUseCase(meetRepositoryProvider.get()),
          new app.meet2.DeleteMeetUseCase(meetRepositoryProvider.get()),
          new meet.InitMicEnabledUseCase(new brilemex.GetMuteOnEnterMeetUseCase(getPreferenceStore())),
          new app.preferences.DisabledStateChecker(appPreferencesProvider.get()),
          new meet.usecase.GetStopMeetWaitingConnectionSoundEventFlowUseCase(),
          new meet.usecase.CameraPositionUseCase(appPreferencesProvider.get()),
          new meet.usecase.CameraPositionUseCase2(appPreferencesProvider.get()),
          cyneTixMediatorProvider.get(),
          new app.session.AccountLoader(accountRepositoryProvider.get()),
          sessionJwtExpiredTimeSchedulerProvider.get(),
          new app.feature.FeatureFlagChecker(featureFlagRepositoryProvider.get()),
          new app.meet2.GetInviteesUseCase(),
          new meet.usecase.GetScreenShareStopEventFlowUseCase());
    }

    /**
     * The two fields are assigned directly, so DeskMeetService must expose presenter and
     * meetSoundPlayer as fields this class can write. Both are set before the method returns.
     */
    @Override
    public void injectDeskMeetService(com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService service) {
      service.presenter = deskMeetPresenter(service);
      // A new MeetSoundPlayer, given only the application context, is created on each injection.
      service.meetSoundPlayer = new app.meet.sound.MeetSoundPlayer(context());
    }

    @Override
    public void injectChannelFirebaseMessagingService(
        com.dordavel.channel.desk.android.notification.ChannelFirebaseMessagingService service) {
      // This is the app-wide notification repository, the same instance EvraDexViewModel's push
      // use cases wrap.
      service.notificationRepository = notificationRepositoryProvider.get();
      // FirebaseAnalytics.getInstance is given the application context. The logger wrapping it is
      // new on each injection.
      service.firebaseMeetRingEventLogger = new logger.FirebaseMeetRingEventLogger(
          com.google.firebase.analytics.FirebaseAnalytics.getInstance(context()));
    }
  }

  /**
   * build() requires a SavedStateHandleHolder, but that holder is not passed on to
   * RetainedComponent. Each view model's SavedStateHandle arrives later, through ViewModelBuilder.
   */
  private final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws a NullPointerException here.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public RetainedComponent build() {
      // This throws IllegalStateException if the holder was never set. Otherwise a fresh
      // RetainedComponent is returned with its own delegate, store and providers.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new RetainedComponent();
    }
  }

  /**
   * One instance is made per retainedComponentBuilder().build(). Its shared objects are the error
   * delegate, the Mobius handler provider, the user online store and the main delegate provider,
   * and they are passed by reference into every ActivityBuilder and ViewModelBuilder it creates.
   * Every activity component and view model component under one retained component therefore works
   * on the same four objects, and a new retained component starts with fresh ones.
   */
  private final class RetainedComponent extends PresenterComponentBase {
    /**
     * The delegate is built eagerly with the retained component. Screens receive it through inject
     * and view models through the map lambdas, and it is the same object in both places.
     */
    private final DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate =
        new DefaultViewModelErrorHandleDelegateImpl();

    // One composer gateway per activity: the screen's view model and its composer work through it.
    private final Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider = DoubleCheck.provider(
        (dagger.internal.Provider<draritia.MobiusApiHandler>) AppComponent.this::mobiusApiHandler);

    // One user per activity: the user screen's view model keeps it, and its tabs' view models read it.
    private final userpresence.UserOnlineStoreImpl userOnlineStore = new userpresence.UserOnlineStoreImpl();

    // One main screen state per activity: its view models share it, and the main view model releases it with them.
    private final Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider = DoubleCheck.provider(
        (dagger.internal.Provider<MainViewModelDelegateImpl>) AppComponent.this::mainViewModelDelegate);

    /**
     * The DoubleCheck makes getActivityRetainedLifecycle() return one lifecycle object for the
     * whole life of this retained component, however often it is asked.
     */
    private final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
        (dagger.internal.Provider<ActivityRetainedLifecycle>)
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    /**
     * Each call makes a new builder, and every builder carries this retained component's four
     * shared objects.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder(errorHandleDelegate, mobiusApiHandlerProvider, userOnlineStore, mainViewModelDelegateProvider);
    }

    /**
     * The method returns the memoized lifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }
  }

  /**
   * The builder forwards the retained component's shared objects to ActivityComponentImpl. It
   * holds the activity only so that build() can check it was set.
   */
  private final class ActivityBuilder implements ActivityComponentBuilder {
    /**
     * This is the retained component's delegate, passed through by reference.
     */
    private final DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate;

    /**
     * This provider stays a provider here, so the handler is still built lazily, at most once for
     * the retained component.
     */
    private final Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider;

    /**
     * This is the retained component's one user online store.
     */
    private final userpresence.UserOnlineStoreImpl userOnlineStore;

    /**
     * This provider is also passed through as a provider, so the main delegate is built on the
     * first get() from any holder.
     */
    private final Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider;

    /**
     * The field stays null until activity() is called. build() only checks that it was set, and
     * the component it returns is not given the activity.
     */
    private Activity activity;

    /**
     * The constructor is private and reached only from
     * RetainedComponent.activityComponentBuilder().
     */
    private ActivityBuilder(DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate,
        Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider, userpresence.UserOnlineStoreImpl userOnlineStore,
        Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider) {
      this.errorHandleDelegate = errorHandleDelegate;
      this.mobiusApiHandlerProvider = mobiusApiHandlerProvider;
      this.userOnlineStore = userOnlineStore;
      this.mainViewModelDelegateProvider = mainViewModelDelegateProvider;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      // checkNotNull rejects a null activity with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // This throws IllegalStateException when activity() was never called. Inject methods receive
      // their activity as an argument instead.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(errorHandleDelegate, mobiusApiHandlerProvider, userOnlineStore, mainViewModelDelegateProvider);
    }
  }

  /**
   * Implementing an injector interface here gives that screen its inject method or presenter
   * getter. The method bodies follow two patterns after the app lock step. Presenter screens get a
   * presenter built on the spot with the activity as its view, and view model screens get the
   * retained component's shared error delegate. One ActivityComponentImpl is made per
   * ActivityBuilder.build(), so state such as the cached search selector presenter lasts exactly
   * as long as that component.
   */
  private final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
      com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat.DirectChatNotificationActivityComponent,
      com.dordavel.channel.desk.android.feature.global_notification_setting.group.GroupNotificationActivityInjector,
      com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat.UserChatNotificationActivityInjector,
      com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingInjector,
      com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats.ManagerIndividualNotificationZalsaNiaInjector,
      com.dordavel.channel.desk.android.feature.manager_management.ManagerManagementInjector,
      com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingInjector,
      com.dordavel.channel.desk.android.feature.group_setting.GroupSettingActivityInjector,
      com.dordavel.channel.desk.android.feature.manager_front_open_field.ManagerFrontOpenFieldInjector,
      com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivityInjector,
      com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelActivityInjector,
      com.dordavel.channel.desk.android.feature.search.SearchLoungeActivityInjector,
      search.selector.SearchCommandSelectorEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagInjector,
      com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexInjector,
      com.dordavel.channel.desk.android.feature.assign.activity.AssignActivityInjector,
      com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatInjector,
      com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagInjector,
      com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagInjector,
      com.dordavel.channel.desk.android.feature.team.TeamActivityInjector,
      com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsInjector,
      com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsInjector,
      com.dordavel.channel.desk.android.feature.invite.InviteManagerActivityInjector,
      com.dordavel.channel.desk.android.feature.none_permission.CynoNixComponent,
      com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsInjector,
      com.dordavel.channel.desk.android.feature.password_setting.PasswordSettingInjector,
      com.dordavel.channel.desk.android.feature.signup_form.SignUpFormInjector,
      com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListInjector,
      com.dordavel.channel.desk.android.feature.thread_notification_setting.ThreadNotificationSettingInjector,
      com.dordavel.channel.desk.android.feature.teams.TeamsInjector,
      com.dordavel.channel.desk.android.feature.post_log_all_history.PostLogAllHistoryInjector,
      com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroInjector,
      com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileInjector,
      com.dordavel.channel.desk.android.feature.profile.ProfileInjector,
      com.dordavel.channel.desk.android.feature.user_chat_all_history.UserChatAllHistoryInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsActivityInjector,
      DefaultViewModelFactories.ActivityEntryPoint, AppLockBaseInjector, SplashInjector,
      SplashErrorInjector, MainActivityInjector, SignInInjector,
      com.dordavel.channel.desk.android.feature.logout.LogoutActivityInjector,
      EditManagerInjector, TeammatesInjector, ManagerSettingsActivityComponent, ChannelSettingComponent,
      com.dordavel.channel.desk.android.presentation.common.chat.ChatActivityInjector,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      com.dordavel.channel.desk.android.feature.set_password.SetPasswordInjector,
      com.dordavel.channel.desk.android.feature.app_lock.AppLockInjector,
      com.dordavel.channel.desk.android.feature.app_lock.AppLockSettingInjector,
      com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationActivityComponent,
      com.dordavel.channel.desk.android.feature.account_settings.AccountSettingsInjector,
      com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListInjector,
      com.dordavel.channel.desk.android.feature.manager_profile_setting.ManagerProfileSettingInjector,
      com.dordavel.channel.desk.android.presentation.feature.thread.ThreadActivityInjector,
      com.dordavel.channel.desk.android.feature.manager_meet_setting.ManagerBrileMexInjector,
      com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.ManagerMeetNotificationSoundSettingInjector,
      com.dordavel.channel.desk.android.feature.manager_notification_sound_setting.ManagerNotificationSoundSettingInjector,
      com.dordavel.channel.desk.android.feature.manager_notification_define_importance.ManagerNotificationDefineImportanceInjector,
      com.dordavel.channel.desk.android.feature.manager_notification_teamchat.ManagerNotificationTeamChatInjector,
      com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatInjector,
      com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingInjector,
      com.dordavel.channel.desk.android.feature.tutorial_step.TutorialStepInjector,
      com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingActivityComponent,
      com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc.ManagerNotificationSoundAndEtcInjector,
      com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsComponent,
      com.dordavel.channel.desk.android.feature.activities_filter.ActivitiesFilterInjector,
      com.dordavel.channel.desk.android.presentation.feature.user.UserActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.saved.SavedActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerInjector,
      com.dordavel.channel.desk.android.presentation.feature.download.DownloadActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerInjector,
      com.dordavel.channel.desk.android.feature.app_info_page.AppInfoPageInjector,
      com.dordavel.channel.desk.android.feature.app_info.AppInfoInjector,
      com.dordavel.channel.desk.android.feature.assign_to_team.AssignToTeamActivityInjector,
      com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactInjector,
      com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingComponent,
      com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention.ChatNotificationSettingAllMentionComponent,
      com.dordavel.channel.desk.android.feature.create_channel.CreateChannelComponent,
      com.dordavel.channel.desk.android.feature.chat_clip.ChatClipComponent,
      com.dordavel.channel.desk.android.feature.meet_need_paid_plan.MeetNeedPaidPlanActivityComponent,
      com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsActivityComponent,
      com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraInjector,
      com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttActivityInjector,
      com.dordavel.channel.desk.android.feature.meet.MeetActivityComponent,
      com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetActivityComponent,
      com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexActivityComponent,
      com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorInjector,
      com.dordavel.channel.desk.android.feature.ring.RingActivityInjector,
      com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditInjector,
      com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsInjector,
      com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchComponent,
      com.dordavel.channel.desk.android.feature.channel_profile_setting.ZenmeZoComponent,
      com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingComponent,
      com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorComponent,
      com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconComponent,
      com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationComponent,
      com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToComponent,
      com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaComponent,
      com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsInjector,
      com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsInjector,
      com.dordavel.channel.desk.android.feature.channel_operations.ChannelOperationsComponent,
      com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorInjector,
      com.dordavel.channel.desk.android.feature.code_block.CodeBlockEditorComponent,
      com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutInjector,
      com.dordavel.channel.desk.android.feature.force_update.ForceUpdateActivityComponent,
      com.dordavel.channel.desk.android.feature.server_update.ServerUpdateInjector,
      com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip.PririRixActivityInjector,
      com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptActivityInjector,
      com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectActivityInjector,
      com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaActivityInjector,
      com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptComponent,
      com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesActivityComponent,
      com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorInjector,
      com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsComponent,
      com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingComponent,
      com.dordavel.channel.desk.android.feature.marketing_settings.FenneToActivityComponent,
      com.dordavel.channel.desk.android.feature.wam_webview.WamWebviewInjector,
      app.signup.terms.SignUpComponent,
      com.dordavel.channel.desk.android.feature.operator_setting.TelteNoActivityInjector,
      com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchActivityInjector,
      com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsInjector,
      com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenComponent,
      com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexInjector,
      com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraActivityInjector,
      com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryInjector,
      com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivityInjector,
      com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectInjector,
      com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexInjector,
      com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayActivityInjector,
      com.dordavel.channel.desk.android.feature.dratezo.MelriRiaActivityInjector,
      com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppActivityComponent,
      com.dordavel.channel.desk.android.feature.dial.DialInjector,
      com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsComponent,
      com.dordavel.channel.desk.android.feature.email.EmailInjector,
      com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsActivityComponent,
      com.dordavel.channel.desk.android.presentation.feature.email.ElriVioInjector,
      com.dordavel.channel.desk.android.feature.form.FormEditorActivityComponent,
      com.dordavel.channel.desk.android.feature.form.FormOptionEditActivityComponent,
      app.language.LanguageSelectDialog.PresenterProvider,
      app.segment.list.UserSegmentSelectDialog.PresenterProvider,
      microapp.webview.PresenterProvider {
    // This is the same delegate object the ViewModelBuilder hands to every view model of this
    // retained component.
    private final DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate;

    // This provider is forwarded unchanged to the view model builders, so screens and view models
    // reach one handler.
    private final Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider;

    // This is the store the UserViewModel, UserInfoViewModel and CalteVikViewModel lambdas
    // receive.
    private final userpresence.UserOnlineStoreImpl userOnlineStore;

    // This provider is forwarded to the view model builders. Its first get() from any of them
    // builds the delegate.
    private final Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider;

    // The constructor only stores the four references. Nothing is built until an inject or getter
    // method runs.
    private ActivityComponentImpl(DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate,
        Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider, userpresence.UserOnlineStoreImpl userOnlineStore,
        Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider) {
      this.errorHandleDelegate = errorHandleDelegate;
      this.mobiusApiHandlerProvider = mobiusApiHandlerProvider;
      this.userOnlineStore = userOnlineStore;
      this.mainViewModelDelegateProvider = mainViewModelDelegateProvider;
    }


    // Each of the four brilemex use cases is built over getPreferenceStore(), the one app-wide
    // store. These mute and camera settings therefore use the same store as ServiceComponentImpl's
    // and RingViewModel's GetMuteOnEnterMeetUseCase.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.manager_meet_setting.ManagerBrileMexActivity activity) {
      // The app lock launcher is set first in every inject method of this class. Only after that
      // does the method set the screen's own presenter or delegate.
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_meet_setting.ManagerBrileMexFieldSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.manager_meet_setting.BrileMexPresenterImpl(activity,
              new brilemex.GetMuteOnEnterMeetUseCase(getPreferenceStore()), new brilemex.UpdateMuteOnEnterMeetUseCase(getPreferenceStore()),
              new brilemex.GetCameraOffOnEnterMeetUseCase(getPreferenceStore()), new brilemex.UpdateCameraOffOnEnterMeetUseCase(getPreferenceStore())));
    }

    // The presenter takes the activity as its view and two meet alert sound use cases over the
    // shared manager repository. It is stored through the screen's setSoundHelper setter.
    @Override
    public void injectMeetNotificationActivity(
        com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.ManagerMeetNotificationSoundSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.ManagerMeetNotificationSoundSettingSetter.setSoundHelper(activity,
          new com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.MeetNotificationSoundPresenterImpl(activity,
              new app.manager.meetsound.GetMeetAlertSoundUseCase(managerRepositoryProvider.get()),
              new app.manager.meetsound.UpdateMeetAlertSoundUseCase(managerRepositoryProvider.get())));
    }

    // This sound settings screen uses the manager.alertsound get and update use cases. Both wrap
    // the shared manager repository.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.manager_notification_sound_setting.ManagerNotificationSoundSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_notification_sound_setting.ManagerNotificationSoundSettingFieldSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.manager_notification_sound_setting.SoundSettingPresenterImpl(activity,
              new manager.alertsound.GetMessageAlertSoundUseCase(managerRepositoryProvider.get()),
              new manager.alertsound.UpdateMessageAlertSoundUseCase(managerRepositoryProvider.get())));
    }

    // Three notification importance use cases share the single manager repository. The presenter
    // is new on each injection.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.manager_notification_define_importance.ManagerNotificationDefineImportanceActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_notification_define_importance.ManagerNotificationDefineImportanceFieldSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.manager_notification_define_importance.ManagerNotificationDefineImportancePresenterImpl(activity,
              new app.manager.notification.GetImportantMessageTypeUseCase(managerRepositoryProvider.get()),
              new app.manager.notification.UpdateDefaultAllMentionImportantUseCase(managerRepositoryProvider.get()),
              new app.manager.notification.UpdateUserMessageImportantUseCase(managerRepositoryProvider.get())));
    }

    // The team chat notification presenter combines the manager watch settings, a team chat count
    // over the team chat repository and the current manager flow.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.manager_notification_teamchat.ManagerNotificationTeamChatActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_notification_teamchat.ManagerNotificationTeamChatFieldSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.manager_notification_teamchat.ManagerNotificationTeamChatPresenter(activity,
              new teamchat.ManagerWatchSettings(managerRepositoryProvider.get()),
              new teamchat.GetTeamChatCount(teamChatRepositoryProvider.get()),
              new app.chat.usecase.GetMyManagerFlowUseCase(managerRepositoryProvider.get())));
    }

    // The first use case needs four repositories (manager, role, channel and bill setting) to
    // build the user chat notification setting flow. The other three wrap the manager repository
    // alone.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatFieldSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatPresenterImpl(activity,
              new app.usecase.managernotification.GetUserChatNotificationSettingForManagerFlowableUseCase(
                  managerRepositoryProvider.get(), roleRepositoryProvider.get(), channelRepositoryProvider.get(),
                  billSettingRepositoryProvider.get()),
              new app.manager6.ManagerUnassignedAlertSettingUseCase(managerRepositoryProvider.get()),
              new app.manager6.UpdateMissedChatAlertUseCase(managerRepositoryProvider.get()),
              new manager.observe.ManagerObserver(managerRepositoryProvider.get())));
    }

    // All five role-setting use cases draw on the shared manager repository, and two of them also
    // draw on the role repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingFieldSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingPresenterImpl(activity,
              new manager.roles.ManagerNameUseCase(managerRepositoryProvider.get()),
              new manager.roles.ManagerRoleMaybeUseCase(roleRepositoryProvider.get(), managerRepositoryProvider.get()),
              new usecase.UpdateManagerRoleRequestUseCase(managerRepositoryProvider.get()),
              new manager.roles.RemoveManagerRequestUseCase(managerRepositoryProvider.get()),
              new manager.roles.ManagerRolesInChannelUseCase(managerRepositoryProvider.get(), roleRepositoryProvider.get())));
    }

    // The presenter is given through the activity's own setPresenter setter. Its demo URL use case
    // builds a new PluginRepositoryImpl on each injection, while the tutorial and snapshot
    // repositories are the shared ones.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.tutorial_step.TutorialStepActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setPresenter(new com.dordavel.channel.desk.android.feature.tutorial_step.TutorialStepPresenterImpl(activity,
          new app.followup.HasPermissionForTutorialStepTypeUseCase(managerRepositoryProvider.get(), roleRepositoryProvider.get()),
          new app.followup.UpdateTutorialStepRequestUseCase(tutorialRepositoryProvider.get()),
          new com.dordavel.channel.desk.android.domain.usecase.tutorial_step.GetUserChatFollowUpDemoUrlUseCase(
              channelRepositoryProvider.get(), managerRepositoryProvider.get(),
              new repository.PluginRepositoryImpl(new app.channel.remote.RemotePluginDataSource(deskApiProvider.get()))),
          new app.followup.SetInputMessageToAllScopeChatUseCase(mobiusInputSnapshotRepositoryProvider.get(),
              groupRepositoryProvider.get())));
    }

    // This screen gets a manager status repository of its own, built fresh on each injection.
    @Override
    public void injectActivity(
        com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      // This one repository object is shared by the four status use cases in this presenter and by
      // no other screen. Its local manager source is a new object over the manager DAO.
      repository.ManagerStatusRepositoryImpl managerStatusRepository = new repository.ManagerStatusRepositoryImpl(
          new app.channel.remote.ManagerStatusDataSourceImpl(deskApiProvider.get()),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())));
      // The settings presenter is written through injectSettingsField, the same helper name
      // ManagerSettingsActivity uses for its own presenter.
      com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingActivityMembersInjector.injectSettingsField(activity,
          new com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingPresenter(activity,
              new app.managerstatus.GetRecentAndSuggestionStatusesUseCase(managerStatusRepository, managerRepositoryProvider.get()),
              new app.managerstatus.UpdateMyFavoriteStatusUseCase(managerStatusRepository),
              new app.managerstatus.UpdateManagerStatusAndDoNotDisturbUseCase(managerStatusRepository, managerRepositoryProvider.get()),
              new app.managerstatus.RemoveMyManagerStatusUseCase(managerStatusRepository)));
    }

    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc.ManagerNotificationSoundAndEtcActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc.ManagerNotificationSoundAndEtcFieldSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc.ManagerNotificationSoundAndEtcPresenter(activity,
              new app.manager7.ManagerAlertStream(managerRepositoryProvider.get()),
              new app.manager7.ManagerPushStream(managerRepositoryProvider.get()),
              new app.manager6.ManagerMobilePushSettingUseCase(managerRepositoryProvider.get())));
    }

    // Four of the use cases wrap the shared channel operation repository. The time zone use case
    // builds its own TimeZoneRepositoryImpl and remote source on each injection.
    @Override
    public void injectAllaRexSettingsActivity(
        com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsFieldBinder.bindPresenter(activity,
          new com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsPresenter(activity,
              new app.channeloperation.GetChannelOperation(channelOperationRepositoryProvider.get()),
              new usecase.UpdateChannelOperationRequestUseCase(channelOperationRepositoryProvider.get()),
              new usecase.GetTimeZonesUseCase(new repository.TimeZoneRepositoryImpl(
                  new app.channel.remote.TimeZoneDataSourceImpl(deskApiProvider.get()))),
              new usecase.GetNationalHolidayCountriesUseCase(channelOperationRepositoryProvider.get()),
              new usecase.GetNationalHolidaysUseCase(channelOperationRepositoryProvider.get())));
    }

    // The direct chat notification presenter is set through assignLoader. Its two use cases wrap
    // the same manager repository as the group and user chat notification screens.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat.DirectChatNotificationActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat.DirectChatNotificationActivityInjector.assignLoader(activity,
          new com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat.DirectChatNotificationPresenterImpl(activity,
              new app.manager.usecase.GetMyManagerMaybeUseCase(managerRepositoryProvider.get()),
              new app.manager.usecase.UpdateMyManagerWatchRequestUseCase(managerRepositoryProvider.get())));
    }

    // The group notification screen uses the same two manager watch use cases as the direct chat
    // and user chat screens. Each screen gets its own copies of them.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.global_notification_setting.group.GroupNotificationActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.global_notification_setting.group.GroupNotificationActivityFieldSetter.setComponent(activity,
          new com.dordavel.channel.desk.android.feature.global_notification_setting.group.GroupNotificationPresenterImpl(activity,
              new app.manager.usecase.GetMyManagerMaybeUseCase(managerRepositoryProvider.get()),
              new app.manager.usecase.UpdateMyManagerWatchRequestUseCase(managerRepositoryProvider.get())));
    }

    // The user chat notification screen gets the same pair of use cases, new on each injection.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat.UserChatNotificationActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat.UserChatNotificationActivityFieldSetter.setComponent(activity,
          new com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat.UserChatNotificationPresenterImpl(activity,
              new app.manager.usecase.GetMyManagerMaybeUseCase(managerRepositoryProvider.get()),
              new app.manager.usecase.UpdateMyManagerWatchRequestUseCase(managerRepositoryProvider.get())));
    }

    // The capacity presenter pairs a ManagerLoader with a GetManagerUseCase2, and both wrap the
    // one manager repository.
    @Override
    public void injectCapacitySettingActivity(
        com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingFieldInjector.setCapacityHelper(activity,
          new com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingPresenterImpl(activity,
              new app.manager4.ManagerLoader(managerRepositoryProvider.get()),
              new app.manager6.GetManagerUseCase2(managerRepositoryProvider.get())));
    }

    // The ZalsaNia presenter has one use case, which needs the team chat, manager and preference
    // repositories.
    @Override
    public void injectIndividualNotificationActivity(
        com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats.ManagerIndividualNotificationZalsaNiaActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats.ManagerIndividualNotificationZalsaNiaSetter.setNotificationHelper(activity,
          new com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats.ZalsaNiaPresenterImpl(activity,
              new teamchat.notification.GetIndividuallySetUpZalsaNiaUseCase(teamChatRepositoryProvider.get(),
                  managerRepositoryProvider.get(), appPreferencesProvider.get())));
    }

    // Manager management combines a keyword search over the manager, online and role repositories
    // with two role lookups.
    @Override
    public void injectManagementActivity(
        com.dordavel.channel.desk.android.feature.manager_management.ManagerManagementActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_management.ManagerManagementSetter.setManagementHelper(activity,
          new com.dordavel.channel.desk.android.feature.manager_management.ManagerManagementPresenter(activity,
              new manager.usecase.GetManagerOnlineItemsByKeywordFlowableUseCase(managerRepositoryProvider.get(),
                  onlineRepositoryProvider.get(), roleRepositoryProvider.get()),
              new manager.usecase.GetRolesByChannelIdUseCase(roleRepositoryProvider.get()),
              new manager.usecase.GetMyManagerRoleTypeSingleUseCase(managerRepositoryProvider.get(), roleRepositoryProvider.get())));
    }

    // The three do-not-disturb use cases all wrap the manager repository. The presenter is passed
    // in through injectMembers.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingFieldInjector.injectMembers(activity,
          new com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingPresenter(activity,
              new usecase.RemoveMyDoNotDisturbRequestUseCase(managerRepositoryProvider.get()),
              new usecase.UpdateMyDoNotDisturbRequestUseCase(managerRepositoryProvider.get()),
              new usecase.GetMyDoNotDisturbAndClearAtUseCase(managerRepositoryProvider.get())));
    }

    // The group settings presenter gets group request and update use cases over the shared group
    // repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.group_setting.GroupSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.group_setting.GroupSettingActivityFieldSetter.setComponent(activity,
          new com.dordavel.channel.desk.android.feature.group_setting.GroupSettingPresenterImpl(activity,
              new groups.GetGroupRequestUseCase(groupRepositoryProvider.get()),
              new usecase.UpdateGroupRequestUseCase(groupRepositoryProvider.get())));
    }

    // The front open field presenter reads and updates the current manager through the
    // managerusecase package's use cases.
    @Override
    public void injectFrontOpenFieldActivity(
        com.dordavel.channel.desk.android.feature.manager_front_open_field.ManagerFrontOpenFieldActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.manager_front_open_field.ManagerFrontOpenFieldSetter.setOpenFieldHelper(activity,
          new com.dordavel.channel.desk.android.feature.manager_front_open_field.ManagerFrontOpenFieldPresenterImpl(activity,
              new managerusecase.GetMyManagerSingleUseCase(managerRepositoryProvider.get()),
              new managerusecase.UpdateMyManagerFrontOpenFieldRequestUseCase(managerRepositoryProvider.get())));
    }

    // The join group presenter has one use case, which lists joinable groups.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivityFieldSetter.setComponent(activity,
          new com.dordavel.channel.desk.android.feature.join_group.JoinGroupPresenter(activity,
              new group.GetJoinableGroups(groupRepositoryProvider.get())));
    }

    // The invitation repository is built fresh here for this screen and is not shared.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      // The local channel and manager sources are new objects over their DAOs. The remote source
      // uses the shared DeskApi.
      repository.InvitationRepositoryImpl invitationRepository = new repository.InvitationRepositoryImpl(
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new app.channel.remote.InvitationDataSourceImpl(deskApiProvider.get()));
      // Two of the five use cases share the local invitationRepository. ClearPreferenceUseCase
      // takes the raw store rather than the preference repository.
      com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelActivityFieldSetter.setComponent(activity,
          new com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelPresenter(activity,
              new app.invitation.usecase.GetInvitationByKeyRequestUseCase(invitationRepository),
              new app.invitation.usecase.AccessChannelRequestUseCase(invitationRepository, channelRepositoryProvider.get()),
              new app.invitation.usecase.ClearPreferenceUseCase(preferenceStoreProvider.get()),
              new app.invitation.usecase.GetChannelRequestUseCase(channelRepositoryProvider.get()),
              new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get())));
    }

    // Each call builds a new presenter with the splash activity as its view. Its PackageFetcher
    // wraps a new PackageRepositoryImpl, not packageRepositoryProvider's instance, and
    // DefaultBuildVariant is created new here.
    private SplashPresenter2 splashPresenter(SplashActivity view) {
      return new SplashPresenter2(
          view,
          new PackageFetcher(new PackageRepositoryImpl(new PackageRemoteDataSourceImpl(deskApiProvider.get()),
              preferenceStoreProvider.get())),
          new GetBadgeAfterTouchRequestUseCase(accountRepositoryProvider.get(), appPreferencesProvider.get()),
          new GetPreferenceValuesUseCase(appPreferencesProvider.get()),
          new UpdateMyChannelsRequestUseCase(channelRepositoryProvider.get()),
          new ClearAppStoreAuthTokenUseCase(authRepositoryProvider.get()),
          new DefaultBuildVariant());
    }

    // The CynoNix presenter is set through bindPresenter. Its online list use case combines the
    // manager, online and role repositories.
    @Override
    public void injectCynoNixActivity(
        com.dordavel.channel.desk.android.feature.none_permission.CynoNixActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.none_permission.CynoNixFieldBinder.bindPresenter(activity,
          new com.dordavel.channel.desk.android.feature.none_permission.CynoNixPresenterImpl(activity,
              new app.chat.direct.ManagerOnlineListUseCase(managerRepositoryProvider.get(),
                  onlineRepositoryProvider.get(), roleRepositoryProvider.get())));
    }

    // Recent chat items come from the recent chat repository joined with the manager and online
    // repositories.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsFieldSetter.setDependency(activity,
          new com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsPresenter(activity,
              new app.recent.RecentChatItemsFlowUseCase(recentChatRepositoryProvider.get(),
                  managerRepositoryProvider.get(), onlineRepositoryProvider.get())));
    }

    // The password presenter gets a PasswordValidator created new here, plus account use cases
    // over the shared account repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.password_setting.PasswordSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.password_setting.PasswordSettingFieldSetter.setDependency(activity,
          new com.dordavel.channel.desk.android.feature.password_setting.PasswordSettingPresenter(activity,
              new app.password.ChangePasswordUseCase(accountRepositoryProvider.get()),
              new app.password.PasswordValidator(),
              new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get())));
    }

    // The sign-up form uses two validation use cases over the account repository and its own
    // PasswordValidator.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.signup_form.SignUpFormActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.signup_form.SignUpFormMembersInjector.injectDependency(activity,
          new com.dordavel.channel.desk.android.feature.signup_form.SignUpFormPresenterImpl(activity,
              new signup.usecase.ValidateSignUpFormRequestUseCase(accountRepositoryProvider.get()),
              new signup.usecase.ValidateThirdPartySignUpFormRequestUseCase(accountRepositoryProvider.get()),
              new app.password.PasswordValidator()));
    }

    // The tutorial list presenter is set through setPresenter. It reads steps through the shared
    // manager and tutorial repositories.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setPresenter(new com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListPresenterImpl(activity,
          new tutorial.TutorialStepsUseCase(managerRepositoryProvider.get(), tutorialRepositoryProvider.get())));
    }

    // The update use case builds its own ThreadSessionRepositoryImpl and remote source on each
    // injection. The getter wraps the shared thread repository.
    @Override
    public void injectActivity(
        com.dordavel.channel.desk.android.feature.thread_notification_setting.ThreadNotificationSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.thread_notification_setting.ThreadNotificationSettingModules.setModule(activity,
          new com.dordavel.channel.desk.android.feature.thread_notification_setting.ThreadNotificationSettingPresenterImpl(activity,
              new app.thread.notification.GetThreadNotificationSettingUseCase(threadRepositoryProvider.get(),
                  managerRepositoryProvider.get()),
              new app.thread.notification.UpdateThreadNotificationWatchTypeUseCase(
                  new repository.ThreadSessionRepositoryImpl(
                      new app.channel.remote.RemoteThreadSessionDataSource(deskApiProvider.get())))));
    }

    // The teams presenter has one flowable use case over the team repository.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.teams.TeamsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.teams.TeamsModules.setModule(activity,
          new com.dordavel.channel.desk.android.feature.teams.TeamsPresenter(activity,
              new usecase.TeamsFlowableUseCase(teamRepositoryProvider.get())));
    }

    // The initial and next post log history requests share the one post log repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.post_log_all_history.PostLogAllHistoryActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.post_log_all_history.PostLogAllHistoryFieldSetter.setDependency(activity,
          new com.dordavel.channel.desk.android.feature.post_log_all_history.PostLogAllHistoryPresenterImpl(activity,
              new usecase.GetInitialPostLogHistoriesRequestUseCase(postLogRepositoryProvider.get()),
              new usecase.GetNextPostLogHistoriesRequestUseCase(postLogRepositoryProvider.get())));
    }

    // The BrimeTro presenter gets a user chat request and a duration setter, both over the user
    // chat repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroMembersInjector.injectDependency(activity,
          new com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroPresenter(activity,
              new app.snooze.GetUserChatRequestUseCase(userChatRepositoryProvider.get()),
              new app.userchat.usecase2.SetUserChatDurationUseCase(userChatRepositoryProvider.get())));
    }

    // The avatar use case builds a new AvatarRepositoryImpl over the media ChatApi. It also takes
    // the shared channel and tutorial repositories.
    @Override
    public void injectActivity(
        com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileStepActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileModules.setModule(activity,
          new com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfilePresenterImpl(activity,
              new channelprofile.usecase.GetChannelMaybeUseCase(channelRepositoryProvider.get()),
              new channelprofile.usecase.UpdateChannelAvatarRequestUseCase(
                  new repository.AvatarRepositoryImpl(new app.channel.remote.AvatarRemoteSourceImpl(chatApiProvider.get())),
                  channelRepositoryProvider.get(), tutorialRepositoryProvider.get()),
              new channelprofile.usecase.UpdateChannelProfileTutorialStepUseCase(tutorialRepositoryProvider.get())));
    }

    // The profile presenter combines the online item flow, a direct chat creator and the operator
    // status flow.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.profile.ProfileActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.profile.ProfileFieldSetter.setDependency(activity,
          new com.dordavel.channel.desk.android.feature.profile.ProfilePresenter(activity,
              new manageronline.GetManagerOnlineItemFlowableUseCase(managerRepositoryProvider.get(),
                  onlineRepositoryProvider.get(), roleRepositoryProvider.get()),
              new app.usecase2.CreateDirectChatRequestUseCase(directChatRepositoryProvider.get()),
              new operatorstatus.GetManagerOperatorStatusFlowUseCase(operatorStatusRepositoryProvider.get())));
    }

    // The presenter is passed through setPresenter. Its two event sources wrap the shared
    // chatStateRepository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.user_chat_all_history.UserChatAllHistoryActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setPresenter(new com.dordavel.channel.desk.android.feature.user_chat_all_history.UserChatAllHistoryPresenterImpl(activity,
          new app.chat5.UserChatEventSource(chatStateRepositoryProvider.get()),
          new app.chat5.ChatSessionEventSource(chatStateRepositoryProvider.get()),
          new app.chat5.UserChatHistoriesUseCase(userRepositoryProvider.get()),
          new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())));
    }

    // The three indexed message settings use cases all wrap the manager repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.activities_filter.ActivitiesFilterActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.activities_filter.ActivitiesFilterMemberInjector.injectMember(activity,
          new com.dordavel.channel.desk.android.feature.activities_filter.ActivitiesFilterPresenterImpl(activity,
              new manager.usecase2.UpdateMyEnableReactedMessageIndexUseCase(managerRepositoryProvider.get()),
              new manager.usecase2.UpdateMyEnableTeamMentionedMessageIndexUseCase(managerRepositoryProvider.get()),
              new manager.usecase2.GetMyIndexedMessageEnabledStateUseCase(managerRepositoryProvider.get())));
    }

    // The app info page presenter reads the theme mode from the preference repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.app_info_page.AppInfoPageActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.app_info_page.AppInfoPageMemberInjector.injectMember(activity,
          new com.dordavel.channel.desk.android.feature.app_info_page.AppInfoPagePresenterImpl(activity,
              new app.theme.GetThemeModeUseCase(appPreferencesProvider.get())));
    }

    // The latest version use case reads from the raw PreferenceStore.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.app_info.AppInfoActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.app_info.AppInfoMemberInjector.injectMember(activity,
          new com.dordavel.channel.desk.android.feature.app_info.AppInfoPresenterImpl(activity,
              new appversion.GetLatestVersionUseCase(preferenceStoreProvider.get())));
    }

    // The team search uses the team repository. The assign use case needs both the user chat and
    // manager repositories.
    @Override
    public void injectAssignToTeamActivity(
        com.dordavel.channel.desk.android.feature.assign_to_team.AssignToTeamActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.assign_to_team.AssignToTeamActivityFieldInjector.setHandler(activity,
          new com.dordavel.channel.desk.android.feature.assign_to_team.AssignToTeamPresenter(activity,
              new usecase.assign_to_team.SearchTeamUseCase(teamRepositoryProvider.get()),
              new usecase.assign_to_team.UpdateAssignToTeamUseCase(userChatRepositoryProvider.get(),
                  managerRepositoryProvider.get())));
    }

    // The ZalviLix limit use case takes the shared ZalviLix repository, not
    // mainViewModelDelegate()'s copy.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactFieldInjector.injectMembers(activity,
          new com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactPresenterImpl(activity,
              new app.user.UserContactCreator(userRepositoryProvider.get()),
              new app.zalvilix.ZalviLixLimitUseCase(billSettingRepositoryProvider.get(), zalviLixRepositoryProvider.get(),
                  managerRepositoryProvider.get(), userRepositoryProvider.get()),
              new billing.ChannelBillSettingFlowUseCase(channelRepositoryProvider.get(),
                  billSettingRepositoryProvider.get())));
    }

    // The settings getter reads through the manager repository, while the update goes through the
    // chat session repository.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingMemberInjector.setActivityField(activity,
          new com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingPresenterImpl(activity,
              new app.chat.notification.GetChatNotificationSettingUseCase(managerRepositoryProvider.get()),
              new app.chat.notification.UpdateChatNotificationWatchTypeUseCase(chatSessionRepositoryProvider.get())));
    }

    // The update use case takes the shared chat session repository and a
    // ThreadSessionRepositoryImpl built fresh here.
    @Override
    public void inject(
        com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention.ChatNotificationSettingAllMentionActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention.ChatNotificationSettingAllMentionMemberInjector.setActivityField(activity,
          new com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention.ChatNotificationSettingAllMentionPresenterImpl(activity,
              new app.chat.allmention.GetChatAllMentionImportanceUseCase(threadRepositoryProvider.get()),
              new app.chat.allmention.UpdateChatAllMentionImportanceUseCase(chatSessionRepositoryProvider.get(),
                  new repository.ThreadSessionRepositoryImpl(
                      new app.channel.remote.RemoteThreadSessionDataSource(deskApiProvider.get())))));
    }

    // Channel validation and creation both wrap the shared channel repository.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.create_channel.CreateChannelActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.create_channel.CreateChannelPresenterSetter.setPresenter(activity,
          new com.dordavel.channel.desk.android.feature.create_channel.CreateChannelPresenter(activity,
              new channel.usecase.ValidateChannelRequest(channelRepositoryProvider.get()),
              new channel.usecase.CreateChannelRequest(channelRepositoryProvider.get()),
              new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get())));
    }

    // The read permission use case draws on four repositories: manager, role, group and user chat.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_clip.ChatClipActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.chat_clip.ChatClipMemberInjector.setActivityField(activity,
          new com.dordavel.channel.desk.android.feature.chat_clip.ChatClipPresenterImpl(activity,
              new chat.access.ChatReadPermissionUseCase(managerRepositoryProvider.get(), roleRepositoryProvider.get(),
                  groupRepositoryProvider.get(), userChatRepositoryProvider.get())));
    }

    // This screen receives only the app lock launcher. It is given neither a presenter nor the
    // error delegate.
    @Override
    public void inject(AppLockActivity2 activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
    }

    // The lounge activity receives only the launcher. Its pages get presenters from
    // SearchPageComponentImpl, and its filter dialogs get a presenter from provideViewModel().
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
    }

    // Each call returns a new SearchPageComponentImpl. Pages that ask separately therefore get
    // separate components, although all their repositories are shared.
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new SearchPageComponentImpl();
    }

    // The field stays null until the first provideViewModel() call and then lasts for the life of
    // this activity component.
    private search.selector.SearchCommandSelectorPresenter searchCommandSelectorPresenter;

    /** The search screen's filter dialogs share one selector presenter per activity. */
    @Override
    public search.selector.SearchCommandSelectorViewModel provideViewModel() {
      // On the first call the null check builds the presenter, and every later call returns the
      // same instance. A new activity component starts with null again.
      if (searchCommandSelectorPresenter == null) {
        searchCommandSelectorPresenter = new search.selector.SearchCommandSelectorPresenter(
            new app.manager6.GetManagersFlowUseCase(managerRepositoryProvider.get()),
            new app.team.GetZalsaNiaFlowUseCase(teamChatRepositoryProvider.get(), groupRepositoryProvider.get(),
                directChatRepositoryProvider.get(), chatSessionRepositoryProvider.get(), managerRepositoryProvider.get(),
                onlineRepositoryProvider.get(), appPreferencesProvider.get(), teamChatSectionRepositoryProvider.get()),
            new app.teamchat.usecase.ObserveTeamChatSectionsUseCase(teamChatSectionRepositoryProvider.get()),
            new manager.usecase.GetRolesByChannelIdSuspendUseCase(roleRepositoryProvider.get()),
            new usecase.team.GetTeamListUseCase(teamRepositoryProvider.get()),
            new app.chattag.ChatTagsFlowUseCase(chatTagRepositoryProvider.get()),
            new onetimemessages.OneTimeMessagesForSearchingUseCase(oneTimeMessageRepositoryProvider.get()),
            new app.campaign.CampaignsUseCase(campaignRepositoryProvider.get()),
            new app.workflow.WorkflowTriggersQuery(workflowRepositoryProvider.get()),
            new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get()),
            new usecase.GetSavedPreferenceUseCase(appPreferencesProvider.get()),
            new app.feature.FeatureFlagChecker(featureFlagRepositoryProvider.get()));
      }
      // The cached presenter is returned, so each filter dialog of this activity component reads
      // the same flows.
      return searchCommandSelectorPresenter;
    }

    // The splash screen gets the launcher first and then a presenter from
    // splashPresenter(activity), built new on each injection.
    @Override
    public void inject(SplashActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      SplashMembersInjector.injectDependency(activity, splashPresenter(activity));
    }

    // The error screen gets only the shared delegate. No view model in getHiltViewModelMap is
    // built for it.
    @Override
    public void inject(SplashErrorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // MainActivity itself gets only the launcher. Its view models reach the shared main delegate
    // through the map lambdas.
    @Override
    public void injectMainActivity(MainActivity target) {
      AppLockMemberInjector.injectMember(target, appLockLauncherProvider.get());
    }

    // The logout presenter wraps a LogoutUseCase over seven app-wide objects, the account socket
    // connection manager among them. The same seven also go into the SAML accept and session
    // timeout view models.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.logout.LogoutActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.logout.LogoutActivityFieldSetter.setComponent(activity,
          new com.dordavel.channel.desk.android.feature.logout.LogoutPresenterImpl(activity, new usecase.LogoutUseCase(
              accountRepositoryProvider.get(),
              authRepositoryProvider.get(),
              recentChatRepositoryProvider.get(),
              appPreferencesProvider.get(),
              attachmentRepositoryProvider.get(),
              mobiusInputSnapshotRepositoryProvider.get(),
              accountSocketConnectionManagerProvider.get())));
    }

    // The chat screen receives the delegate through a setter rather than a field.
    @Override
    public void injectChatActivity(com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // SignInViewModel is built with this same delegate as its last argument.
    @Override
    public void inject(SignInActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // SetPasswordViewModel is built with this delegate as well.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.set_password.SetPasswordActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // AppLockViewModel is built with the same delegate, and this screen shares the launcher with
    // every other activity.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.app_lock.AppLockActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // AppLockSettingViewModel is built with this delegate as its last argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.app_lock.AppLockSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // EmailVerificationViewModel is built with this delegate as its last argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // AccountSettingViewModel is built with the same delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.account_settings.AccountSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // BlockedUserListViewModel is built with this delegate.
    @Override
    public void injectBlockedUserListActivity(com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // The managerprofile ManagerProfileSettingViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.manager_profile_setting.ManagerProfileSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // ThreadViewModel is built with the same delegate, passed here through a setter.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.thread.ThreadActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // The edit presenter takes its use cases first and the activity last, the reverse of most
    // presenters here. BootInfoProvider wraps the shared account repository.
    @Override
    public void inject(EditManagerActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      EditManagerFieldInjector.injectMembers(activity, new EditManagerPresenter(
          new usecase.UpdateMyManagerUseCase(managerRepositoryProvider.get()),
          new app.device3.BootInfoProvider(accountRepositoryProvider.get()), activity));
    }

    // Both the manager repository and the avatar updater are shared with no other screen's
    // presenter except through the singleton repositories. The avatar updater builds a new
    // AvatarRepositoryImpl over ChatApi.
    @Override
    public void injectActivity(ManagerSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      // The ids come from the launch intent: injection runs before the screen reads its state.
      ManagerSettingsActivityMembersInjector.injectSettingsField(activity, new ManagerSettingsPresenter(activity,
          activity.getIntent().getStringExtra("channelId"), activity.getIntent().getStringExtra("managerId"),
          managerRepositoryProvider.get(),
          new app.manager.ManagerAvatarUpdater(
              new repository.AvatarRepositoryImpl(new app.channel.remote.AvatarRemoteSourceImpl(chatApiProvider.get())),
              managerRepositoryProvider.get()),
          new manager.roles.RemoveManagerRequestUseCase(managerRepositoryProvider.get())));
    }

    // The avatar use case builds a new AvatarRepositoryImpl over ChatApi. The other three use
    // cases wrap the shared manager and channel repositories.
    @Override
    public void inject(ChannelSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      ChannelSettingMemberInjector.setActivityField(activity, new ChannelSettingPresenterImpl(activity,
          new channel.setting.GetNotDeletedManagersFlowUseCase(managerRepositoryProvider.get()),
          new channel.setting.UpdateChannelAvatarRequestUseCase(
              new repository.AvatarRepositoryImpl(new app.channel.remote.AvatarRemoteSourceImpl(chatApiProvider.get())),
              channelRepositoryProvider.get()),
          new channel.setting.LeaveChannelRequestUseCase(channelRepositoryProvider.get()),
          new channel.setting.GetChannelUseCase(channelRepositoryProvider.get())));
    }

    // TeammatesBundleUseCase takes the team repository and a teammates flow built from the
    // manager, online and team repositories.
    @Override
    public void injectActivity(TeammatesActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      TeammatesModules.setModule(activity, new TeammatesPresenter(activity, new app.usecase.TeammatesBundleUseCase(
          teamRepositoryProvider.get(),
          new usecase.team.GetTeammatesFlowUseCase(
              managerRepositoryProvider.get(), onlineRepositoryProvider.get(), teamRepositoryProvider.get()))));
    }

    // ApplyChatTagViewModel is built with this same delegate.
    @Override
    public void injectApplyChatTagActivity(com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // ObteDexComposeViewModel is built with this delegate.
    @Override
    public void injectObteDexActivity(com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // The presenter takes the activity last and is stored through setTracker. The operator status
    // use case wraps the shared operator status repository.
    @Override
    public void injectAssignActivity(com.dordavel.channel.desk.android.feature.assign.activity.AssignActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      com.dordavel.channel.desk.android.feature.assign.activity.AssignActivityFieldInjector.setTracker(activity,
          new assign.presenter.AssignPresenter(userChatRepositoryProvider.get(), managerRepositoryProvider.get(),
              new app.manager6.GetAllManagerOnlineItemsUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get()),
              new operatorusecase.GetChannelOperatorStatusesUseCase(operatorStatusRepositoryProvider.get()),
              new usecase.GetTeamUseCase(teamRepositoryProvider.get()), activity));
    }

    // CreateDirectChatViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // The map's CreateChatTagViewModel takes only a CreateChatTagUseCase, so this field is the
    // only place this delegate reaches in that path.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // CreateUserTagViewModel is likewise built without a delegate in getHiltViewModelMap.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // TeamViewModel is built with this same delegate.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.team.TeamActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // CydeNorChatsViewModel takes this delegate as its first argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // TeamChatSectionAddChatsViewModel takes this delegate as its first argument as well.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // The invite screen builds its own InvitationRepositoryImpl exactly as the join invited
    // channel screen does. Neither screen shares its instance with the other.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.invite.InviteManagerActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      // This repository object is shared by three of the presenter's use cases: get, send and
      // recreate invitation.
      repository.InvitationRepositoryImpl invitationRepository = new repository.InvitationRepositoryImpl(
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new app.channel.remote.InvitationDataSourceImpl(deskApiProvider.get()));
      // Seat limits come from the ZalviLix limit use case and the manager seats flow, both over
      // shared repositories.
      com.dordavel.channel.desk.android.feature.invite.InviteManagerActivityFieldSetter.setComponent(activity,
          new com.dordavel.channel.desk.android.feature.invite.InviteManagerPresenter(activity,
              new invitemanager.GetInvitationRequestUseCase(invitationRepository),
              new invitemanager.GetChannelAndManagerUseCase(channelRepositoryProvider.get(), managerRepositoryProvider.get()),
              new invitemanager.SendInvitationEmailRequestUseCase(invitationRepository),
              new invitemanager.RecreateInvitationRequestUseCase(invitationRepository),
              new billing.ChannelBillSettingFlowUseCase(channelRepositoryProvider.get(), billSettingRepositoryProvider.get()),
              new app.zalvilix.ZalviLixLimitUseCase(billSettingRepositoryProvider.get(), zalviLixRepositoryProvider.get(),
                  managerRepositoryProvider.get(), userRepositoryProvider.get()),
              new app.manager6.GetManagerSeatsFlowUseCase(managerRepositoryProvider.get())));
    }

    // ArticleViewModel is built with the same delegate, passed here through a setter.
    @Override
    public void injectArticleActivity(com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // ArticlesViewModel is built with this delegate.
    @Override
    public void injectArticlesActivity(com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // CategoriesViewModel is built with this delegate.
    @Override
    public void injectCategoriesActivity(com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // FaqViewModel is built with this delegate.
    @Override
    public void injectFaqActivity(com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // FaqsViewModel is built with this delegate.
    @Override
    public void injectFaqsActivity(com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // DocumentLoungeViewModel is built with this delegate.
    @Override
    public void injectDocumentLoungeActivity(com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // TopicViewModel is built with this delegate.
    @Override
    public void injectTopicActivity(com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // TopicsViewModel is built with this delegate.
    @Override
    public void injectTopicsActivity(com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // No view model named for this screen appears in getHiltViewModelMap. The screen gets only the
    // delegate.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.meet_need_paid_plan.MeetNeedPaidPlanActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // MeetAlertDeviceSettingsViewModel is built with this same delegate as its last argument.
    @Override
    public void injectActivity(
        com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsActivityActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // SearchingManagerForNorroTraViewModel takes this delegate as its first argument.
    @Override
    public void injectSearchingManagerActivity(
        com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraActivity target) {
      AppLockMemberInjector.injectMember(target, appLockLauncherProvider.get());
      target.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // This screen gets the delegate, and none of the view models in getHiltViewModelMap is named
    // after it.
    @Override
    public void injectObroDexVoiceMailActivity(
        com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // SttViewModel is built with this same delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttAndParticipantsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // MeetViewModel is built with this delegate as its last argument.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.meet.MeetActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // In getHiltViewModelMap, CurrentParticipantsInMeetViewModel takes only its meet use case, not
    // this delegate.
    @Override
    public void injectActivity(
        com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // LiveDraroBexViewModel is built in the map from three no-argument collaborators and no
    // delegate.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // RentaNorViewModel is built in the map with this delegate as its only argument.
    @Override
    public void injectRentaNorActivity(
        com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // RingViewModel is built with this delegate as its last argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.ring.RingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // DialViewModel takes this delegate as its first argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.dial.DialActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // MessageTranslationSettingsViewModel is built with this delegate.
    @Override
    public void injectMessageTranslationSettingsActivity(
        com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // The factory factory gets the key map and a new ViewModelBuilder that carries the retained
    // component's shared objects. It therefore builds view model components that share those
    // objects with this activity.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), new ViewModelBuilder(errorHandleDelegate, mobiusApiHandlerProvider, userOnlineStore, mainViewModelDelegateProvider));
    }

    // Each call returns a new builder over the same four shared objects.
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelBuilder(errorHandleDelegate, mobiusApiHandlerProvider, userOnlineStore, mainViewModelDelegateProvider);
    }

    // Each call builds a new map. The two true entries, TorviLinViewModel and
    // MobiusInputContainerViewModel, are the two classes built in getHiltViewModelAssistedMap, and
    // each false key has a provider in getHiltViewModelMap. A view model added to either map needs
    // a key here, with the flag matching the map that holds it.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      Map<Class<?>, Boolean> keys = new HashMap<>();
      keys.put(SignInViewModel.class, false);
      keys.put(VelviFenViewModel.class, false);
      keys.put(MainSideDrawerViewModel.class, false);
      keys.put(menu.MenuScreenViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.main2.MainViewModel.class, false);
      keys.put(app.chat.lounge.UserChatsLoungeViewModel.class, false);
      keys.put(app.usercall.UserCallViewModel.class, false);
      keys.put(app.main2.usercontact.UserContactViewModel.class, false);
      keys.put(app.zalsania.ZalsaNiaViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.saved.SavedViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsViewModel.class, false);
      keys.put(app.presentation.group.GroupViewModel.class, false);
      keys.put(directchat.DirectChatViewModel.class, false);
      keys.put(app.userchat2.UserChatViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.thread.ThreadViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.email.ElriVioViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientEditViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraViewModel.class, false);
      keys.put(app.dormedex.MeetDorlaRaViewModel.class, false);
      keys.put(userinfo.UserInfoViewModel.class, false);
      // This entry is true because TorviLinViewModel is created through its Factory in the
      // assisted map.
      keys.put(com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinViewModel.class, true);
      // This entry is true because MobiusInputContainerViewModel is created through its contract
      // lambda in the assisted map.
      keys.put(mobius.input.MobiusInputContainerViewModel.class, true);
      keys.put(com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.account_settings.AccountSettingViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.meet_participants.AmassedDraroBexViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.app_lock.AppLockSettingViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.app_lock.AppLockViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaViewModel.class, false);
      keys.put(app.caltevik.CalteVikViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesViewModel.class, false);
      keys.put(app.channeloperation2.ChannelOperationDetailViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.channel_operations.ChannelOperationsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsViewModel.class, false);
      keys.put(app.cynonix.CynoNixViewModel.class, false);
      keys.put(app.devicecontact.DeviceContactViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.dial.DialViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.download.DownloadViewModel.class, false);
      keys.put(emailhistory.EmailHistoryBottomSheetViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.email.EmailViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.marketing_settings.FenneToViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.form.FormEditorViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.form.FormOptionEditViewModel.class, false);
      keys.put(app.galreren.GalreRenViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.meet.MeetViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.dratezo.MelriRiaViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexComposeViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsViewModel.class, false);
      keys.put(app.messages.dialog.ReactionsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.ring.RingViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.set_password.SetPasswordViewModel.class, false);
      keys.put(app.snippet.ui.SnippetViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsViewModel.class, false);
      keys.put(teamsettings.TeamSettingsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.team.TeamViewModel.class, false);
      keys.put(teammates.TeammatesViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.operator_setting.TelteNoViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorViewModel.class, false);
      keys.put(app.userchat.list.UserChatListViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.user.UserViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaViewModel.class, false);
      keys.put(zenmezo.ZenmeZoViewModel.class, false);
      keys.put(managerprofile.ManagerProfileSettingViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagViewModel.class, false);
      keys.put(com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagViewModel.class, false);
      return keys;
    }

    // UserViewModel is built with this delegate, and it also receives the retained component's
    // userOnlineStore.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.user.UserActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // TorviLinViewModel's Factory lambda passes this same delegate as its last argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // ThreadsViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // SavedViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.saved.SavedActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // ActivitiesViewModel is built with this delegate.
    @Override
    public void injectActivitiesActivity(com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // In getHiltViewModelMap, ImageViewerViewModel is built with only its SavedStateHandle.
    @Override
    public void injectImageViewerActivity(com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // DownloadViewModel is built with this delegate as its last argument.
    @Override
    public void injectDownloadActivity(com.dordavel.channel.desk.android.presentation.feature.download.DownloadActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // In the map, AlbumItemsDetailViewModel takes a SavedStateHandle and a media use case, but no
    // delegate.
    @Override
    public void injectAlbumItemsDetailActivity(com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // MarkdownViewerViewModel takes this delegate as its second argument.
    @Override
    public void injectMarkdownViewerActivity(com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.setDefaultViewModelErrorHandleDelegate(errorHandleDelegate);
    }

    // Each call returns a new SignUpPresenter. Only SignUpUseCase also takes the preference
    // repository.
    @Override
    public app.signup.terms.SignUpContract getSignUpPresenter() {
      return new app.signup.terms.SignUpPresenter(
          new app.signup2.SignUpUseCase(accountRepositoryProvider.get(), appPreferencesProvider.get()),
          new app.signup2.SignUpThirdPartyUseCase(accountRepositoryProvider.get()));
    }
    // SessionTimeoutViewModel is built in the map with only a LogoutUseCase, so this field is
    // where the delegate reaches this screen.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // This screen gets the delegate, and the map has no view model named after it.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.force_update.ForceUpdateActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // This screen gets the delegate, and the map has no view model named after it.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.server_update.ServerUpdateActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // This screen gets the delegate, and the map has no view model named after it.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip.PririRixActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // SamlAcceptViewModel is built without this delegate. It takes AcceptSamlUseCase, the account
    // checks and a LogoutUseCase.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // SamlChannelSelectViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // CalnoTiaViewModel is built with this delegate as its second argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // GoogleOAuthAcceptViewModel is built with this delegate.
    @Override
    public void injectGoogleOAuthAcceptActivity(com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ExcludedLanguagesViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // In the map, TranslationEditorViewModel is built with only its SavedStateHandle.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ExpectedResponseDelaySettingsViewModel takes this delegate as its first argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // MultiChannelSettingViewModel is built with this delegate.
    @Override
    public void injectMultiChannelSettingActivity(com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // FenneToViewModel is built with this delegate.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.marketing_settings.FenneToActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // The WAM web view screen gets the launcher and nothing else.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.wam_webview.WamWebViewActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
    }
    // AccountEmailEditViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // BrabeRoSettingsViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // BlockedUserSearchViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ZenmeZoViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.channel_profile_setting.ZenmeZoActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // In the map, ContactSettingViewModel takes two preference use cases and no delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // NordeTorViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ChatSectionIconViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ChatSectionModificationViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ValreToViewModel takes this delegate as its first argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ZalnoRaViewModel takes this delegate as its first argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // DormeLorSettingsViewModel takes this delegate as its first argument.
    @Override
    public void injectDormeLorSettingsActivity(com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // DormeLorTimeSettingsViewModel takes this delegate as its first argument.
    @Override
    public void injectDormeLorTimeSettingsActivity(com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ChannelOperationsViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.channel_operations.ChannelOperationsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ActionButtonEditorViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // This screen gets the delegate, and the map has no view model named after it.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.code_block.CodeBlockEditorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }

    // TelteNoViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.operator_setting.TelteNoActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // TelteNoSearchViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // OperatorStatusSettingsViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // FenreRenViewModel takes this delegate as its first argument.
    @Override
    public void injectFenreRenActivity(com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // EvraDexViewModel is built with this delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // In the map, BrilaTraViewModel takes the shared Mobius handler but no delegate.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // VelviFenChatHistoryViewModel is built with this delegate.
    @Override
    public void injectActivity(com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // ChatAutoAssignableTypesViewModel takes this delegate as its first argument.
    @Override
    public void injectChatAutoAssignableTypesActivity(com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // RensaRaSelectViewModel is built in the map with no arguments at all.
    @Override
    public void injectRensaRaSelectActivity(com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // GaltaNexViewModel takes this delegate as its first argument.
    @Override
    public void injectGaltaNexActivity(com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // NationalHolidayViewModel is built in the map with no arguments at all.
    @Override
    public void inject(com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // MelriRiaViewModel takes this delegate as its second argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.dratezo.MelriRiaActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // MicroAppViewModel takes this delegate as its second argument.
    @Override
    public void injectMicroAppActivity(com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // EmailViewModel is built with this delegate as its last argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.email.EmailActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // RecipientSettingsViewModel is built with this delegate as its last argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // In the map, ElriVioViewModel takes the shared Mobius handler but no delegate.
    @Override
    public void injectElriVioActivity(com.dordavel.channel.desk.android.presentation.feature.email.ElriVioActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // FormEditorViewModel takes this delegate as its second argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.form.FormEditorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // FormOptionEditViewModel is built in the map with this delegate as its only argument.
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.form.FormOptionEditActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      activity.defaultViewModelErrorHandleDelegate = errorHandleDelegate;
    }
    // Each call returns a new LanguagePresenter over the shared language repository.
    @Override
    public app.language.LanguagePresenter providePresenter() {
      return new app.language.LanguagePresenter(
          new app.usecase.languages.GetLanguagesRequestUseCase(languageRepositoryProvider.get()));
    }
    // Each call returns a new presenter with a segment request and a user count request.
    @Override
    public app.segment.list.SegmentListPresenter getPresenter() {
      return new app.segment.list.SegmentListPresenter(
          new app.usecase4.GetSegmentsRequestUseCase(segmentRepositoryProvider.get()),
          new app.usercontact.GetAllUserCountRequestUseCase(userRepositoryProvider.get()));
    }
    // Each call returns a new presenter. It gets the same two preference readers that the map
    // gives MicroAppViewModel.
    @Override
    public microapp.webview.DefaultPresenter createPresenter() {
      return new microapp.webview.DefaultPresenter(new app.preferences.AccountNameProvider(accountRepositoryProvider.get()),
          new app.preferences.StoredValueReader(appPreferencesProvider.get()));
    }
  }

  /**
   * The view component of the search lounge's pages: each page, built in the activity, gets a
   * presenter for its search type from here while its Hilt_ base constructor runs. The chat clip
   * screen's file and web page tabs get theirs the same way.
   */
  private final class SearchPageComponentImpl implements dagger.hilt.android.components.ViewComponent,
      dagger.hilt.android.internal.builders.ViewComponentBuilder,
      chatclipfile.ChatClipFileFragmentComponent, chatclipwebpage.ChatClipWebPageFragmentComponent,
      com.dordavel.channel.desk.android.feature.search.fragment.MessageSearchFragmentPageInjector,
      com.dordavel.channel.desk.android.feature.search.fragment.TeamChatSearchFragmentPageInjector,
      com.dordavel.channel.desk.android.feature.search.fragment.ManagerContactSearchFragmentPageInjector,
      com.dordavel.channel.desk.android.feature.search.fragment.UserChatSearchFragmentPageInjector,
      com.dordavel.channel.desk.android.feature.search.fragment.DeviceContactSearchFragmentPageInjector,
      com.dordavel.channel.desk.android.feature.search.fragment.UserContactSearchFragmentPageInjector {
    /**
     * The method returns this and keeps no reference to the view, so one object acts as both
     * builder and component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
      return this;
    }

    /**
     * The method returns this again, so each viewComponentBuilder() call yields one object that is
     * both builder and component.
     */
    @Override
    public dagger.hilt.android.components.ViewComponent build() {
      return this;
    }

    /**
     * Each call builds a new ClipRepositoryImpl and remote source, so the file tab and the web
     * page tab each hold their own.
     */
    private repository.ClipRepositoryImpl clipRepository() {
      return new repository.ClipRepositoryImpl(new app.channel.remote.ClipRemoteDataSourceImpl(deskApiProvider.get()));
    }

    /**
     * The file tab's presenter field is set directly, with the fragment as its view.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_clip.fragment.file.ChatClipFileFragment fragment) {
      fragment.presenter = new filecontract.ChatClipFilePresenterImpl(fragment,
          new app.clip.file.GetFileClipsUseCase(clipRepository()));
    }

    /**
     * The web page tab's presenter is set the same way, with its own clip repository.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.chat_clip.fragment.web_page.ChatClipWebPageFragment fragment) {
      fragment.presenter = new webpagecontract.ChatClipWebPagePresenterImpl(fragment,
          new chat.clip.GetWebPageClipsRequestUseCase(clipRepository()));
    }

    /**
     * Each call builds a new search repository with new local user, bot, message and manager
     * sources. The message page and the user chat page each get their own.
     */
    private repository.ChatSearchRepository chatSearchRepository() {
      return new repository.SearchRepositoryImpl(new app.channel.remote.SearchRepositoryImpl(deskApiProvider.get()),
          new LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context())),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())));
    }

    /**
     * Each call builds a new history repository over the search command history DAO.
     */
    private repository.SearchCommandRepository searchCommandRepository() {
      return new repository.SearchCommandHistoryRepositoryImpl(new app.datasource.local.SearchCommandHistoryDataSourceImpl(
          databaseProvider.provideSearchCommandHistoryDao(context())));
    }

    /**
     * This calls searchCommandRepository() again, so the three history use cases in one presenter
     * each hold a separate repository object.
     */
    private searchhistory.GetSearchCommandHistoriesFlowUseCase histories() {
      return new searchhistory.GetSearchCommandHistoriesFlowUseCase(searchCommandRepository());
    }

    /**
     * This use case also gets its own repository object from a fresh searchCommandRepository()
     * call.
     */
    private searchhistory.SaveSearchCommandHistoryUseCase saveHistory() {
      return new searchhistory.SaveSearchCommandHistoryUseCase(searchCommandRepository());
    }

    /**
     * The delete use case gets a third repository object in the same way.
     */
    private searchhistory.DeleteSearchCommandHistoryUseCase deleteHistory() {
      return new searchhistory.DeleteSearchCommandHistoryUseCase(searchCommandRepository());
    }

    /**
     * The message page gets a message search over a new chat search repository and the channel
     * flow, plus its three history use cases.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.search.fragment.MessageSearchFragmentPage fragmentPage) {
      com.dordavel.channel.desk.android.feature.search.fragment.MessageSearchFragmentPageBinder.injectPresenter(fragmentPage,
          new search.presenter.MessageSearchPresenter(
              new messagesearch.GetMessageSearchRequestUseCase(chatSearchRepository()),
              new app.usecase.GetChannelFlowUseCase(channelRepositoryProvider.get()),
              histories(), saveHistory(), deleteHistory()));
    }

    /**
     * The team chat page searches through the shared team chat and manager repositories rather
     * than a chat search repository.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.search.fragment.TeamChatSearchFragmentPage fragmentPage) {
      com.dordavel.channel.desk.android.feature.search.fragment.TeamChatSearchFragmentPageBinder.injectPresenter(fragmentPage,
          new search.presenter.TeamChatSearchPresenter(
              new search.teamchat.GetTeamChatSearchItemsUseCase(teamChatRepositoryProvider.get(),
                  managerRepositoryProvider.get()),
              new app.usecase.GetChannelFlowUseCase(channelRepositoryProvider.get()),
              histories(), saveHistory(), deleteHistory()));
    }

    /**
     * The manager contact page combines online items with the channel's teams.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.search.fragment.ManagerContactSearchFragmentPage fragmentPage) {
      com.dordavel.channel.desk.android.feature.search.fragment.ManagerContactSearchFragmentPageBinder.injectPresenter(fragmentPage,
          new search.presenter.ManagerContactSearchPresenter(
              new app.chat.usecase.GetManagerOnlineItemFlowUseCase(managerRepositoryProvider.get(),
                  onlineRepositoryProvider.get()),
              new usecase.GetChannelTeamsUseCase(teamRepositoryProvider.get()),
              histories(), saveHistory(), deleteHistory()));
    }

    /**
     * The user chat page builds its own chat search repository, separate from the message page's.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.search.fragment.UserChatSearchFragmentPage fragmentPage) {
      com.dordavel.channel.desk.android.feature.search.fragment.UserChatSearchFragmentPageBinder.injectPresenter(fragmentPage,
          new search.presenter.UserChatSearchPresenter(
              new userchatsearch.GetUserChatSearchItemsAndNextUseCase(chatSearchRepository()),
              new app.usecase.GetChannelFlowUseCase(channelRepositoryProvider.get()),
              histories(), saveHistory(), deleteHistory()));
    }

    /**
     * The device contact page gathers paid state, call numbers, channel numbers, device contacts,
     * preferences, a meet creator and the country code. Most of these wrap the shared channel,
     * team and device country repositories.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.search.fragment.DeviceContactSearchFragmentPage fragmentPage) {
      com.dordavel.channel.desk.android.feature.search.fragment.DeviceContactSearchFragmentPageBinder.injectPresenter(fragmentPage,
          new search.presenter.DeviceContactSearchPresenter(
              new app.devicecontact.search.GetChannelPaidUseCase(channelRepositoryProvider.get(),
                  billSettingRepositoryProvider.get()),
              new app.callsetting.CallNumbersUseCase(channelRepositoryProvider.get(), teamRepositoryProvider.get()),
              new usecase.GetChannelNumberRequestUseCase(channelRepositoryProvider.get(), managerRepositoryProvider.get(),
                  roleRepositoryProvider.get(), deviceCountryRepositoryProvider.get(), billSettingRepositoryProvider.get(),
                  teamRepositoryProvider.get()),
              new app.devicecontact.search.GetDeviceContactsByQueryUseCase(localContactRepositoryProvider.get(),
                  deviceCountryRepositoryProvider.get()),
              new app.callsetting.GetPreferenceFlowUseCase(appPreferencesProvider.get()),
              new app.callsetting.SetPreferenceUseCase(appPreferencesProvider.get()),
              new app.meet2.CreateMeetForUserName(meetRepositoryProvider.get()),
              new app.country.GetDeviceCountryCodeUseCase(deviceCountryRepositoryProvider.get()),
              histories(), saveHistory(), deleteHistory()));
    }

    /**
     * The user contact page wraps GetPaidStateFlowUseCase inside IsChannelAllowPaidFlowableUseCase
     * and reads masking state through the shared user schema repository.
     */
    @Override
    public void inject(com.dordavel.channel.desk.android.feature.search.fragment.UserContactSearchFragmentPage fragmentPage) {
      com.dordavel.channel.desk.android.feature.search.fragment.UserContactSearchFragmentPageBinder.injectPresenter(fragmentPage,
          new search.presenter.UserContactSearchPresenter(
              new usecase.IsChannelAllowPaidFlowableUseCase(new usecase.channel.GetPaidStateFlowUseCase(
                  channelRepositoryProvider.get(), billSettingRepositoryProvider.get())),
              new masking.GetMaskingStateFlowUseCase(userSchemaRepositoryProvider.get()),
              new usecase.search.GetUsersBySegmentRequestUseCase(userRepositoryProvider.get()),
              new usecase.search.GetSegmentRequestUseCase(segmentRepositoryProvider.get()),
              histories(), saveHistory(), deleteHistory()));
    }
  }

  /**
   * One builder is made per getHiltInternalFactoryFactory() or getViewModelComponentBuilder()
   * call, carrying the retained component's four shared objects. A SavedStateHandle and a
   * ViewModelLifecycle must be set before build().
   */
  private final class ViewModelBuilder implements ViewModelComponentBuilder {
    /**
     * This is the shared delegate, passed on unchanged to each ViewModelComponentImpl.
     */
    private final DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate;

    /**
     * The provider is passed on unchanged, so each component resolves the same handler.
     */
    private final Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider;

    /**
     * This store is passed by reference, the same object the activity component holds.
     */
    private final userpresence.UserOnlineStoreImpl userOnlineStore;

    /**
     * This provider is shared with RetainedComponent, so its first get() from any holder builds
     * the one delegate.
     */
    private final Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider;

    /**
     * The constructor only stores the shared objects. The per-view-model values arrive through the
     * setters below.
     */
    private ViewModelBuilder(DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate,
        Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider, userpresence.UserOnlineStoreImpl userOnlineStore,
        Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider) {
      this.errorHandleDelegate = errorHandleDelegate;
      this.mobiusApiHandlerProvider = mobiusApiHandlerProvider;
      this.userOnlineStore = userOnlineStore;
      this.mainViewModelDelegateProvider = mainViewModelDelegateProvider;
    }

    /**
     * The handle stays null until savedStateHandle(...) is called, and build() refuses to run
     * while it is null.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * The lifecycle is checked by build() but not passed to the component.
     */
    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws a NullPointerException here.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle also throws here.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentImpl build() {
      // The handle is checked first, so when both values are missing the exception names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new component is returned that holds this handle and the shared objects.
      return new ViewModelComponentImpl(savedStateHandle, errorHandleDelegate, mobiusApiHandlerProvider, userOnlineStore,
          mainViewModelDelegateProvider);
    }
  }

  /**
   * One instance is made per view model being created. It holds that view model's SavedStateHandle
   * and the retained component's shared objects, and the map lambdas read these fields when a
   * provider is called.
   */
  private final class ViewModelComponentImpl extends RouteComponentBase {
    /**
     * Many lambdas below capture this handle, and each view model built through this component
     * receives this exact handle.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * This is the one delegate given to nearly every view model below.
     */
    private final DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate;

    /**
     * This provider is read only through mobiusApiHandler(), so no lambda builds a handler of its
     * own.
     */
    private final Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider;

    /**
     * This store goes to UserInfoViewModel, CalteVikViewModel and UserViewModel.
     */
    private final userpresence.UserOnlineStoreImpl userOnlineStore;

    /**
     * This provider is read by the main tab view models through get().
     */
    private final Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider;

    /**
     * The constructor only stores the references.
     */
    private ViewModelComponentImpl(SavedStateHandle savedStateHandle,
        DefaultViewModelErrorHandleDelegateImpl errorHandleDelegate,
        Provider<draritia.MobiusApiHandler> mobiusApiHandlerProvider, userpresence.UserOnlineStoreImpl userOnlineStore,
        Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider) {
      this.savedStateHandle = savedStateHandle;
      this.errorHandleDelegate = errorHandleDelegate;
      this.mobiusApiHandlerProvider = mobiusApiHandlerProvider;
      this.userOnlineStore = userOnlineStore;
      this.mainViewModelDelegateProvider = mainViewModelDelegateProvider;
    }

    // The activity's one handler, in place of a new one per view model.
    private draritia.MobiusApiHandler mobiusApiHandler() {
      // The get() returns the memoized handler, so Group, Thread, ElriVio, BrilaTra and
      // MobiusInputContainer view models in one retained component share one object.
      return mobiusApiHandlerProvider.get();
    }

    /**
     * Each call builds a new HashMap of lambdas. No view model or use case is constructed until a
     * provider's get() runs, and each get() builds a fresh view model with fresh use cases around
     * the shared repositories.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      // Sign-in gets SignInUseCase over the account repository, SAML lookups over the shared SAML
      // repository, the Google OAuth token use case, and the last sign-in method read from the raw
      // store. DefaultBuildVariant is new here, as it is in the splash presenter.
      map.put(SignInViewModel.class, () -> new SignInViewModel(
          new SignInUseCase(accountRepositoryProvider.get(), appPreferencesProvider.get()),
          new FindChannelsByEmailUseCase(samlRepositoryProvider.get()),
          new ChannelLookupUseCase(samlRepositoryProvider.get()),
          new GoogleEmailVerifiedTokenUseCase(googleOAuthRepositoryProvider.get()),
          new GetLatestSignInMethodUseCase(preferenceStoreProvider.get()),
          new DefaultBuildVariant(),
          errorHandleDelegate));
      // Attachments go through the app-wide AttachmentRepositoryImpl, while messages and prompts
      // go through the VelviFen repository. The main delegate here is the retained component's
      // one, shared with MainViewModel.
      map.put(VelviFenViewModel.class, () -> new VelviFenViewModel(
          new GetVelviFenMessagesUseCase(velviFenRepositoryProvider.get()),
          new GetVelviFenSuggestedPromptsUseCase(velviFenRepositoryProvider.get()),
          new SendVelviFenMessageUseCase(velviFenRepositoryProvider.get()),
          new UploadVelviFenAttachmentUseCase(attachmentRepositoryProvider.get()),
          new VelviFenMessageUseCase(velviFenRepositoryProvider.get()),
          new ClientIdGenerator(),
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate));
      // channelsRequest() and cacheManager() are the outer component's getters, so this view model
      // receives a new GetChannelsRequestUseCase and a new ManagerBadgeUseCase each time it is
      // created.
      map.put(MainSideDrawerViewModel.class, () -> new MainSideDrawerViewModel(
          mainViewModelDelegateProvider.get(),
          new GetChannelFlowUseCase(channelRepositoryProvider.get()),
          channelsRequest(),
          new ObserveChannelOperation(channelOperationRepositoryProvider.get()),
          cacheManager(),
          sharingControlRegistryProvider.get()));
      // The menu screen shares the main delegate and the sharing registry. The three operator
      // status use cases all wrap the shared operator status repository.
      map.put(menu.MenuScreenViewModel.class, () -> new menu.MenuScreenViewModel(
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          sharingControlRegistryProvider.get(),
          new manager.observe.ManagerObserver(managerRepositoryProvider.get()),
          new operatorstatus.GetManagerOperatorStatusFlowUseCase(operatorStatusRepositoryProvider.get()),
          new manager.observe.ManagerChannelSync(managerRepositoryProvider.get()),
          new manager.observe.DoNotDisturbSetter(managerRepositoryProvider.get()),
          new app.usecase2.GetPluginAlertCountFlowUseCase(appPreferencesProvider.get()),
          new app.session.ObserveAccountUseCase(accountRepositoryProvider.get()),
          new operatorstatus.GetOperatorStatusTypePresetsUseCase(operatorStatusRepositoryProvider.get()),
          new operatorstatus.UpdateManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get())));
      // Besides the shared main and error delegates, this view model takes the app-wide session
      // JWT scheduler, snippet manager and sharing registry. It also gets a
      // ConnectAccountSocketUseCase over the one account socket manager, and a PackageFetcher over
      // packageRepositoryProvider's instance rather than the splash presenter's own.
      map.put(com.dordavel.channel.desk.android.feature.main2.MainViewModel.class, () -> new com.dordavel.channel.desk.android.feature.main2.MainViewModel(
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          new app.usecase2.IsEnterpriseServicePlanNeeded(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get()),
          new buildvariant.DefaultBuildVariant(),
          new usecase.GetChannelUseCase(channelRepositoryProvider.get()),
          new app.packages.PackageFetcher(packageRepositoryProvider.get()),
          new app.usecase2.GetManagerBadgeBundleFlowUseCase(
        managerBadgeRepositoryProvider.get(),
        accountBadgeRepositoryProvider.get(),
        appPreferencesProvider.get()),
          new app.usecase2.ObservePermissionChangesUseCase(
        managerRepositoryProvider.get(),
        roleRepositoryProvider.get(),
        chatStateRepositoryProvider.get()),
          new app.usecase2.GetChannelStatusFlowUseCase(channelRepositoryProvider.get()),
          new app.usecase2.GetBaseTutorialProgressFlowUseCase(
        channelRepositoryProvider.get(),
        tutorialRepositoryProvider.get()),
          new app.usecase2.AccountRefresher(accountRepositoryProvider.get(), appPreferencesProvider.get()),
          new app.usecase2.UserIdentifier(appPreferencesProvider.get()),
          new app.usecase2.ChannelManagerSaver(appPreferencesProvider.get()),
          new app.usecase2.CreateDirectChatRequestUseCase(directChatRepositoryProvider.get()),
          new app.usecase2.GetManagerAvatarUrlUseCase(managerRepositoryProvider.get()),
          new app.splash.usecase.GetVisitedTabTypeUseCase(appPreferencesProvider.get()),
          new app.splash.usecase.SetVisitedTabUseCase(appPreferencesProvider.get()),
          new mainusecase.GetStartDestinationUseCase(preferenceStoreProvider.get()),
          new app.usecase2.RoutePreferenceSaver(appPreferencesProvider.get()),
          new app.usecase2.GetSocketEventFlowUseCase(chatStateRepositoryProvider.get()),
          new userschema.GetMaskedUserSchemaUseCase(userSchemaRepositoryProvider.get()),
          sessionJwtExpiredTimeSchedulerProvider.get(),
          new app.manager6.GetManagerUseCase(managerRepositoryProvider.get()),
          new app.feature.FeatureFlagChecker(featureFlagRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          new app.usecase2.GetPluginAlertCountFlowUseCase(appPreferencesProvider.get()),
          new account.ConnectAccountSocketUseCase(accountSocketConnectionManagerProvider.get()),
          new app.update.InAppUpdatePolicy(appPreferencesProvider.get()),
          new scheduledmessage.GetScheduledMessageCountUseCase(scheduledMessageRepositoryProvider.get()),
          snippetManagerProvider.get()));
      // The SavedStateHandle comes first. The socket badge and chat tag use cases here all wrap
      // the one chatStateRepository.
      map.put(app.chat.lounge.UserChatsLoungeViewModel.class, () -> new app.chat.lounge.UserChatsLoungeViewModel(
          savedStateHandle,
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          new app.chat.usecase.GetBadgesUseCase(badgesRepositoryProvider.get()),
          new app.chat.usecase.GetMyManagerFlowUseCase(managerRepositoryProvider.get()),
          new app.chat.usecase.GetManagerOnlineItemFlowUseCase(
        managerRepositoryProvider.get(),
        onlineRepositoryProvider.get()),
          new app.chat.usecase.GetTeamsUseCase(teamRepositoryProvider.get()),
          new app.chat.usecase.UserChatsLoungeOpenedBadgeSocketUseCase(chatStateRepositoryProvider.get()),
          new app.chat.usecase.UserChatsLoungeQueuedBadgeSocketUseCase(chatStateRepositoryProvider.get()),
          new app.chat.usecase.GetChatTagsUseCase(chatTagRepositoryProvider.get()),
          new app.chat.usecase.UserChatsLoungeChatTagSocketUseCase(chatStateRepositoryProvider.get()),
          new app.chat.usecase.GetChatTagOpensUseCase(chatTagRepositoryProvider.get()),
          new app.chat.usecase.ChatTagOpenUseCase(chatTagRepositoryProvider.get()),
          new app.chat.usecase.ManagerBadgeUseCase(managerBadgeRepositoryProvider.get()),
          new app.chat.usecase.HasMeetFeatureFlowUseCase(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get()),
          new app.medium.InboxServicesUseCase(mediumRepositoryProvider.get()),
          new app.usecase2.GetSocketStateFlowUseCase(chatStateRepositoryProvider.get()),
          new billing.ChannelBillSettingFlowUseCase(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get()),
          new operatorstatus.GetManagerOperatorStatusFlowUseCase(operatorStatusRepositoryProvider.get()),
          new app.chat.usecase.GetRunModeUseCase(channelRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));
      // The RequestMeetStateMachine at the end wraps four new sub-machines from the outer
      // request...StateMachine() methods, and every view model that takes one builds its own set.
      // The tutorial use case gets context() cast to Application, which holds only while the
      // module's context is an Application.
      map.put(app.usercall.UserCallViewModel.class, () -> new app.usercall.UserCallViewModel(
          savedStateHandle,
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          chatStateRepositoryProvider.get(),
          new app.meet4.SocketEventsUseCase(chatStateRepositoryProvider.get()),
          new app.usercall.GetAlmeMexHistoriesUseCase(meetHistoryRepositoryProvider.get()),
          new app.usercall.GetMeetHistoryUserChatRecommendationsUseCase(meetHistoryRepositoryProvider.get()),
          new app.callsetting.CallNumbersUseCase(channelRepositoryProvider.get(), teamRepositoryProvider.get()),
          new usecase.channel.GetPaidStateUseCase(channelRepositoryProvider.get(), billSettingRepositoryProvider.get()),
          new masking.GetMaskingStateFlowUseCase(userSchemaRepositoryProvider.get()),
          new app.usercall.IsUserCallTutorialCompletedUseCase((android.app.Application) context()),
          new app.usecase2.GetSocketStateFlowUseCase(chatStateRepositoryProvider.get()),
          new app.meet4.MeetEventHistoryRemover(meetHistoryRepositoryProvider.get()),
          meetHistoryRepositoryProvider.get(),
          new app.meet.request.RequestMeetStateMachine(
        requestObroDexStateMachine(),
        requestFrontMeetStateMachine(),
        requestPelroNiaStateMachine(),
        requestJoinMeetStateMachine())));
      // The user contact view model combines the ZalviLix limit with permission, channel state,
      // user count, segment and masking use cases, plus the shared main delegate.
      map.put(app.main2.usercontact.UserContactViewModel.class, () -> new app.main2.usercontact.UserContactViewModel(
          savedStateHandle,
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          new app.zalvilix.ZalviLixLimitUseCase(
        billSettingRepositoryProvider.get(),
        zalviLixRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        userRepositoryProvider.get()),
          new app.usercontact.HasUserContactReadPermissionRequestUseCase(roleRepositoryProvider.get()),
          new app.usercontact.GetChannelStateUseCase(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get()),
          new app.usercontact.GetAllUserCountRequestUseCase(userRepositoryProvider.get()),
          new app.usercontact.GetUsersBySegmentRequestUseCase(userRepositoryProvider.get()),
          new masking.GetMaskingStateFlowUseCase(userSchemaRepositoryProvider.get()),
          new app.usercontact.GetSegmentUseCase(segmentRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));
      // The team chat list takes the largest GetZalsaNiaFlowUseCase (eight repositories). It also
      // takes section, expand state, recommendation and close or reopen use cases, with the error
      // delegate passed last.
      map.put(app.zalsania.ZalsaNiaViewModel.class, () -> new app.zalsania.ZalsaNiaViewModel(
          savedStateHandle,
          mainViewModelDelegateProvider.get(),
          new app.team.GetZalsaNiaFlowUseCase(
        teamChatRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        directChatRepositoryProvider.get(),
        chatSessionRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        onlineRepositoryProvider.get(),
        appPreferencesProvider.get(),
        teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase.ObserveTeamChatSectionsUseCase(teamChatSectionRepositoryProvider.get()),
          new app.usecase2.GetSocketStateFlowUseCase(chatStateRepositoryProvider.get()),
          new app.teamchat.usecase.ConsumeTeamChatSectionFlagUseCase(appPreferencesProvider.get()),
          new app.team.TeamChatPermissionUseCase(managerRepositoryProvider.get(), roleRepositoryProvider.get()),
          new app.team.JoinableGroupsCountUseCase(groupRepositoryProvider.get()),
          new app.team.ChatCloseUseCase(chatThreadRepositoryProvider.get()),
          new app.team.ChatReopenUseCase(chatThreadRepositoryProvider.get()),
          new app.teamchat.usecase.GetTeamChatSessionUseCase(teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase.GetTeamChatSectionExpandStatesUseCase(
        teamChatSectionExpandStateRepositoryProvider.get()),
          new app.teamchat.usecase.SaveTeamChatSectionExpandStateUseCase(
        teamChatSectionExpandStateRepositoryProvider.get()),
          new section.usecase.FetchTeamChatSection(teamChatSectionRepositoryProvider.get()),
          new teamchat.recommendation.GetTeamChatRecommendationsUseCase(
        teamChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        directChatRepositoryProvider.get(),
        onlineRepositoryProvider.get()),
          new teamchat.recommendation.TeamChatLoader(teamChatRepositoryProvider.get()),
          new app.team.DirectChatByManagersUseCase(directChatRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          errorHandleDelegate));
      // The saved screen builds its own ChatMetaViewModelDelegateImpl the same way
      // chatRepository() does and takes a fresh MessagesUseCasesImpl. The SavedStateHandle is its
      // last argument.
      map.put(com.dordavel.channel.desk.android.presentation.feature.saved.SavedViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.saved.SavedViewModel(
          new usecase2.GetSavedsRequestUseCase(indexedMessageRepositoryProvider.get()),
          new usecase2.GetManagerUseCase(chatStateRepositoryProvider.get()),
          new usecase2.GetSavedsEventUseCase(chatStateRepositoryProvider.get()),
          messagesUseCases(),
          new app.chat.state3.ChatMetaViewModelDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new domain.online.GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get()),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          errorHandleDelegate,
          savedStateHandle));
      // Besides the chat meta delegate, the activities screen gets a PersonDelegateImpl built from
      // manager, user and bot use cases and a SocketProvider.
      map.put(com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesViewModel(
          new app.activities.ActivitiesRequestUseCase(indexedMessageRepositoryProvider.get()),
          new app.activities.ManagerStatusUseCase(chatStateRepositoryProvider.get()),
          new app.activities.ActivityEventUseCase(chatStateRepositoryProvider.get()),
          messagesUseCases(),
          new app.chat.state3.ChatMetaViewModelDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new domain.online.GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get()),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          new person.state.PersonDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new app.bot.BotsUseCase(botRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get())),
          errorHandleDelegate,
          savedStateHandle));
      // The threads list takes four thread use cases over the shared thread repository and a
      // session update over chatStateRepository.
      map.put(com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsViewModel(
          new app.thread4.GetThreadsRequestUseCase(threadRepositoryProvider.get()),
          new thread.usecase.ThreadUpdateUseCase(threadRepositoryProvider.get()),
          new thread.usecase.ThreadDeleteUseCase(threadRepositoryProvider.get()),
          new thread.usecase.ThreadSyncUseCase(threadRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          new app.thread4.ThreadSessionUpdateUseCase(chatStateRepositoryProvider.get()),
          messagesUseCases(),
          new app.chat.state3.ChatMetaViewModelDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new domain.online.GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get()),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          errorHandleDelegate,
          savedStateHandle));
      // This view model uses mobiusApiHandler(), the retained component's one handler, so it
      // shares that object with MobiusInputContainerViewModel under the same retained component.
      // Its MobiusConfigGenerator, dynamic param use case, meet state machine, chatActions() and
      // messagesUseCases() are all new.
      map.put(app.presentation.group.GroupViewModel.class, () -> new app.presentation.group.GroupViewModel(
          new groups.GetGroupRequestUseCase(groupRepositoryProvider.get()),
          new app.thread3.JoinGroupUseCase(groupRepositoryProvider.get()),
          new permission.GetMyRolePermissionUseCase(roleRepositoryProvider.get()),
          new app.chat2.GetMessageListUseCase(messageRepositoryProvider.get()),
          new app.chat2.HandleTypingSocketUseCase(
        chatStateRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        botRepositoryProvider.get()),
          new app.team.ChatReopenUseCase(chatThreadRepositoryProvider.get()),
          new app.chat2.MyChatSessionUpsertFlow(chatStateRepositoryProvider.get()),
          new app.chat2.MyChatSessionDeleteUseCase(chatStateRepositoryProvider.get()),
          new app.chat2.InsertRecentChatUseCase(recentChatRepositoryProvider.get()),
          new app.userchat3.HandleMeetActionUseCase(chatStateRepositoryProvider.get(), managerRepositoryProvider.get()),
          new app.meet3.GetMeetBannerStateUseCase(chatStateRepositoryProvider.get(), meetRepositoryProvider.get()),
          new app.chat2.GetTeamChatMeetLinkUseCase(channelRepositoryProvider.get()),
          new app.chatname.GetChatLinkUseCase(deepLinkGeneratorProvider.get()),
          new app.chat2.CloseChatUseCase(chatThreadRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          new app.teamchat.usecase.ObserveTeamChatSectionsUseCase(teamChatSectionRepositoryProvider.get()),
          new usecase.GetChatSessionsUseCase(chatSessionRepositoryProvider.get()),
          new app.chat2.GetChannelUseCase(channelRepositoryProvider.get()),
          mobiusApiHandler(),
          new app.chat.mobius.MobiusConfigGenerator(
        appPreferencesProvider.get(),
        mobiusInputSnapshotRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        appStoreRepositoryProvider.get(),
        attachmentRepositoryProvider.get()),
          new app.chat.mobius.GenerateMobiusDynamicParamUseCase(
        userChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        userRepositoryProvider.get()),
          new app.manager6.GetManagersFlowUseCase(managerRepositoryProvider.get()),
          new coachmark.ShouldShowChatPanelsDragGestureCoachmarkFlowUseCase(preferenceStoreProvider.get()),
          new coachmark.DismissChatPanelsDragGestureCoachmarkUseCase(preferenceStoreProvider.get()),
          savedStateHandle,
          new app.meet.request.RequestMeetStateMachine(
        requestObroDexStateMachine(),
        requestFrontMeetStateMachine(),
        requestPelroNiaStateMachine(),
        requestJoinMeetStateMachine()),
          chatActions(),
          messagesUseCases(),
          new app.chat.state3.ChatMetaViewModelDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new domain.online.GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get()),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          errorHandleDelegate,
          actionHandleResultDelegate()));
      // Unlike GroupViewModel and ThreadViewModel, this view model is given no MobiusApiHandler,
      // though it still builds a MobiusConfigGenerator and a GenerateMobiusDynamicParamUseCase of
      // its own.
      map.put(directchat.DirectChatViewModel.class, () -> new directchat.DirectChatViewModel(
          savedStateHandle,
          chatActions(),
          messagesUseCases(),
          errorHandleDelegate,
          new app.chat.state3.ChatMetaViewModelDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new domain.online.GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get()),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          new app.directchat.DirectChatUseCase(directChatRepositoryProvider.get()),
          new app.chat2.GetMessageListUseCase(messageRepositoryProvider.get()),
          new app.team.ChatReopenUseCase(chatThreadRepositoryProvider.get()),
          new app.chat2.InsertRecentChatUseCase(recentChatRepositoryProvider.get()),
          new app.chat2.HandleTypingSocketUseCase(
        chatStateRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        botRepositoryProvider.get()),
          new app.chat2.MyChatSessionUpsertFlow(chatStateRepositoryProvider.get()),
          new app.chat.mobius.GenerateMobiusDynamicParamUseCase(
        userChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        userRepositoryProvider.get()),
          new app.chat.mobius.MobiusConfigGenerator(
        appPreferencesProvider.get(),
        mobiusInputSnapshotRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        appStoreRepositoryProvider.get(),
        attachmentRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          new app.manager6.GetManagersFlowUseCase(managerRepositoryProvider.get()),
          new usecase.GetChatSessionsUseCase(chatSessionRepositoryProvider.get()),
          new app.teamchat.usecase.ObserveTeamChatSectionsUseCase(teamChatSectionRepositoryProvider.get()),
          new app.userchat3.HandleMeetActionUseCase(chatStateRepositoryProvider.get(), managerRepositoryProvider.get()),
          new app.meet3.GetMeetBannerStateUseCase(chatStateRepositoryProvider.get(), meetRepositoryProvider.get()),
          new app.chat2.CloseChatUseCase(chatThreadRepositoryProvider.get()),
          new app.chat2.GetTeamChatMeetLinkUseCase(channelRepositoryProvider.get()),
          new app.chat2.GetChannelUseCase(channelRepositoryProvider.get()),
          new app.meet.request.RequestMeetStateMachine(
        requestObroDexStateMachine(),
        requestFrontMeetStateMachine(),
        requestPelroNiaStateMachine(),
        requestJoinMeetStateMachine()),
          new coachmark.ShouldShowChatPanelsDragGestureCoachmarkFlowUseCase(preferenceStoreProvider.get()),
          new coachmark.DismissChatPanelsDragGestureCoachmarkUseCase(preferenceStoreProvider.get()),
          actionHandleResultDelegate()));
      // This view model takes the shared user chat repository directly as well as through its use
      // cases. Like DirectChatViewModel, it is given no MobiusApiHandler.
      map.put(app.userchat2.UserChatViewModel.class, () -> new app.userchat2.UserChatViewModel(
          savedStateHandle,
          chatActions(),
          messagesUseCases(),
          errorHandleDelegate,
          new app.chat.state3.ChatMetaViewModelDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new domain.online.GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get()),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          userChatRepositoryProvider.get(),
          new app.chat2.GetMessageListUseCase(messageRepositoryProvider.get()),
          new app.meet.request.RequestMeetStateMachine(
        requestObroDexStateMachine(),
        requestFrontMeetStateMachine(),
        requestPelroNiaStateMachine(),
        requestJoinMeetStateMachine()),
          new billing.ChannelBillSettingFlowUseCase(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get()),
          new app.messages.ReportMessageUseCase(messageRepositoryProvider.get()),
          new app.userchat3.UserChatLimitationUseCase(managerRepositoryProvider.get(), userRepositoryProvider.get()),
          new app.chat.mobius.MobiusConfigGenerator(
        appPreferencesProvider.get(),
        mobiusInputSnapshotRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        appStoreRepositoryProvider.get(),
        attachmentRepositoryProvider.get()),
          new app.chat.mobius.GenerateMobiusDynamicParamUseCase(
        userChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        userRepositoryProvider.get()),
          actionHandleResultDelegate()));
      // Two MyThreadSessionUpsertFlow objects are built here, one inside
      // HandleMyThreadSessionUpsertUseCase and one passed on its own, and both wrap the same
      // chatStateRepository. The Mobius handler is the retained component's shared one.
      map.put(com.dordavel.channel.desk.android.presentation.feature.thread.ThreadViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.thread.ThreadViewModel(
          new threadusecase.GetThreadRequestUseCase(threadRepositoryProvider.get(), chatThreadRepositoryProvider.get()),
          new app.thread3.ThreadRequestUseCase(threadRepositoryProvider.get()),
          new threadusecase.GetThreadMessagesRequestUseCase(threadRepositoryProvider.get()),
          new app.thread3.JoinGroupUseCase(groupRepositoryProvider.get()),
          new permission.GetMyRolePermissionUseCase(roleRepositoryProvider.get()),
          new thread.usecase.ThreadUpdateUseCase(threadRepositoryProvider.get()),
          new thread.usecase.HandleThreadChatDeleteUseCase(chatStateRepositoryProvider.get()),
          new app.chat2.MyChatSessionDeleteUseCase(chatStateRepositoryProvider.get()),
          new threadusecase.HandleMyThreadSessionUpsertUseCase(
        threadRepositoryProvider.get(),
        new app.thread3.MyThreadSessionUpsertFlow(chatStateRepositoryProvider.get())),
          new threadusecase.HandleThreadUpdateUseCase(
        new app.thread3.ThreadUpdateUseCase(chatStateRepositoryProvider.get())),
          mobiusApiHandler(),
          new app.chat.mobius.MobiusConfigGenerator(
        appPreferencesProvider.get(),
        mobiusInputSnapshotRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        appStoreRepositoryProvider.get(),
        attachmentRepositoryProvider.get()),
          new app.chat.mobius.GenerateMobiusDynamicParamUseCase(
        userChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        userRepositoryProvider.get()),
          new app.manager6.GetManagersFlowUseCase(managerRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          new thread.usecase.ThreadSyncUseCase(threadRepositoryProvider.get()),
          new thread.usecase.ThreadDeleteUseCase(threadRepositoryProvider.get()),
          new app.thread3.MyThreadSessionUpsertFlow(chatStateRepositoryProvider.get()),
          savedStateHandle,
          chatActions(),
          messagesUseCases(),
          new app.chat.state3.ChatMetaViewModelDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new domain.online.GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get()),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          new person.state.PersonDelegateImpl(
        new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
        new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
        new app.bot.BotsUseCase(botRepositoryProvider.get()),
        new app.socket3.SocketProvider(chatStateRepositoryProvider.get())),
          errorHandleDelegate,
          actionHandleResultDelegate()));
      // The email view model takes the shared Mobius handler with its own config generator and
      // dynamic param use case. It is given no error delegate.
      map.put(com.dordavel.channel.desk.android.presentation.feature.email.ElriVioViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.email.ElriVioViewModel(
          savedStateHandle,
          mobiusApiHandler(),
          new app.chat.mobius.MobiusConfigGenerator(
        appPreferencesProvider.get(),
        mobiusInputSnapshotRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        appStoreRepositoryProvider.get(),
        attachmentRepositoryProvider.get()),
          new app.chat.mobius.GenerateMobiusDynamicParamUseCase(
        userChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        userRepositoryProvider.get())));
      // The recipient editor gets a new EmailValidator and two email use cases over the shared
      // email repository.
      map.put(com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientEditViewModel.class, () -> new com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientEditViewModel(
          errorHandleDelegate,
          new app.email.EmailAddressSearcher(emailRepositoryProvider.get()),
          new app.email.EmailUserFinder(emailRepositoryProvider.get()),
          new app.email.EmailValidator()));
      // This view model is built like ElriVioViewModel: a handle, the shared handler and two new
      // Mobius helpers.
      map.put(com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraViewModel.class, () -> new com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraViewModel(
          savedStateHandle,
          mobiusApiHandler(),
          new app.chat.mobius.MobiusConfigGenerator(
        appPreferencesProvider.get(),
        mobiusInputSnapshotRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        appStoreRepositoryProvider.get(),
        attachmentRepositoryProvider.get()),
          new app.chat.mobius.GenerateMobiusDynamicParamUseCase(
        userChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        userRepositoryProvider.get())));
      // The view model is built with no arguments, so nothing from this component reaches it.
      map.put(app.dormedex.MeetDorlaRaViewModel.class, () -> new app.dormedex.MeetDorlaRaViewModel(
));
      // This view model receives userOnlineStore, the retained component's one store, which
      // UserViewModel and CalteVikViewModel also receive within the same retained component. It
      // also takes its own RequestMeetStateMachine and ActionHandleResultDelegateImpl.
      map.put(userinfo.UserInfoViewModel.class, () -> new userinfo.UserInfoViewModel(
          new billing.ChannelBillSettingFlowUseCase(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get()),
          new app.userinfo2.GetUserSchemasFlowUseCase(userSchemaRepositoryProvider.get()),
          new app.userinfo2.GetUserEventsUseCase(userRepositoryProvider.get()),
          new usertag.GetUserTagFlowUseCase(userTagRepositoryProvider.get()),
          new app.userinfo2.GetUserUseCase(userRepositoryProvider.get()),
          new userchat.UserChatRefreshUseCase(userChatRepositoryProvider.get()),
          new userchat.UserChatByIdUseCase(userChatRepositoryProvider.get()),
          new userchat.UserChatForMediumUseCase(userChatRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          new app.userinfo2.IsPreferenceEnabledUseCase(appPreferencesProvider.get()),
          new app.userinfo2.SetExpandedPreferenceUseCase(appPreferencesProvider.get()),
          new userinfo.PostUserInfoViewLogUseCase(deskApiProvider.get()),
          new app.callsetting.CallNumbersUseCase(channelRepositoryProvider.get(), teamRepositoryProvider.get()),
          new app.meet.request.RequestMeetStateMachine(
        requestObroDexStateMachine(),
        requestFrontMeetStateMachine(),
        requestPelroNiaStateMachine(),
        requestJoinMeetStateMachine()),
          new app.medium.UserChatMediumsUseCase(mediumRepositoryProvider.get()),
          userOnlineStore,
          errorHandleDelegate,
          actionHandleResultDelegate()));
      // The email edit view model checks for existing emails through the account repository.
      map.put(com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditViewModel.class, () -> new com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditViewModel(
          savedStateHandle,
          new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get()),
          new emailusecase.CheckEmailExistsUseCase(accountRepositoryProvider.get()),
          errorHandleDelegate));

      // The account settings view model combines MFA, night push sound, the joined-channel check
      // and the feature flag checker.
      map.put(com.dordavel.channel.desk.android.feature.account_settings.AccountSettingViewModel.class, () -> new com.dordavel.channel.desk.android.feature.account_settings.AccountSettingViewModel(
          new app.session.ObserveAccountUseCase(accountRepositoryProvider.get()),
          new app.domain.usecase.UpdateMfaUseCase(accountRepositoryProvider.get()),
          new app.domain.usecase.HasJoinedChannelUseCase(channelRepositoryProvider.get()),
          new app.domain.usecase.UpdateNightPushSoundUseCase(accountRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get()),
          new app.feature.FeatureFlagChecker(featureFlagRepositoryProvider.get()),
          errorHandleDelegate));

      // The action button editor gets app command lookup and search use cases, the same classes
      // that mobiusApiHandler() uses.
      map.put(com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorViewModel.class, () -> new com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorViewModel(
          savedStateHandle,
          new app.command.action.GetAppsCommandsUseCase(appStoreRepositoryProvider.get()),
          new app.command.action.AppCommandSearcher(),
          errorHandleDelegate));

      // The album detail view model's media use case wraps the ContentResolver-backed local media
      // repository.
      map.put(com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailViewModel(
          savedStateHandle,
          new com.dordavel.channel.desk.android.presentation.feature.album_detail.GetAlbumMediaItems(
              localMediaRepositoryProvider.get())));

      // The AmassedDraroBex use case joins message, manager, user and bot repositories.
      map.put(com.dordavel.channel.desk.android.feature.meet_participants.AmassedDraroBexViewModel.class, () -> new com.dordavel.channel.desk.android.feature.meet_participants.AmassedDraroBexViewModel(
          new app.meet.AmassedDraroBexUseCase(
              messageRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              userRepositoryProvider.get(),
              botRepositoryProvider.get())));

      // All six preference use cases are built over the raw PreferenceStore, the same store the
      // app lock launcher's GetIsAppLockOnUseCase was built over. GetHashedPasswordUseCase takes
      // nothing.
      map.put(com.dordavel.channel.desk.android.feature.app_lock.AppLockSettingViewModel.class, () -> new com.dordavel.channel.desk.android.feature.app_lock.AppLockSettingViewModel(
          new usecase.GetIsAppLockOnUseCase(preferenceStoreProvider.get()),
          new usecase.GetAppLockPasswordHashUseCase(preferenceStoreProvider.get()),
          new usecase.UpdateAppLockStateUseCase(preferenceStoreProvider.get()),
          new usecase.UpdateAppLockPasswordHashUseCase(preferenceStoreProvider.get()),
          new usecase.GetIsBioAuthOnUseCase(preferenceStoreProvider.get()),
          new usecase.UpdateBioAuthStateUseCase(preferenceStoreProvider.get()),
          new usecase.GetHashedPasswordUseCase(),
          errorHandleDelegate));

      // The lock screen gets the read-side subset of the settings screen's use cases, each new
      // here.
      map.put(com.dordavel.channel.desk.android.feature.app_lock.AppLockViewModel.class, () -> new com.dordavel.channel.desk.android.feature.app_lock.AppLockViewModel(
          new usecase.GetAppLockPasswordHashUseCase(preferenceStoreProvider.get()),
          new usecase.GetIsAppLockOnUseCase(preferenceStoreProvider.get()),
          new usecase.GetIsBioAuthOnUseCase(preferenceStoreProvider.get()),
          new usecase.GetHashedPasswordUseCase(),
          errorHandleDelegate));

      // The chat tag use cases share the one chat tag repository. The close and request use case
      // wraps the user chat repository.
      map.put(com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagViewModel.class, () -> new com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagViewModel(
          new chat.usecase.GetUserChatUseCase(userChatRepositoryProvider.get()),
          new app.chattag.ChatTagsUseCase(chatTagRepositoryProvider.get()),
          new app.chattag.ChatTagsFlowUseCase(chatTagRepositoryProvider.get()),
          new chat.usecase.SearchChatTagsUseCase(chatTagRepositoryProvider.get()),
          new chat.usecase.AssignChatTagsUseCase(chatTagRepositoryProvider.get()),
          new chat.usecase.CountChatTagsUseCase(chatTagRepositoryProvider.get()),
          new app.userchat.usecase2.CloseAndRequestPostConversationUserChatUseCase(userChatRepositoryProvider.get()),
          errorHandleDelegate));

      // This view model builds its own ObserveFreshSessionJwtUseCase from the shared account
      // repository and token refresher, rather than taking the app-wide
      // AwaitFreshSessionJwtUseCase.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleViewModel(
          new app.channel.GetChannelUseCase(channelRepositoryProvider.get()),
          new document.facade.GetArticleUseCase(documentRepositoryProvider.get()),
          new domain.document.GetRevisionUseCase(documentRepositoryProvider.get()),
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.ObserveDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new app.session.ObserveFreshSessionJwtUseCase(accountRepositoryProvider.get(), tokenRefresherProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The articles list reads articles, authors and topics through the one document repository.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesViewModel(
          new document.facade.GetArticlesByStateUseCase(documentRepositoryProvider.get()),
          new document.facade.GetArticlesUseCase(documentRepositoryProvider.get()),
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.ObserveDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.SetDocumentLanguageUseCase(documentRepositoryProvider.get()),
          new document.facade.GetAuthorsUseCase(documentRepositoryProvider.get()),
          new document.facade.GetTopicsUseCase(documentRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // Paid state and masking state are read alongside the blocked user fetch and the user list.
      map.put(com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListViewModel.class, () -> new com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListViewModel(
          new usecase.channel.GetPaidStateFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new masking.GetMaskingStateFlowUseCase(userSchemaRepositoryProvider.get()),
          new app.blockeduser.FetchBlockedUsersUseCase(userRepositoryProvider.get()),
          new app.usecase3.GetUserListUseCase(userRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          errorHandleDelegate));

      // The blocked user search keeps its history in the shared local search history repository,
      // which the operator and NorroTra searches also use.
      map.put(com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchViewModel.class, () -> new com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchViewModel(
          new usecase.channel.GetPaidStateFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new masking.GetMaskingStateFlowUseCase(userSchemaRepositoryProvider.get()),
          new app.blockeduser.FetchBlockedUsersUseCase(userRepositoryProvider.get()),
          new app.blockeduser.GetSearchHistoryUseCase(localSearchHistoryRepositoryProvider.get()),
          new app.blockeduser.SaveSearchHistoryUseCase(localSearchHistoryRepositoryProvider.get()),
          new app.blockeduser.DeleteSearchHistoryUseCase(localSearchHistoryRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          errorHandleDelegate));

      // The BrabeRo settings update goes through the account repository, while the presets come
      // from the operator status repository.
      map.put(com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsViewModel(
          new operatorstatus.GetOperatorStatusTypePresetsUseCase(operatorStatusRepositoryProvider.get()),
          new usecase.UpdateAllOperatorStatusInMyAccountUseCase(accountRepositoryProvider.get()),
          errorHandleDelegate));

      // The CalnoTia view model has one SAML lookup, plus the error delegate.
      map.put(com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaViewModel.class, () -> new com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaViewModel(
          new app.saml.ChannelLookupUseCase(samlRepositoryProvider.get()),
          errorHandleDelegate));

      // This view model shares userOnlineStore with UserViewModel and UserInfoViewModel. Its info
      // flow uses its own MediumIdentityCollector.
      map.put(app.caltevik.CalteVikViewModel.class, () -> new app.caltevik.CalteVikViewModel(
          new app.chat.history3.GetPostLogHistoriesFlowUseCase(postLogRepositoryProvider.get()),
          new app.chat.history3.GetCalteVikInfoFlowUseCase(
              userRepositoryProvider.get(),
              chatStateRepositoryProvider.get(),
              chatTagRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          new billing.ChannelBillSettingFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new usecase.GetChannelUseCase(channelRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          userOnlineStore,
          sharingControlRegistryProvider.get(),
          savedStateHandle,
          errorHandleDelegate));

      // Categories adds the navigation level use case to the common space and language set.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesViewModel(
          new document.facade.GetCategoryUseCase(documentRepositoryProvider.get()),
          new domain.document.GetNavLevelUseCase(documentRepositoryProvider.get()),
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.ObserveDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.SetDocumentLanguageUseCase(documentRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The error delegate comes first here. The observe and delete use cases wrap the shared
      // channel operation repository.
      map.put(app.channeloperation2.ChannelOperationDetailViewModel.class, () -> new app.channeloperation2.ChannelOperationDetailViewModel(
          errorHandleDelegate,
          new app.channeloperation.ObserveChannelOperations(channelOperationRepositoryProvider.get()),
          new app.channeloperation.DeleteChannelOperation(channelOperationRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));

      // The sharing registry is the first argument here, and the delegate is the last.
      map.put(com.dordavel.channel.desk.android.feature.channel_operations.ChannelOperationsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.channel_operations.ChannelOperationsViewModel(
          sharingControlRegistryProvider.get(),
          new app.channeloperation.ListChannelOperations(channelOperationRepositoryProvider.get()),
          new app.channeloperation.ObserveChannelOperations(channelOperationRepositoryProvider.get()),
          errorHandleDelegate));

      // The chat section icon view model has one section icon use case over the team chat section
      // repository.
      map.put(com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconViewModel.class, () -> new com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconViewModel(
          new app.teamchat.TeamChatSectionIconUseCase(teamChatSectionRepositoryProvider.get()),
          errorHandleDelegate));

      // Fetch, update and delete all wrap the same section repository.
      map.put(com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationViewModel.class, () -> new com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationViewModel(
          new section.usecase.FetchTeamChatSection(teamChatSectionRepositoryProvider.get()),
          new section.usecase.UpdateChatSection(teamChatSectionRepositoryProvider.get()),
          new section.usecase.DeleteChatSection(teamChatSectionRepositoryProvider.get()),
          errorHandleDelegate));

      // The contact setting view model takes no error delegate, only a preference flow and an
      // update over the preference repository.
      map.put(com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingViewModel.class, () -> new com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingViewModel(
          new app.callsetting.GetPreferenceFlowUseCase(appPreferencesProvider.get()),
          new usecase.UpdateDeviceContactShowUseCase(appPreferencesProvider.get())));

      // The direct chat creation view model gets the managers flow and a direct chat request.
      map.put(com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatViewModel.class, () -> new com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatViewModel(
          savedStateHandle,
          new app.manager6.GetManagersFlowUseCase(managerRepositoryProvider.get()),
          new app.usecase2.CreateDirectChatRequestUseCase(directChatRepositoryProvider.get()),
          errorHandleDelegate));

      // The participant list view model has one meet use case and no error delegate.
      map.put(com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetViewModel.class, () -> new com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetViewModel(
          new app.meet.CurrentParticipantsInMeetUseCase(meetRepositoryProvider.get())));

      // Both share snapshot use cases wrap the shared snapshot repository, and the image one also
      // takes the shared attachment repository.
      map.put(com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsViewModel(
          errorHandleDelegate,
          new app.team.GetZalsaNiaFlowUseCase(
              teamChatRepositoryProvider.get(),
              groupRepositoryProvider.get(),
              directChatRepositoryProvider.get(),
              chatSessionRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              onlineRepositoryProvider.get(),
              appPreferencesProvider.get(),
              teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase.GetTeamChatSectionsByManagerUseCase(teamChatSectionRepositoryProvider.get()),
          new domain.usecase.share.InjectShareMessageSnapshotUseCase(mobiusInputSnapshotRepositoryProvider.get()),
          new domain.usecase.share.InjectShareImagesSnapshotUseCase(
              mobiusInputSnapshotRepositoryProvider.get(),
              attachmentRepositoryProvider.get())));

      // This view model takes the shared main delegate but no error delegate.
      map.put(app.cynonix.CynoNixViewModel.class, () -> new app.cynonix.CynoNixViewModel(
          mainViewModelDelegateProvider.get(),
          new app.chat.direct.ManagerOnlineListUseCase(
              managerRepositoryProvider.get(),
              onlineRepositoryProvider.get(),
              roleRepositoryProvider.get()),
          new app.chat.direct.CreateDirectChatRequestUseCase(directChatRepositoryProvider.get())));

      // The device contact view model gets its own RequestMeetStateMachine and the device contact
      // and country use cases.
      map.put(app.devicecontact.DeviceContactViewModel.class, () -> new app.devicecontact.DeviceContactViewModel(
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          new app.callsetting.GetPreferenceFlowUseCase(appPreferencesProvider.get()),
          new app.callsetting.CallNumbersUseCase(channelRepositoryProvider.get(), teamRepositoryProvider.get()),
          new app.devicecontact.search.GetChannelPaidUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new app.usercontact.GetDeviceContactsUseCase(
              localContactRepositoryProvider.get(),
              deviceCountryRepositoryProvider.get()),
          new app.country.GetDeviceCountryCodeUseCase(deviceCountryRepositoryProvider.get()),
          new app.callsetting.SetPreferenceUseCase(appPreferencesProvider.get()),
          new app.meet.request.RequestMeetStateMachine(
              requestObroDexStateMachine(),
              requestFrontMeetStateMachine(),
              requestPelroNiaStateMachine(),
              requestJoinMeetStateMachine())));

      // The dial view model combines phone formatting, GeoIp country lookup, user lookups by id
      // and phone, and its own meet state machine, with the handle passed last.
      map.put(com.dordavel.channel.desk.android.feature.dial.DialViewModel.class, () -> new com.dordavel.channel.desk.android.feature.dial.DialViewModel(
          errorHandleDelegate,
          new app.meet3.MeetUrlProvider(meetRepositoryProvider.get()),
          new app.callsetting.CallNumbersUseCase(channelRepositoryProvider.get(), teamRepositoryProvider.get()),
          new usecase.GetIsoCountryCodeByGeoIpUseCase(geoIpRepositoryProvider.get()),
          new app.usecase.GetUserByIdUseCase(userRepositoryProvider.get()),
          new app.usecase.GetUserByPhoneNumberRequestUseCase(userRepositoryProvider.get()),
          new app.usecase.HasUserQueryByNumberPermissionRequestUseCase(roleRepositoryProvider.get()),
          new app.meet3.PhoneNumberFormatter(),
          new app.meet.request.RequestMeetStateMachine(
              requestObroDexStateMachine(),
              requestFrontMeetStateMachine(),
              requestPelroNiaStateMachine(),
              requestJoinMeetStateMachine()),
          savedStateHandle));

      // The lounge view model adds a refresh use case and the spaces list to the common document
      // set.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeViewModel(
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentNavNodesUseCase(documentRepositoryProvider.get()),
          new document.facade.GetDocumentsCountsUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.ObserveDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.SetDocumentLanguageUseCase(documentRepositoryProvider.get()),
          new document.facade.DocumentRefreshUseCase(documentRepositoryProvider.get()),
          new domain.document.GetSpacesUseCase(documentRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The DormeLor settings view model observes and updates block replying through the channel
      // operation repository.
      map.put(com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsViewModel(
          errorHandleDelegate,
          new app.channeloperation.GetChannelOperation(channelOperationRepositoryProvider.get()),
          new app.channeloperation.ObserveChannelOperationFlow(channelOperationRepositoryProvider.get()),
          new app.channeloperation.UpdateBlockReplyingAfterClosed(channelOperationRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));

      // Only the channel operation getter is given here, with the delegate first and the registry
      // last.
      map.put(com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsViewModel(
          errorHandleDelegate,
          new app.channeloperation.GetChannelOperation(channelOperationRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));

      // The download use case needs the download repository, the account repository and the shared
      // fresh-JWT use case.
      map.put(com.dordavel.channel.desk.android.presentation.feature.download.DownloadViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.download.DownloadViewModel(
          new download2.DownloadFileUseCase(
              downloadFileRepositoryProvider.get(),
              accountRepositoryProvider.get(),
              awaitFreshSessionJwtProvider.get()),
          new download2.SaveDownloadFileUseCase(downloadFileRepositoryProvider.get()),
          errorHandleDelegate));

      // The email history view model's loader and reference fetcher share the one email
      // repository.
      map.put(emailhistory.EmailHistoryBottomSheetViewModel.class, () -> new emailhistory.EmailHistoryBottomSheetViewModel(
          new app.email.EmailHistoryLoader(emailRepositoryProvider.get()),
          new app.email.EmailReferenceFetcher(emailRepositoryProvider.get()),
          errorHandleDelegate));

      // This view model gets a DisconnectAccountSocketUseCase over the one account socket manager,
      // alongside the account use cases.
      map.put(com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationViewModel.class, () -> new com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationViewModel(
          savedStateHandle,
          new app.domain.usecase.DeleteAccountUseCase(accountRepositoryProvider.get()),
          new app.domain.usecase.ChangeEmailUseCase(accountRepositoryProvider.get()),
          new app.domain.usecase.ConfirmEmailCodeUseCase(accountRepositoryProvider.get()),
          new app.domain.usecase.VerifyMfaCodeUseCase(accountRepositoryProvider.get()),
          new app.usecase2.AccountRefresher(accountRepositoryProvider.get(), appPreferencesProvider.get()),
          new usecase.DisconnectAccountSocketUseCase(accountSocketConnectionManagerProvider.get()),
          new app.session.ObserveAccountUseCase(accountRepositoryProvider.get()),
          new app.domain.usecase.GetAccountUseCase(accountRepositoryProvider.get()),
          errorHandleDelegate));

      // The inbound email request wraps the user chat repository.
      map.put(com.dordavel.channel.desk.android.feature.email.EmailViewModel.class, () -> new com.dordavel.channel.desk.android.feature.email.EmailViewModel(
          new app.email.InboundEmailRequestUseCase(userChatRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // Four push use cases wrap the notification repository, and one also reads preferences.
      map.put(com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexViewModel.class, () -> new com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexViewModel(
          new app.manager6.GetManagerUseCase2(managerRepositoryProvider.get()),
          new push.SystemNotificationStateUseCase(notificationRepositoryProvider.get()),
          new teamchat.GetTeamChatCount(teamChatRepositoryProvider.get()),
          new push.DiagnosticsPushFlowUseCase(notificationRepositoryProvider.get()),
          new push.TestNotificationUseCase(notificationRepositoryProvider.get(), appPreferencesProvider.get()),
          new operatorstatus.GetManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
          new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get()),
          new push.OsDoNotDisturbStateUseCase(notificationRepositoryProvider.get()),
          errorHandleDelegate));

      // The excluded languages view model is given the language list and the handle.
      map.put(com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesViewModel.class, () -> new com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesViewModel(
          savedStateHandle,
          new usecase.GetLanguagesUseCase(languageRepositoryProvider.get()),
          errorHandleDelegate));

      // The response delay view model observes and updates through the shared channel operation
      // repository.
      map.put(com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsViewModel(
          errorHandleDelegate,
          new app.channeloperation.GetChannelOperation(channelOperationRepositoryProvider.get()),
          new app.channeloperation.ObserveChannelOperationFlow(channelOperationRepositoryProvider.get()),
          new app.channeloperation.UpdateExpectedResponseDelay(channelOperationRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));

      // The FAQ view model needs the channel use case in addition to the document set.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqViewModel(
          new app.channel.GetChannelUseCase(channelRepositoryProvider.get()),
          new document.facade.GetFaqUseCase(documentRepositoryProvider.get()),
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The FAQ list view model uses the document repository for every use case.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsViewModel(
          new document.facade.GetFaqsUseCase(documentRepositoryProvider.get()),
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.ObserveDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.SetDocumentLanguageUseCase(documentRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The marketing settings use cases both wrap the account repository.
      map.put(com.dordavel.channel.desk.android.feature.marketing_settings.FenneToViewModel.class, () -> new com.dordavel.channel.desk.android.feature.marketing_settings.FenneToViewModel(
          new fenneto.GetAccountMarketingSettingRequestUseCase(accountRepositoryProvider.get()),
          new fenneto.UpdateAccountSubscriptionUseCase(accountRepositoryProvider.get()),
          errorHandleDelegate));

      // The FenreRen view model gets, executes and renames channel operations through one
      // repository.
      map.put(com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenViewModel.class, () -> new com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenViewModel(
          errorHandleDelegate,
          new app.channeloperation.GetChannelOperation(channelOperationRepositoryProvider.get()),
          new app.channeloperation.ExecuteChannelOperation(channelOperationRepositoryProvider.get()),
          new app.channeloperation.RenameChannelOperation(channelOperationRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));

      // The form editor view model combines profile schemas, from the user chat and user schema
      // repositories, with a custom form submit over the message repository.
      map.put(com.dordavel.channel.desk.android.feature.form.FormEditorViewModel.class, () -> new com.dordavel.channel.desk.android.feature.form.FormEditorViewModel(
          savedStateHandle,
          errorHandleDelegate,
          new app.userchat.usecase.GetProfileSchemasUseCase(
              userChatRepositoryProvider.get(),
              userSchemaRepositoryProvider.get()),
          new app.chat2.SubmitCustomFormUseCase(messageRepositoryProvider.get())));

      // This view model takes only the error delegate.
      map.put(com.dordavel.channel.desk.android.feature.form.FormOptionEditViewModel.class, () -> new com.dordavel.channel.desk.android.feature.form.FormOptionEditViewModel(
          errorHandleDelegate));

      // The GalreRen view model takes the shared main delegate and an online item flow.
      map.put(app.galreren.GalreRenViewModel.class, () -> new app.galreren.GalreRenViewModel(
          savedStateHandle,
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          new app.chat.usecase.GetManagerOnlineItemFlowUseCase(
              managerRepositoryProvider.get(),
              onlineRepositoryProvider.get())));

      // Three manager setting use cases and the manager flow all wrap the manager repository.
      map.put(com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexViewModel(
          errorHandleDelegate,
          new billing.ChannelBillSettingFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          new channelsettings.SetDisplayAsChannelUseCase(managerRepositoryProvider.get()),
          new app.manager6.UpdateAutoAssignOnSyncUseCase(managerRepositoryProvider.get()),
          new channelsettings.SetChatLogFoldedUseCase(managerRepositoryProvider.get())));

      // The Google OAuth accept use case takes the Google OAuth repository and the preference
      // repository.
      map.put(com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptViewModel.class, () -> new com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptViewModel(
          new app.oauth.google.AcceptGoogleOAuthUseCase(
              googleOAuthRepositoryProvider.get(),
              appPreferencesProvider.get()),
          new usecase.CheckMyAccountExistsUseCase(accountRepositoryProvider.get()),
          errorHandleDelegate));

      // The image viewer takes only the handle.
      map.put(com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerViewModel(
          savedStateHandle));

      // All three collaborators are built with no arguments, so this view model draws nothing from
      // the repositories here.
      map.put(com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexViewModel.class, () -> new com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexViewModel(
          new app.meet.GetActivatedLiveMeetFlowUseCase(),
          new app.meet.GetDraroBexByLiveUseCase(),
          new app.meet.MeetFlowProvider()));

      // File content is read through the UriTextReader-backed local file repository.
      map.put(com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerViewModel(
          savedStateHandle,
          errorHandleDelegate,
          new usecase.ReadLocalFileContentUseCase(localFileRepositoryProvider.get())));

      // Six manager use cases here all wrap the single manager repository.
      map.put(com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsViewModel(
          new app.managerquery.AwaitGetManagerUseCase(managerRepositoryProvider.get()),
          new app.manager6.UpdateManagerSettingUseCase(managerRepositoryProvider.get()),
          new app.manager6.UpdateManagerAutoAssignUseCase(managerRepositoryProvider.get()),
          new app.manager6.UpdateManagerEnabledUseCase(managerRepositoryProvider.get()),
          new app.manager6.UpdateManagerStateUseCase(managerRepositoryProvider.get()),
          new app.manager6.UpdateManagerRoleUseCase(managerRepositoryProvider.get()),
          errorHandleDelegate));

      // The participant and room metadata flows are built with no arguments. The other use cases
      // wrap the meet, manager, user schema, user and channel repositories.
      map.put(com.dordavel.channel.desk.android.feature.meet.MeetViewModel.class, () -> new com.dordavel.channel.desk.android.feature.meet.MeetViewModel(
          new meet.usecase.GetMeetParticipantEventFlowUseCase(),
          new meet.usecase.LiveKitRoomMetadataFlowUseCase(),
          new meet.usecase.GetDraroBexFlowUseCase(meetRepositoryProvider.get(), managerRepositoryProvider.get()),
          new meet.usecase.GetMeetUserSchemasFlowUseCase(
              userSchemaRepositoryProvider.get(),
              userRepositoryProvider.get()),
          new meet.usecase.DalreLinLinkUseCase(channelRepositoryProvider.get()),
          new meet.usecase.MeetStartUseCase(meetRepositoryProvider.get()),
          new meet.usecase.MeetEndUseCase(meetRepositoryProvider.get()),
          errorHandleDelegate));

      // The invitable managers use case needs six repositories, and the meet managers use case
      // wraps the meet repository.
      map.put(com.dordavel.channel.desk.android.feature.dratezo.MelriRiaViewModel.class, () -> new com.dordavel.channel.desk.android.feature.dratezo.MelriRiaViewModel(
          savedStateHandle,
          errorHandleDelegate,
          new app.invite.InvitableManagersUseCase(
              managerRepositoryProvider.get(),
              userChatRepositoryProvider.get(),
              groupRepositoryProvider.get(),
              directChatRepositoryProvider.get(),
              appPreferencesProvider.get(),
              onlineRepositoryProvider.get()),
          new app.invite.MeetManagersUseCase(meetRepositoryProvider.get())));

      // This view model is built from the same translation account use cases that
      // MessagesUseCasesImpl gets.
      map.put(com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsViewModel(
          new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get()),
          new app.domain.usecase.SetAccountEnabledUseCase(accountRepositoryProvider.get()),
          new app.domain.usecase.UpdateLanguagesUseCase(accountRepositoryProvider.get()),
          new usecase.GetLanguagesUseCase(languageRepositoryProvider.get()),
          errorHandleDelegate));

      // It gets the same two preference readers as DefaultPresenter from createPresenter().
      map.put(com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppViewModel.class, () -> new com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppViewModel(
          savedStateHandle,
          errorHandleDelegate,
          new app.preferences.AccountNameProvider(accountRepositoryProvider.get()),
          new app.preferences.StoredValueReader(appPreferencesProvider.get())));

      // The multi-channel view model joins account socket rooms through chatStateRepository and
      // reads badges through the manager badge repository.
      map.put(com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingViewModel.class, () -> new com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingViewModel(
          new usecase.JoinAccountSocketRoomUseCase(chatStateRepositoryProvider.get(), appPreferencesProvider.get()),
          new usecase.MultiConsoleUseCase(accountRepositoryProvider.get()),
          new operatorstatus.OperatorStatusesFlowUseCase(operatorStatusRepositoryProvider.get()),
          new badge.usecase.OpenedBadgeSocketFlowUseCase(chatStateRepositoryProvider.get()),
          new usecase.ManagerBadgesFlowUseCase(managerBadgeRepositoryProvider.get()),
          errorHandleDelegate));

      // The view model is built with no arguments.
      map.put(com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayViewModel(
));

      // The preset fetcher and the creator share the team chat section repository.
      map.put(com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorViewModel.class, () -> new com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorViewModel(
          new app.teamchat.usecase2.TeamChatSectionPresetFetcher(teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase2.TeamChatSectionCreator(teamChatSectionRepositoryProvider.get()),
          errorHandleDelegate));

      // The tag use cases wrap the user tag repository, but the property update goes through the
      // user repository.
      map.put(com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexComposeViewModel.class, () -> new com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexComposeViewModel(
          new usecase.GetUserTagsUseCase(userTagRepositoryProvider.get()),
          new usecase.CheckUserTagCountLimitedUseCase(userTagRepositoryProvider.get()),
          new usecase.UpdateUserTagsPropertyUseCase(userRepositoryProvider.get()),
          new usecase.SearchUserTagsUseCase(userTagRepositoryProvider.get()),
          errorHandleDelegate));

      // The manager assigner and remover both wrap the manager repository. The bill setting flow
      // and the ZalviLix limit supply the seat state, and the handle and delegate come last.
      map.put(com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsViewModel(
          new operatorstatus.GetManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          new operatorstatus.GetOperatorStatusTypePresetsUseCase(operatorStatusRepositoryProvider.get()),
          new app.telteno.ManagerAssigner(managerRepositoryProvider.get()),
          new app.telteno.ManagerRemover(managerRepositoryProvider.get()),
          new operatorstatus.UpdateManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
          new app.userchat.GetManagerUserChats(userChatRepositoryProvider.get()),
          new app.zalvilix.ZalviLixLimitUseCase(
              billSettingRepositoryProvider.get(),
              zalviLixRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              userRepositoryProvider.get()),
          new app.zalvilix.ManagerQuery(managerRepositoryProvider.get()),
          new billing.ChannelBillSettingFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The reactions view model gets a PersonDelegateImpl only, with no error delegate.
      map.put(app.messages.dialog.ReactionsViewModel.class, () -> new app.messages.dialog.ReactionsViewModel(
          new person.state.PersonDelegateImpl(
              new app.manager6.GetManagersUseCase(managerRepositoryProvider.get()),
              new app.usecase3.GetUsersUseCase(userRepositoryProvider.get()),
              new app.bot.BotsUseCase(botRepositoryProvider.get()),
              new app.socket3.SocketProvider(chatStateRepositoryProvider.get()))));

      // The recipient settings view model takes only the handle and the delegate.
      map.put(com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsViewModel(
          savedStateHandle,
          errorHandleDelegate));

      // The view model is built with no arguments.
      map.put(com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectViewModel(
));

      // The view model takes only the error delegate.
      map.put(com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorViewModel(
          errorHandleDelegate));

      // InitMicEnabledUseCase reads mute-on-enter from getPreferenceStore(), the same store the
      // brilemex settings screen writes to.
      map.put(com.dordavel.channel.desk.android.feature.ring.RingViewModel.class, () -> new com.dordavel.channel.desk.android.feature.ring.RingViewModel(
          new meet.InitMicEnabledUseCase(new brilemex.GetMuteOnEnterMeetUseCase(getPreferenceStore())),
          new app.preferences.DisabledStateChecker(appPreferencesProvider.get()),
          new meet.usecase.CameraPositionUseCase(appPreferencesProvider.get()),
          new meet.MeetUserSchemasUseCase(userSchemaRepositoryProvider.get(), userRepositoryProvider.get()),
          new operatorstatus.GetManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
          new app.manager6.GetManagerDetailUseCase(managerRepositoryProvider.get()),
          new operatorstatus.GetOperatorStatusTypePresetsUseCase(operatorStatusRepositoryProvider.get()),
          new operatorstatus.UpdateManagerOperatorStatusUseCase(operatorStatusRepositoryProvider.get()),
          errorHandleDelegate));

      // This view model gets the same seven-part LogoutUseCase as the logout screen and
      // SessionTimeoutViewModel, each instance new here.
      map.put(com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptViewModel.class, () -> new com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptViewModel(
          new app.saml.AcceptSamlUseCase(samlRepositoryProvider.get(), appPreferencesProvider.get()),
          new usecase.CheckMyAccountExistsUseCase(accountRepositoryProvider.get()),
          new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get()),
          new usecase.LogoutUseCase(
              accountRepositoryProvider.get(),
              authRepositoryProvider.get(),
              recentChatRepositoryProvider.get(),
              appPreferencesProvider.get(),
              attachmentRepositoryProvider.get(),
              mobiusInputSnapshotRepositoryProvider.get(),
              accountSocketConnectionManagerProvider.get())));

      // The SAML channel select view model uses both SAML use cases over the shared SAML
      // repository.
      map.put(com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectViewModel.class, () -> new com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectViewModel(
          new app.saml.FindChannelsByEmailUseCase(samlRepositoryProvider.get()),
          new app.saml.ChannelLookupUseCase(samlRepositoryProvider.get()),
          errorHandleDelegate));

      // The NorroTra history use cases share the local search history repository with the blocked
      // user and operator searches.
      map.put(com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraViewModel.class, () -> new com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraViewModel(
          errorHandleDelegate,
          new usecase.search.ManagerOnlineListUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get()),
          new app.chat2.SearchZalsaNiaUseCase(
              teamChatRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              onlineRepositoryProvider.get(),
              appPreferencesProvider.get()),
          new app.usecase2.CreateDirectChatRequestUseCase(directChatRepositoryProvider.get()),
          new norrotra.SaveNorroTraSearchHistory(localSearchHistoryRepositoryProvider.get()),
          new norrotra.GetNorroTraSearchHistories(localSearchHistoryRepositoryProvider.get()),
          new norrotra.DeleteNorroTraSearchHistory(localSearchHistoryRepositoryProvider.get()),
          new app.chat2.GetTeamChatMeetLinkUseCase(channelRepositoryProvider.get())));

      // This view model gets only a LogoutUseCase, which has the same seven collaborators as the
      // logout screen's.
      map.put(com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutViewModel.class, () -> new com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutViewModel(
          new usecase.LogoutUseCase(
              accountRepositoryProvider.get(),
              authRepositoryProvider.get(),
              recentChatRepositoryProvider.get(),
              appPreferencesProvider.get(),
              attachmentRepositoryProvider.get(),
              mobiusInputSnapshotRepositoryProvider.get(),
              accountSocketConnectionManagerProvider.get())));

      // The password service and the account use case share the account repository, and
      // PasswordValidator is new here.
      map.put(com.dordavel.channel.desk.android.feature.set_password.SetPasswordViewModel.class, () -> new com.dordavel.channel.desk.android.feature.set_password.SetPasswordViewModel(
          new app.password.AccountPasswordService(accountRepositoryProvider.get()),
          new app.password.PasswordValidator(),
          new usecase.GetMyAccountUseCase(appPreferencesProvider.get(), accountRepositoryProvider.get()),
          errorHandleDelegate));

      // The snippet view model takes the shared snippet manager directly.
      map.put(app.snippet.ui.SnippetViewModel.class, () -> new app.snippet.ui.SnippetViewModel(
          snippetManagerProvider.get(),
          errorHandleDelegate));

      // The STT view model gets a fresh chatActions() and messagesUseCases(), with the handle
      // passed last.
      map.put(com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttViewModel(
          new app.message2.SttRequestUseCase(userChatRepositoryProvider.get(), messageRepositoryProvider.get()),
          new app.message2.MessageListUseCase(meetRepositoryProvider.get()),
          new userschema.GetMaskedUserSchemaWatchesFlowUseCase(userSchemaRepositoryProvider.get()),
          chatActions(),
          messagesUseCases(),
          errorHandleDelegate,
          savedStateHandle));

      // This view model gets the same eight-repository team chat flow as ZalsaNiaViewModel, plus
      // move and section lookups.
      map.put(com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsViewModel.class, () -> new com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsViewModel(
          errorHandleDelegate,
          new app.team.GetZalsaNiaFlowUseCase(
              teamChatRepositoryProvider.get(),
              groupRepositoryProvider.get(),
              directChatRepositoryProvider.get(),
              chatSessionRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              onlineRepositoryProvider.get(),
              appPreferencesProvider.get(),
              teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase.MoveZalsaNiaUseCase(teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase.GetTeamChatSectionsByManagerUseCase(teamChatSectionRepositoryProvider.get())));

      // The team settings use cases combine the team and channel operation repositories.
      map.put(teamsettings.TeamSettingsViewModel.class, () -> new teamsettings.TeamSettingsViewModel(
          new usecase.team.GetTeamUseCase(teamRepositoryProvider.get()),
          new app.channeloperation.ListChannelOperations(channelOperationRepositoryProvider.get()),
          new usecase.team.UpdateTeamChannelOperationUseCase(teamRepositoryProvider.get()),
          new usecase.team.AssignTeamAutoAssignUseCase(teamRepositoryProvider.get()),
          new billing.ChannelBillSettingFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          errorHandleDelegate));

      // The team view model has a team flow, the registry and the delegate.
      map.put(com.dordavel.channel.desk.android.feature.team.TeamViewModel.class, () -> new com.dordavel.channel.desk.android.feature.team.TeamViewModel(
          new usecase.team.GetTeamFlowUseCase(teamRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          errorHandleDelegate));

      // The teammates view model reads its flow from the manager, online and team repositories.
      map.put(teammates.TeammatesViewModel.class, () -> new teammates.TeammatesViewModel(
          new usecase.team.GetTeammatesFlowUseCase(
              managerRepositoryProvider.get(),
              onlineRepositoryProvider.get(),
              teamRepositoryProvider.get()),
          sharingControlRegistryProvider.get(),
          errorHandleDelegate));

      // The operator search keeps its history in the shared local search history repository. The
      // delegate and handle come last.
      map.put(com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchViewModel.class, () -> new com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchViewModel(
          new operatorsearch.GetManagersOperatorStatusesByQueryUseCase(
              operatorStatusRepositoryProvider.get(),
              managerRepositoryProvider.get()),
          new app.zalvilix.ZalviLixLimitUseCase(
              billSettingRepositoryProvider.get(),
              zalviLixRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              userRepositoryProvider.get()),
          new billing.ChannelBillSettingFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new app.telteno.ManagerAssigner(managerRepositoryProvider.get()),
          new app.telteno.ManagerRemover(managerRepositoryProvider.get()),
          new operatorsearch.GetOperatorSearchHistoriesFlowUseCase(localSearchHistoryRepositoryProvider.get()),
          new operatorsearch.AddOperatorSearchHistoryUseCase(localSearchHistoryRepositoryProvider.get()),
          new operatorsearch.DeleteOperatorSearchHistoryUseCase(localSearchHistoryRepositoryProvider.get()),
          errorHandleDelegate,
          savedStateHandle));

      // The manager item flow joins the manager, online and operator status repositories.
      map.put(com.dordavel.channel.desk.android.feature.operator_setting.TelteNoViewModel.class, () -> new com.dordavel.channel.desk.android.feature.operator_setting.TelteNoViewModel(
          new app.telteno.GetTelteNoManagerItemFlowUseCase(
              managerRepositoryProvider.get(),
              onlineRepositoryProvider.get(),
              operatorStatusRepositoryProvider.get()),
          new app.zalvilix.ZalviLixLimitUseCase(
              billSettingRepositoryProvider.get(),
              zalviLixRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              userRepositoryProvider.get()),
          new billing.ChannelBillSettingFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new app.telteno.ManagerAssigner(managerRepositoryProvider.get()),
          new app.telteno.ManagerRemover(managerRepositoryProvider.get()),
          errorHandleDelegate));

      // The topic view model uses the document repository for every use case.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicViewModel(
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.GetTopicUseCase(documentRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The topic list view model uses the document repository for every use case.
      map.put(com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsViewModel(
          new document.facade.GetTopicsUseCase(documentRepositoryProvider.get()),
          new domain.document.GetSpaceUseCase(documentRepositoryProvider.get()),
          new domain.document.GetDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.ObserveDocumentLanguagesUseCase(documentRepositoryProvider.get()),
          new document.facade.SetDocumentLanguageUseCase(documentRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The translation editor takes only the handle.
      map.put(com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorViewModel.class, () -> new com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorViewModel(
          savedStateHandle));

      // Nine user chat query use cases all wrap the one user chat repository. The socket flow
      // source and socket state read chatStateRepository.
      map.put(app.userchat.list.UserChatListViewModel.class, () -> new app.userchat.list.UserChatListViewModel(
          savedStateHandle,
          new app.userchat.UserChatListSocketFlowSource(chatStateRepositoryProvider.get()),
          new app.usecase2.GetSocketStateFlowUseCase(chatStateRepositoryProvider.get()),
          mainViewModelDelegateProvider.get(),
          errorHandleDelegate,
          new app.userchat.GetUserChatsByState(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChat(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChatsByFilter(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChatsBySortOrder(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChatsByAssignee(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChatsByChatTag(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChatsByManagerSorted(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChatsByAlfState(userChatRepositoryProvider.get()),
          new app.userchat.GetUserChatsByAlfV2State(userChatRepositoryProvider.get()),
          new app.userchat.GetManagerNamesMap(managerRepositoryProvider.get()),
          new app.chattag.ChatTagsFlowUseCase(chatTagRepositoryProvider.get()),
          new app.userchat.GetUserChatsByMediumKey(userChatRepositoryProvider.get()),
          new billing.ChannelBillSettingFlowUseCase(
              channelRepositoryProvider.get(),
              billSettingRepositoryProvider.get()),
          new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get()),
          sharingControlRegistryProvider.get()));

      // This view model shares userOnlineStore with UserInfoViewModel and CalteVikViewModel. Its
      // online flow joins the user, chat state and online repositories.
      map.put(com.dordavel.channel.desk.android.presentation.feature.user.UserViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.user.UserViewModel(
          new app.usecase.user.GetUnifyHandleUserOnlineFlowUseCase(
              userRepositoryProvider.get(),
              chatStateRepositoryProvider.get(),
              onlineRepositoryProvider.get()),
          userOnlineStore,
          sharingControlRegistryProvider.get(),
          errorHandleDelegate));

      // The reorder view model stores the section-enabled flag in the preference repository.
      map.put(com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToViewModel.class, () -> new com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToViewModel(
          errorHandleDelegate,
          new app.teamchat.usecase.GetTeamChatSectionsByManagerUseCase(teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase.GetTeamChatSectionEnabledUseCase(appPreferencesProvider.get()),
          new app.teamchat.usecase.SetTeamChatSectionEnabledUseCase(appPreferencesProvider.get()),
          new app.teamchat.usecase.ReorderTeamChatSectionsUseCase(teamChatSectionRepositoryProvider.get())));

      // The chat history use cases both wrap the VelviFen repository.
      map.put(com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryViewModel.class, () -> new com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryViewModel(
          new velvifen.GetVelviFenChatsUseCase(velviFenRepositoryProvider.get()),
          new velvifen.MarkVelviFenChatReadUseCase(velviFenRepositoryProvider.get()),
          errorHandleDelegate));

      // The ZalnoRa view model's list and remove use cases share the section repository.
      map.put(com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaViewModel.class, () -> new com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaViewModel(
          errorHandleDelegate,
          new app.teamchat.usecase.GetTeamChatSectionsUseCase(teamChatSectionRepositoryProvider.get()),
          new app.teamchat.usecase.RemoveChatFromTeamChatSectionUseCase(teamChatSectionRepositoryProvider.get())));

      // BootInfoProvider wraps the account repository. The profile update goes through the manager
      // repository.
      map.put(managerprofile.ManagerProfileSettingViewModel.class, () -> new managerprofile.ManagerProfileSettingViewModel(
          new app.manager6.GetManagerUseCase2(managerRepositoryProvider.get()),
          new profileupdate.UpdateManagerProfileUseCase(managerRepositoryProvider.get()),
          new app.device3.BootInfoProvider(accountRepositoryProvider.get()),
          new usecase.GetLanguagesUseCase(languageRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The channel profile view model reads and updates the channel through the channel
      // repository.
      map.put(zenmezo.ZenmeZoViewModel.class, () -> new zenmezo.ZenmeZoViewModel(
          new app.channel.GetChannelUseCase(channelRepositoryProvider.get()),
          new app.channel.UpdateChannelProfileUseCase(channelRepositoryProvider.get()),
          new usecase.GetLanguagesUseCase(languageRepositoryProvider.get()),
          savedStateHandle,
          errorHandleDelegate));

      // The error delegate comes first, followed by two manager lookups.
      map.put(com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesViewModel.class, () -> new com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesViewModel(
          errorHandleDelegate,
          new app.manager6.GetManagerUseCase2(managerRepositoryProvider.get()),
          new app.manager6.GetAssignableManagerUseCase(managerRepositoryProvider.get())));
      // The chat tag creation view model takes only a create use case, with no error delegate.
      map.put(com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagViewModel.class, () -> new com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagViewModel(
          new chat.usecase.CreateChatTagUseCase(chatTagRepositoryProvider.get())));
      // The user tag creation view model likewise takes only a create use case.
      map.put(com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagViewModel.class, () -> new com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagViewModel(
          new usecase.CreateUserTagsUseCase(userTagRepositoryProvider.get())));
      // The whole map is returned to Hilt each time this method is called.
      return map;
    }

    /**
     * The values here are factories, not providers. Each one takes the arguments its view model
     * needs at creation and adds this component's shared objects.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      Map<Class<?>, Object> map = new HashMap<>();
      // The entry is a TorviLinViewModel.Factory lambda. The caller supplies userId when creating
      // the view model, and the lambda adds many new use cases, the app-wide snippet manager, auth
      // token, app store and preference repositories, the shared fresh-JWT use case, this
      // component's handle and the shared delegate.
      map.put(com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinViewModel.class, (com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinViewModel.Factory) userId -> new com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinViewModel(
          userId,
          new app.userchat.usecase2.GetTorviLinConfigUseCase(userChatRepositoryProvider.get()),
          new app.userchat.usecase2.GetUserChatTagsUseCase(userChatRepositoryProvider.get()),
          new app.chat.usecase.GetTeamUseCase(teamRepositoryProvider.get()),
          new app.manager6.GetManagerFlowUseCase(managerRepositoryProvider.get()),
          new app.manager6.GetManagersByIdsFlowUseCase(managerRepositoryProvider.get()),
          new usecase.userchatdetail.GetUserChatDetailInfoFlowUseCase(
        userChatRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        roleRepositoryProvider.get(),
        chatStateRepositoryProvider.get()),
          new app.userchat.usecase.GetUserChatSchemasUseCase(userChatRepositoryProvider.get()),
          new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get()),
          new app.chat.usecase.GetMarketingUseCase(
        campaignRepositoryProvider.get(),
        oneTimeMessageRepositoryProvider.get()),
          new app.chat.usecase.GetWorkflowUseCase(workflowRepositoryProvider.get()),
          new userchat.GetUserChatGoalsFlowUseCase(
        userChatGoalRepositoryProvider.get(),
        chatStateRepositoryProvider.get()),
          new app.chattag.ChatTagsFlowUseCase(chatTagRepositoryProvider.get()),
          new userchat.PreferenceFlagUseCase(appPreferencesProvider.get()),
          new userchat.SetExpandedUseCase(appPreferencesProvider.get()),
          new app.userinfo2.GetUserSchemasFlowUseCase(userSchemaRepositoryProvider.get()),
          new usertag.GetUserTagFlowUseCase(userTagRepositoryProvider.get()),
          new app.userinfo2.ObservePreferenceUseCase(appPreferencesProvider.get()),
          new app.userinfo2.SetExpandedPreferenceUseCase(appPreferencesProvider.get()),
          new app.usecase.user.GetUnifyHandleUserOnlineFlowUseCase(
        userRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        onlineRepositoryProvider.get()),
          new app.userinfo2.GetUserEventsUseCase(userRepositoryProvider.get()),
          new app.chat.history3.GetCalteVikInfoFlowUseCase(
        userRepositoryProvider.get(),
        chatStateRepositoryProvider.get(),
        chatTagRepositoryProvider.get(),
        managerRepositoryProvider.get(),
        new app.medium.MediumIdentityCollector(mediumRepositoryProvider.get())),
          new billing.ChannelBillSettingFlowUseCase(
        channelRepositoryProvider.get(),
        billSettingRepositoryProvider.get()),
          new app.chat.history3.GetPostLogHistoriesFlowUseCase(postLogRepositoryProvider.get()),
          new app.order.LegacyAppOrdersFetcher(remoteAppOrderRepositoryProvider.get()),
          new app.order.CommerceOrdersFetcher(remoteAppOrderRepositoryProvider.get()),
          new usecase.GetChannelUseCase(channelRepositoryProvider.get()),
          new app.userinfo2.GetUserUseCase(userRepositoryProvider.get()),
          new app.userinfo2.GetUserUseCase(userRepositoryProvider.get()),
          new app.callsetting.CallNumbersUseCase(channelRepositoryProvider.get(), teamRepositoryProvider.get()),
          new userinfo.PostUserInfoViewLogUseCase(deskApiProvider.get()),
          new userchat.UserChatByIdUseCase(userChatRepositoryProvider.get()),
          new app.meet.request.RequestMeetStateMachine(
        requestObroDexStateMachine(),
        requestFrontMeetStateMachine(),
        requestPelroNiaStateMachine(),
        requestJoinMeetStateMachine()),
          snippetManagerProvider.get(),
          authRepositoryProvider.get(),
          appStoreRepositoryProvider.get(),
          appPreferencesProvider.get(),
          awaitFreshSessionJwtProvider.get(),
          savedStateHandle,
          errorHandleDelegate));
      // The contract lambda takes the config and the dynamic param from the caller. It adds the
      // retained component's one MobiusApiHandler and this component's SavedStateHandle.
      map.put(mobius.input.MobiusInputContainerViewModel.class, (mobius.input.MobiusInputContainerViewModelContract) (config, dynamicParam) -> new mobius.input.MobiusInputContainerViewModel(
          config,
          dynamicParam,
          mobiusApiHandler(),
          savedStateHandle));
      // The assisted map holds exactly the two classes flagged true in getViewModelKeys.
      return map;
    }
  }
}
