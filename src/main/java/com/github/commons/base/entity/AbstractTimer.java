/*
 * Repeats onTick on a schedule. start(delay, period) first clears any earlier schedule through
 * stop(), then either posts a runnable that reposts itself on the main looper, or schedules a
 * TimerTask on a daemon Timer. start and stop are synchronized on the instance, so calls from
 * different threads don't overlap.
 */
package com.github.commons.base.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls onTick after a delay and then once every period until stopped, on the main thread or on a
 * timer thread of its own.
 */
public abstract class AbstractTimer {
    private final boolean onMainThread;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;
    private Timer timer;

    public AbstractTimer(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    public abstract void onTick();

    public synchronized void start(long delay, long period) {
        stop();
        if (onMainThread) {
            tick = new Runnable() {
                @Override
                public void run() {
                    // Reposting before onTick means a stop() called from inside onTick still
                    // removes the next run.
                    handler.postDelayed(this, period);
                    onTick();
                }
            };
            handler.postDelayed(tick, delay);
        } else {
            timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    onTick();
                }
            }, delay, period);
        }
    }

    public synchronized void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
