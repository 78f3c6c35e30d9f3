/*
 * Applies one page of a store reply to HomeStoreFragment. If the reply has categories, it first
 * replaces the category adapter's list. It then either shows the empty text, or appends the
 * courses, saves the page count and adds a footer or marks the end. The fragment's currentPage,
 * totalPages, reachedEnd, isFirstPage and sortOrder fields carry the paging state from one reply
 * to the next.
 */
package app.home.listeners;

import android.view.View;
import app.adapters.StoreCategoryAdapter;
import app.model.Course;
import app.model.page.CategorizedPage;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeStoreFragment;

import java.util.List;

public final class StoreResultUpdater implements Runnable {
    public final HomeStoreFragment.StoreCallback callback;
    public final retrofit2.Response response;

    public StoreResultUpdater(HomeStoreFragment.StoreCallback storeCallback, retrofit2.Response apiResponse) {
        this.callback = storeCallback;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        HomeStoreFragment.StoreCallback storeCallback = this.callback;
        retrofit2.Response apiResponse = this.response;
        if (!((CategorizedPage) apiResponse.body()).getCategory().isEmpty()) {
            StoreCategoryAdapter categoryAdapter = storeCallback.fragment.categoryAdapter;
            categoryAdapter.categories = ((CategorizedPage) apiResponse.body()).getCategory();
            // refresh the category list
            categoryAdapter.notifyDataSetChanged();
            HomeStoreFragment storeFragment = storeCallback.fragment;
            storeFragment.isFirstPage = false;
            // sortOrder takes the id of the first category in the reply.
            storeFragment.sortOrder = ((CategorizedPage) apiResponse.body()).getCategory().get(0).getId();
        }
        // An empty course list returns here, so currentPage and totalPages stay unchanged.
        if (((CategorizedPage) apiResponse.body()).getList().isEmpty()) {
            storeCallback.fragment.emptyText.setVisibility(View.VISIBLE);
            storeCallback.fragment.progressView.setVisibility(View.GONE);
            return;
        }
        // The page count goes up before it is compared. If currentPage was 3 and pages is 3, it
        // becomes 4; since 4 > 3, reachedEnd is set and no footer is added.
        storeCallback.fragment.currentPage++;
        List<Course> list = ((CategorizedPage) apiResponse.body()).getList();
        storeCallback.fragment.progressView.setVisibility(View.GONE);
        storeCallback.fragment.mainAdapter.addItems(list);
        storeCallback.fragment.totalPages = ((CategorizedPage) apiResponse.body()).getPages();
        HomeStoreFragment storeFragment = storeCallback.fragment;
        if (storeFragment.currentPage <= storeFragment.totalPages) {
            storeFragment.mainAdapter.addFooter();
        } else {
            storeFragment.reachedEnd = true;
        }
    }
}
