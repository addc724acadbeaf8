/*
 * Binds the views of IndexHomeNewFragment: bind looks up each required view in the source by
 * resource id, casts it to the type of the target field and stores it there, and unbind sets the
 * same fields back to null. ButterKnife's findRequiredView throws if an id is missing from the
 * layout, and castView fails if the found view does not match the field type. The quoted text
 * passed with each id only names the field in those error messages.
 */
package com.torlaro.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app743073.R;

/**
 * T is bounded by IndexHomeNewFragment so the fields below can be written directly; they must be
 * reachable from this package, since the binder assigns them without reflection.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Field and id names do not have to match, as here: imageFloatContent is filled from
        // image_float_index_ad. Renaming a field means changing the assignment and its description
        // text together.
        target.imageFloatContent = finder.castView((View) finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.img_index_home_not_sign_pic = finder.castView((View) finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'"), R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.linear_index_home_category_pick_open = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'"), R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        target.v_index_home_msg_point = finder.castView((View) finder.findRequiredView(source, R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'"), R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'");
        target.tv_index_home_pick_fixation = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'"), R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        target.frame_index_home_tab_base = finder.castView((View) finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'"), R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        target.linear_index_home_pick_fixation_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'"), R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        target.index_home_strategy_base = finder.castView((View) finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'"), R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        // The reload button and panel use ids starting with net_error rather than index_home, so
        // that layout must include views with those ids or binding fails here.
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linear_index_home_strategy_btn = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'"), R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        // The settings text view is bound as required too, even though this binder only stores it;
        // whatever uses it is outside this class.
        target.tvNetErrorGoNetSetting = finder.castView((View) finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.gf_index_home_sign_pic = finder.castView((View) finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'"), R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        target.linearFloatClose = finder.castView((View) finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
        target.tv_index_home_pick_fixation2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'"), R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        // The field type decides the cast, so changing a field's declared class in the fragment
        // changes what castView checks here.
        target.v_p_holder = finder.castView((View) finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'"), R.id.v_p_holder, "field 'v_p_holder'");
        target.tv_index_home_search_recommend = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'"), R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        target.relative_index_home_sign_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'"), R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        target.linear_index_home_sign_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'"), R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        target.linear_index_home_not_sign_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'"), R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        target.tv_index_home_not_sign_remind = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'"), R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        target.linear_index_home_msg_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'"), R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        target.linear_index_home_search_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'"), R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        // That makes 24 bound fields in all; a view added to the fragment needs a line here and a
        // matching line in unbind.
        target.tv_index_home_pick_fixation1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'"), R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
    }

    /**
     * Clears all 24 fields set in bind, in the same order, so the fragment keeps no references to
     * views of a layout that is gone. A field added to bind but left out here would keep its old
     * view.
     */
    @Override
    public void unbind(T target) {
        // Each field is set to null with no further checks, so unbind runs even if bind stopped
        // part way.
        target.imageFloatContent = null;
        target.img_index_home_not_sign_pic = null;
        target.linear_index_home_category_pick_open = null;
        target.v_index_home_msg_point = null;
        target.tv_index_home_pick_fixation = null;
        target.frame_index_home_tab_base = null;
        target.linear_index_home_pick_fixation_base = null;
        target.index_home_strategy_base = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linear_index_home_strategy_btn = null;
        target.tvNetErrorGoNetSetting = null;
        target.gf_index_home_sign_pic = null;
        target.linearFloatClose = null;
        target.tv_index_home_pick_fixation2 = null;
        target.v_p_holder = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_msg_base = null;
        target.linear_index_home_search_base = null;
        target.tv_index_home_pick_fixation1 = null;
    }
}
