/*
 * Two static helpers that resize a view through its layout params. applySize sets the size at once
 * from an offset and shifts the view left by half the added width. animateSize eases height, width
 * and that shift toward given sizes and zero translation over 100 ms.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ViewAnimUtils {

    // Grows the height by offset^0.8 (at most by maxGrowth) and scales the width in proportion.
    public static void applySize(View view, int baseHeight, int baseWidth, int offset,
                                 int maxGrowth){

        if (view == null) return;


        // maxGrowth caps growth, so the height never exceeds baseHeight + maxGrowth; baseHeight
        // must be nonzero for the next line.
        int height = Math.min(baseHeight + maxGrowth, baseHeight + (int) Math.pow(offset, 0.8));
        // Example: baseHeight 100, baseWidth 200, maxGrowth 50, offset 32. Then 32^0.8 = 16, so
        // height is 116 and width is 232. A negative offset makes pow return NaN, which casts to 0
        // and leaves height at baseHeight when maxGrowth is not negative.
        int width = (int) ((float) height / baseHeight * baseWidth);


        view.getLayoutParams().height = height;
        view.getLayoutParams().width = width;
        // With the numbers above, dw is 16, so translationX becomes -16, or 0 when the parent is a
        // RelativeLayout.
        int dw = (width - baseWidth)/2;
        view.setTranslationX(- ( (view.getParent() == null ||  ! (view.getParent() instanceof RelativeLayout)) ? dw : 0));
        view.requestLayout();

    }

    public static void animateSize(View view, int height, int width) {

        if (view == null) return;

        // Every animator starts from the view's current layout params and translation, so it
        // continues from wherever applySize left the view.
        ValueAnimator vHeight = ValueAnimator.ofInt(view.getLayoutParams().height, height);
        vHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                view.getLayoutParams().height = val;
            }
        });

        ValueAnimator vWidth = ValueAnimator.ofInt(view.getLayoutParams().width, width);
        vWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                view.getLayoutParams().width = val;
            }
        });

        ValueAnimator vTransX = ValueAnimator.ofInt((int) view.getTranslationX(), 0);
        vTransX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                view.setTranslationX(val);
                // Only this listener requests layout; the height and width listeners rely on it,
                // since all three animators play together.
                view.requestLayout();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        // The set's duration and interpolator apply to all three animators.
        animatorSet.setDuration(100);
        animatorSet.play(vHeight).with(vWidth).with(vTransX);
        animatorSet.start();

    }
}
