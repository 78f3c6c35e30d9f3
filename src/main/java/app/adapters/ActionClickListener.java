/*
 * Handles a tap on a row of the special list, choosing the action from the row's current adapter
 * position. Row 0 reads the owning adapter's tag. A null tag is ignored, and the literal string
 * "null" shows a fixed toast through processException. Any other value is opened as a URL, in one
 * fixed browser package when it is installed and otherwise in any app that handles the link. Row 1
 * shares a fixed text to one fixed messaging package. Other rows do nothing.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import app.utils.ToastUtil;

public final class ActionClickListener implements View.OnClickListener {
    public final SpecialAdapter.SpecialViewHolder holder;

    public ActionClickListener(SpecialAdapter.SpecialViewHolder specialViewHolder) {
        this.holder = specialViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PackageManager packageManager;
        SpecialAdapter.SpecialViewHolder viewHolder = this.holder;

        Context context = null;
        // Stays false unless the package lookup below succeeds.
        boolean isChromeSupported = false;
        // getAdapterPosition gives where the row sits now, so the branch follows the current list
        // order rather than the order at bind time.
        int position = viewHolder.getAdapterPosition();
        if (position == 0) {
            if (viewHolder.adapter.tag == null)
            {
                return;
            }

            else if (viewHolder.adapter.tag.equals("null"))
            {
                context =viewHolder.adapter.context;
                processException(
                        context, "در حال حاضر هیچ رویدادی در حال برگزاری نیست" );

            } else {

                String url = viewHolder.adapter.tag;

                packageManager = viewHolder.adapter.context.getPackageManager();

                try {
                    // The lookup only tests whether the package is installed: it throws
                    // NameNotFoundException when it is absent, and its return value is discarded.
                    packageManager.getPackageInfo("com.android.chrome", 1);
                    isChromeSupported = true;

                } catch (PackageManager.NameNotFoundException e) {
                    isChromeSupported = false;
                }




                Uri uriUrl = Uri.parse(url);
                Intent chromeIntent = new Intent(Intent.ACTION_VIEW, uriUrl);

                // Setting the package makes the system hand the link only to that browser.
                if( isChromeSupported==true)
                    chromeIntent.setPackage("com.android.chrome");

                // If the pinned start throws, the package is cleared and the same intent is
                // started again so any app that handles the URL can open it; an exception from
                // that second start is not caught here.
                try {
                    viewHolder.adapter.context.startActivity(chromeIntent);
                } catch (Exception ex) {

                    chromeIntent.setPackage(null);
                    viewHolder.adapter.context.startActivity(chromeIntent);
                }




            }
        }
        else if (position == 1) {
            // setPackage limits the share to a single app, so if it cannot be started the catch
            // shows a toast rather than offering a chooser.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT, "*اپلیکیشن رهنما*\n");
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp.w4b");
                viewHolder.adapter.context.startActivity(sendIntent);
            } catch (Exception e) {
                context = viewHolder.adapter.context;
                processException(
                        context, "برنامه واتساپ کاری بر روی گوشی شما نصب نشده است");
            }
        }
    }

    private static void processException(Context context, String message) {
        ToastUtil.showToast(message, context);
    }
}
