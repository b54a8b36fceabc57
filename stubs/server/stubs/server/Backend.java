package stubs.server;

import static stubs.server.StandInServer.bool;
import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.iso;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.obj;
import static stubs.server.StandInServer.round2;
import static stubs.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.StandInServer.Handler;
import stubs.server.StandInServer.Otp;
import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

/**
 * STAND-IN: the endpoints of the stand-in server, in the JSON shapes of the app's model classes,
 * working on the seeded data ({@code db}) and changing it as the app changes it.
 */
final class Backend {

    private final StandInServer s;
    private final JsonObject db;
    private final String calculatorScript;
    private JsonObject me;   // the signed-in user of the request being answered

    Backend(StandInServer server, String calculatorScript) {
        this.s = server;
        this.db = server.db;
        this.calculatorScript = calculatorScript;
    }

    /** Thrown by a handler to answer with an error. */
    static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(int status, String code, String text) {
            super(code + " " + text);
            reply = error(status, code, text);
        }
    }

    private void on(String method, String path, Handler h) {
        s.on(method, path, r -> {
            me = r.user;
            try {
                return h.handle(r);
            } catch (Fail f) {
                return f.reply;
            }
        });
    }

    private static final String LOAN = "api/v{}/my/loans/{}/{}/";

    void register() {
        s.registerAuth();
        registerPublic();
        registerProfile();
        registerLoans();
        registerPayments();
        registerAutoDraftAndFunding();
        registerServicing();
        registerMessagesAndDocuments();
    }

    // ---------------------------------------------------------------- config and features

    JsonObject institutionConfig() {
        JsonObject config = db.getAsJsonObject("Config");
        JsonObject features = new JsonObject();
        Set<String> enabled = enabledFeatures();
        for (String id : enabled) {
            features.add(id, obj("enabled", true));
        }
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("Features").entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject().deepCopy();
            f.addProperty("enabled", enabled.contains(e.getKey()));
            features.add(e.getKey(), f);
        }
        return obj("Version", str(config, "Version"), "CalculatorScript", calculatorScript, "Lists", config.get("Lists"),
                "Features", features);
    }

    private Set<String> enabledFeatures() {
        return new HashSet<>(java.util.Arrays.asList(str(db, "EnabledFeatures").trim().split("\\s+")));
    }

    String featureProperty(String feature, String property, String fallback) {
        JsonObject f = db.getAsJsonObject("Config").getAsJsonObject("Features").getAsJsonObject(feature);
        JsonObject props = f == null ? null : f.getAsJsonObject("properties");
        return props != null && props.has(property) ? props.get(property).getAsString() : fallback;
    }

    // ---------------------------------------------------------------- public (app token) endpoints

    private void registerPublic() {
        on("GET", "api/v5/institution/configs", r -> institutionConfig());
        on("GET", "api/v5/my/institution/config", r -> institutionConfig());
        on("POST", "api/v1/device/tokens", r -> logged("push token registered: " + str(r.json(), "Token")));
        on("DELETE", "api/v1/device/tokens/{}", r -> logged("push token removed: " + r.p(0)));

        on("POST", "api/v1/process/otps", r -> {
            JsonObject b = r.json();
            Otp otp = otp(str(b, "RequestUUID"));
            return obj("SendToHint", s.sendPin(otp, str(b, "SendViaType")));
        });
        on("PUT", "api/v1/process/otps/{}", r -> {
            Otp otp = otp(r.p(0));
            JsonObject b = r.json();
            if (!str(b, "ContactPointEmailValue").isEmpty()) {
                otp.email = str(b, "ContactPointEmailValue");
            }
            if (!str(b, "ContactPointPhoneValue").isEmpty()) {
                otp.phone = str(b, "ContactPointPhoneValue");
            }
            return null;
        });
        on("POST", "api/v1/process/otps/{}/verify", r -> s.verifyPin(r.p(0), str(r.json(), "OneTimePin")));

        on("GET", "api/v2/profiles/{}/{}/LoginAccountUserName", r ->
                s.user(r.p(1)) != null ? new Reply(204, null) : error(404, "20404", "The username is available."));
        on("POST", "api/v1/profiles/registration-eligibility", r -> {
            JsonObject b = r.json();
            JsonObject person = identity(str(b, "LastName"), s.decrypt(str(b, "EncryptedTaxpayerIdentifierValue")),
                    s.decrypt(str(b, "EncryptedBirthDate")));
            // Details that only partly match ask for the loan number (the app's loan step); a
            // 404 would mean nobody was found at all.
            String loanId = s.decrypt(str(b, "EncryptedLoanIdentifier"));
            if (!str(b, "PropertyPostalCode").isEmpty() && !str(b, "PropertyPostalCode").equals(str(person, "PostalCode"))
                    && (loanId == null || !person.getAsJsonArray("Loans").contains(new JsonPrimitive(loanId)))) {
                throw new Fail(400, "20006", "We could not find a loan with that information.");
            }
            return obj("RequestUUID", registration(person).id);
        });
        on("POST", "api/v4/profiles/loan-search", r -> {
            JsonObject b = r.json();
            JsonObject person = identity(str(b, "LastName"), s.decrypt(str(b, "EncryptedTaxpayerIdentifierValue")),
                    s.decrypt(str(b, "EncryptedBirthDate")));
            return obj("LOANS", loansOf(person), "RequestUUID", registration(person).id);
        });
        on("POST", "api/v3/profiles/loan-eligibility", r -> {
            JsonObject b = r.json();
            if (str(b, "RequestUUID").isEmpty() || !s.otps.containsKey(str(b, "RequestUUID"))) {
                throw new Fail(404, "20006", "We could not find a loan with that information.");
            }
            for (JsonElement e : db.getAsJsonArray("Registrable")) {
                JsonObject person = e.getAsJsonObject();
                if (str(person, "TaxId").equals(s.otps.get(str(b, "RequestUUID")).user)) {
                    return obj("RequestUUID", str(b, "RequestUUID"), "LOANS", loansOf(person),
                            "EncryptedTaxpayerIdentifierValue", s.encrypt(str(person, "TaxId")),
                            "ContactPointEmailValue", str(person, "Email"), "ContactPointPhoneValue", str(person, "Phone"));
                }
            }
            throw new Fail(404, "20006", "We could not find a loan with that information.");
        });
        on("POST", "api/v5/profiles", r -> {
            JsonObject b = r.json();
            Otp otp = otp(str(b, "RequestUUID"));
            if (!otp.verified) {
                throw new Fail(400, "40204", "Verify the one-time PIN first.");
            }
            String username = str(b, "LoginAccountUserName");
            if (s.user(username) != null) {
                throw new Fail(409, "20008", "That username is taken.");
            }
            JsonObject person = null;
            for (JsonElement e : db.getAsJsonArray("Registrable")) {
                if (e.getAsJsonObject().get("TaxId").getAsString().equals(otp.user)) {
                    person = e.getAsJsonObject();
                }
            }
            if (person == null) {
                throw new Fail(404, "20006", "We could not find a loan with that information.");
            }
            JsonObject user = person.deepCopy();
            user.addProperty("LoginAccountUserName", username);
            user.addProperty("Password", s.decrypt(str(b, "EncryptedLoginAccountPasswordValue")));
            user.addProperty("Email", str(b, "ContactPointEmailValue").isEmpty() ? str(person, "Email") : str(b, "ContactPointEmailValue"));
            user.addProperty("Phone", str(b, "PrimaryTelephoneNumber").isEmpty() ? str(person, "Phone") : str(b, "PrimaryTelephoneNumber"));
            db.getAsJsonArray("Users").add(user);
            for (String part : new String[] {"Profile", "Contact", "FundingSources", "Threads", "NotificationPreferences"}) {
                db.getAsJsonObject(part).add(username, user.has(part) ? user.remove(part) : new JsonArray());
            }
            db.getAsJsonObject("Profile").getAsJsonObject(username).addProperty("EmailAddressValue", str(user, "Email"));
            db.getAsJsonObject("Profile").getAsJsonObject(username).addProperty("PrimaryTelephoneNumber", str(user, "Phone"));
            person.addProperty("Registered", true);
            return logged("registered " + username);
        });

        on("POST", "api/v3/profiles/recover", r -> {
            JsonObject u = userByIdentity(r.json());
            return logged("username " + str(u, "LoginAccountUserName") + " sent to " + str(u, "Email"));
        });
        on("POST", "api/v3/profiles/{}/password/reset", r -> {
            JsonObject u = userByIdentity(r.json());
            if (!str(u, "LoginAccountUserName").equalsIgnoreCase(r.p(0))) {
                throw new Fail(404, "20006", "We could not find an account with that information.");
            }
            String temporary = "Tmp#" + (100000 + StandInServer.RANDOM.nextInt(900000)) + "x";
            u.addProperty("Password", temporary);
            u.addProperty("PasswordExpired", true);
            u.addProperty("FailedLogins", 0);
            return logged("temporary password " + temporary + " for " + r.p(0) + " sent to " + str(u, "Email"));
        });
        on("PUT", "api/v2/profiles/{}/password", r -> changePassword(s.user(r.p(0)), r.json()));
    }

    private JsonObject identity(String lastName, String taxId, String birthDate) {
        for (JsonElement e : db.getAsJsonArray("Users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "TaxId").equals(taxId) && str(u, "LastName").equalsIgnoreCase(lastName)) {
                throw new Fail(409, "20008", "An online account already exists for this borrower.");
            }
        }
        for (JsonElement e : db.getAsJsonArray("Registrable")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "TaxId").equals(taxId) && str(p, "LastName").equalsIgnoreCase(lastName)
                    && (birthDate == null || str(p, "BirthDate").equals(birthDate))) {
                if (bool(p, "Registered")) {
                    throw new Fail(409, "20008", "An online account already exists for this borrower.");
                }
                return p;
            }
        }
        throw new Fail(404, "20006", "We could not find a loan with that information.");
    }

    /** The loans of a borrower who registers, as the loan search and loan eligibility answers list them. */
    private JsonArray loansOf(JsonObject person) {
        JsonArray found = new JsonArray();
        for (JsonElement id : person.getAsJsonArray("Loans")) {
            JsonObject loan = loanEntry(id.getAsString());
            found.add(obj("LoanIdentifier", id.getAsString(), "PortfolioIdentifier", str(loan, "PortfolioIdentifier"),
                    "AddressLineText", str(loan.getAsJsonObject("PropertyAddress"), "AddressLineText")));
        }
        return found;
    }

    private Otp registration(JsonObject person) {
        return s.newOtp("registration", str(person, "TaxId"), str(person, "Email"), str(person, "Phone"));
    }

    private JsonObject userByIdentity(JsonObject b) {
        String taxId = s.decrypt(str(b, "EncryptedTaxpayerIdentifierValue"));
        for (JsonElement e : db.getAsJsonArray("Users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "TaxId").equals(taxId) && str(u, "Email").equalsIgnoreCase(str(b, "ContactPointEmailValue"))) {
                return u;
            }
        }
        throw new Fail(404, "20006", "We could not find an account with that information.");
    }

    private Otp otp(String id) {
        Otp otp = s.otps.get(id);
        if (otp == null) {
            throw new Fail(404, "40200", "Unknown request.");
        }
        return otp;
    }

    private Object logged(String line) {
        s.log(line);
        return null;
    }

    // ---------------------------------------------------------------- profile, password, contact

    private void registerProfile() {
        on("GET", "api/v3/my/profile", r -> profile());
        on("PUT", "api/v1/my/profile", r -> {
            profile().addProperty("EmailAddressValue", str(r.json(), "EmailAddressValue"));
            return null;
        });
        on("PUT", "api/v2/my/profile/password", r -> changePassword(r.user, r.json()));
        on("PUT", "api/v3/my/profile/actions/update-phone", r -> profileChange(r, "PrimaryTelephoneNumber", "sms"));
        on("PUT", "api/v3/my/profile/actions/update-email", r -> profileChange(r, "EmailAddress", "email"));
        on("POST", "api/v1/my/profile/otps", r -> {
            JsonObject b = r.json();
            Otp otp = str(b, "RequestUUID").isEmpty() ? null : s.otps.get(str(b, "RequestUUID"));
            if (otp == null) {
                otp = s.newOtp("profile", str(r.user, "LoginAccountUserName"), str(profile(), "EmailAddressValue"),
                        str(profile(), "PrimaryTelephoneNumber"));
            }
            return obj("SendToHint", s.sendPin(otp, str(b, "SendViaType")));
        });
        on("POST", "api/v1/my/profile/otps/{}/verify", r -> s.verifyPin(r.p(0), str(r.json(), "OneTimePin")));

        on("GET", "ssp/v1/my/notification-preferences", r -> mine("NotificationPreferences"));
        on("POST", "ssp/v1/my/notification-preferences", r -> {
            for (JsonElement e : r.jsonAny().getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                for (JsonElement p : mine("NotificationPreferences").getAsJsonArray()) {
                    if (str(p.getAsJsonObject(), "NotificationType").equals(str(change, "NotificationType"))) {
                        merge(p.getAsJsonObject().getAsJsonArray("DeliveryPreferences"), change.getAsJsonArray("DeliveryPreferences"));
                    }
                }
            }
            return null;
        });

        on("GET", LOAN + "contact", r -> {
            loanData(r);
            if (r.p(0).equals("2")) {
                return loanContact();
            }
            JsonObject c = mine("Contact").getAsJsonObject().deepCopy();
            JsonArray related = new JsonArray();
            for (JsonElement id : list(me, "Loans")) {
                JsonElement e = loanEntry(id.getAsString());
                if (!str(e.getAsJsonObject(), "LoanIdentifier").equals(loanId(r))) {
                    related.add(obj("LoanIdentifier", str(e.getAsJsonObject(), "LoanIdentifier"),
                            "PortfolioIdentifier", str(e.getAsJsonObject(), "PortfolioIdentifier")));
                }
            }
            c.add("RelatedLoans", related);
            return c;
        });
        on("PUT", LOAN + "contact", r -> {
            loanData(r);
            JsonObject b = r.json();
            JsonObject contact = mine("Contact").getAsJsonObject();
            if (r.p(0).equals("3")) {
                setEmail(str(b, "EmailAddress"));
                return null;
            }
            String action = str(b, "UpdateAction");
            String[][] fields = {{"ModifyAddress", "MailingAddress"}, {"ModifySeasonalAddress", "SeasonalAddress"},
                    {"ModifyEmailAddress", "EmailAddress"}, {"ModifyPhone", "PrimaryTelephoneNumber"}, {"ModifyPhone", "SecondaryTelephoneNumber"},
                    {"ModifyPhone", "ExtendedTelephoneNumber"}, {"ModifyPhone", "OtherTelephoneNumbers"}};
            for (String[] f : fields) {
                if ((action.isEmpty() || action.equals(f[0])) && b.has(f[1]) && !b.get(f[1]).isJsonNull()) {
                    contact.add(f[1], b.get(f[1]));
                }
            }
            if (b.has("EmailAddress") && (action.isEmpty() || action.equals("ModifyEmailAddress"))) {
                setEmail(str(b, "EmailAddress"));
            }
            s.log("contact details changed (" + (action.isEmpty() ? "all" : action) + ")");
            return new JsonPrimitive("Success");
        });
    }

    /** The signed-in user's own record of a part of the data kept per user (the seed keys them by username). */
    private JsonElement mine(String part) {
        return db.getAsJsonObject(part).get(str(me, "LoginAccountUserName"));
    }

    private JsonObject profile() {
        return mine("Profile").getAsJsonObject();
    }

    private void setEmail(String email) {
        me.addProperty("Email", email);
        mine("Contact").getAsJsonObject().addProperty("EmailAddress", email);
        profile().addProperty("EmailAddressValue", email);
    }

    private JsonObject loanContact() {
        JsonObject c = mine("Contact").getAsJsonObject();
        JsonObject mail = c.getAsJsonObject("MailingAddress");
        boolean international = bool(mail, "InternationalMailingAddressIndicator");
        return obj("PrimaryEmailAddress", str(c, "EmailAddress"),
                "PrimaryTelephoneNumber", str(c.getAsJsonObject("PrimaryTelephoneNumber"), "TelephoneNumber"),
                "MailingAddressStreet", str(mail, "MailingAddressStreet"), "MailingCity", str(mail, "MailingCity"),
                "MailingState", str(mail, "MailingState"), "MailingPostalCode", str(mail, "MailingPostalCode"),
                "InternationalMailingAddressIndicator", international,
                "InternationalAddressStreet", international ? str(mail, "MailingAddressLine1") : "",
                "InternationalCityName", international ? str(mail, "MailingCity") : "",
                "InternationalPostalCode", international ? str(mail, "MailingPostalCode") : "");
    }

    /** A phone or email change waits for the one-time PIN that the app then asks to send to the new value. */
    private Object profileChange(Req r, String field, String via) {
        String value = str(r.json(), field);
        if (value.isEmpty()) {
            throw new Fail(400, "10010", "Enter a valid " + ("sms".equals(via) ? "phone number." : "email address."));
        }
        JsonObject p = profile();
        Otp otp = s.newOtp("profile-" + via, str(r.user, "LoginAccountUserName"),
                "email".equals(via) ? value : str(p, "EmailAddressValue"), "sms".equals(via) ? value : str(p, "PrimaryTelephoneNumber"));
        otp.onVerified = () -> {
            if ("sms".equals(via)) {
                p.addProperty("PrimaryTelephoneNumber", value);
                p.addProperty("PhoneNumberVerifiedIndicator", true);
                mine("Contact").getAsJsonObject().getAsJsonObject("PrimaryTelephoneNumber").addProperty("TelephoneNumber", value);
            } else {
                setEmail(value);
                p.addProperty("EmailVerifiedIndicator", true);
            }
            s.log("profile " + field + " changed to " + value);
        };
        return obj("RequestUUID", otp.id);
    }

    private Object changePassword(JsonObject user, JsonObject b) {
        if (user == null) {
            throw new Fail(404, "20006", "We could not find an account with that information.");
        }
        String current = s.decrypt(str(b, "EncryptedCurrentLoginAccountPasswordValue"));
        String next = s.decrypt(str(b, "EncryptedLoginAccountPasswordValue"));
        String confirm = s.decrypt(str(b, "EncryptedConfirmationLoginAccountPasswordValue"));
        String username = str(user, "LoginAccountUserName");
        if (!str(user, "Password").equals(current)) {
            throw new Fail(400, "10023", "The current password is incorrect.");
        }
        if (next == null || (confirm != null && !next.equals(confirm))) {
            throw new Fail(400, "10012", "The new passwords do not match.");
        }
        if (next.toLowerCase().contains(username.toLowerCase())) {
            throw new Fail(400, "10013", "The password can't contain the username.");
        }
        JsonArray previous = user.has("PreviousPasswords") ? user.getAsJsonArray("PreviousPasswords") : new JsonArray();
        if (next.equals(current) || previous.contains(new JsonPrimitive(next))) {
            throw new Fail(400, "20013", "Choose a password you have not used before.");
        }
        previous.add(current);
        user.add("PreviousPasswords", previous);
        user.addProperty("Password", next);
        user.addProperty("PasswordExpired", false);
        user.addProperty("FailedLogins", 0);
        return logged("password changed for " + username);
    }

    // ---------------------------------------------------------------- loans and properties

    JsonObject loanEntry(String id) {
        for (JsonElement e : db.getAsJsonArray("Loans")) {
            if (str(e.getAsJsonObject(), "LoanIdentifier").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The loan's bill goes unpaid past its due date: it stays owed as the prior bill, nothing is billed yet for the
     * next due date (a current bill of 0), and the total bill is the prior bill with the next payment, as many
     * payments as may be paid at once. One more payment is delinquent, and one more monthly amount is due.
     */
    void missBill(String id) {
        JsonObject e = loanData(id).getAsJsonObject("Eligibility");
        JsonArray bills = new JsonArray();
        for (JsonElement b : e.getAsJsonArray("PaymentBills")) {
            JsonObject current = b.getAsJsonObject();
            if (!str(current, "BillTypeDescription").equals("CurrentBill")) {
                bills.add(current);
                continue;
            }
            JsonObject prior = current.deepCopy(), total = current.deepCopy(), next = current.deepCopy();
            prior.addProperty("BillTypeDescription", "PriorBill");
            total.addProperty("BillTypeDescription", "TotalPaymentBill");
            for (String amount : new String[] {"BillPaymentAmount", "BillTotalPaymentAmount"}) {
                total.addProperty(amount, round2(num(prior, amount) + num(current, amount)));
                next.addProperty(amount, 0);
            }
            total.add("MinimumPaymentsPerTransactionCount", current.get("MaximumPaymentsPerTransactionCount"));
            next.addProperty("BillsCount", 0);
            bills.add(prior);
            bills.add(next);
            bills.add(total);
        }
        e.add("PaymentBills", bills);
        e.addProperty("NumberDelinquentPaymentsCount", (int) num(e, "NumberDelinquentPaymentsCount") + 1);
        // the payments now due, one amount each: the missed one and the next
        JsonArray monthly = new JsonArray();
        monthly.add(e.getAsJsonArray("PaymentsMonthlyAmount").get(0).deepCopy());
        monthly.addAll(e.getAsJsonArray("PaymentsMonthlyAmount"));
        e.add("PaymentsMonthlyAmount", monthly);
    }

    /** The loan of a {@code .../loans/{portfolio}/{loan}/...} path; param 0 is the version when there is one. */
    private String loanId(Req r) {
        int last = r.params.size() - 1;
        for (int i = last; i >= 0; i--) {
            if (db.getAsJsonObject("LoanData").has(r.p(i)) && list(me, "Loans").contains(new JsonPrimitive(r.p(i)))) {
                return r.p(i);
            }
        }
        throw new Fail(404, "20404", "Loan not found.");
    }

    private JsonObject loanData(Req r) {
        return loanData(loanId(r));
    }

    /** A seeded loan's data (bills, documents, promises, ...), by loan identifier. */
    JsonObject loanData(String id) {
        return db.getAsJsonObject("LoanData").getAsJsonObject(id);
    }

    private JsonObject details(JsonObject loanData) {
        return loanData.getAsJsonObject("Details");
    }

    private JsonObject property(String loanId) {
        String id = str(loanEntry(loanId), "PropertyIdentifier");
        for (JsonElement e : db.getAsJsonArray("Properties")) {
            if (str(e.getAsJsonObject(), "PropertyIdentifier").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "20404", "Property not found.");
    }

    private double combinedBalance(String propertyId) {
        double total = 0;
        for (JsonElement e : db.getAsJsonArray("Loans")) {
            if (str(e.getAsJsonObject(), "PropertyIdentifier").equals(propertyId)) {
                total += num(e.getAsJsonObject(), "UPBAmount");
            }
        }
        return total;
    }

    JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private void registerLoans() {
        on("GET", "api/v5/my/loans", r -> {
            JsonArray loans = new JsonArray(), properties = new JsonArray();
            for (JsonElement id : list(me, "Loans")) {
                loans.add(loanEntry(id.getAsString()));
                if (!properties.contains(property(id.getAsString()))) {
                    properties.add(property(id.getAsString()));
                }
            }
            return obj("Loans", loans, "Properties", properties);
        });
        on("GET", "api/v5/my/loans/{}/{}", r -> {
            JsonObject ld = loanData(r);
            settle(ld);
            JsonObject d = details(ld).deepCopy();
            JsonObject features = new JsonObject();
            Set<String> off = new HashSet<>();
            for (JsonElement e : list(ld, "FeaturesOff")) {
                off.add(e.getAsString());
            }
            for (String id : enabledFeatures()) {
                JsonObject feature = obj("enabled", !off.contains(id));
                JsonObject configured = db.getAsJsonObject("Config").getAsJsonObject("Features").getAsJsonObject(id);
                if (configured != null && configured.has("content")) {
                    feature.add("content", configured.get("content"));   // loan-level texts, e.g. the state disclosures
                }
                features.add(id, feature);
            }
            d.add("Features", features);
            return d;
        });
        on("POST", "api/v2/my/loans/search-add", r -> {
            String id = s.decrypt(str(r.json(), "EncryptedLoanIdentifier"));
            JsonPrimitive loan = id == null ? null : new JsonPrimitive(id);
            if (!r.body.trim().isEmpty() && (loan == null || !list(me, "Loans").contains(loan) && !list(me, "PurgedLoans").contains(loan))) {
                throw new Fail(404, "20006", "We could not find a loan with that number.");
            }
            if (loan != null && list(me, "PurgedLoans").remove(loan)) {
                list(me, "Loans").add(loan);   // the borrower's loan that was not on the account goes on it
            }
            s.log("loan search-add" + (id == null ? "" : " " + id));
            // The app reads an added loan from an error answer of code 201; the plain search-add (no body) is a 200.
            return r.body.trim().isEmpty() ? null : error(409, "201", "The loan was added to your account.");
        });
        on("PUT", "api/v1/my/loans/{}/{}/BorrowerDefaultLoanIndicator", r -> {
            String id = loanId(r);
            boolean on = bool(r.json(), "BorrowerDefaultLoanIndicator");
            for (JsonElement e : list(me, "Loans")) {
                JsonObject loan = loanEntry(e.getAsString());
                if (on || str(loan, "LoanIdentifier").equals(id)) {
                    loan.addProperty("BorrowerFavoriteIndicator", on && str(loan, "LoanIdentifier").equals(id));
                }
            }
            return null;
        });
        on("PUT", "api/v1/my/loans/{}/{}/AliasAccountIdentifier", r -> {
            details(loanData(r)).addProperty("InstitutionAliasLoanIdentifier", str(r.json(), "AliasAccountIdentifier"));
            return null;
        });
        on("GET", "api/v1/my/loans/{}/{}/client-config", r -> {
            JsonObject ld = loanData(r);
            return ld.has("ClientConfig") ? ld.get("ClientConfig") : obj("Features", new JsonObject());
        });

        String[][] simple = {
                {"api/v1/my/loans/{}/{}/escrow/summary", "Escrow", "{\"EscrowIndicator\":false,\"EscrowBalanceAmount\":0}"},
                {"api/v3/my/loans/{}/{}/heloc/overview", "HomeEquity", null},
                {"api/v1/my/loans/{}/{}/coverages/optional/home-equity", "HomeEquityPolicies", "[]"},
                {"api/v1/my/loans/{}/{}/coverages/optional", "Policies", "[]"},
                {"api/v1/my/loans/{}/{}/lossmit/poc", "LossMitContact", null},
                {"api/v1/my/loans/{}/{}/alerts/payment-change", "PaymentChange", "{\"PaymentChangeOccuranceIndicator\":false}"},
                {"api/v3/my/loans/{}/{}/property/transaction-histories", "SalesHistory", "[]"}};
        for (String[] route : simple) {
            on("GET", route[0], r -> {
                JsonObject ld = loanData(r);
                if (ld.has(route[1])) {
                    return ld.get(route[1]);
                }
                if (route[2] == null) {
                    throw new Fail(404, "20102", "Not available for this loan.");
                }
                return JsonParser.parseString(route[2]);
            });
        }

        on("GET", "api/v4/my/loans/{}/{}/property", r -> propertyData(r).get("Details"));
        on("GET", "api/v3/my/loans/{}/{}/property/avms", r -> propertyData(r).get("Avms"));
        on("GET", "api/v5/my/loans/{}/{}/opportunities", r -> opportunities(r));
        on("GET", "api/v1/my/loans/{}/{}/opportunities/flexpay", r -> {
            JsonObject d = details(loanData(r));
            if (!bool(d, "FlexPayIndicator")) {
                throw new Fail(404, "20102", "FlexPay is not available for this loan.");
            }
            double pi = num(d, "PIPaymentAmount"), rate = num(d, "CurrentInterestRatePercent") / 1200, upb = num(d, "UPBAmount");
            double[] base = amortize(upb, rate, pi), flex = amortize(upb, rate, pi * 13 / 12);
            return obj("FlexPayPaymentAmount", round2(pi / 2), "LifeOfLoanInterestSavedAmount", round2(base[1] - flex[1]),
                    "ReducedPaymentNumber", (int) (base[0] - flex[0]), "ReducedPaymentInYearsNumber", round2((base[0] - flex[0]) / 12));
        });
    }

    private JsonObject propertyData(Req r) {
        String propertyId = str(property(loanId(r)), "PropertyIdentifier");
        JsonObject pd = db.getAsJsonObject("PropertyData").getAsJsonObject(propertyId);
        if (pd == null) {
            throw new Fail(404, "20102", "No market data for this property.");
        }
        return pd;
    }

    /** Number of payments and total interest to pay off {@code balance}. */
    static double[] amortize(double balance, double rate, double payment) {
        double n = 0, interest = 0;
        while (balance > 0.005 && n < 1200) {
            double it = balance * rate, principal = Math.min(payment, balance + it) - it;
            if (principal <= 0) {
                break;
            }
            balance -= principal;
            interest += it;
            n++;
        }
        return new double[] {n, interest};
    }

    private JsonObject opportunities(Req r) {
        String id = loanId(r);
        JsonObject property = property(id);
        double avm = r.query.containsKey("AVMValueAmount") ? Double.parseDouble(r.query.get("AVMValueAmount"))
                : num(property.getAsJsonObject("AVM"), "AVMValueAmount");
        double first = num(loanEntry(id), "UPBAmount"), combined = combinedBalance(str(property, "PropertyIdentifier"));
        double cashPrimary = Math.max(0, 0.8 * avm - first), cashCombined = Math.max(0, 0.8 * avm - combined);
        boolean hasLine = false;
        for (JsonElement e : property.getAsJsonObject("LoanInformation").getAsJsonArray("RelatedLoans")) {
            JsonObject loan = loanEntry(str(e.getAsJsonObject(), "LoanIdentifier"));
            hasLine |= "HELOC".equals(str(loan.getAsJsonObject("LoanCharacteristics"), "LoanCharacteristicType"));
        }
        JsonArray related = property.getAsJsonObject("LoanInformation").getAsJsonArray("RelatedLoans");
        // each loan of the home with quotes gets an offer per quoted term; two or more can also be refinanced
        // together, on the terms of the first one's quotes
        JsonArray refiLoans = related.deepCopy(), refis = new JsonArray();
        JsonArray quotes = null;
        double payment = 0, left = 0, offered = 0;
        int offers = 0;
        for (JsonElement e : refiLoans) {
            JsonObject ld = loanData(str(e.getAsJsonObject(), "LoanIdentifier")), d = details(ld);
            if (ld.has("Refi")) {
                double pi = num(d, "PIPaymentAmount"), rest = pi * num(d, "LoanRemainingMaturityTermMonthsCount");
                e.getAsJsonObject().add("Opportunities", refiOffers(ld.getAsJsonArray("Refi"), num(d, "UPBAmount"), pi, rest));
                quotes = quotes == null ? ld.getAsJsonArray("Refi") : quotes;
                payment += pi;
                left += rest;
                offered += num(e.getAsJsonObject(), "UPBAmount");
                offers++;
            }
        }
        if (offers > 1) {
            refis = refiOffers(quotes, offered, payment, left);
        }
        return obj("CashOutOpportunity", obj("Primary", obj("CashOutAmount", round2(cashPrimary)),
                        "Combined", obj("CashOutAmount", round2(cashCombined))),
                "InvestmentAvailableOpportunity", obj("CombinedUPBIndicator", true, "InvestmentAvailableAmount", round2(cashCombined / 0.25)),
                "LineOfCreditOpportunity", obj("HomeEquityEligibilityIndicator", !hasLine && cashCombined > 10000),
                "LineOfCreditIncreaseOpportunity", obj("AdjustedAvailableEquity", round2(cashCombined), "CombinedUPBAmount", round2(combined),
                        "LineofCreditIncreaseLTVPercentage", round2(100 * combined / avm), "RelatedLoans", related),
                "RefiOpportunities", obj("Combined", refis, "RelatedLoans", refiLoans, "CombinedUPBAmount", round2(combined),
                        "CombinedUPBAmountAtMaturity", 0),
                "TradeUpOpportunity", obj("CombinedUPBIndicator", true, "TradeUpAmount", round2(Math.max(0, avm * 0.94 - combined) / 0.2)));
    }

    /** An offer per quoted term to refinance {@code amount}: the payment that pays it off at the term's rate. */
    private static JsonArray refiOffers(JsonArray quotes, double amount, double payment, double paymentsLeft) {
        JsonArray offers = new JsonArray();
        for (JsonElement q : quotes) {
            JsonObject offer = q.getAsJsonObject().deepCopy();
            double rate = num(offer, "LoanPriceQuoteInterestRatePercent") / 1200, n = num(offer, "ScheduledTotalPaymentCount");
            offer.addProperty("NewPaymentAmount", round2(amount * rate / (1 - Math.pow(1 + rate, -n))));
            offers.add(refiOffer(offer, payment, paymentsLeft));
        }
        return offers;
    }

    /** A refinance offer with what it saves over the loans it pays off (their payment and all their payments left). */
    private static JsonObject refiOffer(JsonObject offer, double payment, double paymentsLeft) {
        double next = num(offer, "NewPaymentAmount");
        offer.addProperty("ProjectedPaymentDifferentialAmount", round2(payment - next));
        offer.addProperty("ProjectedLongTermSavingsAmount", round2(paymentsLeft - next * num(offer, "ScheduledTotalPaymentCount")));
        return offer;
    }

    // ---------------------------------------------------------------- payments

    private List<LocalDate> businessDays(int from, int count) {
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d = LocalDate.now().plusDays(from); days.size() < count; d = d.plusDays(1)) {
            if (!weekend(d)) {
                days.add(d);
            }
        }
        return days;
    }

    private static boolean weekend(LocalDate d) {
        return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    private JsonArray calendar(JsonObject ld) {
        Set<String> scheduled = new HashSet<>();
        for (JsonElement e : list(ld, "Pending")) {
            scheduled.add(str(e.getAsJsonObject(), "ScheduledDate"));
        }
        String draft = ld.has("AutoDraft") ? draftDate(ld) : "";
        JsonArray days = new JsonArray();
        for (LocalDate d = LocalDate.now(); d.isBefore(LocalDate.now().plusDays(45)); d = d.plusDays(1)) {
            String type = scheduled.contains(iso(d)) ? "ScheduledDay" : iso(d).equals(draft) ? "AutoDraftScheduledDay"
                    : weekend(d) ? "NonProcessDay" : "AvailableDay";
            days.add(obj("date", iso(d), "dateType", type));
        }
        return days;
    }

    private void registerPayments() {
        on("GET", "api/v7/my/loans/{}/{}/payments/eligibility", r -> {
            JsonObject ld = loanData(r), d = details(ld);
            settle(ld);
            JsonObject e = ld.getAsJsonObject("Eligibility").deepCopy();
            // a waiver can be asked only of a late fee the loan has been charged
            e.getAsJsonObject("PaymentIndicators").addProperty("LateFeeAllowedIndicator", num(e, "LateFeeAmount") > 0);
            e.add("CalendarDates", calendar(ld));
            e.addProperty("NextPaymentDueDate", str(d, "NextPaymentDueDate"));
            e.addProperty("CurrentBillDueDate", str(d, "NextPaymentDueDate"));
            return e;
        });
        on("GET", "api/v4/my/loans/{}/{}/payments/eligibilitybydate", r -> {
            JsonObject ld = loanData(r), d = details(ld);
            String date = r.query.containsKey("EffectiveDate") ? r.query.get("EffectiveDate") : iso(LocalDate.now());
            JsonArray messages = new JsonArray();
            if (date.compareTo(str(d, "LastDayForPaymentDate")) > 0) {
                messages.add("A late fee may apply to payments made after " + str(d, "LastDayForPaymentDate") + ".");
            }
            double late = lateFee(d, date), draft = draftFee(ld);
            return obj("AdvancePaymentRestrictionIndicator", false, "DelinquentFeeAmount", late, "DelinquentFeeIndicator", late > 0,
                    "DraftFeeAmount", draft, "DraftFeeIndicator", draft > 0, "MinimumPaymentsPerTransactionCount", 1,
                    "PaymentEligibilityMessages", messages);
        });
        on("POST", "api/v6/my/loans/{}/{}/payments", r -> {
            JsonObject ld = loanData(r), b = r.json();
            JsonObject pending = validatePayment(ld, b);
            pending.addProperty("ConfirmationNumber", "C" + (++s.counter) + "" + (10 + StandInServer.RANDOM.nextInt(89)));
            pending.addProperty("TransactionId", s.counter);
            list(ld, "Pending").add(pending);
            s.log("payment " + pending.get("ConfirmationNumber").getAsString() + " of " + num(b, "SubmittedTotalPaymentAmount")
                    + " scheduled for " + str(b, "EffectiveDate") + " on loan " + loanId(r));
            return confirmation(ld, pending);
        });
        on("PUT", "api/v3/my/loans/{}/{}/payments", r -> {
            JsonObject ld = loanData(r), b = r.json();
            JsonObject old = pendingOn(ld, str(b, "OriginalScheduledDate"));
            JsonObject pending = validatePayment(ld, b);
            pending.add("ConfirmationNumber", old.get("ConfirmationNumber"));
            pending.add("TransactionId", old.get("TransactionId"));
            list(ld, "Pending").remove(old);
            list(ld, "Pending").add(pending);
            s.log("payment " + str(old, "ConfirmationNumber") + " changed on loan " + loanId(r));
            return confirmation(ld, pending);
        });
        on("DELETE", "api/v1/my/loans/{}/{}/payments", r -> {
            JsonObject ld = loanData(r);
            JsonObject old = pendingOn(ld, r.query.get("ScheduledDate"));
            list(ld, "Pending").remove(old);
            return logged("payment " + str(old, "ConfirmationNumber") + " cancelled on loan " + loanId(r));
        });
        on("GET", "api/v3/my/loans/{}/{}/pending-payments", r -> {
            JsonObject ld = loanData(r);
            settle(ld);
            return list(ld, "Pending");
        });
        on("GET", "api/v3/my/loans/{}/{}/pending-payments/payment", r -> {
            JsonObject p = pendingOn(loanData(r), r.query.get("EffectiveDate")).deepCopy();
            p.addProperty("AccountIdentifierCreatedIndicator", true);
            p.addProperty("MonthlyPaymentAmount", num(p, "PaymentAmount"));
            return p;
        });
        Handler history = r -> {
            JsonObject ld = loanData(r);
            settle(ld);
            String type = r.query.containsKey("monetaryEventType") ? r.query.get("monetaryEventType") : r.query.get("MonetaryEventType");
            JsonArray out = new JsonArray();
            for (JsonElement e : list(ld, "History")) {
                if (type == null || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(str(e.getAsJsonObject(), "MonetaryEventType"))) {
                    out.add(e);
                }
            }
            List<JsonElement> sorted = new ArrayList<>();
            out.forEach(sorted::add);
            sorted.sort((a, c) -> str(c.getAsJsonObject(), "MonetaryEventAppliedDate")
                    .compareTo(str(a.getAsJsonObject(), "MonetaryEventAppliedDate")));
            JsonArray result = new JsonArray();
            sorted.forEach(result::add);
            return obj("LoanActivityPayments", result);
        };
        on("GET", "loan-pay/v1/my/loans/{}/{}/payments", history);
        on("GET", "api/v3/my/loans/{}/{}/payments", history);

        on("GET", "api/v2/my/loans/{}/{}/payments/repayment/eligibility", r -> {
            JsonObject ld = loanData(r);
            JsonObject promise = openPromise(ld);
            JsonArray dates = new JsonArray();
            // the business days from today through the day the promise is due
            for (LocalDate d = LocalDate.now(); promise != null && !d.isAfter(LocalDate.parse(str(promise, "DueDate"))); d = d.plusDays(1)) {
                if (!weekend(d)) {
                    dates.add(obj("date", iso(d), "dateType", "AvailableDay"));
                }
            }
            double due = promise == null ? 0 : num(promise, "AmountDue");
            return obj("RepaymentPlanIndicators", obj("ActiveRepaymentPlanIndicator", promise != null,
                            "EligibleForRepaymentPlanPaymentsIndicator", promise != null, "FullPromiseAmountRequiredIndicator", false),
                    "RepaymentPlanDetails", promise == null ? null : obj("PromiseNumber", 1, "PromiseAmountDue", due,
                            "PromiseBalanceDueAmount", due, "PromiseDueDate", str(promise, "DueDate"), "PromisePartialAmountApplied", 0,
                            "PromiseBreakDays", 5),
                    "MaximumTotalPaymentAmount", due, "MinimumTotalPaymentAmount", promise == null ? 0 : round2(due / 2),
                    "CalendarDates", promise == null ? new JsonArray() : dates,
                    "PaymentEligibilityMessages", promise == null ? StandInServer.strings("There is no repayment plan on this loan.")
                            : new JsonArray());
        });
        on("GET", "api/v2/my/loans/{}/{}/payments/repayment/eligibilitybydate", r -> {
            JsonObject ld = loanData(r);
            double late = lateFee(details(ld), r.query.getOrDefault("EffectiveDate", iso(LocalDate.now()))), draft = draftFee(ld);
            return obj("DelinquentFeeAmount", late, "DraftFeeAmount", draft, "RpyCollectDlqFeeIndicator", late > 0,
                    "RpyCollectDrftFeeIndicator", draft > 0, "PaymentEligibilityMessages", new JsonArray());
        });
        on("POST", "api/v2/my/loans/{}/{}/payments/repayment", r -> {
            JsonObject ld = loanData(r), b = r.json();
            JsonObject promise = openPromise(ld);
            if (promise == null) {
                throw new Fail(400, "20102", "There is no repayment plan on this loan.");
            }
            account(str(b, "AccountIdentifier"));
            promise.addProperty("Status", "Paid");
            String number = "R" + (++s.counter);
            list(ld, "Pending").add(obj("AccountIdentifier", str(b, "AccountIdentifier"), "ConfirmationNumber", number,
                    "EffectiveDate", str(b, "EffectiveDate"), "ScheduledDate", str(b, "EffectiveDate"), "PaymentActionCode", "Repayment",
                    "PaymentAmount", num(b, "PaymentAmount"), "TotalPaymentReceivedAmount", num(b, "PaymentAmount"),
                    "SubmittedTotalPaymentAmount", num(b, "PaymentAmount"), "PaymentsCount", 0,
                    "SuccessfulPaymentPendingStatusIndicator", true, "TransactionDateTime", now(),
                    "TransactionId", s.counter));
            return obj("ConfirmationNumber", number, "PaymentEligibilityMessages", new JsonArray());
        });
    }

    /** The late fee of a payment made on {@code date}: the loan's, once its grace period has ended. */
    private static double lateFee(JsonObject d, String date) {
        return date.compareTo(str(d, "LastDayForPaymentDate")) > 0 ? num(d, "LateChargeAmount") : 0;
    }

    /** The draft fee the loan's payments take (its DRAFT fees). */
    private double draftFee(JsonObject ld) {
        double fee = 0;
        for (JsonElement f : list(ld.getAsJsonObject("Eligibility"), "Fees")) {
            fee += "DRAFT".equals(str(f.getAsJsonObject(), "FeeCode")) ? num(f.getAsJsonObject(), "FeeAmount") : 0;
        }
        return fee;
    }

    private JsonObject pendingOn(JsonObject ld, String date) {
        for (JsonElement e : list(ld, "Pending")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "ScheduledDate").equals(date) || str(p, "EffectiveDate").equals(date)) {
                return p;
            }
        }
        throw new Fail(404, "20404", "No scheduled payment on " + date + ".");
    }

    /** Checks a Payment or PaymentUpdate body and turns it into a pending payment. */
    private JsonObject validatePayment(JsonObject ld, JsonObject b) {
        JsonObject e = ld.getAsJsonObject("Eligibility");
        if (!bool(e.getAsJsonObject("PaymentIndicators"), "EligibleForPaymentIndicator")) {
            throw new Fail(400, "20102", "This loan can't take a payment online right now.");
        }
        account(str(b, "AccountIdentifier"));
        double total = num(b, "SubmittedTotalPaymentAmount");
        if (total <= 0 || total > num(e, "MaximumTotalPaymentAmount")) {
            throw new Fail(400, "10457", "The payment amount is not allowed.");
        }
        String date = str(b, "EffectiveDate");
        boolean available = false;
        for (JsonElement c : calendar(ld)) {
            available |= str(c.getAsJsonObject(), "date").equals(date) && !"NonProcessDay".equals(str(c.getAsJsonObject(), "dateType"));
        }
        if (!available) {
            throw new Fail(400, "10103", "Choose an available payment date.");
        }
        JsonObject p = b.deepCopy();
        p.remove("OriginalScheduledDate");
        p.addProperty("ScheduledDate", date);
        p.addProperty("PaymentActionCode", num(b, "PaymentsCount") > 0 ? "Payment" : "Principal");
        p.addProperty("TotalPaymentReceivedAmount", total);
        p.addProperty("SuccessfulPaymentPendingStatusIndicator", true);
        p.addProperty("ProcessingTimeDate", date + "T20:00:00Z");
        p.addProperty("TransactionDateTime", now());
        return p;
    }

    /** How a payment splits: interest, escrow and principal. */
    private double[] split(JsonObject d, JsonObject p) {
        int count = (int) num(p, "PaymentsCount");
        double interest = round2(num(d, "UPBAmount") * num(d, "CurrentInterestRatePercent") / 1200 * count);
        double escrow = round2((num(d, "TotalEscrowPaymentAmount") + num(d, "MIPremiumMonthlyPaymentAmount")) * count
                + num(p, "AdditionalEscrowAmount"));
        double fees = num(p, "LateFeeAmount") + num(p, "NSFFeeAmount") + num(p, "OtherFeeAmount") + num(p, "DraftFeeAmount")
                + num(p, "DelinquentFeeAmount");
        double principal = round2(Math.max(0, num(p, "SubmittedTotalPaymentAmount") - fees - interest - escrow));
        return new double[] {interest, escrow, principal, fees};
    }

    private JsonObject confirmation(JsonObject ld, JsonObject p) {
        JsonObject d = details(ld);
        double[] split = split(d, p);
        LocalDate next = LocalDate.parse(str(d, "NextPaymentDueDate")).plusMonths((long) num(p, "PaymentsCount"));
        return obj("ConfirmationNumber", str(p, "ConfirmationNumber"), "EstimatedInterestAmount", split[0],
                "EstimatedOtherAmount", split[1], "EstimatedPrincipalAmount", split[2],
                "EstimatedUPBAmount", round2(num(d, "UPBAmount") - split[2]), "EstimatedLateFeeBalanceAmount", 0,
                "EstimatedNSFFeeBalanceAmount", 0, "EstimatedOtherFeeBalanceAmount", 0, "EstimatedDraftFeeBalanceAmount", 0,
                "EstimatedDelinquentFeeBalanceAmount", 0, "NextPaymentDueDate", iso(next), "ProjectedSplitIndicator", true,
                "PaymentEligibilityMessages", new JsonArray(), "TotalPaymentAmount", num(p, "SubmittedTotalPaymentAmount"));
    }

    /** Posts the pending payments whose date has passed: they move to the history and the balance drops. */
    private void settle(JsonObject ld) {
        JsonObject d = details(ld);
        String today = iso(LocalDate.now());
        for (JsonElement e : new ArrayList<>(asList(list(ld, "Pending")))) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "EffectiveDate").compareTo(today) >= 0) {
                continue;
            }
            double[] split = split(d, p);
            double upb = round2(num(d, "UPBAmount") - split[2]);
            d.addProperty("UPBAmount", upb);
            d.addProperty("LastPaymentReceivedDate", str(p, "EffectiveDate"));
            d.addProperty("TotalPITIReceivedAmount", num(p, "SubmittedTotalPaymentAmount"));
            d.addProperty("NextPaymentDueDate",
                    iso(LocalDate.parse(str(d, "NextPaymentDueDate")).plusMonths((long) num(p, "PaymentsCount"))));
            loanEntry(str(d, "LoanIdentifier")).addProperty("UPBAmount", upb);
            list(ld, "History").add(obj("MonetaryEventAppliedDate", str(p, "EffectiveDate"),
                    "MonetaryEventPaymentIdentifier", str(p, "ConfirmationNumber"), "MonetaryEventType", "payment",
                    "MonetaryEventTypeText", "Payment", "MonetaryEventTotalPaymentAmount", money(num(p, "SubmittedTotalPaymentAmount")),
                    "PrincipalPaymentAmount", money(split[2]), "InterestPaymentAmount", money(split[0]),
                    "EscrowMonthlyPaymentAmount", money(split[1]), "FeeSummaryTotalFeesAmount", money(split[3]),
                    "MonetaryEventUPBAmount", money(upb), "GraceDaysPaidDescription", "ByDueDate",
                    "LatePaymentDaysCount", 0, "OnTimePaymentIndicator", true));
            list(ld, "Pending").remove(p);
            s.log("payment " + str(p, "ConfirmationNumber") + " posted");
        }
    }

    private static String money(double d) {
        return String.format(java.util.Locale.US, "%.2f", d);
    }

    private static String now() {
        return LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }

    private static List<JsonElement> asList(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    // ---------------------------------------------------------------- auto-pay and bank accounts

    private String draftDate(JsonObject ld) {
        JsonObject draft = ld.getAsJsonObject("AutoDraft");
        if (!str(draft, "DraftEffectiveDate").isEmpty()) {
            return str(draft, "DraftEffectiveDate");   // the start date the borrower picked
        }
        return iso(LocalDate.parse(str(details(ld), "NextPaymentDueDate")).plusDays((long) num(draft, "DraftDelayDays")));
    }

    private JsonObject autoDraft(JsonObject ld) {
        JsonObject d = details(ld), state = ld.has("AutoDraft") ? ld.getAsJsonObject("AutoDraft") : null;
        JsonArray delays = new JsonArray();
        for (int day : new int[] {0, 5, 10, 15}) {
            delays.add(obj("DelayDay", day, "DelayDayDescription", day == 0 ? "On the due date" : day + " days after the due date"));
        }
        LocalDate due = LocalDate.parse(str(d, "NextPaymentDueDate"));
        JsonObject draft = null;
        if (state != null) {
            JsonObject account = account(str(state, "AccountIdentifier"));
            int delay = (int) num(state, "DraftDelayDays");
            double extra = num(state, "AdditionalPrincipalAmount");
            JsonArray dates = new JsonArray();
            for (int m = 0; m < 3; m++) {
                dates.add(obj("EffectiveDate", iso(LocalDate.parse(draftDate(ld)).plusMonths(m)), "DraftEffectiveDateMessageIndicator", false,
                        "LimitedDelayDaysIndicator", false));
            }
            draft = obj("AccountIdentifier", str(state, "AccountIdentifier"), "AccountType", str(account, "AccountType"),
                    "NameOnAccount", str(account, "NameOnAccount"), "AdditionalPrincipalAmount", money(extra),
                    "DraftDelayDay", delays.get(delay / 5), "DraftEffectiveDate", draftDate(ld), "EffectiveDates", dates,
                    "FundingSourceCreatedIndicator", true, "TotalDraftAmount", round2(num(d, "TotalPaymentAmount") + extra));
        }
        boolean on = state != null;
        return obj("AutodraftEnrolledIndicator", on, "AutomaticPaymentConsentIndicator", on, "CancelAutoDraftIndicator", on,
                "ChangeCurrentAutoDraftIndicator", on, "ChangePendingAutoDraftIndicator", false, "CreateAutoDraftIndicator", !on,
                "EligibleForAutoDraftIndicator", true, "CurrentDraft", draft, "PendingDraft", null, "DraftDelayDays", delays,
                "EligibleDraftDates", StandInServer.strings(iso(due), iso(due.plusMonths(1))), "NextDraftDate", on ? draftDate(ld) : null,
                "DelinquentLoanMsg", "", "AutoDraftInformationMessages", new JsonArray());
    }

    private Object saveAutoDraft(Req r, boolean create) {
        JsonObject ld = loanData(r), b = r.json();
        if (create == ld.has("AutoDraft")) {
            throw new Fail(400, "10103", create ? "AutoPay is already set up for this loan." : "AutoPay is not set up for this loan.");
        }
        account(str(b, "AccountIdentifier"));
        int delay = (int) num(b, "DraftDelayDays");
        if (delay < 0 || delay > 15 || delay % 5 != 0) {
            throw new Fail(400, "10402", "Choose a draft date within the grace period.");
        }
        if (!bool(b, "AutomaticPaymentConsentIndicator")) {
            throw new Fail(400, "10402", "Agree to the AutoPay terms to continue.");
        }
        ld.add("AutoDraft", obj("AccountIdentifier", str(b, "AccountIdentifier"), "DraftDelayDays", delay,
                "DraftEffectiveDate", str(b, "DraftEffectiveDate"),
                "AdditionalPrincipalAmount", str(b, "AdditionalPrincipalAmount").isEmpty() ? "0.00" : str(b, "AdditionalPrincipalAmount")));
        return logged("AutoPay " + (create ? "set up" : "changed") + " on loan " + loanId(r) + " from " + str(b, "AccountIdentifier"));
    }

    private JsonObject account(String id) {
        for (JsonElement e : mine("FundingSources").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "AccountIdentifier").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "20202", "The bank account was not found.");
    }

    private void registerAutoDraftAndFunding() {
        on("GET", "api/v5/my/loans/{}/{}/payments/autodraft", r -> autoDraft(loanData(r)));
        on("POST", "api/v3/my/loans/{}/{}/payments/autodraft", r -> saveAutoDraft(r, true));
        on("PUT", "api/v4/my/loans/{}/{}/payments/autodraft", r -> saveAutoDraft(r, false));
        on("DELETE", "api/v2/my/loans/{}/{}/payments/autodraft", r -> {
            JsonObject ld = loanData(r);
            if (ld.remove("AutoDraft") == null) {
                throw new Fail(400, "10103", "AutoPay is not set up for this loan.");
            }
            return logged("AutoPay cancelled on loan " + loanId(r));
        });

        on("GET", "api/v2/my/funding-sources", r -> {
            JsonArray accounts = new JsonArray();
            for (JsonElement e : mine("FundingSources").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                String number = str(a, "AccountNumber");
                a.remove("AccountNumber");
                a.addProperty("AccountNumberLast4", number.substring(Math.max(0, number.length() - 4)));
                accounts.add(a);
            }
            JsonArray out = new JsonArray();
            out.add(obj("FundingSourceId", "BANK", "FundingSourceName", "Bank accounts", "ACCOUNTS", accounts));
            return out;
        });
        on("GET", "api/v2/my/funding-sources/{}", r -> {
            JsonObject a = account(r.p(0)).deepCopy();
            a.addProperty("EncryptedAccountNumber", s.encrypt(str(a, "AccountNumber")));
            a.remove("AccountNumber");
            a.addProperty("FundingSourceId", "BANK");
            a.addProperty("FundingSourceName", "Bank accounts");
            return a;
        });
        on("POST", "api/v3/my/funding-sources", r -> saveAccount(null, r.json()));
        on("PUT", "api/v3/my/funding-sources/{}", r -> saveAccount(account(r.p(0)), r.json()));
        on("PUT", "api/v1/my/funding-sources/{}/DefaultIndicator", r -> {
            makeDefault(account(r.p(0)), bool(r.json(), "DefaultIndicator"));
            return null;
        });
        on("DELETE", "api/v2/my/funding-sources/{}", r -> {
            JsonObject a = account(r.p(0));
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("LoanData").entrySet()) {
                JsonObject ld = e.getValue().getAsJsonObject();
                if (ld.has("AutoDraft") && str(ld.getAsJsonObject("AutoDraft"), "AccountIdentifier").equals(r.p(0))) {
                    throw new Fail(400, "20209", "This account is used for AutoPay.");
                }
                for (JsonElement p : list(ld, "Pending")) {
                    if (str(p.getAsJsonObject(), "AccountIdentifier").equals(r.p(0))) {
                        throw new Fail(400, "20208", "This account is used for a scheduled payment.");
                    }
                }
            }
            mine("FundingSources").getAsJsonArray().remove(a);
            return logged("bank account " + r.p(0) + " removed");
        });
    }

    private void makeDefault(JsonObject account, boolean on) {
        if (on) {
            for (JsonElement e : mine("FundingSources").getAsJsonArray()) {
                e.getAsJsonObject().addProperty("DefaultIndicator", false);
            }
        }
        account.addProperty("DefaultIndicator", on);
    }

    /** Adds (existing == null) or changes a bank account, checking it the way the app's error codes expect. */
    private Object saveAccount(JsonObject existing, JsonObject b) {
        String routing = str(b, "RoutingTransitNumber");
        if (routing.isEmpty()) {
            throw new Fail(400, "20201", "Enter the routing number.");
        }
        if (!validRouting(routing)) {
            throw new Fail(400, "20200", "The routing number is not valid.");
        }
        String type = str(b, "AccountType").toLowerCase();
        if (!type.equals("checking") && !type.equals("savings")) {
            throw new Fail(400, "20203", "Choose checking or savings.");
        }
        if (str(b, "NameOnAccount").trim().isEmpty()) {
            throw new Fail(400, "20204", "Enter the name on the account.");
        }
        if (str(b, "AccountNickname").length() > 30) {
            throw new Fail(400, "20205", "The nickname is too long.");
        }
        String number = str(b, "EncryptedAccountNumber").isEmpty() && existing != null ? str(existing, "AccountNumber")
                : s.decrypt(str(b, "EncryptedAccountNumber"));
        if (number == null || !number.matches("\\d{4,17}")) {
            throw new Fail(400, "20206", "The account number could not be read.");
        }
        for (JsonElement e : mine("FundingSources").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (a != existing && str(a, "AccountNumber").equals(number) && str(a, "RoutingTransitNumber").equals(routing)) {
                throw new Fail(400, "20207", "This account is already saved.");
            }
        }
        JsonObject a = existing != null ? existing : obj("AccountIdentifier", "ACC-" + (++s.counter));
        a.addProperty("AccountNumber", number);
        a.addProperty("RoutingTransitNumber", routing);
        a.addProperty("AccountType", type);
        a.addProperty("NameOnAccount", str(b, "NameOnAccount"));
        a.addProperty("AccountNickname", str(b, "AccountNickname"));
        if (existing == null) {
            a.addProperty("DefaultIndicator", false);
            mine("FundingSources").getAsJsonArray().add(a);
        }
        makeDefault(a, bool(b, "DefaultIndicator") || mine("FundingSources").getAsJsonArray().size() == 1);
        return logged("bank account " + str(a, "AccountIdentifier") + (existing == null ? " added" : " changed"));
    }

    static boolean validRouting(String n) {
        if (!n.matches("\\d{9}")) {
            return false;
        }
        int[] w = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (n.charAt(i) - '0') * w[i % 3];
        }
        return sum % 10 == 0;
    }

    // ---------------------------------------------------------------- servicing requests, callbacks, loss mitigation

    private void registerServicing() {
        on("GET", "api/v1/my/loans/{}/{}/actions/schedule-callbacks/{}", r -> legacyCallback(r));
        on("PUT", "api/v1/my/loans/{}/{}/actions/schedule-callbacks/{}", r -> {
            legacyCallback(r).add("CallbackDateTime", r.json().get("CallbackDateTime"));
            legacyCallback(r).addProperty("CallbackMessage", callbackMessage(str(r.json(), "CallbackDateTime")));
            return null;
        });
        on("DELETE", "api/v1/my/loans/{}/{}/actions/schedule-callbacks/{}", r -> {
            list(loanData(r), "LegacyCallbacks").remove(legacyCallback(r));
            return null;
        });
        on("POST", "api/v1/my/loans/{}/{}/actions/schedule-callbacks", r -> {
            JsonObject b = r.json();
            list(loanData(r), "LegacyCallbacks").add(obj("CallbackId", str(b, "CallbackContext"), "CallbackDateTime",
                    str(b, "CallbackDateTime"), "CallbackMessage", callbackMessage(str(b, "CallbackDateTime"))));
            return logged("callback requested for " + str(b, "CallbackDateTime"));
        });
        on("POST", "api/v1/my/loans/{}/{}/actions/paperless-statement", r -> {
            loanData(r).addProperty("EStatement", "EmailStatements");
            return logged("paperless statements on loan " + loanId(r));
        });
        on("POST", "api/v1/my/loans/{}/{}/actions/request-payoff-quote", r -> {
            list(loanData(r), "ServiceRequests").add(obj("Action", "request-payoff-quote", "Date", iso(LocalDate.now())));
            return logged("payoff quote letter requested on loan " + loanId(r));
        });
        on("POST", "api/v1/my/loans/{}/{}/actions/remove-pmi", r -> {
            if (!bool(details(loanData(r)), "PMILoanIndicator")) {
                throw new Fail(400, "20102", "This loan has no PMI.");
            }
            return serviceRequest(r, "remove-pmi");
        });
        on("POST", "api/v1/my/loans/{}/{}/actions/{}", r -> serviceRequest(r, r.p(2)));

        on("GET", "loan-maint/v1/my/loans/{}/{}/scheduled-callbacks", r -> obj("ScheduledCallbacks", list(loanData(r), "Callbacks")));
        on("GET", "loan-maint/v1/my/loans/{}/{}/available-callbacks", r -> {
            JsonObject ld = loanData(r);
            Set<String> taken = new HashSet<>();
            for (JsonElement e : list(ld, "Callbacks")) {
                taken.add(str(e.getAsJsonObject(), "CallbackDate") + str(e.getAsJsonObject(), "CallbackTime"));
            }
            JsonArray slots = new JsonArray();
            for (LocalDate d : businessDays(1, 5)) {
                for (String t : new String[] {"09:00", "11:30", "14:00", "16:30"}) {
                    if (!taken.contains(iso(d) + t)) {
                        slots.add(obj("AvailableDate", iso(d), "AvailableTime", t, "CallbackIdentifier", "AC-" + iso(d) + "-" + t.replace(":", "")));
                    }
                }
            }
            return obj("CallbackCategory", "General", "AvailableCallbacksMessage", "Choose a time for us to call you. Times are Eastern.",
                    "AvailableCallbacks", slots);
        });
        on("POST", "loan-maint/v1/my/loans/{}/{}/scheduled-callbacks", r -> {
            JsonObject b = r.json(), c = callbackFrom(b);
            c.addProperty("CallbackIdentifier", "CB-" + (++s.counter));
            list(loanData(r), "Callbacks").add(c);
            s.log("callback " + str(c, "CallbackIdentifier") + " scheduled for " + str(c, "CallbackDate") + " " + str(c, "CallbackTime"));
            return c;
        });
        on("GET", "loan-maint/v1/my/loans/{}/{}/scheduled-callbacks/{}", r -> callback(r));
        on("PUT", "loan-maint/v1/my/loans/{}/{}/scheduled-callbacks/{}", r -> {
            JsonObject c = callback(r), b = r.json();
            for (Map.Entry<String, JsonElement> e : callbackFrom(b).entrySet()) {
                c.add(e.getKey(), e.getValue());
            }
            if (!str(b, "NewCallbackIdentifier").isEmpty()) {
                c.addProperty("CallbackIdentifier", str(b, "NewCallbackIdentifier"));   // a moved call takes its new slot's id
            }
            s.log("callback " + r.p(2) + " moved to " + str(c, "CallbackDate") + " " + str(c, "CallbackTime"));
            return c;
        });
        on("DELETE", "loan-maint/v1/my/loans/{}/{}/scheduled-callbacks/{}", r -> {
            list(loanData(r), "Callbacks").remove(callback(r));
            return logged("callback " + r.p(2) + " cancelled");
        });

        on("GET", "api/v1/my/loans/{}/{}/lossmit/promise-to-pay", r -> {
            JsonObject ld = loanData(r);
            JsonArray dates = new JsonArray();
            for (LocalDate d : businessDays(1, ld.has("PromiseWindowDays") ? (int) num(ld, "PromiseWindowDays") : 20)) {
                dates.add(iso(d));
            }
            JsonArray promises = list(ld, "Promises");
            return obj("AvailablePromiseToPayAgreementDates", dates, "ExistingRepaymentPlanIndicator", promises.size() > 0,
                    "MaximumNumberPromisesPayAllowedCount", 2, "PromisePayments", promises,
                    "RepaymentPlanStatusDescription", promises.size() > 0 ? "Active" : "");
        });
        on("POST", "api/v1/my/loans/{}/{}/lossmit/promise-to-pay", r -> {
            JsonObject b = r.json();
            JsonArray promises = list(loanData(r), "Promises");
            if (promises.size() >= 2) {
                throw new Fail(400, "20102", "You already have the most promises allowed.");
            }
            promises.add(obj("AmountDue", num(b, "PromiseToPayDueAmount"), "DueDate", str(b, "PromiseToPayAgreementDate"),
                    "Status", "Pending", "PromiseToPayAgreementDate", str(b, "PromiseToPayAgreementDate"),
                    "PromiseToPayDueAmount", num(b, "PromiseToPayDueAmount")));
            return logged("promise to pay " + num(b, "PromiseToPayDueAmount") + " by " + str(b, "PromiseToPayAgreementDate"));
        });

        on("GET", "loss-mit/v3/my/loans/{}/{}/cases/current", r -> {
            JsonObject ld = loanData(r);
            if (!ld.has("Case")) {
                throw new Fail(404, "32004", "There is no loss mitigation case for this loan.");   // the app then offers a request
            }
            return ld.get("Case");
        });
        on("POST", "loss-mit/v3/my/loans/{}/{}/actions/open-lossmit-case", r -> {
            JsonObject ld = loanData(r), b = r.json();
            JsonArray schedule = new JsonArray();
            LocalDate due = LocalDate.parse(str(details(ld), "NextPaymentDueDate"));
            for (int m = 0; m < 3; m++) {
                schedule.add(obj("Amount", 0, "DueDate", iso(due.plusMonths(m))));
            }
            ld.add("Case", obj("CaseStatus", "Active", "ExtensionStatus", "Eligible", "CurrentRecommendation", obj("Status", "Committed"),
                    "Decision", obj("Workouts", arrayOf(obj("WorkoutCategory", str(b, "AssistanceRequestType").isEmpty() ? "Forbearance"
                            : str(b, "AssistanceRequestType"), "PaymentPlanTerms", obj("Schedule", schedule))))));
            return logged("loss mitigation case opened on loan " + loanId(r) + " (" + str(b, "AssistanceRequestType") + ")");
        });

        on("GET", "api/v1/my/loans/{}/{}/payoff/quote", r -> payoff(loanData(r), null, null));
        on("POST", "api/v1/my/loans/{}/{}/payoff/quote", r -> {
            JsonObject ld = loanData(r), b = r.json();
            String date = str(b, "SelectedPayoffAsOfDate");
            if (date.isEmpty() || date.compareTo(iso(LocalDate.now())) < 0 || date.compareTo(iso(LocalDate.now().plusDays(30))) > 0) {
                throw new Fail(400, "10103", "Choose a payoff date within the next 30 days.");
            }
            JsonObject quote = payoff(ld, date, str(b, "SelectedPayoffReasonType"));
            ld.add("Payoff", quote);
            s.log("payoff quote of " + num(quote, "TotalPayoffQuoteAmount") + " good through " + date);
            return quote;
        });

        on("GET", "api/v1/my/loans/{}/{}/eStatement", r -> obj("StatementDeliveryPreference", str(loanData(r), "EStatement")));
        on("PUT", "api/v1/my/loans/{}/{}/eStatements", r -> {
            loanData(r).addProperty("EStatement", str(r.json(), "StatementDeliveryPreference"));
            return logged("statement delivery on loan " + loanId(r) + ": " + str(r.json(), "StatementDeliveryPreference"));
        });

        on("POST", "api/v2/my/user-activity-events", r -> logged("activity " + str(r.json(), "EventIdentifier") + " on "
                + str(r.json(), "LoanIdentifier")));
        on("POST", "config/v1/codelists/search", r -> {
            JsonObject out = new JsonObject();
            for (JsonElement id : r.jsonAny().getAsJsonArray()) {
                for (JsonElement l : db.getAsJsonObject("Config").getAsJsonArray("Lists")) {
                    if (str(l.getAsJsonObject(), "ListIdentifier").equals(id.getAsString())) {
                        out.add(id.getAsString(), l.getAsJsonObject().get("ListItems"));
                    }
                }
            }
            return out;
        });
    }

    private Object serviceRequest(Req r, String action) {
        list(loanData(r), "ServiceRequests").add(obj("Action", action, "Request", r.jsonAny(), "Date", iso(LocalDate.now())));
        return logged("service request " + action + " on loan " + loanId(r));
    }

    /** The text the app reads the time from: "... DEC 17 2026 10:30:00.000 UTC." (ScheduledCallback). */
    private static String callbackMessage(String isoDateTime) {
        java.time.ZonedDateTime t = java.time.ZonedDateTime.parse(isoDateTime).withZoneSameInstant(java.time.ZoneId.of("UTC"));
        return "We will call you on " + java.time.format.DateTimeFormatter.ofPattern("MMM dd yyyy HH:mm:ss.SSS z", java.util.Locale.US)
                .format(t).toUpperCase(java.util.Locale.US) + ".";
    }

    private JsonObject legacyCallback(Req r) {
        for (JsonElement e : list(loanData(r), "LegacyCallbacks")) {
            if (str(e.getAsJsonObject(), "CallbackId").equals(r.p(2))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "20404", "No callback " + r.p(2) + ".");
    }

    private JsonObject callback(Req r) {
        for (JsonElement e : list(loanData(r), "Callbacks")) {
            if (str(e.getAsJsonObject(), "CallbackIdentifier").equals(r.p(2))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "20404", "No callback " + r.p(2) + ".");
    }

    private JsonObject callbackFrom(JsonObject b) {
        if (str(b, "CallbackDate").isEmpty() || str(b, "CallbackTime").isEmpty()) {
            throw new Fail(400, "10103", "Choose a time for the call.");
        }
        return obj("FullName", str(b, "FullName"), "CallbackDate", str(b, "CallbackDate"), "CallbackTime", str(b, "CallbackTime"),
                "CallbackCategory", str(b, "CallbackCategory"), "CallbackMessage", str(b, "CallbackMessage"),
                "CallbackTelephoneNumber", str(b, "CallbackTelephoneNumber"));
    }

    private JsonObject payoff(JsonObject ld, String date, String reason) {
        JsonObject d = details(ld);
        JsonArray dates = new JsonArray();
        for (int i = 0; i <= 30; i++) {
            dates.add(iso(LocalDate.now().plusDays(i)));
        }
        JsonArray reasons = new JsonArray();
        for (String t : new String[] {"Refinance", "Sale", "PayingOff", "Other"}) {
            reasons.add(obj("PayoffReasonType", t));
        }
        JsonObject quote = obj("PayoffEligibilityIndicator", true, "EligibleAsOfDatesList", dates, "InEligibleAsOfDatesList", new JsonArray(),
                "PayoffAsOfDateRange", obj("StartDate", iso(LocalDate.now()), "EndDate", iso(LocalDate.now().plusDays(30))),
                "PayoffReasonTypes", reasons, "UnpaidPrincipalBalanceAmount", num(d, "UPBAmount"));
        if (date == null) {
            JsonObject existing = ld.getAsJsonObject("Payoff");
            quote.addProperty("ActiveQuoteExistsIndicator", existing != null);
            if (existing != null) {
                for (String k : new String[] {"SelectedPayoffAsOfDate", "SelectedPayoffReasonType", "InterestAmount", "NonWaiveableFees",
                        "TotalPayoffQuoteAmount", "QuoteLetterBase64EncodedPDF"}) {
                    quote.add(k, existing.get(k));
                }
            }
            return quote;
        }
        LocalDate from = LocalDate.parse(str(d, "NextPaymentDueDate")).minusMonths(1);
        long days = Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(from, LocalDate.parse(date)));
        double interest = round2(num(d, "UPBAmount") * num(d, "CurrentInterestRatePercent") / 100 / 365 * days);
        double fees = 30 + 25;
        double total = round2(num(d, "UPBAmount") + interest + fees - num(d, "EscrowBalanceAmount"));
        JsonArray feeList = arrayOf(obj("FeeDescription", "Recording fee", "FeeAmount", 30.0),
                obj("FeeDescription", "Payoff statement fee", "FeeAmount", 25.0));
        quote.addProperty("ActiveQuoteExistsIndicator", true);
        quote.addProperty("SelectedPayoffAsOfDate", date);
        quote.addProperty("SelectedPayoffReasonType", reason);
        quote.addProperty("InterestAmount", interest);
        quote.add("NonWaiveableFees", feeList);
        quote.addProperty("TotalPayoffQuoteAmount", total);
        quote.addProperty("QuoteLetterBase64EncodedPDF", Base64.getEncoder().encodeToString(pdf("Payoff quote for loan "
                + str(d, "LoanIdentifier"), "Total to pay off by " + date + ": $" + String.format("%,.2f", total))));
        return quote;
    }

    private JsonObject openPromise(JsonObject ld) {
        for (JsonElement e : list(ld, "Promises")) {
            if ("Pending".equals(str(e.getAsJsonObject(), "Status"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- secure messages and documents

    private void registerMessagesAndDocuments() {
        on("GET", "api/v1/my/secure-messages", r -> {
            List<JsonElement> threads = asList(mine("Threads").getAsJsonArray());
            threads.sort((a, b) -> lastDate(b.getAsJsonObject()).compareTo(lastDate(a.getAsJsonObject())));
            JsonArray out = new JsonArray();
            for (JsonElement e : threads) {
                JsonObject t = e.getAsJsonObject();
                int unread = 0, attachments = 0;
                for (JsonElement m : t.getAsJsonArray("Messages")) {
                    unread += bool(m.getAsJsonObject(), "Read") ? 0 : 1;
                    attachments += list(m.getAsJsonObject(), "Attachments").size();
                }
                out.add(obj("ThreadIdentifier", str(t, "ThreadIdentifier"), "FullName", str(t, "FullName"), "Subject", str(t, "Subject"),
                        "SecureMessageCategoryText", str(t, "SecureMessageCategoryText"), "ModifiedDate", lastDate(t),
                        "UnreadMessageCount", unread, "AttachmentCount", attachments));
            }
            return out;
        });
        on("GET", "api/v1/my/secure-messages/{}", r -> {
            JsonArray messages = new JsonArray();
            for (JsonElement e : thread(r.p(0)).getAsJsonArray("Messages")) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("Read", true);
                messages.add(obj("EncryptedMessageText", s.encrypt(str(m, "MessageText")), "CreatedByFullName", str(m, "CreatedByFullName"),
                        "CreatedDate", str(m, "CreatedDate"), "AttachmentCount", String.valueOf(list(m, "Attachments").size()),
                        "Attachments", list(m, "Attachments")));
            }
            int unread = 0;
            for (JsonElement t : mine("Threads").getAsJsonArray()) {
                for (JsonElement m : t.getAsJsonObject().getAsJsonArray("Messages")) {
                    if (!bool(m.getAsJsonObject(), "Read")) {
                        unread++;
                        break;
                    }
                }
            }
            return obj("UnreadCount", String.valueOf(unread), "SecureMessages", messages);
        });
        on("POST", "api/v1/my/secure-messages/delete", r -> {
            for (JsonElement id : r.json().getAsJsonArray("ThreadIdentifiers")) {
                mine("Threads").getAsJsonArray().remove(thread(id.getAsString()));
            }
            return logged("message threads deleted: " + r.json().get("ThreadIdentifiers"));
        });
        on("POST", "api/v1/my/secure-messages", r -> {
            JsonObject t = obj("ThreadIdentifier", "TH-" + (++s.counter), "Subject", r.form.get("Subject"),
                    "SecureMessageCategoryText", categoryText(r.form.get("CategoryIdentifier")), "FullName", fullName(),
                    "LoanIdentifier", r.form.get("LoanIdentifier"), "PortfolioIdentifier", r.form.get("PortfolioIdentifier"),
                    "Messages", new JsonArray());
            t.getAsJsonArray("Messages").add(message(r));
            mine("Threads").getAsJsonArray().add(t);
            return logged("message thread " + str(t, "ThreadIdentifier") + " started: " + str(t, "Subject"));
        });
        on("POST", "api/v1/my/secure-messages/{}", r -> {
            thread(r.p(0)).getAsJsonArray("Messages").add(message(r));
            return logged("reply in thread " + r.p(0));
        });

        on("GET", "api/v1/my/loans/{}/{}/docs", r -> obj("Documents", list(loanData(r), "Docs")));
        on("GET", "api/v1/my/loans/{}/{}/docs/{}", r -> {
            JsonObject doc = document(loanData(r), r.p(2));
            return obj("DocumentName", str(doc, "DocumentName"), "DocumentMimeType", str(doc, "DocumentMimeType"),
                    "DocumentContent", Base64.getEncoder().encodeToString(documentPdf(doc)),
                    "DocumentURL", s.url() + "/lsd/files/docs/" + loanId(r) + "/" + r.p(2));
        });
        on("GET", "files/docs/{}/{}", r -> {
            Reply reply = new Reply(200, documentPdf(document(loanData(r.p(0)), r.p(1))));
            reply.contentType = "application/pdf";
            return reply;
        });
    }

    private static String lastDate(JsonObject thread) {
        JsonArray m = thread.getAsJsonArray("Messages");
        return m.size() == 0 ? "" : str(m.get(m.size() - 1).getAsJsonObject(), "CreatedDate");
    }

    private JsonObject thread(String id) {
        for (JsonElement e : mine("Threads").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "ThreadIdentifier").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "20404", "No message thread " + id + ".");
    }

    private String fullName() {
        return str(profile(), "FirstName") + " " + str(profile(), "LastName");
    }

    private String categoryText(String id) {
        for (JsonElement l : db.getAsJsonObject("Config").getAsJsonArray("Lists")) {
            for (JsonElement item : l.getAsJsonObject().getAsJsonArray("ListItems")) {
                if ("SMTHRDCAT".equals(str(l.getAsJsonObject(), "ListIdentifier")) && str(item.getAsJsonObject(), "ListItemIdentifier").equals(id)) {
                    return str(item.getAsJsonObject(), "ListItemValue");
                }
            }
        }
        return id == null ? "" : id;
    }

    private JsonObject message(Req r) {
        String text = s.decrypt(r.form.get("EncryptedMessageText"));
        JsonObject m = obj("CreatedByFullName", fullName(), "CreatedDate", now(), "Read", true,
                "MessageText", text == null ? r.form.get("EncryptedMessageText") : text, "Attachments", new JsonArray());
        if (r.form.containsKey("file")) {
            // numeric, as the app reads them, and clear of the seeded document numbers
            String id = String.valueOf(900000 + ++s.counter), name = r.form.get("file.filename");
            m.getAsJsonArray("Attachments").add(obj("DocumentIdentifier", id, "FileName", name,
                    "DocumentMimeType", r.form.get("DocumentMimeType"), "DocumentSizeBytes", r.form.get("DocumentSizeBytes"),
                    "DocumentType", "Attachment"));
            // the upload is kept (its part is the file in Base64), so the documents endpoint serves it
            list(db, "Uploads").add(obj("DocumentIdentifier", id, "DocumentName", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name,
                    "DocumentMimeType", r.form.get("DocumentMimeType"), "DocumentCreationDate", iso(LocalDate.now()), "Content", r.form.get("file")));
        }
        return m;
    }

    private JsonObject document(JsonObject ld, String id) {
        List<JsonElement> docs = asList(list(ld, "Docs"));
        docs.addAll(asList(list(db, "Uploads")));
        for (JsonElement e : docs) {
            if (str(e.getAsJsonObject(), "DocumentIdentifier").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "20404", "No document " + id + ".");
    }

    private byte[] documentPdf(JsonObject doc) {
        if (doc.has("Content")) {
            return Base64.getDecoder().decode(str(doc, "Content"));
        }
        return pdf(str(doc, "DocumentName"), "Dated " + str(doc, "DocumentCreationDate") + " - " + fullName());
    }

    /** A one-page PDF with two lines of text. */
    static byte[] pdf(String title, String line) {
        String text = "BT /F1 18 Tf 72 720 Td (" + esc(title) + ") Tj /F1 12 Tf 0 -28 Td (" + esc(line) + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?");
    }

    private static JsonArray arrayOf(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Sets the fields of the {@code changes} entries on the entries of {@code target} with the same channel. */
    private static void merge(JsonArray target, JsonArray changes) {
        for (JsonElement c : changes) {
            for (JsonElement t : target) {
                if (str(t.getAsJsonObject(), "DeliveryChannelType").equals(str(c.getAsJsonObject(), "DeliveryChannelType"))) {
                    for (Map.Entry<String, JsonElement> e : c.getAsJsonObject().entrySet()) {
                        t.getAsJsonObject().add(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }
}
