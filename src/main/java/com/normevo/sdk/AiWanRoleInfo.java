/*
 * Describes the player's in-game role, mostly as strings, plus the SDK account id of the current
 * login. The constructors set only the role fields. appUserAccountId stays 0 until
 * setCurrentRoleId copies the id from AwUserManager.
 */
package com.normevo.sdk;

import com.normevo.sdk.data.AwUserManager;

/**
 * Description : 角色信息
 */
public class AiWanRoleInfo {

    /**
     * 当前登录的SDK用户ID
     */
    public long appUserAccountId;

    /**
     * 角色ID
     */
    public String roleId;

    /**
     * 角色名称
     */
    public String roleName;

    /**
     * 角色等级
     */
    public String roleLevel;

    /**
     * 角色VIP
     */
    public String roleVip;

    /**
     * 账户余额
     */
    public String roleBalance;

    /**
     * 所在服务器ID
     */
    public String serverId;

    /**
     * 所在服务器名称
     */
    public String serverName;

    /**
     * 所属帮派 公会或家族等
     */
    public String partyName;

    /**
     * Leaves every field null or zero; callers fill the public fields directly.
     */
    public AiWanRoleInfo() {
    }

    public AiWanRoleInfo(String roleId, String roleName, String roleLevel, String roleVip, String roleBalance, String serverId, String serverName, String partyName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleVip = roleVip;
        this.roleBalance = roleBalance;
        this.serverId = serverId;
        this.serverName = serverName;
        this.partyName = partyName;
    }


    /**
     * When AwUserManager.getUser() returns null this does nothing, so appUserAccountId keeps its
     * previous value, which is 0 for a new object. Otherwise it takes the userId of getSDKUser().
     */
    public void setCurrentRoleId(){
       if (AwUserManager.getUser() != null){
           appUserAccountId = AwUserManager.getSDKUser().userId;
       }
    }

    @Override
    public String toString() {
        // appUserAccountId is printed as sdkGameRoleId and roleLevel as level, and roleBalance
        // appears without quotes.
        final StringBuilder sb = new StringBuilder("KwRoleInfo{");
        sb.append(", sdkGameRoleId=").append(appUserAccountId);
        sb.append(", roleId='").append(roleId).append('\'');
        sb.append(", roleName='").append(roleName).append('\'');
        sb.append(", level='").append(roleLevel).append('\'');
        sb.append(", roleVip='").append(roleVip).append('\'');
        sb.append(", roleBalance=").append(roleBalance);
        sb.append(", serverId='").append(serverId).append('\'');
        sb.append(", serverName='").append(serverName).append('\'');
        sb.append(", partyName='").append(partyName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
