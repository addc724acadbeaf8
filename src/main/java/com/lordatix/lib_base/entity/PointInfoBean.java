/*
 * Plain bean of eight int flags and statuses, each with a getter and a setter and no logic of its
 * own.
 */
package com.lordatix.lib_base.entity;

public class PointInfoBean {

    /**
     * All fields are primitives, so a field absent from whatever fills the bean stays 0. A missing
     * flag therefore cannot be told apart from an explicit 0.
     */
    private int displaySign;
    private int hasSign;
    private int mainSwitch;
    private int openMall;
    private int hasMallGoods;
    private int withdrawStatus;
    private int shareGoodsSwitch;
    private int shareGoodsOriginSwitch;

    public int getDisplaySign() {
        return displaySign;
    }

    public void setDisplaySign(int displaySign) {
        this.displaySign = displaySign;
    }

    public int getHasSign() {
        return hasSign;
    }

    public void setHasSign(int hasSign) {
        this.hasSign = hasSign;
    }

    public int getMainSwitch() {
        return mainSwitch;
    }

    public void setMainSwitch(int mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public int getOpenMall() {
        return openMall;
    }

    public void setOpenMall(int openMall) {
        this.openMall = openMall;
    }

    public int getHasMallGoods() {
        return hasMallGoods;
    }

    public void setHasMallGoods(int hasMallGoods) {
        this.hasMallGoods = hasMallGoods;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public int getShareGoodsSwitch() {
        return shareGoodsSwitch;
    }

    public void setShareGoodsSwitch(int shareGoodsSwitch) {
        this.shareGoodsSwitch = shareGoodsSwitch;
    }

    public int getShareGoodsOriginSwitch() {
        return shareGoodsOriginSwitch;
    }

    public void setShareGoodsOriginSwitch(int shareGoodsOriginSwitch) {
        this.shareGoodsOriginSwitch = shareGoodsOriginSwitch;
    }
}
