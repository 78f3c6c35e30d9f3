package app.home.listeners;

import android.view.View;

import app.model.PollResult;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeChartFragment;

/**
 * Handles the poll vote reply. Every view change is skipped once the fragment's binding is null.
 */
public class ChartResponseCallback implements h.f_2<PollResult> {
    public final HomeChartFragment fragment;

    public ChartResponseCallback(HomeChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(h.d_2<PollResult> call, h.u<PollResult> response) {
        // With binding null, nothing is touched, not even a message.
        if (fragment.binding != null) {
            fragment.binding.loadingView.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            // The && order matters: status is read only when a() is true.
            if (response.a() && response.b.getStatus().equals("ok")) {
                b.p.v.c_2.z("نظر شما با موفقیت ثبت شد",fragment.o());
                // Submit is disabled and dimmed only after an ok reply.
                fragment.binding.submitButton.setEnabled(false);
                fragment.binding.submitButton.setAlpha(0.5F);
                fragment.binding.questionText.setText(response.b.getQuestion());
                fragment.binding.answer1Text.setText(response.b.getAnswer1());
                fragment.binding.answer2Text.setText(response.b.getAnswer2());
                fragment.binding.answer3Text.setText(response.b.getAnswer3());
                fragment.binding.answer4Text.setText(response.b.getAnswer4());
                fragment.binding.answer5Text.setText(response.b.getAnswer5());
                fragment.binding.chartView.setUsePercentValues(true);
                // Clear first, so the chart holds exactly five entries in answer 1 to 5 order, not
                // old plus new.
                fragment.entries.clear();
                // Each total must parse as a float. A non-numeric or null string throws here and
                // stops the chart update.
                fragment.entries.add(new c.f.a.a.d.h_2(Float.parseFloat(response.b.getTotalA1()),response.b.getAnswer1()));
                fragment.entries.add(new c.f.a.a.d.h_2(Float.parseFloat(response.b.getTotalA2()),response.b.getAnswer2()));
                fragment.entries.add(new c.f.a.a.d.h_2(Float.parseFloat(response.b.getTotalA3()),response.b.getAnswer3()));
                fragment.entries.add(new c.f.a.a.d.h_2(Float.parseFloat(response.b.getTotalA4()),response.b.getAnswer4()));
                fragment.entries.add(new c.f.a.a.d.h_2(Float.parseFloat(response.b.getTotalA5()),response.b.getAnswer5()));
                c.f.a.a.d.g_2 dataSet = new c.f.a.a.d.g_2(fragment.entries,"");
                dataSet.h0(c.f.a.a.j.a_2.a);
                fragment.chartData = new c.f.a.a.d.f_2(dataSet);
                fragment.binding.chartView.setData(fragment.chartData);
                fragment.binding.chartView.invalidate();
            } else
                b.p.v.c_2.z("مشکلی پیش آمد",fragment.o());
        }
    }

    @Override
    public void a(h.d_2<PollResult> call, Throwable throwable) {
        // Failure path: a message only, and only while binding exists.
        if (fragment.binding != null)
            b.p.v.c_2.z("خطا در برقراری ارتباط با سرور",fragment.o());
    }
}
