/*
 * Restyles ViewPager pages during scrolling by the style fixed at construction; position is a
 * page's offset from the centred page, 0 centred and 1 one page away. Styles 1 to 3 set alpha,
 * translation and scale together; other styles change nothing.
 */
package app.pager;

import static java.lang.Math.abs;
import static java.lang.Math.max;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StyledPageTransformer implements ViewPager.PageTransformer {
    public final int style;

    public StyledPageTransformer(int style) {
        this.style = style;
    }

    @Override
    public void transformPage(View page, float position) {
        float alpha;
        float translation;
        float scale;
        switch (style) {
            case 0:
                // Only rotates, e.g. position 0.5 gives -15 degrees; returning skips the shared
                // setters.
                page.setRotationY(-30 * position);
                return;
            case 1:
                scale = 1;
                alpha = 1;
                translation = 0;
                // Only the page leaving left changes: translation cancels its slide, and at -0.5
                // scale is 0.925 and alpha 0.5, floored at 0.35.
                if (position < 0 && position > -1) {
                    translation = -page.getWidth() * position;
                    scale = 0.85f + (1 - 0.85f) * abs(abs(position) - 1);
                    alpha = 1 - abs(position);
                    alpha = max(0.35f, alpha);
                }
                break;
            case 2:
                scale = 1;
                alpha = 1;
                translation = 0;
                // Only the incoming right page: at 0.5, scale is 0.875 and alpha 0.5.
                if (position > 0 && position < 1) {
                    translation = -page.getWidth() * position;
                    scale = 0.75f + 0.25f * (1 - abs(position));
                    alpha = 1 - position;
                }
                break;
            case 3:
                // Scale stops at 0.85 once |position| reaches 0.15; alpha maps scale 0.85–1 onto
                // 0.5–1, so position 0.1 gives scale 0.9, alpha about 0.67.
                if (position >= -1 && position <= 1) {
                    scale = max(0.85f, 1 - abs(position));
                    float verticalMargin = page.getHeight() * (1 - scale) / 2;
                    float horizontalMargin = page.getWidth() * (1 - scale) / 2;
                    translation = (position < 0 ? horizontalMargin - verticalMargin / 2
                            : -horizontalMargin + verticalMargin / 2);
                    alpha = 0.5f + (scale - 0.85f) / (1 - 0.85f) * 0.5f;
                } else {
                    scale = 1;
                    alpha = 1;
                    translation = 0;
                }
                break;
            default:
                return;
        }
        page.setAlpha(alpha);
        page.setTranslationX(translation);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
