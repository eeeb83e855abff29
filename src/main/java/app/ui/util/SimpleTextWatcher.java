package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that reports only the changed text, as a String; the other callbacks do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    public abstract void onTextChanged(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s == null ? "" : s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
