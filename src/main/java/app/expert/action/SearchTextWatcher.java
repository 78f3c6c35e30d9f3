/*
 * Watches the expert search field. Every edit hides the error layout if it is showing and calls
 * loadData on ExpertListFragment once, from afterTextChanged, so clearing the field also reloads
 * the list.
 */
package app.expert.action;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertListFragment;

public class SearchTextWatcher implements TextWatcher {
    public final ExpertListFragment listFragment;

    public SearchTextWatcher(ExpertListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // afterTextChanged makes the one load per edit: a second load here would count page 0
        // twice and end paging after the first page.
        if (!listFragment.searchField.getText().toString().trim().isEmpty()) {
            if (listFragment.errorLayout.getVisibility() == View.VISIBLE) {
                listFragment.errorLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Here the error layout is hidden even for empty text, while onTextChanged hides it only
        // for non-blank text.
        if (listFragment.errorLayout.getVisibility() == View.VISIBLE) {
            listFragment.errorLayout.setVisibility(View.GONE);
        }
        listFragment.loadData();
    }
}
