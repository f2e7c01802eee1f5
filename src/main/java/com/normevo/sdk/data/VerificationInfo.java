/*
 * Identity-verification record: an int verification flag plus the verified name and identity
 * number. All three are public and mutable, with plain accessors. Until they are set, the flag is
 * 0 and the strings are null.
 */
package com.normevo.sdk.data;

public class VerificationInfo {
    public int identityVerified;
    public String identityName;
    public String identityNo;

    public String getIdentityName() {
        return identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public int getIdentityVerified() {
        return identityVerified;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setIdentityVerified(int identityVerified) {
        this.identityVerified = identityVerified;
    }
}
