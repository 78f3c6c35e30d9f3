/*
 * Click handler that opens the comment screen for the current expert. It adds the doctor id to the
 * Bundle given at construction and navigates with the same enter and exit animations in both
 * directions.
 */
package app.expert.action;

import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.Fragments.Expert.ExpertInfoFragment;
import com.calmelin.moshaverino.R;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class CommentButtonListener implements View.OnClickListener {
    public final ExpertInfoFragment fragment;
    public final Bundle args;

    public CommentButtonListener(ExpertInfoFragment fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = this.args;
        // Writes into the Bundle held by this listener, so each click overwrites the same
        // doctor_id key instead of building fresh arguments.
        args.putString("doctor_id", fragment.doctorId);
        Navigation.findNavController(fragment.binding.rootView)
                .navigate(R.id.action_expertInfoFragment_to_commentFragment, args,
                        new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
    }
}
