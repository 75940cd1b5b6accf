package wearcalls;

import wear.WearClient;

import wearmodel.NodesResult;

/**
 * Stand-in for the wearable API's call that lists the connected watches.
 */
public final class GetNodesRequest implements WearClient.Request {

    public GetNodesRequest(WearClient client) {
    }

    @Override
    public Object run(WearClient client) {
        return new NodesResult(client.pairedNodes());
    }
}
