/*
 * Binds the personal-center fragment's thirty view fields to views found by id in the given
 * source, and clears them again. ButterKnife calls bind once the fragment's view exists, and bind
 * sets each field in declaration order. unbind sets the same fields back to null so the fragment
 * holds no views after its view is torn down. Every lookup here is required, so the layout must
 * contain each id with a view of the field's declared type.
 */
package com.torlaro.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ui.widget.MyGridView;
import com.torlaro.shoppingguide.ui.widget.NotifyingScrollView;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * The class is generic over T so it also binds subclasses of the fragment. It writes the
 * fragment's package-private fields directly, which only works because it sits in the same
 * package.
 */
public class IndexPersonalCenterFragment$$ViewBinder<T extends IndexPersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks up the id in source and fails with the quoted field
     * description if the id is absent. castView then casts the found view to the field's declared
     * type, again naming the field if the cast fails. No field is optional, so one missing or
     * mistyped id aborts binding and leaves every later field unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.linear_personal_title_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'"), R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        // This settings row is the only bound view that the fragment gives a click listener. It
        // gets that listener in initData, which runs after binding.
        target.linear_personal_to_setting = finder.castView(finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'"), R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        // The layout id scroll_personal maps to a field with a different, camel-case name; the
        // description string follows the field name, not the id.
        target.scrollPersonal = finder.castView(finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'"), R.id.scroll_personal, "field 'scrollPersonal'");
        // From this field on, every bound view is also returned by a getter of the fragment's view
        // interface. Those getters therefore yield null before bind runs and after unbind.
        target.img_personal_user_logo = finder.castView(finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        target.tv_personal_login_register = finder.castView(finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'"), R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.relative_sign_base = finder.castView(finder.findRequiredView(source, R.id.relative_sign_base, "field 'relative_sign_base'"), R.id.relative_sign_base, "field 'relative_sign_base'");
        target.linear_personal_sign_in = finder.castView(finder.findRequiredView(source, R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'"), R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
        target.tv_sign_remind = finder.castView(finder.findRequiredView(source, R.id.tv_sign_remind, "field 'tv_sign_remind'"), R.id.tv_sign_remind, "field 'tv_sign_remind'");
        target.linear_not_sign_remind = finder.castView(finder.findRequiredView(source, R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'"), R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
        target.tv_not_sign_remind = finder.castView(finder.findRequiredView(source, R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'"), R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
        target.linear_personal_point_info = finder.castView(finder.findRequiredView(source, R.id.linear_personal_point_info, "field 'linear_personal_point_info'"), R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
        target.linear_personal_module_point_info_rules = finder.castView(finder.findRequiredView(source, R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'"), R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
        target.tv_personal_module_point_info_num = finder.castView(finder.findRequiredView(source, R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'"), R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
        target.linear_personal_module_point_info_withdraw = finder.castView(finder.findRequiredView(source, R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'"), R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
        target.linear_personal_module_point_info_store = finder.castView(finder.findRequiredView(source, R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'"), R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
        target.tv_personal_module_point_info_estimate_this_month = finder.castView(finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'"), R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
        target.tv_personal_module_point_info_estimate_last_month = finder.castView(finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'"), R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
        target.linear_personal_goods_status = finder.castView(finder.findRequiredView(source, R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'"), R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
        target.linear_to_my_order = finder.castView(finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linear_to_my_order'"), R.id.linear_to_my_order, "field 'linear_to_my_order'");
        target.linear_to_collect = finder.castView(finder.findRequiredView(source, R.id.linear_to_collect, "field 'linear_to_collect'"), R.id.linear_to_collect, "field 'linear_to_collect'");
        target.linear_to_footprint = finder.castView(finder.findRequiredView(source, R.id.linear_to_footprint, "field 'linear_to_footprint'"), R.id.linear_to_footprint, "field 'linear_to_footprint'");
        // The config-activity container and its image are bound as separate fields. Each id is
        // looked up on its own in the whole source hierarchy, so the image need not be a direct
        // child of the container.
        target.linear_personal_center_config_act_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'"), R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        target.img_personal_center_config_act = finder.castView(finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'"), R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        target.skeleton_root = finder.castView(finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'"), R.id.skeleton_root, "field 'skeleton_root'");
        target.linear_personal_center_tk_tools_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'"), R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
        // The three grids are cast to MyGridView, so putting any other view type under these ids
        // in the layout makes castView fail here.
        target.grid_personal_center_tk_tools = finder.castView(finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'"), R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
        target.linear_personal_center_activity_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'"), R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
        target.grid_personal_center_activity = finder.castView(finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'"), R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
        target.linear_personal_center_tools_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'"), R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
        target.grid_personal_center_tools = finder.castView(finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'"), R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
    }

    /**
     * Nulls exactly the thirty fields that bind assigned, in the same order. Any field added to
     * bind needs a matching line here, or the fragment keeps a reference into a discarded layout.
     */
    @Override
    public void unbind(T target) {
        // Once this method has run, the interface getters return null, so nothing should call them
        // on this fragment until bind runs again.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.relative_sign_base = null;
        target.linear_personal_sign_in = null;
        target.tv_sign_remind = null;
        target.linear_not_sign_remind = null;
        target.tv_not_sign_remind = null;
        target.linear_personal_point_info = null;
        target.linear_personal_module_point_info_rules = null;
        target.tv_personal_module_point_info_num = null;
        target.linear_personal_module_point_info_withdraw = null;
        target.linear_personal_module_point_info_store = null;
        target.tv_personal_module_point_info_estimate_this_month = null;
        target.tv_personal_module_point_info_estimate_last_month = null;
        target.linear_personal_goods_status = null;
        target.linear_to_my_order = null;
        target.linear_to_collect = null;
        target.linear_to_footprint = null;
        target.linear_personal_center_config_act_base = null;
        target.img_personal_center_config_act = null;
        target.skeleton_root = null;
        target.linear_personal_center_tk_tools_base = null;
        target.grid_personal_center_tk_tools = null;
        target.linear_personal_center_activity_base = null;
        target.grid_personal_center_activity = null;
        target.linear_personal_center_tools_base = null;
        target.grid_personal_center_tools = null;
    }
}
