package app.expert.action;

import android.view.View;

import app.dialogs.CityPickerDialog2;

import com.calmelin.moshaverino.Fragments.Expert.ExpertListFragment;

public final class ExpertCityPickerListener implements View.OnClickListener {
    public final ExpertListFragment listFragment;

    public ExpertCityPickerListener(ExpertListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExpertListFragment fragment = listFragment;
        // A new CityPickerDialog2 is built on every click, with the list fragment passed in
        // alongside getContext().
        CityPickerDialog2 dialog = new CityPickerDialog2(fragment.getContext(), fragment);
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
