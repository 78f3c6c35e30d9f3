/*
 * Click handler that only dismisses the AlertDialog stored in a UrlDialog, leaving its URL
 * unopened.
 */
package app.dialogs;

import android.view.View;

public final class DismissUrlListener implements View.OnClickListener {
    public final UrlDialog holder;

    @Override
    public final void onClick(View view) {
        holder.dialog.dismiss();
    }

    public DismissUrlListener(UrlDialog holder) {
        this.holder = holder;
    }
}
