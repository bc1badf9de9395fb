/*
 * Builds and holds the app-wide set of shared objects: authentication, the Retrofit client and its
 * API services, the local database, Firebase instances and Realtime Database references, and
 * tracking helpers. Each object is made on first request and then reused. Every field is a
 * DoubleCheck-wrapped SwitchingProvider keyed by a number. SwitchingProvider.get switches on that
 * number, builds the object and pulls its dependencies through the other fields, so one request
 * can build a chain of objects. injectAppController copies some of these into AppController, and
 * the builder methods pass this component to child components.
 */
package com.valmedor

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.valmedor.util.SharedSteps
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.ApiService
import com.valmedor.api.NetworkRepository
import com.valmedor.data.local.roomdb.AppDatabase
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.di.AppSingleton
import com.valmedor.di.AuthSelectorInterceptor
import com.valmedor.di.AuthorizationInterceptor
import com.valmedor.di.CDNFileLoader
import com.valmedor.di.ConnectivityRepository
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.EventTracking
import com.valmedor.di.NormalAuthenticator
import com.valmedor.di.OtpAuthenticator
import com.valmedor.di.RazorpaySubscriptionHelper
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.di.RetrofitNetworkInterceptor
import com.valmedor.model.response.AccountViewModel
import com.valmedor.valmedor.tarotutil.OfferParamUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.MajorInfoLogger
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * appSingleton supplies an OkHttp interceptor and is also passed to RetrofitNetworkInterceptor;
 * applicationContextModule is where every object that takes a Context gets the application
 * Context.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`(
    val appSingleton: AppSingleton,
    val applicationContextModule: ApplicationContextModule,
) : `AppController_HiltComponents$SingletonC`() {
    /**
     * This must be declared before the init block. Kotlin runs property initializers and init
     * blocks in source order, so this is already set when each SwitchingProvider receives it;
     * declared later, the providers would hold null.
     */
    val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl` = this

    /**
     * Every Provider<*> field is assigned once in init, so callers must cast each get() result to
     * its concrete type, as injectAppController and SwitchingProvider do.
     */
    val firebaseAuth: Provider<*>

    val logger: Provider<*>

    val sharedPrefUtil: Provider<*>

    val normalAuthenticator: Provider<*>

    val otpAuthenticator: Provider<*>

    val authSelectorInterceptor: Provider<*>

    val authorizationInterceptor: Provider<*>

    val retrofit: Provider<*>

    val apiService: Provider<*>

    val appDatabase: Provider<*>

    val connectivityRepository: Provider<*>

    val tinyDb: Provider<*>

    val networkRepository: Provider<*>

    val customerOfferLoader: Provider<*>

    val majorInfoLogger: Provider<*>

    val referInfoAndTracking: Provider<*>

    val firebaseAnalytics: Provider<*>

    val appEventsLogger: Provider<*>

    val eventTracking: Provider<*>

    val firebaseDatabase: Provider<*>

    val usersReference: Provider<*>

    val ctvExpReference: Provider<*>

    val livePujaReference: Provider<*>

    val offerParamUtils: Provider<*>

    val updReference: Provider<*>

    val mconfigReference: Provider<*>

    val razorpaySubscriptionHelper: Provider<*>

    val webRetroApiService: Provider<*>

    val repoNetworkRepository: Provider<*>

    val cdnFileLoader: Provider<*>

    /**
     * DoubleCheck.provider makes each provider build its object on the first get() and return that
     * same instance afterwards, with locking so concurrent first calls still yield one instance.
     * Nothing is built here; the numbers only select a branch in SwitchingProvider.get. The
     * assignment order therefore need not follow dependency order, but no get() may run before
     * this block finishes, because the branches read these fields.
     */
    init {
        firebaseAuth = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 0))
        logger = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 7))
        sharedPrefUtil = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 8))
        normalAuthenticator = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 6))
        otpAuthenticator = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 9))
        authSelectorInterceptor = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 5))
        authorizationInterceptor = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 10))
        retrofit = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 4))
        apiService = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 3))
        appDatabase = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 11))
        connectivityRepository = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 12))
        tinyDb = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 13))
        networkRepository = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 2))
        customerOfferLoader = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 1))
        majorInfoLogger = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 15))
        referInfoAndTracking = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 14))
        firebaseAnalytics = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 17))
        appEventsLogger = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 18))
        eventTracking = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 16))
        firebaseDatabase = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 20))
        usersReference = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 19))
        ctvExpReference = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 21))
        livePujaReference = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 22))
        offerParamUtils = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 23))
        updReference = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 24))
        mconfigReference = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 25))
        razorpaySubscriptionHelper = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 26))
        webRetroApiService = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 28))
        repoNetworkRepository = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 27))
        cdnFileLoader = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 29))
    }

    /**
     * An empty set supplies no value for this flag, so Hilt's default handling stays in place.
     */
    public override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Each call returns a new builder bound to this component, so service components reach the
     * same singletons held here.
     */
    public override fun serviceComponentBuilder(): ServiceComponentBuilder =
        `DaggerAppController_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)

    /**
     * Does the same for activity-retained components, through which ViewModel components in turn
     * get this component.
     */
    public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

    /**
     * Returns the account saved under "login_info", or null when the pref is empty or SharedSteps.fromJson yields
     * null. Along the way it fills in user_id and EMAIL_PREF, but only when they are missing.
     */
    fun restoreLoginAccount(): AccountViewModel? {
        val c = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
        val loginInfo = AppPref.getStringPref(c, "login_info")
        // A null or empty pref skips parsing and goes straight to the final return null; a parse
        // that yields null falls through to it too.
        if (!loginInfo.isNullOrEmpty()) {
            val accountViewModel = SharedSteps.fromJson(
                AccountViewModel::class.java,
                loginInfo
            )
            if (accountViewModel != null) {
                try {
                    val prefs1 = c.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                    // The default of 0 treats a missing key like a stored non-positive id. With 0
                    // or -1 stored, the account's userId is written; with 42 stored, nothing
                    // changes.
                    val userId = prefs1.getInt("user_id", 0)
                    if (userId <= 0)
                        AppPref.putIntPref(c, accountViewModel.user.userId, "user_id")
                    val email = AppPref.getStringPref(c, "EMAIL_PREF")
                    // Only an empty stored email is replaced; an existing address is kept even if
                    // it differs from the account's.
                    if (email.isEmpty()) AppPref.putStringPref(
                        c,
                        "EMAIL_PREF",
                        accountViewModel.user.email
                    )
                    return accountViewModel
                } catch (e: Exception) {
                    e.printStackTrace()
                    return accountViewModel
                }
            }
        }
        return null
    }

    /**
     * Sets AppController's injected fields: the logger, the offer loader and the Realtime
     * Database references.
     */
    public override fun injectAppController(appController: AppController) {
        // Each get() returns the cached singleton and builds it and its dependencies on first use.
        // For example, referInfoAndTracking.get() may first build networkRepository,
        // majorInfoLogger and customerOfferLoader. The casts hold because the branch for each id
        // returns exactly that type.
        appController.logger = logger.get() as Logger
        appController.majorInfoLogger = majorInfoLogger.get() as MajorInfoLogger
        appController.referInfoTracker = referInfoAndTracking.get() as ReferInfoAndTracking
        appController.customerOfferLoader = customerOfferLoader.get() as CustomerOfferLoader
        // All four references come from the one FirebaseDatabase instance (id 20) and differ only
        // in path.
        appController.configReference = mconfigReference.get() as DatabaseReference
        appController.usersReference = usersReference.get() as DatabaseReference
        appController.updatesReference = updReference.get() as DatabaseReference
        appController.livePujaReference = livePujaReference.get() as DatabaseReference
    }

    /**
     * SwitchingProvider maps a number to one construction recipe and caches nothing itself. Single
     * instances come only from the DoubleCheck wrapper in init; a bare SwitchingProvider would
     * build a new object on every get().
     */
    class SwitchingProvider<T>(
        val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
        val id: Int,
    ) : Provider<T> {
        /**
         * The casts to T are unchecked. A caller must cast to the type its id's branch builds, or
         * the failure shows up as a ClassCastException at the caller's cast.
         */
        @Suppress("UNCHECKED_CAST")
        public override fun get(): T {
            when (id) {
                0 -> {
                    val instance = FirebaseAuth.getInstance()
                    // checkNotNullFromProvides throws a NullPointerException if the library
                    // returns null, so null is never cached.
                    Preconditions.checkNotNullFromProvides(instance)
                    return instance as T
                }
                1 -> {
                    // networkRepository and logger are wrapped with DoubleCheck.lazy, so
                    // CustomerOfferLoader receives them without building them now; each is fetched
                    // or built on its first get(). Because the lazy wraps the DoubleCheck
                    // provider, it yields the same NetworkRepository instance that every other
                    // object gets.
                    return CustomerOfferLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        DoubleCheck.lazy(singletonCImpl.networkRepository as Provider<NetworkRepository>),
                        singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil,
                        DoubleCheck.lazy(singletonCImpl.logger as Provider<Logger>),
                        singletonCImpl.tinyDb.get() as TinyDB) as T
                }
                2 -> {
                    // Building this pulls apiService (id 3) and, through it, retrofit (id 4) with
                    // the whole interceptor and authenticator chain (ids 5 to 10), plus
                    // appDatabase (11) and connectivityRepository (12). logger and sharedPrefUtil
                    // are assigned after construction, so the constructor cannot use them.
                    val instance = NetworkRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.apiService.get() as ApiService,
                        singletonCImpl.appDatabase.get() as AppDatabase,
                        singletonCImpl.connectivityRepository.get() as ConnectivityRepository)
                    instance.logger = singletonCImpl.logger.get() as Logger
                    instance.sharedPrefUtil = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
                    // TinyDB is resolved here but not handed to the repository
                    singletonCImpl.tinyDb.get() as TinyDB
                    return instance as T
                }
                3 -> {
                    // The ApiService implementation comes from the shared Retrofit instance, so
                    // its calls go through the client, interceptors and base URL set up for id 4.
                    val service = (singletonCImpl.retrofit.get() as Retrofit).create(ApiService::class.java)
                    Preconditions.checkNotNullFromProvides(service)
                    return service as T
                }
                4 -> {
                    val appSingleton = singletonCImpl.appSingleton
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                    val authSelectorInterceptor =
                        singletonCImpl.authSelectorInterceptor.get() as AuthSelectorInterceptor
                    val authorizationInterceptor =
                        singletonCImpl.authorizationInterceptor.get() as AuthorizationInterceptor
                    val builder = Retrofit.Builder()
                    // Application interceptors run in the order they are added:
                    // BackendHostInterceptor, then the auth selector, the authorization
                    // interceptor and appSingleton.interceptor. The network interceptor added
                    // below runs later, once a connection has been chosen. The protocols list
                    // holds only HTTP/1.1, so HTTP/2 is never negotiated.
                    val clientBuilder = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
                        .protocols(listOf(Protocol.HTTP_1_1)).addInterceptor(authSelectorInterceptor)
                        .addInterceptor(authorizationInterceptor).addInterceptor(appSingleton.interceptor)
                    val unit = TimeUnit.SECONDS
                    // Connect, read and write timeouts are 60 seconds each; a call that waits
                    // longer in any one phase fails with a timeout.
                    builder.client(clientBuilder.connectTimeout(60L, unit).readTimeout(60L, unit)
                        .writeTimeout(60L, unit)
                        .addNetworkInterceptor(RetrofitNetworkInterceptor(appSingleton, context)).build())
                    builder.baseUrl("https://service.backend.example/api/")
                    // Retrofit tries converter factories in the order added, so the scalars
                    // converter handles String and primitive bodies as plain text and everything
                    // else falls through to Gson.
                    builder.addConverterFactory(ScalarsConverterFactory.create())
                    builder.addConverterFactory(GsonConverterFactory.create())
                    return builder.build() as T
                }
                5 -> {
                    // Needs both authenticators (ids 6 and 9). Both use the same logger (7) and
                    // sharedPrefUtil (8) singletons, so this chain builds each of those only once.
                    return AuthSelectorInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.normalAuthenticator.get() as NormalAuthenticator,
                        singletonCImpl.otpAuthenticator.get() as OtpAuthenticator) as T
                }
                6 -> {
                    return NormalAuthenticator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.logger.get() as Logger,
                        singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil) as T
                }
                7 -> {
                    return Logger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
                }
                8 -> {
                    return SharedPrefUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
                }
                9 -> {
                    return OtpAuthenticator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.logger.get() as Logger,
                        singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil) as T
                }
                10 -> {
                    return AuthorizationInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.logger.get() as Logger,
                        singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil) as T
                }
                11 -> {
                    val database =
                        DatabaseClient.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)).appDatabase
                    Preconditions.checkNotNullFromProvides(database)
                    return database as T
                }
                12 -> {
                    return ConnectivityRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
                }
                13 -> {
                    return TinyDB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
                }
                14 -> {
                    // Receives both networkRepository and customerOfferLoader. customerOfferLoader
                    // holds the repository only lazily, but both resolve to the same cached
                    // NetworkRepository.
                    return ReferInfoAndTracking(singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil,
                        singletonCImpl.logger.get() as Logger, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.networkRepository.get() as NetworkRepository,
                        singletonCImpl.majorInfoLogger.get() as MajorInfoLogger,
                        singletonCImpl.customerOfferLoader.get() as CustomerOfferLoader) as T
                }
                15 -> {
                    return MajorInfoLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil) as T
                }
                16 -> {
                    // The fields are set after construction, and restoreLoginAccount runs
                    // afterwards. Because of the DoubleCheck wrapper this happens once, on the
                    // first request for EventTracking, after networkRepository has possibly been
                    // built.
                    val instance = EventTracking(singletonCImpl.firebaseAnalytics.get() as FirebaseAnalytics,
                        singletonCImpl.appEventsLogger.get() as AppEventsLogger,
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                    instance.sharedPrefUtil = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
                    instance.logger = singletonCImpl.logger.get() as Logger
                    instance.networkRepository = singletonCImpl.networkRepository.get() as NetworkRepository
                    // restores the saved login; the result is not kept
                    singletonCImpl.restoreLoginAccount()
                    return instance as T
                }
                17 -> {
                    val instance = FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                    Preconditions.checkNotNullFromProvides(instance)
                    return instance as T
                }
                18 -> {
                    return AppEventsLogger.newLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
                }
                19 -> {
                    // Ids 19, 21, 22, 24 and 25 each point at a fixed top-level path of the same
                    // database instance.
                    val reference = (singletonCImpl.firebaseDatabase.get() as FirebaseDatabase)
                        .getReference("/users/")
                    Preconditions.checkNotNullFromProvides(reference)
                    return reference as T
                }
                20 -> {
                    // getInstance() with no arguments returns the database of the default Firebase
                    // app.
                    val instance = FirebaseDatabase.getInstance()
                    Preconditions.checkNotNullFromProvides(instance)
                    return instance as T
                }
                21 -> {
                    val reference = (singletonCImpl.firebaseDatabase.get() as FirebaseDatabase)
                        .getReference("/ctvexp/")
                    Preconditions.checkNotNullFromProvides(reference)
                    return reference as T
                }
                22 -> {
                    val reference = (singletonCImpl.firebaseDatabase.get() as FirebaseDatabase)
                        .getReference("/live-puja/")
                    Preconditions.checkNotNullFromProvides(reference)
                    return reference as T
                }
                23 -> {
                    // Building this may first build ReferInfoAndTracking and its chain (ids 14, 2,
                    // 15 and 1).
                    return OfferParamUtils(singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking) as T
                }
                24 -> {
                    val reference = (singletonCImpl.firebaseDatabase.get() as FirebaseDatabase)
                        .getReference("/upd/")
                    Preconditions.checkNotNullFromProvides(reference)
                    return reference as T
                }
                25 -> {
                    val reference = (singletonCImpl.firebaseDatabase.get() as FirebaseDatabase)
                        .getReference("/mconfig/")
                    Preconditions.checkNotNullFromProvides(reference)
                    return reference as T
                }
                26 -> {
                    // Uses the users reference (id 19) and EventTracking (id 16). The first
                    // request for this therefore also runs restoreLoginAccount if EventTracking
                    // was not yet built.
                    return RazorpaySubscriptionHelper(singletonCImpl.networkRepository.get() as NetworkRepository,
                        singletonCImpl.usersReference.get() as DatabaseReference,
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        singletonCImpl.eventTracking.get() as EventTracking) as T
                }
                27 -> {
                    // This is a separate repository class with the same simple name, built on the
                    // webretroservice ApiService (id 28) rather than on id 3's.
                    return com.valmedor.valmedor.repo.NetworkRepository(
                        singletonCImpl.webRetroApiService.get() as com.valmedor.valmedor.webretroservice.ApiService) as T
                }
                28 -> {
                    // Made from the same Retrofit instance as id 3, so both services share one
                    // OkHttp client, interceptor chain and base URL.
                    val service = (singletonCImpl.retrofit.get() as Retrofit)
                        .create(com.valmedor.valmedor.webretroservice.ApiService::class.java)
                    Preconditions.checkNotNullFromProvides(service)
                    return service as T
                }
                29 -> {
                    // Receives the upd and mconfig references (ids 24 and 25), the same instances
                    // AppController gets as updatesReference and configReference.
                    return CDNFileLoader(singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil,
                        singletonCImpl.networkRepository.get() as NetworkRepository,
                        singletonCImpl.logger.get() as Logger,
                        singletonCImpl.updReference.get() as DatabaseReference,
                        singletonCImpl.mconfigReference.get() as DatabaseReference) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
