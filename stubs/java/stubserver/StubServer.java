// Stand-in for the app's server (http://203.0.113.10:8069/app_api/... and the sub-services host), which cannot be
// had here: a small working replacement on the JDK's HTTP server, keeping its state in memory, seeded from
// seed.json beside this file. The app reaches it through http.proxyHost/http.proxyPort, so requests come with
// absolute URIs and are routed on the path only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the app's requests from seed.json and from lists held in memory, so accounts, bookings,
 * ratings and comments made through it last only as long as this process.
 */
public class StubServer implements HttpHandler {

    public static class Customer {
        public int id, userType, salonId;
        public String name, phone, password, email = "", city = "", address = "", pin, token;
        public boolean active;
    }

    /** status: 0 new, 1 accepted, 2 refused. date "yyyy-MM-dd", time as sent (e.g. "10:00AM"). */
    public static class Reservation {
        public int id, customerId, salonId, serviceId, status;
        public String name, phone, date, time, endTime;
        public boolean atHome;
    }

    private static final Gson GSON = new Gson();
    private static final String SUB_SERVICES = "GetAllSubService_Assigned_To_Salon1";

    public final List<Customer> customers = new ArrayList<>();
    public final List<Reservation> reservations = new ArrayList<>();
    /** Contact messages ("kind" = "contact") and join requests ("kind" = "join"), with the fields as sent. */
    public final List<Map<String, String>> messages = new ArrayList<>();
    /** Device id to push token, from the Retrofit token updates. */
    public final Map<String, String> deviceTokens = new HashMap<>();

    private final JsonObject seed;
    private final Random random = new Random();
    private int nextId = 100;
    private HttpServer server;
    private ExecutorService pool;

    private StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : seed.getAsJsonArray("customers")) customers.add(GSON.fromJson(c, Customer.class));
    }

    public static StubServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s);
        s.pool = Executors.newCachedThreadPool();
        s.server.setExecutor(s.pool);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).port());
    }

    // ---- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out = new byte[0];
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            String body = read(ex.getRequestBody());
            if (ex.getRequestMethod().equals("GET") && path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
                // Any GET whose path ends in .png, .jpg, .jpeg or .gif gets a generated 16x16 PNG
                // filled with one colour taken from the path's hash, typed image/png even for a
                // .jpg or .gif path, rather than a stored picture.
                out = png(path);
                type = "image/png";
            } else {
                String lang = ex.getRequestHeaders().getFirst("Accept-Language");
                JsonElement reply;
                synchronized (this) {
                    reply = route(path, body, lang != null && lang.startsWith("en") ? 1 : 0);
                }
                if (reply == null) code = 404;
                else out = reply.toString().getBytes("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }

    /** A JSON body gives its "params" (an array value gives its first item); otherwise a form body. */
    private static Map<String, String> params(String body) throws IOException {
        Map<String, String> m = new HashMap<>();
        body = body.trim();
        if (body.startsWith("{")) {
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            if (o.has("params")) o = o.getAsJsonObject("params");
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) v = v.getAsJsonArray().size() > 0 ? v.getAsJsonArray().get(0) : null;
                m.put(e.getKey(), v == null || v.isJsonNull() ? "" : v.getAsString());
            }
        } else if (body.length() > 0) {
            for (String pair : body.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 16; y++) img.setRGB(x, y, path.hashCode() & 0xFFFFFF);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    // ---- routing

    private JsonElement route(String path, String body, int headerLang) throws IOException {
        Map<String, String> in = params(body);
        int lang = in.containsKey("language") ? num(in.get("language")) : headerLang;
        int sub = path.indexOf(SUB_SERVICES);
        if (sub >= 0) {
            String[] ids = path.substring(sub + SUB_SERVICES.length()).replaceAll("^/+|/+$", "").split("/");
            if (ids.length == 2) return o("result", subServices(num(ids[0]), num(ids[1]), lang));
            JsonArray rows = subServices(num(in.get("Salon_ID")), num(in.get("ServiceID")), lang);
            if (rows.size() == 0) return new JsonObject();
            JsonObject r = rows.get(0).getAsJsonObject();
            return o("ServiceName_AR", r.get("ServiceName_AR"), "SubServiceID", r.get("SubServiceID"),
                    "SubServicesName_AR", r.get("SubServiceName_AR"), "SubServicesName_EN", r.get("SubServiceName_EN"),
                    "SubServicesImage", r.get("SubServiceImage"), "Price", r.get("Price"), "ServicesID", r.get("ServiceID"),
                    "Catalog_ID", r.get("Catalog_ID"), "SalonID", r.get("Salon_ID"), "Catalog_Name", r.get("Catalog_Name"),
                    "language", lang);
        }
        int at = path.indexOf("app_api/");
        String key = path.substring(at < 0 ? 0 : at + 8);
        boolean slash = key.endsWith("/");
        key = key.replaceAll("/+$", "");
        switch (key) {
            // NetworkTask posts: {"params":{...}} -> {"result": ...}
            case "getAllcenters": {
                JsonArray centers = new JsonArray();
                for (JsonObject s : salons()) centers.add(o("data", centerData(s)));
                return rpc(o("centers", centers));
            }
            case "getAllCategoryByservices": {
                JsonArray cats = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("catalogs")) {
                    JsonObject cat = c.getAsJsonObject();
                    JsonArray services = new JsonArray();
                    for (JsonElement e : cat.getAsJsonArray("services")) {
                        JsonObject sv = e.getAsJsonObject();
                        JsonArray centers = new JsonArray();
                        for (int id : centers(i(sv, "id"))) centers.add(o("center_id", id));
                        services.add(o("id", sv.get("id"), "name", sv.get("name"), "ar_name", sv.get("ar_name"),
                                "image", sv.get("image"), "centers", centers));
                    }
                    cats.add(o("id", cat.get("id"), "name", cat.get("name"), "ar_name", cat.get("ar_name"),
                            "image", cat.get("image"), "services", services));
                }
                return rpc(cats);
            }
            case "getCountyAndState":
                return rpc(o("countries", seed.get("countries"), "states", seed.get("states")));
            case "getPartners": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("partners")) {
                    JsonObject p = e.getAsJsonObject();
                    list.add(o("Partner_id", p.get("id"), "Partner_Name_Ar", p.get("ar_name"), "Partner_Name_En", p.get("name"),
                            "Partner_website", p.get("website"), "Partner_Image", p.get("image")));
                }
                return rpc(list);
            }
            case "LoginCustomer": {
                Customer c = byPhone(in.get("mobile"));
                if (c == null || !c.password.equals(in.get("password")))
                    return rpc(status(0, "Wrong phone number or password"));
                JsonObject r = status(1, "Logged in");
                r.add("customer", o("id", c.id, "name", c.name, "mobile", c.phone, "city_name", c.city));
                return rpc(r);
            }
            case "updatetoken": {
                Customer c = byId(in.get("customer_id"));
                if (c == null) return rpc(status(0, "Unknown customer"));
                c.token = in.get("token");
                return rpc(status(1, "Token saved"));
            }
            case "resetPassword": {
                Customer c = byPhone(in.get("mobile"));
                if (c == null) return rpc(status(0, "This phone number is not registered"));
                c.password = String.valueOf(100000 + random.nextInt(900000));
                // The new password is only printed to standard output; no SMS goes out, although
                // the reply says one was sent.
                System.out.println("SMS to " + c.phone + ": " + c.password);
                return rpc(status(1, "The new password was sent by SMS"));
            }
            case "RegisterCustomer": {
                JsonObject r = register(in);
                if (slash) return rpc(r);
                return o("result", r.get("msg"), "ISResultHasData", r.get("status"));
            }
            case "verifyPin": {
                Customer c = byPhone(in.get("mobile"));
                if (c == null || c.pin == null || !c.pin.equals(in.get("pin"))) return rpc(status(0, "Wrong activation code"));
                c.active = true;
                return rpc(status(1, "Account activated"));
            }
            case "contactUs":
                message("contact", in);
                return rpc(status(1, "Message received"));
            case "makeRate": {
                JsonObject s = salon(num(in.get("center_id")));
                if (s == null) return rpc(status(0, "Unknown salon"));
                if (num(in.get("type")) == 2) comment(s, in.get("customer_id"), in.get("comment"));
                else s.getAsJsonArray("ratings").add(num(in.get("rate")));
                JsonObject r = status(1, "Thank you");
                r.addProperty("avg_review", average(num(in.get("center_id"))));
                r.addProperty("rating_count", s.getAsJsonArray("ratings").size());
                return rpc(r);
            }
            case "addReservation": {
                JsonObject line = line(num(in.get("service_id")));
                Customer c = byId(in.get("customer_id"));
                String date = in.containsKey("date") ? in.get("date").trim() : "";
                int sp = date.indexOf(' ');
                String time = sp < 0 ? "" : date.substring(sp + 1).trim();
                int salonId = line == null ? 0 : i(line, "salon");
                int id = book(c == null ? 0 : c.id, c == null ? "" : c.name, c == null ? "" : c.phone, salonId,
                        num(in.get("service_id")), date, time, endOf(salonId, date, time), false);
                return rpc(status(id, id > 0 ? "Reservation added" : "This time is already taken"));
            }

            // Retrofit form posts (APIManager.APIsInterface): {"result": ..., "ISResultHasData": 0|1}
            case "Users/Login": {
                Customer c = byPhone(in.get("Email_Phone"));
                if (c == null || !c.password.equals(in.get("Password"))) return model(null, false);
                return model(user(c, lang), true);
            }
            case "Users/GetUserData": {
                Customer c = byId(in.get("UserID"));
                return model(c == null ? null : user(c, lang), c != null);
            }
            case "Users/UpdateUserData": {
                Customer c = byId(in.get("UserID"));
                if (c != null) {
                    c.name = in.get("FullName_EN");
                    c.address = in.get("Address");
                }
                return model(c != null, c != null);
            }
            case "Users/Logout": {
                Customer c = byId(in.get("UserID"));
                if (c != null) c.token = null;
                return model(c != null, c != null);
            }
            case "Users/Update_Device_Token":
            case "Users/UpdateSalon_Device_Token":
                deviceTokens.put(in.get("DeviceID"), in.get("Token"));
                return model("1", true);
            case "Registration/VerificationCode": {
                Customer c = byId(in.get("UserID"));
                boolean ok = c != null && c.pin != null && c.pin.equals(in.get("VerificationCode"));
                if (ok) c.active = true;
                return model(ok ? "1" : "0", ok);
            }
            case "Registration/ResendVerificationCode": {
                Customer c = byId(in.get("UserID"));
                if (c != null) sendPin(c);
                return model(c != null ? "1" : "0", c != null);
            }
            case "Catalog/GetAllCatalogs_with_Service": {
                JsonArray cats = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("catalogs")) {
                    JsonObject cat = e.getAsJsonObject();
                    JsonArray services = new JsonArray();
                    for (JsonElement x : cat.getAsJsonArray("services")) {
                        JsonObject sv = x.getAsJsonObject();
                        JsonArray centers = new JsonArray();
                        for (int id : centers(i(sv, "id"))) centers.add(o("center_id", id));
                        services.add(o("ServiceID", sv.get("id"), "Catalog_ID", cat.get("id"), "ServiceName_AR", sv.get("ar_name"),
                                "ServiceName_EN", sv.get("name"), "ServiceImage", sv.get("image"), "Service_Image", sv.get("image"),
                                "language", lang, "centersList", centers));
                    }
                    cats.add(o("Catalog_ID", cat.get("id"), "Catalog_Name_AR", cat.get("ar_name"),
                            "Catalog_Name_EN", cat.get("name"), "language", lang, "Service", services));
                }
                return model(cats, cats.size() > 0);
            }
            case "Salons/GetAllSalons_ByServiceID":
            case "Salons/SearchSalons": {
                boolean byService = key.endsWith("ServiceID");
                JsonArray list = new JsonArray();
                for (JsonObject s : salons()) {
                    JsonObject found = null;
                    for (JsonObject line : lines(s)) {
                        JsonObject cat = catalogOf(i(line, "service"));
                        if (found == null && (byService ? i(line, "service") == num(in.get("ServiceID"))
                                : any(in, "Catalog_ID", i(cat, "id")) && any(in, "ServiceID", i(line, "service"))
                                && (num(in.get("Price")) <= 0 || i(line, "price") <= num(in.get("Price")))
                                && (num(in.get("Provide_home_service")) != 1 || str(line, "type").equals("in"))))
                            found = line;
                    }
                    if (found == null || !byService && !(any(in, "City_ID", i(s, "city_id"))
                            && any(in, "Region_ID", i(s, "Region_ID")) && average(i(s, "id")) >= num(in.get("Rating"))))
                        continue;
                    JsonObject m = salonModel(s, lang);
                    m.add("Salon_Service", lineModel(s, found, lang));
                    m.addProperty("Price", i(found, "price"));
                    list.add(m);
                }
                return model(list, list.size() > 0);
            }
            case "Salons/GetAllNearestSalons": {
                double lat = Double.parseDouble(in.get("Latitude")), lng = Double.parseDouble(in.get("Longitude"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject s : salons()) {
                    JsonObject m = salonModel(s, lang);
                    double km = km(lat, lng, Double.parseDouble(str(s, "x_axis")), Double.parseDouble(str(s, "y_axis")));
                    m.addProperty("Distance_kilometers", km);
                    m.addProperty("Distancekilometer", km);
                    m.addProperty("Distance_Meters", km * 1000);
                    list.add(m);
                }
                list.sort((a, b) -> Double.compare(a.get("Distance_Meters").getAsDouble(), b.get("Distance_Meters").getAsDouble()));
                return model(list, list.size() > 0);
            }
            case "Salons/GetSalonBySalon_ID": {
                JsonObject s = salon(num(in.get("Salon_ID")));
                return model(s == null ? null : salonData(s, lang), s != null);
            }
            case "Salon_Comments/AddSalonComment": {
                JsonObject s = salon(num(in.get("Salon_ID")));
                if (s != null) comment(s, in.get("User_ID"), in.get("Comment"));
                return model(s == null ? null : String.valueOf(s.getAsJsonArray("comments").size()), s != null);
            }
            case "Salon_Rating/AddSalonRating": {
                JsonObject s = salon(num(in.get("Salon_ID")));
                if (s == null) return model(null, false);
                s.getAsJsonArray("ratings").add(num(in.get("Rating")));
                return model(o("AverageRating", Math.round(average(i(s, "id"))),
                        "RatingCount", s.getAsJsonArray("ratings").size()), true);
            }
            case "Reservations/AddReservations": {
                int id = book(num(in.get("User_ID")), in.get("UserFullName"), in.get("PhoneNumber"), num(in.get("Salon_ID")),
                        num(in.get("ServiceID")), in.get("ReservationDate"), in.get("ReservationTime"),
                        in.get("ReservationEndTime"), num(in.get("AtHome")) == 1);
                return model(String.valueOf(id), true);
            }
            case "Reservations/UpdateReservations": {
                Reservation r = reservation(num(in.get("Reservation_ID")));
                if (r == null || taken(r.salonId, in.get("ReservationDate"), in.get("ReservationTime"), r.id))
                    return model(-1, false);
                r.date = day(in.get("ReservationDate"));
                r.time = in.get("ReservationTime");
                r.endTime = in.get("ReservationEndTime");
                r.atHome = num(in.get("AtHome")) == 1;
                return model(r.id, true);
            }
            case "Reservations/GetReservationByID": {
                Reservation r = reservation(num(in.get("Reservation_ID")));
                return model(r == null ? null : userReservation(r, lang), r != null);
            }
            case "Reservations/DeleteReservations":
                return model(reservations.remove(reservation(num(in.get("Reservation_ID")))), true);
            case "Notification/DeleteReservation":
                return model(reservations.remove(reservation(num(in.get("NotificationID")))), true);
            case "Reservations/GetAllUserReservations": {
                JsonArray list = new JsonArray();
                for (Reservation r : reservations)
                    if (r.customerId == num(in.get("User_ID"))) list.add(userReservation(r, lang));
                return model(list, list.size() > 0);
            }
            case "Reservations/GetAll_Available_ReservationsByDate": {
                JsonArray list = new JsonArray();
                int salonId = num(in.get("Salon_ID"));
                for (JsonObject t : times(salonId, in.get("ReservationDate")))
                    if (!taken(salonId, in.get("ReservationDate"), str(t, "start"), 0))
                        list.add(o("Reservation_ID", 0, "User_ID", 0, "Salon_ID", salonId, "ServiceID", num(in.get("ServiceID")),
                                "ReservationDate", day(in.get("ReservationDate")), "ReservationDate_Str", day(in.get("ReservationDate")),
                                "ReservationTime", t.get("start"), "ReservationEndTime", t.get("end"), "AtHome", false,
                                "delete", false, "ServiceName", name(lineService(num(in.get("ServiceID"))), lang),
                                "Salo_Name", name(salon(salonId), lang), "language", lang));
                return model(list, list.size() > 0);
            }
            case "Notification/GetNotificationBySalonId": {
                JsonArray list = new JsonArray();
                for (Reservation r : reservations) {
                    JsonObject s = salon(r.salonId);
                    if (s == null || !str(s, "user_id").equals(in.get("SalonUserID"))) continue;
                    JsonObject sv = lineService(r.serviceId);
                    list.add(o("NotificationID", r.id, "ReservationID", r.id, "NotificationStatus", r.status, "SalonID", r.salonId,
                            "ReservationDate", r.date, "ReservationDate_Str", r.date, "ReservationTime", r.time,
                            "NotificationMessage", "New reservation from " + r.name, "FullName_AR", r.name, "FullName_EN", r.name,
                            "PhoneNumber", r.phone, "ServiceName_AR", str(sv, "ar_name"), "ServiceName_EN", str(sv, "name")));
                }
                return model(list, list.size() > 0);
            }
            case "Notification/UpdateNotificationsStatus": {
                Reservation r = reservation(num(in.get("NotificationID")));
                if (r != null) r.status = num(in.get("NotificationStatus"));
                return model(r == null ? "0" : "1", r != null);
            }
            case "Notification/GetNumberOfNewReservationsBySalonAdminId": {
                int count = 0;
                for (Reservation r : reservations) if (r.salonId == num(in.get("SalonID")) && r.status == 0) count++;
                return model(String.valueOf(count), salon(num(in.get("SalonID"))) != null);
            }
            case "Cities/GetAllCities_with_Regions": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("countries")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonArray regions = new JsonArray();
                    for (JsonElement x : seed.getAsJsonArray("states")) {
                        JsonObject st = x.getAsJsonObject();
                        if (i(st, "country_id") == i(c, "id"))
                            regions.add(o("Region_ID", st.get("id"), "City_ID", c.get("id"), "Region_Name_AR", st.get("ar_name"),
                                    "Region_Name_EN", st.get("name"), "City_Name", name(c, lang), "language", lang));
                    }
                    list.add(o("City_ID", c.get("id"), "City_Name_AR", c.get("ar_name"), "City_Name_EN", c.get("name"),
                            "language", lang, "Regions", regions));
                }
                return model(list, true);
            }
            case "Partners/GetAllPartners": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("partners")) {
                    JsonObject p = e.getAsJsonObject();
                    list.add(o("Partner_ID", p.get("id"), "Partner_Name_AR", p.get("ar_name"), "Partner_Name_EN", p.get("name"),
                            "Partner_Image", p.get("image"), "PartnerImage", p.get("image"), "Partner_website", p.get("website"),
                            "language", lang));
                }
                return model(list, list.size() > 0);
            }
            case "Aboutus/GetAboutusData": {
                JsonObject a = seed.getAsJsonObject("about");
                return model(o("ID", a.get("id"), "AboutUs_AR", a.get("ar"), "AboutUs_EN", a.get("en"), "language", lang), true);
            }
            case "TeamMember/GetAllTeamMembers": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("team")) {
                    JsonObject t = e.getAsJsonObject();
                    list.add(o("MemberID", t.get("id"), "Member_Name_AR", t.get("ar_name"), "Member_Name_EN", t.get("name"),
                            "Member_Image", t.get("image"), "MemberImage", t.get("image"), "Description_AR", t.get("description_ar"),
                            "Description_EN", t.get("description"), "language", lang));
                }
                return model(list, list.size() > 0);
            }
            case "ContactUS/GetAllContactUS": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("contacts")) {
                    JsonObject c = e.getAsJsonObject();
                    list.add(o("ID", c.get("id"), "Name", c.get("name"), "URL", c.get("url")));
                }
                return model(list, list.size() > 0);
            }
            case "ContactUS/AddContactUSMessage":
                message("contact", in);
                return model(String.valueOf(messages.size()), true);
            case "ContactUS/AskToJoinSalonService":
                message("join", in);
                return model(String.valueOf(messages.size()), true);
            default:
                return null;
        }
    }

    // ---- behaviour

    private JsonObject register(Map<String, String> in) {
        if (byPhone(in.get("mobile")) != null) return status(0, "This phone number is already registered");
        Customer c = new Customer();
        c.id = nextId++;
        c.name = in.get("name");
        c.phone = phone(in.get("mobile"));
        c.email = in.containsKey("email") ? in.get("email") : "";
        c.password = in.get("password");
        customers.add(c);
        sendPin(c);
        JsonObject r = status(1, "Registered, the activation code was sent by SMS");
        r.add("customer", o("id", c.id, "name", c.name, "mobile", c.phone));
        return r;
    }

    private void sendPin(Customer c) {
        c.pin = String.valueOf(1000 + random.nextInt(9000));
        // The activation code is only printed to standard output; no SMS goes out, although the
        // register reply says one was sent.
        System.out.println("SMS to " + c.phone + ": " + c.pin);
    }

    /** Books a slot: -1 when the salon has a reservation (not refused) at that date and time, else the new id. */
    public synchronized int book(int customerId, String name, String phone, int salonId, int serviceId,
                                 String date, String time, String endTime, boolean atHome) {
        if (taken(salonId, date, time, 0)) return -1;
        Reservation r = new Reservation();
        r.id = nextId++;
        r.customerId = customerId;
        r.name = name;
        r.phone = phone;
        r.salonId = salonId;
        r.serviceId = serviceId;
        r.date = day(date);
        r.time = time;
        r.endTime = endTime;
        r.atHome = atHome;
        reservations.add(r);
        return r.id;
    }

    private boolean taken(int salonId, String date, String time, int except) {
        for (Reservation r : reservations)
            if (r.id != except && r.salonId == salonId && r.status != 2 && r.date.equals(day(date))
                    && clock(r.time).equals(clock(time))) return true;
        return false;
    }

    /** The salon's times on the weekday of the date ("yyyy-MM-dd" or "yyyy/MM/dd", any time after it ignored). */
    private List<JsonObject> times(int salonId, String date) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject s = salon(salonId);
        if (s == null) return list;
        String weekday;
        try {
            weekday = LocalDate.parse(day(date)).getDayOfWeek().name();
        } catch (Exception e) {
            return list;
        }
        for (JsonElement d : s.getAsJsonArray("working_days"))
            if (str(d.getAsJsonObject(), "day").equalsIgnoreCase(weekday))
                for (JsonElement t : d.getAsJsonObject().getAsJsonArray("time")) list.add(t.getAsJsonObject());
        return list;
    }

    private String endOf(int salonId, String date, String time) {
        for (JsonObject t : times(salonId, date)) if (clock(str(t, "start")).equals(clock(time))) return str(t, "end");
        return "";
    }

    private void comment(JsonObject salon, String customerId, String text) {
        Customer c = byId(customerId);
        salon.getAsJsonArray("comments").add(o("customer_id", c == null ? 0 : c.id, "customer_name", c == null ? "" : c.name,
                "comment", text));
    }

    private void message(String kind, Map<String, String> in) {
        Map<String, String> m = new HashMap<>(in);
        m.put("kind", kind);
        messages.add(m);
    }

    /** Average of the salon's ratings, one decimal; 0 without ratings. */
    public double average(int salonId) {
        JsonArray ratings = salon(salonId).getAsJsonArray("ratings");
        double sum = 0;
        for (JsonElement r : ratings) sum += r.getAsDouble();
        return ratings.size() == 0 ? 0 : Math.round(sum / ratings.size() * 10) / 10.0;
    }

    // ---- replies

    private JsonObject centerData(JsonObject s) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "name", "image", "short_desc", "short_desc_ar", "x_axis", "y_axis", "address",
                "owner_name", "owner_phone", "street_ar", "district_ar", "district_en", "city_id", "Region_ID", "images",
                "working_days", "banners"})
            d.add(k, s.get(k));
        d.addProperty("avg_review", average(i(s, "id")));
        d.addProperty("city", str(state(i(s, "city_id")), "name"));
        d.addProperty("Region", str(find("countries", i(s, "Region_ID")), "name"));
        JsonArray services = new JsonArray();
        for (JsonObject line : lines(s)) {
            JsonObject sv = service(i(line, "service")), cat = catalogOf(i(line, "service"));
            services.add(o("id", line.get("id"), "name", sv.get("name"), "ar_name", sv.get("ar_name"), "price", line.get("price"),
                    "type", line.get("type"), "service_id", cat.get("id"), "service_name", cat.get("name")));
        }
        d.add("services", services);
        JsonArray comments = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("center_id", s.get("id"));
            comments.add(c);
        }
        d.add("comments", comments);
        return d;
    }

    /** A salon in the Retrofit models' names (SalonsModel.Salon, NearestSalonsModel, SalonDataModel). */
    private JsonObject salonModel(JsonObject s, int lang) {
        boolean home = false;
        for (JsonObject line : lines(s)) home |= str(line, "type").equals("in");
        return o("Salon_ID", s.get("id"), "User_ID", s.get("user_id"), "OwnerFullName", s.get("owner_name"),
                "Salon_Name_AR", s.get("ar_name"), "Salon_Name_EN", s.get("name"), "City_ID", s.get("city_id"),
                "City", name(state(i(s, "city_id")), lang), "Region_ID", s.get("Region_ID"),
                "Region", name(find("countries", i(s, "Region_ID")), lang), "District_AR", s.get("district_ar"),
                "District_EN", s.get("district_en"), "Street_AR", s.get("street_ar"), "Street_EN", s.get("street_ar"),
                "Phone_number", s.get("owner_phone"), "OwnerPhoneNumber", s.get("owner_phone"),
                "Latitude", Double.parseDouble(str(s, "x_axis")), "Longitude", Double.parseDouble(str(s, "y_axis")),
                "Brief_AR", s.get("short_desc_ar"), "Brief_EN", s.get("short_desc"), "Provide_home_service", home,
                "Salon_Address", s.get("address"), "Rating", Math.round(average(i(s, "id"))),
                "SalonDefulteImage", s.get("image"), "SalonDefulte_Image", s.get("image"), "language", lang);
    }

    private JsonObject lineModel(JsonObject s, JsonObject line, int lang) {
        JsonObject sv = service(i(line, "service")), cat = catalogOf(i(line, "service"));
        return o("Salon_ServiceID", line.get("id"), "Salon_ID", s.get("id"), "ServiceID", line.get("id"),
                "Catalog_ID", cat.get("id"), "Number_Of_Employee", line.get("employees"), "Price", line.get("price"),
                "Provide_home_service", str(line, "type").equals("in"), "ServiceName", sv.get("ar_name"),
                "ServiceNameEN", sv.get("name"), "Catalog_Name", name(cat, lang), "language", lang);
    }

    private JsonObject salonData(JsonObject s, int lang) {
        JsonObject m = salonModel(s, lang);
        JsonArray services = new JsonArray(), days = new JsonArray(), comments = new JsonArray(), images = new JsonArray(),
                banners = new JsonArray();
        for (JsonObject line : lines(s)) services.add(lineModel(s, line, lang));
        for (JsonElement e : s.getAsJsonArray("working_days")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray t = d.getAsJsonArray("time");
            String start = t.size() == 0 ? "" : str(t.get(0).getAsJsonObject(), "start");
            String end = t.size() == 0 ? "" : str(t.get(t.size() - 1).getAsJsonObject(), "end");
            days.add(o("Salon_DayID", d.get("id"), "Salon_ID", s.get("id"), "DayID", d.get("id"), "DayName", d.get("day"),
                    "Start_Work_Time", start, "End_Work_Time", end, "StartTime", start, "EndTime", end));
        }
        JsonArray cs = s.getAsJsonArray("comments");
        for (int k = 0; k < cs.size(); k++) {
            JsonObject c = cs.get(k).getAsJsonObject();
            comments.add(o("CommentID", k + 1, "Salon_ID", s.get("id"), "User_ID", c.get("customer_id"),
                    "UserName", c.get("customer_name"), "Comment", c.get("comment")));
        }
        JsonArray im = s.getAsJsonArray("images");
        for (int k = 0; k < im.size(); k++)
            images.add(o("Image_Banner_ID", k, "Salon_ID", s.get("id"), "Image", im.get(k), "Type", true, "SalonImage", s.get("image")));
        JsonArray bs = s.getAsJsonArray("banners");
        for (int k = 0; k < bs.size(); k++) {
            JsonObject b = bs.get(k).getAsJsonObject();
            banners.add(o("Image_Banner_ID", k, "Salon_ID", s.get("id"), "Image", b.get("image"), "Text_AR", b.get("name"),
                    "Text_EN", b.get("name"), "Type", true, "SalonImage", s.get("image")));
        }
        m.add("Salon_Services", services);
        m.add("Salons_WorkDays", days);
        m.add("Salon_Comments", comments);
        m.add("Salon_Images", images);
        m.add("Salon_Banners", banners);
        return m;
    }

    /** The sub-services of one of the salon's services, named by its entry id (as in the salon's "services"). */
    private JsonArray subServices(int salonId, int lineId, int lang) {
        JsonArray rows = new JsonArray();
        JsonObject s = salon(salonId), line = line(lineId);
        if (s == null || line == null || i(line, "salon") != salonId) return rows;
        int serviceId = i(line, "service");
        for (JsonElement e : s.getAsJsonArray("subservices")) {
            JsonObject x = e.getAsJsonObject();
            if (i(x, "service") != serviceId) continue;
            JsonObject sv = service(serviceId), cat = catalogOf(serviceId);
            rows.add(o("SubServiceID", x.get("id"), "SubServiceName_AR", x.get("ar_name"), "SubServiceName_EN", x.get("name"),
                    "SubServiceImage", x.get("image"), "Price", str(x, "price"), "ServiceID", lineId,
                    "Catalog_ID", cat.get("id"), "Salon_ID", salonId, "Catalog_Name", name(cat, lang), "language", lang,
                    "ServiceName_AR", sv.get("ar_name")));
        }
        return rows;
    }

    private JsonObject user(Customer c, int lang) {
        return o("UserID", c.id, "Salon_ID", c.salonId, "Salon_Name", name(salon(c.salonId), lang), "Email", c.email,
                "Phone", c.phone, "Email_Phone", c.phone, "FullName_AR", c.name, "FullName_EN", c.name, "Address", c.address,
                "IsActive", c.active, "UserType", c.userType, "IsLogin", true, "language", lang);
    }

    private JsonObject userReservation(Reservation r, int lang) {
        JsonObject sv = lineService(r.serviceId);
        int count = 0;
        for (Reservation x : reservations) if (x.customerId == r.customerId) count++;
        return o("Reservation_ID", r.id, "User_ID", r.customerId, "Salon_ID", r.salonId, "ServiceID", r.serviceId,
                "ReservationDate", r.date, "ReservationDate_Str", r.date, "ReservationTime", r.time,
                "ReservationEndTime", r.endTime, "AtHome", r.atHome, "delete", false, "ServiceName", name(sv, lang),
                "Salo_Name", name(salon(r.salonId), lang), "UserFullName", r.name, "Reservationcount", count,
                "language", lang, "ReservationStatus", r.status,
                "status", r.status == 1 ? "accepted" : r.status == 2 ? "refused" : "new");
    }

    // ---- lookups

    private List<JsonObject> salons() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("salons")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The seeded salon (its "ratings" and "comments" arrays grow with makeRate and the rating/comment posts). */
    public JsonObject salon(int id) {
        return find("salons", id);
    }

    /** The salon's service lines, each given its salon id under "salon". */
    private List<JsonObject> lines(JsonObject s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("services")) {
            JsonObject line = e.getAsJsonObject();
            line.add("salon", s.get("id"));
            list.add(line);
        }
        return list;
    }

    private JsonObject line(int id) {
        for (JsonObject s : salons()) for (JsonObject line : lines(s)) if (i(line, "id") == id) return line;
        return null;
    }

    private JsonObject lineService(int lineId) {
        JsonObject line = line(lineId);
        return line == null ? null : service(i(line, "service"));
    }

    /** Distinct ids of the salons offering a service. */
    private Set<Integer> centers(int serviceId) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject s : salons()) for (JsonObject line : lines(s)) if (i(line, "service") == serviceId) ids.add(i(s, "id"));
        return ids;
    }

    private JsonObject service(int id) {
        for (JsonElement c : seed.getAsJsonArray("catalogs"))
            for (JsonElement sv : c.getAsJsonObject().getAsJsonArray("services"))
                if (i(sv.getAsJsonObject(), "id") == id) return sv.getAsJsonObject();
        return null;
    }

    private JsonObject catalogOf(int serviceId) {
        for (JsonElement c : seed.getAsJsonArray("catalogs"))
            for (JsonElement sv : c.getAsJsonObject().getAsJsonArray("services"))
                if (i(sv.getAsJsonObject(), "id") == serviceId) return c.getAsJsonObject();
        return new JsonObject();
    }

    private JsonObject state(int id) {
        return find("states", id);
    }

    private JsonObject find(String list, int id) {
        for (JsonElement e : seed.getAsJsonArray(list)) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private Reservation reservation(int id) {
        for (Reservation r : reservations) if (r.id == id) return r;
        return null;
    }

    public Customer byPhone(String phone) {
        if (phone == null) return null;
        for (Customer c : customers) if (c.phone.equals(phone(phone)) || c.email.equalsIgnoreCase(phone.trim())) return c;
        return null;
    }

    public Customer byId(String id) {
        for (Customer c : customers) if (c.id == num(id)) return c;
        return null;
    }

    // ---- small helpers

    /** Local numbers as the app turns them into international ones: 8 digits, or 10 starting with 0, get 00966. */
    static String phone(String p) {
        p = p.trim();
        if (p.length() == 8) return "00966" + p;
        if (p.length() == 10 && p.startsWith("0")) return "00966" + p.substring(1);
        return p;
    }

    /** "2024/05/06 10:00AM" or "2024-05-06" -> "2024-05-06". */
    static String day(String d) {
        d = d == null ? "" : d.trim().replace('/', '-');
        int sp = d.indexOf(' ');
        return sp < 0 ? d : d.substring(0, sp);
    }

    /** "10:00AM", "10:00 am", "10:00" or "10:00AM - 11:00AM" -> "10:00"; "04:00PM" -> "16:00". */
    static String clock(String t) {
        t = t == null ? "" : t.trim().toUpperCase();
        if (t.contains(" - ")) t = t.substring(0, t.indexOf(" - ")).trim();
        boolean pm = t.endsWith("PM"), twelve = pm || t.endsWith("AM");
        if (twelve) t = t.substring(0, t.length() - 2).trim();
        String[] hm = t.split(":");
        try {
            int h = Integer.parseInt(hm[0].trim()) % (twelve ? 12 : 24) + (pm ? 12 : 0);
            return String.format("%02d:%02d", h, hm.length > 1 ? Integer.parseInt(hm[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return t;
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A filter field that is missing, empty or 0 matches anything. */
    private static boolean any(Map<String, String> in, String key, int value) {
        return num(in.get(key)) <= 0 || num(in.get(key)) == value;
    }

    static int num(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static int i(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static String name(JsonObject o, int lang) {
        return str(o, lang == 0 ? "ar_name" : "name");
    }

    private static JsonObject status(int status, String msg) {
        return o("status", status, "msg", msg);
    }

    private static JsonObject rpc(JsonElement result) {
        return o("jsonrpc", "2.0", "id", null, "result", result);
    }

    private static JsonObject model(Object result, boolean hasData) {
        return o("result", result, "ISResultHasData", hasData ? 1 : 0);
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) j.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return j;
    }
}
