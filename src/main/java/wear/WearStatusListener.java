package wear;

/**
 * Told what the watch check found. WearHelper calls it on the main thread.
 */
public interface WearStatusListener {

    void onNotConnected();

    void onAppInstalled();

    void onAppNotInstalled();
}
