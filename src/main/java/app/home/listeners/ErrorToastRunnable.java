package app.home.listeners;

import android.content.Context;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import app.utils.ToastUtil;

public final class ErrorToastRunnable implements Runnable {
    public final HomeSendAgencyFragment sendAgencyFragment;

    public ErrorToastRunnable(HomeSendAgencyFragment fragment) {
        this.sendAgencyFragment = fragment;
    }

    @Override
    public final void run() {
        // The fixed unexpected-error message is passed to c_2.z with the fragment's o() as
        // context.
        Context context = sendAgencyFragment.getContext();
        ToastUtil.showToast("خطایی غیر منتظره پیش آمد", context);
    }
}
