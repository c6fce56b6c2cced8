package com.zalviria.zalviria_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.NetworkManager;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.standin.StandInServer;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.view.LoginView;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.Subscriptions;

/**
 * Test rule: a fresh stand-in server that the app's server setting points at, the app's
 * singletons cleared, started screens checked against the manifest, and a login through the
 * app's own login form (view_login).
 */
public class StandInSession extends ExternalResource {

    public StandInServer server;
    private ZalviriaWebService client;
    /** The app's calls sent and not yet answered: NetworkManager runs each on RxJava's io scheduler, whose actions are counted here. */
    private static AtomicInteger callsDue = new AtomicInteger();

    @Override
    protected void before() throws Throwable {
        clearStatic(WebService.class, "sharedInstance");
        clearStatic(LoginManager.class, "sharedInstance");
        clearStatic(RepairNetworkManager.class, "networkManager");
        // the FileProvider keeps the folders of the first test that used it; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AtomicInteger due = callsDue = new AtomicInteger(); // the client below takes the io scheduler, so this test's counter
        RxJavaHooks.setOnIOScheduler(io -> new Counting(io, due));
        server = StandInServer.start(0);
        NetworkUtil.saveServerUrl(RuntimeEnvironment.getApplication(), server.url());
        client = ZalviriaWebService.manager(RuntimeEnvironment.getApplication()); // the app's client, as its screens make it
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: a screen started must be declared
    }

    @Override
    protected void after() {
        NetworkManager.BUS.unregister(client); // the bus outlives the test; the next test's client listens instead
        server.stop();
    }

    /** Sets a static field of an app class back to null (singletons outlive a test in the sandbox). */
    public static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Fills in and sends the app's login form; returns the form once the reply has been handled. */
    public LoginView login(String account, String password) {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LoginView loginView = (LoginView) activity.getLayoutInflater().inflate(R.layout.view_login, null);
        activity.setContentView(loginView);
        loginView.setupView();
        boolean[] done = {false};
        loginView.listener = new com.zalviria.zalviria_android.global.LoginManagerListener() {
            @Override
            public void onFailure() {
                done[0] = true;
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        };
        ((EditText) loginView.findViewById(R.id.usernameEditText)).setText(account);
        ((EditText) loginView.findViewById(R.id.passwordEditText)).setText(password);
        loginView.findViewById(R.id.loginButton).performClick();
        // done when the form's listener has heard the outcome, or the form refused and said why
        awaitMain(() -> done[0] || (ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing()));
        return loginView;
    }

    /** Plays the user who taps Allow: every permission the manifest declares is granted. */
    public static void allowDeclaredPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Plays an app of the phone that answers such an intent: a gallery, a PDF viewer, a camera; a browser for a VIEW with no mimeType (http links). */
    public static void installAppFor(String action, String mimeType) throws IntentFilter.MalformedMimeTypeException {
        ComponentName app = new ComponentName("device.app", action + ":" + mimeType);
        IntentFilter filter = mimeType == null ? new IntentFilter(action) : new IntentFilter(action, mimeType);
        if (mimeType == null && Intent.ACTION_VIEW.equals(action)) filter.addDataScheme("http");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager device = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.addActivityIfNotPresent(app);
        device.addIntentFilterForActivity(app, filter);
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), 10 s at most. */
    public static void awaitMain(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until each call the app has sent is answered and its answer handled, as a user waits for a screen to settle; 10 s at most. */
    public static void awaitAnswers() {
        awaitMain(() -> {
            ShadowLooper.idleMainLooper(); // first what was tapped: a dialog's button reaches its listener through the looper
            return callsDue.get() == 0;
        });
    }

    /** A scheduler that counts the actions given to it and not yet run to their end; an answer is on the main looper before its action ends. */
    private static final class Counting extends Scheduler {
        private final Scheduler scheduler;
        private final AtomicInteger due;

        Counting(Scheduler scheduler, AtomicInteger due) {
            this.scheduler = scheduler;
            this.due = due;
        }

        @Override
        public Worker createWorker() {
            Worker worker = scheduler.createWorker();
            return new Worker() {
                @Override
                public Subscription schedule(Action0 action) {
                    return schedule(action, 0, TimeUnit.MILLISECONDS);
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                    if (worker.isUnsubscribed()) return Subscriptions.unsubscribed();
                    due.incrementAndGet();
                    return worker.schedule(() -> {
                        try {
                            action.call();
                        } finally {
                            due.decrementAndGet();
                        }
                    }, delay, unit);
                }

                @Override
                public void unsubscribe() {
                    worker.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    }

    /** Runs the steps, and fails if anything reached the main thread's uncaught-exception handler meanwhile: on a device the app would end. */
    public static void assertNoCrashDuring(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler device = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            main.setUncaughtExceptionHandler(device);
        }
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }
}
