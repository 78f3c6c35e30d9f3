/*
 * Closes the comment dialog when its later button is tapped, with no request or other side effect.
 */
package app.dialogs;

import android.view.View;

public final class CommentDialogDismissListener implements View.OnClickListener {
    public final CommentDialog dialog;

    public CommentDialogDismissListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
