/*
 * Signs a customer in by phone or email and can request a password reset by phone, with an option
 * to remember the credentials between launches. Each button handler builds a JSON body, records
 * which request is pending in op, opens a loading dialog and posts through NetworkTask. Responses
 * come back to getResponse, which closes that dialog and uses op to decide what the reply means. A
 * successful login saves the session through LogInManager and then sends the Firebase token, and
 * the activity finishes once that second call succeeds.
 */
package com.NORTAZA.beautystation.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.tools.ValidationManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends AppCompatActivity implements NetworkCallback {

    private EditText emailPhoneEditText;
    private EditText passwordEditText;
    private Button forgetpassword;
    private Button rememberPasswordButton;
    private Button okButton;
    private Button newAccountButton;
    /**
     * Names the pending request for getResponse: 0 for login, 1 for token update, 3 for password
     * reset. It must be set before each request is sent.
     */
    int op=0;
    int remember=0;
    /**
     * Replaced by every request and closed at the start of getResponse, so it always refers to the
     * latest dialog.
     */
    ProgressDialog progressDialog;
    CheckBox rememberPasswordCheckBox;
    /**
     * setTextAlignment below requires API 17, so onCreate carries that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FirebaseApp.initializeApp(this);
        //Setting default language
        LanguageManager.setAppLanguage(this.getApplicationContext());
        super.onCreate(savedInstanceState);
        //Setting default font
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("Fonts/font.ttf").setFontAttrId(R.attr.fontPath).build());
        setContentView(R.layout.activity_login);
        rememberPasswordCheckBox=(CheckBox)findViewById(R.id.login_remember_password_textView);

        emailPhoneEditText = (EditText) findViewById(R.id.login_email_phone_editText);

        passwordEditText = (EditText) findViewById(R.id.login_password_editText);
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {
            passwordEditText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        }

        SharedPreferences p = getSharedPreferences("Login",MODE_PRIVATE);
        if(p!=null)
        {
            emailPhoneEditText.setText(p.getString("name",""));
            passwordEditText.setText(p.getString("pass",""));
            // A non-empty saved name means the user ticked remember last time. Unticking saves
            // empty strings, so the box then stays clear.
            if(p.getString("name","").length()!=0)
            {
                rememberPasswordCheckBox.setChecked(true);
            }


        }


        findViewById(R.id.btn_fromgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reset is sent only for a valid phone; the password field is not checked.
                if(ValidationManager.validphone(LoginActivity.this, emailPhoneEditText)==true){
                    String json_request="{\"params\":\n" +
                            "                {\"mobile\":\"" + emailPhoneEditText.getText()+
                            "\"          }}\n";
                    // Marks the reply as a reset so getResponse shows the fixed toast and not the
                    // login path.
                    op=3;
                    progressDialog = APIManager.showLoadingDialog2(LoginActivity.this);

                    String Url="http://203.0.113.10:8069/app_api/resetPassword/";
                    new NetworkTask(LoginActivity.this,Url, NetworkTask.TYPE_POST_JSON,json_request).execute(Url);
                }
            }
        });


        findViewById(R.id.login_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && stops early, so validate runs only when neither field is empty.
                if (ValidationManager.validateEmptyFields(LoginActivity.this, emailPhoneEditText, passwordEditText) && validate()) {
                    String phone=emailPhoneEditText.getText().toString();
                    // Convert local numbers to the 00966 international form
                    if(phone.startsWith("0") && phone.length()==10){
                        phone= "00966"+phone.replaceFirst("0","");
                    }else if(phone.length()==8){
                        phone="00966"+phone;
                    }

                    String pass =passwordEditText.getText().toString();
                    if(rememberPasswordCheckBox.isChecked()) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
                        SharedPreferences.Editor myEdit = sharedPreferences.edit();

                        // The normalized number is stored, so the next launch shows it with the
                        // prefix.
                        myEdit.putString("name",phone );
                        myEdit.putString("pass", pass);
                        myEdit.commit();
                    }
                    else
                    {
                        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
                        SharedPreferences.Editor myEdit = sharedPreferences.edit();
                        myEdit.putString("name","" );
                        myEdit.putString("pass", "");
                        myEdit.commit();


                    }

                    // JSONObject.quote adds the quotes and escapes the phone and password inside
                    // the JSON string.
                    String json_request="{\"params\":\n" +
                            "                {\"mobile\":" +JSONObject.quote(phone)+
                            ",\"password\":" +JSONObject.quote(pass) +
                            "\n          }}\n";

                    login_request(json_request);

                }
            }
        });
    }

    /**
     * Posts the login body with op set to 0, so a successful reply leads on to the token update.
     */
    public void login_request(String json_request) {

        op=0;
        progressDialog = APIManager.showLoadingDialog2(LoginActivity.this);
        String Url="http://203.0.113.10:8069/app_api/LoginCustomer/";
        new NetworkTask(LoginActivity.this,Url, NetworkTask.TYPE_POST_JSON,json_request).execute(Url);

    }
    /**
     * Sent only after a successful login; with op set to 1, a reply with a non-zero status reaches
     * the final else in getResponse and finishes the activity.
     */
    public void update_token_request(String json_request) {

        op=1;
        progressDialog = APIManager.showLoadingDialog2(LoginActivity.this);
        String Url="http://203.0.113.10:8069/app_api/updatetoken/";
        new NetworkTask(LoginActivity.this,Url, NetworkTask.TYPE_POST_JSON,json_request).execute(Url);

    }

    /**
     * A "@" in the field picks email validation; any other text is checked as a phone number.
     */
    public boolean validate() {
        if (emailPhoneEditText.getText().toString().contains("@")) {
            return ValidationManager.isValidEmail(LoginActivity.this, emailPhoneEditText);

        } else
            return ValidationManager.validphone(LoginActivity.this, emailPhoneEditText);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    public void getResponse(String response) {

        // The dialog is closed first, whatever the reply holds.
        APIManager.closeLoadingDialog2(progressDialog);
        // An empty or blank reply is treated as no connection, and op is not consulted.
        if (response.toString().trim().length() == 0) {
            new CustomDialog(LoginActivity.this, getString(R.string.msg_check_connection)).show();
        } else {
            try{

                JSONObject jsonResponse = new JSONObject(response);

                int status = jsonResponse.getJSONObject("result").getInt("status");
                String msg = jsonResponse.getJSONObject("result").getString("msg");


                // A status of 0 shows the server's msg as a toast for any request type, and the
                // activity stays open.
                if (status == 0) {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
                else if (op == 0) {
                    String customerId = jsonResponse.getJSONObject("result").getJSONObject("customer").getString("id");
                    String customerName = jsonResponse.getJSONObject("result").getJSONObject("customer").getString("name");
                    String cityName = jsonResponse.getJSONObject("result").getJSONObject("customer").getString("city_name");
                    if (cityName == null) {
                        cityName = "null";
                    }
                    // The session stores the field text as typed, not the normalized phone sent to
                    // the server.
                    LogInManager.setUserLoggedIn(LoginActivity.this, true, customerId, customerName, emailPhoneEditText.getText().toString(), cityName, 0);

                    String json_request="{\"params\":\n" +
                            "{\"customer_id\":\"" +customerId+
                            "\",\"token\":\"" +FirebaseInstanceId.getInstance().getToken()+
                            "\"}\n" +
                            "}\n";

                    // This starts a second request from inside the callback. The new op value 1
                    // routes its reply, and the new dialog replaces the closed one.
                    this.update_token_request(json_request);
                }
                else if(op==3){
                    // Reached only after a reset request; it shows a fixed Arabic toast.
                    Toast.makeText(this, "تم ارسال كلمة المرور في رسالة", Toast.LENGTH_LONG).show();
                }

                else{
                    finish();
                }
            }catch(Exception e){
                // If the token reply cannot be parsed, the login is already saved, so the activity
                // still finishes. A parse failure on any other request shows the server-error
                // dialog.
                if (op == 1) finish();
                else new CustomDialog(LoginActivity.this, getString(R.string.msg_check_server)).show();
            }

        }

    }

}
