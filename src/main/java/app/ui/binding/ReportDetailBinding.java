package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the report detail screen's views. The report, lySubmitReport and toolbar fields are nested
 * bindings whose own fields hold their views.
 */
public final class ReportDetailBinding {
    public final RelativeLayout rootView;

    public final ImageButton refreshButton;

    public final ImageView coverImage;

    public final ReportInfoBinding report;

    public final SubmitReportBinding lySubmitReport;

    public final LottieAnimationView prgInfo;

    public final ToolbarBinding toolbar;

    /**
     * Arguments are positional. Swapping two nested bindings fails to compile, but swapping the
     * refresh button and cover image only fails if their types differ.
     */
    public ReportDetailBinding(
            RelativeLayout rootView,
            ImageButton refreshButton,
            ImageView coverImage,
            ReportInfoBinding reportInfo,
            SubmitReportBinding submitReport,
            LottieAnimationView loadingAnimation,
            ToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.coverImage = coverImage;
        this.report = reportInfo;
        this.lySubmitReport = submitReport;
        this.prgInfo = loadingAnimation;
        this.toolbar = toolbar;
    }
}
