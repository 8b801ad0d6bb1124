// STAND-IN for the backend's storage: the stub server's in-memory accounts, tokens and returns.
package com.jaldelio.taxapp.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory storage of the stub server: accounts, sessions (tokens) and one tax return per account
 * and tax year, holding the JSON objects the app posted (as JsonObject, echoed back with the ids
 * assigned here). Also the record skeletons, small JSON helpers, and the loading of
 * the data files (states.json, charges.json). Nothing is persisted; all state is lost on stop.
 * Callers hold the Store's monitor while they use it (see StubServer).
 */
public final class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One user account: a full account (username etc.) or an anonymous trial. */
    static final class Account {
        final String loginId;
        String username;
        String email = "";
        String securityQuestion = "";
        String salt = "";
        String passwordHash = "";
        String answerHash = "";
        boolean trial;
        final Map<Integer, Ret> returns = new TreeMap<>();

        Account(String loginId) {
            this.loginId = loginId;
        }
    }

    /** One tax return (one account, one tax year) and everything the app stored in it. */
    static final class Ret {
        final String returnId;
        final int year;
        final Account account;
        boolean submitted;
        JsonObject submission;
        private int nextId = 1;
        JsonObject personalInfo;   // null until first POST; GET answers the skeleton
        JsonObject health;
        JsonObject efile;          // the app's stored choices only; amounts are computed
        JsonObject bank;
        JsonObject pin;
        JsonObject lastCalc;
        final Map<Integer, JsonObject> w2s = new LinkedHashMap<>();
        final Map<Integer, JsonObject> dependents = new LinkedHashMap<>();
        final Map<Integer, JsonObject> providers = new LinkedHashMap<>();
        final Map<Integer, JsonObject> unemployment = new LinkedHashMap<>();
        final Map<String, JsonObject> states = new LinkedHashMap<>();   // key: upper-case _stid
        final Map<String, byte[]> ocrUploads = new HashMap<>();
        final List<JsonObject> iapReceipts = new ArrayList<>();
        JsonArray paidPackages = new JsonArray();
        String paidSku = "";

        Ret(String returnId, int year, Account account) {
            this.returnId = returnId;
            this.year = year;
            this.account = account;
        }

        /** Ids are positive and unique per return, shared by records and their children. */
        int newId() {
            return nextId++;
        }

        String filingStatus() {
            if (personalInfo == null) return "1";
            String fs = str(obj(personalInfo, "_Tp"), "_FilStat");
            return fs.isEmpty() ? "1" : fs;
        }

        boolean married() {
            String fs = filingStatus();
            return fs.equals("2") || fs.equals("3");
        }
    }

    /** A live token. accessKey = "loginId;returnId;random" (the app reads segment 1 as the return id). */
    static final class Session {
        final String accessKey;
        final String apiKey;
        final long expiresEpochSeconds;
        final Account account;
        final Ret ret;

        Session(String accessKey, String apiKey, long expires, Account account, Ret ret) {
            this.accessKey = accessKey;
            this.apiKey = apiKey;
            this.expiresEpochSeconds = expires;
            this.account = account;
            this.ret = ret;
        }
    }

    final int defaultTaxYear;
    final long sessionSeconds;
    final JsonObject statesData;
    final JsonObject chargesData;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accountsByLoginId = new HashMap<>();
    private final Map<String, Account> accountsByUsername = new HashMap<>();   // lower-case username
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> handoffKeys = new HashMap<>();
    private int nextLoginId = 100001;
    private int nextReturnId = 500001;

    Store(int defaultTaxYear, long sessionSeconds, JsonObject statesData, JsonObject chargesData) {
        this.defaultTaxYear = defaultTaxYear;
        this.sessionSeconds = sessionSeconds;
        this.statesData = statesData;
        this.chargesData = chargesData;
    }

    // ------------------------------------------------------------------ accounts and sessions

    Account findByUsername(String username) {
        return username == null ? null : accountsByUsername.get(username.trim().toLowerCase());
    }

    Account createTrialAccount() {
        Account a = new Account(String.valueOf(nextLoginId++));
        a.trial = true;
        accountsByLoginId.put(a.loginId, a);
        return a;
    }

    /** Sets (or replaces) the credentials of an account and makes it a full account. */
    void setCredentials(Account a, String username, String password, String email, String question, String answer) {
        if (a.username != null) accountsByUsername.remove(a.username.toLowerCase());
        a.username = username.trim();
        a.email = email.trim();
        a.securityQuestion = question;
        a.salt = randomHex(8);
        a.passwordHash = hash(a.salt, password);
        a.answerHash = hash(a.salt, answer.trim().toLowerCase());
        a.trial = false;
        accountsByUsername.put(a.username.toLowerCase(), a);
        accountsByLoginId.put(a.loginId, a);
    }

    boolean checkPassword(Account a, String password) {
        return a != null && !a.trial && password != null && hash(a.salt, password).equals(a.passwordHash);
    }

    Ret returnFor(Account a, int year) {
        return a.returns.computeIfAbsent(year, y -> new Ret(String.valueOf(nextReturnId++), y, a));
    }

    Session newSession(Account a, Ret r) {
        String accessKey = a.loginId + ";" + r.returnId + ";" + randomHex(12);
        Session s = new Session(accessKey, randomHex(16), System.currentTimeMillis() / 1000 + sessionSeconds, a, r);
        sessions.put(accessKey, s);
        return s;
    }

    /** The live session for this key pair, or null (unknown, wrong apiKey or expired). */
    Session session(String accessKey, String apiKey) {
        Session s = sessions.get(accessKey);
        if (s == null || !s.apiKey.equals(apiKey)) return null;
        if (s.expiresEpochSeconds < System.currentTimeMillis() / 1000) {
            sessions.remove(accessKey);
            return null;
        }
        return s;
    }

    String newHandoffKey(Session s) {
        String key = randomHex(16);
        handoffKeys.put(key, s);
        return key;
    }

    /** One-time: the key is consumed. */
    Session useHandoffKey(String key) {
        return key == null ? null : handoffKeys.remove(key);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String hash(String salt, String secret) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ state data file

    JsonArray stateEntries() {
        JsonArray a = statesData.getAsJsonArray("States");
        return a == null ? new JsonArray() : a;
    }

    JsonObject stateEntry(String stid) {
        if (stid == null) return null;
        for (JsonElement e : stateEntries()) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "StID").equalsIgnoreCase(stid.trim())) return s;
        }
        return null;
    }

    /** The definition of a state that accepts web returns, else null. */
    JsonObject stateDefinition(String stid) {
        JsonObject s = stateEntry(stid);
        return s == null ? null : obj(s, "Definition");
    }

    String stateName(String stid) {
        JsonObject s = stateEntry(stid);
        return s == null ? stid : str(s, "StName");
    }

    /** W2 and 1099-G state fields hold the spinner text (a USPS code); a full name is accepted too. */
    boolean stateMatches(String value, String stid) {
        if (value == null) return false;
        String v = value.trim();
        return v.equalsIgnoreCase(stid) || v.equalsIgnoreCase(stateName(stid));
    }

    // ------------------------------------------------------------------ data files

    /** Reads the classpath resource "stubserver/NAME". */
    static JsonObject loadData(String name) throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/" + name);
        if (in == null) {
            throw new IOException("stub server data file not found on the classpath: stubserver/" + name);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ skeletons

    static JsonObject base(JsonObject o, String returnId, boolean stored) {
        o.addProperty("_ValidateObject", false);
        o.addProperty("_returnId", returnId);
        o.addProperty("_isNew", !stored);
        o.addProperty("_ExistingItem", stored);
        return o;
    }

    static JsonObject addressObject(String rid, boolean isMain) {
        JsonObject a = new JsonObject();
        a.addProperty("_AddrID", 0);
        a.addProperty("_OwnerID", "");
        a.addProperty("_OwnerType", 0);
        for (String k : new String[]{"_Line1", "_Line2", "_Apt", "_City", "_State", "_Zip", "_Plus4",
                "_For_State", "_For_Country", "_For_PostalCode", "_InputPrefix"}) {
            a.addProperty(k, "");
        }
        a.addProperty("_isForeign", false);
        a.addProperty("_isMain", isMain);
        return base(a, rid, false);
    }

    static JsonObject addressData(String rid, boolean isMain) {
        JsonObject d = new JsonObject();
        d.addProperty("_isMain", isMain);
        d.add("_addressObj", addressObject(rid, isMain));
        return d;
    }

    static JsonObject homePhone(String rid) {
        JsonObject p = new JsonObject();
        p.addProperty("_PhID", 0);
        p.addProperty("_Phone", "");
        p.addProperty("_SecondaryPhone", "");
        p.addProperty("_Ext", "");
        p.addProperty("_OwnerID", 0);
        p.addProperty("_OwnerType", 0);
        p.addProperty("_Type", 0);
        return base(p, rid, false);
    }

    static JsonObject phoneData() {
        JsonObject p = new JsonObject();
        p.addProperty("_AreaCode", "");
        p.addProperty("_Prefix", "");
        p.addProperty("_Suffix", "");
        return p;
    }

    static JsonObject ssnParts(String rid) {
        JsonObject s = new JsonObject();
        s.addProperty("_Part1", "");
        s.addProperty("_Part2", "");
        s.addProperty("_Part3", "");
        return base(s, rid, false);
    }

    static JsonObject taxpayer(String rid, String filStat) {
        JsonObject t = new JsonObject();
        t.addProperty("_FilStat", filStat);
        for (String k : new String[]{"_Email", "_BankAcctList", "_Occupation", "_SSN", "_Prefix", "_FName",
                "_MI", "_LName", "_Suffix"}) {
            t.addProperty(k, "");
        }
        t.addProperty("_ApplyRefund", 0);
        for (String k : new String[]{"_isOver65", "_isBlind", "_isDeceased", "_isClaimed", "_isPEC",
                "_isStudent", "_hasHealthInsurance"}) {
            t.addProperty(k, false);
        }
        t.add("_SSNObject", ssnParts(rid));
        return base(t, rid, false);
    }

    static JsonObject personalInfo(String rid) {
        JsonObject p = new JsonObject();
        p.add("_Tp", taxpayer(rid, "1"));
        p.add("_HomePhone", homePhone(rid));
        p.addProperty("_SecondaryPhone", "");
        p.addProperty("_MilSpecProc", "");
        p.addProperty("_isMilStateSide", false);
        p.addProperty("_Disaster", 0);
        p.addProperty("_DisasterInfo", "");
        p.addProperty("_hasAckAccept", false);
        p.addProperty("_DeceasedInCareOf", "");
        p.add("_loginAddr", addressData(rid, true));
        p.add("_HomePhoneNumber", phoneData());
        p.add("_SecondaryPhoneNumber", phoneData());
        p.addProperty("hasPersonalInfo", false);
        p.addProperty("_CBisMilitary", false);
        p.addProperty("_hasHealthInsurance", "0");
        return base(p, rid, false);
    }

    /** A W2 with every box empty and _W2ID 0 (also the defaults filled into a posted W2). */
    static JsonObject blankW2(String rid) {
        JsonObject w = new JsonObject();
        w.addProperty("_W2ID", 0);
        w.addProperty("_OwnerTS", "T");
        w.addProperty("_isStandard", true);
        w.addProperty("_isCorrected", false);
        w.addProperty("_isSubstitute", false);
        JsonObject ein = new JsonObject();
        ein.addProperty("_Part1", "");
        ein.addProperty("_Part2", "");
        w.add("_EIN", ein);
        w.add("_EmployeeAddr", addressData(rid, false));
        w.add("_EmployerAddr", addressData(rid, false));
        w.add("_ITINssn", ssnParts(rid));
        w.addProperty("_EName", "");
        for (String k : new String[]{"_FedWages", "_FedWHeld", "_SSWages", "_SSWHeld", "_MedWages", "_MedWHeld",
                "_SSTips", "_AllocTips", "_DepCareBen", "_NonQualPlan"}) {
            w.addProperty(k, 0.0);
        }
        for (String k : new String[]{"_isStatutory", "_is3rdPartyPay", "_isPensionPlan", "_isMilitaryEIN",
                "_isActiveDuty"}) {
            w.addProperty(k, false);
        }
        w.addProperty("_CASDI", "");
        w.addProperty("_SubstDetermine", "");
        w.addProperty("_SubstObtain", "");
        w.addProperty("_f4137urep", 0);
        w.add("_StateLocViewList", new JsonArray());
        w.add("_W2Box12List", new JsonArray());
        w.add("_W2Box14List", new JsonArray());
        return base(w, rid, false);
    }

    static JsonObject dependentDefaults(String rid) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"_origSSN", "_SSN", "_OtherRelationship", "_disabilityType", "_schoolName",
                "_Prefix", "_FName", "_MI", "_LName", "_Suffix"}) {
            d.addProperty(k, "");
        }
        d.add("_SSNObj", ssnParts(rid));
        d.addProperty("_Relationship", "0");
        d.addProperty("_MonInHome", "0");
        for (String k : new String[]{"_isStudent", "_isDisabled", "_isNotDependent", "_isTaxCredit", "_isACTC",
                "_isRemoveEIC", "_is1040X", "_otherEIC", "_stillClaim", "_isMarried", "_isFilingReturn",
                "_meetPresenceTest"}) {
            d.addProperty(k, false);
        }
        d.addProperty("_F2441QExp", 0.0);
        d.addProperty("_tieBreak", 0);
        d.addProperty("_eicChecklistOrdinal", 0);
        d.addProperty("_DependentID", 0);
        return base(d, rid, false);
    }

    static JsonObject providerDefaults(String rid) {
        JsonObject p = new JsonObject();
        p.addProperty("_ProvID", 0);
        for (String k : new String[]{"_IDNum", "_Provider", "_ProviderFName", "_st_taxid"}) p.addProperty(k, "");
        p.addProperty("_isSSN", false);
        p.addProperty("_isTaxExempt", false);
        p.addProperty("_isLAFCP", false);
        p.add("_Address", addressData(rid, false));
        p.add("_Phone", homePhone(rid));
        p.addProperty("_Amt", 0.0);
        return base(p, rid, false);
    }

    static JsonObject unemploymentDefaults() {
        JsonObject u = new JsonObject();
        u.addProperty("Id", 0);
        for (String k : new String[]{"EIN", "PayerName", "PayerAddressLine1", "PayerAddressCity", "PayerAddressState",
                "PayerAddressZip", "PayerPhone", "PayeeAddressLine1", "PayeeAddressCity", "PayeeAddressState",
                "PayeeAddressZip", "StateId", "StateIdNumber"}) {
            u.addProperty(k, "");
        }
        u.addProperty("IsSpouse", false);
        u.addProperty("Compensation", 0.0);
        u.addProperty("FederalTaxWithheld", 0.0);
        u.addProperty("StateTaxWithheld", 0.0);
        return u;
    }

    static JsonObject healthDefaults() {
        JsonObject h = new JsonObject();
        for (String k : new String[]{"hadInsurance", "purchasedMarket", "fullYear", "advancedCredit", "exemptions"}) {
            h.addProperty(k, false);
        }
        return h;
    }

    static JsonObject pinData() {
        JsonObject p = new JsonObject();
        p.addProperty("Pin", "");
        p.addProperty("PriorPin", "");
        p.addProperty("PriorAGI", 0.0);
        p.addProperty("hasFiledPreviously", false);
        p.addProperty("ForceCheck", false);
        p.addProperty("HasPriorPinOrAGI", false);
        return p;
    }

    static JsonObject bankAccount(String rid) {
        JsonObject b = new JsonObject();
        b.addProperty("_AcctID", 0);
        b.addProperty("_BankName", "");
        b.addProperty("_RTN", "");
        b.addProperty("_AcctNo", "");
        b.addProperty("_Type", "C");
        b.addProperty("_depositAmt", "");
        return base(b, rid, false);
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject obj(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        if (o == null) return new JsonArray();
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The value as a string; "" when missing or null. */
    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value as a number; 0 when missing, null or not numeric. */
    static double num(JsonObject o, String key) {
        String s = str(o, key).trim().replace(",", "").replace("$", "");
        if (s.isEmpty()) return 0;
        try {
            double d = Double.parseDouble(s);
            return Double.isFinite(d) ? d : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int intOf(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static boolean bool(JsonObject o, String key) {
        return str(o, key).equalsIgnoreCase("true");
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Adds every key of defaults that target lacks (or has as null), recursing into objects. */
    static JsonObject fillDefaults(JsonObject target, JsonObject defaults) {
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            JsonElement cur = target.get(e.getKey());
            if (cur == null || cur.isJsonNull()) {
                target.add(e.getKey(), e.getValue().deepCopy());
            } else if (cur.isJsonObject() && e.getValue().isJsonObject()) {
                fillDefaults(cur.getAsJsonObject(), e.getValue().getAsJsonObject());
            }
        }
        return target;
    }

    /** The object at key, created from the defaults if missing, with missing keys filled in. */
    static JsonObject child(JsonObject parent, String key, JsonObject defaults) {
        JsonObject c = obj(parent, key);
        if (c == null) {
            c = defaults;
            parent.add(key, c);
        } else {
            fillDefaults(c, defaults);
        }
        return c;
    }

    /** Marks a stored record as the app expects to get it back. */
    static void markStored(JsonObject o, String rid) {
        o.addProperty("_returnId", rid);
        o.addProperty("_isNew", false);
        o.addProperty("_ExistingItem", true);
    }

    private static final Pattern APP_DATE = Pattern.compile(
            "^(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(\\.\\d+)?([+-]\\d{2}:\\d{2}|Z)$");

    /**
     * The app sends dates as "2015-02-03T00:00:00.0000000-05:00" (the device's offset); the app reads
     * "yyyy-MM-ddTHH:mm:ss". Stored strings of the first form are cut to the second.
     */
    static JsonElement normalizeDates(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(normalizeDates(m.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, normalizeDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = APP_DATE.matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(m.group(1));
        }
        return e;
    }
}
