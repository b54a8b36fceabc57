/*
 * Calls onTick at a fixed interval until a deadline and then calls onFinish, driven by messages on
 * a Handler. start() sets the deadline and posts the first message. Each handled message finishes,
 * waits out a final partial interval, or ticks and schedules the next tick. cancel() removes
 * queued messages and sets a flag so a tick that cancels itself is not rescheduled; onFinish does
 * not run after cancel.
 */
package device.collection;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class Poller {
    private final long millisInFuture;
    private final long countdownInterval;
    private long deadline;
    private boolean cancelled = false;
    public Poller(long millisInFuture, long countDown) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDown;
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    public final void cancel() {
        timerHandler.removeMessages(1);
        cancelled = true;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the Poller, so
     * that thread must have one, and every callback runs on it.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            synchronized (Poller.this) {
                final long millisLeft = deadline - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countdownInterval) {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // The delay is measured from the tick's start. With a 1000 ms interval and a
                    // 2500 ms tick it goes -1500, -500, then 500, so missed ticks are skipped.
                    long delay;

                    // Skip any ticks missed while onTick was running
                    for (delay = lastTickStart + countdownInterval -
                            SystemClock.elapsedRealtime(); delay < 0; delay +=
                            countdownInterval) {
                    }

                    if (!cancelled)
                        sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    public synchronized final Poller start() {
        // A duration of 0 or less calls onFinish synchronously and never ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        deadline = SystemClock.elapsedRealtime() + millisInFuture;
        timerHandler.sendMessage(timerHandler.obtainMessage(1));
        cancelled = false;
        return this;
    }

}
