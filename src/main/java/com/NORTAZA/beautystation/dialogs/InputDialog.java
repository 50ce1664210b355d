/*
 * Shows a one-field prompt and passes the typed text to an InputListener. The constructor sets the
 * message and the input hint, sizes the window to full width over a transparent background, and
 * wires two handlers. OK passes the text on only after ValidationManager accepts the field, and
 * Cancel only closes the dialog. The setters change a label or swap a click handler after
 * construction and return the dialog, so calls can be chained.
 */
package com.NORTAZA.beautystation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.tools.ValidationManager;

public class InputDialog extends Dialog
{
    private Button okButton, cancelButton;
    private TextView messageTextView;

    public InputDialog(final Activity activity, String message, String hint, final InputListener inputListener)
    {
        super(activity);

        setContentView(R.layout.dialog_input);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        okButton = findViewById(R.id.dialog_ok_button);
        cancelButton = findViewById(R.id.dialog_cancel_button);
        messageTextView = findViewById(R.id.dialog_message_textView);

        messageTextView.setText(message);
        // This field is reached only inside the OK handler's closure; no method of the class
        // exposes it.
        final EditText inputEditText = findViewById(R.id.dialog_input_editText);
        inputEditText.setHint(hint);

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // When validation fails, the dialog stays open and the listener is not called;
                // ValidationManager decides how the failure is shown.
                if (ValidationManager.validateEmptyFields(activity, inputEditText))
                {
                    inputListener.onInputEntered(inputEditText.getText().toString());
                    dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });
    }

    /**
     * Overwrites the message given to the constructor; it can be used at any time after
     * construction, because the views are looked up there.
     */
    public InputDialog setMessage(String text)
    {
        messageTextView.setText(text);
        return this;
    }

    public InputDialog setOkButtonText(String text)
    {
        okButton.setText(text);
        return this;
    }

    public InputDialog setCancelButtonText(String text)
    {
        cancelButton.setText(text);
        return this;
    }

    /**
     * Replaces the constructor's handler completely, so validation, the InputListener call and the
     * dismiss no longer happen unless the new listener does them.
     */
    public InputDialog setOkButtonClickListener(View.OnClickListener listener)
    {
        okButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces the handler that closes the dialog, so the new listener decides whether the dialog
     * closes.
     */
    public InputDialog setCancelButtonClickListener(View.OnClickListener listener)
    {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public interface InputListener
    {
        void onInputEntered(String input);
    }
}
