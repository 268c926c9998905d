// Small working replacement for the CarouselView library, written from the app's calls; not the
// library's code. Built on the app's own carousel parts in app.pager.
package com.synnapps.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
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
import app.pager.ViewIds;

/**
 * A FrameLayout holding a ViewPager whose pages come from a {@link ViewListener}. Setting the page
 * count rebuilds the pages and starts sliding to the next page every few seconds (wrapping to the
 * first), paused while the user touches it and stopped while the view is detached.
 */
public class CarouselView extends FrameLayout {
    private static final String TAG = "CarouselView";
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
            PagerAdapter adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            startSliding();
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(ViewIds.containerViewPager);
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
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The pager keeps its own scroller; slides then use its computed durations.
            Log.w(TAG, "could not install FixedDurationScroller", e);
        }
    }

    /**
     * Sets the page source. Pages are (re)built when the page count is set; only a count that was
     * set before any listener existed is built here, since a replaced listener may index a list
     * of another size than the current count.
     */
    public void setViewListener(ViewListener listener) {
        boolean hadListener = this.viewListener != null;
        this.viewListener = listener;
        if (!hadListener && listener != null && pageCount > 0) {
            rebuild();
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Rebuilds every page through the view listener and (re)starts auto-sliding. */
    public void setPageCount(int count) {
        this.pageCount = Math.max(0, count);
        rebuild();
    }

    private void rebuild() {
        stopSliding();
        // A fresh adapter drops the old pages and asks the listener for every page again.
        pager.setAdapter(new PagesAdapter());
        pager.setCurrentItem(0, false);
        startSliding();
    }

    private void startSliding() {
        PagerAdapter adapter = pager.getAdapter();
        if (sliding || adapter == null || adapter.getCount() < 2 || !isAttachedToWindow()) {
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
            return viewListener == null ? 0 : pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = viewListener.setViewForPosition(position);
            if (page == null) {
                throw new IllegalStateException("ViewListener returned no view for page " + position);
            }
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
