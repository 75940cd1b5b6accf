/*
 * Connects a wearable client, fetches the connected nodes and sends the given text, encoded as
 * UTF-8, on the path "/message_path" to the first node. It logs the node id and whether the send
 * succeeded. blockingConnect and both await calls block, so the task is suited to a worker thread
 * rather than the UI thread. With no node the send is skipped, but the client is still
 * disconnected.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.utils.UiUtils;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import wear.WearClient;

import wearcalls.GetNodesRequest;
import wearcalls.SendMessageRequest;

import wearmodel.NodesResult;
import wearmodel.SendMessageResult;
import wearmodel.WearNode;

public final class SendMessageTask implements Runnable {
    public final WearClient wearClient;
    public final GlitterComplicationActivity activity;
    public final String message;

    @Override
    public final void run() {
        WearClient client = this.wearClient;
        GlitterComplicationActivity complicationActivity = this.activity;
        String text = this.message;
        Intrinsics.checkNotNullParameter(client, "$googleClient");
        Intrinsics.checkNotNullParameter(complicationActivity, "this$0");
        Intrinsics.checkNotNullParameter(text, "$message");
        client.blockingConnect();
        // await blocks until the node query finishes, and the cast relies on that request
        // producing a NodesResult.
        List nodes = ((NodesResult) client.execute(new GetNodesRequest(client)).await()).getNodes();
        Intrinsics.checkNotNullExpressionValue(nodes, "result.nodes");
        if (!nodes.isEmpty()) {
            // Only the first node in the list is targeted; when several nodes are connected, the
            // others receive nothing.
            String nodeId = ((WearNode) nodes.get(0)).getId();
            Intrinsics.checkNotNullExpressionValue(nodeId, "nodes[0].id");
            UiUtils.log(complicationActivity, "app", "sendMessage nodeId: " + nodeId);
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Sends the message to the first connected node and logs the outcome.
            UiUtils.log(complicationActivity, "app",
                    ((SendMessageResult) client.execute(new SendMessageRequest(client, nodeId, "/message_path", bytes)).await()).getStatus().isSuccess()
                    ? "sendMessage Message: {" + text + "} sent to: " + ((WearNode) nodes.get(0)).getDisplayName()
                    : "sendMessage ERROR: failed to send Message:");
        }
        client.disconnect();
    }

    public SendMessageTask(WearClient wearClient, GlitterComplicationActivity activity, String message) {
        this.wearClient = wearClient;
        this.activity = activity;
        this.message = message;
    }
}
