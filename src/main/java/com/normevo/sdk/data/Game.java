/*
 * Plain holder for one game's display data: icon, name and uri strings, a comment count, an int
 * rebate flag with a rebate string, and a nested Version.
 */
package com.normevo.sdk.data;

public class Game {

    public String icon ;
    public String name ;
    public String uri ;
    /**
     * The int fields default to 0 when unset, while the String and Version fields default to null.
     */
    public int commentNum;
    public int isRebate;
    public String rebate ;
    public Version version;

    public int getCommentNum() {
        return commentNum;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsRebate() {
        return isRebate;
    }

    public String getName() {
        return name;
    }

    public String getRebate() {
        return rebate;
    }

    public String getUri() {
        return uri;
    }

    public Version getVersion() {
        return version;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
