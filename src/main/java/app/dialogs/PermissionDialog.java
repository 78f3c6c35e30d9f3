/*
 * Builds and shows a non-cancelable AlertDialog from the permission layout, with a given title and
 * one confirm button. The confirm button's ConfirmClickListener reads this object's dialog field
 * at click time, so the field must hold the dialog just built. The background is picked from the
 * system night-mode bit and applied to both the inflated view and the window.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calmelin.moshaverino.R;

public class PermissionDialog {

    public AlertDialog dialog;
    public Context context;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void showPermissionDialog(OnConfirmListener listener, String title) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_permission, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        boolean isNightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        if (isNightMode) {
            dialogView.setBackgroundResource(R.drawable.bg_black1);
        } else {
            dialogView.setBackgroundResource(R.drawable.bg_white1);
        }

        // create() builds the window without showing it, so the window background below can be set
        // before show().
        dialog = builder.create();
        TextView confirmBtn = dialogView.findViewById(R.id.btn_ok);
        TextView titleText = dialogView.findViewById(R.id.txt_title);
        titleText.setText(title);

        confirmBtn.setOnClickListener(new ConfirmClickListener(PermissionDialog.this, listener));

        int nightModeFlags =
                context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        boolean isNightMode1 = false;
        // Repeats the night-mode test as a switch. The YES case falls through to the NO case's
        // break, so only YES sets the flag.
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                isNightMode1 = true;
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                break;
        }
        // Setting the window background as well as the view's keeps the area around the layout
        // matching the chosen drawable.
        Window window = dialog.getWindow();

        if (isNightMode1) {
            window.setBackgroundDrawableResource(R.drawable.bg_black1);
        } else {
            window.setBackgroundDrawableResource(R.drawable.bg_white1);
        }

        dialog.show();
    }

    public PermissionDialog(Context context) {
        this.context = context;
    }

}
