/*
 * STAND-IN for the app's backend server, which cannot be had here. A small HTTP server on
 * 127.0.0.1 that answers every endpoint the app's screens call (POST /api/<name>, form fields,
 * JSON answers), plus the pages, images and files whose URLs it hands out. It keeps its own state:
 * users by mobile, OTPs "sent" by SMS (kept in an outbox, also at GET /outbox), sessions issued at
 * login, a points ledger of purchases and redemptions, profiles, bank details, sites, team members,
 * support messages and covid enrolments. Its starting data is data.json beside this file.
 *
 * Start it by itself:  java stubs/backend/Backend.java [port]   (port 0 or none: any free port)
 * Tests start it in-process: new Backend(0), then url() is its address.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Backend {

    /** One SMS the server "sent". */
    public static final class Sms {
        public final String mobile;
        public final String otp;
        public final String text;

        Sms(String mobile, String otp, String text) {
            this.mobile = mobile;
            this.otp = otp;
            this.text = text;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Published settings, such as the current app version. */
    public final Map<String, Object> settings;
    private final List<Map<String, Object>> users;
    private final List<Map<String, Object>> pincodes;
    private final List<Map<String, Object>> categories;
    private final List<Map<String, Object>> products;
    private final List<Map<String, Object>> gifts;
    private final List<Map<String, Object>> offers;
    private final List<Map<String, Object>> communicationTypes;
    private final List<Map<String, Object>> communications;
    private final List<Map<String, Object>> banks;
    private final List<Map<String, Object>> siteTypes;
    private final List<Map<String, Object>> teamTypes;
    private final List<Map<String, Object>> slabs;
    private final List<Map<String, Object>> purchases;
    private final List<Map<String, Object>> sites;
    private final List<Map<String, Object>> redemptions = new ArrayList<>();
    private final List<Map<String, Object>> supportMessages = new ArrayList<>();
    private final List<Map<String, Object>> covidEnrolments = new ArrayList<>();
    /** Pending OTPs by flow and mobile ("login:98..."), removed once verified. */
    private final Map<String, String> otps = new LinkedHashMap<>();
    /** Mobiles whose registration or team OTP was verified, by flow. */
    private final List<String> verified = new ArrayList<>();
    /** Sessions by security hash: salt and user id. */
    private final Map<String, String[]> sessions = new LinkedHashMap<>();
    public final List<Sms> outbox = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public Backend(int port) throws IOException {
        // Read from the working directory, which is the repository root for the tests and the
        // README command.
        String text = Files.readString(Path.of("stubs/backend/data.json"));
        Map<String, Object> root = (Map<String, Object>) new Json(text).value();
        settings = (Map<String, Object>) root.get("settings");
        users = list(root, "users");
        pincodes = list(root, "pincodes");
        categories = list(root, "categories");
        products = list(root, "products");
        gifts = list(root, "gifts");
        offers = list(root, "offers");
        communicationTypes = list(root, "communication_types");
        communications = list(root, "communications");
        banks = list(root, "banks");
        siteTypes = list(root, "site_types");
        teamTypes = list(root, "team_types");
        slabs = list(root, "slabs");
        purchases = list(root, "purchases");
        sites = list(root, "sites");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.url());
        System.out.println("Start the app against it with -Dzalsano.website_url=" + backend.url());
    }

    /** The base address, which the app takes as its website_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last sent to this mobile, or null. */
    public synchronized String lastOtp(String mobile) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).mobile.equals(mobile)) {
                return outbox.get(i).otp;
            }
        }
        return null;
    }

    public synchronized Map<String, Object> user(String mobile) {
        return find(users, "user_mobile", mobile);
    }

    public synchronized List<Map<String, Object>> supportMessages() {
        return new ArrayList<>(supportMessages);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/api/")) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Map<String, Object> answer;
                synchronized (this) {
                    answer = api(path.substring(5), form);
                }
                body = answer == null ? null : Json.write(answer).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/outbox")) {
                List<Object> sent = new ArrayList<>();
                synchronized (this) {
                    for (Sms sms : outbox) {
                        sent.add(obj("mobile", sms.mobile, "text", sms.text));
                    }
                }
                body = Json.write(sent).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/pages/")) {
                type = "text/html";
                body = ("<html><body><h1>" + path.substring(7).replaceAll("[^A-Za-z0-9_/ -]", "")
                        + "</h1></body></html>").getBytes(StandardCharsets.US_ASCII);
            } else if (path.startsWith("/images/") || path.startsWith("/uploads/products/")) {
                type = "image/png";
                body = image(path);
            } else if (path.startsWith("/files/")) {
                type = "application/octet-stream";
                body = ("File " + path.substring(7)).getBytes(StandardCharsets.US_ASCII);
            } else {
                body = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = Json.write(obj("code", "0", "message", "Server error")).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A small solid square whose colour follows the file name, so images tell apart. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.6f, 0.85f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> api(String name, Map<String, String> f) {
        switch (name) {
            case "login": return login(f);
            case "registration": return registration(f);
            case "pincode_details": return pincodeDetails(f.get("user_pincode"), false);
            case "get_pincode_detail": return pincodeDetails(f.get("pincode"), true);
            default: break;
        }
        Map<String, Object> me = session(f);
        if (me == null) {
            Map<String, Object> error = error("Invalid session, please log in again");
            // The dashboard reads version even here.
            error.put("version", settings.get("version"));
            return error;
        }
        switch (name) {
            case "dashboard": return dashboard(me);
            case "product_by_category": return productByCategory(me, f);
            case "offers": return offers();
            case "products": return products();
            case "redemption": return redemption(me);
            case "add_redemption": return addRedemption(me, f);
            case "communication": return communication();
            case "communication_detail": return communicationDetail(f);
            case "support": return support(me, f);
            case "covid_insurance_user": return covidEnrol(me, f);
            case "covid_insurance_download": return covidDownload(me);
            case "account": return account(me);
            case "profile": return profile(me);
            case "update_profile": return updateProfile(me, f);
            case "update_bank_detail": return updateBank(me, f);
            case "sites": return sites(me);
            case "add_site": return addSite(me, f);
            case "team": return team(me);
            case "add_team": return addTeam(me, f);
            default: return null;
        }
    }

    private Map<String, Object> login(Map<String, String> f) {
        String mobile = f.getOrDefault("user_mobile", "");
        Map<String, Object> user = find(users, "user_mobile", mobile);
        if (mobile.isEmpty()) {
            return error("Please enter mobile number");
        }
        if (user == null) {
            return error("Mobile number " + mobile + " is not registered");
        }
        String smsType = f.getOrDefault("sms_type", "0");
        switch (smsType) {
            case "0":
            case "1":
                return sendOtp("login", mobile, smsType);
            case "2":
                if (!checkOtp("login", mobile, f.get("sms_otp"))) {
                    return error("Invalid OTP");
                }
                String hash = token();
                String salt = token();
                sessions.put(hash, new String[] {salt, str(user, "user_id")});
                Map<String, Object> data = userData(user);
                data.put("user_security_hash", hash);
                data.put("user_login_salt", salt);
                return ok("Login successful", "sms_type", "2", "data", data);
            default:
                return error("Invalid sms_type");
        }
    }

    private Map<String, Object> registration(Map<String, String> f) {
        String mobile = f.getOrDefault("user_mobile", "");
        String smsType = f.getOrDefault("sms_type", "");
        Map<String, Object> step = newMobileOtp("registration", mobile, smsType, f.get("sms_otp"));
        if (step != null) {
            return step;
        }
        if (!smsType.equals("3")) {
            return error("Invalid sms_type");
        }
        if (!verified.contains("registration:" + mobile)) {
            return error("Please verify your mobile number first");
        }
        String missing = missing(f, "user_name", "national_pincodes_id");
        if (missing != null) {
            return error("Please enter " + missing);
        }
        Map<String, Object> pin = find(pincodes, "pincode_id", f.get("national_pincodes_id"));
        if (pin == null) {
            return error("Invalid pincode");
        }
        Map<String, Object> user = newUser(mobile, f.get("user_name"), f.getOrDefault("user_email", ""),
                str(settings, "new_user_group"), "");
        user.put("pincode", pin.get("pincode"));
        user.put("user_address_city", f.getOrDefault("user_address_city", ""));
        user.put("user_pan_number", f.getOrDefault("user_pan_number", ""));
        user.put("user_profile_image", f.getOrDefault("user_profile_image", ""));
        verified.remove("registration:" + mobile);
        return ok("Registration successful, you can now log in", "sms_type", "3");
    }

    private Map<String, Object> pincodeDetails(String pincode, boolean nested) {
        Map<String, Object> pin = find(pincodes, "pincode", pincode == null ? "" : pincode.trim());
        if (pin == null) {
            return error("Invalid pincode");
        }
        Map<String, Object> answer = ok("Pincode found", "state_name", pin.get("state_name"), "state_id", pin.get("state_id"),
                "pincode_id", pin.get("pincode_id"), "district_name", pin.get("district_name"));
        if (nested) {
            answer.put("data", new LinkedHashMap<>(pin));
        }
        return answer;
    }

    private Map<String, Object> dashboard(Map<String, Object> me) {
        long approved = points(me, "1");
        long pending = points(me, "0");
        long redeemed = redeemed(me);
        long balance = approved - redeemed;
        int current = 0;
        for (int i = 0; i < slabs.size(); i++) {
            if (approved >= num(slabs.get(i), "point")) {
                current = i;
            }
        }
        Map<String, Object> next = current + 1 < slabs.size() ? slabs.get(current + 1) : slabs.get(current);
        Map<String, Object> last = null;
        for (Map<String, Object> p : purchases) {
            if (p.get("user_id").equals(me.get("user_id"))) {
                last = p;
            }
        }
        Map<String, Object> detail = obj(
                "total_point", "" + approved, "total_point_label", "Total Points",
                "total_pending_point", "" + pending, "total_pending_point_label", "Pending Points",
                "total_redeemed_point", "" + redeemed, "total_redeemed_point_label", "Redeemed Points",
                "total_balance_point", "" + balance, "total_balance_point_label", "Balance Points",
                "purchase_product_name", last == null ? "No purchase yet" : str(find(products, "product_id", str(last, "product_id")), "product_name"),
                "purchase_product_quantity", last == null ? "0" : str(last, "purchase_quantity"),
                "point_required_point", "" + Math.max(0, num(next, "point") - approved),
                "point_required_label", "Points required for " + next.get("label"),
                "my_account_info_text", "Approved purchases: " + approved + " points",
                "current_slab_label", slabs.get(current).get("label"), "current_slab_point", slabs.get(current).get("point"),
                "next_slab_label", next.get("label"), "next_slab_point", next.get("point"),
                "current_slab_index", current);
        Map<String, Object> target = gifts.get(gifts.size() - 1);
        for (Map<String, Object> gift : gifts) {
            if (num(gift, "gift_value") > balance) {
                target = gift;
                break;
            }
        }
        return ok("Dashboard", "version", settings.get("version"),
                "covid_insurance_terms_link", link(str(settings, "covid_insurance_terms_link")),
                "covid_insurance_pdf", link(str(settings, "covid_insurance_pdf")),
                "covid_insurance_status", me.get("covid_insurance_status"),
                "covid_insurance_downloaded", me.get("covid_insurance_downloaded"),
                "force_change_profile", me.get("force_change_profile"),
                "support_number", settings.get("support_number"),
                "header_text", settings.get("header_text"),
                "category_array", categories,
                "pop_detail", str(settings, "welcome_title").isEmpty() ? obj() : obj("welcome_message_title", settings.get("welcome_title"),
                        "welcome_message_body", settings.get("welcome_body"),
                        "welcome_message_image", link(str(settings, "welcome_image"))),
                "dashboard_detail", detail,
                "target_detail", obj("gift_name", target.get("gift_name"), "gift_value", target.get("gift_value"),
                        "gift_image", link(str(target, "gift_image"))));
    }

    private Map<String, Object> productByCategory(Map<String, Object> me, Map<String, String> f) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> product : products) {
            if (product.get("product_category_id").equals(f.get("categories_id"))) {
                long quantity = 0;
                for (Map<String, Object> p : purchases) {
                    if (p.get("user_id").equals(me.get("user_id")) && p.get("product_id").equals(product.get("product_id"))) {
                        quantity += num(p, "purchase_quantity");
                    }
                }
                data.add(obj("product_id", product.get("product_id"), "product_category_id", product.get("product_category_id"),
                        "product_category_name", categoryName(str(product, "product_category_id")),
                        "product_name", product.get("product_name"), "purchase_product_quantity", "" + quantity));
            }
        }
        return data.isEmpty() ? error("No products in this category") : ok("Products", "data", data);
    }

    private Map<String, Object> offers() {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> offer : offers) {
            Map<String, Object> o = new LinkedHashMap<>(offer);
            o.put("offer_image", link(str(offer, "offer_image")));
            o.put("rrk_offer_url", link(str(offer, "rrk_offer_url")));
            data.add(o);
        }
        return ok("Offers", "data", data);
    }

    private Map<String, Object> products() {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> product : products) {
            Map<String, Object> p = new LinkedHashMap<>(product);
            p.put("product_categories_id", product.get("product_category_id"));
            p.put("product_category_name", categoryName(str(product, "product_category_id")));
            p.put("product_pdf_url", str(product, "product_pdf_url").isEmpty() ? "" : link(str(product, "product_pdf_url")));
            data.add(p);
        }
        return ok("Products", "products_array", data, "categories_array", categories);
    }

    private Map<String, Object> redemption(Map<String, Object> me) {
        long balance = points(me, "1") - redeemed(me);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> gift : gifts) {
            Map<String, Object> g = new LinkedHashMap<>(gift);
            g.put("gift_image_full", link(str(gift, "gift_image")));
            g.put("gift_value_status", num(gift, "gift_value") <= balance ? "1" : "0");
            data.add(g);
        }
        return ok("Gifts", "data", obj("total_balance_point", "" + balance), "gifts_array", data);
    }

    private Map<String, Object> addRedemption(Map<String, Object> me, Map<String, String> f) {
        Map<String, Object> gift = find(gifts, "gift_id", f.get("gifts_id"));
        if (gift == null) {
            return error("Please select a gift");
        }
        if ("0".equals(gift.get("gift_stock"))) {
            return answer("3", gift.get("gift_name") + " is out of stock");
        }
        long balance = points(me, "1") - redeemed(me);
        if (num(gift, "gift_value") > balance) {
            return answer("2", "You need " + (num(gift, "gift_value") - balance) + " more points for " + gift.get("gift_name"));
        }
        String mobile = str(me, "user_mobile");
        String key = "redemption:" + mobile + ":" + gift.get("gift_id");
        switch (f.getOrDefault("sms_type", "")) {
            case "0":
            case "1":
                Map<String, Object> sent = sendOtp(key, mobile, f.get("sms_type"));
                sent.put("user_mobile", mobile);
                return sent;
            case "2":
                if (!checkOtp(key, mobile, f.get("sms_otp"))) {
                    return error("Invalid OTP");
                }
                redemptions.add(obj("user_id", me.get("user_id"), "gift_id", gift.get("gift_id"), "points", gift.get("gift_value"),
                        "redemption_mode", f.getOrDefault("redemption_mode", "")));
                return ok("Your redemption of " + gift.get("gift_name") + " for " + gift.get("gift_value") + " points is placed",
                        "sms_type", "2", "user_mobile", mobile);
            default:
                return error("Invalid sms_type");
        }
    }

    private Map<String, Object> communication() {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> type : communicationTypes) {
            int count = 0;
            for (Map<String, Object> c : communications) {
                if (c.get("communication_types_id").equals(type.get("communication_type_id"))) {
                    count++;
                }
            }
            Map<String, Object> t = new LinkedHashMap<>(type);
            t.put("communications_count", "" + count);
            data.add(t);
        }
        return ok("Communication", "header_text", settings.get("communication_header"),
                "footer_image", link(str(settings, "communication_footer_image")), "data", data);
    }

    private Map<String, Object> communicationDetail(Map<String, String> f) {
        String category = f.getOrDefault("categories_id", "");
        String product = f.getOrDefault("products_id", "");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : communications) {
            if (c.get("communication_types_id").equals(f.get("communication_types_id"))
                    && (category.isEmpty() || c.get("product_category_id").equals(category))
                    && (product.isEmpty() || c.get("product_id").equals(product))) {
                Map<String, Object> item = new LinkedHashMap<>(c);
                item.put("communication_actual_image", link(str(c, "communication_actual_image")));
                item.put("communication_link", link(str(c, "communication_link")));
                data.add(item);
            }
        }
        return data.isEmpty() ? error("Nothing found") : ok("Communications", "data", data, "categories_array", categories);
    }

    private Map<String, Object> support(Map<String, Object> me, Map<String, String> f) {
        String missing = missing(f, "subject", "message");
        if (missing != null) {
            return error("Please enter " + missing);
        }
        supportMessages.add(obj("user_id", me.get("user_id"), "subject", f.get("subject"), "message", f.get("message")));
        return ok("Thank you, we have received your message");
    }

    private Map<String, Object> covidEnrol(Map<String, Object> me, Map<String, String> f) {
        if (!"1".equals(me.get("covid_insurance_status"))) {
            return error("You are already enrolled");
        }
        String missing = missing(f, "user_name1", "user_age1", "user_name2", "user_age2");
        if (missing != null) {
            return error("Please enter " + missing);
        }
        covidEnrolments.add(obj("user_id", me.get("user_id"), "members", new LinkedHashMap<Object, Object>(f)));
        me.put("covid_insurance_status", "0");
        me.put("covid_insurance_downloaded", "0");
        return ok("You are enrolled for covid insurance");
    }

    private Map<String, Object> covidDownload(Map<String, Object> me) {
        if (!"0".equals(me.get("covid_insurance_downloaded"))) {
            return error("No certificate to download");
        }
        me.put("covid_insurance_downloaded", "1");
        return ok("Your certificate is ready");
    }

    private Map<String, Object> account(Map<String, Object> me) {
        List<Object> data = new ArrayList<>();
        int approved = 0;
        int pending = 0;
        int rejected = 0;
        for (Map<String, Object> p : purchases) {
            if (!p.get("user_id").equals(me.get("user_id"))) {
                continue;
            }
            String status = str(p, "purchase_status");
            if (status.equals("1")) {
                approved++;
            } else if (status.equals("0")) {
                pending++;
            } else {
                rejected++;
            }
            data.add(obj("purchase_id", p.get("purchase_id"), "purchase_type", "Purchase",
                    "purchase_invoice_number", p.get("purchase_invoice_number"), "purchase_invoice_date", p.get("purchase_invoice_date"),
                    "site_codes", p.get("site_codes"), "product_name", str(find(products, "product_id", str(p, "product_id")), "product_name"),
                    "purchase_tnx_number", "TNX" + p.get("purchase_id"), "purchase_quantity", p.get("purchase_quantity"),
                    "purchase_point", p.get("purchase_point"),
                    "purchase_approve_remarks", status.equals("2") ? "Invoice not readable" : "",
                    "purchase_status", status));
        }
        return ok("Account", "account_heading", settings.get("account_heading"), "data", data,
                "total_tnxs", "" + data.size(), "total_approved_tnxs", "" + approved,
                "total_pending_tnxs", "" + pending, "total_rejected_tnxs", "" + rejected);
    }

    private Map<String, Object> profile(Map<String, Object> me) {
        Map<String, Object> data = userData(me);
        for (String key : new String[] {"user_bank_account_name", "user_bank_account_number", "banks_id",
                "user_bank_account_ifsc", "user_bank_account_image1", "user_bank_account_image2", "user_profile_image"}) {
            data.put(key, str(me, key));
        }
        return ok("Profile", "data", data, "banks_array", banks);
    }

    private Map<String, Object> updateProfile(Map<String, Object> me, Map<String, String> f) {
        String missing = missing(f, "user_name", "national_pincode_id");
        if (missing != null) {
            return error("Please enter " + missing);
        }
        Map<String, Object> pin = find(pincodes, "pincode_id", f.get("national_pincode_id"));
        if (pin == null) {
            return error("Invalid pincode");
        }
        String name = f.get("user_name").trim();
        int space = name.indexOf(' ');
        me.put("user_first_name", space < 0 ? name : name.substring(0, space));
        me.put("user_last_name", space < 0 ? "" : name.substring(space + 1));
        me.put("user_firm_name", f.getOrDefault("user_firm_name", ""));
        me.put("user_address_line1", f.getOrDefault("user_address_line1", ""));
        me.put("user_address_line2", f.getOrDefault("user_address_line2", ""));
        me.put("user_address_landmark", f.getOrDefault("user_address_landmark", ""));
        me.put("user_address_city", f.getOrDefault("user_city", ""));
        me.put("pincode", pin.get("pincode"));
        if (!f.getOrDefault("user_profile_image", "").isEmpty()) {
            me.put("user_profile_image", f.get("user_profile_image"));
        }
        me.put("force_change_profile", "1");
        return ok("Profile updated");
    }

    private Map<String, Object> updateBank(Map<String, Object> me, Map<String, String> f) {
        String missing = missing(f, "user_bank_account_name", "user_bank_account_number", "banks_id", "user_bank_account_ifsc");
        if (missing != null) {
            return error("Please enter " + missing);
        }
        if (find(banks, "bank_id", f.get("banks_id")) == null) {
            return error("Please select bank");
        }
        for (String key : new String[] {"user_bank_account_name", "user_bank_account_number", "banks_id", "user_bank_account_ifsc"}) {
            me.put(key, f.get(key));
        }
        for (String key : new String[] {"user_bank_account_image1", "user_bank_account_image2"}) {
            if (!f.getOrDefault(key, "").isEmpty()) {
                me.put(key, f.get(key));
            }
        }
        return ok("Bank details updated");
    }

    private Map<String, Object> sites(Map<String, Object> me) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> site : sites) {
            if (site.get("user_id").equals(me.get("user_id"))) {
                Map<String, Object> s = new LinkedHashMap<>(site);
                s.put("site_type_name", str(find(siteTypes, "site_type_id", str(site, "site_type_id")), "site_type_name"));
                data.add(s);
            }
        }
        return ok("Sites", "data", data, "site_types_array", siteTypes);
    }

    private Map<String, Object> addSite(Map<String, Object> me, Map<String, String> f) {
        String missing = missing(f, "site_user_name", "site_user_mobile", "site_address_line1", "national_pincodes_id", "site_types_id");
        if (missing != null) {
            return error("Please enter " + missing);
        }
        if (find(siteTypes, "site_type_id", f.get("site_types_id")) == null) {
            return error("Please select site type");
        }
        Map<String, Object> pin = find(pincodes, "pincode_id", f.get("national_pincodes_id"));
        if (pin == null) {
            return error("Invalid pincode");
        }
        sites.add(obj("site_id", "" + (sites.size() + 1), "user_id", me.get("user_id"), "site_type_id", f.get("site_types_id"),
                "site_user_name", f.get("site_user_name"), "site_user_mobile", f.get("site_user_mobile"),
                "site_user_email", f.getOrDefault("site_user_email", ""),
                "site_address_line1", f.get("site_address_line1"), "site_address_line2", f.getOrDefault("site_address_line2", ""),
                "site_city_name", f.getOrDefault("site_address_city", "").isEmpty() ? pin.get("district_name") : f.get("site_address_city"),
                "site_area", f.getOrDefault("site_area", ""), "site_remarks", f.getOrDefault("site_remarks", ""),
                "site_status", "0", "site_created", today()));
        return ok("Site added, it is pending approval");
    }

    private Map<String, Object> team(Map<String, Object> me) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> user : users) {
            if (me.get("user_id").equals(user.get("parent_id"))) {
                data.add(obj("user_id", user.get("user_id"), "user_created", user.get("user_created"),
                        "group_name", str(find(teamTypes, "group_id", str(user, "groups_id")), "group_name"),
                        "user_first_name", user.get("user_first_name"), "user_last_name", user.get("user_last_name"),
                        "user_mobile", user.get("user_mobile"), "user_email", user.get("user_email"),
                        "user_firm_name", user.get("user_firm_name"), "user_status", user.get("user_status")));
            }
        }
        return ok("Team", "data", data, "team_types_array", teamTypes);
    }

    private Map<String, Object> addTeam(Map<String, Object> me, Map<String, String> f) {
        String mobile = f.getOrDefault("user_mobile", "");
        String smsType = f.getOrDefault("sms_type", "");
        String key = "team:" + me.get("user_id");
        Map<String, Object> step = newMobileOtp(key, mobile, smsType, f.get("sms_otp"));
        if (step != null) {
            return step;
        }
        if (!smsType.equals("3")) {
            return error("Invalid sms_type");
        }
        if (!verified.contains(key + ":" + mobile)) {
            return error("Please verify the mobile number first");
        }
        String missing = missing(f, "user_name", "groups_id");
        if (missing != null) {
            return error("Please enter " + missing);
        }
        if (find(teamTypes, "group_id", f.get("groups_id")) == null) {
            return error("Please select team type");
        }
        newUser(mobile, f.get("user_name"), f.getOrDefault("user_email", ""), f.get("groups_id"), str(me, "user_id"));
        verified.remove(key + ":" + mobile);
        return ok("Team member added, pending approval", "sms_type", "3");
    }

    // ---------------------------------------------------------------- state helpers

    /** The user whose session the AUTH fields name, or null. */
    private Map<String, Object> session(Map<String, String> f) {
        String[] session = sessions.get(f.getOrDefault("user_security_hash", ""));
        if (session == null || !session[0].equals(f.get("user_login_salt")) || !session[1].equals(f.get("users_id"))) {
            return null;
        }
        return find(users, "user_id", session[1]);
    }

    /**
     * Checks a mobile that is to be signed up and answers sms_type "0" and "1" (send the OTP) and
     * "2" (verify it, after which the flow may go on); null for any other step.
     */
    private Map<String, Object> newMobileOtp(String flow, String mobile, String smsType, String otp) {
        if (mobile.length() != 10) {
            return error("Please enter a 10 digit mobile number");
        }
        if (find(users, "user_mobile", mobile) != null) {
            return error("Mobile number " + mobile + " is already registered");
        }
        switch (smsType) {
            case "0":
            case "1":
                return sendOtp(flow, mobile, smsType);
            case "2":
                if (!checkOtp(flow, mobile, otp)) {
                    return error("Invalid OTP");
                }
                verified.add(flow + ":" + mobile);
                return ok("Mobile number verified", "sms_type", "2");
            default:
                return null;
        }
    }

    /** Sends a new OTP by SMS: sms_type "0" the first time, "1" when asked again. */
    private Map<String, Object> sendOtp(String flow, String mobile, String smsType) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(flow + ":" + mobile, otp);
        outbox.add(new Sms(mobile, otp, otp + " is your OTP. Do not share it with anyone."));
        System.out.println("SMS to " + mobile + ": " + otp);
        return ok((smsType.equals("0") ? "OTP sent to " : "OTP sent again to ") + mobile, "sms_type", smsType);
    }

    private boolean checkOtp(String flow, String mobile, String otp) {
        String sent = otps.get(flow + ":" + mobile);
        if (sent == null || !sent.equals(otp)) {
            return false;
        }
        otps.remove(flow + ":" + mobile);
        return true;
    }

    private Map<String, Object> newUser(String mobile, String name, String email, String group, String parent) {
        String trimmed = name.trim();
        int space = trimmed.indexOf(' ');
        Map<String, Object> user = obj("user_id", "" + (users.size() + 1), "user_mobile", mobile,
                "user_first_name", space < 0 ? trimmed : trimmed.substring(0, space),
                "user_last_name", space < 0 ? "" : trimmed.substring(space + 1), "user_email", email, "groups_id", group,
                "user_firm_name", "", "user_mobile_secondary", "", "pincode", "", "user_address_line1", "",
                "user_address_line2", "", "user_address_line3", "", "user_address_landmark", "", "user_address_city", "",
                "user_code", String.format("ZL%04d", users.size() + 1), "user_status", "0", "parent_id", parent,
                "user_created", today(), "covid_insurance_status", "0", "covid_insurance_downloaded", "1",
                "force_change_profile", "0");
        users.add(user);
        return user;
    }

    /** The fields login and profile return for a user. */
    private Map<String, Object> userData(Map<String, Object> user) {
        Map<String, Object> pin = find(pincodes, "pincode", str(user, "pincode"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[] {"user_id", "user_email", "groups_id", "user_firm_name", "user_mobile", "user_first_name",
                "user_last_name", "user_mobile_secondary", "pincode", "user_address_landmark", "user_address_line1",
                "user_address_line2", "user_address_line3", "user_address_city", "user_code"}) {
            data.put(key, str(user, key));
        }
        data.put("pincode_id", str(pin, "pincode_id"));
        data.put("state_name", str(pin, "state_name"));
        data.put("state_id", str(pin, "state_id"));
        return data;
    }

    /** The points of this user's purchases in one status ("1" approved, "0" pending). */
    private long points(Map<String, Object> user, String status) {
        long sum = 0;
        for (Map<String, Object> p : purchases) {
            if (p.get("user_id").equals(user.get("user_id")) && p.get("purchase_status").equals(status)) {
                sum += num(p, "purchase_point");
            }
        }
        return sum;
    }

    private long redeemed(Map<String, Object> user) {
        long sum = 0;
        for (Map<String, Object> r : redemptions) {
            if (r.get("user_id").equals(user.get("user_id"))) {
                sum += num(r, "points");
            }
        }
        return sum;
    }

    private String categoryName(String id) {
        return str(find(categories, "product_category_id", id), "product_category_name");
    }

    /** A path from the data as a full URL on this server. */
    private String link(String path) {
        return path.startsWith("/") ? url() + path : path;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    private static String missing(Map<String, String> f, String... keys) {
        for (String key : keys) {
            if (f.getOrDefault(key, "").trim().isEmpty()) {
                return key.replace('_', ' ');
            }
        }
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get(key)).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }

    private static long num(Map<String, Object> map, String key) {
        return Long.parseLong(str(map, key));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> root, String key) {
        return (List<Map<String, Object>>) root.get(key);
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> answer(String code, String message, Object... more) {
        Map<String, Object> map = obj("code", code, "message", message);
        map.putAll(obj(more));
        return map;
    }

    private static Map<String, Object> ok(String message, Object... more) {
        return answer("1", message, more);
    }

    private static Map<String, Object> error(String message) {
        return answer("0", message);
    }

    // ---------------------------------------------------------------- JSON

    /** Reads and writes the JSON the data file and the answers use; numbers are kept as text. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                while (true) {
                    skip();
                    String key = string();
                    skip();
                    i++; // ':'
                    map.put(key, value());
                    skip();
                    if (s.charAt(i++) == '}') {
                        return map;
                    }
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                while (true) {
                    list.add(value());
                    skip();
                    if (s.charAt(i++) == ']') {
                        return list;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            return word.equals("null") ? null : word;
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            i++;
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    if (e == 'u') {
                        out.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    } else {
                        out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    }
                } else {
                    out.append(c);
                }
            }
            i++;
            return out.toString();
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        /** JSON text, sent as UTF-8: control characters go out as \\uXXXX. Numbers are written as strings. */
        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value == null) {
                out.append("null");
            } else if (value instanceof Integer || value instanceof Long) {
                out.append(value);
            } else {
                out.append('"');
                for (char c : value.toString().toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            }
        }
    }
}
