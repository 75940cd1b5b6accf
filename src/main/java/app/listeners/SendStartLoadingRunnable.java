/*
 * Tells the first connected wearable node to start loading. The run method connects, fetches the
 * nodes and, when at least one exists, sends the string "/glitter_wear_start_loading" as both the
 * message path and its UTF-8 payload. Only a failed send is logged as an error. The client is
 * disconnected after the attempt, and with no nodes nothing is sent.
 */
package app.listeners;

import java.nio.charset.StandardCharsets;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;

import java.util.List;

import app.utils.UiUtils;

import wear.WearClient;

import wearcalls.GetNodesRequest;
import wearcalls.SendMessageRequest;

import wearmodel.NodesResult;
import wearmodel.SendMessageResult;
import wearmodel.WearNode;

public final class SendStartLoadingRunnable implements Runnable {

    public final WearClient googleClient;

    public final ConfigActivityBase activity;

    public SendStartLoadingRunnable(WearClient googleClient, ConfigActivityBase activity) {
        this.googleClient = googleClient;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WearClient client = googleClient;
        ConfigActivityBase configActivityBase = activity;
        client.blockingConnect();
        List<WearNode> nodes = ((NodesResult) client.execute(new GetNodesRequest(client)).await()).getNodes();
        if (!nodes.isEmpty()) {
            String nodeId = nodes.get(0).getId();
            // The node id is logged before the send, so it appears in the log even when sending
            // fails.
            UiUtils.log(configActivityBase, "app", "sendMessage nodeId: " + nodeId);
            byte[] bytes = "/glitter_wear_start_loading".getBytes(StandardCharsets.UTF_8);
            if (!((SendMessageResult) client.execute(new SendMessageRequest(client, nodeId, "/glitter_wear_start_loading", bytes)).await()).getStatus().isSuccess()) {
                UiUtils.log(configActivityBase, "app", "sendMessage ERROR: failed to send Message:");
            }
        }
        client.disconnect();
    }
}
