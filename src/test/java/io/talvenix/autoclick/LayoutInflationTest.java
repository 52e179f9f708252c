package io.talvenix.autoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.dialog.BaseDialog;

import io.talvenix.autoclick.ui.dialog.LoadDialog;
import io.talvenix.autoclick.ui.dialog.MyAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Inflates every layout through its Binding class (data binding or view binding) and the layouts
 * of LoadDialog and MyAlertDialog through those dialogs, and finds every bound view, nested
 * bindings included, non-null and of its field's type.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutInflationTest {
    private static final String[] BINDINGS = {
        "FeedbackActivity", "FloatingClickView", "FloatingExecuteToolsView", "FloatingRecordToolsView",
        "HelpActivity", "LeakPermissionDialog", "LoginActivity", "MainActivity", "PayActivity",
        "PhoneLoginActivity", "PrivacySettingsActivity", "ProcessAdd", "ProcessItem",
        "ProcessSettingActivity", "SaveProcessDialog", "SettingItem", "SettingsActivity",
        "SplashActivity", "TitleBar", "VipGoodsItem", "WebViewActivity", "PolicyDialog",
        "SelectLoginTypeDialog", "LoginPasswordActivity", "RegisterActivity", "ResetPasswordActivity",
    };

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> cases() {
        List<Object[]> cases = new ArrayList<>();
        for (String name : BINDINGS) {
            cases.add(new Object[] {name + "Binding"});
        }
        cases.add(new Object[] {"LoadDialog"});
        cases.add(new Object[] {"MyAlertDialog"});
        return cases;
    }

    private final String name;

    public LayoutInflationTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesWithEveryBoundView() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        if (name.equals("LoadDialog")) {
            LoadDialog dialog = new LoadDialog(activity).setText("加载中");
            dialog.show();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("加载中", ((TextView) dialogView(dialog).findViewById(R.id.tv)).getText().toString());
        } else if (name.equals("MyAlertDialog")) {
            MyAlertDialog dialog = new MyAlertDialog(activity).setTitle("标题").setMessage("内容")
                    .setPositiveButton("确定", null).setNegativeButton("取消", null);
            dialog.show();
            View view = dialogView(dialog);
            int[] ids = {R.id.tvTitle, R.id.tvContent, R.id.tvPositive, R.id.tvNegative};
            String[] texts = {"标题", "内容", "确定", "取消"};
            for (int i = 0; i < ids.length; i++) {
                assertEquals(texts[i], ((TextView) view.findViewById(ids[i])).getText().toString());
            }
        } else {
            Class<?> type = Class.forName("io.talvenix.autoclick.databinding." + name);
            assertBound(name, type.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater()));
        }
    }

    private static View dialogView(BaseDialog<?> dialog) throws Exception {
        Field field = BaseDialog.class.getDeclaredField("view");
        field.setAccessible(true);
        return (View) field.get(dialog);
    }

    private static void assertBound(String path, Object binding) throws Exception {
        for (Field field : binding.getClass().getFields()) {
            boolean view = View.class.isAssignableFrom(field.getType());
            if (Modifier.isStatic(field.getModifiers()) || !view && !ViewDataBinding.class.isAssignableFrom(field.getType())) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(path + "." + field.getName(), value);
            assertTrue(path + "." + field.getName(), field.getType().isInstance(value));
            if (!view) {
                assertBound(path + "." + field.getName(), value);
            }
        }
        if (binding instanceof ViewDataBinding) {
            assertNotNull(path + " root", ((ViewDataBinding) binding).getRoot());
        }
    }
}
