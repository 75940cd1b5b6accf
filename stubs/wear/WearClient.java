package wear;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wearmodel.WearNode;

/**
 * Stand-in for Google Play services' wearable client and for the paired watches, which can't be
 * had here. Which watches are paired is the setting {@value #WATCHES}, a system property: a
 * comma-separated list of node ids, each followed by ":noapp" where the watch lacks the watch app
 * (for example "watch-1" or "watch-1:noapp,watch-2"); unset or empty, no watch is paired. Each
 * message that a watch with the app receives is kept in {@link #received()}.
 */
public final class WearClient {

    public static final String WATCHES = "wear.watches";

    /** A call to the watches; {@link #execute} runs it. */
    public interface Request {
        Object run(WearClient client);
    }

    /** The pending answer of a call; {@link #await()} blocks until it is there. */
    public static final class Pending {
        private final WearClient client;
        private final Request request;

        Pending(WearClient client, Request request) {
            this.client = client;
            this.request = request;
        }

        public Object await() {
            return request.run(client);
        }
    }

    /** A message as a paired watch received it. */
    public static final class Received {
        public final String nodeId;
        public final String path;
        public final byte[] data;

        Received(String nodeId, String path, byte[] data) {
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
        }
    }

    private static final List<Received> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    private boolean connected;

    /** The real client reaches Google Play services through the context; the stand-in needs none. */
    public WearClient(Context context) {
    }

    /** The messages that the paired watches have received, oldest first. */
    public static List<Received> received() {
        return RECEIVED;
    }

    public void blockingConnect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public Pending execute(Request request) {
        return new Pending(this, request);
    }

    /** The paired watches as the setting names them; none while the client is not connected. */
    public List<WearNode> pairedNodes() {
        List<WearNode> nodes = new ArrayList<>();
        String setting = System.getProperty(WATCHES, "");
        if (!connected || setting.trim().isEmpty()) {
            return nodes;
        }
        for (String entry : setting.split(",")) {
            String[] parts = entry.trim().split(":");
            nodes.add(new WearNode(parts[0], parts.length < 2 || !parts[1].equals("noapp")));
        }
        return nodes;
    }

    /** Hands a message to the paired watch with that id; false when none with the watch app has it. */
    public boolean deliver(String nodeId, String path, byte[] data) {
        for (WearNode node : pairedNodes()) {
            if (node.getId().equals(nodeId) && node.appInstalled) {
                RECEIVED.add(new Received(nodeId, path, data.clone()));
                return true;
            }
        }
        return false;
    }
}
