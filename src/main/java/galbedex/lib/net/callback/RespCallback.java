/*
 * Callback contract reporting a response's success flag, numeric code and non-null message.
 */
package galbedex.lib.net.callback;

import androidx.annotation.NonNull;

/**
 * Implementers also take on whatever BaseRespCallback declares, alongside onResponse.
 */
public interface RespCallback extends BaseRespCallback {
    // 处理回调数据
    void onResponse(boolean success, int code, @NonNull String message);
}
