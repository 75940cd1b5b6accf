package wearmodel;

/**
 * Stand-in for the wearable API's node: one paired watch.
 */
public final class WearNode {

    private final String id;
    public final boolean appInstalled;

    public WearNode(String id, boolean appInstalled) {
        this.id = id;
        this.appInstalled = appInstalled;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return "Watch " + id;
    }
}
