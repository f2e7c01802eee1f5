package com.normevo.sdk.data;

/**
 * Body of user/me/edit; only the fields that are set are sent.
 */
public class EditProfileParams {

    public String nickname;
    public String username;
    public String avatar;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
