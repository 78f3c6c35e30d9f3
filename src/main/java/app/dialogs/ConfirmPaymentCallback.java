/*
 * Runs once the user accepts the payment confirmation prompt. It hides the keyboard, swaps the pay
 * button for a progress animation, and sends one asynchronous Retrofit request chosen by the
 * payment dialog's type. It then closes the prompt. Each reply goes to a callback class that
 * receives the PaymentDialog, so results come back to the same fragment whose public fields
 * supplied the request data.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiClient;
import app.model.Order;
import app.network.api.ApiService;
import retrofit2.Call;

public final class ConfirmPaymentCallback implements ConfirmDialogHelper.ConfirmListener {
    public final PaymentDialog fragment;
    public final ConfirmDialogHelper confirmDialog;

    @Override
    public final void onConfirm() {
        PaymentDialog fragment = this.fragment;
        ConfirmDialogHelper confirmDialog = this.confirmDialog;
        ((InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.addressInput.getWindowToken(), 0);
        fragment.payButton.setVisibility(View.GONE);
        fragment.submitProgress.setVisibility(View.VISIBLE);

        // Each payment type goes to its own endpoint
        switch (fragment.type) {
            // STORE sends the store code plus the address text, which is empty unless the field
            // was shown and filled. The user id comes from shared preferences and defaults to an
            // empty string when absent.
            case "STORE": {
                ApiService service = ApiClient.getInstance().createService();
                Call<Order> call = service.getNewProduct("API_KEY_PLACEHOLDER",
                        fragment.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""),
                        fragment.storeCode, fragment.addressInput.getText().toString());
                call.enqueue(new PurchaseCallback(fragment));
                break;
            }
            case "WORKSHOP": {
                ApiService service = ApiClient.getInstance().createService();
                Call<Order> call = service.getNewWorkshop("API_KEY_PLACEHOLDER",
                        fragment.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""),
                        fragment.workshopCode);
                call.enqueue(new WorkshopPurchaseCallback(fragment));
                break;
            }
            // RESERVE also forwards the city, region and coordinate strings, which the dialog's
            // caller must have set. A type matching none of the three cases sends no request.
            case "RESERVE": {
                ApiService service = ApiClient.getInstance().createService();
                Call<Order> call = service.getNewTurns("API_KEY_PLACEHOLDER",
                        fragment.context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("id", ""),
                        fragment.merchantCode, fragment.reserveCity, fragment.reserveRegion, fragment.reserveLat, fragment.reserveLng);
                call.enqueue(new ReserveTurnCallback(fragment));
                break;
            }
        }
        confirmDialog.dialog.dismiss();
    }

    public ConfirmPaymentCallback(PaymentDialog fragment, ConfirmDialogHelper confirmDialog) {
        this.fragment = fragment;
        this.confirmDialog = confirmDialog;
    }
}
