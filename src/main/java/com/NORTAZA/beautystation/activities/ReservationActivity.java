/*
 * Runs a three-step booking wizard for a salon service. In step 0 the user picks a date, which
 * reloads the free time slots into a radio group. Step 1 collects name, phone and notes, and step
 * 2 shows a confirmation that submits the booking. The salon, the service and the at-home flag
 * come from Intent extras set by startActivityWithData. reserveDate, reserveTime, reserveEndTime
 * and currentStep are shared between the listeners, the server callbacks and goToStep, which swaps
 * the visible step layout. A static reference to the activity and its date picker lets other code
 * read the chosen date through getInstance and getDate.
 */
package com.NORTAZA.beautystation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.Service.Datelollipop;
import com.NORTAZA.beautystation.models.AddReservationsModel;
import com.NORTAZA.beautystation.models.AvailableReservationModel;
import com.NORTAZA.beautystation.tools.APIManager;
import com.NORTAZA.beautystation.tools.DateTimeManager;
import com.NORTAZA.beautystation.tools.DialogManager;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.LogInManager;
import com.NORTAZA.beautystation.tools.ValidationManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReservationActivity extends AppCompatActivity implements Runnable {

    private Button chooseDateButton;
    private String salonName, serviceName, name, phoneNumber, notes;
    private int salonID, serviceID, atHome;
    private EditText nameEditText, phoneNumberEditText, notesEditText;
    private LinearLayout step2DataLayout;
    private String reserveTime, reserveEndTime;
    private Date reserveDate;
private LinearLayout chooseDateLayout;
    private int day;
    /**
     * The picker is static so that getDate and getDateFromDatePicker can read it through the
     * instance returned by getInstance.
     */
    public static DatePicker datePicker;
    /**
     * Holds the index of the visible step, 0 to 2. goToStep and onBackPressed read and change it.
     */
    private int currentStep;


    /**
     * Holds the most recently created activity. It is null until the first onCreate runs.
     */
    static ReservationActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageManager.setAppLanguage(getApplicationContext());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reservation);
        instance = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.label_reserve_date));

        salonName = getIntent().getStringExtra("salonName");
        serviceName = getIntent().getStringExtra("serviceName");
        salonID = getIntent().getIntExtra("Salon_ID", 0);
        serviceID = getIntent().getIntExtra("ServiceID", 0);
        atHome = getIntent().getIntExtra("AtHome", 0);

        chooseDateLayout=(LinearLayout) findViewById(R.id.Lolipop);
        chooseDateButton = (Button) findViewById(R.id.Lolipop1);
        step2DataLayout = (LinearLayout) findViewById(R.id.reservation_step_2_data_layout);
        nameEditText = (EditText) findViewById(R.id.reservation_step_2_name_editText);
        phoneNumberEditText = (EditText) findViewById(R.id.reservation_step_2_phone_number_editText);
        notesEditText = (EditText) findViewById(R.id.reservation_step_2_notes_editText);

        // The contact fields are prefilled from the stored login and can still be edited in step
        // 1.
        nameEditText.setText(LogInManager.getUserFullName(this));
        phoneNumberEditText.setText(LogInManager.getUserPhone(this));

        reserveTime = "";
        reserveEndTime = "";
        currentStep = 0;

        Calendar cal = Calendar.getInstance();
        // The first slot request covers today, the date the picker starts on.
        reserveDate = new Date();
        getAllAvailableReservation();

        datePicker = (DatePicker) findViewById(R.id.reservation_step_1_datePicker);
        // Today becomes the earliest selectable day. Subtracting one second keeps the minimum just
        // before the current instant.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);

        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                // The deprecated Date constructor adds 1900 to the year, so the picker's year is
                // reduced by 1900. The month is zero-based in both, and the time is local
                // midnight.
                reserveDate = new Date(year - 1900, month, dayOfMonth);

                // Each date change reloads the slots. fillData then clears any earlier choice of
                // time.
                getAllAvailableReservation();
            }
        });

        findViewById(R.id.reservation_step_1_next_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reserveTime keeps the empty literal set in onCreate or fillData until a slot
                // radio button is checked.
                if (reserveTime != "") {
                    goToStep(1);

                    TextView confirmTextView = (TextView) findViewById(R.id.reservation_step_2_confirm_reserve_textView);
                    confirmTextView.setText(getString(R.string.msg_reservation_step_2_confirm) + " " + serviceName + "\n" + DateTimeManager.formatToDisplay(ReservationActivity.this, reserveDate) + " " + getString(R.string.label_in) + " " + salonName);
                } else {
                    DialogManager.showToast(ReservationActivity.this, getString(R.string.msg_reserveTime));
                }

            }
        });
        findViewById(R.id.reservation_step_2_next_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and phone are required here. Notes may be left empty and are then
                // stored as an empty string.
                if (ValidationManager.validateEmptyFields(ReservationActivity.this, nameEditText, phoneNumberEditText)) {
                    if (ValidationManager.isValidPhone(ReservationActivity.this, phoneNumberEditText)) {
                        name = nameEditText.getText().toString();
                        phoneNumber = phoneNumberEditText.getText().toString();

                        if (!notesEditText.getText().toString().isEmpty()) {
                            notes = notesEditText.getText().toString();
                        } else {
                            notes = "";
                        }

                        goToStep(2);

                        TextView confirmTextView = (TextView) findViewById(R.id.reservation_step_3_confirm_reserve_textView);
                        confirmTextView.setText(getString(R.string.label_thanks) + "\n" + getString(R.string.msg_reservation_step_2_confirm) + " " + serviceName + "\n" + DateTimeManager.formatToDisplay(ReservationActivity.this, reserveDate) + " " + getString(R.string.label_in) + " " + salonName + "\n" + getString(R.string.label_at) + " " + reserveTime);
                    }
                }
            }
        });

        findViewById(R.id.reservation_step_3_ok_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReservations();
            }
        });
    }

        public  void getAllAvailableReservation(){
        // The date goes to the server in DateTimeManager.formatToServer form. The slot list from
        // the reply replaces the radio buttons.
        APIManager.getAvailableReservation(this,  getIntent().getIntExtra("Salon_ID",1),getIntent().getIntExtra("ServiceID",1), DateTimeManager.formatToServer(reserveDate), new APIManager.ResponseListener<AvailableReservationModel>() {
            @Override
            public void done(AvailableReservationModel obj) {

                fillData(obj.getResult());
            }

            @Override
            public void failed(boolean isConnectionError) {

            }
        });

    }


    private void fillData(final List<AvailableReservationModel.ResultEntity> availableReservationList){
        RadioGroup radioGroup=(RadioGroup)findViewById(R.id.reservation_step_1_times_radioGroup);
        // The old buttons and the selected time are cleared, so a slot picked for an earlier date
        // cannot carry over to the new one.
        radioGroup.removeAllViews();
        reserveTime = "";

        for(int i=0;i < availableReservationList.size(); i++){
            final RadioButton timeRadioButton =new RadioButton(this);
            timeRadioButton.setText( availableReservationList.get(i).getReservationTime());
            radioGroup.addView(timeRadioButton);
            // Each listener captures its own index, so it reads the end time of the slot its
            // button shows.
            final int finalI = i;
            timeRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The listener also fires when a button is unchecked. Only the newly checked
                    // button updates the times.
                    if (!b) return;
                    reserveTime = timeRadioButton.getText().toString();
                    reserveEndTime=availableReservationList.get(finalI).getReservationEndTime();
                    Log.e("reserveTime",reserveTime+"--"+reserveEndTime);
                }
            });
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void addReservations() {
        APIManager.addReservations(this, LogInManager.getUserID(this), name, phoneNumber, salonID, serviceID, DateTimeManager.formatToServer(reserveDate), reserveTime, reserveEndTime, atHome, new APIManager.ResponseListener<AddReservationsModel>() {
            @Override
            public void done(AddReservationsModel obj) {
                // The result is read as an integer. A value above zero means the booking was
                // created and closes the activity, and -1 means the slot was taken. Any other
                // value, such as 0 or -2, shows nothing. A non-numeric result throws
                // NumberFormatException from Integer.parseInt.
                int addID = Integer.parseInt(obj.getResult());
                if (addID > 0) {
                    DialogManager.showToast(ReservationActivity.this, R.string.msg_reservation_is_done);
                    finish();
                } else if(addID==-1){
                    DialogManager.showToast(ReservationActivity.this, R.string.msg_unavailable_reservation);
                }
            }

            @Override
            public void failed(boolean isConnectionError) {
            }
        });
    }

    /**
     * The three arrays are indexed by step and must stay in the same order.
     */
    private void goToStep(int step) {
        int[] stepsLayoutIDs = {R.id.reservation_step_1_datePicker_layout, R.id.reservation_step_2_data_layout, R.id.reservation_step_3_confirm_layout};
        int[] stepsCircles = {R.id.reservation_1_imageButton, R.id.reservation_2_imageButton, R.id.reservation_3_imageButton};
        int[] stepsTextViews = {R.id.reservation_1_textView, R.id.reservation_2_textView, R.id.reservation_3_textView};

        currentStep = step;

        for (int i = 0; i < stepsLayoutIDs.length; i++) {
            // Example for step 1: circles 0 and 1 are filled with white text, circle 2 keeps only
            // its border with accent text, and only layout 1 is shown.
            if (i <= currentStep) {
                findViewById(stepsCircles[i]).setBackgroundResource(R.drawable.shape_circle_fill_accent_button);
                ((TextView) findViewById(stepsTextViews[i])).setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                findViewById(stepsCircles[i]).setBackgroundResource(R.drawable.shape_circle_border_accent_button);
                ((TextView) findViewById(stepsTextViews[i])).setTextColor(getResources().getColor(R.color.colorAccent));
            }

            if (i == currentStep) {
                findViewById(stepsLayoutIDs[i]).setVisibility(View.VISIBLE);
            } else {
                findViewById(stepsLayoutIDs[i]).setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The service is started in onStart and stopped in onStop, so it runs only while the
        // activity is visible.
        startService(new Intent(this, Datelollipop.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopService(new Intent(this, Datelollipop.class));
    }

    @Override
    public void onBackPressed() {
        // Back moves from step 2 to step 1 and then to step 0, and leaves the activity only from
        // step 0. The toolbar Up button takes the same path through onOptionsItemSelected.
        if (currentStep > 0) {
            goToStep(currentStep - 1);
        } else {
            super.onBackPressed();
        }
    }

    public static void startActivityWithData(Context context, String salonName, String servicesName,
                                             int salonID, int serviceID,int atHome) {

        // The activity opens only when isUserLoggedIn returns true. The extra keys must match the
        // ones onCreate reads.
        if (LogInManager.isUserLoggedIn(context, true, false)) {
            Intent intent = new Intent(context, ReservationActivity.class);
            intent.putExtra("salonName", salonName);
            intent.putExtra("serviceName", servicesName);
            intent.putExtra("Salon_ID", salonID);
            intent.putExtra("ServiceID", serviceID);
            intent.putExtra("AtHome", atHome);
            context.startActivity(intent);

        }
    }

    @Override
    public void run() {
    }

public static Date getDateFromDatePicker(DatePicker datePicker){
    int day = datePicker.getDayOfMonth();
    int month = datePicker.getMonth();
    int year =  datePicker.getYear();

    // Calendar.getInstance starts at the current time and set changes only the date. The result
    // keeps the current time of day, unlike reserveDate, which is midnight.
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month, day);

    return calendar.getTime();
}

    public static ReservationActivity getInstance(){
        return instance;
    }

   /**
    * This reads the static picker, which holds the picker of the most recently created activity.
    */
   public Date getDate(){
          return getDateFromDatePicker(datePicker);
   }

}
