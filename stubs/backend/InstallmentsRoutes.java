package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;

/**
 * ValU installments: the buy-now-pay-later check, which sends a registered customer a one-time
 * code for the payment and offers its plans, and the check of that code, which gives the receipt.
 */
final class InstallmentsRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private InstallmentsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/installments/check-bnpl", r -> checkForBnPl(server, r));
        server.route("POST", "/installments/authentication-code", r -> validateCode(server, r));
    }

    /**
     * The plans an amount can be paid in: 3 to 12 months of equal installments, with admin fees
     * of 1% of the amount for each quarter.
     */
    private static JsonArray tenures(String amount) {
        BigDecimal total;
        try {
            total = new BigDecimal(amount == null ? "" : amount.trim());
        } catch (NumberFormatException e) {
            total = BigDecimal.ZERO;
        }
        JsonArray tenures = new JsonArray();
        for (int months = 3; months <= 12; months += 3) {
            JsonObject tenure = new JsonObject();
            tenure.addProperty("tenorMonth", months);
            tenure.addProperty("emi", total.divide(BigDecimal.valueOf(months), 2, RoundingMode.HALF_UP));
            tenure.addProperty("adminFees", total.multiply(BigDecimal.valueOf(months / 3)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            tenures.add(tenure);
        }
        return tenures;
    }

    /**
     * One payment option: open to a customer of "valuCustomers", who is sent a code (kept in
     * "valuCodes"); an error for any other mobile.
     */
    private static JsonObject checkForBnPl(BackendServer server, BackendServer.Request request) {
        String mobile = request.param("mobile");
        JsonObject option = new JsonObject();
        if (customer(server, mobile) == null) {
            option.addProperty("error", "Customer not registered");
        } else {
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("paymentId", request.param("id"));
            code.addProperty("invoiceType", request.param("invoiceType"));
            code.addProperty("amount", request.param("amount"));
            code.addProperty("code", digits(6));
            code.addProperty("used", false);
            server.collection("valuCodes").add(code);
            option.addProperty("amount", request.param("amount"));
            option.add("tenures", tenures(request.param("amount")));
        }
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject result = new JsonObject();
        result.add("valuInstallmentPaymentOptionModels", options);
        JsonObject data = new JsonObject();
        data.add("valuInstallmentResultModel", result);
        return BackendServer.answer("success", "data", data);
    }

    /** Accepts the last unused code sent to the mobile, once; anything else is an invalid OTP. */
    private static JsonObject validateCode(BackendServer server, BackendServer.Request request) {
        String mobile = request.param("mobile");
        JsonObject issued = null;
        for (JsonElement element : server.collection("valuCodes")) {
            JsonObject code = element.getAsJsonObject();
            if (BackendServer.text(code.get("mobile")).equals(mobile) && !code.get("used").getAsBoolean()) {
                issued = code;
            }
        }
        if (issued == null || !BackendServer.text(issued.get("code")).equals(request.param("otp"))) {
            throw new BackendServer.Failure(400, "Invalid OTP");
        }
        issued.addProperty("used", true);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("mobile", mobile);
        receipt.add("paymentId", issued.get("paymentId"));
        receipt.add("amount", issued.get("amount"));
        server.collection("valuReceipts").add(receipt);
        JsonObject data = new JsonObject();
        data.add("valuAuthReceiptAdditionalDataModel", receipt);
        return BackendServer.answer("success", "data", data);
    }

    private static JsonObject customer(BackendServer server, String mobile) {
        for (JsonElement element : server.collection("valuCustomers")) {
            if (BackendServer.text(element.getAsJsonObject().get("mobile")).equals(mobile)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String digits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }
}
