/*
 * Shows a non-cancelable yes/cancel dialog with a caller-supplied title, themed for light or dark
 * mode. The confirm button passes the caller's ConfirmListener to ButtonActionClickListener, and
 * the cancel button gets this helper through DismissClickListener, which can reach the created
 * dialog through the dialog field.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calmelin.moshaverino.R;
import androidx.appcompat.app.AlertDialog;

public class ConfirmDialogHelper {
    /**
     * Replaced on every showConfirm call, so it refers to the most recently shown dialog.
     */
    public AlertDialog dialog;
    public Context context;

    public ConfirmDialogHelper(Context context) {
        this.context = context;
    }


    public void showConfirm(ConfirmListener listener, String str) {
        LayoutInflater inflater;
        TextView textConfirm, textCancel;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog places the view into its own layout.
        View dialogView = inflater.inflate(R.layout.layout_confrime, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        // The night bits of uiMode decide the theme; only UI_MODE_NIGHT_YES picks the black
        // background, and NO and UNDEFINED both give white.
        int flag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkTheme = false;
        switch (flag) {
            case Configuration.UI_MODE_NIGHT_NO:
                isDarkTheme = false;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                isDarkTheme = true;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                isDarkTheme = false;
                break;
        }
        if (isDarkTheme)
            dialogView.setBackgroundResource(R.drawable.bg_black1);
        else
            dialogView.setBackgroundResource(R.drawable.bg_white1);

        // Created before the window is fetched, since the dialog has no window to style until
        // create runs.
        this.dialog = builder.create();
        textConfirm =  dialogView.findViewById(R.id.yes);
        textCancel =  dialogView.findViewById(R.id.cancel);
        TextView txtTitle =  dialogView.findViewById(R.id.txt_title);
        txtTitle.setText(str);
        textConfirm.setOnClickListener(new ButtonActionClickListener(listener));
        textCancel.setOnClickListener(new DismissClickListener(this));

        boolean isDarkTheme2 = false;
        switch (flag) {
            case Configuration.UI_MODE_NIGHT_NO:
                isDarkTheme2 = false;
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                isDarkTheme2 = true;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                isDarkTheme2 = false;
                break;
        }

        // The window gets the same themed drawable as the content view, chosen from the flag read
        // earlier.
        Window window = this.dialog.getWindow();
        if (isDarkTheme2) {
            window.setBackgroundDrawableResource(R.drawable.bg_black1);
        } else {
            window.setBackgroundDrawableResource(R.drawable.bg_white1);
        }

        this.dialog.show();
    }


    public interface ConfirmListener {
        void onConfirm();
    }

}
