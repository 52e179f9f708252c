/*
 * Stand-in for Alipay's PayTask (the Alipay SDK is not served and needs the Alipay app). It plays
 * the cashier, which here takes no money, and answers from the order's state on the server
 * stand-in: an order still unpaid gives 6001 (the cashier closed without payment), one that the
 * billing side holds as paid 9000, and an order the server does not know or has closed 4000.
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
        if ("success".equals(state)) {
            JsonObject response = new JsonObject();
            response.addProperty("out_trade_no", order.get("out_trade_no").getAsString());
            response.addProperty("total_amount", order.get("total_amount").getAsString());
            JsonObject body = new JsonObject();
            body.add("alipay_trade_app_pay_response", response);
            result.put("resultStatus", "9000");
            result.put("result", body.toString());
            result.put("memo", "");
        } else if ("unpaid".equals(state)) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "订单不存在或已关闭");
        }
        return result;
    }
}
