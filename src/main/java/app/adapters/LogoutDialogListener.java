package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calmelin.moshaverino.Activitys.LoginActivity;
import com.calmelin.moshaverino.Activitys.MainActivity;

import app.dialogs.ConfirmDialogHelper;

public final class LogoutDialogListener implements ConfirmDialogHelper.ConfirmListener {
    public final PanelAdapter.PanelViewHolder holder;
    public final ConfirmDialogHelper confirmDialog;

    public LogoutDialogListener(PanelAdapter.PanelViewHolder panelViewHolder, ConfirmDialogHelper confirmDialogHelper) {
        this.holder = panelViewHolder;
        this.confirmDialog = confirmDialogHelper;
    }

    @Override
    public final void onConfirm() {
        PanelAdapter.PanelViewHolder viewHolder = this.holder;
        ConfirmDialogHelper dialog = this.confirmDialog;
        SharedPreferences sharedPref = null;

        Context context = viewHolder.adapter.context;
        if (context != null) {
            sharedPref = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putBoolean("user_state", false);
        edit.putString("city", "");
        edit.putString("name", "");
        edit.putString("id", "");
        edit.putString("phone", "");
        edit.putString("photo", "");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the cleared values are visible to LoginActivity even before the write completes.
        edit.apply();
        viewHolder.adapter.context.startActivity(new Intent(viewHolder.adapter.context, LoginActivity.class));
        ((MainActivity)viewHolder.adapter.context).finish();
        // The dialog is dismissed last, after the activity switch has been requested.
        dialog.dialog.dismiss();
    }
}
