/*
 * Sends a text message to a connected wearable node and records the outcome. The run method
 * connects the client and asks for the node list. If the list is not empty, it sends the message's
 * UTF-8 bytes to the first node on the path "/message_path", and on success clears the activity's
 * settingsChanged flag. The client is disconnected at the end whether or not a node was found.
 */
package app.listeners;

import java.nio.charset.StandardCharsets;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

import java.util.List;

import app.utils.UiUtils;

import wear.WearClient;

import wearcalls.GetNodesRequest;
import wearcalls.SendMessageRequest;

import wearmodel.NodesResult;
import wearmodel.SendMessageResult;
import wearmodel.WearNode;

public final class SendMessageRunnable implements Runnable {

    public final WearClient googleClient;
    public final String message;
    public final GlitterShortcutActivity activity;

    public SendMessageRunnable(WearClient googleClient, String message, GlitterShortcutActivity activity) {
        this.googleClient = googleClient;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WearClient client = googleClient;
        String str = message;
        ConfigActivityBase configActivityBase = activity;
        client.blockingConnect();
        List<WearNode> nodes = ((NodesResult) client.execute(new GetNodesRequest(client)).await()).getNodes();
        if (!nodes.isEmpty()) {
            // Only the first node is used; when more than one node is connected, the rest get
            // nothing.
            String str2 = nodes.get(0).getId();
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            String logMessage;
            if (((SendMessageResult) client.execute(new SendMessageRequest(client, str2, "/message_path", bytes)).await()).getStatus().isSuccess()) {
                // Only a successful send clears the flag, so after a failure the settings still
                // count as changed.
                configActivityBase.settingsChanged = false;
                logMessage = "sendMessage Message: {" + str + "} sent to: " + nodes.get(0).getDisplayName();
            } else {
                logMessage = "sendMessage ERROR: failed to send Message:";
            }
            UiUtils.log(configActivityBase, "app", logMessage);
        }
        client.disconnect();
    }
}
