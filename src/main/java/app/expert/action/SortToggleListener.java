/*
 * Toggles ExpertListFragment.sortType between 0 and 1 on each click, relabels the sort button to
 * match and reloads the list.
 */
package app.expert.action;

import android.view.View;
import android.widget.Button;

import com.calmelin.moshaverino.Fragments.Expert.ExpertListFragment;

public final class SortToggleListener implements View.OnClickListener {
    public final ExpertListFragment listFragment;

    public SortToggleListener(ExpertListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExpertListFragment fragment = listFragment;
        int currentSort = fragment.sortType;
        Button sortButton;
        String label;
        // Only 0 counts as the first state: 0 becomes 1 and gets the first label, and any other
        // value is decremented, so 1 becomes 0.
        if (currentSort == 0) {
            fragment.sortType = currentSort + 1;
            sortButton = fragment.sortButton;
            label = "مرتب شده بر اساس امتیاز";
        } else {
            fragment.sortType = currentSort - 1;
            sortButton = fragment.sortButton;
            label = "مرتب شده بر اساس نام";
        }
        sortButton.setText(label);
        fragment.loadData();
    }
}
