/*
 * Turns a layout resource id plus a root view into the matching data binding object, and turns
 * tags and binding ids back into layout ids and names. getDataBinder first maps the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. It then checks that the view's tag
 * is the expected "layout/<name>_0" string and constructs the matching BindingImpl class.
 * getLayoutId runs the reverse path through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. The resource-id table, the switch cases and the tag table must list the same
 * layouts, or lookups succeed in one direction and fail in the other.
 */
package io.talvenix.autoclick;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.databinding.FeedbackActivityBindingImpl;
import io.talvenix.autoclick.databinding.FloatingClickViewBindingImpl;
import io.talvenix.autoclick.databinding.FloatingExecuteToolsViewBindingImpl;
import io.talvenix.autoclick.databinding.FloatingRecordToolsViewBindingImpl;
import io.talvenix.autoclick.databinding.HelpActivityBindingImpl;
import io.talvenix.autoclick.databinding.LeakPermissionDialogBindingImpl;
import io.talvenix.autoclick.databinding.LoginActivityBindingImpl;
import io.talvenix.autoclick.databinding.LoginPasswordActivityBindingImpl;
import io.talvenix.autoclick.databinding.MainActivityBindingImpl;
import io.talvenix.autoclick.databinding.PayActivityBindingImpl;
import io.talvenix.autoclick.databinding.PhoneLoginActivityBindingImpl;
import io.talvenix.autoclick.databinding.PrivacySettingsActivityBindingImpl;
import io.talvenix.autoclick.databinding.ProcessAddBindingImpl;
import io.talvenix.autoclick.databinding.ProcessItemBindingImpl;
import io.talvenix.autoclick.databinding.ProcessSettingActivityBindingImpl;
import io.talvenix.autoclick.databinding.RegisterActivityBindingImpl;
import io.talvenix.autoclick.databinding.ResetPasswordActivityBindingImpl;
import io.talvenix.autoclick.databinding.SaveProcessDialogBindingImpl;
import io.talvenix.autoclick.databinding.SettingItemBindingImpl;
import io.talvenix.autoclick.databinding.SettingsActivityBindingImpl;
import io.talvenix.autoclick.databinding.SplashActivityBindingImpl;
import io.talvenix.autoclick.databinding.TitleBarBindingImpl;
import io.talvenix.autoclick.databinding.VipGoodsItemBindingImpl;
import io.talvenix.autoclick.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 24 and must stay above zero, because getDataBinder treats
   * a lookup result of 0 as "layout not handled here".
   */
  private static final int LAYOUT_FEEDBACKACTIVITY = 1;

  private static final int LAYOUT_FLOATINGCLICKVIEW = 2;

  private static final int LAYOUT_FLOATINGEXECUTETOOLSVIEW = 3;

  private static final int LAYOUT_FLOATINGRECORDTOOLSVIEW = 4;

  private static final int LAYOUT_HELPACTIVITY = 5;

  private static final int LAYOUT_LEAKPERMISSIONDIALOG = 6;

  private static final int LAYOUT_LOGINACTIVITY = 7;

  private static final int LAYOUT_MAINACTIVITY = 8;

  private static final int LAYOUT_PAYACTIVITY = 9;

  private static final int LAYOUT_PHONELOGINACTIVITY = 10;

  private static final int LAYOUT_PRIVACYSETTINGSACTIVITY = 11;

  private static final int LAYOUT_PROCESSADD = 12;

  private static final int LAYOUT_PROCESSITEM = 13;

  private static final int LAYOUT_PROCESSSETTINGACTIVITY = 14;

  private static final int LAYOUT_SAVEPROCESSDIALOG = 15;

  private static final int LAYOUT_SETTINGITEM = 16;

  private static final int LAYOUT_SETTINGSACTIVITY = 17;

  private static final int LAYOUT_SPLASHACTIVITY = 18;

  private static final int LAYOUT_TITLEBAR = 19;

  private static final int LAYOUT_VIPGOODSITEM = 20;

  private static final int LAYOUT_WEBVIEWACTIVITY = 21;

  private static final int LAYOUT_LOGINPASSWORDACTIVITY = 22;

  private static final int LAYOUT_REGISTERACTIVITY = 23;

  private static final int LAYOUT_RESETPASSWORDACTIVITY = 24;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the initial capacity
   * of 24 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Every layout registered here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, so adding a layout means editing all three places.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_click_view, LAYOUT_FLOATINGCLICKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_execute_tools_view, LAYOUT_FLOATINGEXECUTETOOLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_record_tools_view, LAYOUT_FLOATINGRECORDTOOLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_activity, LAYOUT_HELPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leak_permission_dialog, LAYOUT_LEAKPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity, LAYOUT_PAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_login_activity, LAYOUT_PHONELOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_settings_activity, LAYOUT_PRIVACYSETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.process_add, LAYOUT_PROCESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.process_item, LAYOUT_PROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.process_setting_activity, LAYOUT_PROCESSSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_process_dialog, LAYOUT_SAVEPROCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_goods_item, LAYOUT_VIPGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_password_activity, LAYOUT_LOGINPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_activity, LAYOUT_RESETPASSWORDACTIVITY);
  }

  /**
   * Lists other mappers that cover layouts and binding ids outside the tables in this class; a new
   * instance of each is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; the list order is the order they are
    // returned in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.dormedor.DataBinderMapperImpl());
    result.add(new galbedex.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A layout id missing from INTERNAL_LAYOUT_ID_LOOKUP yields null, because SparseIntArray.get
   * returns 0 for absent keys and the > 0 test fails. A known id requires a non-null tag on the
   * view that equals the expected literal. For example, R.layout.main_activity maps to 8, the tag
   * must be "layout/main_activity_0", and a MainActivityBindingImpl is returned. Any other tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view itself must be non-null here, since getTag is called on it before any other
      // check.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so every case below can assume a tag exists.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; every value the lookup can return has a case, so a positive id
      // never falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_FEEDBACKACTIVITY: {
          // The literal is the receiver of equals, so a tag of any type can be compared; a
          // non-String tag never matches and ends in the exception below.
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatched or stale layout can be
          // identified from the stack trace.
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGCLICKVIEW: {
          if ("layout/floating_click_view_0".equals(tag)) {
            return new FloatingClickViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_click_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGEXECUTETOOLSVIEW: {
          if ("layout/floating_execute_tools_view_0".equals(tag)) {
            return new FloatingExecuteToolsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_execute_tools_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGRECORDTOOLSVIEW: {
          if ("layout/floating_record_tools_view_0".equals(tag)) {
            return new FloatingRecordToolsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_record_tools_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPACTIVITY: {
          if ("layout/help_activity_0".equals(tag)) {
            return new HelpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAKPERMISSIONDIALOG: {
          if ("layout/leak_permission_dialog_0".equals(tag)) {
            return new LeakPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leak_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITY: {
          if ("layout/pay_activity_0".equals(tag)) {
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOGINACTIVITY: {
          if ("layout/phone_login_activity_0".equals(tag)) {
            return new PhoneLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYSETTINGSACTIVITY: {
          if ("layout/privacy_settings_activity_0".equals(tag)) {
            return new PrivacySettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROCESSADD: {
          if ("layout/process_add_0".equals(tag)) {
            return new ProcessAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for process_add is invalid. Received: " + tag);
        }
        case  LAYOUT_PROCESSITEM: {
          if ("layout/process_item_0".equals(tag)) {
            return new ProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for process_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROCESSSETTINGACTIVITY: {
          if ("layout/process_setting_activity_0".equals(tag)) {
            return new ProcessSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for process_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEPROCESSDIALOG: {
          if ("layout/save_process_dialog_0".equals(tag)) {
            return new SaveProcessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_process_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEM: {
          if ("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSACTIVITY: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPGOODSITEM: {
          if ("layout/vip_goods_item_0".equals(tag)) {
            return new VipGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPASSWORDACTIVITY: {
          if ("layout/login_password_activity_0".equals(tag)) {
            return new LoginPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERACTIVITY: {
          if ("layout/register_activity_0".equals(tag)) {
            return new RegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDACTIVITY: {
          if ("layout/reset_password_activity_0".equals(tag)) {
            return new ResetPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered in this class, for example a layout that
    // belongs to one of the dependency mappers.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/title_bar_0" gives
   * R.layout.title_bar. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so null is handled explicitly to return 0 rather than performing
    // a lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the test below keeps that null from being
    // unboxed into an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant: a null or empty array returns null. For a known layout, only the first
   * view's tag is checked, and it must be non-null. In every other case the result is null,
   * because no layout here is matched in this branch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layout ids and for known ones whose first view carries a tag.
    return null;
  }

  /**
   * Returns the field name registered for a binding id, or null for any id outside 0..10, since
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names for binding ids 0 to 10. Id 0 maps to "_all", and ids 1 to 10 map to the
   * bindable property names in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 11 matches the eleven ids put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "agree");
      sKeys.put(2, "allowed");
      sKeys.put(3, "goods");
      sKeys.put(4, "item");
      sKeys.put(5, "payMethod");
      sKeys.put(6, "position");
      sKeys.put(7, "recommend");
      sKeys.put(8, "selected");
      sKeys.put(9, "showAgree");
      sKeys.put(10, "viewModel");
    }

    /**
     * Private constructor: the class only exists to hold the static table, so it is never
     * instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root-view tag string to its R.layout id. The strings must be identical to the
   * literals compared in getDataBinder, because both directions rely on the same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 24 matches the 24 layouts, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key follows the pattern "layout/<layout name>_0", the same form getDataBinder expects
      // on the view's tag.
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/floating_click_view_0", R.layout.floating_click_view);
      sKeys.put("layout/floating_execute_tools_view_0", R.layout.floating_execute_tools_view);
      sKeys.put("layout/floating_record_tools_view_0", R.layout.floating_record_tools_view);
      sKeys.put("layout/help_activity_0", R.layout.help_activity);
      sKeys.put("layout/leak_permission_dialog_0", R.layout.leak_permission_dialog);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/pay_activity_0", R.layout.pay_activity);
      sKeys.put("layout/phone_login_activity_0", R.layout.phone_login_activity);
      sKeys.put("layout/privacy_settings_activity_0", R.layout.privacy_settings_activity);
      sKeys.put("layout/process_add_0", R.layout.process_add);
      sKeys.put("layout/process_item_0", R.layout.process_item);
      sKeys.put("layout/process_setting_activity_0", R.layout.process_setting_activity);
      sKeys.put("layout/save_process_dialog_0", R.layout.save_process_dialog);
      sKeys.put("layout/setting_item_0", R.layout.setting_item);
      sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/vip_goods_item_0", R.layout.vip_goods_item);
      sKeys.put("layout/web_view_activity_0", R.layout.web_view_activity);
      sKeys.put("layout/login_password_activity_0", R.layout.login_password_activity);
      sKeys.put("layout/register_activity_0", R.layout.register_activity);
      sKeys.put("layout/reset_password_activity_0", R.layout.reset_password_activity);
    }

    /**
     * Private constructor: the class is only a static table holder and is never instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
