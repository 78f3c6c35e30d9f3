/*
 * Submits the user's answer on the home chart screen. If none of the five radio buttons is
 * checked, a toast is shown and nothing is sent. Otherwise the checked button's number, 1 to 5,
 * goes to addAnswer with the stored user id, and ChartResponseCallback handles the reply. The
 * submit button is swapped for a spinner before the request.
 */
package app.home.listeners;

import android.content.Context;
import android.view.View;

import app.api.ApiClient;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeChartFragment;
import app.utils.ToastUtil;

public final class ChartSubmitListener implements View.OnClickListener {
    public final HomeChartFragment chartFragment;

    public ChartSubmitListener(HomeChartFragment fragment) {
        this.chartFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HomeChartFragment fragment = chartFragment;
        if (!fragment.binding.answer1Radio.isChecked() && !fragment.binding.answer2Radio.isChecked() && !fragment.binding.answer3Radio.isChecked() && !fragment.binding.answer4Radio.isChecked() && !fragment.binding.answer5Radio.isChecked()) {
            ToastUtil.showToast("هیچ موردی انتخاب نشده است", chartFragment.getContext());
        } else {
            // The chain stops at the first checked button, so the lowest number wins; for example
            // answers 2 and 4 give i = 2. i stays 0 only when none is checked, which the outer
            // test rules out.
            int i = 0;
            if (chartFragment.binding.answer1Radio.isChecked()) {
                i = 1;
            } else if (chartFragment.binding.answer2Radio.isChecked()) {
                i = 2;
            } else if (chartFragment.binding.answer3Radio.isChecked()) {
                i = 3;
            } else if (chartFragment.binding.answer4Radio.isChecked()) {
                i = 4;
            } else if (chartFragment.binding.answer5Radio.isChecked()) {
                i = 5;
            }
            chartFragment.binding.submitButton.setVisibility(View.GONE);
            chartFragment.binding.submitProgress.setVisibility(View.VISIBLE);
            // The user id is read from the "shared_pref" preferences under "id", with an empty
            // string when it is absent.
            ApiClient.getInstance().createService().addAnswer("API_KEY_PLACEHOLDER", chartFragment.getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""), i).enqueue(new ChartResponseCallback(this.chartFragment));
        }
    }
}
