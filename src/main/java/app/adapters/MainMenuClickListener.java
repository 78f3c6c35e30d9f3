package app.adapters;

import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.R;

import app.ui.binding.ItemMainBinding;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import app.utils.ToastUtil;

/**
 * Sends a main menu tap to one of nine destinations based on e() on the holder. Any other value
 * does nothing.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainAdapter.MainViewHolder holder;
    public final Bundle arguments;
    public final ItemMainBinding binding;

    public MainMenuClickListener(MainAdapter.MainViewHolder holder2, Bundle arguments2, ItemMainBinding itemAuthorBinding) {
        this.holder = holder2;
        this.arguments = arguments2;
        this.binding = itemAuthorBinding;
    }

    @Override
    public final void onClick(View v) {
        MainAdapter.MainViewHolder p = this.holder;
        Bundle param = this.arguments;
        ItemMainBinding binding = this.binding;
        // The same Bundle is changed on each tap, so "type" is overwritten every time rather than
        // added to.
        switch (p.getAdapterPosition()) {
            // Values 0 and 4 open the same experts screen and differ only in "type": "money" or
            // "free".
            case 0:
                param.putString("type", "money");
                Navigation.findNavController(binding.rootView).navigate(R.id.action_mainHomeFragment2_to_expertsFragment, param, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
                return;
            case 1:
                p.navigate(R.id.action_mainHomeFragment2_to_homeWorkshopFragment);
                return;
            case 2:
                p.navigate(R.id.action_mainHomeFragment2_to_homeStoreFragment);
                return;
            case 3:
                // Value 3 shows a fixed message instead of navigating.
                ToastUtil.showToast("این قسمت بعدا راه اندازی خواهد شد", p.adapter.context);
                return;
            case 4:
                param.putString("type", "free");
                Navigation.findNavController(binding.rootView).navigate(R.id.action_mainHomeFragment2_to_expertsFragment, param, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
                return;
            case 5:
                p.navigate(R.id.action_mainHomeFragment2_to_homeMediaFragment2);
                return;
            case 6:
                p.navigate(R.id.action_mainHomeFragment2_to_homeChartFragment);
                return;
            case 7:
                p.navigate(R.id.action_mainHomeFragment2_to_articleFragment);
                return;
            case 8:
                p.navigate(R.id.action_mainHomeFragment2_to_sendAgencyFragment);
                return;
        }
    }

}
