/*
 * Shares a fixed Persian text line through the com.whatsapp.w4b package via ACTION_SEND. If
 * starting the activity throws, a Persian toast is shown instead.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Main.MainSupportFragment;
import app.utils.ToastUtil;

public final class ShareWhatsappClickListener implements View.OnClickListener {
    public final MainSupportFragment fragment;

    public ShareWhatsappClickListener(MainSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().getPackageManager();
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", "*اپلیکیشن مشاورینو*\n");
            shareIntent.setType("text/plain");
            // Pinning the package means no chooser appears; if that package is not installed the
            // start throws, and the catch turns that into the toast.
            shareIntent.setPackage("com.whatsapp.w4b");
            fragment.startActivity(shareIntent);
        } catch (Exception e) {
            ToastUtil.showToast("برنامه واتساپ کاری بر روی گوشی شما نصب نشده است", fragment.getContext());
        }
    }
}
