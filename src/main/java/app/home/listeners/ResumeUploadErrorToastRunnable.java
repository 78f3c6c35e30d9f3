package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import app.utils.ToastUtil;

/**
 * Shows a fixed error message on the fragment's getContext(); same body as
 * DegreeUploadErrorToastRunnable.
 */
public final class ResumeUploadErrorToastRunnable implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public ResumeUploadErrorToastRunnable(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", this.fragment.getContext());
    }
}
