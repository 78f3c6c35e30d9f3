/*
 * Click handler that opens a UrlDialog's URL with an ACTION_VIEW intent started from the holder's
 * context, then dismisses the holder's dialog.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenUrlListener implements View.OnClickListener {
    public final UrlDialog holder;

    @Override
    public final void onClick(View view) {
        UrlDialog holder = this.holder;
        Uri uri = Uri.parse(holder.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        holder.context.startActivity(intent);
        holder.dialog.dismiss();
    }

    public OpenUrlListener(UrlDialog holder) {
        this.holder = holder;
    }
}
