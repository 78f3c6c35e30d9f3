package app.widget.pager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * The slider's pager: a ViewPager whose page transformers are {@link PageTransformer}.
 */
public class LoopViewPager extends ViewPager {

    public interface PageTransformer extends ViewPager.PageTransformer {
    }

    public LoopViewPager(Context context) {
        super(context);
    }
}
