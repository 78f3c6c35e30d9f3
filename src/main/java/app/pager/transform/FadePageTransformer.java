package app.pager.transform;

import android.view.View;

import app.widget.pager.LoopViewPager.PageTransformer;

public class FadePageTransformer implements PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        float pageWidth = page.getWidth();
        page.setTranslationX(-position * pageWidth); // move X in opposite direction

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            page.setAlpha(position <= 0 ? position + 1 : 1 - position);


        } else if (position <= 1) { // (0,1]
            page.setAlpha(position <= 0 ? position + 1 : 1 - position);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);

        }

        if (position == 0.0f) {
            page.setAlpha(1.0f);
        }
    }

}
