/*
 * Watches the date chosen on the reservation screen and reloads the available reservations when it
 * changes. onStartCommand starts a worker thread that posts a check to the main thread one second
 * later, sleeps three seconds, and starts a new thread for the same Runnable while isRunning is
 * true, so a check runs roughly every three seconds. Each check compares the stored date,
 * truncated to midnight, with the activity's current date. The first check, or an unchanged date,
 * only records the date; a different date calls getAllAvailableReservation. onDestroy clears
 * isRunning so that no further thread is started.
 */
package com.NORTAZA.beautystation.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.Toast;

import com.NORTAZA.beautystation.activities.ReservationActivity;

import java.util.Calendar;
import java.util.Date;

public class Datelollipop extends Service {
    private Date date;
    private boolean isRunning = false;

    /**
     * Taken once when the service object is created; the change branch fetches the instance again
     * each time a change is found.
     */
    ReservationActivity reservationActivity = ReservationActivity.getInstance();

    @Override
    public void onCreate() {
        this.isRunning = true;
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {

        //         We compare the dates here and we have to call task
        new Thread(new Runnable() {
            public void run() {
                final Handler handler = new Handler(Looper.getMainLooper()); // Handler for the main thread
                handler.postDelayed(new Runnable() {
                    public void run() {
                        System.out.println(date + "ooooooo");
                        System.out.println(getZeroTimeDate(reservationActivity.getDate()) + "ooooooonow");

                        // date is null only on the first check, so the first check never triggers
                        // a reload.
                        if (date == null || date.compareTo(getZeroTimeDate(reservationActivity.getDate())) == 0) {
                            date = getZeroTimeDate(reservationActivity.getDate());
                        } else {
                            ReservationActivity activity = ReservationActivity.getInstance();

                            activity.getAllAvailableReservation();

                            System.out.println(getZeroTimeDate(getDateFromDatePicker(ReservationActivity.datePicker)) + "ooooooo");
                            date = getZeroTimeDate(activity.getDate());
                        }


                    }
                }, 1000); // Delay 1 sec before running your task
                try {  // sleep 3 sec before it process your task again
                    Thread.sleep(3000);
                } catch (Exception e) {
                }
                if (isRunning) {
                    // Starts a fresh thread running this same Runnable, which keeps the loop
                    // going.
                    new Thread(this).start();
                }
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed, which starts
        // the loop again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isRunning = false;
        Toast.makeText(this, "Service Destroyed", Toast.LENGTH_LONG).show();
    }


    public static Date getDateFromDatePicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the hour, minute, second and millisecond of the
        // current time remain; getZeroTimeDate clears them.
        calendar.set(year, month, day);

        return calendar.getTime();
    }


    /**
     * Returns the same day at 00:00:00.000 in the default time zone, e.g. 14:35 becomes midnight
     * of that day, so two times on one day compare as equal.
     */
    public static Date getZeroTimeDate(Date fecha) {
        Date res;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        res = calendar.getTime();

        return res;
    }


}
