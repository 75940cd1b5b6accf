package app.listeners;

import a6.f8_2;

import app.utils.UiUtils;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import o6.a2_2;
import o6.v1_2;

public final class SendMessageTask implements Runnable {
    public final o5.e_2 wearClient;
    public final GlitterComplicationActivity activity;
    public final String message;

    @Override
    public final void run() {
        o5.e_2 client = this.wearClient;
        GlitterComplicationActivity complicationActivity = this.activity;
        String text = this.message;
        f8_2.g(client, "$googleClient");
        f8_2.g(complicationActivity, "this$0");
        f8_2.g(text, "$message");
        TimeUnit unit = TimeUnit.MILLISECONDS;
        client.c();
        List nodes = ((n6.o_2) client.g(new a2_2(client)).c()).b();
        f8_2.f(nodes, "result.nodes");
        if (!nodes.isEmpty()) {
            String nodeId = ((n6.n) nodes.get(0)).a();
            f8_2.f(nodeId, "nodes[0].id");
            UiUtils.log(complicationActivity, "app", "sendMessage nodeId: " + nodeId);
            byte[] bytes = text.getBytes(pa.a_2.a);
            f8_2.f(bytes, "this as java.lang.String).getBytes(charset)");
            // Sends the message to the first connected node and logs the outcome.
            UiUtils.log(complicationActivity, "app",
                    ((n6.l_2) client.g(new v1_2(client, nodeId, "/message_path", bytes)).c()).E().b0()
                    ? "sendMessage Message: {" + text + "} sent to: " + ((n6.n) nodes.get(0)).V()
                    : "sendMessage ERROR: failed to send Message:");
        }
        client.f();
    }

    public SendMessageTask(o5.e_2 wearClient, GlitterComplicationActivity activity, String message) {
        this.wearClient = wearClient;
        this.activity = activity;
        this.message = message;
    }
}
