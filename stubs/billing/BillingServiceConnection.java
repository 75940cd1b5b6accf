package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the Play billing library's connection to the store's billing service. Once
 * disconnected on purpose, it tells its listener nothing more.
 */
public final class BillingServiceConnection implements ServiceConnection {

    public final Object lock = new Object();
    public ConnectionListener listener;
    public boolean disconnected;
    private final BillingConnection client;

    BillingServiceConnection(BillingConnection client, ConnectionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ConnectionListener target;
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            target = listener;
        }
        client.service = new StoreService(client.context);
        // The store stand-in supports every feature that this client asks about.
        client.productDetailsSupported = client.ackSupported = true;
        client.h = client.j = client.k = client.l = client.m = client.n = true;
        client.connectionState = 2;
        if (target != null) {
            target.onSetupDone(BillingResults.ok);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.connectionState = 0;
        ConnectionListener target;
        synchronized (lock) {
            target = disconnected ? null : listener;
        }
        if (target != null) {
            target.onServiceLost();
        }
    }
}
