/*
 * Main screen with five bottom tabs whose fragments share one container and are switched by hide
 * and show rather than replaced, so each tab keeps its state. Tab fragments are created lazily and
 * tagged "tab" plus their index, so they can be found again after recreation; the selected index
 * is saved and restored. New intents and the back key go to the visible tab where it handles them.
 */
package com.torlaro.shoppingguide.page.index;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.torlaro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.torlaro.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.torlaro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.torlaro.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;
import com.torlaro.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 主页：底部五个 tab（首页、9.9、咚咚抢、收藏、我的），显示/隐藏切换
 */
public class IndexActivity extends BaseActivity {
    /**
     * A position in this array is the tab index used by createTab, tabs, current and the saved
     * state.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_nine, R.id.tab_ddq, R.id.tab_collect, R.id.tab_personal};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    /**
     * -1 until the first switch, when there is no tab to hide yet.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // 重建时回到原来的页签
        switchTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                switchTab(i);
            }
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeNewFragment.newInstance("tab_home");
            case 1:
                return IndexNineNewFragment.newInstance("tab_nine");
            case 2:
                return IndexDdqNewFragment.newInstance("tab_ddq");
            case 3:
                return IndexCollectFragment.newInstance("tab_collect");
            case 4:
                return IndexPersonalCenterFragment.newInstance("tab_personal");
            default:
                return null;
        }
    }

    public void switchTab(int index) {
        // Picking the current tab again does nothing, so a re-tap never rebuilds it.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (tabs[index] == null) {
            // After recreation the FragmentManager has already restored the fragment under this
            // tag; reusing it avoids adding a second copy.
            tabs[index] = getFragmentManager().findFragmentByTag("tab" + index);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            if (tabs[index] == null) {
                // For an unknown index nothing is committed and current stays the same.
                return;
            }
            transaction.add(R.id.index_container, tabs[index], "tab" + index);
        }
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        // For example, a first switch from 0 to 3 adds the collect fragment as "tab3", hides tab
        // 0, shows tab 3 and sets current to 3.
        transaction.show(tabs[index]).commit();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every tab fragment is expected to be a BaseChildFragment.
        if (current >= 0) {
            ((BaseChildFragment) tabs[current]).onNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (current) {
                case 0:
                    // A true result means the tab used the back key, so default back handling is
                    // skipped; other tabs always get the default.
                    if (IndexHomeNewFragment.handleBackKey(keyCode, event)) {
                        return true;
                    }
                    break;
                case 4:
                    if (IndexPersonalCenterFragment.handleBackKey(keyCode, event)) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
