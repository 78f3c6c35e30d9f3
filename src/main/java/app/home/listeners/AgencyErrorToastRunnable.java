package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import app.utils.ToastUtil;

/**
 * Passes a fixed error message and the fragment's o() to c_2.z; same body as
 * AgencyErrorToastRunnableB.
 */
public final class AgencyErrorToastRunnable implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public AgencyErrorToastRunnable(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", this.fragment.getContext());
    }
}
