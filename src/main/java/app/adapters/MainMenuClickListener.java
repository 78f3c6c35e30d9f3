/*
 * Routes a tap on a main menu row by the row's position. Positions 0 and 4 reuse one experts
 * action with different "type" values, position 3 only shows a message, and the rest delegate to
 * the holder's navigate with a single action ID. The holder, the argument bundle and the row
 * binding are captured at construction. The same bundle is written to and sent on every tap.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.R;

import app.ui.binding.ItemMainBinding;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import app.utils.ToastUtil;

/**
 * Sends a main menu tap to one of nine destinations based on getAdapterPosition() on the holder.
 * Any other value does nothing.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainAdapter.MainViewHolder holder;
    public final Bundle arguments;
    public final ItemMainBinding binding;

    public MainMenuClickListener(MainAdapter.MainViewHolder holder, Bundle arguments, ItemMainBinding itemAuthorBinding) {
        this.holder = holder;
        this.arguments = arguments;
        this.binding = itemAuthorBinding;
    }

    @Override
    public final void onClick(View v) {
        MainAdapter.MainViewHolder holder = this.holder;
        Bundle arguments = this.arguments;
        ItemMainBinding binding = this.binding;
        // The position is read at click time, not bind time, so the branch follows where the row
        // is now. A row being removed reports NO_POSITION (-1), which matches no case.
        switch (holder.getAdapterPosition()) {
            case 0:
                // Both expert branches write "type" into the shared bundle just before navigating.
                // The value sent therefore always matches the tapped row, even after earlier taps.
                arguments.putString("type", "money");
                Navigation.findNavController(binding.rootView).navigate(R.id.action_mainHomeFragment2_to_expertsFragment, arguments, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
                return;
            case 1:
                // Only an action ID is handed to the holder here; this listener passes no
                // arguments for these destinations.
                holder.navigate(R.id.action_mainHomeFragment2_to_homeWorkshopFragment);
                return;
            case 2:
                holder.navigate(R.id.action_mainHomeFragment2_to_homeStoreFragment);
                return;
            case 3:
                // Shows a fixed message through the adapter's context and stays on the current
                // screen.
                ToastUtil.showToast("این قسمت بعدا راه اندازی خواهد شد", holder.adapter.context);
                return;
            case 4:
                arguments.putString("type", "free");
                Navigation.findNavController(binding.rootView).navigate(R.id.action_mainHomeFragment2_to_expertsFragment, arguments, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
                return;
            case 5:
                holder.navigate(R.id.action_mainHomeFragment2_to_homeMediaFragment2);
                return;
            case 6:
                holder.navigate(R.id.action_mainHomeFragment2_to_homeChartFragment);
                return;
            case 7:
                holder.navigate(R.id.action_mainHomeFragment2_to_articleFragment);
                return;
            case 8:
                holder.navigate(R.id.action_mainHomeFragment2_to_sendAgencyFragment);
                return;
        }
    }

}
