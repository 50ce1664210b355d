/*
 * Verifies a customer's activation PIN with two chained POST requests. Tapping send first posts
 * the Firebase token for the user, and when that answer arrives, getResponse posts the mobile
 * number and the entered PIN to the verify endpoint. The op field records which request is
 * pending, so the single NetworkCallback can tell whether to start the second request or read the
 * verification result. A resend button asks the server for a new code, then disables itself for
 * sixty seconds with a countdown. On success the user is marked active and MainActivity is
 * started.
 */
package com.NORTAZA.beautystation.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.models.UpdateTokenModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DataManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.tools.ValidationManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivationActivity extends AppCompatActivity implements NetworkCallback {

    private EditText activationCodeEditText;
    /**
     * Holds the loading dialog of the current request; each request replaces it and getResponse
     * closes it.
     */
    ProgressDialog progressDialog;
    Button resendButton;
    /**
     * Set to 1 while the token update is pending and 0 otherwise; getResponse uses it to route the
     * callback that both NetworkTasks share.
     */
    int op=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);
        // For Arabic, a default font is installed through Calligraphy; it is applied through the
        // context wrapped in attachBaseContext.
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }

        setContentView(R.layout.activity_activation);
        LogInManager.getUserID(this);
        LogInManager.getUserFullName(this);

        LogInManager.getUserPhone(this);
        activationCodeEditText = (EditText) findViewById(R.id.activation_code_editText);

        findViewById(R.id.activation_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent while the code field is empty.
                if (ValidationManager.validateEmptyFields(ActivationActivity.this, activationCodeEditText)) {
                    // update the token first; the activation code is sent once that request answers
                    String token = FirebaseInstanceId.getInstance().getToken();
                    // Body shape: {"params":{"customer_id":"<id>","token":"<token>"}}. The PIN
                    // itself is not sent here; it is read again when this request answers.
                    String paramters="{\"params\":\n" +
                            "{\"customer_id\":\"" +LogInManager.getUserID(ActivationActivity.this)
                            +"\",\"token\":"+"\""+ token
                            +"\"}\n" +
                            "}\n";
                     update_token_request(paramters);


                }
            }
        });

        findViewById(R.id.activation_back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored loggedIn flag is cleared before closing, so leaving by this button
                // also ends the login.
                DataManager.setBoolSetting(ActivationActivity.this, "loggedIn", false);
                finish();
            }
        });

        resendButton=(Button)findViewById(R.id.activation_resend_button);
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown starts only after the server answers successfully; on failure the
                // button stays enabled.
                APIManager.resendValidation(ActivationActivity.this, LogInManager.getUserID(ActivationActivity.this), new APIManager.ResponseListener<UpdateTokenModel>() {
                    @Override
                    public void done(UpdateTokenModel model) {

                        // Runs for 60000 ms with a tick every 1000 ms. The label shows the whole
                        // seconds left, for example 59000 ms gives 59. Each tick keeps the button
                        // disabled and grey, and onFinish restores it.
                        new CountDownTimer(60000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                resendButton.setEnabled(false);
                                resendButton.setClickable(false);
                                resendButton.setText(getString(R.string.label_resend)+" "+getString(R.string.label_in)+" "+millisUntilFinished / 1000);
                                resendButton.setBackgroundResource(R.drawable.shape_fill_button_gray);
                            }

                            public void onFinish() {
                                resendButton.setEnabled(true);
                                resendButton.setText(getString(R.string.label_resend));
                                resendButton.setBackgroundResource(R.drawable.shape_fill_button_primary);
                                resendButton.setClickable(true);
                            }

                        }.start();

                    }

                    @Override
                    public void failed(boolean connectionProblem) {
                        // Failure only prints to standard output; the user sees no message.
                        System.out.println("falllll");

                    }
                });
            }
        });
    }
    /**
     * Posts the mobile number and PIN for verification. op stays 0, so the answer reaches the
     * result branch of getResponse.
     */
    public void Activition_requst(String paramters){
        progressDialog = APIManager.showLoadingDialog2(ActivationActivity.this);

        NetworkTask networkTask = new NetworkTask(ActivationActivity.this,
               "http://203.0.113.10:8069/app_api/verifyPin/",NetworkTask.TYPE_POST_JSON,paramters);
        networkTask.execute("http://203.0.113.10:8069/app_api/verifyPin/");

    }

    public void update_token_request(String paramters){
        // op is set before the task starts so that its answer is routed to the PIN step.
        op=1;
        progressDialog = APIManager.showLoadingDialog2(ActivationActivity.this);

        NetworkTask networkTask = new NetworkTask(ActivationActivity.this,
                "http://203.0.113.10:8069/app_api/updatetoken/",NetworkTask.TYPE_POST_JSON,paramters);
        networkTask.execute("http://203.0.113.10:8069/app_api/updatetoken/");

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void getResponse(String result) {
        // The token update's own response body is not inspected, so verification goes ahead even
        // if that answer was empty.
        if(op==1){
            //update token answered
           op=0;
            APIManager.closeLoadingDialog2(progressDialog);
            // The PIN is read when the token request answers, not when send was tapped, so any
            // edit made in between is what gets sent.
            String activation_code=activationCodeEditText.getText().toString();
            String UserID=LogInManager.getUserID(this);
            String Fullname=LogInManager.getUserFullName(this);
            String mobile=LogInManager.getUserPhone(this);


            // Body shape: {"params":{"mobile":"<phone>","pin":<pin>}}. JSONObject.quote adds the
            // quotes and escapes the user's input.
            String paramters ="{\"params\":\n                {\"mobile\":\""+mobile+"\",\"pin\":"+JSONObject.quote(activation_code)+"\n          }}\n";
            Activition_requst(paramters);
        }else {

            APIManager.closeLoadingDialog2(progressDialog);
            // An empty or all-whitespace body is treated as a lost connection.
            if(result.toString().trim().length()==0){
                //no response
                new CustomDialog(this, getString(R.string.msg_check_connection)).show();
            }
            else {
                try {
                    JSONObject object = new JSONObject(result);
                    // Expects result.status and result.msg. Non-JSON text or a missing key throws,
                    // and the catch below shows the server error dialog instead.
                    int status = object.getJSONObject("result").getInt("status");
                    String message = object.getJSONObject("result").getString("msg");

                    // Status 0 means the PIN was rejected and the server message is shown; any
                    // other value counts as success.
                    if (status == 0) {
                        // activation failed

                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    } else {
                        // activation success

                        LogInManager.setActivate(ActivationActivity.this);
                        // This activity is not finished, so it stays on the back stack under
                        // MainActivity, which receives the extra type "1".
                        Intent intent = new Intent(ActivationActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    new CustomDialog(this, getString(R.string.msg_check_server)).show();
                }
            }
        }

    }
}
