/*
 * Tests the app's token handling against a local backend that is started before each test and
 * stopped after it. One test expires the stored access token and checks that a repository call
 * comes back successful, with a new token stored. Others stop the backend and call the
 * authenticator or interceptor twice, expecting a ConnectException each time; the 60-second
 * timeouts catch a second call that hangs instead. One test holds the first OTP token fetch with a
 * logging hook to check that a second call reuses it. The last two check the expiry callback of
 * AccessTokenStatus and how RetroService reports an HTTP error.
 */
package com.valmedor.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.valmedor.AppController;
import com.valmedor.AppRun;
import com.valmedor.api.NetworkRepository;
import com.valmedor.api.ReqResponse;
import com.valmedor.model.response.TransactionViewModel;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.Logger;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A signed-in REST call through the app's Hilt client (auth selector, authorization interceptor, authenticator):
 * the backend refuses the expired access token with 401, the app refreshes the pair, repeats the call and the
 * wallet transactions come back parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend for each test; the tests that stop it early leave @After to call stop
        // again.
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRepeated() throws Exception {
        Store store = server.store();
        AppRun.signIn(app, 7);
        String oldAccess = AppPref.getStringPref(app, "access_token");
        // Crediting 25 gives the user exactly one transaction, which the assertions below expect
        // with an amount of 25.0.
        store.credit(7, 25, "recharge");
        // After this the backend rejects the token stored at sign-in, so the first wallet call
        // gets a 401.
        store.expireAccessTokens(7);

        NetworkRepository repository = ((AppController) app).referInfoTracker.getRepo();
        // As the wallet history tab asks for its first page (WalletTransactions.fetchTransactionHistoryDataFromAPI).
        Flow<?> flow = repository.getTransactions(1, "", "", 10);
        // toList collects every state the flow emits, so the last element is the final outcome
        // after any refresh and retry.
        List<?> states = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList((Flow) flow, new ArrayList<>(), (Continuation) continuation));

        Object last = states.get(states.size() - 1);
        // The message is the last state itself, so a failing run shows what came back instead of
        // SUCCESS.
        assertTrue(String.valueOf(last), last instanceof ReqResponse.SUCCESS);
        List<?> transactions = (List<?>) ((ReqResponse.SUCCESS<?>) last).getResponse();
        assertEquals(1, transactions.size());
        assertEquals(25.0, ((TransactionViewModel) transactions.get(0)).getAmount(), 0.001);
        String access = AppPref.getStringPref(app, "access_token");
        // The stored token must have changed, must map to the same user 7 on the backend, and must
        // also appear in the stored login_info.
        assertNotEquals(oldAccess, access);
        assertEquals(store.user(7), store.userForAccessToken(access));
        assertTrue(AppPref.getStringPref(app, "login_info").contains(access));
    }

    @Test(timeout = 60000)
    public void refreshThatFailsOnTheNetworkLetsTheNextRefreshRun() {
        AppRun.signIn(app, 7);
        // Built directly rather than through Hilt, so only the authenticator's own refresh is
        // exercised.
        NormalAuthenticator authenticator = new NormalAuthenticator(app, new Logger(app), new SharedPrefUtil(app));
        // A hand-built 401 response is passed to authenticate in place of a real server answer;
        // the request URL is never contacted.
        Response unauthorized = new Response.Builder().protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .request(new Request.Builder().url("https://api.service.example/api/wallet").build()).build();
        server.stop(); // the network is gone while the app refreshes: each refresh fails, none waits for the one before
        // Two rounds: the second must fail on the network as well, rather than block behind the
        // first failed refresh, which the timeout would catch.
        for (int i = 0; i < 2; i++) {
            try {
                authenticator.authenticate(null, unauthorized);
                fail("the refresh reached no backend");
            } catch (Exception expected) {
                assertTrue(String.valueOf(expected), expected instanceof java.net.ConnectException);
            }
        }
    }

    @Test(timeout = 60000)
    public void otpTokenCallThatFailsOnTheNetworkLetsTheNextOneRun() throws Exception {
        AuthorizationInterceptor interceptor = new AuthorizationInterceptor(app, new Logger(app), new SharedPrefUtil(app));
        // A client holding only the authorization interceptor, so the OTP token fetch it starts is
        // the only network call made.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(interceptor).build();
        // As Retrofit tags an OTP-authenticated call (ApiService.verifyUserByEmail).
        Request request = new Request.Builder().url("https://corelive.astroservice.example/api/Account/VerifyUserByEmail?email=asha@example.com")
                .tag(retrofit2.Invocation.class, retrofit2.Invocation.of(com.valmedor.api.ApiService.class.getMethod(
                        "verifyUserByEmail", String.class, Continuation.class), java.util.Collections.singletonList("asha@example.com")))
                .build();
        server.stop(); // the network is gone while the app fetches its OTP token: each fetch fails, none waits for the one before
        for (int i = 0; i < 2; i++) {
            try {
                client.newCall(request).execute();
                fail("the token call reached no backend");
            } catch (Exception expected) {
                assertTrue(String.valueOf(expected), expected instanceof java.net.ConnectException);
            }
        }
    }

    @Test(timeout = 60000)
    public void accessTokenRefreshThatFailsOnTheNetworkLetsTheNextOneRun() {
        AppRun.signIn(app, 7);
        AppPref.putStringPref(app, "access_token", ""); // no access token stored: the interceptor refreshes it first
        AuthorizationInterceptor interceptor = new AuthorizationInterceptor(app, new Logger(app), new SharedPrefUtil(app));
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(interceptor).build();
        Request request = new Request.Builder().url("https://api.service.example/api/wallet").build();
        server.stop(); // each refresh fails on the network; none waits for the one before
        for (int i = 0; i < 2; i++) {
            try {
                client.newCall(request).execute();
                fail("the refresh reached no backend");
            } catch (Exception expected) {
                assertTrue(String.valueOf(expected), expected instanceof java.net.ConnectException);
            }
        }
    }

    @Test(timeout = 60000)
    public void otpCallArrivingWhileTheTokenIsFetchedWaitsForThatFetch() throws Exception {
        // An empty OTP token makes the interceptor fetch one before the call.
        AppPref.putStringPref(app, "otp_auth_token", "");
        // fetching opens once the first fetch has started; waiting opens once the second call logs
        // that it is waiting for the lock.
        CountDownLatch fetching = new CountDownLatch(1), waiting = new CountDownLatch(1);
        AtomicInteger fetches = new AtomicInteger();
        // Holds the first fetch until the second call waits for it (or five seconds have passed).
        Logger logger = new Logger(app) {
            @Override
            public void writeLog(String tag, Object message) {
                // The second call's "Thread Locked OTP" log releases the first fetch held below.
                if ("Thread Locked OTP".equals(message)) waiting.countDown();
                // Only the first "Authenticating OTP" log is held; a second fetch would push the
                // count to 2 and fail the final assertion.
                if ("Authenticating OTP".equals(message) && fetches.incrementAndGet() == 1) {
                    fetching.countDown();
                    try {
                        waiting.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        };
        AuthorizationInterceptor interceptor = new AuthorizationInterceptor(app, logger, new SharedPrefUtil(app));
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(interceptor)
                .addInterceptor(BackendHostInterceptor.INSTANCE).build();
        Request request = new Request.Builder().url("https://corelive.astroservice.example/api/Account/VerifyUserByEmail?email=asha@example.com")
                .tag(retrofit2.Invocation.class, retrofit2.Invocation.of(com.valmedor.api.ApiService.class.getMethod(
                        "verifyUserByEmail", String.class, Continuation.class), java.util.Collections.singletonList("asha@example.com")))
                .build();
        // The first call runs on its own thread so the test thread can send the second call while
        // the first fetch is held; its IOException is ignored because only the fetch count is
        // checked.
        Thread first = new Thread(() -> {
            try {
                client.newCall(request).execute().close();
            } catch (java.io.IOException ignored) {
            }
        });
        first.start();
        // Waits until the first fetch has started, so the second call arrives while that fetch is
        // running.
        fetching.await();
        client.newCall(request).execute().close();
        first.join();
        // One fetch in total means the second call waited and used the token the first fetch got.
        assertEquals(1, fetches.get());
    }

    @Test(timeout = 60000)
    public void tokenCheckWhoseRefreshFailsOnTheNetworkReportsExpiry() {
        AppRun.signIn(app, 7);
        // The stored access token has expired, so the check refreshes it before the call.
        AppPref.putStringPref(app, "login_info", AppPref.getStringPref(app, "login_info")
                .replaceAll("\"accessTokenExpiry\":\\d+", "\"accessTokenExpiry\":0"));
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        screen.get().setTheme(com.valmedor.tarot.card.reading.numerology.R.style.AppTheme);
        // setup drives the activity through its lifecycle, so AccessTokenStatus gets a started,
        // themed activity.
        screen.setup();
        server.stop(); // the refresh fails on the network
        // A one-element array lets the anonymous callback record which branch ran.
        String[] outcome = new String[1];
        new com.valmedor.rest.classes.AccessTokenStatus(screen.get()).checkTokenAndProceed(new com.valmedor.rest.classes.AccessTokenStatus.Proceed() {
            @Override
            public void expired() {
                outcome[0] = "expired";
            }

            @Override
            public void onCall() {
                outcome[0] = "call";
            }
        });
        // Settles up to 30 times, stopping as soon as a callback has set the outcome.
        for (int i = 0; i < 30 && outcome[0] == null; i++) AppRun.settle(1);
        assertEquals("expired", outcome[0]);
    }

    @Test
    public void httpErrorReachesTheApiErrorListenerAsItsText() {
        String[] reported = new String[1];
        // A call the server answers with HTTP 408 (request timeout).
        retrofit2.Call<?> call = (retrofit2.Call<?>) java.lang.reflect.Proxy.newProxyInstance(retrofit2.Call.class.getClassLoader(),
                new Class<?>[]{retrofit2.Call.class}, (proxy, method, args) -> {
                    ((retrofit2.Callback) args[0]).onResponse((retrofit2.Call) proxy,
                            retrofit2.Response.error(408, okhttp3.ResponseBody.create(null, "")));
                    return null;
                });
        // The success listener does nothing; only the error listener records its message.
        com.valmedor.valmedor.webretroservice.RetroService.enqueueWithApiError(app, call, object -> { }, message -> reported[0] = message);
        // A 408 must reach the error listener as the app's timeoutError string.
        assertEquals(app.getString(com.valmedor.tarot.card.reading.numerology.R.string.timeoutError), reported[0]);
    }
}
