/*
 * Counts down on a TextView. start records an end time on the elapsed-realtime clock and posts a
 * message to an inner Handler. Each time that message is handled, the handler computes the
 * remaining time, calls onTick to show whole seconds, and reposts itself one interval later until
 * the time runs out; it then calls onFinish, which re-enables the view. cancel sets a flag and
 * removes pending messages, and the handler checks that flag under the same lock, so a message
 * already delivered cannot reschedule itself.
 */
package com.sellerix.applications.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

public class CountDownTimer {

    /**
     * 设置总的倒计时的时间
     * mMillisInFuture总的时间
     */
    private final long mMillisInFuture;
    //间隔时间
    private final long mCountdownInterval;
    //获取倒计时停止的时间
    private long mStopTimeInFuture;
    private final TextView tv;//计时的控件

    private static final int MSG = 1;

    public CountDownTimer(TextView tv, long millisInFuture, long countDownInterval) {
        this.tv = tv;
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }


    public final synchronized CountDownTimer start() {
        mCancelled = false;
        // A zero or negative duration finishes at once and posts no message.
        if (mMillisInFuture <= 0) {
            //倒计时完成
            onFinish();
            return this;
        }
        //停止的时间
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        //立即发送第一次计时消息
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }




    /*倒计时剩余时间回调*/
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2,999 ms left shows as 2 seconds.
        long time = millisUntilFinished/1000;
        tv.setText(time + "秒后重发");
    }

    /*倒计时完成回调*/
    public void onFinish() {
        tv.setEnabled(true);
        tv.setText("重新发送");
    }

    private boolean mCancelled = false;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the timer.
     * That thread must have a Looper, and onTick and onFinish run on it.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            //*进行同步加锁
            synchronized (CountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                //*更新倒计时
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    //倒计时完成
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    //take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    //special case: user's onTick took more than interval to
                    //complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    // For example, with a 1,000 ms interval and an onTick lasting 2,500 ms, delay
                    // starts at -1,500, and the loop raises it to 500, keeping the ticks on the
                    // interval grid.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
