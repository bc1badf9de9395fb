package com.valmedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs the program as the system would in a test or in the start command: the backend stand-in on loopback with the
 * app's API hosts pointed at it, the manifest's content providers created, a signed-in user, and the screens each
 * screen starts opened in turn.
 */
public final class AppRun {

    private AppRun() {
    }

    /** The backend stand-in startBackend started last (signIn gives the user a session there). */
    private static BackendServer running;

    /** Starts the backend stand-in, points the app at it and creates the manifest's providers. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start();
        running = server;
        System.setProperty("backend.url", server.baseUrl());
        installProviders(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Creates the manifest's content providers, as the system does when the process starts (Robolectric does not). */
    public static void installProviders(Application app) throws Exception {
        runBoundServices(app);
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                "5f1c2a9d0e7b3c11");
        // A device on a working network: WorkManager holds network-bound work (the start's CallMultipleAPIsAndSaveLocalService)
        // until the active network is validated, which Robolectric's default network is not.
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = net.getNetworkCapabilities(net.getActiveNetwork());
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), capabilities);
        // The system tells each callback registered for the network that it is available (Robolectric does not).
        for (android.net.ConnectivityManager.NetworkCallback registered : shadowOf(net).getNetworkCallbacks()) registered.onAvailable(net.getActiveNetwork());
        // A device with the Play Store: the billing library finds its billing service and binds to the stand-in
        // (stubs/com/android/vending/billing), which answers unpaid.
        installPlayStoreBilling(app);
        // The system names the application's process; WorkManager runs work only in that (default) process.
        app.getApplicationInfo().processName = app.getPackageName();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS);
        if (info.providers == null) return;
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                    .create(provider);
        }
    }

    /** The next service the app started, past the billing library's binds to the Play Store stand-in (Robolectric lists binds too). */
    public static Intent nextStartedService(Application app) {
        Intent started;
        do started = shadowOf(app).getNextStartedService();
        while (started != null && started.getComponent() != null
                && InAppBillingService.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** A service of the app the system runs: its instance, the binder its onBind gave for each bind intent, its binds. */
    private static final class RunningService {
        final ServiceController<? extends Service> controller;
        final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
        final List<ServiceConnection> connections = new ArrayList<>();
        boolean started, stopped;

        RunningService(ServiceController<? extends Service> controller) {
            this.controller = controller;
        }
    }

    /** The app's services running now, by class name: one instance of each, as the system keeps them. */
    private static final Map<String, RunningService> services = new HashMap<>();
    /** The intents of the binds to the app's services, until follow meets them in the started-service list (Robolectric lists binds too). */
    private static final List<Intent> binds = new ArrayList<>();
    /** The start id of the last start given to a service (the system counts them). */
    private static int startId;
    /** The application the services above run in (a test has its own). */
    private static Application servicesOf;

    /** Forgets the services of an earlier test's application. */
    private static void servicesOf(Application app) {
        if (servicesOf == app) return;
        services.clear();
        binds.clear();
        startId = 0;
        servicesOf = app;
    }

    /**
     * Binds to the app's own services reach them, as the system does: Robolectric hands a bind the binder registered for
     * its intent, so when its table of those (serviceConnectionDataForIntent) is asked for an intent that names a service
     * of the app, the binder the running service's onBind gives (once per intent; the service is created first when
     * none runs) is registered for it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void runBoundServices(Application app) throws Exception {
        servicesOf(app);
        Object system = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Field registered = ShadowInstrumentation.class.getDeclaredField("serviceConnectionDataForIntent");
        registered.setAccessible(true);
        registered.set(system, new HashMap((Map) registered.get(system)) {
            @Override
            public Object getOrDefault(Object key, Object unregistered) {
                Intent bind = ((Intent.FilterComparison) key).getIntent();
                RunningService service = appService(app, bind);
                if (service != null) {
                    binds.add(bind);
                    // Robolectric lists the bind's connection before it asks for the binder.
                    List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
                    service.connections.add(connections.get(connections.size() - 1));
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                            new ComponentName(app, service.controller.get().getClass()),
                            service.binders.computeIfAbsent((Intent.FilterComparison) key, k -> service.controller.get().onBind(bind)));
                }
                return super.getOrDefault(key, unregistered);
            }
        });
    }

    /** The running instance of the app's service the intent names, created now if none runs; null for no service of the app. */
    private static RunningService appService(Application app, Intent intent) {
        ResolveInfo found = app.getPackageManager().resolveService(intent, 0);
        if (found == null || !app.getPackageName().equals(found.serviceInfo.packageName)) return null;
        return services.computeIfAbsent(found.serviceInfo.name, name -> {
            try {
                return new RunningService(Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Gives each start of an app's service to its running instance (onStartCommand; created first when none runs), and
     * destroys each service that is neither started (or was stopped since: stopSelf, stopService) nor bound, as the system
     * does.
     * Returns whether any start was given.
     */
    private static boolean runStartedServices(Application app) {
        servicesOf(app);
        boolean ran = false;
        for (Intent started; (started = nextStartedService(app)) != null; ) {
            if (removeSame(binds, started)) continue;
            RunningService service = appService(app, started);
            if (service == null) continue;
            System.out.println("== Service started: " + service.controller.get().getClass().getName());
            service.controller.withIntent(started).startCommand(0, ++startId);
            service.started = ran = true;
        }
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            ResolveInfo found = app.getPackageManager().resolveService(stopped, 0);
            if (found != null && services.containsKey(found.serviceInfo.name)) services.get(found.serviceInfo.name).stopped = true;
        }
        for (Iterator<RunningService> each = services.values().iterator(); each.hasNext(); ) {
            RunningService service = each.next();
            service.connections.removeAll(shadowOf(app).getUnboundServiceConnections());
            boolean running = service.started && !service.stopped && !shadowOf(service.controller.get()).isStoppedBySelf();
            if (running || !service.connections.isEmpty()) continue;
            each.remove();
            service.controller.destroy();
        }
        return ran;
    }

    /** Removes the very intent (not an equal one) from the list; whether it was there. */
    private static boolean removeSame(List<Intent> intents, Intent intent) {
        for (int i = 0; i < intents.size(); i++) {
            if (intents.get(i) == intent) {
                intents.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Lists the Play Store's billing service for the library's bind intent and hands its binder to the bind. */
    private static void installPlayStoreBilling(Application app) {
        Intent bind = new Intent(InAppBillingService.ACTION_BIND).setPackage(InAppBillingService.PACKAGE);
        android.content.ComponentName store = new android.content.ComponentName(InAppBillingService.PACKAGE,
                InAppBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new android.content.IntentFilter(InAppBillingService.ACTION_BIND));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(store), store,
                new InAppBillingService());
        // Google Play services is not on the device: AppsFlyer, seeing the Play Store, asks it for the advertising id, and
        // that bind fails.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /**
     * Stores what a finished login stores: the login info with tokens, the tokens themselves (ConstantKt.saveTokens), the
     * logged-in flag and the user id. With the backend stand-in running, the tokens are a real session of that user there.
     */
    public static void signIn(Application app, int userId) {
        String access = "a", refresh = "r";
        long accessExpiry = 0;
        int currencyId = 1;
        String country = "IN";
        if (running != null) {
            // The currency and country the backend's login answer gives this user (userJson, accountJson).
            currencyId = running.store().userWithId(userId).currencyId();
            country = running.store().userWithId(userId).countryCode;
            backend.Store.TokenPair tokens = running.store().issueTokens(running.store().userWithId(userId));
            access = tokens.access.value;
            refresh = tokens.refresh.value;
            accessExpiry = tokens.access.expiresAt;
        }
        // The birth fields as the backend stand-in's user (POST /accounts/me/getprofile) gives them: none known yet.
        String user = "{\"userId\":" + userId + ",\"email\":\"user@example.com\",\"displayName\":\"Asha\",\"currencyId\":" + currencyId
                + ",\"country\":\"" + country + "\",\"dob\":0,\"tob\":\"\",\"pob\":\"\",\"gender\":0,\"pobGeoId\":0}";
        // The wallet as a login's answer carries it (read once the profile is complete, BaseActivity.setupUserSession).
        AppPref.putStringPref(app, "login_info", "{\"user\":" + user + ",\"wallet\":{\"balance\":0,\"lastTransactedAmount\":0},\"deviceId\":1,\"countryCode\":\"" + country + "\",\"firebaseToken\":\"\",\"token\":{\"accessToken\":\""
                + access + "\",\"accessTokenExpiry\":" + accessExpiry + ",\"refreshToken\":\"" + refresh + "\"}}");
        if (app instanceof com.valmedor.AppController) {
            com.valmedor.util.ConstantKt.saveTokens(app, access, "", refresh);
            storeUser(app, user);
        }
        AppPref.putBooleanPref(app, "is_logged_in", true);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("user_id", userId).apply();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /** The app's login also stores the user in the local database (ApiViewModel.saveUser), off the main thread. */
    private static void storeUser(Application app, String userJson) {
        Thread save = new Thread(() -> com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).database.userDao()
                .insert(new com.google.gson.Gson().fromJson(userJson, com.valmedor.model.response.User.class)));
        save.start();
        try {
            save.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs a phone number in at the backend stand-in (OTP request, the code it sent, verification) and stores the
     * answer as a finished login stores it, so the app's calls carry the user's real tokens; returns the user id.
     */
    public static int signInAtBackend(Application app, BackendServer server, String mobile) throws Exception {
        com.google.gson.JsonObject sent = post(server, "/api/accounts/me/loginviaotp",
                "{\"contactMobile\":\"" + mobile + "\",\"mobCode\":\"+1\",\"isOtpDigitFour\":true}");
        int userId = sent.getAsJsonObject("result").get("userId").getAsInt();
        String code;
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/_backend/otp?contact=" + mobile).openStream()) {
            code = com.google.gson.JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject()
                    .get("result").getAsString();
        }
        com.google.gson.JsonObject account = post(server, "/api/accounts/me/verifyotp",
                "{\"userId\":" + userId + ",\"otp\":\"" + code + "\"}").getAsJsonObject("result");
        AppPref.putStringPref(app, "login_info", account.toString());
        storeUser(app, account.get("user").toString());
        com.valmedor.util.ConstantKt.saveTokens(app, account.getAsJsonObject("token").get("accessToken").getAsString(),
                account.get("firebaseToken").getAsString(), account.getAsJsonObject("token").get("refreshToken").getAsString());
        AppPref.putBooleanPref(app, "is_logged_in", true);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("user_id", userId).apply();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return userId;
    }

    /** The first page of the expert card list, as the backend lists it for the chat and call tabs. */
    public static com.google.gson.JsonArray listedCards(BackendServer server) throws Exception {
        return post(server, "/api/psychic/getpsychiccardlistasync", "{\"pg\":1,\"pgs\":10}").getAsJsonObject("result")
                .getAsJsonObject("card").getAsJsonArray("items");
    }

    /** The first online expert's card of the expert list, as the backend lists it. */
    public static String onlineExpertCard(BackendServer server) throws Exception {
        for (com.google.gson.JsonElement card : listedCards(server)) {
            if (card.getAsJsonObject().get("ost").getAsInt() == 1) return card.toString();
        }
        throw new AssertionError("no online expert listed");
    }

    /**
     * What a call screen needs before the intake screen opens it: user 7 signed in with 50 in the wallet (at the backend
     * and in the app), the program started; returns the screen's intent with the first online expert's card in psy_model.
     */
    public static Intent callWithOnlineExpert(BackendServer server, Class<? extends Activity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, 7);
        server.store().credit(7, 50, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 50f);
        startFromSplash();
        return new Intent(app, screen).putExtra("psy_model", onlineExpertCard(server));
    }

    /** Ends a call from its screen's end button and confirms the ending in the dialog. */
    public static void endCall(Activity call) {
        call.findViewById(R.id.iv_end_call).performClick();
        settle(1);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(4);
    }

    /** Opens an expert's profile with the intent app.click2.ClickHandler builds for a tap on an expert card. */
    public static Activity openExpertProfile(Application app, backend.Experts.Expert expert) {
        Activity profile = open(new Intent(app, com.valmedor.activities.PsyDetailActivity.class)
                .putExtra("psy_id", expert.id)
                .putExtra("cat_id", expert.category)
                .putExtra("psychic_model", backend.Experts.cardJson(expert, 1, false).toString())
                .putExtra("extra_psy_online_status", 0));
        settle(3);
        return profile;
    }

    private static com.google.gson.JsonObject post(BackendServer server, String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        }
    }

    /** Types the phone number on the login screen and asks for the OTP; returns the screen that opens. */
    public static Activity requestOtp(Activity login, String mobile) {
        ((android.widget.EditText) login.findViewById(R.id.et_mobile_no)).setText(mobile);
        login.findViewById(R.id.tv_get_otp).performClick();
        return follow(login, 3);
    }

    /** Types the code on the OTP screen and verifies it; returns the screen that opens (the OTP screen if none). */
    public static Activity enterOtp(Activity otp, String code) {
        ((android.widget.EditText) ((android.view.ViewGroup) otp.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        otp.findViewById(R.id.tv_verify_otp).performClick();
        return follow(otp, 3);
    }

    /** The fragment of the given type the screen shows. */
    public static <F extends androidx.fragment.app.Fragment> F fragmentOf(androidx.fragment.app.FragmentActivity screen,
            Class<F> type) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The last row of a chat list (the Q&A screens' rv_chat), laid out at a fixed size (Robolectric lays out nothing). */
    public static android.view.View lastRow(androidx.recyclerview.widget.RecyclerView chat) {
        chat.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(40000, android.view.View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 480, 40000);
        return chat.getLayoutManager().findViewByPosition(chat.getAdapter().getItemCount() - 1);
    }

    /** The chip list (categoryItems) of a chat list's last row. */
    public static androidx.recyclerview.widget.RecyclerView lastRowItems(androidx.recyclerview.widget.RecyclerView chat) {
        return lastRow(chat).findViewById(R.id.categoryItems);
    }

    /** Taps the row the list binds at the position (the row's own click listener). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void clickItem(androidx.recyclerview.widget.RecyclerView items, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter a = items.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder vh = a.createViewHolder(items, a.getItemViewType(position));
        a.bindViewHolder(vh, position);
        vh.itemView.performClick();
    }

    /** Launches the splash and follows the screens it starts. */
    public static Activity startFromSplash() {
        Application app = RuntimeEnvironment.getApplication();
        return follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 5);
    }

    /** Taps the view with a touch at its centre, given to the list row (or other ancestor) that holds it, then settles. */
    public static void tap(android.view.View row, android.view.View target) {
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (android.view.View v = target; v != row; v = (android.view.View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(1);
    }

    /** Lets the app run for the given seconds of main-looper and real time (its network calls run on real threads). */
    public static void settle(long seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Lets the app run, then destroys the screens that finished, runs the services started meanwhile (which then get the
     * time again) and opens each activity the current one started, as the system would; returns the last activity.
     */
    public static Activity follow(Activity activity, long seconds) {
        for (int hops = 0; hops < 10; hops++) {
            settle(seconds);
            destroyFinished();
            if (runStartedServices(activity.getApplication())) settle(seconds);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return activity;
            System.out.println("== Started: " + next.getComponent().getClassName());
            activity = open(next);
        }
        return activity;
    }

    /**
     * Opens the main screen's drawer from the toolbar's menu icon and picks the entry; returns the screen the entry
     * started, or the main screen when it started none.
     */
    public static Activity fromDrawer(Activity main, int itemId) {
        main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.menu).performClick();
        ((com.google.android.material.navigation.NavigationView) main.findViewById(
                com.valmedor.tarot.card.reading.numerology.R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? main : open(next);
    }

    /** Fills the intake form's required fields (name, gender, birth date) as a user does and submits it. */
    public static void submitIntake(Activity form) {
        ((android.widget.EditText) form.findViewById(R.id.et_first_name)).setText("Asha");
        android.view.View female = form.findViewById(R.id.female_rb);
        female.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        female.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        form.findViewById(R.id.ll_date).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 17);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1);
        form.findViewById(R.id.tv_start_chat).performClick();
    }

    /** The screens open made (in the application the list is kept for), so that follow destroys those that finish. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static Application screensOf;

    /** Creates, starts and resumes the activity an intent names, the root of its task only when no other screen is open. */
    public static Activity open(Intent intent) {
        // The main thread's frame clock exists before a screen's code runs, as on a device. Made later, after a library
        // made one on its own thread first (ExoPlayer's frame release helper, built with the passkey login's player),
        // the paused clock's frames never reach the main thread and no window is laid out (0x0), this one or any later.
        android.view.Choreographer.getInstance();
        if (screensOf != RuntimeEnvironment.getApplication()) {
            screens.clear();
            screensOf = RuntimeEnvironment.getApplication();
        }
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(
                    intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // Opened over a screen still open, it is not the root of its task (isTaskRoot), as on a device.
            shadowOf(screen.get()).setIsTaskRoot(screens.stream().allMatch(below -> below.get().isFinishing()));
            screens.add(screen.setup());
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pauses, stops and destroys the screens that finished, as the system does (their binds to services end). */
    private static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> open = screens.iterator(); open.hasNext(); ) {
            ActivityController<? extends Activity> screen = open.next();
            if (!screen.get().isFinishing()) continue;
            open.remove();
            screen.pause().stop().destroy();
        }
    }
}
