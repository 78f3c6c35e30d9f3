/*
 * Routes a tap on a panel row, choosing the action from the owning adapter's tag and the row's
 * adapter position. With tag "EXPERTS", positions 0 to 6 each put a fixed category name and the
 * adapter's text under "type" into a Bundle, which goes to navigateToExperts. With tag "PANEL",
 * positions 0 to 8 start the transactions activity, share a stored link, open a web page, navigate
 * within the nav graph or show the logout confirmation. Any other tag, and any unlisted position,
 * returns without action.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.Activitys.TransactionActivity;
import com.calmelin.moshaverino.R;

import app.dialogs.ConfirmDialogHelper;
import app.ui.binding.ItemPanelBinding;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

public final class PanelItemClickListener implements View.OnClickListener {
    public final PanelAdapter.PanelViewHolder holder;
    public final ItemPanelBinding binding;

    public PanelItemClickListener(PanelAdapter.PanelViewHolder panelViewHolder, ItemPanelBinding itemCategoryBinding) {
        this.holder = panelViewHolder;
        this.binding = itemCategoryBinding;
    }

    @Override
    public final void onClick(View view) {
        PanelAdapter.PanelViewHolder viewHolder = this.holder;
        ItemPanelBinding item = this.binding;
        Bundle bundle = new Bundle();
        String str = viewHolder.adapter.tag;
        // The adapter's tag must be non-null here, since equals is called on it directly.
        if (str.equals("EXPERTS")) {
            switch (viewHolder.getAdapterPosition()) {
                case 0:
                    bundle.putString("cat_name", "بالینی");
                    break;
                case 1:
                    bundle.putString("cat_name", "خانواده");
                    break;
                case 2:
                    bundle.putString("cat_name", "کودک");
                    break;
                case 3:
                    bundle.putString("cat_name", "اعتیاد");
                    break;
                case 4:
                    bundle.putString("cat_name", "فن بیان");
                    break;
                case 5:
                    bundle.putString("cat_name", "تحصیلی");
                    break;
                case 6:
                    bundle.putString("cat_name", "روان پزشک");
                    break;
                // A position outside 0 to 6 returns before navigating, so no bundle is sent.
                default:
                    return;
            }
            // For example, a tap on position 2 sends the third category name under "cat_name"
            // together with the adapter's text under "type".
            bundle.putString("type", viewHolder.adapter.text);
            viewHolder.navigateToExperts(bundle);
            return;
        }
        if (!str.equals("PANEL")) {
            return;
        }

        // Under the "PANEL" tag the shared bundle is filled only for positions 7 and 8; the other
        // cases ignore it.
        switch (viewHolder.getAdapterPosition()) {


            case 0:
                Context context = viewHolder.adapter.context;
                context.startActivity(new Intent(context, TransactionActivity.class));
                return;
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "اشترام گذاری لینک دانلود اپلیکیشن");
                SharedPreferences sharedPref = null;
                Context context2 = viewHolder.adapter.context;
                if (context2 != null) {
                    // This file is the same one LogoutDialogListener clears.
                    sharedPref = context2.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                }

                // A missing "link" falls back to an empty string, so the chooser still opens, with
                // empty text.
                intent.putExtra(Intent.EXTRA_TEXT, sharedPref.getString("link", ""));
                viewHolder.adapter.context.startActivity(Intent.createChooser(intent, "Share URL"));
                return;
            case 2:

                // openWebPage takes a page title and an address; positions 3 and 5 make the same
                // call with their own pair.
                viewHolder.openWebPage("اعتماد به رهنما", "https://counsel.example/pages/trust");
                return;
            case 3:

                viewHolder.openWebPage("درباره ما", "https://counsel.example/pages/about-us");

                return;
            case 4:
                // Positions 4, 7 and 8 use the same enter and exit animations for both push and
                // pop; this one finds its nav controller from itemView, while 7 and 8 use the
                // binding's rootView.
                Navigation.findNavController(viewHolder.itemView).navigate(R.id.action_mainPanelFragment2_to_panelBookmarkFragment, new Bundle(), new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
                return;
            case 5:
                viewHolder.openWebPage("قوانین و مقررات", "https://counsel.example/pages/rules");
                return;
            case 6:

                // The helper is handed to LogoutDialogListener so that, after confirmation, the
                // listener can dismiss this same dialog.
                ConfirmDialogHelper dialog = new ConfirmDialogHelper(viewHolder.adapter.context);
                dialog.showConfirm(new LogoutDialogListener(viewHolder, dialog), "آیا مطمئنید که میخواهید از برنامه خارج شوید؟");
                return;
            case 7:
                // Positions 7 and 8 reach the same destination and differ only in the "isFree"
                // flag, false here and true below.
                bundle.putBoolean("isFree", false);
                Navigation.findNavController(item.rootView).navigate(R.id.action_mainPanelFragment2_to_panelTimeFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
                return;
            case 8:
                bundle.putBoolean("isFree", true);
                Navigation.findNavController(item.rootView).navigate(R.id.action_mainPanelFragment2_to_panelTimeFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
                return;
            default:
                return;
        }
    }
}
