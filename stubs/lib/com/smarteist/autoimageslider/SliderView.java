// Stand-in for com.github.smarteist:autoimageslider (not served here): only what the app uses.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import app.chart.renderer.PointRenderer;
import app.pager.LoopPagerAdapter;
import app.widget.pager.LoopViewPager;
import app.widget.pager.chart.draw.model.IndicatorConfig;

/**
 * A looping pager of the adapter's pages with a row of indicator dots under it; startAutoCycle()
 * moves to the next page every scroll time (direction 0 right, 1 left, 2 back and forth).
 */
public class SliderView extends FrameLayout {

    private final LoopViewPager pager;
    private final IndicatorConfig indicatorConfig = new IndicatorConfig();
    private final PointRenderer indicatorRenderer = new PointRenderer(indicatorConfig);
    private final View indicator;
    private LoopPagerAdapter loopAdapter;
    private int scrollTimeInSec = 2;
    private int autoCycleDirection;
    private boolean forward = true;
    private boolean cycling;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!cycling) {
                return;
            }
            int real = loopAdapter == null ? 0 : loopAdapter.getRealCount();
            if (real > 1) {
                int position = loopAdapter.toRealPosition(pager.getCurrentItem());
                if (autoCycleDirection == 2 && position == real - 1) {
                    forward = false;
                } else if (autoCycleDirection == 2 && position == 0) {
                    forward = true;
                }
                boolean right = autoCycleDirection == 0 || autoCycleDirection == 2 && forward;
                pager.setCurrentItem(pager.getCurrentItem() + (right ? 1 : -1), true);
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        // Only FrameLayout reads attrs in this stub, so XML settings such as
        // app:sliderScrollTimeInSec or app:sliderStartAutoCycle are ignored and must come through
        // the setters, unlike the library's SliderView, which reads them from its styled
        // attributes.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorConfig.pointRadius = (int) (3 * density);
        indicatorConfig.selectedColor = 0xFFFFFFFF;
        indicatorConfig.unselectedColor = 0x88FFFFFF;
        pager = new LoopViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                int count = loopAdapter == null ? 0 : loopAdapter.getRealCount();
                int spacing = indicatorConfig.pointRadius * 4;
                int start = (getWidth() - spacing * (count - 1)) / 2;
                indicatorConfig.selectedPosition = count == 0 ? 0 : loopAdapter.toRealPosition(pager.getCurrentItem());
                for (int i = 0; i < count; i++) {
                    indicatorRenderer.pointIndex = i;
                    indicatorRenderer.centerX = start + i * spacing;
                    indicatorRenderer.centerY = getHeight() / 2;
                    indicatorRenderer.draw(canvas, false);
                }
            }
        };
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (16 * density), Gravity.BOTTOM));
        pager.addOnPageChangeListener(new LoopViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        loopAdapter = new LoopPagerAdapter(adapter);
        loopAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                loopAdapter.notifyDataSetChanged();
                indicator.invalidate();
            }
        });
        pager.setAdapter(loopAdapter);
    }

    /** The dots switch without animation here, whatever the type. */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /** Pages slide plainly here, whatever the transformation. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorConfig.selectedColor = color;
        indicator.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorConfig.unselectedColor = color;
        indicator.invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        cycling = true;
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
