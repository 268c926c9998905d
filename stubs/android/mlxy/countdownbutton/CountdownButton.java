// Small working replacement for the CountdownButton library, written from the app's calls; not the
// library's code.
package mlxy.countdownbutton;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that counts down once started: while counting it is disabled and shows the seconds
 * left; when the count ends or is cancelled it gets its earlier text back and is enabled again.
 * A click does not start it; the owner calls {@link #startCountdown()}.
 */
public class CountdownButton extends Button {

    /** Tick callback: time left, and the countdown's total length, both in milliseconds. */
    public interface OnCountingDownListener {
        void onCountingDown(long millisUntilFinished, long totalMillis);
    }

    private static final long TOTAL_MS = 60_000L;
    private static final long TICK_MS = 1_000L;

    private CountDownTimer timer;
    private CharSequence textBeforeCountdown;
    private OnCountingDownListener listener;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountingDownListener(OnCountingDownListener listener) {
        this.listener = listener;
    }

    /** Starts the countdown; does nothing while one is already running. */
    public void startCountdown() {
        if (timer != null) {
            return;
        }
        textBeforeCountdown = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MS, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(((millisUntilFinished + 999) / 1000) + "s");
                listener.onCountingDown(millisUntilFinished, TOTAL_MS);
            }

            @Override
            public void onFinish() {
                finishCountdown();
            }
        };
        timer.start();
    }

    /** Cancels a running countdown, restoring the text and enabling the button; else nothing. */
    public void cancelCountdown() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        finishCountdown();
    }

    private void finishCountdown() {
        timer = null;
        setText(textBeforeCountdown);
        setEnabled(true);
    }
}
