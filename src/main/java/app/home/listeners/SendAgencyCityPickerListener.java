/*
 * Click handler that opens a province-and-city picker dialog over the send-agency fragment and
 * shows it with no tag.
 */
package app.home.listeners;

import android.view.View;

import app.dialogs.ProvinceCityPickerDialog;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

public final class SendAgencyCityPickerListener implements View.OnClickListener {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public SendAgencyCityPickerListener(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HomeSendAgencyFragment fragment = sendAgencyFragment;
        // A new ProvinceCityPickerDialog is created on every click, with the send-agency fragment passed
        // in alongside getContext().
        ProvinceCityPickerDialog dialog = new ProvinceCityPickerDialog(fragment.getContext(), fragment);
        // It uses the activity's fragment manager, not the fragment's child manager, so the
        // activity owns the dialog.
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
