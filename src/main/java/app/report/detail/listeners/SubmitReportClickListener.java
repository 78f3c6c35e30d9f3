/*
 * Sends the end-of-session report typed into explainInput. The click hides the keyboard and
 * rejects empty text with a message. Otherwise it shows the loading animation in place of the end
 * button and enqueues an endTurn call whose result ReportSubmitCallback handles.
 */
package app.report.detail.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.network.api.ApiService;
import app.util.text.StringHelper;

import com.calmelin.moshaverino.Fragments.Report.DetailFragment;

public final class SubmitReportClickListener implements View.OnClickListener {
    public final DetailFragment detailFragment;

    public SubmitReportClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment fragment = detailFragment;

        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext().getSystemService("input_method");
        // The keyboard closes before validation, so it also closes when the text is rejected.
        inputMethodManager.hideSoftInputFromWindow(fragment.binding.lySubmitReport.explainInput.getWindowToken(), 0);
        if (!StringHelper.isEmptyText(fragment.binding.lySubmitReport.explainInput)) {
            fragment.binding.lySubmitReport.loadingAnimation.setVisibility(View.VISIBLE);
            fragment.binding.lySubmitReport.endButton.setVisibility(View.GONE);
            ApiService createService = ApiClient.getInstance().createService();

            String key = "API_KEY_PLACEHOLDER";

            String orderId = fragment.getArguments().getString("id");
            Context context = fragment.getContext();
            // The user id comes from the private "shared_pref" file under "id", falling back to an
            // empty string when no id is stored.
            String userId = (context != null ? context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE) : null).getString("id", "");

            // endTurn takes, in order, the key, the order id, the user id and the explanation
            // text.
            createService.endTurn(key, orderId, userId, fragment.binding.lySubmitReport.explainInput.getText().toString()).enqueue(new ReportSubmitCallback(fragment));
        } else {
            fragment.showError(3, "لطفا توضیحات لازم را در کادر بالا وارد کنید");
        }
    }
}
