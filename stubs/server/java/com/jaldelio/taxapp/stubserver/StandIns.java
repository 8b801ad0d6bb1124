/*
 * STAND-INS. The original backend had engines this stub server does not have. Each is replaced here
 * by the smallest plain behaviour, computed only from what the app
 * stored in the return:
 *
 *  - TAX CALCULATION (/FullCalc, /RealTimeCalc, /Summary, the amounts in /EFile and the _refund /
 *    _amtdue of /StatesFullData) is NOT a tax computation. Each jurisdiction's amount is only the
 *    tax withheld for it: federal = W2 box 2 (_FedWHeld) + 1099-G FederalTaxWithheld; each state on
 *    the return = W2 state tax (_StateLocViewList[]._Tax for that state) + 1099-G StateTaxWithheld
 *    for that state. Income and AGI = W2 wages (_FedWages) + 1099-G Compensation. Total tax and
 *    credits are 0. No brackets, no deductions, no credits.
 *  - W2 OCR (/W2OCR) reads nothing: the upload is stored, an ocrid is returned, and the poll answers
 *    status "2" with a blank W2 (all boxes empty, _W2ID 0) for the user to fill in.
 *  - E-FILE is not transmitted anywhere: /efilecheck lists missing required items, /EFile stores the
 *    filing choices (a state with a NotEfileableReason in states.json is listed as not fileable),
 *    /Submit only marks the return submitted (after which /AuthRec answers _isWritable false).
 *  - PAYMENT: /Charge answers the prices in charges.json; /IAP does no Google Play signature
 *    verification, it records a purchase as paid only when its sku and packages match the charge.
 *    /Submit refuses a return whose charge is not paid.
 */
package com.jaldelio.taxapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.jaldelio.taxapp.stubserver.Store.arr;
import static com.jaldelio.taxapp.stubserver.Store.digits;
import static com.jaldelio.taxapp.stubserver.Store.num;
import static com.jaldelio.taxapp.stubserver.Store.obj;
import static com.jaldelio.taxapp.stubserver.Store.str;

final class StandIns {

    private StandIns() {
    }

    // ------------------------------------------------------------------ calculation stand-in

    static final class Calc {
        double income;
        double federalWithheld;
        final Map<String, Double> states = new LinkedHashMap<>();

        double federalAmount() {   // positive = refund; the stand-in's tax is 0
            return federalWithheld;
        }
    }

    static Calc calculate(Store store, Store.Ret r) {
        Calc c = new Calc();
        for (JsonObject w : r.w2s.values()) {
            c.income += num(w, "_FedWages");
            c.federalWithheld += num(w, "_FedWHeld");
        }
        for (JsonObject u : r.unemployment.values()) {
            c.income += num(u, "Compensation");
            c.federalWithheld += num(u, "FederalTaxWithheld");
        }
        for (String stid : r.states.keySet()) {
            double withheld = 0;
            for (JsonObject w : r.w2s.values()) {
                for (JsonElement e : arr(w, "_StateLocViewList")) {
                    if (e.isJsonObject() && store.stateMatches(str(e.getAsJsonObject(), "_StID"), stid)) {
                        withheld += num(e.getAsJsonObject(), "_Tax");
                    }
                }
            }
            for (JsonObject u : r.unemployment.values()) {
                if (store.stateMatches(str(u, "StateId"), stid)) withheld += num(u, "StateTaxWithheld");
            }
            c.states.put(stid, round(withheld));
        }
        c.income = round(c.income);
        c.federalWithheld = round(c.federalWithheld);
        return c;
    }

    static double round(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    /** GET /RealTimeCalc body: the result is ready at once, so status is always "2". */
    static JsonObject realTime(Calc c) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "2");
        JsonArray data = new JsonArray();
        data.add(calcEntry("FD", c.federalAmount()));
        for (Map.Entry<String, Double> e : c.states.entrySet()) data.add(calcEntry(e.getKey(), e.getValue()));
        o.add("data", data);
        return o;
    }

    private static JsonObject calcEntry(String state, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("amount", amount);
        return o;
    }

    static JsonObject summary(Calc c) {
        JsonObject o = new JsonObject();
        o.addProperty("TotalIncome", c.income);
        o.addProperty("AGI", c.income);
        o.addProperty("TotalCredits", 0.0);
        o.addProperty("TotalTax", 0.0);
        o.addProperty("TotalPayments", c.federalWithheld);
        o.addProperty("Refund", c.federalAmount());
        JsonArray states = new JsonArray();
        for (Map.Entry<String, Double> e : c.states.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("StId", e.getKey());
            s.addProperty("Refund", e.getValue());
            states.add(s);
        }
        o.add("StateRefunds", states);
        return o;
    }

    // ------------------------------------------------------------------ OCR stand-in

    static String startOcr(Store.Ret r, byte[] image) {
        String id = "ocr" + r.returnId + "x" + r.newId();
        r.ocrUploads.put(id, image);
        return id;
    }

    /** null when the ocrid is unknown. */
    static JsonObject pollOcr(Store.Ret r, String ocrId) {
        if (ocrId == null || !r.ocrUploads.containsKey(ocrId)) return null;
        JsonObject o = new JsonObject();
        o.addProperty("status", "2");
        o.addProperty("message", "The W-2 image was saved but not read. Please enter the values from your W-2.");
        o.add("data", Store.blankW2(r.returnId));
        return o;
    }

    // ------------------------------------------------------------------ e-file stand-in

    /** Each missing required item as a FederalError; empty when nothing is missing. */
    static JsonArray efileCheck(Store.Ret r) {
        List<String> missing = missingItems(r);
        JsonArray a = new JsonArray();
        for (String m : missing) {
            JsonObject e = new JsonObject();
            e.addProperty("Command", "");
            e.addProperty("Controller", m.startsWith("Add") ? "W2" : "PersonalInfo");
            e.addProperty("ControllerAction", "");
            e.addProperty("ErrMsg", m);
            e.addProperty("EspMsg", "");
            a.add(e);
        }
        return a;
    }

    static List<String> missingItems(Store.Ret r) {
        List<String> missing = new ArrayList<>();
        JsonObject tp = obj(r.personalInfo, "_Tp");
        if (str(tp, "_FName").trim().isEmpty() || str(tp, "_LName").trim().isEmpty()) {
            missing.add("Your name is missing.");
        }
        if (digits(str(tp, "_SSN")).length() != 9) {
            missing.add("Your social security number is missing.");
        }
        JsonObject addr = obj(obj(r.personalInfo, "_loginAddr"), "_addressObj");
        if (str(addr, "_Line1").trim().isEmpty() || str(addr, "_City").trim().isEmpty()
                || str(addr, "_State").trim().isEmpty() || str(addr, "_Zip").trim().isEmpty()) {
            missing.add("Your home address is missing.");
        }
        if (r.w2s.isEmpty() && r.unemployment.isEmpty()) {
            missing.add("Add at least one W-2 or 1099-G.");
        }
        return missing;
    }

    private static final String[][] REFUND_OPTIONS = {{"Direct Deposit", "2"}, {"Mailed Check", "1"}};
    private static final String[][] OWED_OPTIONS = {{"Direct Debit", "6"}, {"Mail Payment", "5"}};

    static String[][] options(double amount) {
        return amount >= 0 ? REFUND_OPTIONS : OWED_OPTIONS;
    }

    private static JsonArray optionsJson(double amount) {
        JsonArray a = new JsonArray();
        for (String[] o : options(amount)) {
            JsonObject j = new JsonObject();
            j.addProperty("Description", o[0]);
            j.addProperty("EfileType", o[1]);
            a.add(j);
        }
        return a;
    }

    static boolean offered(String type, double amount) {
        if (type.equals("0")) return true;
        for (String[] o : options(amount)) if (o[1].equals(type)) return true;
        return false;
    }

    /** GET /EFile: amounts from the calculation stand-in, choices from what the app posted. */
    static JsonObject efile(Store store, Store.Ret r) {
        Calc c = calculate(store, r);
        JsonObject choices = r.efile == null ? new JsonObject() : r.efile;
        double refund = c.federalAmount();
        JsonObject e = new JsonObject();
        e.addProperty("IsFederalAccepted", false);
        e.addProperty("Refund", refund);
        String fedType = str(choices, "FederalEfileType");
        if (fedType.isEmpty() || !offered(fedType, refund)) fedType = "0";
        e.addProperty("FederalEfileType", fedType);
        JsonObject phone = obj(choices, "PaymentPhone");
        if (phone == null) phone = obj(r.personalInfo, "_HomePhone");
        e.add("PaymentPhone", phone == null ? Store.homePhone(r.returnId) : phone.deepCopy());
        if (!str(choices, "PaymentDate").isEmpty()) e.addProperty("PaymentDate", str(choices, "PaymentDate"));
        e.addProperty("PaymentAmount", choices.has("PaymentAmount") ? num(choices, "PaymentAmount") : Math.max(0, -refund));
        e.add("FilingOptions", optionsJson(refund));
        boolean bank = fedType.equals("2") || fedType.equals("6");
        JsonArray fileable = new JsonArray();
        JsonArray nonFileable = new JsonArray();
        JsonObject stateChoices = obj(choices, "States");
        for (Map.Entry<String, Double> st : c.states.entrySet()) {
            String stid = st.getKey();
            double amount = st.getValue();
            String reason = str(store.stateEntry(stid), "NotEfileableReason");
            if (store.stateDefinition(stid) == null || !reason.isEmpty()) {
                JsonObject n = new JsonObject();
                n.addProperty("State", stid);
                n.addProperty("Reason", !reason.isEmpty() ? reason : store.stateName(stid) + " does not accept returns filed through this app.");
                nonFileable.add(n);
                continue;
            }
            JsonObject sc = obj(stateChoices, stid);
            String type = str(sc, "StateEfileType");
            if (type.isEmpty() || !offered(type, amount)) type = "0";
            bank |= type.equals("2") || type.equals("6");
            JsonObject f = new JsonObject();
            f.addProperty("StId", stid);
            f.addProperty("Refund", amount);
            f.addProperty("StateEfileType", type);
            if (!str(sc, "PaymentDate").isEmpty()) f.addProperty("PaymentDate", str(sc, "PaymentDate"));
            f.addProperty("PaymentAmount", sc != null && sc.has("PaymentAmount") ? num(sc, "PaymentAmount") : Math.max(0, -amount));
            f.add("FilingOptions", optionsJson(amount));
            fileable.add(f);
        }
        e.addProperty("IsBankAccountRequired", bank);
        e.add("FileableStates", fileable);
        e.add("NonFileableStateReasons", nonFileable);
        return e;
    }

    /** POST /EFile: keeps the choices (types must be ones offered); answers the recomputed EFile. */
    static JsonObject postEfile(Store store, Store.Ret r, JsonObject body) {
        Calc c = calculate(store, r);
        JsonObject errors = new JsonObject();
        JsonObject choices = new JsonObject();
        String fedType = str(body, "FederalEfileType");
        if (fedType.isEmpty()) fedType = "0";
        if (!offered(fedType, c.federalAmount())) addError(errors, "FederalEfileType", "This filing option is not available for your return.");
        choices.addProperty("FederalEfileType", fedType);
        if (!str(body, "PaymentDate").isEmpty()) choices.addProperty("PaymentDate", str(body, "PaymentDate"));
        if (body.has("PaymentAmount")) choices.addProperty("PaymentAmount", num(body, "PaymentAmount"));
        JsonObject phone = obj(body, "PaymentPhone");
        if (phone != null) choices.add("PaymentPhone", phone.deepCopy());
        JsonObject states = new JsonObject();
        for (JsonElement el : arr(body, "FileableStates")) {
            if (!el.isJsonObject()) continue;
            JsonObject s = el.getAsJsonObject();
            String stid = str(s, "StId").trim().toUpperCase(Locale.ROOT);
            if (!c.states.containsKey(stid)) continue;   // not on the return: ignored
            String type = str(s, "StateEfileType");
            if (type.isEmpty()) type = "0";
            if (!offered(type, c.states.get(stid))) addError(errors, stid, "This filing option is not available for your state return.");
            JsonObject sc = new JsonObject();
            sc.addProperty("StateEfileType", type);
            if (!str(s, "PaymentDate").isEmpty()) sc.addProperty("PaymentDate", str(s, "PaymentDate"));
            if (s.has("PaymentAmount")) sc.addProperty("PaymentAmount", num(s, "PaymentAmount"));
            states.add(stid, sc);
        }
        choices.add("States", states);
        if (errors.size() > 0) throw new StubServer.ApiError(400, "Please choose one of the filing options offered.", errors);
        r.efile = choices;
        return efile(store, r);
    }

    static void addError(JsonObject errors, String field, String message) {
        JsonArray a = errors.has(field) ? errors.getAsJsonArray(field) : new JsonArray();
        a.add(message);
        errors.add(field, a);
    }

    // ------------------------------------------------------------------ payment stand-in

    /** GET /Charge: the federal package plus one state package per state on the return. */
    static JsonObject charge(Store store, Store.Ret r) {
        JsonObject d = store.chargesData;
        JsonArray packages = new JsonArray();
        double total = 0;
        JsonObject fed = obj(d, "Federal");
        packages.add(chargePackage(fed, "", ""));
        total += num(fed, "Price");
        JsonObject st = obj(d, "State");
        for (String stid : r.states.keySet()) {
            packages.add(chargePackage(st, stid, store.stateName(stid)));
            total += num(st, "Price");
        }
        int statePackages = r.states.size();
        String sku = "";
        String firstSku = "";
        for (JsonElement e : arr(d, "Products")) {
            JsonObject p = e.getAsJsonObject();
            if (firstSku.isEmpty()) firstSku = str(p, "Sku");
            if (Store.intOf(p, "StatePackages") == statePackages) sku = str(p, "Sku");
        }
        if (sku.isEmpty()) sku = firstSku + "_" + statePackages + "states";
        JsonObject o = new JsonObject();
        o.addProperty("AndroidKey", str(d, "AndroidKey"));
        o.add("Packages", packages);
        o.addProperty("IapProduct", sku + "|" + String.format(Locale.US, "%.2f", round(total)));
        return o;
    }

    private static JsonObject chargePackage(JsonObject template, String stid, String stName) {
        JsonObject p = new JsonObject();
        p.addProperty("Name", str(template, "Name").replace("{StID}", stid).replace("{StName}", stName));
        p.addProperty("Description", str(template, "Description").replace("{StID}", stid).replace("{StName}", stName));
        p.addProperty("Price", num(template, "Price"));
        return p;
    }

    static String sku(JsonObject charge) {
        String p = str(charge, "IapProduct");
        int bar = p.indexOf('|');
        return bar < 0 ? p : p.substring(0, bar);
    }

    private static List<String> packageKeys(JsonArray packages) {
        List<String> keys = new ArrayList<>();
        for (JsonElement e : packages) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject();
            keys.add(str(p, "Name").trim() + "|" + String.format(Locale.US, "%.2f", num(p, "Price")));
        }
        Collections.sort(keys);
        return keys;
    }

    static boolean samePackages(JsonArray a, JsonArray b) {
        return packageKeys(a).equals(packageKeys(b));
    }

    /** True when the paid packages are exactly the current charge. */
    static boolean isPaid(Store store, Store.Ret r) {
        JsonObject charge = charge(store, r);
        return sku(charge).equals(r.paidSku) && samePackages(arr(charge, "Packages"), r.paidPackages);
    }

    /** POST /IAP: records the purchase as paid when its sku and packages match the charge. */
    static void verifyIap(Store store, Store.Ret r, JsonObject body, String appPackage) {
        JsonObject purchase = obj(body, "Purchase");
        if (purchase == null) {
            throw new StubServer.ApiError(400, "The purchase could not be verified.", "Purchase is missing");
        }
        String sku = str(purchase, "mSku");
        JsonObject original = null;
        try {
            String json = str(purchase, "mOriginalJson");
            if (!json.isEmpty()) original = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            original = null;
        }
        if (sku.isEmpty()) sku = str(original, "productId");
        String state = str(purchase, "mPurchaseState");
        if (state.isEmpty()) state = str(original, "purchaseState");
        if (!state.isEmpty() && !state.equals("0")) {
            throw new StubServer.ApiError(400, "The purchase was not completed.", "purchaseState " + state);
        }
        String pkg = str(purchase, "mPackageName");
        if (pkg.isEmpty()) pkg = str(original, "packageName");
        if (!pkg.isEmpty() && !pkg.equals(appPackage)) {
            throw new StubServer.ApiError(400, "The purchase could not be verified.", "packageName " + pkg);
        }
        JsonObject charge = charge(store, r);
        if (!sku(charge).equals(sku)) {
            throw new StubServer.ApiError(400, "The purchase does not match the price of your return.",
                    "sku '" + sku + "' != '" + sku(charge) + "'");
        }
        if (!samePackages(arr(body, "Packages"), arr(charge, "Packages"))) {
            throw new StubServer.ApiError(400, "The purchase does not match the price of your return.",
                    "packages do not match the charge");
        }
        JsonObject receipt = new JsonObject();
        receipt.add("Purchase", purchase.deepCopy());
        receipt.add("Packages", arr(charge, "Packages").deepCopy());
        receipt.addProperty("Sku", sku);
        receipt.addProperty("RecordedAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        r.iapReceipts.add(receipt);
        r.paidSku = sku;
        r.paidPackages = arr(charge, "Packages").deepCopy();
    }
}
