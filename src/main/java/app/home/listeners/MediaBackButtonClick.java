/*
 * Click listener that navigates up through the nav controller found from the stored button,
 * whatever view was clicked.
 */
package app.home.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.navigation.Navigation;

public final class MediaBackButtonClick implements View.OnClickListener {
    public final AppCompatImageButton button;

    public MediaBackButtonClick(AppCompatImageButton appCompatImageButton) {
        this.button = appCompatImageButton;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(this.button).navigateUp();
    }
}
