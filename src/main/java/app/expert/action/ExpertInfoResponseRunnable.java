package app.expert.action;

import android.util.Log;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoCallback;
import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.R;

import app.adapters.ExpertAdapter;
import app.model.DoctorDetail;
import h.u;

import java.text.DecimalFormat;

/**
 * Applies an expert-detail response to the info screen. It may run after the screen's view is
 * gone.
 */
public final class ExpertInfoResponseRunnable implements Runnable {
    public final ExpertInfoCallback callback;
    public final u response;

    public ExpertInfoResponseRunnable(ExpertInfoCallback callback__, u response__) {
        this.callback = callback__;
        this.response = response__;
    }

    @Override
    public final void run() {
        ExpertInfoFragment fragment = callback.fragment;
        // A null binding means the view was destroyed, and the response is dropped. Otherwise the
        // loading indicator is hidden on success and on failure.
        if (fragment.binding != null) {
            fragment.binding.loadingProgress.setVisibility(View.GONE);
            if (response.a()) {
                DoctorDetail detail = (DoctorDetail) response.b;
                Log.d("test8585", "setServer: " + detail.getInfo().getServer() + "  ");
                fragment.binding.nameText.setText(detail.getInfo().getName());
                fragment.binding.expertiseText.setText(detail.getInfo().getExpertise());
                fragment.binding.cityText.setText(detail.getInfo().getCity());
                // The server sends "0" for a missing license, experience or workplace. Those
                // fields show the fixed placeholder text instead.
                if (!detail.getInfo().getLicense().equals("0")) {
                    fragment.binding.licenseText.setText(detail.getInfo().getLicense());
                } else {
                    fragment.binding.licenseText.setText("ندارد");
                }
                if (!detail.getInfo().getExperience().equals("0")) {
                    fragment.binding.experienceText.setText(detail.getInfo().getExperience());
                } else {
                    fragment.binding.experienceText.setText("ندارد");
                }
                if (!detail.getInfo().getWorkplace().equals("0")) {
                    fragment.binding.workplaceText.setText(detail.getInfo().getWorkplace());
                } else {
                    fragment.binding.workplaceText.setText("ندارد");
                }
                fragment.binding.aboutText.setText(detail.getInfo().getAbout());
                fragment.binding.educationText.setText(detail.getInfo().getEducation());
                // The rating count is wrapped in parentheses, e.g. 12 shows as "(12)".
                fragment.binding.rateCountText.setText("(" + detail.getInfo().getRateCount() + ")");
                fragment.binding.ratingBar.setRating(detail.getInfo().getRate());
                // Bookmark "1" shows the filled icon and sets isDataLoaded. BookmarkClickListener
                // reads isDataLoaded to choose between delete and insert.
                if (detail.getInfo().getBookmark().equals("1")) {
                    fragment.binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_white_on);
                    fragment.isDataLoaded = true;
                } else {
                    fragment.binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_white_off);
                    fragment.isDataLoaded = false;
                }
                ((c.d.a.h_2) c.d.a.b_2.d(fragment.r0()).p(detail.getInfo().getImage())
                        .k(fragment.C().getDrawable(R.drawable.logo))).D(fragment.binding.avatarImage);
                // "0,000" groups by thousands, e.g. 150000 gives "150,000" and 1250000 gives
                // "1,250,000". A non-numeric price string makes parseDouble throw
                // NumberFormatException.
                DecimalFormat format = new DecimalFormat("0,000");
                fragment.binding.voicePriceText.setText("هر 45 دقیقه "
                        + format.format(Double.parseDouble(detail.getPrice().getVoicePrice())) + " تومان");
                fragment.binding.videoPriceText.setText("هر 45 دقیقه "
                        + format.format(Double.parseDouble(detail.getPrice().getVideoPrice())) + " تومان");
                fragment.binding.presentPriceText.setText("هر 45 دقیقه "
                        + format.format(Double.parseDouble(detail.getPrice().getPresentPrice())) + " تومان");
                fragment.binding.detailLayout.setVisibility(View.VISIBLE);
                fragment.binding.bookmarkButton.setVisibility(View.VISIBLE);
                fragment.binding.actionLayout.setVisibility(View.VISIBLE);
                // The comments section appears only for a non-empty list. The adapter takes that
                // list directly and redraws.
                if (detail.getComments().size() != 0) {
                    fragment.binding.commentsLayout.setVisibility(View.VISIBLE);
                    ExpertAdapter adapter = fragment.adapter;
                    adapter.items = detail.getComments();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Failure shows only the network error panel, and the detail layouts stay hidden.
                fragment.binding.netErrorLayout.container.setVisibility(View.VISIBLE);
            }
        }
    }
}
