package com.normevo.sdk;

/**
 * Description : 常量
 */
public interface AiWanConstants {
    /**
     * 创建新角色
     */
    String Role_CreateRole = "1";
    /**
     * 角色进入游戏
     */
    String Role_GetIntoGame = "2";
    /**
     * 角色升级
     */
    String Role_RoleUpgrade = "3";

    /**
     * 支付不成功返回码
     */
    int PAY_ERROR_CANCEL = 1;
    /**
     * 支付其他错误返回码
     */
    int PAY_ERROR_OTHER = 2;
    /**
     * 支付不支持支付返回码
     */
    int PAY_ERROR_CANNOT_SUPPORT = -1;
    /**
     * SDK未初始化
     */
    int COMMON_ERROR_NOT_INIT = 100;

    /**
     * 未进行实名认证
     */
    int ANTIADDICTION_NOT_AUTHENTICATION = 0;
    /**
     * 实名认证失败
     */
    int ANTIADDICTION_VERIFY_FAIL = 1;
    /**
     * 未通过实名认证
     */
    int ANTIADDICTION_VERIFY_NOT_PASS = 2;
    /**
     * 申请未满18周岁
     */
    int ANTIADDICTION_TOO_YOUNG = 3;
    /**
     * 实名认证通过
     */
    int ANTIADDICTION_SUCCESS = 4;

    /**
     * 游戏后台 礼包码兑换失败/参数错误
     */
    int GIFCODE_VERIFY_FAIL = 2;
    /**
     * 游戏后台 礼包码兑换成功
     */
    int GIFCODE_VERIFY_SUCCESS = 1;

    /**
     * session下线广播
     */
    String LOGOUT_BROADCAST = "com.awsdk.broadcast.logout.user";
}
