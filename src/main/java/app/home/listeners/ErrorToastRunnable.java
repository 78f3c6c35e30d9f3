package app.home.listeners;

import android.content.Context;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;

public final class ErrorToastRunnable implements Runnable {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public ErrorToastRunnable(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void run() {
        // The fixed unexpected-error message is passed to c_2.z with the fragment's o() as
        // context.
        Context context = sendAgencyFragment.o();
        b.p.v.c_2.z("خطایی غیر منتظره پیش آمد", context);
    }
}
