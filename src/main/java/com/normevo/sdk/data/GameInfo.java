/*
 * Pairs a boxed game id, which may be null, with an int update value and a GameUpdateInfo that may
 * also be null.
 */
package com.normevo.sdk.data;

public class GameInfo {

    public Long id;
    public int update;
    public GameUpdateInfo updateInfo;

    public Long getId() {
        return id;
    }

    public int getUpdate() {
        return update;
    }

    public GameUpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setUpdateInfo(GameUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
