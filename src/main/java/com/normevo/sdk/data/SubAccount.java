/*
 * Mutable record of a sub-account: a Long id, a Date of last login and a title. The fields are
 * public and have plain getters and setters; nothing is checked, so any of them can be null.
 */
package com.normevo.sdk.data;

import java.util.Date;

public class SubAccount {
    public Long id;
    public Date lastLoginAt;
    public String title;

    public Long getId() {
        return id;
    }

    public Date getLastLoginAt() {
        return lastLoginAt;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastLoginAt(Date lastLoginAt) {
        this.lastLoginAt = lastLoginAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
