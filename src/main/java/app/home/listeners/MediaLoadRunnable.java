package app.home.listeners;

import android.view.View;
import app.model.Banner;
import app.model.page.BannerPage;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeMediaFragment;


import java.util.List;
import retrofit2.Response;

public final class MediaLoadRunnable implements Runnable {
    public final Response<BannerPage> response;
    public final HomeMediaFragment.MediaListCallback holder;

    public MediaLoadRunnable(HomeMediaFragment.MediaListCallback holder, Response<BannerPage> response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void run() {
        HomeMediaFragment.MediaListCallback holder = this.holder;
        Response<BannerPage> result = this.response;

        // An empty list shows emptyText and leaves currentPage, the adapter and reachedEnd
        // unchanged.
        if (result.body().getList().isEmpty()) {
            holder.mediaFragment.emptyText.setVisibility(View.VISIBLE);
            holder.mediaFragment.progressView.setVisibility(View.GONE);
        } else {
            // Increment current page
            holder.mediaFragment.currentPage++;

            // Get the items from the current page
            List<Banner> currentPageItems = result.body().getList();
            holder.mediaFragment.progressView.setVisibility(View.GONE);

            // Update the adapter with the current page data
            holder.mediaFragment.adapter.addItems(currentPageItems);

            // Set total pages
            holder.mediaFragment.totalPages = result.body().getPages();

            // Check if we've reached the end of the data
            if (holder.mediaFragment.currentPage > holder.mediaFragment.totalPages) {
                // currentPage is raised before this test, so with getPages() of 3 the end is set
                // once it reaches 4; until then a loading row follows the new items.
                holder.mediaFragment.reachedEnd = true;
            } else {
                // Add next loading item
                holder.mediaFragment.adapter.showLoading();
            }
        }
    }
}
