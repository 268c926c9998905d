// Small working replacement for the KProgressHUD library, written from the app's calls; not the
// library's code.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.UiHelper;

/**
 * A modal progress dialog: a spinning ProgressBar on a dark rounded panel with an optional label,
 * dimming the screen behind it.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private String label;
    private boolean cancellable;
    private int animationSpeed = 1;
    private float dimAmount;
    private Dialog dialog;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The one style there is: the spinner. */
    public KProgressHUD setStyle(Style style) {
        // The style argument is ignored and the enum has only the spinner, unlike the library,
        // which also offers determinate pie, annular and bar styles.
        return this;
    }

    /** Label under the spinner; null or empty shows none. */
    public KProgressHUD setLabel(String label) {
        // The label is only stored and read when show builds the dialog, so setting it after show
        // leaves the shown HUD unchanged, unlike the library, which updates the visible label.
        this.label = label;
        return this;
    }

    /** Whether back cancels the HUD. */
    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** Spinner speed: 1 is one turn per second, 2 twice as fast. */
    public KProgressHUD setAnimationSpeed(int speed) {
        this.animationSpeed = speed;
        return this;
    }

    /** How much the screen behind is darkened, 0 to 1. */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** Shows the HUD; the app calls it once on each new HUD. */
    public KProgressHUD show() {
        // Each call builds and shows a fresh dialog with no isShowing check, unlike the library,
        // which does not show again while already showing.
        dialog = buildDialog();
        dialog.show();
        return this;
    }

    /** Dismisses the HUD (the app calls it only after {@link #show()}). */
    public void dismiss() {
        // Here dismiss has no null or isShowing check, so calling it before show throws, where the
        // library does nothing.
        dialog.dismiss();
    }

    private Dialog buildDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth((int) (100 * density));
        panel.setMinimumHeight((int) (100 * density));
        panel.setBackground(UiHelper.INSTANCE.createRoundedBackground(0xCC000000, 10 * density));

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setIndeterminateDrawable(new SpokesDrawable((int) (40 * density), animationSpeed));
        int size = (int) (40 * density);
        panel.addView(spinner, new LinearLayout.LayoutParams(size, size));

        if (!TextUtils.isEmpty(label)) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (8 * density);
            panel.addView(text, lp);
        }

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(panel);
        d.setCancelable(cancellable);
        d.setCanceledOnTouchOutside(false);
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        window.setGravity(Gravity.CENTER);
        return d;
    }

    /** Twelve spokes whose brightness runs round; the step rate follows the animation speed. */
    private static final class SpokesDrawable extends Drawable implements Animatable, Runnable {
        private static final int SPOKES = 12;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        private final long frameMs;
        private int step;
        private boolean running;

        SpokesDrawable(int size, int speed) {
            this.size = size;
            this.frameMs = 1000L / SPOKES / speed;
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(size / 12f);
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float r = Math.min(getBounds().width(), getBounds().height()) / 2f;
            for (int s = 0; s < SPOKES; s++) {
                int age = (step - s + SPOKES) % SPOKES;
                paint.setAlpha(255 - age * 200 / SPOKES);
                canvas.save();
                canvas.rotate(s * 360f / SPOKES, cx, cy);
                canvas.drawLine(cx, cy - r * 0.45f, cx, cy - r * 0.95f, paint);
                canvas.restore();
            }
        }

        @Override
        public void run() {
            step = (step + 1) % SPOKES;
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + frameMs);
            }
        }

        @Override
        public void start() {
            if (!running) {
                running = true;
                scheduleSelf(this, SystemClock.uptimeMillis() + frameMs);
            }
        }

        @Override
        public void stop() {
            running = false;
            unscheduleSelf(this);
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
