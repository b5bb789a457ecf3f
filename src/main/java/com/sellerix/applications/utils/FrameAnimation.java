/*
 * Each frame is shown by a Runnable posted on the main-thread Handler, and that Runnable posts the
 * next frame, so the frames advance one delay at a time with no loop. Listener callbacks run on
 * the main thread at the start, at each wrap when repeating, and at the end of a single pass.
 */
package com.sellerix.applications.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays the frames as the view's background, one every duration ms, starting at construction.
 * A repeating animation goes back to the first frame after the last, without end.
 */
public class FrameAnimation {
    private final ImageView imageView;
    private final int[] frameRes;
    private final int duration;
    private final boolean repeat;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationListener animationListener;
    /**
     * Guards the start callback so that onAnimationStart fires once, on the first frame shown,
     * even when the animation repeats.
     */
    private boolean started = false;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean repeat) {
        this.imageView = imageView;
        this.frameRes = frameRes;
        this.duration = duration;
        this.repeat = repeat;
        // The first frame runs only after a delay, so a listener set on the main thread right
        // after construction is still in time for onAnimationStart.
        play(0);
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    private void play(final int frame) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    started = true;
                    if (animationListener != null) {
                        animationListener.onAnimationStart();
                    }
                }
                // The first frame appears only after one full delay, because play(0) is posted
                // rather than run at once.
                imageView.setBackgroundResource(frameRes[frame]);
                // With three frames, frames 0 and 1 each schedule the next frame. Frame 2 then
                // either wraps to frame 0 or, without repeat, ends the animation.
                if (frame < frameRes.length - 1) {
                    play(frame + 1);
                } else if (repeat) {
                    if (animationListener != null) {
                        animationListener.onAnimationRepeat();
                    }
                    play(0);
                } else if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        }, duration);
    }
}
