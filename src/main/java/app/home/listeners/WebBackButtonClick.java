package app.home.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.navigation.Navigation;

/**
 * Same call as MediaBackButtonClick: acts on the stored button, not the clicked view.
 */
public final class WebBackButtonClick implements View.OnClickListener {
    public final AppCompatImageButton button;

    public WebBackButtonClick(AppCompatImageButton appCompatImageButton) {
        this.button = appCompatImageButton;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(this.button).navigateUp();
    }
}
