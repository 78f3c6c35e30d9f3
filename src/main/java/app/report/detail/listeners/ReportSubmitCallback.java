/*
 * Retrofit callback for the report submission sent by SubmitReportClickListener. Both outcomes
 * first check that the fragment's binding still exists. They then swap the loading animation back
 * for the end button, undoing what the click listener did before sending.
 */
package app.report.detail.listeners;

import android.view.View;

import app.model.Order;
import app.ui.binding.ReportDetailBinding;


import com.calmelin.moshaverino.Fragments.Report.DetailFragment;
import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class ReportSubmitCallback implements Callback<Order> {
    public final DetailFragment detailFragment;

    public ReportSubmitCallback(DetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        ReportDetailBinding reportDetailBinding = this.detailFragment.binding;
        if (reportDetailBinding != null) {
            reportDetailBinding.lySubmitReport.loadingAnimation.setVisibility(View.GONE);
            this.detailFragment.binding.lySubmitReport.endButton.setVisibility(View.VISIBLE);
            // A network failure is reported through showError with code 2 and no message.
            this.detailFragment.showError(2, "");
        }
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> result) {
        ReportDetailBinding reportDetailBinding = this.detailFragment.binding;
        if (reportDetailBinding != null) {
            reportDetailBinding.lySubmitReport.loadingAnimation.setVisibility(View.GONE);
            this.detailFragment.binding.lySubmitReport.endButton.setVisibility(View.VISIBLE);
            boolean successful = result.isSuccessful();
            // Success needs both an HTTP success and a body status of "ok". The screen navigates
            // up before the success message is shown, and any other result goes to showError with
            // code 1.
            if (successful && result.body().getStatus().equals("ok")) {
                Navigation.findNavController(this.detailFragment.binding.rootView).navigateUp();
                this.detailFragment.showError(3, "با موفقیت ثبت شد");
            } else {
                this.detailFragment.showError(1, "");
            }
        }
    }
}
