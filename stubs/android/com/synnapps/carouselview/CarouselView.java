// Small working replacement for the CarouselView library, written from the app's calls; not the
// library's code. Built on the app's own carousel parts in app.pager.
package com.synnapps.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.pager.FixedDurationScroller;
import app.pager.StyledPageTransformer;

/**
 * A FrameLayout holding a ViewPager whose pages come from a {@link ViewListener}. Setting the page
 * count rebuilds the pages and starts sliding to the next page every few seconds (wrapping to the
 * first), paused while the user touches it and stopped while the view is detached.
 */
public class CarouselView extends FrameLayout {
    /** Time each page stays before the carousel slides on. */
    private static final long SLIDE_INTERVAL_MS = 3500;
    /** Style 1 of StyledPageTransformer: the leaving page shrinks and fades under the next. */
    private static final int TRANSFORMER_STYLE = 1;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewListener viewListener;
    private int pageCount;
    private boolean sliding;

    private final Runnable slideToNext = new Runnable() {
        @Override
        public void run() {
            sliding = false;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount, true);
            startSliding();
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Only the pager is added; the real library also shows a page indicator under the pages.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        installScroller(context);
        pager.setPageTransformer(false, new StyledPageTransformer(TRANSFORMER_STYLE));
    }

    /** Puts the app's fixed-duration scroller into the pager so every slide takes the same time. */
    private void installScroller(Context context) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new FixedDurationScroller(context, new DecelerateInterpolator()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the page source; the app sets it before the page count, which builds the pages. */
    public void setViewListener(ViewListener listener) {
        this.viewListener = listener;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Rebuilds every page through the view listener and (re)starts auto-sliding. */
    public void setPageCount(int count) {
        this.pageCount = count;
        stopSliding();
        // A fresh adapter drops the old pages and asks the listener for every page again.
        pager.setAdapter(new PagesAdapter());
        startSliding();
    }

    private void startSliding() {
        if (sliding || pageCount < 2 || !isAttachedToWindow()) {
            return;
        }
        sliding = true;
        handler.postDelayed(slideToNext, SLIDE_INTERVAL_MS);
    }

    private void stopSliding() {
        sliding = false;
        handler.removeCallbacks(slideToNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSliding();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSliding();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopSliding();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startSliding();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = viewListener.setViewForPosition(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
