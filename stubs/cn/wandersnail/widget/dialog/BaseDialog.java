/*
 * Stand-in for BaseDialog of the cn.wandersnail widget library, which no registry serves. Written
 * from the app's dialogs: an android.app.Dialog on the given activity that shows the given view
 * or layout, with the size, gravity, animation and cancel settings they call.
 */
package cn.wandersnail.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

@SuppressWarnings("unchecked")
public class BaseDialog<T> {
    @NonNull
    protected final Activity activity;
    @NonNull
    protected final Context context;
    @NonNull
    protected final View view;
    private final Dialog dialog;

    public BaseDialog(@NonNull Activity activity, @NonNull View view, @StyleRes int themeResId) {
        this.activity = activity;
        this.view = view;
        dialog = new Dialog(activity, themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        context = dialog.getContext();
    }

    public BaseDialog(@NonNull Activity activity, @LayoutRes int layoutId, @StyleRes int themeResId) {
        this(activity, activity.getLayoutInflater().inflate(layoutId, null), themeResId);
    }

    public T setSize(int width, int height) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
        return (T) this;
    }

    public T setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return (T) this;
    }

    public T setAnimation(@StyleRes int style) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(style);
        }
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return (T) this;
    }

    /**
     * Does nothing while the activity is finishing, since a window cannot be added then.
     */
    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
        onShow();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called each time the dialog has been shown.
     */
    protected void onShow() {
    }
}
