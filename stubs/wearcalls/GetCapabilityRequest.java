package wearcalls;

import java.util.ArrayList;
import java.util.List;

import wear.WearClient;

import wearmodel.NodesResult;
import wearmodel.WearNode;

/**
 * Stand-in for the wearable API's call that lists the connected watches which have an app with a
 * capability: here, the watches that have the watch app.
 */
public final class GetCapabilityRequest implements WearClient.Request {

    public GetCapabilityRequest(WearClient client, String capability) {
    }

    @Override
    public Object run(WearClient client) {
        List<WearNode> nodes = new ArrayList<>();
        for (WearNode node : client.pairedNodes()) {
            if (node.appInstalled) {
                nodes.add(node);
            }
        }
        return new NodesResult(nodes);
    }
}
