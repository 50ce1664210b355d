/*
 * Downloads every salon from the salon API when the app starts, turns the JSON reply into
 * SalonDataModel.ResultEntity objects in the public static salonDataModels list, and then opens
 * MainActivity. onCreate sets the language, orientation, Firebase and fonts, and sends the POST
 * request through NetworkTask with this activity as the NetworkCallback. The reply comes back in
 * getResponse. An empty reply or a top-level JSON error shows a toast and sends the same request
 * again. Once the top-level keys parse, the salons that parsed are stored and the next screen is
 * started.
 */
package com.NORTAZA.beautystation.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.models.Times;
import com.NORTAZA.beautystation.tools.LanguageManager;
import com.NORTAZA.beautystation.tools.NetworkCallback;
import com.NORTAZA.beautystation.tools.NetworkTask;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends Activity implements NetworkCallback {

    //Static data of Salons
    public static ArrayList<SalonDataModel.ResultEntity> salonDataModels = new ArrayList<>();
    private TextView loadingTextView;
    protected boolean _active = true;
    public boolean release = false;
    public boolean closed = false;
    protected int _splashTime = 3; //time to display the splash screen in seconds
    private Thread splashThread;

    /**
     * Language, orientation and Firebase are set before super.onCreate. The salon request is sent
     * before the layout is inflated. Its reply is handled in getResponse, not in this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        LanguageManager.setAppLanguage(getApplicationContext());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FirebaseApp.initializeApp(this);

        super.onCreate(savedInstanceState);


        getAllCenters_request();

        // Only when the saved language is "ar" is the default font set to Fonts/font.ttf. For any
        // other language, initDefault is not called here.
        if (LanguageManager.getLanguage(getApplicationContext()).equals("ar")) {

            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()

                    .setDefaultFontPath("Fonts/font.ttf")

                    .setFontAttrId(R.attr.fontPath)

                    .build());

        }

        setContentView(R.layout.activity_splash);


        // The logo animation comes from the splash_logo anim resource and starts as soon as the
        // view exists.
        Animation splashLogoAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_logo);
        findViewById(R.id.splash_logo_imageView).startAnimation(splashLogoAnimation);
        loadingTextView = findViewById(R.id.splash_loading_textView);

        // thread for displaying the SplashScreen
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    while (!release || (_active && (waited < _splashTime * 1000))) {
                        sleep(100);
                        if (_active) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    if (!closed) {
                        startActivity(MainActivity.class);
                    }
                }
            }
        };

        release = true;
    }

    /**
     * This overload builds the intent for the next screen with the transition animation off and
     * the extras "Home"=0 and "type"="1". This activity does not call finish here.
     */
    private void startActivity(Class nextActivity) {


        Intent homeIntent = new Intent(SplashActivity.this, nextActivity);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        homeIntent.putExtra("Home", 0);
        homeIntent.putExtra("type", "1");
        startActivity(homeIntent);

    }

    /**
     * Every touch event is consumed by returning true. Only a press (ACTION_DOWN) clears _active.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        return true;
    }


    /**
     * closed is set before super.onStop and is never set back to false in this class.
     */
    @Override
    protected void onStop() {
        closed = true;
        super.onStop();
    }

    /**
     * Wrapping the base context lets Calligraphy apply the fontPath attribute to views inflated by
     * this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //Requests

    public void getAllCenters_request() {


        String url = "http://salon-api.example/app_api/getAllcenters/";

        // The body is {"params":{"type":"all"}}. The newlines and tab inside the string are plain
        // JSON whitespace and do not change what is sent.
        String jsonRequest = "{\"params\":\n" +
                "                {\n" +
                "                \t\"type\":\"all\"\n" +
                "          }\n" +
                "}";


        // TYPE_POST_JSON sends jsonRequest as a JSON POST body. Passing this as the callback
        // routes the reply to getResponse.
        NetworkTask networkTask = new NetworkTask(this, url, NetworkTask.TYPE_POST_JSON, jsonRequest);
        networkTask.execute(url);


    }


    //Responses

    @Override
    public void getResponse(String response) {

        // Each empty reply sends the same request again at once. So a server that keeps answering
        // with nothing keeps getting asked.
        if (response.toString().length() == 0) {

            Toast.makeText(this, "Network Error", Toast.LENGTH_LONG).show();
            getAllCenters_request();

        } else {
            try {



                SalonDataModel.ResultEntity salonDataModel;

                List<SalonDataModel.ResultEntity.SalonImagesEntity> salonImagesModelsList;

                List<SalonDataModel.ResultEntity.SalonsWorkDaysEntity> salonsWorkDaysModelList;

                List<SalonDataModel.ResultEntity.SalonCommentsEntity> salonCommentsModelList;

                List<SalonDataModel.ResultEntity.SalonServicesEntity> salonServicesModelList;

                List<SalonDataModel.ResultEntity.SalonBannersEntity> salonBannersModelList;



                // The expected shape is {"result":{"centers":[{"data":{...}}, ...]}}, with each
                // salon's fields and child arrays inside its "data" object.
                JSONObject all_salon_object = new JSONObject(response);
                JSONObject allCenters = all_salon_object.getJSONObject("result");
                JSONArray centersArray = allCenters.getJSONArray("centers");
                salonDataModels.clear();

                // Each parsed salon is appended to the static list, which is cleared above, so a
                // second successful response replaces the salons instead of adding them again.
                for (int i = 0; i < centersArray.length(); i++) {

                    // a salon with malformed data is skipped
                    try {

                    // A new entity is made for each salon. It is added to the list only at the end
                    // of this try, so a salon that fails partway never reaches salonDataModels.
                    salonDataModel = new SalonDataModel.ResultEntity();



                    //Salon Info
                    JSONObject salonObjectInfo = centersArray.getJSONObject(i).getJSONObject("data");
                    String Salon_Name_AR = salonObjectInfo.getString("name");
                    String Salon_Name_EN = salonObjectInfo.getString("name");
                    String Salon_ID = salonObjectInfo.getString("id");
                    String SalonDefaultImageURL = salonObjectInfo.getString("image");
                    // getInt turns a fractional number into an int by truncation, so an avg_review
                    // of 4.5 is stored as a rating of 4.
                    int avgReview = salonObjectInfo.getInt("avg_review");
                    String briefEN = salonObjectInfo.getString("short_desc");
                    // The coordinates are read as strings and only parsed later with
                    // Double.parseDouble. A value that is not numeric throws there, and the whole
                    // salon is skipped.
                    String latitude = salonObjectInfo.getString("x_axis");
                    String longitude = salonObjectInfo.getString("y_axis");
                    String Address = salonObjectInfo.getString("address");
                    String ownerName = salonObjectInfo.getString("owner_name");
                    String ownerPhone = salonObjectInfo.getString("owner_phone");
                    String street_AR = salonObjectInfo.getString("street_ar");
                    String district_AR = salonObjectInfo.getString("district_ar");
                    String district_EN = salonObjectInfo.getString("district_en");
                    String city_ID = salonObjectInfo.getString("city_id");
                    String City = salonObjectInfo.getString("city");
                    String regionID = salonObjectInfo.getString("Region_ID");
                    String region = salonObjectInfo.getString("Region");
                    String briefAR = salonObjectInfo.getString("short_desc_ar");



                    //Set salon info

                    salonDataModel.setSalon_Name_AR(Salon_Name_AR);
                    salonDataModel.setSalon_Name_EN(Salon_Name_EN);
                    // A Salon_ID that is not an integer throws NumberFormatException here, and the
                    // salon is dropped. The same string is parsed again for each child record
                    // below.
                    salonDataModel.setSalon_ID(Integer.parseInt(Salon_ID));
                    salonDataModel.setSalonDefulteImage(SalonDefaultImageURL);
                    salonDataModel.setRating(avgReview);
                    salonDataModel.setBrief_EN(briefEN);
                    salonDataModel.setBrief_AR(briefAR);
                    salonDataModel.setLatitude(Double.parseDouble(latitude));
                    salonDataModel.setLongitude(Double.parseDouble(longitude));
                    salonDataModel.setSalon_Address(Address);
                    salonDataModel.setOwnerFullName(ownerName);
                    salonDataModel.setOwnerPhoneNumber(ownerPhone);

                    salonDataModel.setStreet_AR(street_AR);
                    salonDataModel.setStreet_EN(street_AR);



                    salonDataModel.setDistrict_AR(district_AR);
                    salonDataModel.setDistrict_EN(district_EN);

                    salonDataModel.setCity(City);
                    salonDataModel.setCity_ID(Integer.parseInt(city_ID));
                    salonDataModel.setRegion(region);
                    salonDataModel.setRegion_ID(Integer.parseInt(regionID));



                    //Init lists to store information that have multiple values
                    salonServicesModelList = new ArrayList<>();
                    // The lists are made fresh for each salon, so no two salons share a list.
                    salonsWorkDaysModelList = new ArrayList<>();
                    salonCommentsModelList = new ArrayList<>();
                    salonImagesModelsList = new ArrayList<>();
                    salonBannersModelList = new ArrayList<>();


                    //Get Salon arrays
                    JSONArray imagesArray = salonObjectInfo.getJSONArray("images");
                    // All five arrays are required. getJSONArray throws if any of them is missing
                    // or is not an array, and that drops the whole salon even when the others are
                    // present.
                    JSONArray workingDaysArray = salonObjectInfo.getJSONArray("working_days");
                    JSONArray servicesArray = salonObjectInfo.getJSONArray("services");
                    JSONArray commentsArray = salonObjectInfo.getJSONArray("comments");
                    JSONArray bannerArray = salonObjectInfo.getJSONArray("banners");


                    //Salon Working Hours
                    for (int j = 0; j < workingDaysArray.length(); j++) {


                        // Builds one entity per working day, holding all of that day's time slots.
                        SalonDataModel.ResultEntity.SalonsWorkDaysEntity salonWorkDayData = new SalonDataModel.ResultEntity.SalonsWorkDaysEntity();

                        String dayID = workingDaysArray.getJSONObject(j).getString("id");

                        String dayName = workingDaysArray.getJSONObject(j).getString("day");

                        JSONArray times = workingDaysArray.getJSONObject(j).getJSONArray("time");

                        List<Times> list = new ArrayList<>();

                        for (int x = 0; x < times.length(); x++) {

                            String startTime = times.getJSONObject(x).getString("start");
                            String endTime = times.getJSONObject(x).getString("end");

                            list.add(new Times(startTime, endTime, 0));
                            // The day's start comes from its first slot and its end from its last,
                            // because setEndTime is overwritten on each pass. For example, slots
                            // 09:00–13:00 and 16:00–22:00 give start 09:00 and end 22:00, and both
                            // slots are kept in times. A day with no slots sets neither value.
                            if (x == 0) salonWorkDayData.setStartTime(startTime);
                            salonWorkDayData.setEndTime(endTime);
                        }


                        salonWorkDayData.setTimes(list);
                        salonWorkDayData.setDayName(dayName);
                        salonWorkDayData.setDayID(Integer.parseInt(dayID));
                        salonWorkDayData.setSalon_ID(Integer.parseInt(Salon_ID));
                        salonWorkDayData.setSalon_DayID(Integer.parseInt(Salon_ID));
                        salonsWorkDaysModelList.add(salonWorkDayData);

                    }

                    //Salon Images
                    for (int j = 0; j < imagesArray.length(); j++) {


                        // The images array holds plain URL strings, not objects.
                        String salonImageURL = imagesArray.getString(j);

                        SalonDataModel.ResultEntity.SalonImagesEntity imagesModel = new SalonDataModel.ResultEntity.SalonImagesEntity();

                        imagesModel.setImage(salonImageURL);
                        imagesModel.setSalon_ID(Integer.parseInt(Salon_ID));
                        imagesModel.setType(true);

                        salonImagesModelsList.add(imagesModel);

                    }


                    //Salon Services
                    for (int j = 0; j < servicesArray.length(); j++) {

                        // Each service has its own try. A service with a missing key or a bad
                        // number is left out, while the other services and the salon are kept. In
                        // the comment and banner loops, one bad entry drops the whole salon
                        // instead.
                        try {

                            String serviceID = servicesArray.getJSONObject(j).getString("id");
                            String serviceName = servicesArray.getJSONObject(j).getString("name");
                            String price = servicesArray.getJSONObject(j).getString("price");
                            String arName = servicesArray.getJSONObject(j).getString("ar_name");
                            String type = servicesArray.getJSONObject(j).getString("type");
                            String catalogID = servicesArray.getJSONObject(j).getString("service_id");
                            String catalogName = servicesArray.getJSONObject(j).getString("service_name");

                            SalonDataModel.ResultEntity.SalonServicesEntity salonServicesModel = new SalonDataModel.ResultEntity.SalonServicesEntity();

                            salonServicesModel.setCatalog_Name(catalogName);
                            salonServicesModel.setServiceID(Integer.parseInt(serviceID));
                            salonServicesModel.setServiceName(arName);
                            salonServicesModel.setServiceNameEN(serviceName);
                            salonServicesModel.setPrice(Double.parseDouble(price));
                            salonServicesModel.setSalon_ID(Integer.parseInt(Salon_ID));
                            // Only a type of exactly "in" sets provide_home_service to true. Any
                            // other value, including a different letter case, sets it to false.
                            if(type.equals("in"))
                            {
                                salonServicesModel.setProvide_home_service(true);

                            }else{

                                salonServicesModel.setProvide_home_service(false);
                            }
                            salonServicesModel.setCatalog_ID(Integer.parseInt(catalogID));
                            salonServicesModel.setCatalog_Name(catalogName);

                            salonServicesModelList.add(salonServicesModel);
                        }catch (Exception e){

                        }

                    }


                    //Salon Comments
                    for (int j = 0; j < commentsArray.length(); j++) {


                        // The comment's salon id comes from its own center_id field, not from the
                        // enclosing salon's id.
                        String customerID = commentsArray.getJSONObject(j).getString("customer_id");
                        String customerName = commentsArray.getJSONObject(j).getString("customer_name");
                        String comment = commentsArray.getJSONObject(j).getString("comment");
                        String centerID = commentsArray.getJSONObject(j).getString("center_id");

                        SalonDataModel.ResultEntity.SalonCommentsEntity commentsModel = new SalonDataModel.ResultEntity.SalonCommentsEntity();


                        commentsModel.setComment(comment);
                        commentsModel.setUserName(customerName);
                        commentsModel.setSalon_ID(Integer.parseInt(centerID));
                        commentsModel.setUser_ID(customerID);

                        salonCommentsModelList.add(commentsModel);
                    }


                    //Salon Banners
                    for (int j = 0; j < bannerArray.length(); j++) {


                        String name = bannerArray.getJSONObject(j).getString("name");
                        String image = bannerArray.getJSONObject(j).getString("image");


                        SalonDataModel.ResultEntity.SalonBannersEntity bannersModel = new SalonDataModel.ResultEntity.SalonBannersEntity();


                        bannersModel.setImage(image);
                        bannersModel.setText_AR(name);
                        bannersModel.setText_EN(name);
                        // The banner id is its index within this salon's array. So ids start again
                        // at 0 for each salon and are not unique across salons.
                        bannersModel.setImage_Banner_ID(j);


                        // Each banner also carries the salon's default image URL, next to its own
                        // image.
                        bannersModel.setSalonImage(SalonDefaultImageURL);

                        bannersModel.setSalon_ID(Integer.parseInt(Salon_ID));
                        bannersModel.setType(true);


                        salonBannersModelList.add(bannersModel);
                    }


                    // The child lists are attached only after all five loops have finished for
                    // this salon.
                    salonDataModel.setSalon_Comments(salonCommentsModelList);
                    salonDataModel.setSalon_Services(salonServicesModelList);
                    salonDataModel.setSalon_Banners(salonBannersModelList);
                    salonDataModel.setSalon_Images(salonImagesModelsList);
                    salonDataModel.setSalons_WorkDays(salonsWorkDaysModelList);

                    // Reached only when every step above for this salon succeeded.
                    salonDataModels.add(salonDataModel);

                    } catch (Exception e) {

                    }

                }
                // Reached once the "result" and "centers" keys have parsed, even if every salon
                // was skipped or the array is empty. If the reply is not JSON or either key is
                // missing, the catch below shows the toast and asks again, as for an empty reply.
                startActivity(MainActivity.class);


            } catch (JSONException e) {
                // JSONExceptions thrown while reading a single salon are caught by the per-salon
                // try first. So this handler only sees errors from parsing the reply itself or its
                // "result" and "centers" keys.
                e.printStackTrace();
                Toast.makeText(this, "Network Error", Toast.LENGTH_LONG).show();
                getAllCenters_request();
            }catch (Exception e){

            }
        }
    }
}
