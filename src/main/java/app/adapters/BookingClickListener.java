/*
 * Opens a doctor's info screen when a booking row is tapped. The click reads the view holder and
 * doctor fixed at construction. It passes the doctor's ID and name with "type" always set to
 * "money".
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.R;

import app.model.DoctorSummary;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class BookingClickListener implements View.OnClickListener {
    public final DoctorAdapter.DoctorViewHolder holder;
    public final DoctorSummary doctor;

    public BookingClickListener(DoctorAdapter.DoctorViewHolder doctorViewHolder, DoctorSummary doctor) {
        this.holder = doctorViewHolder;
        this.doctor = doctor;
    }

    @Override
    public final void onClick(View view) {
        DoctorAdapter.DoctorViewHolder doctorViewHolder = this.holder;
        DoctorSummary doctor = this.doctor;
        Bundle bundle = new Bundle();
        bundle.putString("doctor_id", doctor.getId());
        bundle.putString("name", doctor.getName());
        bundle.putString("type", "money");
        // The nav controller is found from the holder's root view, so the screen hosting that view
        // must own this action. The same two animations serve both forward navigation and popping
        // back.
        Navigation.findNavController(doctorViewHolder.binding.rootView).navigate(R.id.action_mainHomeFragment2_to_expertInfoFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
    }
}
