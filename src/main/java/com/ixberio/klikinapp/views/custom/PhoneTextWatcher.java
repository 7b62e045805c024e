package com.ixberio.klikinapp.views.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneTextWatcher implements TextWatcher {

    private EditText mEditText;

    public PhoneTextWatcher() {
    }

    /**
     * Register the view for listening
     *
     * @param editText
     */
    public void attachEditText(EditText editText) {
        mEditText = editText;
        mEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not need to implement
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not need to implement
    }

    /**
     * Validate the phone number
     * <p>
     * The first character should be + or a number and the rest can be only numbers
     *
     * @param s the resulting text
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || s.toString().isEmpty()) {
            return;
        }
        // The listener is detached while rewriting the text, because setText would otherwise call
        // back into this method and loop.
        mEditText.removeTextChangedListener(this);
        // Delete all + but the first one
        String result = s.toString();
        // Only a + at index 0 is kept; "+34+5+" becomes "+345".
        while (result.lastIndexOf('+') > 0) {
            result = new StringBuilder(result).deleteCharAt(result.lastIndexOf('+')).toString();
        }
        // Delete the not number characters
        int i = 0;
        while (i < result.length()) {
            if (!Character.toString(result.charAt(i)).matches("[0-9+]")) {
                result = new StringBuilder(result).deleteCharAt(i).toString();
                // The index is not advanced after a deletion, because the next character has
                // shifted into position i.
                continue;
            }
            i++;
        }
        // Update the text with validated result and update the length
        mEditText.setText(result);
        // The cursor is moved to the end, since replacing the text would otherwise reset it.
        mEditText.setSelection(result.length());
        // Restore the listener to validate the next changes
        mEditText.addTextChangedListener(this);
    }
}
