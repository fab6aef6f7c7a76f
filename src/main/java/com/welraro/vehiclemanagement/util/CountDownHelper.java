/*
 * Fluent wrapper around Android's CountDownTimer. The setters record the total time, tick interval
 * and listeners, build turns them into a fresh inner timer, and start runs that timer, building it
 * first if needed. Values set after build do not reach the existing timer until build is called
 * again.
 */
package com.welraro.vehiclemanagement.util;

import android.os.CountDownTimer;

/**
 * 一个倒数计时器的工具类
 */

public class CountDownHelper {


    private InnerCountDownTimer timer;
    private long interval;
    /**
     * Defaults to 0, in which case the countdown finishes as soon as it is started.
     */
    private long millis = 0;
    private OnFinishListener finishListener;
    private OnTickListener tickListener;

    public static CountDownHelper create() {
        return new CountDownHelper();
    }

    /**
     * 多久执行一次的时间
     */
    public CountDownHelper setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * 设置完成后执行的func
     */
    public CountDownHelper setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    /**
     * 一共时长
     */
    public CountDownHelper setMillis(long millis) {
        this.millis = millis;
        return this;
    }

    /**
     * 设置每隔Interval后执行的func
     */
    public CountDownHelper setTickListener(OnTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    /**
     * 构建
     */
    public void build() {
        // The old timer is cancelled first so that a rebuilt helper does not leave a previous
        // countdown running and firing its listeners.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 未设置间隔时，间隔比总时长更长，只在结束时回调
        long tickInterval = interval;
        if (tickInterval <= 0) {
            // For example, millis 5000 with no interval set gives a tick spacing of 6000 ms, which
            // is longer than the whole countdown.
            tickInterval = millis + 1000;
        }
        timer = new InnerCountDownTimer(millis, tickInterval);
        timer.setTickListener(tickListener);
        timer.setFinishListener(finishListener);

    }

    /**
     * 开启
     */
    public void start() {
        if (timer == null) {
            build();
        }
        // Calling start again restarts the same timer from its full duration rather than creating
        // a new one.
        timer.start();
    }

    private static class InnerCountDownTimer extends CountDownTimer {

        private OnFinishListener finishListener;
        private OnTickListener tickListener;

        public InnerCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both listeners are optional; a missing one simply skips that callback.
            if (tickListener != null) {
                tickListener.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }

        void setFinishListener(OnFinishListener finishListener) {
            this.finishListener = finishListener;
        }

        void setTickListener(OnTickListener tickListener) {
            this.tickListener = tickListener;
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnTickListener {
        void onTick(long millisUntilFinished);
    }

}
