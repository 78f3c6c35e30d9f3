/*
 * Applies an expert detail reply to the expert info screen, using the fragment held by the
 * ExpertInfoCallback. On success it fills in the profile texts, rating, photo, the three
 * per-session prices and the comment list, stores the saved state in fragment.isDataLoaded for
 * BookmarkClickListener, and reveals the content views. On an error status it shows the error
 * state instead. The progress view is hidden in both cases.
 */
package app.expert.action;

import android.util.Log;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoCallback;
import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.R;

import app.adapters.CommentAdapter;
import app.model.DoctorDetail;

import java.text.DecimalFormat;
import retrofit2.Response;
import com.bumptech.glide.Glide;

public final class ExpertInfoResponseRunnable implements Runnable {
    public final ExpertInfoCallback callback;
    public final Response response;

    public ExpertInfoResponseRunnable(ExpertInfoCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        ExpertInfoFragment fragment = callback.fragment;
        // Nothing is touched when the fragment no longer holds a binding, so a reply that arrives
        // after its views are gone is dropped.
        if (fragment.binding != null) {
            fragment.binding.prgInfo.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                // The response is untyped, so a successful body is cast and read as a
                // DoctorDetail.
                DoctorDetail detail = (DoctorDetail) response.body();
                Log.d("test8585", "setServer: " + detail.getDoctorInfo().getCollage() + "  ");
                fragment.binding.titleText.setText(detail.getDoctorInfo().getFullName());
                fragment.binding.categoryText.setText(detail.getDoctorInfo().getCatId());
                fragment.binding.cityText.setText(detail.getDoctorInfo().getCity());
                // A value of "0" is shown as the word ندارد rather than the digit; the same rule
                // applies to honors and supervision below.
                if (!detail.getDoctorInfo().getNumberNezam().equals("0")) {
                    fragment.binding.numberNezamText.setText(detail.getDoctorInfo().getNumberNezam());
                } else {
                    fragment.binding.numberNezamText.setText("ندارد");
                }
                if (!detail.getDoctorInfo().getHonors().equals("0")) {
                    fragment.binding.honorsText.setText(detail.getDoctorInfo().getHonors());
                } else {
                    fragment.binding.honorsText.setText("ندارد");
                }
                if (!detail.getDoctorInfo().getSuperVision().equals("0")) {
                    fragment.binding.superVisionText.setText(detail.getDoctorInfo().getSuperVision());
                } else {
                    fragment.binding.superVisionText.setText("ندارد");
                }
                fragment.binding.addressText.setText(detail.getDoctorInfo().getAddress());
                fragment.binding.educationTitleText.setText(detail.getDoctorInfo().getEducationTitle());
                fragment.binding.countText.setText("(" + detail.getDoctorInfo().getCount() + ")");
                fragment.binding.ratingBar.setRating(detail.getDoctorInfo().getStar());
                // Only "1" counts as saved. Any other value shows the off icon and sets
                // isDataLoaded to false, which makes the next bookmark tap send insert.
                if (detail.getDoctorInfo().getSave().equals("1")) {
                    fragment.binding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_white_on);
                    fragment.isDataLoaded = true;
                } else {
                    fragment.binding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_white_off);
                    fragment.isDataLoaded = false;
                }
                (Glide.with(fragment.requireContext()).load(detail.getDoctorInfo().getPhoto())
                        .placeholder(fragment.getResources().getDrawable(R.drawable.logo))).into(fragment.binding.profileImage);
                // Groups by thousands and drops decimals, so 45000 shows as 45,000 and 1250000 as
                // 1,250,000.
                DecimalFormat format = new DecimalFormat("0,000");
                // Each price string is parsed as a double before formatting, and the text wraps it
                // as per 45 minutes, the price, then toman.
                fragment.binding.callText.setText("هر 45 دقیقه "
                        + format.format(Double.parseDouble(detail.getPrices().getVoiceCallPrice())) + " تومان");
                fragment.binding.videoCallText.setText("هر 45 دقیقه "
                        + format.format(Double.parseDouble(detail.getPrices().getVideoCallPrice())) + " تومان");
                fragment.binding.presentText.setText("هر 45 دقیقه "
                        + format.format(Double.parseDouble(detail.getPrices().getPresentPrice())) + " تومان");
                fragment.binding.doctorInfoScroll.setVisibility(View.VISIBLE);
                fragment.binding.bookmarkImage.setVisibility(View.VISIBLE);
                fragment.binding.actionLayout.setVisibility(View.VISIBLE);
                // With no comments, the comment section keeps its current visibility. With some,
                // the fragment's existing adapter takes the new list and is told that its data
                // changed.
                if (detail.getComments().size() != 0) {
                    fragment.binding.commentLayout.setVisibility(View.VISIBLE);
                    CommentAdapter adapter = fragment.commentAdapter;
                    adapter.comments = detail.getComments();
                    adapter.notifyDataSetChanged();
                }
            } else {
                fragment.binding.errorState.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
