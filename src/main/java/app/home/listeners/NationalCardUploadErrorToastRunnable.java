/*
 * Runnable that shows a fixed unexpected-error toast on the send-agency fragment.
 */
package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import app.utils.ToastUtil;

public final class NationalCardUploadErrorToastRunnable implements Runnable {
    /**
     * getContext() is read only when run executes, so it returns null if the fragment has been
     * detached by then.
     */
    public final HomeSendAgencyFragment sendAgencyFragment;

    public NationalCardUploadErrorToastRunnable(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void run() {
        // The fixed unexpected-error message is shown on the fragment's getContext().
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", sendAgencyFragment.getContext());
    }
}
