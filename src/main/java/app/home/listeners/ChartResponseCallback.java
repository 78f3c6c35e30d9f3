/*
 * Handles a poll vote reply, but only while the fragment's binding still exists. It hides the
 * progress view and shows the submit button again. On a successful reply with status "ok" it locks
 * the button, fills the question and five answer labels, and rebuilds the pie chart from the five
 * answer totals. Any other reply shows an error toast. The built slices are kept in the fragment's
 * entries list and chartData field.
 */
package app.home.listeners;

import android.view.View;

import app.model.PollResult;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeChartFragment;
import app.utils.ToastUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartResponseCallback implements Callback<PollResult> {
    public final HomeChartFragment fragment;

    public ChartResponseCallback(HomeChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PollResult> call, Response<PollResult> response) {
        if (fragment.binding != null) {
            fragment.binding.submitProgress.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            // The && order matters: status is read only when isSuccessful() is true.
            if (response.isSuccessful() && response.body().getStatus().equals("ok")) {
                ToastUtil.showToast("نظر شما با موفقیت ثبت شد",fragment.getContext());
                // The disabled button is faded to half alpha, so it cannot be pressed to vote
                // again from this screen.
                fragment.binding.submitButton.setEnabled(false);
                fragment.binding.submitButton.setAlpha(0.5F);
                fragment.binding.questionText.setText(response.body().getQuestion());
                fragment.binding.answer1Radio.setText(response.body().getAnswer1());
                fragment.binding.answer2Radio.setText(response.body().getAnswer2());
                fragment.binding.answer3Radio.setText(response.body().getAnswer3());
                fragment.binding.answer4Radio.setText(response.body().getAnswer4());
                fragment.binding.answer5Radio.setText(response.body().getAnswer5());
                // With percent values on, each slice shows its share of the sum. For example,
                // totals 2, 1, 1, 0, 0 show as 50%, 25%, 25%, 0% and 0%.
                fragment.binding.pieChart.setUsePercentValues(true);
                // Clearing first means the list holds exactly five entries, even if a reply is
                // handled more than once.
                fragment.entries.clear();
                // Totals arrive as strings; Float.parseFloat throws NumberFormatException for text
                // that is not a number. Each answer text is used as its slice label.
                fragment.entries.add(new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(response.body().getTotalA1()),response.body().getAnswer1()));
                fragment.entries.add(new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(response.body().getTotalA2()),response.body().getAnswer2()));
                fragment.entries.add(new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(response.body().getTotalA3()),response.body().getAnswer3()));
                fragment.entries.add(new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(response.body().getTotalA4()),response.body().getAnswer4()));
                fragment.entries.add(new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(response.body().getTotalA5()),response.body().getAnswer5()));
                com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(fragment.entries,"");
                dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS);
                // The new PieData replaces any earlier chartData and is then handed to the chart,
                // which invalidate() redraws.
                fragment.chartData = new com.github.mikephil.charting.data.PieData(dataSet);
                fragment.binding.pieChart.setData(fragment.chartData);
                fragment.binding.pieChart.invalidate();
            } else
                ToastUtil.showToast("مشکلی پیش آمد",fragment.getContext());
        }
    }

    @Override
    public void onFailure(Call<PollResult> call, Throwable throwable) {
        // A failure after the binding is gone shows nothing.
        if (fragment.binding != null)
            ToastUtil.showToast("خطا در برقراری ارتباط با سرور",fragment.getContext());
    }
}
