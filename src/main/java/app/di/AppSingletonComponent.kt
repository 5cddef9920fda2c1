/*
 * Builds and holds the app-wide object graph by hand. Almost every object is a lazy property,
 * created on its first read from the shared DataModule, so objects come into being in the order
 * they are first touched, not in declaration order. Hilt's managers reach this class through its
 * entry-point interfaces. injectApplication fills the application's fields, and
 * retainedComponentBuilder and serviceComponentBuilder hand out child components that read their
 * objects back from this instance. Most Retrofit services are created through data.create on the
 * authenticated client. Sign-in uses plainRetrofit, and the drop services use marketplaceRetrofit.
 */
package app.di

import app.lorlera.AppLorleRaService
import app.lorlera.LorleRaService
import dagger.hilt.android.flags.FragmentGetContextFix
import app.event.ChallengeEventBus2
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.NotificationEventBus
import app.event.CompetitionEvent
import app.event.CompetitionEventBus
import app.challenge3.ChallengeService
import app.challenge3.TFCChallengeService
import app.platform.DateFormatter
import app.websocket.AppMatchActionWebSocketEvent
import app.websocket.ChallengeConnector
import app.platform.ExoMediaSourceFactory
import app.platform.ExtendedDateFormatter
import app.platform.ImageLoader
import data.challenge.ChallengeRemoteDataSource
import data.challenge.ChallengeV2Pager
import android.app.Application
import app.auth.AppUserSessionHelper
import app.auth.GoogleSignInManager
import app.auth.SignInProvider
import app.fcm.FcmTokenService
import app.fcm.FcmTopicClient
import app.fcm.FcmTopicService
import app.fcm.TopicContract
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import app.auth.UserSession
import app.auth2.AppAuthService
import app.auth2.AuthService
import app.avatar.AssetBufferRequestHandler
import app.avatar.BufferResourceLoader
import app.avatar.BufferResourceLoader2
import app.avatar.BufferResourceLruCache
import app.avatar.EmbeddedBufferRequestHandler
import app.avatar.NetworkBufferRequestHandler
import app.avatar.OkHttpExecutor
import app.platform.KeyValueStore
import app.platform.EncryptedPreferences
import app.platform.Logger
import app.platform.GlideImageLoader
import app.notification.NotificationHelper
import app.notification.NotificationSender
import app.platform.NetworkReadyCheck
import app.platform.ReadyCheck
import app.redeem.AppRedeemCodeService
import app.redeem.RedeemCodeService
import app.retrofit.AppRetrofitRequestHandler
import app.retrofit.RemoteRequestHandlerAlt
import app.retrofit.RetrofitRequestHandler
import app.retrofit.RetrofitRequestHandler2
import app.user.UserLocalDataSource
import app.user.UserRemoteDataSource
import app.user.UserRepository
import app.user2.AppUserService
import app.user2.UserApi
import app.outfit.AppOutfitService
import app.outfit.OutfitService
import app.shop.remote.OutfitRemoteDataSource
import app.shop.remote.OutfitRepository
import app.shop.AppShopItemService
import app.shop.ShopItemApi
import app.shop.remote.NftDtoRemoteDataSource
import app.shop.remote.NftRemoteDataSource
import app.worker.MapWorkerFactory
import app.worker.WorkerProvider
import com.google.common.collect.ImmutableMap
import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork
import javax.inject.Provider
import com.rensafen.tfc.components.TFCApplication
import com.rensafen.tfc.glide.TFCGlideAppModule
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import di.providers.CoroutineScopeModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext
import data.burn.ItemBurnRequirementRemoteDataSource
import data.burn.ItemBurnRequirementRepository
import data.burn.ItemToBurnRemoteDataSource
import data.burn.ItemToBurnRepository

/**
 * Hand-written singleton component, the object `ComponentApplication.generatedComponent()`
 * returns. It owns the application-wide objects and builds the activity-retained components that
 * Hilt's ActivityRetainedComponentManager asks for.
 *
 * A later part adds its singleton-level injector interfaces to the implements list and their
 * methods below, and its application-wide objects as `val ... by lazy` next to the others.
 */
class AppSingletonComponent(val application: Application) :
    SingletonComponent,
    GeneratedComponent,
    ApplicationInjector,
    TFCGlideAppModule.OkHttpClientProvider,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * DataModule is built during construction, but its lambda reads userSession only when
     * DataModule first builds its authenticated client. Passing the property's value here instead
     * would create the session, authService and keyValueStore while this object is still being
     * constructed.
     */
    val data: DataModule = DataModule(application) { userSession }

    /**
     * The lazy blocks below read logger only after construction has finished, so it is set by the
     * time any of them runs, even though it is declared after data.
     */
    val logger: Logger = Logger.DEFAULT

    /** Application-wide scope (TFCApplication.tracker). */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A single instance is shared by the session and the notification sender, so both read and
     * write the same encrypted preferences.
     */
    val keyValueStore: KeyValueStore by lazy { EncryptedPreferences(application) }

    val connectivity: ReadyCheck by lazy { NetworkReadyCheck(application) }

    /**
     * Services receive this handler, requestHandlerAlt, or both. The two handlers share one Gson
     * and one logger.
     */
    val requestHandler: RetrofitRequestHandler by lazy { AppRetrofitRequestHandler(data.gson, logger) }

    val requestHandlerAlt: RemoteRequestHandlerAlt by lazy { RetrofitRequestHandler2(data.gson, logger) }

    /**
     * LorleRaApi is created on the authenticated client, so its calls carry the session header
     * added by AuthInterceptor.
     */
    val lorleRaService: LorleRaService by lazy {
        AppLorleRaService(data.create(AppLorleRaService.LorleRaApi::class.java), requestHandlerAlt)
    }

    /**
     * authService is built on plainRetrofit, so its calls go out without AuthInterceptor. This
     * breaks what would otherwise be a loop: okHttpClient needs userSession, userSession needs
     * authService, and authService needs only plainClient.
     */
    val authService: AuthService by lazy {
        AppAuthService(data.plainRetrofit.create(AppAuthService.AuthServiceApi::class.java), requestHandler)
    }

    /**
     * The first read builds keyValueStore and authService, and through authService also
     * plainRetrofit and the base URL.
     */
    val userSession: UserSession by lazy {
        AppUserSessionHelper(keyValueStore, data.gson, authService, logger)
    }

    /**
     * The local side uses the secondary DAO, so the first read of this property also opens the
     * Room database.
     */
    val userRepository: UserRepository by lazy {
        UserRepository(
            UserLocalDataSource(data.database.getSecondaryDao()),
            UserRemoteDataSource(data.create(UserRemoteDataSource.UserApi::class.java), requestHandler)
        )
    }

    /**
     * userService receives the same userRepository instance that other readers of that property
     * get, so both work on one repository.
     */
    val userService: UserApi by lazy {
        AppUserService(
            data.create(AppUserService.UserServiceApi::class.java),
            requestHandler,
            requestHandlerAlt,
            userRepository
        )
    }

    val signInProvider: SignInProvider by lazy { GoogleSignInManager(application) }

    /**
     * The check makes sure a default FirebaseApp exists before FirebaseMessaging.getInstance()
     * needs it. It calls initializeApp only when no app is registered, so an app that already
     * exists is never initialized a second time.
     */
    val fcmTokenService: FcmTopicClient by lazy {
        // In the released app Firebase's FirebaseInitProvider does this at start, from the
        // google_app_id resources.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        FcmTokenService(FirebaseMessaging.getInstance(), logger)
    }

    val fcmTopicService: TopicContract by lazy {
        FcmTopicService(data.create(FcmTopicService.FcmTopicApi::class.java), requestHandler)
    }

    /**
     * The helper gets applicationScope, so its coroutines run on the app-wide supervisor scope and
     * not on any screen's scope. The IO and Default dispatchers are passed in explicitly.
     */
    val notificationSender: NotificationSender by lazy {
        NotificationHelper(application, GlideImageLoader(), applicationScope, Dispatchers.IO, Dispatchers.Default, logger, keyValueStore)
    }

    /** App-wide events between screens (shop tab switches, wardrobe and discovery updates). */
    val broadcastEventBus: EventChannel<GlobalEvent> by lazy { NotificationEventBus() }

    /** The competition picked in the discovery competitions row, read by each category page. */
    val discoveryCompetitionEventBus: EventChannel<CompetitionEvent.CompetitionSelected> by lazy { CompetitionEventBus() }

    /**
     * The pager wraps its own ChallengeRemoteDataSource, which is a different Retrofit interface
     * instance from the ChallengeRetrofitApi that the service itself calls.
     */
    val challengeService: ChallengeService by lazy {
        TFCChallengeService(
            requestHandler,
            requestHandlerAlt,
            data.create(TFCChallengeService.ChallengeRetrofitApi::class.java),
            ChallengeV2Pager(ChallengeRemoteDataSource(data.create(ChallengeRemoteDataSource.ChallengeApi::class.java), requestHandler), null)
        )
    }

    /** The user's challenge entries (UCH endpoints); fetched entries are kept in the local database. */
    val userChallengeRepository: app.userchallenge.UserChallengeRepository by lazy {
        // The facade's local store is the primary DAO, while userRepository above uses the
        // secondary DAO of the same database.
        app.userchallenge.UserChallengeFacade(
            requestHandler,
            data.create(app.userchallenge.UserChallengeFacade.UserChallengeService::class.java),
            app.challenge.UserChallengeRepository(
                app.challenge.UserChallengeLocalDataSource(data.database.getPrimaryDao()),
                app.challenge.UserChallengeRemoteDataSource(data.create(app.challenge.UserChallengeRemoteDataSource.UserChallengeRemoteApi::class.java), requestHandler)
            )
        )
    }

    /**
     * This GlideImageLoader is a separate instance from the one created inside notificationSender.
     */
    val imageLoader: ImageLoader by lazy { GlideImageLoader() }

    val dateFormatter: DateFormatter by lazy { ExtendedDateFormatter() }

    /**
     * The property's type is SubscriptionRepository, and its implementation is
     * AppUserProfileService on both request handlers.
     */
    val userProfileService: userprofile.SubscriptionRepository by lazy {
        userprofile.AppUserProfileService(
            data.create(userprofile.AppUserProfileService.UserProfileServiceApi::class.java),
            requestHandler,
            requestHandlerAlt
        )
    }

    /**
     * The service talks to LeaderboardApi directly and also through a repository built on a second
     * leaderboard interface. Both share requestHandler.
     */
    val leaderboardService: app.leaderboard.LeaderboardService by lazy {
        app.leaderboard.AppLeaderboardService(
            requestHandler,
            data.create(app.leaderboard.AppLeaderboardService.LeaderboardApi::class.java),
            app.leaderboard4.LeaderboardRepository(
                datasource.LeaderboardRemoteDataSource(data.create(datasource.LeaderboardRemoteDataSource.LeaderboardApi::class.java), requestHandler),
                logger
            )
        )
    }

    /** Live match actions of a challenge's matches, over the websocket at [DataModule.webSocketUrl]. */
    val matchActionWebSocket: ChallengeConnector by lazy {
        // The socket uses the authenticated okHttpClient, so its upgrade request passes through
        // AuthInterceptor. Its address is derived from baseUrl, as DataModule.webSocketUrl shows.
        AppMatchActionWebSocketEvent(logger, data.gson, data.okHttpClient, data.webSocketUrl)
    }

    val exoPlayerCache: ExoMediaSourceFactory by lazy { ExoMediaSourceFactory(application) }

    /** In-app notification events from the messaging service to the presenters on screen. */
    val inAppNotificationEventBus: EventChannel<ChallengeEventBus2.ChallengeEvent> by lazy { ChallengeEventBus2() }

    /**
     * The network handler runs on plainClient, so buffer downloads carry no session header. Asset
     * reads and network reads use Dispatchers.IO, and embedded buffers use Dispatchers.Default.
     */
    val resourceLoader: BufferResourceLoader2 by lazy {
        BufferResourceLoader(
            BufferResourceLruCache(application, logger),
            listOf(
                AssetBufferRequestHandler(application, Dispatchers.IO),
                EmbeddedBufferRequestHandler(Dispatchers.Default),
                NetworkBufferRequestHandler(OkHttpExecutor(data.plainClient), Dispatchers.IO)
            ),
            logger
        )
    }

    /**
     * Redeem codes go through requestHandlerAlt only.
     */
    val redeemCodeService: RedeemCodeService by lazy {
        AppRedeemCodeService(requestHandlerAlt, data.create(AppRedeemCodeService.RedeemCodeServiceApi::class.java))
    }

    /**
     * The service holds OutfitApi directly and also through OutfitRepository on a second
     * interface. Both use requestHandler.
     */
    val outfitService: OutfitService by lazy {
        AppOutfitService(
            data.create(AppOutfitService.OutfitApi::class.java),
            requestHandler,
            OutfitRepository(OutfitRemoteDataSource(data.create(OutfitRemoteDataSource.OutfitApi::class.java), requestHandler))
        )
    }

    /** Shop items (NftDto) by filter or id, for the shop, wardrobe and item screens. */
    val nftRepository: NftRemoteDataSource by lazy {
        // The outer NftRemoteDataSource wraps the DTO source. shopItemService below receives this
        // same instance.
        NftRemoteDataSource(NftDtoRemoteDataSource(data.create(NftDtoRemoteDataSource.NftDtoApi::class.java), requestHandler))
    }

    val shopItemService: ShopItemApi by lazy {
        AppShopItemService(
            data.create(AppShopItemService.ShopItemServiceApi::class.java),
            requestHandler,
            requestHandlerAlt,
            nftRepository
        )
    }

    /** Superpowers of a user challenge (SPW) and the superpower items (SPWR). */
    val superpowerService: app.superpower.SuperpowerService by lazy {
        // The service's own SuperpowerApi and the repository's SuperpowerApi are two distinct
        // interfaces, each created separately.
        app.superpower.AppSuperpowerService(
            data.create(app.superpower.AppSuperpowerService.SuperpowerApi::class.java),
            requestHandler,
            app.superpower3.SuperpowerRepository(
                app.superpower3.SuperpowerRemoteDataSource(
                    data.create(app.superpower3.SuperpowerRemoteDataSource.SuperpowerApi::class.java), requestHandler
                )
            )
        )
    }

    /** The formations of a line-up type (UCF1). */
    val userChallengeFormationRepository: app.challenge.UserChallengeFormationRepository by lazy {
        // The formation repository has only a remote source, with no local cache.
        app.challenge.UserChallengeFormationRepository(
            app.challenge.UserChallengeFormationRemoteDataSource(
                data.create(app.challenge.UserChallengeFormationRemoteDataSource.UserChallengeFormationApi::class.java),
                requestHandler
            )
        )
    }

    /** A player's profile (PPR1), followers, performance history and follows (PPS). */
    val playerProfileService: playerprofile.PlayerProfileService by lazy {
        // The service and its repository are built from two separate PlayerProfileApi interfaces
        // that share requestHandler.
        playerprofile.AppPlayerProfileService(
            data.create(playerprofile.AppPlayerProfileService.PlayerProfileApi::class.java),
            requestHandler,
            app.playerprofile3.PlayerProfileRepository(
                app.playerprofile3.PlayerProfileRemoteDataSource(
                    data.create(app.playerprofile3.PlayerProfileRemoteDataSource.PlayerProfileApi::class.java), requestHandler
                )
            )
        )
    }

    /** One entry per worker class, keyed by the class name WorkManager asks for. */
    val workerFactory: MapWorkerFactory by lazy {
        // The map has a single key. A worker class whose name is not in the map is not covered by
        // this map.
        MapWorkerFactory(
            ImmutableMap.of(
                WardrobeScreenshotUploaderWork::class.java.name,
                Provider<WorkerProvider<*>> {
                    // Inside this lambda, this is AppSingletonComponent, because Kotlin lambdas
                    // have no receiver of their own. Every call to the provider builds a fresh
                    // WardrobeModule and factory over this component.
                    WardrobeWorkerFactory(WardrobeModule.ComponentProvider(WardrobeModule(this)))
                }
            )
        )
    }

    /** A new main-thread context with its own job for each presenter. */
    fun presenterContext(): CoroutineContext = CoroutineScopeModule.provideScope()

    /**
     * The application must call this before it uses these fields. Reading resourceLoader and
     * workerFactory here forces their lazy creation, and with resourceLoader also DataModule's
     * plain client.
     */
    override fun injectApplication(tfcApplication: TFCApplication) {
        tfcApplication.tracker = applicationScope
        tfcApplication.logger = logger
        tfcApplication.resourceLoader = resourceLoader
        tfcApplication.workerFactory = workerFactory
    }

    /**
     * Glide is given plainClient, so image loads never pass through AuthInterceptor.
     */
    override fun getOkHttpClient(): OkHttpClient = data.plainClient

    /** No flag turns Hilt's fragment getContext() fix off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a fresh builder. build() throws NullPointerException from the !! if
     * savedStateHandleHolder was not called first.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            private var holder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
                holder = savedStateHandleHolder
                return this
            }

            override fun build() = AppActivityRetainedComponent(this@AppSingletonComponent, holder!!)
        }

    /** A challenge's matches (MATC1), polled while the stadium or live score shows them. */
    val matchService: match.service.MatchUpdates by lazy {
        // MatchService receives this api, and the repository gets its own MatchApi interface. Both
        // go through requestHandler.
        val api = data.create(match.service.MatchService.MatchApi::class.java)
        match.service.MatchService(
            requestHandler,
            api,
            app.match2.MatchRepository(
                app.match2.MatchRemoteDataSource(data.create(app.match2.MatchRemoteDataSource.MatchApi::class.java), requestHandler)
            )
        )
    }

    /** A challenge's trivia questions (TRQ1) and the answers to them (TRA1). */
    val triviaService: app.trivia3.TriviaService by lazy {
        // The service and its repository share requestHandler but use separate Retrofit
        // interfaces.
        app.trivia3.AppTriviaService(
            requestHandler,
            data.create(app.trivia3.AppTriviaService.TriviaServiceApi::class.java),
            app.trivia7.TriviaRepository(
                app.trivia7.TriviaRemoteDataSource(data.create(app.trivia7.TriviaRemoteDataSource.TriviaApi::class.java), requestHandler)
            )
        )
    }

    /**
     * The marketplace API (drops, drop rooms): the drop list asks it by full URL, and this server
     * answers it too, so its client sends those requests here.
     */
    val marketplaceClient: okhttp3.OkHttpClient by lazy {
        // The client comes from okHttpClient, so it keeps AuthInterceptor and appends the host
        // rewrite after it. OkHttp runs application interceptors in the order they were added, so
        // AuthInterceptor still sees the marketplace host.
        data.okHttpClient.newBuilder().addInterceptor(MarketplaceHostInterceptor(data.baseUrl)).build()
    }

    /**
     * Only the client is swapped. The base URL and Gson converter come from retrofit, so relative
     * paths still resolve against baseUrl, and full marketplace URLs are rewritten by the client.
     */
    val marketplaceRetrofit: retrofit2.Retrofit by lazy {
        data.retrofit.newBuilder().client(marketplaceClient).build()
    }

    /**
     * Drop lists are fetched on marketplaceRetrofit, so their full-URL requests reach this server.
     */
    val dropRepository: app.drop2.DropDataSource by lazy {
        app.drop2.DropDataSource(
            app.drop2.DropRemoteDataSource(
                marketplaceRetrofit.create(app.drop2.DropRemoteDataSource.DropApi::class.java),
                requestHandlerAlt
            )
        )
    }

    /**
     * Drop room events also go over marketplaceRetrofit with requestHandlerAlt.
     */
    val dropEventService: app.dropevent.DropEventService by lazy {
        app.dropevent.AppDropEventService(
            marketplaceRetrofit.create(app.dropevent.AppDropEventService.DropEventApi::class.java),
            requestHandlerAlt
        )
    }

    /** Buses the push service broadcasts on. */
    val challengeBroadcastEventBus: EventChannel<app.event.ChallengeEventBus.ChallengeCheckInLineup> by lazy { app.event.ChallengeEventBus() }
    /**
     * This bus is injected into the messaging service as userBroadcastEventBus.
     */
    val userBroadcastEventBus: EventChannel<app.event.EventChannel2.FollowingEvent> by lazy { app.event.EventChannel2() }
    /**
     * This bus is injected into the messaging service as playerBroadcastEventBus.
     */
    val playerBroadcastEventBus: EventChannel<app.event.PlayerEventBus.PlayerEvent> by lazy { app.event.PlayerEventBus() }

    /**
     * Each call returns a fresh builder. build() throws NullPointerException from the !! if
     * service was not set first.
     */
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder =
        object : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            private var service: android.app.Service? = null
            override fun service(service: android.app.Service): dagger.hilt.android.internal.builders.ServiceComponentBuilder {
                this.service = service
                return this
            }
            override fun build() = AppServiceComponent(this@AppSingletonComponent, service!!)
        }

    val kycService: app.kyc.KycService by lazy {
        // data.retrofit.create is the same thing data.create does, so KYC calls carry the session
        // header.
        app.kyc.AppKycService(data.retrofit.create(app.kyc.AppKycService.KycServiceApi::class.java), requestHandlerAlt)
    }

    /**
     * Burn requirements go through requestHandlerAlt, and so do the items to burn below.
     */
    val itemBurnRequirementRepository: ItemBurnRequirementRepository by lazy {
        ItemBurnRequirementRepository(
            ItemBurnRequirementRemoteDataSource(
                data.create(ItemBurnRequirementRemoteDataSource.ItemBurnRequirementApi::class.java), requestHandlerAlt
            )
        )
    }

    val itemToBurnRepository: ItemToBurnRepository by lazy {
        ItemToBurnRepository(
            ItemToBurnRemoteDataSource(
                data.create(ItemToBurnRemoteDataSource.ItemToBurnApi::class.java), requestHandlerAlt
            )
        )
    }
}
