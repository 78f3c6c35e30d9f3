/*
 * Handles the reply to the request that bookmarks an expert, updating the owning
 * ExpertInfoFragment's bookmark icon, spinner and isDataLoaded flag. Both callbacks do nothing
 * once the fragment's binding is null, and both swap the spinner back to the icon, so the user can
 * try again after any outcome.
 */
package app.expert.action;

import android.view.View;

import app.model.Order;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class FavoriteOnCallback implements Callback<Order> {
    public final ExpertInfoFragment infoFragment;

    public FavoriteOnCallback(ExpertInfoFragment fragment) {
        this.infoFragment = fragment;
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        ExpertInfoFragment fragment = infoFragment;
        // With a null binding there are no views to update, so the failure is dropped without a
        // toast.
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
            infoFragment.binding.bookmarkImage.setVisibility(View.VISIBLE);
            infoFragment.binding.bookmarkProgress.setVisibility(View.GONE);
            // Both a true isSuccessful() and a status of exactly "ok" are needed for success; the
            // short-circuit keeps getStatus from being read otherwise.
            if (!response.isSuccessful() || !response.body().getStatus().equals("ok")) {
                infoFragment.showErrorToast(3, "مشکلی در ذخیره درمانگر پیش آمد");
            } else {
                infoFragment.binding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_white_on);
                // isDataLoaded becomes true only after a confirmed success, and
                // FavoriteOffCallback sets it back to false when removal succeeds, so the flag
                // follows the last confirmed bookmark state.
                infoFragment.isDataLoaded = true;
            }
        }
    }
}
