/*
 * Finds the three views of the policy dialog layout and holds them, with the LinearLayout root,
 * for typed access. inflate always inflates unattached and then adds the root to the parent
 * itself. bind fails at once, naming the resource of the first view it cannot find.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.textview.RoundTextView;

import io.talvenix.autoclick.R;

@SuppressWarnings("unchecked")
public final class PolicyDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final RoundTextView tvNegative;

    @NonNull
    public final RoundTextView tvPositive;

    private PolicyDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvContent,
    @NonNull RoundTextView tvNegative, @NonNull RoundTextView tvPositive) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false still lets the inflater build layout params from it; a
        // true attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.policy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyDialogBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block at the first null lookup leaves id holding that view's
        // id, which the exception message below names; views after it are not searched.
        missingId: {
            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            RoundTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            RoundTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new PolicyDialogBinding((LinearLayout) rootView, tvContent, tvNegative,
                    tvPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
