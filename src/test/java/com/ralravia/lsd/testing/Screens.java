/*
 * Lets Robolectric tests in paused-looper mode wait for real background work and take screenshots.
 * The two wait loops drain the main looper and block in poll between checks, so results posted
 * from other threads get run. The advancing variant also moves the fake clock by the real time
 * elapsed, so delayed messages fire. tap and waitForText wrap these loops and turn a timeout into
 * a message describing the view. capture idles the looper around a PixelCopy request and then
 * writes a PNG.
 */
package com.ralravia.lsd.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Screenshots and waits for Robolectric tests (graphicsMode=NATIVE, paused looper). */
public final class Screens {

    /**
     * Limit for tap and waitForText; callers of the loops themselves pass their own limit.
     */
    private static final long WAIT_MS = 20_000;

    private Screens() {
    }

    /** Taps the view as a user would: once it is shown, enabled and big enough to be hit; then lets the tap run. */
    public static void tap(View view) {
        try {
            // A laid-out view of zero size cannot be hit, so width and height are checked along
            // with visibility and enabled state.
            waitUntilAdvancingClock(() -> view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0, WAIT_MS);
        } catch (AssertionError e) {
            throw new AssertionError(view + " is not shown to be tapped (shown " + view.isShown() + ", enabled "
                    + view.isEnabled() + ", " + view.getWidth() + "x" + view.getHeight() + ")", e);
        }
        ShadowView.clickOn(view);
        // An always-true condition still idles the looper once, so click handlers and the work
        // they post run before tap returns.
        waitUntilAdvancingClock(() -> true, WAIT_MS);
    }

    /** Waits until the view is shown holding {@code expected}; fails with what it holds. */
    public static void waitForText(TextView view, String expected) {
        try {
            // contentEquals compares characters only, so styled text with the same characters
            // matches.
            waitUntilAdvancingClock(() -> view.isShown() && expected.contentEquals(view.getText()), WAIT_MS);
        } catch (AssertionError e) {
            throw new AssertionError("expected " + (view.isShown() ? "" : "a shown ") + "\"" + expected + "\" but was \""
                    + view.getText() + "\"", e);
        }
    }

    /** Writes target/screenshots/{name}.png of the activity's window and returns the file. */
    public static File capture(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();                 // let pending layout/bindings run
        View decor = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out size; createBitmap throws when either side is zero,
        // so the activity must be set up and laid out first.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // -1 marks "no callback yet"; that value or any other non-SUCCESS result takes the
        // software draw below.
        AtomicInteger result = new AtomicInteger(-1);
        // PixelCopy of the window: Robolectric renders it with the real HardwareRenderer (shadows, elevation)
        PixelCopy.request(activity.getWindow(), bmp, result::set, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();                 // the listener is posted to the handler
        if (result.get() != PixelCopy.SUCCESS) {                 // fallback: software draw of the view tree
            decor.draw(new Canvas(bmp));
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        // try-with-resources closes the stream even if compress throws; PNG is lossless, so the
        // quality argument has no effect.
        try (OutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    /** Runs the paused main looper until cond holds; poll() blocks until a background thread posts to it. */
    public static void waitUntil(BooleanSupplier cond, long timeoutMs) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // nanoTime is monotonic, so changes to the wall clock cannot shorten or stretch the wait.
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        // Idles before the first check, so work already queued counts toward the condition.
        main.idle();
        while (!cond.getAsBoolean()) {
            long left = (deadline - System.nanoTime()) / 1_000_000L;
            if (left <= 0) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            // Blocks for at most 100 ms, or for the time left if that is less (250 ms left waits
            // 100, 30 ms left waits 30), until another thread posts; the idle after it runs what
            // arrived.
            main.poll(Math.min(left, 100));
            main.idle();
        }
    }

    /** Same, but also moves the paused clock by the real time that passed (postDelayed, delay(), debounce). */
    public static void waitUntilAdvancingClock(BooleanSupplier cond, long timeoutMs) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        // Holds the time the clock was last moved, so each idleFor advances only by the real time
        // since the previous step.
        long last = System.nanoTime();
        main.idle();
        while (!cond.getAsBoolean()) {
            long left = (deadline - System.nanoTime()) / 1_000_000L;
            if (left <= 0) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            // 20 ms slices keep the fake clock close behind real time, so delayed tasks run near
            // their due time.
            main.poll(Math.min(left, 20));
            long now = System.nanoTime();
            // Example: 23 ms pass between steps, so the clock moves 23 ms and a postDelayed of 20
            // ms posted at the last step runs now.
            main.idleFor(java.time.Duration.ofNanos(now - last));   // runs what is due on the fake clock
            last = now;
        }
    }
}
