// Stand-in for the ad SDK's full-screen ad; no ad is ever served, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    /** The error code a failed load reports: there is no ad to serve. */
    private static final int NO_AD = 3;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The failure is reported later on the main thread, as a real load would be, so a listener
     * set just after this call still hears it.
     */
    public void loadAd(AdRequest request) {
        mainThread.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_AD);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
