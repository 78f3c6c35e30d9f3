/*
 * Applies one page of tickets from a Retrofit response to the MyTicketFragment held as the
 * callback's owner. A non-empty page advances currentPage, appends items, stores the page count,
 * then adds a load-more row or sets reachedEnd. Because it touches views, it must run on the main
 * thread.
 */
package app.ticket.ui;

import android.view.View;

import app.model.TopicItem;
import app.model.page.TopicPage;

import com.calmelin.moshaverino.Fragments.Support.MyTicketFragment;

import retrofit2.Response;

import java.util.List;

public final class TicketListUpdater implements Runnable {
    public final MyTicketFragment.TicketsCallback holder;
    public final Response response;

    @Override
    public final void run() {
        MyTicketFragment.TicketsCallback callback = this.holder;
        Response apiResponse = this.response;
        // Assumes the response body is a non-null TopicPage. An empty list shows the empty
        // view and hides the spinner, without changing paging state.
        if (((TopicPage) apiResponse.body()).getList().isEmpty()) {
            callback.owner.emptyView.setVisibility(View.VISIBLE);
            callback.owner.progressView.setVisibility(View.GONE);
        } else {
            // currentPage is incremented before the check below. Starting at 1 with 2 pages, it
            // becomes 2 and a load-more row is added; the next page makes it 3, which sets
            // reachedEnd.
            callback.owner.currentPage++;
            List<TopicItem> list = ((TopicPage) apiResponse.body()).getList();
            callback.owner.progressView.setVisibility(View.GONE);
            callback.owner.adapter.appendItems(list);
            callback.owner.totalPages = ((TopicPage) apiResponse.body()).getPages();
            MyTicketFragment fragment = callback.owner;
            if (fragment.currentPage <= fragment.totalPages) {
                fragment.adapter.addLoadMoreItem();
            } else {
                fragment.reachedEnd = true;
            }
        }
    }

    public TicketListUpdater(MyTicketFragment.TicketsCallback holder, Response response) {
        this.holder = holder;
        this.response = response;
    }
}
