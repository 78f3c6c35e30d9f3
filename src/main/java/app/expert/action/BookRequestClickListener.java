/*
 * Click handler for the booking button on the expert info screen. It checks that a meeting mode
 * and a time are chosen, then swaps the button for a progress view and sends a turn check to the
 * API, which replies to ReserveCallback. The mode comes from three fragment flags set by the
 * voice, video and in-person select listeners.
 */
package app.expert.action;

import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;

import app.api.ApiClient;

public final class BookRequestClickListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;

    public BookRequestClickListener(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each select listener sets one flag and clears the other two, so when all three are false
        // no mode has been picked yet.
        if (fragment.isLoading || fragment.hasNetError || fragment.hasServerError) {
            // A ratingCount of "0" counts as no time chosen and shows an error toast instead of
            // sending.
            if (!fragment.ratingCount.equals("0")) {
                String type = "";
                // In-person sets hasServerError, which maps to present; voice sets isLoading,
                // which maps to voice_call; video sets hasNetError, which maps to video_call.
                if (fragment.hasServerError)
                    type = "present";
                else if (fragment.isLoading)
                    type = "voice_call";
                else if (fragment.hasNetError)
                    type = "video_call";

                fragment.binding.reserveProgress.setVisibility(View.VISIBLE);
                fragment.binding.reserveButton.setVisibility(View.GONE);

                ApiClient
                        .getInstance()
                        .createService()
                        .checkNewTurns(fragment.apiKey, fragment.userId, fragment.doctorId, fragment.ratingCount, fragment.commentCount, fragment.expertType, type).enqueue(new ReserveCallback(fragment, type));

            } else {
                fragment.showErrorToast(3, "روز و زمان نوبت را مشخص کنید");
            }
        } else {
            fragment.showErrorToast(3, "لطفا شیوه ی ملاقات با درمانگر را مشخص کنید");
        }
    }
}
