/*
 * Shows the resend label on the SMS code page and runs a 60-second countdown after each code is
 * sent. A tap asks the ResendListener for a new code, but only while no countdown runs. The timer
 * field is the shared state: startCountDown sets it, and onFinish or detaching clears it, which
 * reopens the tap path.
 */
package com.yixia.know.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get the code again" text of the SMS code page: after a code is sent it counts down 60
 * seconds, then a tap asks its listener to send a new code.
 */
public class GetVerifyCodeTextView extends AppCompatTextView {

    /**
     * Callback the view uses to ask for a new code; the click handler is the only place that calls
     * it.
     */
    public interface ResendListener {
        void requestSmsCode();
    }

    private static final long COUNT_DOWN_MILLIS = 60_000;

    private ResendListener listener;
    private CountDownTimer timer;

    public GetVerifyCodeTextView(@NonNull Context context) {
        this(context, null);
    }

    public GetVerifyCodeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GetVerifyCodeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A tap is ignored while a countdown runs (timer is non-null) or before setListener, so no
        // second code can be asked for within the 60 seconds.
        setOnClickListener(v -> {
            if (timer == null && listener != null) {
                listener.requestSmsCode();
            }
        });
    }

    public void setListener(ResendListener listener) {
        this.listener = listener;
    }

    public boolean isCounting() {
        return timer != null;
    }

    public void startCountDown() {
        // Cancelling the running timer first stops two timers from writing the label at once when
        // startCountDown is called mid-countdown.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left gives (59,400 + 999) / 1000 = 60, and
                // 58,001 gives 59, so the label reaches 1s, not 0s.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing timer makes isCounting false and lets the next tap through.
                timer = null;
                setText("重新获取");
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // Cancelling on detach stops ticks to a view that is off screen; the label keeps its
            // last text, and a tap is accepted again.
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
