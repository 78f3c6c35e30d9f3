package app.expert.action;

import android.view.View;

import app.model.Order;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class FavoriteOffCallback implements Callback<Order> {
    public final ExpertInfoFragment infoFragment;

    public FavoriteOffCallback(ExpertInfoFragment fragment) {
        this.infoFragment = fragment;
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        ExpertInfoFragment fragment = infoFragment;
        // All UI work is skipped when binding is null.
        if (fragment.binding != null) {
            fragment.showErrorToast(3, "خطا در برقراری ارتباط با سرور");
            infoFragment.binding.bookmarkImage.setVisibility(View.VISIBLE);
            infoFragment.binding.bookmarkProgress.setVisibility(View.GONE);
        }
    }

    // Called with the server's response
    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        if (infoFragment.binding != null) {
            // The icon is restored and the spinner removed before the outcome is checked, so every
            // reply ends without the spinner.
            infoFragment.binding.bookmarkImage.setVisibility(View.VISIBLE);
            infoFragment.binding.bookmarkProgress.setVisibility(View.GONE);
            // When isSuccessful() is false the status is never read; any status other than
            // exactly "ok" counts as failure.
            if (!response.isSuccessful() || !response.body().getStatus().equals("ok")) {
                infoFragment.showErrorToast(3, "مشکلی در ذخیره درمانگر پیش آمد");
            } else {
                infoFragment.binding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_white_off);
                // The off icon goes with isDataLoaded false; FavoriteOnCallback sets it back to
                // true.
                infoFragment.isDataLoaded = false;
            }
        }
    }
}
