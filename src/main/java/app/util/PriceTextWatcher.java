package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * Groups the digits of an amount field in thousands while the user types: "1500000" shows as
 * "1,500,000". Readers strip the commas before parsing.
 */
public class PriceTextWatcher implements TextWatcher {
    public final EditText editText;
    public final DecimalFormat format = new DecimalFormat("#,###");

    public PriceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "");
        if (digits.isEmpty() || digits.length() > 18 || !digits.matches("\\d+")) {
            return;
        }
        String formatted = format.format(Long.parseLong(digits));
        if (formatted.equals(s.toString())) {
            return;
        }
        // The listener is taken off while the text is replaced, so the change does not call it again.
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
