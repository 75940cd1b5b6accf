package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's app-open ad. The ad service can't be reached here, so a load
 * always ends without an ad and nothing is ever shown.
 */
public abstract class AppOpenAd {

    /** Told how a shown ad ends. */
    public static class ContentCallback {
        public void onAdDismissed() {
        }

        public void onAdFailedToShow(String error) {
        }
    }

    /** Told how a load ended. */
    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(String error);
    }

    public static void load(Context context, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No ad to show."));
    }

    /** Sets the callback of the shown ad. */
    public abstract void setFullScreenContentCallback(ContentCallback callback);

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
