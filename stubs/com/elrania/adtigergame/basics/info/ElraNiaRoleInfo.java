package com.elrania.adtigergame.basics.info;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * the role that pays.
 */
public class ElraNiaRoleInfo {
    private String roleId;
    private String roleLevel;
    private String vipLevel;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        return "roleId=" + roleId + " roleLevel=" + roleLevel + " vipLevel=" + vipLevel;
    }
}
