// Stand-in for the ad service (Facebook Audience Network), not its SDK; see README.md.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** The load of one ad, answered later on the main looper, never inside loadAd, as the network would. */
class Placement {
    final Handler handler = new Handler(Looper.getMainLooper());
    final Ad ad;
    final String id;
    AdListener listener;
    boolean loaded;

    Placement(Ad ad, String id) {
        this.ad = ad;
        this.id = id;
    }

    /** A non-empty placement ID loads, and after runs once the listener has heard it; a null or empty one fails. */
    void load(final Runnable after) {
        // Any non-empty ID loads with no network request, while the SDK's loads can fail or come
        // back with no ad.
        handler.post(() -> {
            if (id == null || id.isEmpty()) {
                if (listener != null)
                    listener.onError(ad, new AdError("No placement ID was given, so no ad can load."));
                return;
            }
            loaded = true;
            if (listener != null)
                listener.onAdLoaded(ad);
            after.run();
        });
    }

    /** Drops the ad: it is no longer loaded and no answer still due arrives. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
