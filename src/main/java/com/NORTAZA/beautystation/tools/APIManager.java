/*
 * Wraps a Retrofit-described HTTP API for the salon app. Each endpoint method builds one Call from
 * the interface at the bottom, adds the device ID or language code where the endpoint takes one,
 * and hands the Call to performNormalRequest. That shared runner logs the URL, can show a spinner
 * tied to the call, enqueues the call and sends the outcome to the caller's ResponseListener. On
 * failure it also shows a retry/cancel dialog when the context is an Activity, or a toast
 * otherwise, and a retry re-sends a clone of the same call. The constants near the top hold field
 * keys, endpoint paths and the integer language codes the server expects.
 */
package com.NORTAZA.beautystation.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.SalonDetailsActivity;
import com.NORTAZA.beautystation.models.AboutUsDataModel;
import com.NORTAZA.beautystation.models.AddContactUSMessageModel;
import com.NORTAZA.beautystation.models.AddReservationsModel;
import com.NORTAZA.beautystation.models.AddSalonCommentModel;
import com.NORTAZA.beautystation.models.AddSalonModel;
import com.NORTAZA.beautystation.models.AddSalonRatingModel;
import com.NORTAZA.beautystation.models.AvailableReservationModel;
import com.NORTAZA.beautystation.models.CatalogsModel;
import com.NORTAZA.beautystation.models.DeleteReservationsModel;
import com.NORTAZA.beautystation.models.GetAllAdminReservationsModel;
import com.NORTAZA.beautystation.models.GetAllCitiesWithRegionsModel;
import com.NORTAZA.beautystation.models.GetAllContactUSModel;
import com.NORTAZA.beautystation.models.GetAllPartnersModel;
import com.NORTAZA.beautystation.models.GetAllTeamMembersModel;
import com.NORTAZA.beautystation.models.GetAllUserReservationsModel;
import com.NORTAZA.beautystation.models.GetReservationByIDModel;
import com.NORTAZA.beautystation.models.GetUserDataModel;
import com.NORTAZA.beautystation.models.LoginModel;
import com.NORTAZA.beautystation.models.NearestSalonsModel;
import com.NORTAZA.beautystation.models.RegisterModel;
import com.NORTAZA.beautystation.models.SalonDataModel;
import com.NORTAZA.beautystation.models.SalonSubServicesModel;
import com.NORTAZA.beautystation.models.SalonsModel;
import com.NORTAZA.beautystation.models.SearchSalonsModel;
import com.NORTAZA.beautystation.models.UpdateReservationsModel;
import com.NORTAZA.beautystation.models.UpdateTokenModel;
import com.NORTAZA.beautystation.models.UpdateUserDataModel;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class APIManager {
    public static final String TAG_TOKEN = "Token";
    public static final String TAG_EMAIL_PHONE = "Email_Phone", TAG_PASSWORD = "Password", TAG_DEVICE_ID = "DeviceID";
    public static final String TAG_EMAIL = "Email", TAG_MESSAGE = "Message", TAG_MESSAGE_Type = "MessageType";
    public static final String TAG_NAME = "Name", TAG_PHONE = "Phone", TAG_SERVICE_ID = "ServiceID";
    public static final String TAG_CATALOG_ID = "Catalog_ID", TAG_CITY_ID = "City_ID", TAG_REGION_ID = "Region_ID", TAG_RATING = "Rating", TAG_PROVIDE_HOME_SERVICE = "Provide_home_service";
    public static final String TAG_AT_HOME = "AtHome";
    public static final String TAG_PRICE = "Price";
    public static final String TAG_IS_RESULT_HAS_DATA = "ISResultHasData", TAG_USER_ID = "UserID", TAG_NotificationID = "NotificationID", TAG_NotificationStatus = "NotificationStatus";
    public static final String TAG_USER_FULL_NAME = "UserFullName", TAG_RESERVATION_DATE = "ReservationDate", TAG_RESERVATION_TIME = "ReservationTime", TAG_RESERVATION_END_TIME = "ReservationEndTime";
    public static final String TAG_RESERVATION_ID = "Reservation_ID", TAG_SALON_ID = "Salon_ID", TAG_SalonUserID = "SalonUserID", TAG_PHONE_NUMBER = "PhoneNumber";
    public static final String TAG_COMMENT = "Comment";
    public static final String TAG_LANGUAGE = "language";
    public static final String TAG_LATITUDE = "Latitude", TAG_LONGITUDE = "Longitude", TAG_SERVICE_NAME = "serviceName", TAG_SALONID = "SalonID";
    public static final String TAG_SALON_NAME = "salonName", TAG_SALON_ADDRESS = "salonAddress", TAG_SALON_LOGO  = "salonLogo", TAG_Salon_Description = "SalonDescription";
    public static final String TAG_DATA = "data";
    public static final String TAG_VALIDATION_CODE = "VerificationCode";
    public static final String TAG_FULL_NAME = "FullName", TAG_FULL_NAME_AR = "FullName_AR", TAG_FULL_NAME_EN = "FullName_EN", TAG_ADDRESS = "Address";
    public static final String TAG_USER__ID = "User_ID";

    /**
     * Language codes sent in every language field. getLanguage maps the app locale "ar" to 0 and
     * any other locale to 1.
     */
    public static final int TAG_LANGUAGE_AR = 0;
    public static final int TAG_LANGUAGE_EN = 1;

    /**
     * Base passed to the builder by every helper, and the prefix of the absolute endpoint
     * constants. The trailing slash matters: Retrofit resolves relative paths such as Users/Login
     * beneath app_api/ only when the base ends in one.
     */
    public static final String URL_BASE = "http://203.0.113.10:8069/app_api/" ;

    public static final String URL_Delete_Reservation = URL_BASE + "Notification/DeleteReservation";
    public static final String URL_ADMIN_NOTIFICATIN    = URL_BASE + "Notification/UpdateNotificationsStatus";
    public static final String URL_ADMIN_Reservations  = URL_BASE + "Notification/GetNotificationBySalonId";
    public static final String URL_ADMIN_Reservation = URL_BASE + "Notification/GetNumberOfNewReservationsBySalonAdminId";
    public static final String URL_UPDATE_DEVICE_TOKEN_ADMIN = URL_BASE + "Users/UpdateSalon_Device_Token";
    public static final String URL_SEND_VALIDATION_CODE = URL_BASE + "Registration/VerificationCode";
        public static final String URL_reSEND_VALIDATION_CODE = URL_BASE + "Registration/ResendVerificationCode";
    public static final String URL_UPDATE_USER_DATA = URL_BASE + "Users/UpdateUserData";
    public static final String URL_GET_USER_DATA = URL_BASE + "Users/GetUserData";
    public static final String URL_SEARCH_SALONS = URL_BASE + "Salons/SearchSalons";
    public static final String URL_GET_ALL_CITIES_WITH_REGIONS = URL_BASE + "Cities/GetAllCities_with_Regions";
    /**
     * Relative paths, resolved against the builder's base URL. With URL_BASE as the base,
     * Users/Login becomes URL_BASE followed by Users/Login.
     */
    public static final String URL_LOGIN = "Users/Login";
    public static final String URL_LOGOUT = "Users/Logout";
    public static final String URL_REGISTER = "RegisterCustomer";
    public static final String URL_GET_CATALOGS_WITH_SERVICES = "Catalog/GetAllCatalogs_with_Service";
    public static final String URL_GET_SALONS_BY_SERVICE_ID = "Salons/GetAllSalons_ByServiceID";
    /**
     * A full URL on a different host from URL_BASE, so the sub-services call ignores the builder's
     * base entirely.
     */
    public static final String URL_GET_SALON_SUB_SERVICES = "http://subservices.example/api/SubService/GetAllSubService_Assigned_To_Salon1";
    public static final String URL_ADD_SALON_COMMENT = URL_BASE + "Salon_Comments/AddSalonComment";
    public static final String URL_ADD_SALON_RATING = URL_BASE + "Salon_Rating/AddSalonRating";
    public static final String URL_ADD_RESERVATIONS = URL_BASE + "Reservations/AddReservations";
    public static final String URL_UPDATE_RESERVATIONS = URL_BASE + "Reservations/UpdateReservations";
    public static final String URL_GET_RESERVATION_BY_ID= URL_BASE + "Reservations/GetReservationByID";
    public static final String URL_DELETE_RESERVATIONS = URL_BASE + "Reservations/DeleteReservations";
    public static final String URL_GET_ALL_USER_RESERVATIONS = URL_BASE + "Reservations/GetAllUserReservations";
    public static final String URL_GET_ALL_AVAILABLE_RESERVATION = URL_BASE + "Reservations/GetAll_Available_ReservationsByDate";
    public static final String URL_UPDATE_DEVICE_TOKEN = URL_BASE + "Users/Update_Device_Token";
    /**
     * Relative like URL_LOGIN. onFailed compares the failed request's URL with URL_BASE plus this
     * value to recognise a salon-data failure, so the path must match what the builder resolves.
     */
    public static final String URL_GET_SALON_DATA = "Salons/GetSalonBySalon_ID";
    public static final String URL_GET_ALL_PARTNERS = URL_BASE + "Partners/GetAllPartners";
    public static final String URL_GET_ABOUT_US_DATA = URL_BASE + "Aboutus/GetAboutusData";
    public static final String URL_GET_ALL_TEAM_MEMBERS = URL_BASE + "TeamMember/GetAllTeamMembers";
    public static final String URL_GET_ALL_CONTACT_US = URL_BASE + "ContactUS/GetAllContactUS";
    public static final String URL_ADD_CONTACT_US_MESSAGE = URL_BASE + "ContactUS/AddContactUSMessage";
    public static final String URL_ADD_CONTACT_US_Salon = URL_BASE + "ContactUS/AskToJoinSalonService";
    public static final String URL_GET_ALL_SALONS_BY_SERVICE_ID = URL_BASE + "Salons/GetAllSalons_ByServiceID";
    public static final String URL_GET_ALL_NEAREST_SALONS = "Salons/GetAllNearestSalons";
    public static final int REGISTER_RESULT_GENERAL_ERROR = -1;
    public static final int REGISTER_RESULT_PHONE_INVALID = -2;
    public static final int REGISTER_RESULT_PHONE_NOT_AVAILABLE = 1;
    public static final int REGISTER_RESULT_EMAIL_NOT_AVAILABLE = 2;
    public static final int REGISTER_RESULT_PHONE_EMAIL_NOT_AVAILABLE = 3;
    public static final int REGISTER_RESULT_PASSWORD_INVALID = 4;

    /**
     * Sends the user ID without a spinner, so nothing blocks the screen and no dialog can cancel
     * the call.
     */
    public static void Logout(Context context, String user_id, APIManager.ResponseListener responseListener){
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).logoutuser(user_id);
        performNormalRequest(context, c, false, responseListener);
    }

    /**
     * Sends the notification ID to the Notification/DeleteReservation endpoint and expects a
     * DeleteReservationsModel back, with a cancellable spinner.
     */
    public static void DeleteAdmin(Context context, String notificationID, APIManager.ResponseListener responseListener){
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).Delete_Admin(notificationID);
        performNormalRequest(context, c, true, responseListener);
    }


    /**
     * Registers a push token for this device on the admin endpoint. The device ID comes from
     * DeviceManager.getIMEI, and the request runs silently with no spinner.
     */
    public static void updateTokenAdmin(Context context, String token, ResponseListener responseListener){
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).updateTokenADMIN(DeviceManager.getIMEI(context), token);
        performNormalRequest(context, c, false, responseListener);
    }

    /**
     * Posts a notification ID with its new status code to the admin notification endpoint; both go
     * out as form integers.
     */
    public static void NotificationAbmin(Context context, int NotificationID ,int notificationStatus, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).NotificationAdmin(NotificationID,notificationStatus);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Keys the salon by its numeric ID, while ReservationsAdmin below takes a salon user ID
     * string; the two endpoints identify the salon differently.
     */
    public static void ReservationAdmin(Context context, int salonId, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).ReservationAdmin(salonId);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Fetches the reservation list for a salon user, parsed into GetAllAdminReservationsModel.
     */
    public static void ReservationsAdmin(Context context, String salonUserId, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).ReservationsAdmin(salonUserId);
        performNormalRequest(context, c, true, responseListener);
    }


    /**
     * Submits the code the user typed together with their user ID; the result is parsed as an
     * UpdateTokenModel.
     */
    public static void sendValidation(Context context, String UserID, String generated_code, ResponseListener responseListener){
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).sendValidationKey(UserID, generated_code);
        performNormalRequest(context, c, true, responseListener);
    }


    /**
     * Asks for a new code for the same user ID, using the same response model as sendValidation.
     */
    public static void resendValidation(Context context, String userID, ResponseListener responseListener){
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).resendValidationKey(userID);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Same form as updateTokenAdmin but against the customer token endpoint. Both pair this
     * device's ID with the token and run silently.
     */
    public static void updateToken(Context context, String token, ResponseListener responseListener){
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).updateToken(DeviceManager.getIMEI(context), token);
        performNormalRequest(context, c, false, responseListener);
    }

    /**
     * The language is read from the app locale at call time, so a language switch applies to the
     * next request without any cached state.
     */
    public static void getAllCitiesWithRegions(Context context, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getAllCitiesWithRegions(getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Every filter is passed as a string and forwarded unchanged, in this order, to the matching
     * form field; the helper does no validation or defaulting.
     */
    public static void searchSalons(Context context, String Catalog_ID, String ServiceID, String Price, String City_ID,
                                    String Region_ID, String Rating, String Provide_home_service,
                                    ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).searchSalons(Catalog_ID, ServiceID, Price, City_ID,
                Region_ID, Rating, Provide_home_service);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Looks up profile data by user ID; the result is parsed into GetUserDataModel.
     */
    public static void getUserData(Context context, String UserID, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getUserData(UserID);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Sends both the Arabic and English full names plus the address in one request, each forwarded
     * as given.
     */
    public static void updateUserData(Context context, String UserID, String FullNameAR, String FullNameEN, String Address,
                                      ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).updateUserData(UserID, FullNameAR,
                FullNameEN, Address);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * The argument order here must match the interface's addReservations parameters one for one,
     * with the language code from getLanguage added last.
     */
    public static void addReservations(Context context, String User_ID, String UserFullName, String PhoneNumber,
                                       int Salon_ID, int ServiceID, String ReservationDate,
                                       String ReservationTime, String ReservationEndTime, int AtHome,
                                       ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).addReservations(User_ID, UserFullName, PhoneNumber,
                Salon_ID, ServiceID, ReservationDate, ReservationTime, ReservationEndTime, AtHome,
                getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Reservation_ID is a double, and Retrofit form-encodes it by its string form, so an ID of 12
     * is sent as "12.0". deleteReservations takes the same ID as an int and would send "12".
     */
    public static void updateReservations(Context context, double Reservation_ID, int Salon_ID,
                                       String ReservationDate, String ReservationTime, String ReservationEndTime, int AtHome,
                                       ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).updateReservations(Reservation_ID,
                Salon_ID, ReservationDate, ReservationTime, ReservationEndTime, AtHome, getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Uses the same double ID encoding as updateReservations, plus the salon ID and the language
     * code.
     */
    public static void getReservationByID(Context context, double Reservation_ID, int Salon_ID,
                                       ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getReservationByID(Reservation_ID, Salon_ID, getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Removes a reservation by its int ID and salon ID, with the language code added.
     */
    public static void deleteReservations(Context context, int Reservation_ID, int Salon_ID,
                                          ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).deleteReservations(Reservation_ID, Salon_ID, getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Runs without a spinner, so the list can refresh without blocking the screen.
     */
    public static void getAllUserReservations(Context context, String User_ID,
                                              ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getAllUserReservations(User_ID, getLanguage(context));
        performNormalRequest(context, c, false, responseListener);
    }

    /**
     * Queries open slots for one salon, service and date. The date string is sent exactly as
     * given, so its format is up to the caller.
     */
    public static void getAvailableReservation(Context context, int Salon_ID, int ServiceID,
                                               String ReservationDate, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getAvailableReservation(Salon_ID, ServiceID, ReservationDate);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * The comment text is sent as a form field, so form encoding takes care of quotes and other
     * special characters, unlike the hand-built JSON in register.
     */
    public static void addSalonComment(Context context, int Salon_ID, String User_ID, String Comment,
                                       ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).addSalonComment(Salon_ID, User_ID, Comment);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * The rating is an int forwarded without any range check here.
     */
    public static void addSalonRating(Context context, int Salon_ID, String User_ID, int Rating,
                                      ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).addSalonRating(Salon_ID, User_ID, Rating);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * The next helpers send only the language code. Partners and contact data show a spinner,
     * while about-us data and team members load silently.
     */
    public static void getAllPartners(Context context, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getAllPartners(getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    public static void getAboutUsData(Context context, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getAboutusData(getLanguage(context));
        performNormalRequest(context, c, false, responseListener);
    }

    public static void getAllTeamMembers(Context context, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getAllTeamMembers(getLanguage(context));
        performNormalRequest(context, c, false, responseListener);
    }

    public static void getAllContactUS(Context context, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getAllContactUS(getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * MessageType is forwarded as an int, alongside the language code.
     */
    public static void addContactUSMessage(Context context, String Email, String FullName, String Message,
                                           int MessageType,
                                           ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).addContactUSMessage(Email, FullName,
                Message, MessageType, getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * The three values map to the Name, PhoneNumber and SalonDescription fields of the
     * join-request endpoint, plus the language code.
     */
    public static void addSalon(Context context, String FullName, String phone, String description,
                                ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).addSalon(FullName,
                phone, description, getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Sends the language, email-or-phone, password and this device's ID in one form post, using
     * the relative Users/Login path.
     */
    public static void login(Context context, String emailPhone, String password, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).login(getLanguage(context), emailPhone, password, DeviceManager.getIMEI(context));
        performNormalRequest(context, c, true, responseListener);
    }

    public static void register(Context context, String name, String email, String phone, String password, ResponseListener responseListener) {
        // Builds the JSON body by hand, wrapping the four fields in a "params" object. Each value
        // passes through escapeJson, so a quote or backslash cannot end its string early; a name
        // of Ann "B" is written as "name":"Ann \"B\"".
        String req = "{ \"params\": " +
                "          {\"name\":\"" + escapeJson(name) +  "\"," +
                "\"mobile\":\"" + escapeJson(phone) + "\"," +
                "\"email\":\"" + escapeJson(email) + "\"," +
                "\"password\":\"" + escapeJson(password) + "\" } }";

        Call c = RetrofitManager.getAPIBuilder(URL_BASE).register(req);
        performNormalRequest(context, c, true, responseListener);
    }

    // Escapes backslashes and quotes so user input stays inside its JSON string value.
    private static String escapeJson(String value) {
        // A null input returns null, and Java string concatenation then writes it as the text
        // null, so a null phone is sent as "mobile":"null".
        if (value == null)
            return null;
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added for a quote would itself be doubled. Trace: a"b\ becomes a"b\\ and then a\"b\\.
        // Only these two characters are changed; all others, newlines included, are copied as they
        // are.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Lists the salons offering one service, using the relative path in
     * URL_GET_SALONS_BY_SERVICE_ID.
     */
    public static void getSalons(Context context, int serviceID, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getSalons(getLanguage(context), serviceID);
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Catalogs with their services load silently, without a spinner.
     */
    public static void getCatalogs(Context context, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getCatalogs(getLanguage(context));
        performNormalRequest(context, c, false, responseListener);
    }

    /**
     * The only request whose failure can close its screen: if the user cancels the retry dialog
     * while the context is a SalonDetailsActivity, onFailed finishes that activity.
     */
    public static void getSalonData(Context context, int salonID, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getSalonData(salonID, getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    /**
     * Sends the salon and service IDs to the absolute sub-services URL, so this request goes to a
     * different host from the others.
     */
    public static void getSalonSubServies(Context context, int salonID, int serviceID, ResponseListener responseListener) {
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getSalonSubServices(salonID, serviceID);
        performNormalRequest(context, c, true, responseListener);
    }

    private static int getLanguage(Context context) {
        int language;
        // For example, "ar" yields 0, and "en" or any other code yields 1. equals is called on the
        // returned value, so getUsedLanguage must not return null here.
        if (LanguageManager.getUsedLanguage(context).equals("ar"))
            language = TAG_LANGUAGE_AR;
        else
            language = TAG_LANGUAGE_EN;
        return language;
    }

    public static void getNearestSalons(Context context, double latitude, double longitude, ResponseListener responseListener) {
        // Coordinates go out as form fields in their string form, so 24.7 is sent as "24.7".
        Call c = RetrofitManager.getAPIBuilder(URL_BASE).getNearestSalons(latitude, longitude, getLanguage(context));
        performNormalRequest(context, c, true, responseListener);
    }

    // Shows a blocking spinner; dismissing it cancels the running call.
    private static ProgressDialog showLoadingDialog(final Context context, final Call c) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.msg_loading));
        progressDialog.setIndeterminate(true);
        // Touches outside are ignored, but a back press still cancels the dialog because a Dialog
        // is cancelable by default, and that dismissal cancels the call.
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();
        // Any dismissal runs this listener, including closeLoadingDialog after a result arrives,
        // so cancel is also called on calls that have already completed. Any exception from cancel
        // is swallowed.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    c.cancel();
                } catch (Exception e) {}
            }
        });
        return progressDialog;
    }

    /**
     * A public spinner for callers that manage their own work. No call is attached and its dismiss
     * listener does nothing, so the caller must close it with closeLoadingDialog2.
     */
    public static ProgressDialog showLoadingDialog2(final Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.msg_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        return progressDialog;
    }

    /**
     * Dismisses a dialog from showLoadingDialog2. Any exception, such as the NullPointerException
     * from a null dialog, is swallowed.
     */
    public static void closeLoadingDialog2(ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {}
    }

    /**
     * Counterpart of closeLoadingDialog2 for performNormalRequest, which calls it only when
     * showLoading is true and so only with a dialog it created.
     */
    private static void closeLoadingDialog(ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {}
    }

    /**
     * Runs one Retrofit call and reports it to the listener. When a spinner is requested, it is
     * shown before enqueue and closed first in either callback, so the listener never runs
     * underneath it. Success passes the parsed model to done; failure shows retry UI and then
     * calls failed. A retry re-enters this method with a clone and the same listener, so one
     * request can report failed several times before a final done.
     */
    private static void performNormalRequest(final Context context,
                                             final Call c,
                                             final boolean showLoading,
                                             final ResponseListener responseListener) {
        // Logs the request URL at error level before sending, and the body object when the call
        // has one.
        Log.e("URL", c.request().url().toString());
        RequestBody requestBody = c.request().body();
        if (requestBody != null) {
            Log.e("onSuccess", requestBody.toString());
        }
        // The dialog is null when showLoading is false, and every later use is guarded by the same
        // flag.
        final ProgressDialog progressDialog = showLoading ? showLoadingDialog(context, c) : null;
        c.enqueue(new RetrofitManager.APICallBack() {
            @Override
            public void onSuccess(Object result) {
                // The result is re-serialised with Gson only for the log; the listener receives
                // the original object.
                Log.e("Result", new Gson().toJson(result));
                if (showLoading)
                    closeLoadingDialog(progressDialog);
                // A failing listener gets one more attempt.
                try {
                    responseListener.done(result);
                } catch (Exception e) {
                    try {

                        // The second attempt gets the same result. If it throws again, the
                        // exception is dropped and failed is not called, so the caller sees no
                        // outcome reported.
                        responseListener.done(result);
                    } catch (Exception e1) {}
                }
            }

            @Override
            public void onFailed(boolean isConnectionError) {
                Log.e("onFailed", isConnectionError + "");
                if (showLoading)
                    closeLoadingDialog(progressDialog);

                String msg;
                // isConnectionError true picks the check-connection text, and false picks the
                // check-server text.
                if (isConnectionError)
                    msg = context.getString(R.string.msg_check_connection);
                else
                    msg = context.getString(R.string.msg_check_server);

                // Only an Activity can host the confirm dialog. Any other context, such as an
                // application context, gets a toast and no retry option.
                if (context instanceof Activity) {
                    if (context != null)
                        DialogManager.showConfirmDialog(((Activity) context),
                                msg,
                                context.getString(R.string.label_retry),
                                context.getString(R.string.label_cancel),
                                new DialogManager.Confirm() {
                                    @Override
                                    public void ok() {
                                        // A Retrofit Call can be executed only once, so the retry
                                        // sends a clone carrying the same request, spinner setting
                                        // and listener. The clone passes through this same method
                                        // and can fail again.
                                        performNormalRequest(context, c.clone(), showLoading, responseListener);
                                    }
                                }, new DialogManager.Confirm() {
                                    @Override
                                    public void ok() {
                                        // Without its salon data the details screen cannot be shown, so close it.
                                        if (c.request().url().toString().equals(URL_BASE + URL_GET_SALON_DATA) && (context instanceof SalonDetailsActivity)) {

                                            ((Activity) context).finish();
                                        }
                                    }
                                });
                } else {
                    DialogManager.showToast(context, msg);
                }
                // failed is called right after the dialog or toast appears, before the user
                // chooses, so a listener can get failed and then, after a successful retry, done.
                responseListener.failed(isConnectionError);
            }
        });
    }

    public interface APIsInterface {
        @FormUrlEncoded
        @POST(URL_Delete_Reservation)
        Call<DeleteReservationsModel> Delete_Admin(@Field("NotificationID") String notificationID);

        @FormUrlEncoded
        @POST(URL_reSEND_VALIDATION_CODE)
        Call<UpdateTokenModel> resendValidationKey(@Field("UserID") String userID);

        @FormUrlEncoded
        @POST(URL_SEND_VALIDATION_CODE)
        Call<UpdateTokenModel> sendValidationKey(@Field("UserID") String User_ID, @Field("VerificationCode") String generated_code);

        @FormUrlEncoded
        @POST(URL_LOGOUT)
        Call<DeleteReservationsModel> logoutuser(@Field("UserID") String user_ID);

        @FormUrlEncoded
        @POST(URL_UPDATE_DEVICE_TOKEN_ADMIN)
        Call<UpdateTokenModel> updateTokenADMIN(@Field("DeviceID") String deviceID, @Field("Token") String token);


        @FormUrlEncoded
        @POST(URL_ADMIN_NOTIFICATIN)
        Call<AddSalonModel> NotificationAdmin(@Field("NotificationID") int notificationID, @Field("NotificationStatus") int notificationStatus);

        @FormUrlEncoded
        @POST(URL_ADMIN_Reservation)
        Call<AddContactUSMessageModel> ReservationAdmin(@Field("SalonID") int salonID);

        @FormUrlEncoded
        @POST(URL_ADMIN_Reservations)
        Call<GetAllAdminReservationsModel> ReservationsAdmin(@Field("SalonUserID") String salonUserId);


        @FormUrlEncoded
        @POST(URL_LOGIN)
        Call<LoginModel> login(@Field("language") int language, @Field("Email_Phone") String email, @Field("Password") String password, @Field("DeviceID") String deviceID);

        /**
         * Sends the String body built by register with a JSON content type, instead of the form
         * fields used everywhere else.
         */
        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST(URL_REGISTER)
        Call<RegisterModel> register(@Body String body);

        @FormUrlEncoded
        @POST(URL_GET_SALONS_BY_SERVICE_ID)
        Call<SalonsModel> getSalons(@Field("language") int language, @Field("ServiceID") int ServiceID);

        @FormUrlEncoded
        @POST(URL_GET_CATALOGS_WITH_SERVICES)
        Call<CatalogsModel> getCatalogs(@Field("language") int language);

        @FormUrlEncoded
        @POST(URL_GET_SALON_SUB_SERVICES)
        Call<SalonSubServicesModel> getSalonSubServices(@Field("Salon_ID") int SalonID, @Field("ServiceID") int ServiceID);

        /**
         * A relative path; onFailed matches its resolved URL to decide whether to close a
         * SalonDetailsActivity.
         */
        @FormUrlEncoded
        @POST(URL_GET_SALON_DATA)
        Call<SalonDataModel> getSalonData(@Field("Salon_ID") int salonID, @Field("language") int language);

        @FormUrlEncoded
        @POST(URL_ADD_SALON_COMMENT)
        Call<AddSalonCommentModel> addSalonComment(@Field("Salon_ID") int salonID, @Field("User_ID") String User_ID, @Field("Comment") String Comment);

        @FormUrlEncoded
        @POST(URL_ADD_SALON_RATING)
        Call<AddSalonRatingModel> addSalonRating(@Field("Salon_ID") int salonID, @Field("User_ID") String User_ID, @Field("Rating") int Rating);

        /**
         * The field keys mix literals and TAG_LANGUAGE. TAG_LANGUAGE holds "language", so the key
         * text is the same either way.
         */
        @FormUrlEncoded
        @POST(URL_ADD_RESERVATIONS)
        Call<AddReservationsModel> addReservations(@Field("User_ID") String User_ID, @Field("UserFullName") String UserFullName, @Field("PhoneNumber") String PhoneNumber,
                                                   @Field("Salon_ID") int Salon_ID, @Field("ServiceID") int ServiceID, @Field("ReservationDate") String ReservationDate,
                                                   @Field("ReservationTime") String ReservationTime, @Field("ReservationEndTime") String ReservationEndTime,
                                                   @Field("AtHome") int AtHome, @Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_UPDATE_RESERVATIONS)
        Call<UpdateReservationsModel> updateReservations(@Field("Reservation_ID") double Reservation_ID, @Field("Salon_ID") int Salon_ID,
                                                         @Field("ReservationDate") String ReservationDate, @Field("ReservationTime") String ReservationTime,
                                                         @Field("ReservationEndTime") String ReservationEndTime,
                                                         @Field("AtHome") int AtHome, @Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_GET_RESERVATION_BY_ID)
        Call<GetReservationByIDModel> getReservationByID(@Field("Reservation_ID") double Reservation_ID, @Field("Salon_ID") int Salon_ID, @Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_DELETE_RESERVATIONS)
        Call<DeleteReservationsModel> deleteReservations(@Field("Reservation_ID") int Reservation_ID, @Field("Salon_ID") int Salon_ID, @Field("language") int language);

        @FormUrlEncoded
        @POST(URL_GET_ALL_USER_RESERVATIONS)
        Call<GetAllUserReservationsModel> getAllUserReservations(@Field("User_ID") String User_ID, @Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_GET_ALL_AVAILABLE_RESERVATION)
        Call<AvailableReservationModel> getAvailableReservation(@Field("Salon_ID") int Salon_ID, @Field("ServiceID") int ServiceID, @Field("ReservationDate") String ReservationDate);

        @FormUrlEncoded
        @POST(URL_GET_ALL_PARTNERS)
        Call<GetAllPartnersModel> getAllPartners(@Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_GET_ABOUT_US_DATA)
        Call<AboutUsDataModel> getAboutusData(@Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_GET_ALL_TEAM_MEMBERS)
        Call<GetAllTeamMembersModel> getAllTeamMembers(@Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_GET_ALL_CONTACT_US)
        Call<GetAllContactUSModel> getAllContactUS(@Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_ADD_CONTACT_US_MESSAGE)
        Call<AddContactUSMessageModel> addContactUSMessage(@Field("Email") String Email, @Field("FullName") String FullName, @Field("Message") String Message,
                                                           @Field("MessageType") int MessageType,
                                                           @Field(TAG_LANGUAGE) int language);

        /**
         * Name and PhoneNumber are literal keys, while the description key comes from
         * TAG_Salon_Description.
         */
        @FormUrlEncoded
        @POST(URL_ADD_CONTACT_US_Salon)
        Call<AddSalonModel> addSalon(@Field("Name") String Name, @Field("PhoneNumber") String PhoneNumber, @Field(TAG_Salon_Description) String description,
                                                           @Field(TAG_LANGUAGE) int language);

        @FormUrlEncoded
        @POST(URL_UPDATE_DEVICE_TOKEN)
        Call<UpdateTokenModel> updateToken(@Field("DeviceID") String deviceID, @Field("Token") String token);

        @FormUrlEncoded
        @POST(URL_GET_ALL_NEAREST_SALONS)
        Call<NearestSalonsModel> getNearestSalons(@Field("Latitude") double latitude, @Field("Longitude") double longitude, @Field("language") int language);

        @FormUrlEncoded
        @POST(URL_UPDATE_USER_DATA)
        Call<UpdateUserDataModel> updateUserData(@Field("UserID") String UserID, @Field("FullName_AR") String FullName_AR,
                                                 @Field("FullName_EN") String FullName_EN, @Field("Address") String Address);

        @FormUrlEncoded
        @POST(URL_GET_USER_DATA)
        Call<GetUserDataModel> getUserData(@Field("UserID") String UserID);

        /**
         * All seven filters are strings. Retrofit skips a form field whose value is null, so a
         * null filter is left out of the request entirely.
         */
        @FormUrlEncoded
        @POST(URL_SEARCH_SALONS)
        Call<SearchSalonsModel> searchSalons(@Field("Catalog_ID") String Catalog_ID, @Field("ServiceID") String ServiceID,
                                             @Field("Price") String Price, @Field("City_ID") String City_ID,
                                             @Field("Region_ID") String Region_ID, @Field("Rating") String Rating,
                                             @Field("Provide_home_service") String Provide_home_service);

        @FormUrlEncoded
        @POST(URL_GET_ALL_CITIES_WITH_REGIONS)
        Call<GetAllCitiesWithRegionsModel> getAllCitiesWithRegions(@Field(TAG_LANGUAGE)int language);

    }

    /**
     * Callers use this raw, so done receives whatever model the Call produced. A listener's M must
     * match that model, such as LoginModel for login; otherwise the cast inside done throws, and
     * performNormalRequest swallows it after the second attempt.
     */
    public interface ResponseListener<M> {
        public void done(M result);
        public void failed(boolean isConnectionError);
    }

}
