package app.ui.panel;

import android.view.View;

import com.calmelin.moshaverino.Fragments.PanelOption.PanelBookmarkFragment;
import com.calmelin.moshaverino.R;

/**
 * Paid-session filter button of {@link PanelBookmarkFragment}: switches the payment type to
 * {@code "money"}, updates both button backgrounds and reloads the list.
 */
public final class BookmarkMoneyClickListener implements View.OnClickListener {

    public final PanelBookmarkFragment fragment;

    public BookmarkMoneyClickListener(PanelBookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment and the adapter both get the new type before loadData runs, so the reload
        // uses it. The selected button turns green and the other blue.
        fragment.paymentType = "money";
        fragment.adapter.paymentType = "money";
        fragment.moneyButton.setBackgroundResource(R.drawable.slc_green1);
        fragment.freeButton.setBackgroundResource(R.drawable.slc_blue1);
        fragment.loadData();
    }
}
