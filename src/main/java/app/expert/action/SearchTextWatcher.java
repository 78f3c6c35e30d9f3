package app.expert.action;

import android.text.Editable;
import android.text.TextWatcher;

import app.expert.list.PagedListFragment;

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
        // Blank or whitespace-only text skips this load. afterTextChanged always loads, so a
        // non-blank edit calls loadData twice and a blank one once.
        if (!listFragment.searchField.getText().toString().trim().isEmpty()) {
            if (listFragment.errorLayout.getVisibility() == 0) {
                listFragment.errorLayout.setVisibility(8);
            }
            listFragment.loadData();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        PagedListFragment pagedListFragment = listFragment;
        int i = ExpertListFragment.INITIAL_PAGE;
        // The error layout is hidden before every load in both callbacks.
        if (pagedListFragment.errorLayout.getVisibility() == 0) {
            listFragment.errorLayout.setVisibility(8);
        }
        listFragment.loadData();
    }
}
