package wearmodel;

import java.util.List;

/**
 * Stand-in for the wearable API's answer that lists watches.
 */
public final class NodesResult {

    private final List<WearNode> nodes;

    public NodesResult(List<WearNode> nodes) {
        this.nodes = nodes;
    }

    public List<WearNode> getNodes() {
        return nodes;
    }
}
