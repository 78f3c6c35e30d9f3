package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import app.utils.ToastUtil;

/**
 * Same body as ResumeUploadErrorToastRunnable: a fixed error message shown on the fragment's
 * getContext().
 */
public final class DegreeUploadErrorToastRunnable implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public DegreeUploadErrorToastRunnable(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", this.fragment.getContext());
    }
}
