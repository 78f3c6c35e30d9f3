package app.home.listeners;

import android.view.View;

import app.dialogs.EducationDialog;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

/**
 * Opens an EducationDialog tagged "doctor". The fragment stores it in progressHelper before show()
 * is called, replacing any earlier one.
 */
public final class SendAgencyEducationDialogClick implements View.OnClickListener {
    public final HomeSendAgencyFragment fragment;

    public SendAgencyEducationDialogClick(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeSendAgencyFragment homeSendAgencyFragment = this.fragment;
        (homeSendAgencyFragment.progressHelper = new EducationDialog(homeSendAgencyFragment.getContext(), homeSendAgencyFragment, "doctor")).show(homeSendAgencyFragment.requireActivity().getSupportFragmentManager(), null);
    }
}
