/*
 * The size and drawing of an ImageSpan are both built around the text's vertical middle. getSize
 * stretches the line metrics to fit the drawable around that middle, and draw moves the canvas so
 * the drawable's middle lands on it.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

// Draws the image vertically centered on the text line.
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // Example: baseline y=100, ascent -40, descent 10 gives fontHeight 50 and centerY 85. A
        // 30-pixel-tall drawable is then drawn from 70 to 100.
        int centerY = y + fmPaint.descent - fontHeight / 2;

        int dHeight =  (drawable.getBounds().bottom - drawable.getBounds().top);
        canvas.translate(x, centerY - dHeight / 2);

        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // Same middle, measured from the baseline: -40 + 25 = -15. A 30-pixel drawable sets
            // ascent and top to -30 and descent and bottom to 0.
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // Uses the right edge of the bounds as the width, which equals the width only when the
        // left bound is 0.
        return rect.right;
    }
}
