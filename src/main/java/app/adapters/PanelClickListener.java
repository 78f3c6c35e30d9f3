/*
 * Turns a tap on an article row into one web address and hands it to the adapter's openLink. The
 * position is read at click time, so the address depends on the row's current place. Inserting or
 * reordering rows changes which address each row opens.
 */
package app.adapters;

import android.view.View;

/**
 * Opens a fixed link picked by getAdapterPosition() on the article holder. Only values 0 to 4 open
 * anything.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final ArticleAdapter.ArticleViewHolder owner;

    public PanelClickListener(ArticleAdapter.ArticleViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ArticleAdapter.ArticleViewHolder articleViewHolder = this.owner;
        switch (articleViewHolder.getAdapterPosition()) {
            case 0:
                articleViewHolder.adapter.openLink("https://www.sid.ir/fa/journal/");
                return;
            case 1:
                articleViewHolder.adapter.openLink("https://www.noormags.ir/");
                return;
            case 2:
                articleViewHolder.adapter.openLink("https://www.magiran.com/");
                return;
            case 3:
                articleViewHolder.adapter.openLink("https://www.sciencedirect.com/");
                return;
            case 4:
                articleViewHolder.adapter.openLink("https://www.sid.ir/fa/journal/SearchPaperlight.aspx?str=APA");
                return;
            // A position of -1, given when the row is no longer bound, also lands here and opens
            // nothing.
            default:
                return;
        }
    }
}
