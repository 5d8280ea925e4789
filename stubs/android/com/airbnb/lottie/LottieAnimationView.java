package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the animation library's view, a renderer: reads its animation asset and keeps its play state; draws nothing. */
public class LottieAnimationView extends ImageView {
    private byte[] composition;
    private boolean loop;
    private boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            composition = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to load animation " + assetName, e);
        }
        playing = false;
    }

    public void loop(boolean loop) {
        this.loop = loop;
    }

    public void playAnimation() {
        playing = true;
    }

    /**
     * Stays true after playAnimation until the next setAnimation, even without loop; in Lottie a
     * non-looping animation stops animating when it ends.
     */
    public boolean isAnimating() {
        return playing;
    }
}
