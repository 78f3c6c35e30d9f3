/*
 * Click handler that moves one step up the navigation back stack from the article screen.
 */
package app.home.listeners;

import android.view.View;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeArticleFragment;
import androidx.navigation.Navigation;

public final class ArticleBackListener implements View.OnClickListener {
    /**
     * binding is read at click time, so it must be non-null then, and its root must sit inside a
     * NavController's host.
     */
    public final HomeArticleFragment articleFragment;

    public ArticleBackListener(HomeArticleFragment fragment) {
        this.articleFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Acts on the article fragment's binding.root, not on the clicked view.
        Navigation.findNavController(articleFragment.binding.rootView).navigateUp();
    }
}
