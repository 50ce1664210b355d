/*
 * Registers a new customer account. The create button first checks that all four fields are filled
 * in, then checks the phone number and that the two passwords match. It then rewrites the phone
 * number into an international form and posts a JSON body through NetworkTask, with this activity
 * as the callback. getResponse closes the loading dialog that register_requst opened and parses
 * the server result. On success it stores the login through LogInManager, using the normalized
 * phone1 that the click handler saved. When the language is Arabic, a default font is set up
 * before the layout is inflated.
 */
package com.NORTAZA.beautystation.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.tools.ValidationManager;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RegisterActivity extends AppCompatActivity implements View.OnFocusChangeListener, NetworkCallback {

    private EditText fullNameEditText;
    private EditText phoneEditText;
    private EditText passwordEditText;
    private EditText password2EditText;
    private Button registerButton;
    private ImageView backImageView;
    ProgressDialog progressDialog = null;
    /**
     * Holds the normalized phone number. The click handler writes it and getResponse reads it, so
     * it must be set before the request is sent.
     */
    String phone1 = "";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and setContentView, so the layout inflates
        // with the chosen locale's resources.
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }

        setContentView(R.layout.activity_register);

        fullNameEditText = (EditText) findViewById(R.id.register_full_name_editText);
        phoneEditText = (EditText) findViewById(R.id.register_phone_editText);
        passwordEditText = (EditText) findViewById(R.id.register_password_editText);
        password2EditText = (EditText) findViewById(R.id.register_password2_editText);
        backImageView = (ImageView) findViewById(R.id.register_back_imageView);
        registerButton = (Button) findViewById(R.id.register_create_button);
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {
            passwordEditText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            password2EditText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This if has no braces and guards the nested if, so validate() runs only when no
                // field is empty.
                if (ValidationManager.validateEmptyFields(RegisterActivity.this, fullNameEditText, phoneEditText, passwordEditText, password2EditText))

                    if(validate()) {
                        String fullNameString = fullNameEditText.getText().toString();

                        // Local numbers get the Saudi country prefix
                        if(phoneEditText.getText().toString().length() == 8)
                            phone1="00966"+ phoneEditText.getText().toString();
                        else if((phoneEditText.getText().toString()).startsWith("0") && phoneEditText.getText().toString().length() == 10) {
                            // Example: "0512345678" loses only its first "0" through replaceFirst
                            // and becomes "00966512345678". Any other length, or a 10-digit number
                            // without a leading zero, is sent unchanged.
                            phone1="00966"+ phoneEditText.getText().toString().replaceFirst("0","");
                        }else
                            phone1=phoneEditText.getText().toString();

                        System.out.println(phone1+"ppppp");
                        // JSONObject.quote wraps each value in quotes and escapes quotes and
                        // backslashes, so a name such as Ann "A" still gives valid JSON. The email
                        // is always sent as an empty string.
                        String json = "{ \"params\":           " +

                                "{\"name\":"   + JSONObject.quote(fullNameString) + "," +
                                "\"mobile\":" + JSONObject.quote(phone1)+ ","+
                                "\"email\":\"" + ""+ "\","+
                                "\"password\":" + JSONObject.quote(passwordEditText.getText().toString()) + " }" +


                                "}";


                        register_requst(json);
                    }
            }
        });
    }


    public  void register_requst(String json){
        // The dialog is kept in a field because the asynchronous response closes it in
        // getResponse.
        progressDialog= APIManager.showLoadingDialog2(this);
        new NetworkTask(RegisterActivity.this, "http://203.0.113.10:8069/app_api/RegisterCustomer/", NetworkTask.TYPE_POST_JSON, json).execute("http://203.0.113.10:8069/app_api/RegisterCustomer/");
    }


    public boolean validate(){
        // isSamePassword is still called when the phone check fails, so both checks run on every
        // press and the result is true only if both pass.
        boolean valid=ValidationManager.validphone(this,phoneEditText);
        if(!ValidationManager.isSamePassword(RegisterActivity.this, passwordEditText, password2EditText))
            valid=false;
        return valid;
    }






    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each of the four fields hides the keyboard on any focus change, gaining or losing,
        // because hasFocus is ignored.
        switch (v.getId()) {

            case R.id.register_full_name_editText:
                hideKeyboard(v);
                break;

            case R.id.register_password2_editText:
                hideKeyboard(v);
                break;

            case R.id.register_password_editText:
                hideKeyboard(v);
                break;

            case R.id.register_phone_editText:
                hideKeyboard(v);
                break;
        }
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper applies the font configured in onCreate to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }



    @Override
    public void getResponse(String output) {
        // Closing the dialog first makes it go away on every path, including the early return and
        // a parse error.
        APIManager.closeLoadingDialog2(progressDialog);
        // An empty response is treated as a connection failure rather than a server reply.
        if(output.length()==0) {
            new CustomDialog(RegisterActivity.this, getString(R.string.msg_check_connection)).show();
            return;
        }
        else
            try {

                JSONObject json1 = new JSONObject(output);

                // The expected shape is
                // {"result":{"status":n,"msg":"...","customer":{"id":...,"name":...}}}. Because
                // msg is read before status is checked, a reply without msg fails even when it
                // reports success. Any missing key throws JSONException and shows the server-error
                // dialog.
                int State= json1.getJSONObject("result").getInt("status");
                String message=json1.getJSONObject("result").getString("msg");

                // Status 0 shows the server's message. Any other status is treated as a successful
                // registration.
                if(State==0)
                    Toast.makeText(getApplicationContext(),message, Toast.LENGTH_LONG).show();
                else {
                    LogInManager.setUserLoggedInFromRegister(this, true, json1.getJSONObject("result").getJSONObject("customer").getString("id"), json1.getJSONObject("result").getJSONObject("customer").getString("name"), phone1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                new CustomDialog(RegisterActivity.this, getString(R.string.msg_check_server)).show();
            }
        // The raw reply is printed after both the success path and a parse error. It is not
        // printed for an empty reply, which returned earlier.
        System.out.println(output.toString());


    }
}
