/*
 * Fetches the sub-services a salon offers for one main service and shows them in a list.
 * onPreExecute runs on the UI thread: it shows a progress dialog the user cannot cancel, creates
 * the empty list and reads the salon and service IDs from the "SALON_SERVICE_DATA_PREF"
 * preferences. doInBackground builds the request path from those two IDs, downloads the JSON body
 * and turns each element of its "result" array into a SalonSubServicesModel. onPostExecute binds
 * the list to the screen's ListView and stores the raw response. The fields carry state between
 * these three phases, so each phase relies on values set by the phase before it.
 */
package com.NORTAZA.beautystation.AsyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.adapters.AdapterSalonSubServices;
import com.NORTAZA.beautystation.models.SalonSubServicesModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskGetSalonSubServices extends AsyncTask<Void, Void, Void> {

    boolean success;
    String message;
    String response;
    Context context;
    ProgressDialog progressDialog;
    ArrayList<SalonSubServicesModel> salonSubServicesModelArrayList;
    int SalonID , ServicesID;
    String SalonNamee , ServicesName;
    ListView salonSubServicesListView;
    TextView mainServiceNameTextView;
    ProgressBar servicesProgressBar;
    String mainServiceName;
    Activity activity;
    String CART_ITEMS;

    /**
     * The context must be an Activity, since it is cast here and the dialog and view lookups use
     * the cast reference; any other Context throws ClassCastException at construction.
     */
    public TaskGetSalonSubServices(Context context) {

        this.context = context;
        activity = (Activity) context;
    }

    /**
     * Index into the result array, kept as a field and advanced inside the loop body before the
     * model is filled.
     */
    int count = 0;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        salonSubServicesModelArrayList = new ArrayList<>();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("جاري تحميل الخدمات الفرعية...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        SharedPreferences salon_service_sharedPreferencesData = context.getSharedPreferences("SALON_SERVICE_DATA_PREF", Context.MODE_PRIVATE);
        // Missing keys fall back to 0 for the IDs and "N/V" for the names, so a request still goes
        // out with ID 0 if nothing was saved.
        SalonID = salon_service_sharedPreferencesData.getInt("SALON_ID", 0);
        SalonNamee = salon_service_sharedPreferencesData.getString("SALON_NAME", "N/V");
        ServicesID = salon_service_sharedPreferencesData.getInt("SERVICE_ID", 0);
        ServicesName = salon_service_sharedPreferencesData.getString("SERVICES_NAME", "N/V");

    }

    @Override
    protected Void doInBackground(Void... voids) {
        HttpURLConnection urlConnection = null;
        try {
            // The salon ID and then the service ID form the last two path segments, e.g. salon 5
            // and service 2 end the path in "/5/2".
            URL url = new URL("http://salon-api.example/api/SubService/GetAllSubService_Assigned_To_Salon1/" + SalonID + "/" + ServicesID);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
            InputStream inputStream = urlConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            // Lines are rejoined with newlines and the result is trimmed, so the whole body
            // reaches the JSON parser as one string.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }

            urlConnection.disconnect();
            String result = stringBuilder.toString().trim();

            Log.d("JSON_RESPONSE", result);

            // response is only kept once it parses as JSON
            JSONObject jsonObject = new JSONObject(result);
            response = result;
            // A body that parses but has no "result" array throws here, yet response is already
            // set, so onPostExecute binds an empty list instead of showing "No Data".
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            while (count < jsonArray.length()) {
                JSONObject resultObject = jsonArray.getJSONObject(count);
                // count advances before the fields are read, so if a getter throws for one
                // element, the exception ends the loop and the models already added stay in the
                // list.
                count = count + 1;
                SalonSubServicesModel salonSubServicesModel = new SalonSubServicesModel();
                salonSubServicesModel.setSubServiceID(resultObject.getInt("SubServiceID"));
                salonSubServicesModel.setSubServicesName_AR(resultObject.getString("SubServiceName_AR"));
                salonSubServicesModel.setSubServicesName_EN(resultObject.getString("SubServiceName_EN"));
                salonSubServicesModel.setSubServicesImage(resultObject.getString("SubServiceImage"));
                salonSubServicesModel.setPrice(resultObject.getString("Price"));
                salonSubServicesModel.setServicesID(resultObject.getInt("ServiceID"));
                salonSubServicesModel.setCatalog_ID(resultObject.getInt("Catalog_ID"));
                salonSubServicesModel.setSalonID(resultObject.getInt("Salon_ID"));
                salonSubServicesModel.setCatalog_Name(resultObject.getString("Catalog_Name"));
                salonSubServicesModel.setLanguage(resultObject.getInt("language"));
                // Overwritten for each element, so the heading shows the ServiceName_AR of the
                // last element; it stays null when the array is empty.
                mainServiceName = resultObject.getString("ServiceName_AR");




                salonSubServicesModelArrayList.add(salonSubServicesModel);
            }


        } catch (Exception e) {
            // Network, HTTP status and JSON failures all land here; the list keeps whatever was
            // added, and response stays null unless parsing had already succeeded.
            Log.e("JSON_RESPONSE", "sub-services not loaded", e);
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Views are looked up only after the background work finishes, and the ListView is used
        // without a null check, so the activity's layout must contain salonSubServicesListView.
        salonSubServicesListView = (ListView) activity.findViewById(R.id.salonSubServicesListView);
        mainServiceNameTextView = (TextView) activity.findViewById(R.id.mainServiceNameTextView);
        if (mainServiceNameTextView != null) {
            mainServiceNameTextView.setText(mainServiceName);
        }
        progressDialog.dismiss();
        // null means the body never parsed as a JSON object; a parsed response with zero results
        // still creates an adapter over the empty list.
        if (response == null) {
            Toast.makeText(context, "No Data", Toast.LENGTH_SHORT).show();
        } else {
            AdapterSalonSubServices adapterSalonSubServices = new AdapterSalonSubServices(activity, R.layout.row_salon_sub_services, salonSubServicesModelArrayList);
            salonSubServicesListView.setAdapter(adapterSalonSubServices);

        }


        // The raw JSON, or null after a failure, is saved under "SALON_SUB_SERVICES" whichever
        // branch ran, and commit writes it synchronously on the UI thread.
        SharedPreferences salon_sub_services_sharedPreferencesData = context.getSharedPreferences("SALON_SUB_SERVICES_DATA_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor salonSubServicesEditor = salon_sub_services_sharedPreferencesData.edit();
        salonSubServicesEditor.putString("SALON_SUB_SERVICES", response);
        salonSubServicesEditor.commit();




    }



}
