/*
 * Stand-in for Google Mobile Ads, an ad service that is not served here: a plain view that a
 * layout can hold. No ad ever loads: once attached, it tells its listener that loading failed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A View here; the real AdView is a ViewGroup.
 */
public class AdView extends View {
    private static final int ERROR_CODE_NO_FILL = 3;
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The app sets its listener after loadAd, so the answer comes later, as a real one does.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
