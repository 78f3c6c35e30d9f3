package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import app.utils.ToastUtil;

/**
 * Same body as AgencyErrorToastRunnable: a fixed error message passed with the fragment's o().
 */
public final class AgencyErrorToastRunnableB implements Runnable {
    public final HomeSendAgencyFragment fragment;

    public AgencyErrorToastRunnableB(HomeSendAgencyFragment homeSendAgencyFragment) {
        this.fragment = homeSendAgencyFragment;
    }

    @Override
    public final void run() {
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", this.fragment.getContext());
    }
}
