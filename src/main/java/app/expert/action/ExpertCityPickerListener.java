package app.expert.action;

import android.view.View;

import app.dialogs.ProvinceCityPickerDialog;

import com.calmelin.moshaverino.Fragments.Expert.ExpertListFragment;

public final class ExpertCityPickerListener implements View.OnClickListener {
    public final ExpertListFragment listFragment;

    public ExpertCityPickerListener(ExpertListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExpertListFragment fragment = listFragment;
        // A new ProvinceCityPickerDialog is built on every click, with the list fragment passed in
        // alongside getContext().
        ProvinceCityPickerDialog dialog = new ProvinceCityPickerDialog(fragment.getContext(), fragment);
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
