package wear;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wearcalls.GetCapabilityRequest;
import wearcalls.GetNodesRequest;
import wearcalls.SendMessageRequest;

import wearmodel.NodesResult;
import wearmodel.SendMessageResult;
import wearmodel.WearNode;

/**
 * Talks to the paired watch off the main thread: checks whether a watch is connected and has the
 * watch app, and sends it the chosen watch face.
 */
public final class WearHelper {

    /** The capability that the watch app announces. */
    public static final String CAPABILITY = "glitter_watch_face";
    public static final String WATCH_FACE_PATH = "/watch_face";

    /** Told how sending the watch face went, on any thread. */
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WearStatusListener statusListener;

    /** Checks the watch and reports to the listener, which also hears each later reconnect. */
    public void connect(Activity activity, WearStatusListener listener) {
        context = activity.getApplicationContext();
        statusListener = listener;
        reconnect();
    }

    /** Checks the watch again and reports to the last listener. */
    public void reconnect() {
        WearStatusListener listener = statusListener;
        executor.execute(() -> {
            WearClient client = new WearClient(context);
            client.blockingConnect();
            List<WearNode> nodes = ((NodesResult) client.execute(new GetNodesRequest(client)).await()).getNodes();
            List<WearNode> withApp = ((NodesResult) client.execute(new GetCapabilityRequest(client, CAPABILITY)).await()).getNodes();
            client.disconnect();
            if (nodes.isEmpty()) {
                mainHandler.post(listener::onNotConnected);
            } else if (containsNode(withApp, nodes.get(0))) {
                mainHandler.post(listener::onAppInstalled);
            } else {
                mainHandler.post(listener::onAppNotInstalled);
            }
        });
    }

    /** Sends the selected background and the 12/24-hour choice to the first connected watch. */
    public void sendWatchFace(GlitterSelectWatchBGActivity activity, Callback callback) {
        String message = "selected_url=" + activity.selectedUrl + "\nis24Hour=" + activity.getBinding().watchView.is24Hour;
        Context appContext = activity.getApplicationContext();
        executor.execute(() -> {
            WearClient client = new WearClient(appContext);
            client.blockingConnect();
            List<WearNode> nodes = ((NodesResult) client.execute(new GetNodesRequest(client)).await()).getNodes();
            boolean sent = !nodes.isEmpty() && ((SendMessageResult) client.execute(new SendMessageRequest(client,
                    nodes.get(0).getId(), WATCH_FACE_PATH, message.getBytes(StandardCharsets.UTF_8))).await()).getStatus().isSuccess();
            client.disconnect();
            if (sent) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    private static boolean containsNode(List<WearNode> nodes, WearNode node) {
        for (WearNode each : nodes) {
            if (each.getId().equals(node.getId())) {
                return true;
            }
        }
        return false;
    }
}
