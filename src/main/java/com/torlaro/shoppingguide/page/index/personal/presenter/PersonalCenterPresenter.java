/*
 * Declares a personal-center presenter's setup and two refresh calls.
 */
package com.torlaro.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {

    void initPage();

    void refreshUserState();

    void refreshPageConfig();
}
