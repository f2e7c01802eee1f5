/*
 * String ids for the eventId argument of the event calls. Each value spells out its own constant
 * name, so the id stored in the event table and uploaded matches the constant exactly. The values
 * are kept as literals, so a renamed constant still sends its old id, and changing a value splits
 * that event's history under two ids.
 */
package com.normevo.sdk.statistics;

public class EventConstants {

    public static final String AppTime = "AppTime"; //玩家登录app至退出app停留总时长事件

    public static final String GameActivity = "GameActivity";//  游戏活动展示

    public static final String GameNews = "GameNews";//  游戏资讯展示

    public static final String CommentPost = "CommentPost";//  评论帖发布
    public static final String CommentDetail = "CommentDetail";//  评论帖点击
    public static final String CommentLike = "CommentLike";//评论帖点赞

    public static final String CommentReply = "CommentReply";//  评论帖回复
    public static final String CommentSubPageReply = "CommentSubPageReply";//  评论帖回复（楼中楼）

    public static final String SubCommentReply = "SubCommentReply";//回帖回复（此回复为回复评论中的回复）

    public static final String CommentReport = "CommentReport";//评论帖举报
    public static final String CommentReplyReport = "CommentReplyReport";//回复评论的回复举报

    public static final String SubCommentLike = "SubCommentLike";//评论回复一级点赞事件

    public static final String CustomerService = "CustomerService";//  客服按钮入口点击

    public static final String LoginOut = "LoginOut";//  玩家登出

    public static final String SwitchRole = "SwitchRole";//  玩家切换角色

    public static final String ClickCollapse = "ClickCollapse"; //点击关闭按钮后关闭浮窗（展开态）

    public static final String SwipeCollapse = "SwipeCollapse"; //滑动浮窗后关闭浮窗

    public static final String BackCollapse = "BackCollapse"; //点击返回按钮关闭浮窗

    public static final String NoticeNext = "NoticeNext";// 点击超链接关闭浮窗

    public static final String OpenBox = "OpenBox";//  开启浮窗

    public static final String TabSwitch = "TabSwitch";//  一级页（首页、个人中心）切换

    public static final String JustShare = "JustShare";//用于分享页面城市列表展开/关闭

    public static final String PageTime = "PageTime"; //浮窗展开至退出浮窗总时长展开记录

    public static final String FaceToFaceShare = "FaceToFaceShare"; //当面交易分享

}
