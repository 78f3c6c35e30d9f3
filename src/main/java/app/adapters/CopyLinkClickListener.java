/*
 * Copies a report's URL to the system clipboard when a view is clicked, then shows a confirmation
 * toast; the holder is used only to reach its adapter's context.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.model.Appointment;
import app.utils.ToastUtil;

public class CopyLinkClickListener implements View.OnClickListener {
    public final ReportAdapter.ReportViewHolder holder;
    public final Appointment report;

    public CopyLinkClickListener(ReportAdapter.ReportViewHolder holder, Appointment report) {
        this.holder = holder;
        this.report = report;
    }

    @Override
    public void onClick(View v) {

        ClipboardManager clipboard = (ClipboardManager) holder.getReportAdapter().context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries a fixed label and the raw URL as plain text.
        ClipData clip = ClipData.newPlainText("لینک گارگاه", report.getUrl());
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast("لینک کارگاه با موفقیت کپی شد", holder.getReportAdapter().context);
    }
}
