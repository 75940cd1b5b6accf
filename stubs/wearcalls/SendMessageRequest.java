package wearcalls;

import wear.WearClient;

import wearmodel.SendMessageResult;

/**
 * Stand-in for the wearable API's call that sends a message to one watch.
 */
public final class SendMessageRequest implements WearClient.Request {

    private final String nodeId;
    private final String path;
    private final byte[] data;

    public SendMessageRequest(WearClient client, String nodeId, String path, byte[] data) {
        this.nodeId = nodeId;
        this.path = path;
        this.data = data;
    }

    @Override
    public Object run(WearClient client) {
        return new SendMessageResult(client.deliver(nodeId, path, data));
    }
}
