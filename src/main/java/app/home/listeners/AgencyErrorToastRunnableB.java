package app.home.listeners;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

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
        b.p.v.c_2.z("خطایی غیر منتظره پیش آمد", this.fragment.o());
    }
}
