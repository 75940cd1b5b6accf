package base;

/**
 * A screen's deferred step: posted to the main thread, it runs step n of its screen.
 */
public class ScreenStep implements Runnable {

    /** A screen whose deferred steps are numbered. */
    public interface Screen {
        void runStep(int step);
    }

    public final Screen screen;
    public final int step;

    public ScreenStep(Screen screen, int step) {
        this.screen = screen;
        this.step = step;
    }

    @Override
    public final void run() {
        screen.runStep(step);
    }
}
