/*
 * Stand-in for MobTech's SMSSDK (served by no registry). A code is made for each request, written
 * to the log instead of being sent, and reported to the registered handlers off the main thread,
 * as the real SDK does. The server stand-in checks a login code with checkCode.
 */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    /**
     * The last code sent to each "country phone".
     */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "smssdk");
        thread.setDaemon(true);
        return thread;
    });

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        getVerificationCode(null, country, phone);
    }

    public static void getVerificationCode(String tempCode, String country, String phone) {
        worker.execute(() -> {
            int result;
            Object data;
            if (phone == null || !phone.matches("86".equals(country) ? "1\\d{10}" : "\\d{5,15}")) {
                result = RESULT_ERROR;
                data = new Throwable("{\"status\":603,\"detail\":\"请填写正确的手机号码\"}");
            } else {
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(country + " " + phone, code);
                Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
                result = RESULT_COMPLETE;
                data = false;
            }
            for (EventHandler handler : handlers) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
            }
        });
    }

    /**
     * Whether code is the last one sent to the phone; a matching code is used up.
     */
    public static boolean checkCode(String country, String phone, String code) {
        return code != null && codes.remove(country + " " + phone, code);
    }
}
