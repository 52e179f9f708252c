/*
 * Stand-in for Alipay's PayTask (the Alipay SDK is not served and needs the Alipay app). It plays
 * the cashier, which here takes no money: for an order the server stand-in still holds open it
 * answers 9000, the cashier's "done", and leaves the word on payment to the server, where the
 * order stays unpaid; for an order the server does not know or has closed it answers 4000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import galbedex.server.Server;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo the signed order string, its parameters joined by &amp;, with the order in
     *                  biz_content
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        JsonObject order = null;
        try {
            for (String param : orderInfo.split("&")) {
                if (param.startsWith("biz_content=")) {
                    String biz = URLDecoder.decode(param.substring("biz_content=".length()), "UTF-8");
                    order = JsonParser.parseString(biz).getAsJsonObject();
                }
            }
        } catch (Exception ignore) {
        }
        String state = "not_exist";
        if (order != null && order.has("out_trade_no")) {
            JsonObject query = new JsonObject();
            query.addProperty("orderId", order.get("out_trade_no").getAsString());
            JsonObject answer = JsonParser.parseString(
                    Server.INSTANCE.handle(activity.getApplicationContext(), "order/status", null, query)).getAsJsonObject();
            if (answer.get("code").getAsInt() == 0) state = answer.get("data").getAsString();
        }
        if ("unpaid".equals(state) || "success".equals(state)) {
            JsonObject response = new JsonObject();
            response.addProperty("out_trade_no", order.get("out_trade_no").getAsString());
            response.addProperty("total_amount", order.get("total_amount").getAsString());
            JsonObject body = new JsonObject();
            body.add("alipay_trade_app_pay_response", response);
            result.put("resultStatus", "9000");
            result.put("result", body.toString());
            result.put("memo", "");
        } else {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "订单不存在或已关闭");
        }
        return result;
    }
}
