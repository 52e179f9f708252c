/*
 * The payment body of a WeChat order: the fields of the opensdk's PayReq, read from JSON.
 */
package com.github.dormedor.entity;

public class WXPayAppOrderResult {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
