package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import internal.BillingLog;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play billing library's client. The store app's billing service can't run here,
 * so the client binds in-process to {@link StoreService}, the store's stand-in, and hears purchase
 * updates through {@link BroadcastManager}. Connection states: 0 disconnected, 1 connecting,
 * 2 connected, 3 closed.
 */
public class BillingConnection {

    public final Context context;
    public final BroadcastManager broadcastManager;
    public BillingServiceConnection serviceConnection;
    public StoreService service;
    public ExecutorService executor;
    public volatile int connectionState;
    public boolean productDetailsSupported;
    public boolean ackSupported;
    /**
     * What the connected store supports, as the buy flow reads it: h subscriptions, j extra buy
     * params, k pending purchases, l offer tokens, m the package name, n multi-item purchases.
     */
    public boolean h, j, k, l, m, n;
    /** p: pending purchases enabled by the app; q: alternative billing enabled (never here). */
    public final boolean p;
    public final boolean q = false;
    /** b: the library version that the buy request names. */
    public final String b = "stand-in";
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BillingConnection(boolean enablePendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.context = context.getApplicationContext();
        p = enablePendingPurchases;
        broadcastManager = new BroadcastManager(this.context, listener);
    }

    public boolean isConnected() {
        return connectionState == 2 && service != null && serviceConnection != null;
    }

    /**
     * Connects and tells the listener how setup went; the listener of the connect that started the
     * connection also hears when the service is lost. Connected already, it answers OK at once.
     */
    public void connect(ConnectionListener listener) {
        if (isConnected()) {
            listener.onSetupDone(BillingResults.ok);
            return;
        }
        if (connectionState == 1) {
            listener.onSetupDone(BillingResults.alreadyConnecting);
            return;
        }
        connectionState = 1;
        broadcastManager.register();
        BillingServiceConnection connection = new BillingServiceConnection(this, listener);
        serviceConnection = connection;
        uiHandler.post(() -> connection.onServiceConnected(StoreService.COMPONENT, null));
    }

    public Handler uiHandler() {
        return uiHandler;
    }

    public BillingOutcome currentErrorResult() {
        return connectionState == 0 || connectionState == 3 ? BillingResults.notConnected : BillingResults.error;
    }

    /**
     * Runs a task off the main thread. When it is not done after the timeout, it is cancelled and
     * onTimeout runs on the handler. Null when the task could not be started.
     */
    public Future runAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }
            Future future = executor.submit(task);
            if (onTimeout != null) {
                handler.postDelayed(() -> {
                    if (!future.isDone()) {
                        future.cancel(true);
                        BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                        onTimeout.run();
                    }
                }, timeoutMillis);
            }
            return future;
        } catch (Exception e) {
            BillingLog.warnError("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** Y: tells the purchase listener, on the main thread, that a billing flow ended with this result. */
    public void Y(BillingOutcome result) {
        uiHandler.post(() -> broadcastManager.listener.onPurchaseUpdate(result, null));
    }
}
