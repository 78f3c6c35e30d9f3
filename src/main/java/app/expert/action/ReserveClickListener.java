/*
 * Click handler that builds an OpenTimePickerDialog from the fragment's context and arguments and
 * shows it with no tag through the activity's fragment manager. The fragment is also passed to the
 * dialog, so a chosen time returns to the expert info screen.
 */
package app.expert.action;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dialogs.OpenTimePickerDialog;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

/**
 * Opens the open-time picker for booking, with the fragment as its listener.
 */
public final class ReserveClickListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public ReserveClickListener(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExpertInfoFragment fragment = this.fragment;
        Context context = fragment.getContext();

        // The fragment must have been created with arguments; doctor_id and type are read from
        // them and passed on, with a fixed title that reads as "book an appointment".
        Bundle arg = fragment.getArguments();
        OpenTimePickerDialog timePickerDialog = new OpenTimePickerDialog(
                context,
                fragment,
                arg.getString("doctor_id"),
                "رزرو نوبت",
                arg.getString("type"));

        timePickerDialog.show(fragment.getActivity().getSupportFragmentManager(), null);
    }
}
