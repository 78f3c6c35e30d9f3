/*
 * Click handler that toggles the expert's saved state on the server. isDataLoaded, set by
 * ExpertInfoResponseRunnable when the server reports the expert as saved, picks the action. If it
 * is true, the handler sends "delete" with FavoriteOffCallback; if false, it sends "insert" with
 * FavoriteOnCallback. While the request runs, the bookmark icon is hidden and a progress view
 * shows in its place.
 */
package app.expert.action;

import android.view.View;

import app.api.ApiClient;
import app.model.Order;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import retrofit2.Call;
import retrofit2.Callback;

public final class BookmarkClickListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public BookmarkClickListener(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Callback<Order> callback;
        fragment.binding.bookmarkImage.setVisibility(View.GONE);
        fragment.binding.bookmarkProgress.setVisibility(View.VISIBLE);

        Call<Order> call;
        if (fragment.isDataLoaded) {
            call = ApiClient
                    .getInstance()
                    .createService()
                    .saveDoctorAction(fragment.apiKey, fragment.userId, fragment.doctorId, "delete", fragment.expertType);
            callback = new FavoriteOffCallback(fragment);
        } else {
            call = ApiClient
                    .getInstance()
                    .createService()
                    .saveDoctorAction(fragment.apiKey, fragment.userId, fragment.doctorId, "insert", fragment.expertType);
            callback = new FavoriteOnCallback(fragment);
        }
        call.enqueue(callback);
    }
}
