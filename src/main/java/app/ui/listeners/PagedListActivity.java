/*
 * Gives list screens a shared skeleton. onCreate inflates the subclass layout but calls neither
 * setup method, and bindViews must run before setupRecycler because setupRecycler uses
 * recyclerView and retryButton, which bindViews assigns. Paging state lives in public fields that
 * PagingScrollListener reads and writes: canLoadMore is cleared before each scroll-triggered load,
 * and nothing in this class sets it true again. An error message stays on screen until a retry
 * hides the error layout.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.Refreshable;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.util.concurrent.TimeoutException;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Base paged list activity (template method).
 * setupRecycler loads the first page through loadData when autoLoad is set; later pages come from loadNextPage.
 * Scroll-based paging via PagingScrollListener; Retry via RetryClickListener.
 */
public abstract class PagedListActivity extends AppCompatActivity implements Refreshable {

    // --- Views ---
    public RecyclerView recyclerView;
    public LottieAnimationView progressView;
    public LinearLayout errorLayout;
    public Button retryButton;
    public TextView errorText;

    // --- State ---
    public int totalPages;
    /**
     * Counts pages loaded so far; no method in this class changes it.
     */
    public int loadedPages = 0;
    /**
     * Guards against overlapping page requests: a bottom-of-list scroll only loads when this is
     * true, and PagingScrollListener clears it before calling loadNextPage.
     */
    public boolean canLoadMore = true;
    /**
     * Once true, scrolling to the bottom no longer requests pages.
     */
    public boolean reachedEnd = false;
    public boolean autoLoad = true;   // when true, setupRecycler loads the first page

    // --- API ---
    public ApiService repository;

    // ===================================================================
    //  Lifecycle
    // ===================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout here lets the findViewById calls in bindViews find the screen's
        // views.
        setContentView(getLayoutId());
    }

    // ===================================================================
    //  Template Steps (override in child)
    // ===================================================================

    /** Return the layout resource ID for this screen. */
    public abstract int getLayoutId();

    /** Create and return the RecyclerView adapter. */
    public abstract RecyclerView.Adapter createAdapter();

    /** First page load. */
    public abstract void loadData();

    /** Subsequent page loads (pagination). */
    public abstract void loadNextPage();

    // ===================================================================
    //  Shared views & setup
    // ===================================================================

    public void bindViews() {
        recyclerView = findViewById(R.id.main_recycler);
        progressView = findViewById(R.id.main_progress);
        errorLayout = findViewById(R.id.ly_net_error);
        retryButton = findViewById(R.id.btn_refresh);
        errorText = findViewById(R.id.txt_error);
        // The service is created here, so any loadData or loadNextPage that uses repository has to
        // run after bindViews.
        repository = ApiClient.getInstance().createService();
    }

    public void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is not stored in a field; after this call it can only be reached through
        // recyclerView.getAdapter().
        recyclerView.setAdapter(createAdapter());
        recyclerView.addOnScrollListener(new PagingScrollListener(this));
        // With autoLoad false, the first page waits for some later call to loadData, such as a
        // retry tap.
        if (autoLoad) loadData();
        retryButton.setOnClickListener(new RetryClickListener(this));
    }

    // ===================================================================
    //  Shared helpers
    // ===================================================================

    public void showError(Throwable t) {
        // While the error layout is already visible, later failures change nothing, so the first
        // message stays until RetryClickListener hides the layout.
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            errorText.setText(getErrorMessage(t));
        }
    }

    public String getErrorMessage(Throwable t) {
        // instanceof also matches subclasses of TimeoutException; every other Throwable gets the
        // second message.
        if (t instanceof TimeoutException) {
            return "خطایی در سرور رخ داد";
        } else {
            return "مشکلی پیش آمد";
        }
    }

    @Override
    public void refresh() {
        // refresh asks for the next page instead of reloading the first. Unlike a scroll, this
        // path does not clear canLoadMore first.
        loadNextPage();
    }
}
