package com.normevo.sdk.data;

/**
 * Body of user/password/reset. type "password" proves the user by oldPassword, type "mobile" by
 * the sms code in mobileCode.
 */
public class ModifyPasswordParams {

    public String type;
    public String username;
    public String oldPassword;
    public String password;
    public String confirmPassword;
    public MobileCode mobileCode;

    public ModifyPasswordParams(String type, String username, String oldPassword, String password,
                                String confirmPassword, MobileCode mobileCode) {
        this.type = type;
        this.username = username;
        this.oldPassword = oldPassword;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.mobileCode = mobileCode;
    }

    /**
     * The phone number, the id of the sms the server sent and the code the user typed.
     */
    public static class MobileCode {
        public String mobile;
        public int id;
        public String code;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
