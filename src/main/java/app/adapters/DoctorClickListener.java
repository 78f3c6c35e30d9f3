package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.calmelin.moshaverino.Activitys.ReferDoctorsActivity;
import com.calmelin.moshaverino.R;

import app.model.DoctorSummary;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

/**
 * In pickForResult mode it returns the doctor's ID to the calling activity. Otherwise it opens the
 * doctor's info screen.
 */
public final class DoctorClickListener implements View.OnClickListener {
    public final ExpertListAdapter.ExpertViewHolder parent;
    public final DoctorSummary doctor;

    public DoctorClickListener(ExpertListAdapter.ExpertViewHolder parent, DoctorSummary doctorSummary) {
        this.parent = parent;
        this.doctor = doctorSummary;
    }

    @Override
    public final void onClick(View view) {
        ExpertListAdapter.ExpertViewHolder expertViewHolder = this.parent;
        DoctorSummary doctorSummary = this.doctor;
        ExpertListAdapter expertAdapter = expertViewHolder.adapter;
        if (expertAdapter.pickForResult) {
            // Return the chosen doctor to the referring activity
            String referId = doctorSummary.getId();
            // pickForResult mode needs expertListener to be a ReferDoctorsActivity; any other type
            // throws ClassCastException.
            ReferDoctorsActivity activity = (ReferDoctorsActivity) expertAdapter.expertListener;
            Intent intent = new Intent();
            // The calling activity must read the result under "refer_id".
            intent.putExtra("refer_id", referId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("doctor_id", doctorSummary.getId());
        bundle.putString("name", doctorSummary.getName());
        // "type" carries the adapter's paymentType, not a fixed value.
        bundle.putString("type", expertAdapter.paymentType);
        Log.d("385", "bindItems: " + expertAdapter.paymentType + doctorSummary.getId());
        // fromBookmarks picks the navigation action, and that action must exist on the current screen:
        // the bookmark panel when true, the expert list when false.
        if (expertAdapter.fromBookmarks) {
            Navigation.findNavController(expertViewHolder.binding.rootView).navigate(R.id.action_panelBookmarkFragment_to_expertInfoFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
        } else {
            Navigation.findNavController(expertViewHolder.binding.rootView).navigate(R.id.action_expertListFragment_to_expertInfoFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
        }
    }
}
