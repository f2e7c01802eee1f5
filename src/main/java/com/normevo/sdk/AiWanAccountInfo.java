/*
 * Plain holder for a logged-in account's id, name, session and extra text, filled by either
 * constructor or by direct field access.
 */
package com.normevo.sdk;

/**
 * Description : 用户信息
 */
public class AiWanAccountInfo {
    /**
     * 用户ID
     */
    public Long userId;
    /**
     * 用户名称
     */
    public String userName;
    /**
     * SessionID
     */
    public String sessionId;
    /**
     * 拓展信息
     */
    public String extend;

    public AiWanAccountInfo() {
    }

    public AiWanAccountInfo(Long userId, String userName, String sessionId, String extend) {
        this.userId = userId;
        this.userName = userName;
        this.sessionId = sessionId;
        this.extend = extend;
    }

    @Override
    public String toString() {
        // Fields are printed under the label KwUserInfo. Null values appear as the text null, and
        // userId is left unquoted.
        final StringBuilder sb = new StringBuilder("KwUserInfo{");
        sb.append("user_id=").append(userId);
        sb.append(", user_name='").append(userName).append('\'');
        sb.append(", sessionId='").append(sessionId).append('\'');
        sb.append(", extend='").append(extend).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
