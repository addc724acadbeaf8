/*
 * Plain holder of two version strings: the one already shown and the one that should be shown. It
 * does no comparison itself.
 */
package com.lordatix.lib_base.entity;

public class NewIntroControlBean {

    private String showedVersion;
    private String shouldShowVersion;

    public String getShowedVersion() {
        return showedVersion;
    }

    public void setShowedVersion(String showedVersion) {
        this.showedVersion = showedVersion;
    }

    public String getShouldShowVersion() {
        return shouldShowVersion;
    }

    public void setShouldShowVersion(String shouldShowVersion) {
        this.shouldShowVersion = shouldShowVersion;
    }
}
