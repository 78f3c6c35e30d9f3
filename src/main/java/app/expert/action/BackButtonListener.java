/*
 * Click handler that goes up one level in the navigation graph, finding the NavController from the
 * stored back button rather than from the clicked view.
 */
package app.expert.action;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.navigation.Navigation;

public final class BackButtonListener implements View.OnClickListener {
    public final AppCompatImageButton backButton;

    public BackButtonListener(AppCompatImageButton backButton) {
        this.backButton = backButton;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(backButton).navigateUp();
    }
}
