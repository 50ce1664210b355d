/*
 * Stateless checks read the text of the given EditText fields and report failure both through the
 * return value and through the field's error, so callers can combine them before sending anything.
 */
package com.NORTAZA.beautystation.tools;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

import com.NORTAZA.beautystation.R;

/** Each check marks a failing field with an error and returns false. */
public class ValidationManager {
    // The local Saudi forms that LoginActivity and RegisterActivity turn into 00966
    // (0 and 9 digits, or 8 digits), or the 00966 form itself.
    private static final String PHONE_PATTERN = "0\\d{9}|\\d{8}|00966\\d{8,9}";

    public static boolean validateEmptyFields(Context context, EditText... fields) {
        boolean valid = true;
        // There is no early exit, so every empty field gets its own error. Text of spaces alone
        // counts as empty, and with no fields the result is true.
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(context.getString(R.string.msg_field_required));
                valid = false;
            }
        }
        return valid;
    }

    public static boolean isValidEmail(Context context, EditText field) {
        if (Patterns.EMAIL_ADDRESS.matcher(field.getText().toString().trim()).matches())
            return true;
        field.setError(context.getString(R.string.msg_invalid_email));
        return false;
    }

    public static boolean validphone(Context context, EditText field) {
        // Untrimmed and matched whole: "0581234567" (10 digits) and "00966581234567" pass, while
        // "5812345678" and "05812345678" fail, as does any surrounding space.
        if (field.getText().toString().matches(PHONE_PATTERN))
            return true;
        field.setError(context.getString(R.string.msg_invalid_phone));
        return false;
    }

    public static boolean isValidPhone(Context context, EditText field) {
        return validphone(context, field);
    }

    public static boolean isSamePassword(Context context, EditText password, EditText password2) {
        // Compared exactly, without trimming, and only the confirmation field is marked.
        if (password.getText().toString().equals(password2.getText().toString()))
            return true;
        password2.setError(context.getString(R.string.msg_password_mismatch));
        return false;
    }
}
