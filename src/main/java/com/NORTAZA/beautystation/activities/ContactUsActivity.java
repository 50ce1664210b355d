/*
 * One screen with two modes. In mode 1 it sends a contact message of a chosen kind to the
 * contactUs endpoint through NetworkTask. In mode 2 it shows a form that submits a new salon
 * through APIManager.addSalon. The MODE field decides which views are visible and what Up and Back
 * do: in mode 2 both return to the message form, and in mode 1 both close the screen. Message
 * results arrive in getResponse, which closes the loading dialog and reads result.status, while
 * salon results arrive in the listener inside addSalon.
 */
package com.NORTAZA.beautystation.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.SpinnerAdapter;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.models.AddSalonModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.tools.ValidationManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ContactUsActivity extends AppCompatActivity implements NetworkCallback {

    Spinner contactkind;
    private EditText fullNameEditText;
    private EditText emailEditText;
    private EditText messageEditText;
    /**
     * 1 for the contact form and 2 for the add-salon form; the add button sets it to 2, and Up or
     * Back sets it back to 1.
     */
    int MODE=1;
    SpinnerAdapter kindAdapter  ;
    ProgressDialog progressDialog ;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }

        setContentView(R.layout.activity_contact_us);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv.setText(R.string.nav_contact_us);
        getSupportActionBar().setTitle(getString(R.string.empty));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contactkind = (Spinner) findViewById(R.id.contactkind);
        // The adapter gets label_message_kind as a label, and the three message kinds fill spinner
        // positions 0 to 2.
        kindAdapter = new SpinnerAdapter(this, contactkind, R.layout.spinner_item_simple, R.string.label_message_kind);
        List<String> kinds = new ArrayList<>();
        kinds.add(getString(R.string.spiner_value_1));
        kinds.add(getString(R.string.spiner_value_2));
        kinds.add( getString(R.string.spiner_value_3));
        kindAdapter.setDataList(kinds);
        // Any touch on the spinner hides the kind error. Returning false lets the spinner still
        // handle the touch and open.
        contactkind.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                findViewById(R.id.error).setVisibility(View.GONE);

               return false;
            }
        });

        fullNameEditText = (EditText) findViewById(R.id.contact_us_full_name_editText);
        emailEditText    = (EditText) findViewById(R.id.contact_us_email_editText);
        messageEditText  = (EditText) findViewById(R.id.contact_us_message_editText);

        findViewById(R.id.contact_us_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 3 lies past the three kinds and is treated as no kind chosen, so the
                // error is shown and nothing is sent.
                if (contactkind.getSelectedItemPosition() == 3) {

                    findViewById(R.id.error).setVisibility(View.VISIBLE);
                } else {
                    // Checks run in order: all fields non-empty first, then the email format.
                    // Either one failing stops the send.
                    if (ValidationManager.validateEmptyFields(ContactUsActivity.this, fullNameEditText, emailEditText, messageEditText)) {
                        if (ValidationManager.isValidEmail(ContactUsActivity.this, emailEditText)) {
                            // The 0-based position becomes a 1-based kind code; for example,
                            // position 0 gives 1, which addContactUSMessage maps to "Complain".
                            addContactUSMessage(fullNameEditText.getText().toString(), emailEditText.getText().toString(), messageEditText.getText().toString(), contactkind.getSelectedItemPosition() + 1);
                        }
                    }
                }
            }
        });


        findViewById(R.id.contact_us_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  // Switches to salon mode: the contact button and form are hidden, the salon
                  // button and form are shown, and the title changes.
                  MODE =2;
                findViewById(R.id.normalbutton).setVisibility(View.GONE);
                findViewById(R.id.salonbutton).setVisibility(View.VISIBLE);
                findViewById(R.id.normal).setVisibility(View.GONE);
                findViewById(R.id.salonadd).setVisibility(View.VISIBLE);
                TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
                tv.setText(R.string.Add_Salon_nav);
            }
        });
        findViewById(R.id.salon_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only requires the three salon fields to be non-empty; the mobile number's format
                // is not checked here.
                if (ValidationManager.validateEmptyFields(ContactUsActivity.this,
                        (EditText) findViewById(R.id.salon_full_name_editText)
                        , (EditText) findViewById(R.id.salonat_mobile_editText)
                        , (EditText) findViewById(R.id.salon_descrip_editText)
                )) {
                    addSalon(
                            ((EditText) findViewById(R.id.salon_full_name_editText)).getText().toString()
                            , ((EditText) findViewById(R.id.salonat_mobile_editText)).getText().toString()
                            , ((EditText) findViewById(R.id.salon_descrip_editText)).getText().toString() );
                }
            }
        });
    }
    /**
     * Maps 1 to Complain and 2 to Suggestion; any other value becomes Recomendation, and that text
     * is sent as msg_type.
     */
    private void addContactUSMessage(final String name, final String email, final String message, final int messageKindPosition) {
        String messageKind;
        if(messageKindPosition == 1) messageKind = "Complain";
        else if (messageKindPosition == 2) messageKind = "Suggestion";
        else messageKind = "Recomendation";
         // User text goes through JSONObject.quote, which quotes and escapes it. customer_id is
         // inserted without quotes, as a bare value.
         String paramters="{\"params\":\n" +
                "                {\n" +
                "                \t\n" +
                "                \t\"name\":"+JSONObject.quote(name)
                + "  \n                \t,\t\"customer_id\":"+LogInManager.getUserID(this)+""
                + "\n                \t\t,\t\"email\":"+JSONObject.quote(email)+"\n " +
                "               ,\t\"msg\":"+JSONObject.quote(message)+"\n " +
                "               ,\t\"msg_type\":\""+messageKind+"\"\n " +
                "               \n " +
                "               }}";
        // Kept in the field so getResponse can close it when the answer arrives.
        progressDialog=APIManager.showLoadingDialog2(this);
        NetworkTask networkTask = new NetworkTask(this,
                "http://203.0.113.10:8069/app_api/contactUs/",NetworkTask.TYPE_POST_JSON,paramters);
        networkTask.execute("http://203.0.113.10:8069/app_api/contactUs/");


    }

    private void addSalon(String name,String phone,String desc){

        APIManager.addSalon(this, name,phone,desc, new APIManager.ResponseListener<AddSalonModel>() {
            @Override
            public void done(AddSalonModel result) {
                // A value of 1 means the salon was added, so a toast is shown and the screen
                // closes; otherwise the form stays open with a failure toast.
                if (result.getISResultHasData() == 1) {

                    Toast.makeText(ContactUsActivity.this, getString(R.string.msg_contact_us_sent), Toast.LENGTH_SHORT).show();
                    finish();
                } else {

                    Toast.makeText(ContactUsActivity.this, getString(R.string.msg_couldnt_perform_operation), Toast.LENGTH_SHORT).show();
                }
            }

            // A failed request leaves the screen as it is, with no message shown.
            @Override
            public void failed(boolean connectionProblem) {


            }
        });
    }
    // Handle Back button on toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
           // In salon mode, Up returns to the contact form instead of closing the screen; this
           // repeats the onBackPressed logic, so a change to one needs the same change in the
           // other.
           if(MODE==2){
                findViewById(R.id.normalbutton).setVisibility(View.VISIBLE);
                findViewById(R.id.salonbutton).setVisibility(View.GONE);
                findViewById(R.id.normal).setVisibility(View.VISIBLE);
                findViewById(R.id.salonadd).setVisibility(View.GONE);
               MODE=1;
               TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
               tv.setText(R.string.nav_contact_us);
        }else{
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back mirrors Up: it leaves salon mode first and only closes the screen from mode 1.
        if(MODE==2){
            findViewById(R.id.normalbutton).setVisibility(View.VISIBLE);
            findViewById(R.id.salonbutton).setVisibility(View.GONE);
            findViewById(R.id.normal).setVisibility(View.VISIBLE);
            findViewById(R.id.salonadd).setVisibility(View.GONE);
            MODE=1;
            TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tv.setText(R.string.nav_contact_us);
        }else{
            finish();
        }



    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so the Calligraphy font set in onCreate is applied to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void getResponse(String response) {
        APIManager.closeLoadingDialog2(progressDialog);
        // An empty or whitespace-only reply is treated as a lost connection.
        if(response.toString().trim().length()==0){
            //no response
            new CustomDialog(this, getString(R.string.msg_check_connection)).show();
        }
        else {
            try {
                JSONObject object = new JSONObject(response);
                // Status 1 shows the sent toast; any other status shows the server's msg. In both
                // cases the screen stays open and the fields keep their text.
                int status = object.getJSONObject("result").getInt("status");
                String message = object.getJSONObject("result").getString("msg");

                if (status == 1) {
                    // message sent
                    Toast.makeText(this, getString(R.string.msg_contact_us_sent), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                // Non-JSON text or missing result fields end up here and show the server error
                // dialog.
                new CustomDialog(this, getString(R.string.msg_check_server)).show();
            }
        }
    }
}
