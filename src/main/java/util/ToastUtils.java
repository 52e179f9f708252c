/*
 * Shows a short toast on the main thread from anywhere, with the application's context.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import galbedex.lib.MKMP;

public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        handler.post(() -> Toast.makeText(MKMP.getInstance().context(), text, Toast.LENGTH_SHORT).show());
    }
}
