/*
 * Lets a logged-in user book one salon service by picking a date and a time slot, then posts the
 * booking as JSON and shows the outcome. onCreate reads the salon's work days from the static
 * SalonDetailsActivity.salonDataModel, so that model must already be loaded. It also reads the
 * intent extras and fills the name and phone fields with the user's details. Picking a date
 * through DateDialog fills selected_timesList with that weekday's slots, and the time picker reads
 * from that list, so a date has to be chosen before a time. booking() builds the request and sends
 * it through NetworkTask. The task reports back to getResponse, which parses the status and shows
 * a confirmation that closes itself and finishes the activity.
 */
package com.NORTAZA.beautystation.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.dialogs.CustomDialog;
import com.NORTAZA.beautystation.dialogs.DateDialog;
import com.NORTAZA.beautystation.dialogs.TimeDialog;
import com.NORTAZA.beautystation.models.AddReservationsModel;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.models.Times;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DateTimeManager;
import com.NORTAZA.beautystation.tools.DialogManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.NORTAZA.beautystation.tools.ValidationManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnFocusChangeListener to hide the keyboard on three fields, and NetworkCallback so
 * that NetworkTask delivers the server reply to getResponse.
 */
public class Reservationnew extends AppCompatActivity implements View.OnFocusChangeListener,NetworkCallback {

    /**
     * Rebuilt on each successful reply and handed to the confirmation dialog.
     */
    String confirmMessage ;
    private EditText nameEditText, phoneNumberEditText, notesEditText,  dateEditText,timeEditText;

    /**
     * reserveTime is the chosen slot's start text, which is sent to the server and shown in
     * messages; reserveStartTime and reserveEndTime are set alongside it from the same slot.
     */
    private String reserveTime, reserveStartTime, name, salonName, serviceName,reserveEndTime;
    private String  phoneNumber;
    private int salonID, serviceID, atHome, currentStep;
    Toolbar toolbar;
    private CheckBox friend;
    private Date reserveDate;
    CustomDialog confirmDialog;
    private Button book;
    ProgressDialog progressDialog;
    SimpleDateFormat dateFormat;
    /**
     * timesin and timesout are parallel lists: index i holds the start and end time of work day i,
     * in daysEntities order, so one index reads both.
     */
    private List<String> timesin=new ArrayList<>();
    private List<String> timesout=new ArrayList<>();
    /**
     * Slots for the currently chosen date; empty until a date that has slots is picked, and
     * replaced on every pick.
     */
    List<Times> selected_timesList =new ArrayList<>();
    List<SalonDataModel.ResultEntity.SalonsWorkDaysEntity> daysEntities=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so whatever it sets is in place before any view is
        // inflated.
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {
            // For Arabic, the app-wide default Calligraphy font is set; attachBaseContext wraps
            // the context so inflated text views pick it up.
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/font.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }
        setContentView(R.layout.activity_reservationnew);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.label_reserve_date);
        getSupportActionBar().setTitle(getString(R.string.empty));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Throws if SalonDetailsActivity has not loaded salonDataModel; each work day adds exactly
        // one entry to timesin and one to timesout.
        daysEntities = SalonDetailsActivity.salonDataModel.getSalons_WorkDays();
        for ( int i = 0; i <daysEntities.size(); i++) {

            timesin.add(daysEntities.get(i).getStart_Work_Time());
            timesout.add(daysEntities.get(i).getEnd_Work_Time());

        }

        // Keys must match those written by startActivityWithData; a missing int extra falls back
        // to 0.
        salonName = getIntent().getStringExtra("salonName");
        serviceName = getIntent().getStringExtra("serviceName");
        salonID = getIntent().getIntExtra("Salon_ID", 0);
        serviceID = getIntent().getIntExtra("ServiceID", 0);
        atHome = getIntent().getIntExtra("AtHome", 0);
// Both branches build the same English-locale pattern with a 12-hour hh, so the language does not
// change the format.
if(LanguageManager.getLanguage(this).equals("ar")){
    dateFormat=new SimpleDateFormat("yyyy/MM/dd hh:mm", Locale.ENGLISH);
}
else {
    dateFormat=new SimpleDateFormat("yyyy/MM/dd hh:mm", Locale.ENGLISH);
}
        nameEditText = findViewById(R.id.reservation_step_2_name_editText);
        phoneNumberEditText = findViewById(R.id.reservation_step_2_phone_number_editText);
        notesEditText = findViewById(R.id.reservation_step_2_notes_editText);
        dateEditText = findViewById(R.id.reservation_step_2_date_editText);
        timeEditText=findViewById(R.id.reservation_step_2_time_editText);

        // Any focus change on these fields, gained or lost, hides the soft keyboard (see
        // onFocusChange).
        nameEditText.setOnFocusChangeListener(this);
        notesEditText.setOnFocusChangeListener(this);
        phoneNumberEditText.setOnFocusChangeListener(this);

        book=findViewById(R.id.book);
        // Snapshots taken before the fields are prefilled below; later edits are not copied back
        // into name or phoneNumber.
        name = nameEditText.getText().toString();
        phoneNumber = phoneNumberEditText.getText().toString();
        friend = findViewById(R.id.friend);
        // add 10dp of horizontal padding to the checkbox
        float d = getResources().getDisplayMetrics().density;
        // Converts 10dp to pixels and rounds to the nearest one: at density 2.0, 10*2+0.5 = 20.5
        // becomes 20 px; at 1.5, 15.5 becomes 15 px. The result is added to both the left and
        // right padding.
        friend.setPadding(friend.getPaddingLeft() + (int) (10.0f * d + 0.5f), friend.getPaddingTop(), friend.getPaddingRight() + (int) (10.0f * d + 0.5f), friend.getPaddingBottom());
        nameEditText.setText(LogInManager.getUserFullName(this));
        phoneNumberEditText.setText(LogInManager.getUserPhone(this));
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked means booking for someone else, so the user's own details are cleared;
                // unchecking restores them from LogInManager.
                if (friend.isChecked()) {
                    nameEditText.setText("");
                    phoneNumberEditText.setText("");
                } else {
                    nameEditText.setText(LogInManager.getUserFullName(Reservationnew.this));
                    phoneNumberEditText.setText(LogInManager.getUserPhone(Reservationnew.this));
                }
                hideKeyboard(v);
            }
        });
        dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing 1 is what makes Calldialog actually show the dialog.
                Calldialog(1);
            }
        });
        timeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are added in list order, so the clicked position indexes selected_timesList
                // directly; with no date chosen the list is empty and only the cancel button
                // appears.
                AlertDialog.Builder alert = new AlertDialog.Builder(Reservationnew.this);
                alert.setIcon(R.drawable.logo);
                alert.setTitle("اختاري الزمن : -");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>
                        (Reservationnew.this, android.R.layout.select_dialog_singlechoice);
                for(int i=0;i<selected_timesList.size();i++){
                    adapter.add(selected_timesList.get(i).getStart_date()+" - "+selected_timesList.get(i).getEnd_date());

                }

                alert.setNegativeButton("إلغاء",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });

                alert.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {


                        // The field shows the whole "start - end" range, while reserveTime keeps
                        // only the start.
                        timeEditText.setText(selected_timesList.get(position).getStart_date()+" - "+selected_timesList.get(position).getEnd_date());
                        reserveTime = selected_timesList.get(position).getStart_date();
                        reserveStartTime = reserveTime;
                        reserveEndTime = selected_timesList.get(position).getEnd_date();
                        dialog.dismiss();
                    }
                });

                alert.show();

            }
        });

        book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                booking();
            }
        });
    }

    private void CallTimeDialog() {

        // Alternative picker over all work-day start times; the index x returned by TimeDialog
        // reads the matching end time from timesout.
        new TimeDialog(this, timesin, new TimeDialog.TimeLisner() {
            @Override
            public void ontimechange(String time,int x) {
                reserveTime=time;
                reserveStartTime=timesin.get(x);
                reserveEndTime=timesout.get(x);

                timeEditText.setText(time);
            }
        }).show();

    }

    /**
     * Opens DateDialog for this salon and service; x is passed to the dialog and the dialog is
     * shown only when x is 1. Here the ID extras default to 1, not 0 as in onCreate.
     */
    public void Calldialog(int x) {

        DateDialog dialog = new DateDialog(Reservationnew.this, getIntent().getIntExtra("Salon_ID", 1), getIntent().getIntExtra("ServiceID", 1), new DateDialog.DateLisiner() {
            @Override
            public void ondatechange(Date date) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                // Reset first so slots from a previously picked day are not kept.
                selected_timesList =new ArrayList<>();
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                String[] daysOfWeek = new String[7];
                daysOfWeek[0] = "SUNDAY";
                daysOfWeek[1] = "MONDAY";
                daysOfWeek[2] = "TUESDAY";
                daysOfWeek[3] = "WEDNESDAY";
                daysOfWeek[4] = "THURSDAY";
                daysOfWeek[5] = "FRIDAY";
                daysOfWeek[6] = "SATURDAY";

                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1
                // indexes the array: Calendar.TUESDAY = 3 gives index 2, "TUESDAY".
                String dayOfWeek = daysOfWeek[c.get(Calendar.DAY_OF_WEEK) - 1];


                // Matching ignores case; if several work-day entries share a name, the last one
                // wins, and if none match the list stays empty.
                for( int i=0;i<daysEntities.size();i++)

                {
                    if(daysEntities.get(i).getDayName().toLowerCase().equals(dayOfWeek.toLowerCase())) {

                        selected_timesList=daysEntities.get(i).getTimes();
                    }
                }
                // A day with no slots leaves the date field, reserveDate and the time field as
                // they were.
                if(selected_timesList.size()==0){

                    Toast.makeText(getApplicationContext(),"Not available",Toast.LENGTH_LONG).show();
                }
                  else {

                    dateEditText.setText(dateFormat.format(date));
                    reserveDate = date;
                    // The time is cleared so a slot from the previous date cannot stay selected.
                    timeEditText.setText("");
                    timeEditText.setEnabled(true);
                }
            }
        }, x);
        if (x == 1) {
            dialog.show();
        }
    }

    /**
     * Launches the activity only when the LogInManager check passes; otherwise nothing starts
     * here.
     */
    public static void startActivityWithData(Context context, String salonName, String serviceName, int salonID, int serviceID, int atHome) {
        if (LogInManager.isUserLoggedIn(context, true, false)) {
            Intent intent = new Intent(context, Reservationnew.class);
            intent.putExtra("salonName", salonName);
            intent.putExtra("serviceName", serviceName);
            intent.putExtra("Salon_ID", salonID);
            intent.putExtra("ServiceID", serviceID);
            intent.putExtra("AtHome", atHome);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Posts through APIManager, sending the date via DateTimeManager.formatToServer. done() parses
     * getResult as an int: a value above 0 is success, -1 means the slot is unavailable, and any
     * other value shows nothing. A non-numeric result throws NumberFormatException. failed() takes
     * no action.
     */
    private void addReservations() {
       APIManager.addReservations(this, LogInManager.getUserID(this), name, phoneNumber, salonID, serviceID, DateTimeManager.formatToServer(reserveDate),
                reserveStartTime, reserveEndTime, atHome, new APIManager.ResponseListener<AddReservationsModel>() {
                    @Override
                    public void done(AddReservationsModel addReservationsModel) {

                        int reservationID = Integer.parseInt(addReservationsModel.getResult());
                        if (reservationID > 0) {

                            if(salonName==null) {
                                confirmMessage = getString(R.string.label_thanks) + "\n" + getString(R.string.msg_reservation_step_2_confirm) + " " + serviceName + "\n" +
                                        DateTimeManager.formatToDisplay(Reservationnew.this, reserveDate) + " " +
                                        getString(R.string.label_at) + " " + reserveTime;
                            }
                            else {
                                confirmMessage = getString(R.string.label_thanks) + "\n" + getString(R.string.msg_reservation_step_2_confirm) + " " + serviceName + "\n" +
                                        DateTimeManager.formatToDisplay(Reservationnew.this, reserveDate) + " " +
                                        getString(R.string.label_in) +" "+ salonName +"\n"+ getString(R.string.label_at) + " " + reserveTime;
                            }
                            confirmDialog = new CustomDialog(Reservationnew.this, confirmMessage);
                            // Both buttons are hidden, so the delayed runnable below is what
                            // dismisses the dialog and finishes the activity after 1500 ms.
                            confirmDialog.setCancelButtonVisable(View.GONE);
                            confirmDialog.setOkButtonVisable(View.GONE);
                            confirmDialog.settextsize();
                            confirmDialog.cancle();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    confirmDialog.dismiss();
                                    finish();
                                    DialogManager.showToast(Reservationnew.this, R.string.msg_reservation_is_done);
                                }
                            }, 1500);
                            confirmDialog.setOkButtonClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                    finish();
                                    DialogManager.showToast(Reservationnew.this, R.string.msg_reservation_is_done);
                                }
                            });
                            confirmDialog.show();
                        } else if (reservationID == -1) {
                            DialogManager.showToast(Reservationnew.this, R.string.msg_unavailable_reservation);
                        }
                    }

                    @Override
                    public void failed(boolean isConnectionFailure) {

                    }
                });
    }

    public void addNewReservation(String postData) {
        String apiUrl="http://203.0.113.10:8069/app_api/addReservation/";
        // The dialog is kept in progressDialog so that getResponse can close it when the task
        // calls back.
        progressDialog= APIManager.showLoadingDialog2(this);
        NetworkTask task = new NetworkTask(this, apiUrl, NetworkTask.TYPE_POST_JSON, postData);
        task.execute( apiUrl);
    }


    public void booking(){

        // Nothing is sent unless ValidationManager accepts the name, phone, date and time fields
        // as non-empty.
        if(ValidationManager.validateEmptyFields(this,nameEditText,phoneNumberEditText,dateEditText,timeEditText)) {
            // Built by string concatenation. For serviceID 7 and reserveTime "10:00", the body is
            // {"params":{"customer_id":<user id>,"service_id":[7],"date":"yyyy/MM/dd 10:00"}}.
            // Only the customer, service and start date-time are sent; the name and phone fields
            // are checked but not included.
            String jsonRequest="{\"params\":\n" +
                    "               {\"customer_id\":" +LogInManager.getUserID(this) + ",\"service_id\":[" +serviceID+"],\"date\":\"" + new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(reserveDate)+" "+reserveTime
                            +""+ "\"\n" +
                    "          } \n" +
                    " }\n"
            ;
            addNewReservation(jsonRequest);

        }


    }

    public void hideKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the view's window token, so it hides whichever keyboard is attached to that window.
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // All three registered fields get the same handling; any other view id does nothing.
        switch (view.getId()) {
            case R.id.reservation_step_2_name_editText:
                hideKeyboard(view);
                break;
            case R.id.reservation_step_2_notes_editText:
                hideKeyboard(view);
                break;
            case R.id.reservation_step_2_phone_number_editText:
                hideKeyboard(view);
                break;
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets Calligraphy apply the configured font to every
        // view this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shared static formatters used by convertTo24HoursFormat, both fixed to English so that AM/PM
     * and digits parse the same in every locale.
     */
    private static final DateFormat TWELVE_TF = new SimpleDateFormat("hh:mma", Locale.ENGLISH);
    private static final DateFormat TWENTY_FOUR_TF = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    /**
     * Parses "hh:mma" and re-formats it as "HH:mm": "02:30PM" becomes "14:30" and "12:05AM"
     * becomes "00:05". Input that does not match throws ParseException.
     */
    public static String convertTo24HoursFormat(String twelveHoursStr) throws ParseException {
        return TWENTY_FOUR_TF.format(TWELVE_TF.parse(twelveHoursStr));
    }

    @Override
    public void getResponse(String response) {
        // Closed before anything else, so the spinner goes away whatever the reply turns out to
        // be.
        APIManager.closeLoadingDialog2(progressDialog);

        // An empty or whitespace-only reply is treated as a connection problem rather than parsed.
        if (response.toString().trim().length() == 0) {
            CustomDialog alert1 = new CustomDialog(this, getString(R.string.msg_check_connection));
            alert1.show();
        }

        else {
            try {
                // Expects {"result":{"status":<int>}}; a missing key or bad JSON throws
                // JSONException and ends in the error toast below.
                JSONObject json = new JSONObject(response.toString());
                JSONObject result = json.getJSONObject("result");
                int status= result.getInt("status");
                // A status above 0 is success and -1 is unavailable; 0 or any other negative value
                // shows nothing.
                if (status > 0) {

                    // Without a salon name the salon line is left out. With one, the message takes
                    // the time from timeEditText, so it shows the full "start - end" range instead
                    // of reserveTime alone.
                    if(salonName==null) {
                        confirmMessage = getString(R.string.label_thanks) + "\n" + getString(R.string.msg_reservation_step_2_confirm) + " " + serviceName + "\n" +
                                DateTimeManager.formatToDisplay(Reservationnew.this, reserveDate) + " " +
                                getString(R.string.label_at) + " " + reserveTime;
                    }
                    else {
                        confirmMessage = getString(R.string.label_thanks) + "\n" + getString(R.string.msg_reservation_step_2_confirm) + " " + serviceName + "\n" +
                                DateTimeManager.formatToDisplay(Reservationnew.this, reserveDate) + " " +
                                getString(R.string.label_in) +" "+ salonName +"\n"+ getString(R.string.label_at) + " " + timeEditText.getText().toString();
                    }
                    confirmDialog = new CustomDialog(Reservationnew.this, confirmMessage);
                    confirmDialog.setCancelButtonVisable(View.GONE);
                    confirmDialog.setOkButtonVisable(View.GONE);
                    confirmDialog.settextsize();
                    confirmDialog.cancle();
                    // Same 1500 ms auto-close as in addReservations: dismiss, finish, then toast
                    // the done message.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            confirmDialog.dismiss();
                            finish();
                            DialogManager.showToast(Reservationnew.this, R.string.msg_reservation_is_done);
                        }
                    }, 1500);
                    // Performs the same actions as the timer, but only runs if the hidden OK
                    // button is made visible again.
                    confirmDialog.setOkButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            finish();
                            DialogManager.showToast(Reservationnew.this, R.string.msg_reservation_is_done);
                        }
                    });
                    confirmDialog.show();
                } else if (status == -1) {
                    DialogManager.showToast(Reservationnew.this, R.string.msg_unavailable_reservation);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                DialogManager.showToast(Reservationnew.this, R.string.msg_couldnt_perform_operation);
            }

        }
    }


}
