/*
 * Base class for screens that show a paged list from the API; subclasses supply the layout id, the
 * adapter, and how to load the first and the next page. setupList needs bindViews to have run
 * first, because it uses recyclerView and refreshButton. The paging state lives in public fields
 * shared with the scroll and retry listeners and the load code: canLoadMore allows one page
 * request at a time, reachedEnd stops paging, and currentPage and totalPages track progress.
 */
package app.expert.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.util.concurrent.TimeoutException;

import app.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.Refreshable;

public abstract class PagedListFragment extends Fragment implements Refreshable {

    public RecyclerView recyclerView;
    public LottieAnimationView progressView;
    public LinearLayout errorLayout;
    public Button refreshButton;
    public TextView errorText;

    public ApiService apiService;
    public View rootView;

    /**
     * ListScrollListener clears this before each next-page request, and no further page loads
     * until it is set true again.
     */
    public boolean canLoadMore = true;
    public boolean reachedEnd = false;
    public int currentPage = 0;
    public int totalPages;
    /**
     * When false, setupList skips the first load, so data arrives only through a later loadData or
     * refresh.
     */
    public boolean loadOnCreate = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the inflated view is returned unattached and the fragment
        // machinery adds it to the container.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    public abstract int getLayoutId();

    public void bindViews() {
        recyclerView = rootView.findViewById(R.id.main_recycler);
        progressView = rootView.findViewById(R.id.main_progress);
        errorLayout = rootView.findViewById(R.id.ly_net_error);
        refreshButton = rootView.findViewById(R.id.btn_refresh);
        errorText = rootView.findViewById(R.id.txt_error);
        apiService = ApiClient.getInstance().createService();
    }

    public void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(createAdapter());
        recyclerView.addOnScrollListener(new ListScrollListener(this));

        if (loadOnCreate)
            loadData();

        refreshButton.setOnClickListener(new ListRetryClickListener(this));
    }

    public abstract RecyclerView.Adapter createAdapter();

    public abstract void loadData();

    public abstract void loadNextPage();

    public void showError(Throwable t) {
        // Only an error that arrives while the layout is hidden updates it; later errors keep the
        // first message until the retry button hides the layout again.
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            errorText.setText(getErrorMessage(t));
        }
    }

    public String getErrorMessage(Throwable t) {
        String errorMessage;
        // Only a TimeoutException gets the text reporting a server error; any other throwable, and
        // a null one, gets the general "something went wrong" text.
        if (t instanceof TimeoutException) {
            errorMessage = "خطایی در سرور رخ داد";
        } else {
            errorMessage = "مشکلی پیش آمد";
        }
        return errorMessage;
    }

    @Override
    public void refresh() {
        loadNextPage();
    }
}
