package app.ticket.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;


import com.calmelin.moshaverino.Fragments.Support.MyTicketFragment;
import androidx.navigation.Navigation;

/**
 * Click listener bound to one image button; each click passes that same button to e_2.r and calls
 * f on the result.
 */
public final class TicketButtonListener implements View.OnClickListener {
    public final AppCompatImageButton button;

    @Override
    public final void onClick(View view) {
        AppCompatImageButton button = this.button;
        int ticketCode = MyTicketFragment.ticketCode;
        Navigation.findNavController(button).navigateUp();
    }

    public TicketButtonListener(AppCompatImageButton button) {
        this.button = button;
    }
}
