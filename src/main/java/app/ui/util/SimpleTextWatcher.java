/*
 * Subclasses implement only the one-argument onTextChanged. The framework's three callbacks are
 * answered here, and only afterTextChanged reports to the subclass.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that hands the text after each change to {@link #onTextChanged(String)}. */
public abstract class SimpleTextWatcher implements TextWatcher {
    public abstract void onTextChanged(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is reported as an empty string.
        onTextChanged(s == null ? "" : s.toString());
    }
}
