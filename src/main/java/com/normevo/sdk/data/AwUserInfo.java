/*
 * Holds one user's profile, counters, identity fields, session and wallet list as public fields
 * with plain getters and setters, and flattens the whole object into an Android Parcel. The Parcel
 * constructor reads the fields in exactly the order that writeToParcel writes them. Nullable boxed
 * numbers and booleans go through writeValue and readValue. Dates become epoch milliseconds, with
 * -1 standing for null, and the wallet list is parceled with Wallet's own CREATOR. Adding,
 * removing or reordering a field means changing both methods together; otherwise every later field
 * is read from the wrong bytes.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.Wallet;

import java.util.Date;
import java.util.List;

/**
 * Instances are also stored as JSON with Gson, which by default uses the field names as keys, so
 * renaming a field loses its value from copies already saved.
 */
public class AwUserInfo implements Parcelable {

    public String avatar ;
    public Date birthday;
    public Long followByCount;
    public Long followForumBoardCount;
    public Long followUserCount;

    public Long forumBoardThreadLikeCount;
    public Long forumBoardThreadLikedByCount;
    public Long id;
    public String identityName;
    public String identityNo;
    public Boolean isBindMobile;
    public Boolean isForbidden;
    /**
     * This is a primitive int, so it is never null; it defaults to 0 and is parceled with writeInt
     * instead of writeValue.
     */
    public int identityVerified;
    public Boolean isTempUsername;
    /**
     * Starts true, so a freshly built object counts as a visitor and makes AwUserManager.isLogin
     * report false; this includes the empty object returned when nothing is stored. Gson calls the
     * public no-arg constructor, so it keeps this default when the JSON has no isVisitor key.
     */
    public boolean isVisitor = true;
    public Long missionUserLoopTaskRewardCount;
    public Long missionUserLoopTaskRewardReceivedCount;
    public Long missionUserLoopTaskRewardUnreceivedCount;
    public String mobile;
    public String nickname;
    public Date registerAt;
    public String session;
    public Long sex;
    public String username;
    /**
     * Wallet must be Parcelable, because the list is written with writeTypedList and rebuilt
     * through Wallet.CREATOR.
     */
    public List<Wallet> wallet;

    /**
     * Used by Gson and by callers that fill the object through setters; it leaves reference fields
     * null, identityVerified at 0 and isVisitor true.
     */
    public AwUserInfo() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel; each read must match the type
     * and position of the corresponding write.
     */
    public AwUserInfo(Parcel in) {
        avatar = in.readString();
        long tmBirthday = in.readLong();
        // -1 marks a null birthday, so a Date whose getTime() is exactly -1 also comes back as
        // null.
        birthday = tmBirthday != -1 ? new Date(tmBirthday) : null;
        // readValue returns null when writeValue stored null, which keeps these boxed counters
        // nullable across the parcel; the cast assumes a Long was written.
        followByCount = (Long) in.readValue(Long.class.getClassLoader());
        followForumBoardCount = (Long) in.readValue(Long.class.getClassLoader());
        followUserCount = (Long) in.readValue(Long.class.getClassLoader());
        forumBoardThreadLikeCount = (Long) in.readValue(Long.class.getClassLoader());
        forumBoardThreadLikedByCount = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        identityName = in.readString();
        identityNo = in.readString();
        isBindMobile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isForbidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
        identityVerified = in.readInt();
        isTempUsername = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // One byte, where any non-zero value means true, matching the 1 or 0 that writeToParcel
        // stores for this primitive flag.
        isVisitor = in.readByte() != 0;
        missionUserLoopTaskRewardCount = (Long) in.readValue(Long.class.getClassLoader());
        missionUserLoopTaskRewardReceivedCount = (Long) in.readValue(Long.class.getClassLoader());
        missionUserLoopTaskRewardUnreceivedCount = (Long) in.readValue(Long.class.getClassLoader());
        mobile = in.readString();
        nickname = in.readString();

        long tmRegisterAt = in.readLong();
        registerAt = tmRegisterAt != -1 ? new Date(tmRegisterAt) : null;
        session = in.readString();
        sex = (Long) in.readValue(Long.class.getClassLoader());
        username = in.readString();
        // Returns null when the written list was null, because writeTypedList records a negative
        // length for a null list.
        wallet = in.createTypedArrayList(Wallet.CREATOR);
    }

    /**
     * The Android framework reads this static factory by reflection to unparcel AwUserInfo, for
     * example when it reads the "intent_userinfo" extra that AwUserManager broadcasts.
     */
    public static final Creator<AwUserInfo> CREATOR = new Creator<AwUserInfo>() {
        @Override
        public AwUserInfo createFromParcel(Parcel in) {
            return new AwUserInfo(in);
        }

        @Override
        public AwUserInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a Parcel holds an array
            // of these objects.
            return new AwUserInfo[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the boxed value, which can be null, and unboxing null straight into a boolean throws
     * NullPointerException; getForbidden and getTempUsername behave the same way.
     */
    public Boolean getBindMobile() {
        return isBindMobile;
    }

    public Date getBirthday() {
        return birthday;
    }

    public Long getFollowByCount() {
        return followByCount;
    }

    public Long getFollowForumBoardCount() {
        return followForumBoardCount;
    }

    public Long getFollowUserCount() {
        return followUserCount;
    }

    public Boolean getForbidden() {
        return isForbidden;
    }

    public Long getForumBoardThreadLikeCount() {
        return forumBoardThreadLikeCount;
    }

    public Long getForumBoardThreadLikedByCount() {
        return forumBoardThreadLikedByCount;
    }

    public Long getId() {
        return id;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public int getIdentityVerified() {
        return identityVerified;
    }

    public Long getMissionUserLoopTaskRewardCount() {
        return missionUserLoopTaskRewardCount;
    }

    public Long getMissionUserLoopTaskRewardReceivedCount() {
        return missionUserLoopTaskRewardReceivedCount;
    }

    public Long getMissionUserLoopTaskRewardUnreceivedCount() {
        return missionUserLoopTaskRewardUnreceivedCount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public Date getRegisterAt() {
        return registerAt;
    }

    public String getSession() {
        return session;
    }

    public Long getSex() {
        return sex;
    }

    public Boolean getTempUsername() {
        return isTempUsername;
    }

    public String getUsername() {
        return username;
    }

    public List<Wallet> getWallet() {
        return wallet;
    }

    /**
     * This flag is a primitive, so unlike the boxed flags it never returns null;
     * AwUserManager.isLogin treats false as logged in.
     */
    public boolean isVisitor() {
        return isVisitor;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindMobile(Boolean bindMobile) {
        isBindMobile = bindMobile;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setFollowByCount(Long followByCount) {
        this.followByCount = followByCount;
    }

    public void setFollowForumBoardCount(Long followForumBoardCount) {
        this.followForumBoardCount = followForumBoardCount;
    }

    public void setFollowUserCount(Long followUserCount) {
        this.followUserCount = followUserCount;
    }

    public void setForbidden(Boolean forbidden) {
        isForbidden = forbidden;
    }

    public void setForumBoardThreadLikeCount(Long forumBoardThreadLikeCount) {
        this.forumBoardThreadLikeCount = forumBoardThreadLikeCount;
    }

    public void setForumBoardThreadLikedByCount(Long forumBoardThreadLikedByCount) {
        this.forumBoardThreadLikedByCount = forumBoardThreadLikedByCount;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setMissionUserLoopTaskRewardCount(Long missionUserLoopTaskRewardCount) {
        this.missionUserLoopTaskRewardCount = missionUserLoopTaskRewardCount;
    }

    public void setMissionUserLoopTaskRewardReceivedCount(Long missionUserLoopTaskRewardReceivedCount) {
        this.missionUserLoopTaskRewardReceivedCount = missionUserLoopTaskRewardReceivedCount;
    }

    public void setMissionUserLoopTaskRewardUnreceivedCount(Long missionUserLoopTaskRewardUnreceivedCount) {
        this.missionUserLoopTaskRewardUnreceivedCount = missionUserLoopTaskRewardUnreceivedCount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegisterAt(Date registerAt) {
        this.registerAt = registerAt;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSex(Long sex) {
        this.sex = sex;
    }

    public void setTempUsername(Boolean tempUsername) {
        isTempUsername = tempUsername;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public void setWallet(List<Wallet> wallet) {
        this.wallet = wallet;
    }

    /**
     * Prints only the id, so the save logs in AwUserManager show the user id and none of the
     * profile, identity or session fields.
     */
    @Override
    public String toString() {
        return "AwUserInfo{" +
                "id=" + id +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the flattened fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order here is the wire format that the Parcel constructor reads back; keep the
        // two sequences aligned entry for entry.
        dest.writeString(avatar);
        // A null date becomes -1 so the slot always holds one long; the reader turns -1 back into
        // null.
        dest.writeLong(birthday != null ? birthday.getTime() : -1L);
        // writeValue prefixes a type tag, so null and non-null Long values both survive and
        // readValue can restore them.
        dest.writeValue(followByCount);
        dest.writeValue(followForumBoardCount);
        dest.writeValue(followUserCount);
        dest.writeValue(forumBoardThreadLikeCount);
        dest.writeValue(forumBoardThreadLikedByCount);
        dest.writeValue(id);
        dest.writeString(identityName);
        dest.writeString(identityNo);
        dest.writeValue(isBindMobile);
        dest.writeValue(isForbidden);
        dest.writeInt(identityVerified);
        dest.writeValue(isTempUsername);
        dest.writeByte((byte) (isVisitor ? 1 : 0));
        dest.writeValue(missionUserLoopTaskRewardCount);
        dest.writeValue(missionUserLoopTaskRewardReceivedCount);
        dest.writeValue(missionUserLoopTaskRewardUnreceivedCount);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeLong(registerAt != null ? registerAt.getTime() : -1L);
        dest.writeString(session);
        dest.writeValue(sex);
        dest.writeString(username);
        // Accepts null and writes a negative count, which createTypedArrayList reads back as null.
        dest.writeTypedList(wallet);
    }
}
