/*
 * Builds a modal loading dialog from the load_dialog layout with a fixed size, and lets callers
 * change its message text through a chaining setter.
 */
package io.talvenix.autoclick.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.wandersnail.widget.dialog.BaseDialog;

import io.talvenix.autoclick.R;

import util.DensityUtil;

public class LoadDialog extends BaseDialog<LoadDialog> {
    private final TextView tv;
    
    public LoadDialog(@androidx.annotation.NonNull Activity context) {
        super(context, R.layout.load_dialog, 0);
        // The width is 80% of the screen width and the height is 80dp; for example, a 1080px-wide
        // screen gives an 864px-wide dialog.
        setSize((int) (DensityUtil.getScreenWidth() * 0.8), DensityUtil.dp2px(80f));
        setCanceledOnTouchOutside(false);
        // The view field comes from the superclass and is searched for the message TextView, so
        // the layout must contain an element with id tv.
        tv = view.findViewById(R.id.tv);
    }
    
    /**
     * Returns this so that a call such as new LoadDialog(activity).setText(msg) can be chained.
     */
    public LoadDialog setText(CharSequence text) {
        tv.setText(text);
        return this;
    }
}
