/*
 * Reloads ReferDoctorsActivity's data on every edit of the search field. onTextChanged hides the
 * error layout only for non-blank text, but afterTextChanged hides it and calls loadData in every
 * case, so clearing the field also reloads.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calmelin.moshaverino.Activitys.ReferDoctorsActivity;

/**
 * TextWatcher for search. Hides error view and triggers loadData.
 */
public class SearchTextWatcher implements TextWatcher {
    public final ReferDoctorsActivity activity;

    public SearchTextWatcher(ReferDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.searchEditText.getText().toString().trim().isEmpty()) {
            if (activity.errorLayout.getVisibility() == View.VISIBLE)
                activity.errorLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.errorLayout.getVisibility() == View.VISIBLE)
            activity.errorLayout.setVisibility(View.GONE);

        // This runs once per edit, so typing five letters starts five loads; no delay or merging
        // of requests is applied here.
        activity.loadData();
    }
}
