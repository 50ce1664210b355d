package com.NORTAZA.beautystation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;

/**
 * A message with OK and Cancel. Both buttons dismiss the dialog until given listeners.
 */
public class CustomDialog extends Dialog {
    private Button okButton, cancelButton;
    private TextView messageTextView;

    public CustomDialog(Activity activity, String message) {
        super(activity);

        setContentView(R.layout.dialog_custom);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        okButton = findViewById(R.id.dialog_ok_button);
        cancelButton = findViewById(R.id.dialog_cancel_button);
        messageTextView = findViewById(R.id.dialog_message_textView);
        messageTextView.setText(message);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        okButton.setOnClickListener(dismissListener);
        cancelButton.setOnClickListener(dismissListener);
    }

    /** The listener replaces the default dismiss, so it must dismiss the dialog itself. */
    public CustomDialog setOkButtonClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    public CustomDialog setCancelButtonClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public CustomDialog setOkButtonVisable(int visibility) {
        okButton.setVisibility(visibility);
        return this;
    }

    public CustomDialog setCancelButtonVisable(int visibility) {
        cancelButton.setVisibility(visibility);
        return this;
    }

    /** Larger message text, for a dialog that shows only its message. */
    public CustomDialog settextsize() {
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        return this;
    }

    /** A touch outside closes the dialog (for one shown without buttons). */
    public CustomDialog cancle() {
        setCanceledOnTouchOutside(true);
        return this;
    }
}
