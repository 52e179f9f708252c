package galbedex.lib.net.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives a request's outcome as a success flag, a code, a message and the answer's data.
 */
public interface RespDataCallback<T> extends BaseRespCallback {
    void onResponse(boolean success, int code, @NonNull String msg, @Nullable T data);
}
