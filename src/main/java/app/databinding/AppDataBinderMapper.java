/*
 * Picks the binding class for an inflated view from its layout resource id and its tag, and
 * answers the reverse lookups a data-binding mapper must provide. A resource id is first turned
 * into a local index from 1 to 117 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder splits that
 * index into bands of 50, handles the first two bands inline and passes the third to
 * createBindingForTag. Before building a binding, each branch checks that the view's tag is the
 * expected "layout/<name>_0" string. getLayoutId and convertBrIdToString read the two nested
 * static tables, and collectDependencies names four more mappers. Every table is filled once in a
 * static initializer and only read afterwards.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.normevo.box.R;
import com.normevo.box.databinding.ActivityActivityWebpageBindingImpl;
import com.normevo.box.databinding.ActivityEditProfileBindingImpl;
import com.normevo.box.databinding.ActivityForceUpdateBindingImpl;
import com.normevo.box.databinding.ActivityHomeBindingImpl;
import com.normevo.box.databinding.ActivityLogin2BindingImpl;
import com.normevo.box.databinding.ActivityMainBindingImpl;
import com.normevo.box.databinding.ActivityPageStateBindingImpl;
import com.normevo.box.databinding.ActivityPhoneNumberModifiedBindingImpl;
import com.normevo.box.databinding.ActivityPostBindingImpl;
import com.normevo.box.databinding.ActivityPostStandardBindingImpl;
import com.normevo.box.databinding.ActivityRegisterBindingImpl;
import com.normevo.box.databinding.ActivitySelectForumBindingImpl;
import com.normevo.box.databinding.ActivitySettingBindingImpl;
import com.normevo.box.databinding.ActivityVideoAdBindingImpl;
import com.normevo.box.databinding.ActivityWebappBindingImpl;
import com.normevo.box.databinding.ActivityWebviewBindingImpl;
import com.normevo.box.databinding.DialogChangePasswordBindingImpl;
import com.normevo.box.databinding.DialogLuckyRewardBindingImpl;
import com.normevo.box.databinding.DialogRealNameCertificationBindingImpl;
import com.normevo.box.databinding.DialogRedpackBindingImpl;
import com.normevo.box.databinding.DialogShaveBindingImpl;
import com.normevo.box.databinding.DialogSpeedBindingImpl;
import com.normevo.box.databinding.DialogUpdateBindingImpl;
import com.normevo.box.databinding.FragmentAppDetailBindingImpl;
import com.normevo.box.databinding.FragmentApplicationBindingImpl;
import com.normevo.box.databinding.FragmentBackpackBindingImpl;
import com.normevo.box.databinding.FragmentBaseListWithHeader2BindingImpl;
import com.normevo.box.databinding.FragmentBaseListWithHeaderBindingImpl;
import com.normevo.box.databinding.FragmentBlockListBindingImpl;
import com.normevo.box.databinding.FragmentCircleLotteryBindingImpl;
import com.normevo.box.databinding.FragmentExchangeBindingImpl;
import com.normevo.box.databinding.FragmentForumBindingImpl;
import com.normevo.box.databinding.FragmentForumBoardBindingImpl;
import com.normevo.box.databinding.FragmentForumThreadDetailBindingImpl;
import com.normevo.box.databinding.FragmentForumThreadListBindingImpl;
import com.normevo.box.databinding.FragmentGameBindingImpl;
import com.normevo.box.databinding.FragmentHomepageBindingImpl;
import com.normevo.box.databinding.FragmentListBindingImpl;
import com.normevo.box.databinding.FragmentLutteryBindingImpl;
import com.normevo.box.databinding.FragmentPersonBindingImpl;
import com.normevo.box.databinding.FragmentProfileBindingImpl;
import com.normevo.box.databinding.FragmentPublishCommentBindingImpl;
import com.normevo.box.databinding.FragmentRankAppListBindingImpl;
import com.normevo.box.databinding.FragmentRecommendInstallBindingImpl;
import com.normevo.box.databinding.FragmentSearchBindingImpl;
import com.normevo.box.databinding.FragmentSplashBindingImpl;
import com.normevo.box.databinding.FragmentTaskCenterBindingImpl;
import com.normevo.box.databinding.FragmentVideoPlayerBindingImpl;
import com.normevo.box.databinding.ItemAppTaskBindingImpl;
import com.normevo.box.databinding.ItemBackpackBindingImpl;
import com.normevo.box.databinding.ItemBlockParentAdThirdPartBindingImpl;
import com.normevo.box.databinding.ItemBlockParentCommonBindingImpl;
import com.normevo.box.databinding.ItemBlockParentImageBannerBindingImpl;
import com.normevo.box.databinding.ItemBlockParentTagBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemHorizontalBannerBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemHorizontalNormalBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemImageBannerBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemMenuBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemSearchGridBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemTagBindingImpl;
import com.normevo.box.databinding.ItemBlockSubitemVerticalNormalBindingImpl;
import com.normevo.box.databinding.ItemCategoryBindingImpl;
import com.normevo.box.databinding.ItemCommentBindingImpl;
import com.normevo.box.databinding.ItemCouponBindingImpl;
import com.normevo.box.databinding.ItemFansBindingImpl;
import com.normevo.box.databinding.ItemFeedAdBindingImpl;
import com.normevo.box.databinding.ItemFeedBannerAdBindingImpl;
import com.normevo.box.databinding.ItemFeedVideoAdBindingImpl;
import com.normevo.box.databinding.ItemFollowBoardBindingImpl;
import com.normevo.box.databinding.ItemFollowUserBindingImpl;
import com.normevo.box.databinding.ItemForumBindingImpl;
import com.normevo.box.databinding.ItemForumBoardBindingImpl;
import com.normevo.box.databinding.ItemForumBoardLinearBindingImpl;
import com.normevo.box.databinding.ItemForumThreadBindingImpl;
import com.normevo.box.databinding.ItemGameBindingImpl;
import com.normevo.box.databinding.ItemPersonCommentBindingImpl;
import com.normevo.box.databinding.ItemPlayingBindingImpl;
import com.normevo.box.databinding.ItemPlayingContentBindingImpl;
import com.normevo.box.databinding.ItemPlayingGridBindingImpl;
import com.normevo.box.databinding.ItemPlayingMenuBindingImpl;
import com.normevo.box.databinding.ItemPostImagevideoBindingImpl;
import com.normevo.box.databinding.ItemPostStandardBindingImpl;
import com.normevo.box.databinding.ItemPostStandardMoreBindingImpl;
import com.normevo.box.databinding.ItemPostTextBindingImpl;
import com.normevo.box.databinding.ItemRewardBindingImpl;
import com.normevo.box.databinding.ItemSearchAutoCompleteBindingImpl;
import com.normevo.box.databinding.ItemSearchHotTxtBindingImpl;
import com.normevo.box.databinding.ItemSearchResultAppBindingImpl;
import com.normevo.box.databinding.ItemSearchResultHotBindingImpl;
import com.normevo.box.databinding.ItemSearchResultRelativeBindingImpl;
import com.normevo.box.databinding.ItemSearchResultThreadBindingImpl;
import com.normevo.box.databinding.ItemSelectForumBindingImpl;
import com.normevo.box.databinding.ItemSignBindingImpl;
import com.normevo.box.databinding.ItemSplashAppBindingImpl;
import com.normevo.box.databinding.ItemSupportBindingImpl;
import com.normevo.box.databinding.ItemTagBindingImpl;
import com.normevo.box.databinding.ItemTaskBindingImpl;
import com.normevo.box.databinding.ItemTaskTypeBindingImpl;
import com.normevo.box.databinding.ItemTestBindingImpl;
import com.normevo.box.databinding.ItemVideoBindingImpl;
import com.normevo.box.databinding.ItemVideoThreadBindingImpl;
import com.normevo.box.databinding.LayoutBaseBottomListBindingImpl;
import com.normevo.box.databinding.LayoutCommonHeaderBindingImpl;
import com.normevo.box.databinding.LayoutCommunityHeaderBindingImpl;
import com.normevo.box.databinding.LayoutContentImageBindingImpl;
import com.normevo.box.databinding.LayoutContentMarketBindingImpl;
import com.normevo.box.databinding.LayoutContentTextBindingImpl;
import com.normevo.box.databinding.LayoutContentVideoBindingImpl;
import com.normevo.box.databinding.LayoutForumBoardTagBindingImpl;
import com.normevo.box.databinding.LayoutForumThreadDetailHeaderBindingImpl;
import com.normevo.box.databinding.LayoutRankHeaderBindingImpl;
import com.normevo.box.databinding.LayoutSearchTabBindingImpl;
import com.normevo.box.databinding.LayoutSignBindingImpl;
import com.normevo.box.databinding.LayoutUserAssetsBindingImpl;
import com.normevo.box.databinding.LayoutVideoListPopupBindingImpl;
import com.normevo.box.databinding.PlayingV2HeaderViewBindingImpl;
import com.normevo.box.databinding.ToastTaskBindingImpl;

import app.download.ApkDataBinderMapper;
import app.databinding2.BaseLayoutDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance fields. Every method reads the static tables declared here, so
 * separate instances give identical answers and need no setup call before use.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because getDataBinder treats a lookup result of 0 as "not a layout of
   * this mapper", and SparseIntArray.get returns 0 for a key it does not hold. Indices run from 1
   * to 117 with no gaps, in the same order as the imports and the puts below. Each value also
   * fixes which band of 50 in getDataBinder must hold its case.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYWEBPAGE = 1;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 5;

  /**
   * Index 6 gives (6 - 1) / 50 = 0, so activity_main is resolved in the first inline switch of
   * getDataBinder, like every index from 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPAGESTATE = 7;

  private static final int LAYOUT_ACTIVITYPHONENUMBERMODIFIED = 8;

  private static final int LAYOUT_ACTIVITYPOST = 9;

  private static final int LAYOUT_ACTIVITYPOSTSTANDARD = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYSELECTFORUM = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYVIDEOAD = 14;

  private static final int LAYOUT_ACTIVITYWEBAPP = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  /**
   * Indices 17 to 23 are the dialog layouts. (17 - 1) / 50 and (23 - 1) / 50 both give 0, so all
   * seven cases live in band 0 of getDataBinder.
   */
  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 17;

  private static final int LAYOUT_DIALOGLUCKYREWARD = 18;

  private static final int LAYOUT_DIALOGREALNAMECERTIFICATION = 19;

  private static final int LAYOUT_DIALOGREDPACK = 20;

  private static final int LAYOUT_DIALOGSHAVE = 21;

  private static final int LAYOUT_DIALOGSPEED = 22;

  private static final int LAYOUT_DIALOGUPDATE = 23;

  /**
   * The fragment layouts take indices 24 to 48. All of them fall in band 0, so a new fragment
   * layout numbered here would need its case added to that first inner switch.
   */
  private static final int LAYOUT_FRAGMENTAPPDETAIL = 24;

  private static final int LAYOUT_FRAGMENTAPPLICATION = 25;

  private static final int LAYOUT_FRAGMENTBACKPACK = 26;

  private static final int LAYOUT_FRAGMENTBASELISTWITHHEADER = 27;

  /**
   * This is a different layout from index 27. Its resource name ends in "header2", so its tag is
   * "layout/fragment_base_list_with_header2_0", and getDataBinder compares against that exact
   * string.
   */
  private static final int LAYOUT_FRAGMENTBASELISTWITHHEADER2 = 28;

  private static final int LAYOUT_FRAGMENTBLOCKLIST = 29;

  private static final int LAYOUT_FRAGMENTCIRCLELOTTERY = 30;

  private static final int LAYOUT_FRAGMENTEXCHANGE = 31;

  private static final int LAYOUT_FRAGMENTFORUM = 32;

  private static final int LAYOUT_FRAGMENTFORUMBOARD = 33;

  private static final int LAYOUT_FRAGMENTFORUMTHREADDETAIL = 34;

  private static final int LAYOUT_FRAGMENTFORUMTHREADLIST = 35;

  private static final int LAYOUT_FRAGMENTGAME = 36;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 37;

  private static final int LAYOUT_FRAGMENTLIST = 38;

  private static final int LAYOUT_FRAGMENTLUTTERY = 39;

  private static final int LAYOUT_FRAGMENTPERSON = 40;

  private static final int LAYOUT_FRAGMENTPROFILE = 41;

  private static final int LAYOUT_FRAGMENTPUBLISHCOMMENT = 42;

  private static final int LAYOUT_FRAGMENTRANKAPPLIST = 43;

  private static final int LAYOUT_FRAGMENTRECOMMENDINSTALL = 44;

  private static final int LAYOUT_FRAGMENTSEARCH = 45;

  private static final int LAYOUT_FRAGMENTSPLASH = 46;

  private static final int LAYOUT_FRAGMENTTASKCENTER = 47;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 48;

  /**
   * The item layouts begin at 49. Indices 49 and 50 still give (index - 1) / 50 = 0, so these two
   * item cases sit at the end of band 0, not with the rest of the items in band 1.
   */
  private static final int LAYOUT_ITEMAPPTASK = 49;

  private static final int LAYOUT_ITEMBACKPACK = 50;

  /**
   * 51 is the first index of band 1, because (51 - 1) / 50 = 1. Its case is the first one in the
   * second inline switch of getDataBinder.
   */
  private static final int LAYOUT_ITEMBLOCKPARENTADTHIRDPART = 51;

  private static final int LAYOUT_ITEMBLOCKPARENTCOMMON = 52;

  private static final int LAYOUT_ITEMBLOCKPARENTIMAGEBANNER = 53;

  private static final int LAYOUT_ITEMBLOCKPARENTTAG = 54;

  private static final int LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER = 55;

  private static final int LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL = 56;

  private static final int LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER = 57;

  private static final int LAYOUT_ITEMBLOCKSUBITEMMENU = 58;

  private static final int LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID = 59;

  private static final int LAYOUT_ITEMBLOCKSUBITEMTAG = 60;

  private static final int LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL = 61;

  private static final int LAYOUT_ITEMCATEGORY = 62;

  private static final int LAYOUT_ITEMCOMMENT = 63;

  private static final int LAYOUT_ITEMCOUPON = 64;

  private static final int LAYOUT_ITEMFANS = 65;

  private static final int LAYOUT_ITEMFEEDAD = 66;

  private static final int LAYOUT_ITEMFEEDBANNERAD = 67;

  private static final int LAYOUT_ITEMFEEDVIDEOAD = 68;

  private static final int LAYOUT_ITEMFOLLOWBOARD = 69;

  private static final int LAYOUT_ITEMFOLLOWUSER = 70;

  private static final int LAYOUT_ITEMFORUM = 71;

  private static final int LAYOUT_ITEMFORUMBOARD = 72;

  private static final int LAYOUT_ITEMFORUMBOARDLINEAR = 73;

  private static final int LAYOUT_ITEMFORUMTHREAD = 74;

  private static final int LAYOUT_ITEMGAME = 75;

  private static final int LAYOUT_ITEMPERSONCOMMENT = 76;

  private static final int LAYOUT_ITEMPLAYING = 77;

  private static final int LAYOUT_ITEMPLAYINGCONTENT = 78;

  private static final int LAYOUT_ITEMPLAYINGGRID = 79;

  private static final int LAYOUT_ITEMPLAYINGMENU = 80;

  private static final int LAYOUT_ITEMPOSTIMAGEVIDEO = 81;

  private static final int LAYOUT_ITEMPOSTSTANDARD = 82;

  private static final int LAYOUT_ITEMPOSTSTANDARDMORE = 83;

  private static final int LAYOUT_ITEMPOSTTEXT = 84;

  private static final int LAYOUT_ITEMREWARD = 85;

  private static final int LAYOUT_ITEMSEARCHAUTOCOMPLETE = 86;

  private static final int LAYOUT_ITEMSEARCHHOTTXT = 87;

  private static final int LAYOUT_ITEMSEARCHRESULTAPP = 88;

  private static final int LAYOUT_ITEMSEARCHRESULTHOT = 89;

  private static final int LAYOUT_ITEMSEARCHRESULTRELATIVE = 90;

  private static final int LAYOUT_ITEMSEARCHRESULTTHREAD = 91;

  private static final int LAYOUT_ITEMSELECTFORUM = 92;

  private static final int LAYOUT_ITEMSIGN = 93;

  private static final int LAYOUT_ITEMSPLASHAPP = 94;

  private static final int LAYOUT_ITEMSUPPORT = 95;

  private static final int LAYOUT_ITEMTAG = 96;

  private static final int LAYOUT_ITEMTASK = 97;

  private static final int LAYOUT_ITEMTASKTYPE = 98;

  private static final int LAYOUT_ITEMTEST = 99;

  /**
   * 100 is the last index of band 1, since (100 - 1) / 50 = 1. If it were renumbered to 101 while
   * its case stayed in band 1, the band would compute as 2, createBindingForTag would have no case
   * for it, and getDataBinder would return null.
   */
  private static final int LAYOUT_ITEMVIDEO = 100;

  /**
   * 101 is the first index of band 2, since (101 - 1) / 50 = 2. From here on, every case is
   * resolved by createBindingForTag and not inline.
   */
  private static final int LAYOUT_ITEMVIDEOTHREAD = 101;

  /**
   * The constants for "layout_" resources repeat the word LAYOUT after the prefix, so names such
   * as LAYOUT_LAYOUTSIGN and LAYOUT_ITEMSIGN stay separate indices, 113 and 93.
   */
  private static final int LAYOUT_LAYOUTBASEBOTTOMLIST = 102;

  private static final int LAYOUT_LAYOUTCOMMONHEADER = 103;

  private static final int LAYOUT_LAYOUTCOMMUNITYHEADER = 104;

  private static final int LAYOUT_LAYOUTCONTENTIMAGE = 105;

  private static final int LAYOUT_LAYOUTCONTENTMARKET = 106;

  private static final int LAYOUT_LAYOUTCONTENTTEXT = 107;

  private static final int LAYOUT_LAYOUTCONTENTVIDEO = 108;

  private static final int LAYOUT_LAYOUTFORUMBOARDTAG = 109;

  private static final int LAYOUT_LAYOUTFORUMTHREADDETAILHEADER = 110;

  private static final int LAYOUT_LAYOUTRANKHEADER = 111;

  private static final int LAYOUT_LAYOUTSEARCHTAB = 112;

  private static final int LAYOUT_LAYOUTSIGN = 113;

  private static final int LAYOUT_LAYOUTUSERASSETS = 114;

  private static final int LAYOUT_LAYOUTVIDEOLISTPOPUP = 115;

  private static final int LAYOUT_PLAYINGV2HEADERVIEW = 116;

  /**
   * 117 is the highest index. It matches the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and of
   * InnerLayoutIdLookup.sKeys. A new layout would take 118, need a put in both tables, and need a
   * case in createBindingForTag, because band 2 covers indices 101 to 150.
   */
  private static final int LAYOUT_TOASTTASK = 117;

  /**
   * Maps a layout resource id to the local index declared above. Within this class only the static
   * block below writes to it. getDataBinder reads it and treats 0, which is what SparseIntArray
   * returns for a missing key, as a layout this mapper does not handle. The capacity of 117 equals
   * the number of puts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each put pairs one resource id with one local index, and SparseIntArray looks keys up by
    // value, so the order of the puts does not affect results. A layout left out here makes
    // getDataBinder return null for it even when a case exists, because the lookup yields 0 and
    // the tag check and dispatch are skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_webpage, LAYOUT_ACTIVITYACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    // The resource name keeps the underscore before the 2, while the constant drops it. The tag
    // checked later is "layout/activity_login_2_0", built from the resource name and not from the
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_state, LAYOUT_ACTIVITYPAGESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number_modified, LAYOUT_ACTIVITYPHONENUMBERMODIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_standard, LAYOUT_ACTIVITYPOSTSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_forum, LAYOUT_ACTIVITYSELECTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_ad, LAYOUT_ACTIVITYVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webapp, LAYOUT_ACTIVITYWEBAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_reward, LAYOUT_DIALOGLUCKYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_certification, LAYOUT_DIALOGREALNAMECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redpack, LAYOUT_DIALOGREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shave, LAYOUT_DIALOGSHAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detail, LAYOUT_FRAGMENTAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application, LAYOUT_FRAGMENTAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backpack, LAYOUT_FRAGMENTBACKPACK);
    // The two list-with-header layouts get separate consecutive indices, 27 and 28. Two separate
    // puts are needed because their resource ids differ, and each id must resolve to its own
    // binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list_with_header, LAYOUT_FRAGMENTBASELISTWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list_with_header2, LAYOUT_FRAGMENTBASELISTWITHHEADER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_block_list, LAYOUT_FRAGMENTBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_lottery, LAYOUT_FRAGMENTCIRCLELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_board, LAYOUT_FRAGMENTFORUMBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_thread_detail, LAYOUT_FRAGMENTFORUMTHREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_thread_list, LAYOUT_FRAGMENTFORUMTHREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_luttery, LAYOUT_FRAGMENTLUTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_comment, LAYOUT_FRAGMENTPUBLISHCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_app_list, LAYOUT_FRAGMENTRANKAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_install, LAYOUT_FRAGMENTRECOMMENDINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    // From here the puts map item layouts. Index 49 and index 50 on the next line are the last two
    // handled by band 0 of getDataBinder, and the item that follows them starts band 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_task, LAYOUT_ITEMAPPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backpack, LAYOUT_ITEMBACKPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_ad_third_part, LAYOUT_ITEMBLOCKPARENTADTHIRDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_common, LAYOUT_ITEMBLOCKPARENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_image_banner, LAYOUT_ITEMBLOCKPARENTIMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_tag, LAYOUT_ITEMBLOCKPARENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_horizontal_banner, LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_horizontal_normal, LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_image_banner, LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_menu, LAYOUT_ITEMBLOCKSUBITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_search_grid, LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_tag, LAYOUT_ITEMBLOCKSUBITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_vertical_normal, LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fans, LAYOUT_ITEMFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_ad, LAYOUT_ITEMFEEDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_banner_ad, LAYOUT_ITEMFEEDBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video_ad, LAYOUT_ITEMFEEDVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_board, LAYOUT_ITEMFOLLOWBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_user, LAYOUT_ITEMFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum, LAYOUT_ITEMFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_board, LAYOUT_ITEMFORUMBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_board_linear, LAYOUT_ITEMFORUMBOARDLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_thread, LAYOUT_ITEMFORUMTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person_comment, LAYOUT_ITEMPERSONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing, LAYOUT_ITEMPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing_content, LAYOUT_ITEMPLAYINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing_grid, LAYOUT_ITEMPLAYINGGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing_menu, LAYOUT_ITEMPLAYINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_imagevideo, LAYOUT_ITEMPOSTIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_standard, LAYOUT_ITEMPOSTSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_standard_more, LAYOUT_ITEMPOSTSTANDARDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_text, LAYOUT_ITEMPOSTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward, LAYOUT_ITEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_auto_complete, LAYOUT_ITEMSEARCHAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_txt, LAYOUT_ITEMSEARCHHOTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_app, LAYOUT_ITEMSEARCHRESULTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_hot, LAYOUT_ITEMSEARCHRESULTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_relative, LAYOUT_ITEMSEARCHRESULTRELATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_thread, LAYOUT_ITEMSEARCHRESULTTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_forum, LAYOUT_ITEMSELECTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign, LAYOUT_ITEMSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_app, LAYOUT_ITEMSPLASHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support, LAYOUT_ITEMSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_type, LAYOUT_ITEMTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    // item_video_thread maps to 101, the first index that getDataBinder hands on to
    // createBindingForTag instead of resolving inline.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_thread, LAYOUT_ITEMVIDEOTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_bottom_list, LAYOUT_LAYOUTBASEBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_header, LAYOUT_LAYOUTCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_header, LAYOUT_LAYOUTCOMMUNITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_image, LAYOUT_LAYOUTCONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_market, LAYOUT_LAYOUTCONTENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_text, LAYOUT_LAYOUTCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_video, LAYOUT_LAYOUTCONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forum_board_tag, LAYOUT_LAYOUTFORUMBOARDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forum_thread_detail_header, LAYOUT_LAYOUTFORUMTHREADDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_header, LAYOUT_LAYOUTRANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_tab, LAYOUT_LAYOUTSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign, LAYOUT_LAYOUTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_assets, LAYOUT_LAYOUTUSERASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_list_popup, LAYOUT_LAYOUTVIDEOLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playing_v2_header_view, LAYOUT_PLAYINGV2HEADERVIEW);
    // This last put gives toast_task index 117, the top of band 2. After the block runs, the table
    // holds 117 entries, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_task, LAYOUT_TOASTTASK);
  }

  /**
   * Builds a binding for a single root view. The resource id is translated to a local index, the
   * view's tag is required to be non-null, and the band (index - 1) / 50 selects one of three
   * switches. The matching case then checks the tag string and constructs the binding. For
   * example, the id of item_tag gives 96, (96 - 1) / 50 = 1, and the tag must equal
   * "layout/item_tag_0". A wrong tag throws IllegalArgumentException; an unknown id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. A resource id outside the 117 put above,
    // such as one belonging to a mapper listed in collectDependencies, therefore lands on 0 and
    // reaches the final return null without its tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read and validated only after the index is known to belong to this mapper. A view
    // with no tag therefore causes an exception only for layouts in this table.
    if(localizedLayoutId > 0) {
      // The tag is fetched once and shared by all three bands, including the call into
      // createBindingForTag, which receives it as a parameter instead of reading the view again.
      final Object tag = view.getTag();
      // A null tag throws RuntimeException here, before any band is chosen. A non-null tag that
      // matches no case throws IllegalArgumentException inside the case instead. The two exception
      // types separate a view with no tag at all from a view tagged for a different layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Band 0 covers indices 1 to 50. Every one of those indices has a case below, so a valid
        // index from this range always either returns a binding or throws.
        case 0: {
          switch(localizedLayoutId) {
            // Each case follows the same pattern. equals is called on the string literal, so a tag
            // that is not a String fails the comparison instead of throwing ClassCastException. A
            // mismatch throws IllegalArgumentException with the received tag in the message.
            case  LAYOUT_ACTIVITYACTIVITYWEBPAGE: {
              // The expected tag is "layout/" plus the resource name plus "_0". The same string is
              // a key of InnerLayoutIdLookup, so getLayoutId maps this tag back to the resource id
              // that selected this case.
              if ("layout/activity_activity_webpage_0".equals(tag)) {
                return new ActivityActivityWebpageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_activity_webpage is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITPROFILE: {
              if ("layout/activity_edit_profile_0".equals(tag)) {
                return new ActivityEditProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORCEUPDATE: {
              if ("layout/activity_force_update_0".equals(tag)) {
                return new ActivityForceUpdateBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOME: {
              if ("layout/activity_home_0".equals(tag)) {
                return new ActivityHomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            // The tag keeps the underscore before the 2, matching the resource name
            // activity_login_2 and not the constant name. A tag of "layout/activity_login2_0"
            // would throw here.
            case  LAYOUT_ACTIVITYLOGIN2: {
              if ("layout/activity_login_2_0".equals(tag)) {
                return new ActivityLogin2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_login_2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAIN: {
              if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAGESTATE: {
              if ("layout/activity_page_state_0".equals(tag)) {
                return new ActivityPageStateBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_page_state is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPHONENUMBERMODIFIED: {
              if ("layout/activity_phone_number_modified_0".equals(tag)) {
                return new ActivityPhoneNumberModifiedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_phone_number_modified is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPOST: {
              if ("layout/activity_post_0".equals(tag)) {
                return new ActivityPostBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPOSTSTANDARD: {
              if ("layout/activity_post_standard_0".equals(tag)) {
                return new ActivityPostStandardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_post_standard is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREGISTER: {
              if ("layout/activity_register_0".equals(tag)) {
                return new ActivityRegisterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTFORUM: {
              if ("layout/activity_select_forum_0".equals(tag)) {
                return new ActivitySelectForumBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_select_forum is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTING: {
              if ("layout/activity_setting_0".equals(tag)) {
                return new ActivitySettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIDEOAD: {
              if ("layout/activity_video_ad_0".equals(tag)) {
                return new ActivityVideoAdBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_video_ad is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBAPP: {
              if ("layout/activity_webapp_0".equals(tag)) {
                return new ActivityWebappBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_webapp is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
              if ("layout/activity_webview_0".equals(tag)) {
                return new ActivityWebviewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            // Dialog cases 17 to 23 follow. They check tags exactly as the activity cases do, so a
            // dialog view must carry its own "layout/dialog_..._0" tag or the
            // IllegalArgumentException below fires.
            case  LAYOUT_DIALOGCHANGEPASSWORD: {
              if ("layout/dialog_change_password_0".equals(tag)) {
                return new DialogChangePasswordBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLUCKYREWARD: {
              if ("layout/dialog_lucky_reward_0".equals(tag)) {
                return new DialogLuckyRewardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_lucky_reward is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGREALNAMECERTIFICATION: {
              if ("layout/dialog_real_name_certification_0".equals(tag)) {
                return new DialogRealNameCertificationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_real_name_certification is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGREDPACK: {
              if ("layout/dialog_redpack_0".equals(tag)) {
                return new DialogRedpackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_redpack is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSHAVE: {
              if ("layout/dialog_shave_0".equals(tag)) {
                return new DialogShaveBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_shave is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSPEED: {
              if ("layout/dialog_speed_0".equals(tag)) {
                return new DialogSpeedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUPDATE: {
              if ("layout/dialog_update_0".equals(tag)) {
                return new DialogUpdateBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
            }
            // Fragment cases for indices 24 to 48 start here and stay in band 0. Moving one of
            // them to another switch would make getDataBinder break out with null for that layout.
            case  LAYOUT_FRAGMENTAPPDETAIL: {
              if ("layout/fragment_app_detail_0".equals(tag)) {
                return new FragmentAppDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_app_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPLICATION: {
              if ("layout/fragment_application_0".equals(tag)) {
                return new FragmentApplicationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_application is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBACKPACK: {
              if ("layout/fragment_backpack_0".equals(tag)) {
                return new FragmentBackpackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_backpack is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBASELISTWITHHEADER: {
              if ("layout/fragment_base_list_with_header_0".equals(tag)) {
                return new FragmentBaseListWithHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_base_list_with_header is invalid. Received: " + tag);
            }
            // This case is kept apart from the one above by both index and tag. A view inflated
            // from the header2 layout but passed with the resource id of the plain header layout
            // fails the tag check and throws.
            case  LAYOUT_FRAGMENTBASELISTWITHHEADER2: {
              if ("layout/fragment_base_list_with_header2_0".equals(tag)) {
                return new FragmentBaseListWithHeader2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_base_list_with_header2 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLOCKLIST: {
              if ("layout/fragment_block_list_0".equals(tag)) {
                return new FragmentBlockListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCIRCLELOTTERY: {
              if ("layout/fragment_circle_lottery_0".equals(tag)) {
                return new FragmentCircleLotteryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_circle_lottery is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEXCHANGE: {
              if ("layout/fragment_exchange_0".equals(tag)) {
                return new FragmentExchangeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORUM: {
              if ("layout/fragment_forum_0".equals(tag)) {
                return new FragmentForumBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORUMBOARD: {
              if ("layout/fragment_forum_board_0".equals(tag)) {
                return new FragmentForumBoardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_forum_board is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORUMTHREADDETAIL: {
              if ("layout/fragment_forum_thread_detail_0".equals(tag)) {
                return new FragmentForumThreadDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_forum_thread_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORUMTHREADLIST: {
              if ("layout/fragment_forum_thread_list_0".equals(tag)) {
                return new FragmentForumThreadListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_forum_thread_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAME: {
              if ("layout/fragment_game_0".equals(tag)) {
                return new FragmentGameBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOMEPAGE: {
              if ("layout/fragment_homepage_0".equals(tag)) {
                return new FragmentHomepageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLIST: {
              if ("layout/fragment_list_0".equals(tag)) {
                return new FragmentListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLUTTERY: {
              if ("layout/fragment_luttery_0".equals(tag)) {
                return new FragmentLutteryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_luttery is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERSON: {
              if ("layout/fragment_person_0".equals(tag)) {
                return new FragmentPersonBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILE: {
              if ("layout/fragment_profile_0".equals(tag)) {
                return new FragmentProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPUBLISHCOMMENT: {
              if ("layout/fragment_publish_comment_0".equals(tag)) {
                return new FragmentPublishCommentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_publish_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRANKAPPLIST: {
              if ("layout/fragment_rank_app_list_0".equals(tag)) {
                return new FragmentRankAppListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rank_app_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECOMMENDINSTALL: {
              if ("layout/fragment_recommend_install_0".equals(tag)) {
                return new FragmentRecommendInstallBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_recommend_install is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCH: {
              if ("layout/fragment_search_0".equals(tag)) {
                return new FragmentSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSPLASH: {
              if ("layout/fragment_splash_0".equals(tag)) {
                return new FragmentSplashBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTASKCENTER: {
              if ("layout/fragment_task_center_0".equals(tag)) {
                return new FragmentTaskCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOPLAYER: {
              if ("layout/fragment_video_player_0".equals(tag)) {
                return new FragmentVideoPlayerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
            }
            // Index 49 is an item layout that still belongs to band 0, because (49 - 1) / 50 = 0.
            // Its case must therefore stay in this first inner switch.
            case  LAYOUT_ITEMAPPTASK: {
              if ("layout/item_app_task_0".equals(tag)) {
                return new ItemAppTaskBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_app_task is invalid. Received: " + tag);
            }
            // The last case of band 0, for index 50, since (50 - 1) / 50 = 0. Index 51, the next
            // one, is handled in band 1.
            case  LAYOUT_ITEMBACKPACK: {
              if ("layout/item_backpack_0".equals(tag)) {
                return new ItemBackpackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_backpack is invalid. Received: " + tag);
            }
          }
          // This break runs only for an index in 1 to 50 that has no case here. It leaves the
          // outer switch and falls to the final return null. With the current numbering every
          // index in the range has a case, so it would be reached only if a constant were
          // renumbered without its case being moved.
          break;
        }
        // Band 1 covers indices 51 to 100. (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1, and each
        // index in that range has a case below.
        case 1: {
          switch(localizedLayoutId) {
              // The first case of band 1, for index 51. The deeper indentation of this switch has
              // no effect; the tag check and exception follow the same pattern as in band 0.
              case LAYOUT_ITEMBLOCKPARENTADTHIRDPART: {
                if ("layout/item_block_parent_ad_third_part_0".equals(tag)) {
                  return new ItemBlockParentAdThirdPartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_parent_ad_third_part is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKPARENTCOMMON: {
                if ("layout/item_block_parent_common_0".equals(tag)) {
                  return new ItemBlockParentCommonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_parent_common is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKPARENTIMAGEBANNER: {
                if ("layout/item_block_parent_image_banner_0".equals(tag)) {
                  return new ItemBlockParentImageBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_parent_image_banner is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKPARENTTAG: {
                if ("layout/item_block_parent_tag_0".equals(tag)) {
                  return new ItemBlockParentTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_parent_tag is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER: {
                if ("layout/item_block_subitem_horizontal_banner_0".equals(tag)) {
                  return new ItemBlockSubitemHorizontalBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_subitem_horizontal_banner is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL: {
                if ("layout/item_block_subitem_horizontal_normal_0".equals(tag)) {
                  return new ItemBlockSubitemHorizontalNormalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_subitem_horizontal_normal is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER: {
                if ("layout/item_block_subitem_image_banner_0".equals(tag)) {
                  return new ItemBlockSubitemImageBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_subitem_image_banner is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKSUBITEMMENU: {
                if ("layout/item_block_subitem_menu_0".equals(tag)) {
                  return new ItemBlockSubitemMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_subitem_menu is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID: {
                if ("layout/item_block_subitem_search_grid_0".equals(tag)) {
                  return new ItemBlockSubitemSearchGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_subitem_search_grid is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKSUBITEMTAG: {
                if ("layout/item_block_subitem_tag_0".equals(tag)) {
                  return new ItemBlockSubitemTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_subitem_tag is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL: {
                if ("layout/item_block_subitem_vertical_normal_0".equals(tag)) {
                  return new ItemBlockSubitemVerticalNormalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_subitem_vertical_normal is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMCATEGORY: {
                if ("layout/item_category_0".equals(tag)) {
                  return new ItemCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMCOMMENT: {
                if ("layout/item_comment_0".equals(tag)) {
                  return new ItemCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMCOUPON: {
                if ("layout/item_coupon_0".equals(tag)) {
                  return new ItemCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFANS: {
                if ("layout/item_fans_0".equals(tag)) {
                  return new ItemFansBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
              }
              // The three feed cases, 66 to 68, check separate tags. A view inflated from one feed
              // layout is rejected if it is paired with the resource id of another.
              case LAYOUT_ITEMFEEDAD: {
                if ("layout/item_feed_ad_0".equals(tag)) {
                  return new ItemFeedAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feed_ad is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFEEDBANNERAD: {
                if ("layout/item_feed_banner_ad_0".equals(tag)) {
                  return new ItemFeedBannerAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feed_banner_ad is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFEEDVIDEOAD: {
                if ("layout/item_feed_video_ad_0".equals(tag)) {
                  return new ItemFeedVideoAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feed_video_ad is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFOLLOWBOARD: {
                if ("layout/item_follow_board_0".equals(tag)) {
                  return new ItemFollowBoardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_follow_board is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFOLLOWUSER: {
                if ("layout/item_follow_user_0".equals(tag)) {
                  return new ItemFollowUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_follow_user is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFORUM: {
                if ("layout/item_forum_0".equals(tag)) {
                  return new ItemForumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_forum is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFORUMBOARD: {
                if ("layout/item_forum_board_0".equals(tag)) {
                  return new ItemForumBoardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_forum_board is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFORUMBOARDLINEAR: {
                if ("layout/item_forum_board_linear_0".equals(tag)) {
                  return new ItemForumBoardLinearBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_forum_board_linear is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMFORUMTHREAD: {
                if ("layout/item_forum_thread_0".equals(tag)) {
                  return new ItemForumThreadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_forum_thread is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMGAME: {
                if ("layout/item_game_0".equals(tag)) {
                  return new ItemGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPERSONCOMMENT: {
                if ("layout/item_person_comment_0".equals(tag)) {
                  return new ItemPersonCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_person_comment is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPLAYING: {
                if ("layout/item_playing_0".equals(tag)) {
                  return new ItemPlayingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playing is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPLAYINGCONTENT: {
                if ("layout/item_playing_content_0".equals(tag)) {
                  return new ItemPlayingContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playing_content is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPLAYINGGRID: {
                if ("layout/item_playing_grid_0".equals(tag)) {
                  return new ItemPlayingGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playing_grid is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPLAYINGMENU: {
                if ("layout/item_playing_menu_0".equals(tag)) {
                  return new ItemPlayingMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playing_menu is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPOSTIMAGEVIDEO: {
                if ("layout/item_post_imagevideo_0".equals(tag)) {
                  return new ItemPostImagevideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_imagevideo is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPOSTSTANDARD: {
                if ("layout/item_post_standard_0".equals(tag)) {
                  return new ItemPostStandardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_standard is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPOSTSTANDARDMORE: {
                if ("layout/item_post_standard_more_0".equals(tag)) {
                  return new ItemPostStandardMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_standard_more is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMPOSTTEXT: {
                if ("layout/item_post_text_0".equals(tag)) {
                  return new ItemPostTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_text is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMREWARD: {
                if ("layout/item_reward_0".equals(tag)) {
                  return new ItemRewardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSEARCHAUTOCOMPLETE: {
                if ("layout/item_search_auto_complete_0".equals(tag)) {
                  return new ItemSearchAutoCompleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_auto_complete is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSEARCHHOTTXT: {
                if ("layout/item_search_hot_txt_0".equals(tag)) {
                  return new ItemSearchHotTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_hot_txt is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSEARCHRESULTAPP: {
                if ("layout/item_search_result_app_0".equals(tag)) {
                  return new ItemSearchResultAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_app is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSEARCHRESULTHOT: {
                if ("layout/item_search_result_hot_0".equals(tag)) {
                  return new ItemSearchResultHotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_hot is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSEARCHRESULTRELATIVE: {
                if ("layout/item_search_result_relative_0".equals(tag)) {
                  return new ItemSearchResultRelativeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_relative is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSEARCHRESULTTHREAD: {
                if ("layout/item_search_result_thread_0".equals(tag)) {
                  return new ItemSearchResultThreadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result_thread is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSELECTFORUM: {
                if ("layout/item_select_forum_0".equals(tag)) {
                  return new ItemSelectForumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_forum is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSIGN: {
                if ("layout/item_sign_0".equals(tag)) {
                  return new ItemSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSPLASHAPP: {
                if ("layout/item_splash_app_0".equals(tag)) {
                  return new ItemSplashAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_splash_app is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMSUPPORT: {
                if ("layout/item_support_0".equals(tag)) {
                  return new ItemSupportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_support is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMTAG: {
                if ("layout/item_tag_0".equals(tag)) {
                  return new ItemTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMTASK: {
                if ("layout/item_task_0".equals(tag)) {
                  return new ItemTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMTASKTYPE: {
                if ("layout/item_task_type_0".equals(tag)) {
                  return new ItemTaskTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_task_type is invalid. Received: " + tag);
              }
              case LAYOUT_ITEMTEST: {
                if ("layout/item_test_0".equals(tag)) {
                  return new ItemTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
              }
              // Index 100 is the last case of band 1. Adding a case past it in this switch would
              // never be reached, because 101 and higher give band 2.
              case LAYOUT_ITEMVIDEO: {
                if ("layout/item_video_0".equals(tag)) {
                  return new ItemVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
              }
          }
          // Reached only for an index in 51 to 100 that has no case above, which leads to the
          // final return null. The current numbering gives every index in that range a case.
          break;
        }
        // Band 2 covers 101 to 150. Its result is returned directly, so no break is needed.
        // Indices 118 to 150 return null from createBindingForTag, and an index above 150 would
        // give band 3, which has no case and falls to return null.
        case 2: {
          return createBindingForTag(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is returned for a resource id that is not in INTERNAL_LAYOUT_ID_LOOKUP, or for an index
    // whose band or case is missing. Every other path either returns a binding or throws.
    return null;
  }

  /**
   * Resolves indices 101 to 117 in the same way as the inline bands, and returns null for any
   * other index, including valid ones from 1 to 100, since only band-2 cases appear here.
   * getDataBinder checks the tag for null before calling. A direct call with a null tag and a
   * band-2 index throws IllegalArgumentException ending in "Received: null".
   */
  public final ViewDataBinding createBindingForTag(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Index 101, the first case reached through band 2. Its tag "layout/item_video_thread_0"
        // must match exactly, or IllegalArgumentException is thrown.
        case  LAYOUT_ITEMVIDEOTHREAD: {
          if ("layout/item_video_thread_0".equals(tag)) {
            return new ItemVideoThreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEBOTTOMLIST: {
          if ("layout/layout_base_bottom_list_0".equals(tag)) {
            return new LayoutBaseBottomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_bottom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONHEADER: {
          if ("layout/layout_common_header_0".equals(tag)) {
            return new LayoutCommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYHEADER: {
          if ("layout/layout_community_header_0".equals(tag)) {
            return new LayoutCommunityHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTIMAGE: {
          if ("layout/layout_content_image_0".equals(tag)) {
            return new LayoutContentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTMARKET: {
          if ("layout/layout_content_market_0".equals(tag)) {
            return new LayoutContentMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_market is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTTEXT: {
          if ("layout/layout_content_text_0".equals(tag)) {
            return new LayoutContentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTVIDEO: {
          if ("layout/layout_content_video_0".equals(tag)) {
            return new LayoutContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORUMBOARDTAG: {
          if ("layout/layout_forum_board_tag_0".equals(tag)) {
            return new LayoutForumBoardTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_forum_board_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORUMTHREADDETAILHEADER: {
          if ("layout/layout_forum_thread_detail_header_0".equals(tag)) {
            return new LayoutForumThreadDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_forum_thread_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKHEADER: {
          if ("layout/layout_rank_header_0".equals(tag)) {
            return new LayoutRankHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rank_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHTAB: {
          if ("layout/layout_search_tab_0".equals(tag)) {
            return new LayoutSearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_tab is invalid. Received: " + tag);
        }
        // Index 113, a different layout from item_sign at 93. Each has its own tag, so a view from
        // one is rejected if it is paired with the other's resource id.
        case  LAYOUT_LAYOUTSIGN: {
          if ("layout/layout_sign_0".equals(tag)) {
            return new LayoutSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERASSETS: {
          if ("layout/layout_user_assets_0".equals(tag)) {
            return new LayoutUserAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOLISTPOPUP: {
          if ("layout/layout_video_list_popup_0".equals(tag)) {
            return new LayoutVideoListPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_list_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGV2HEADERVIEW: {
          if ("layout/playing_v2_header_view_0".equals(tag)) {
            return new PlayingV2HeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playing_v2_header_view is invalid. Received: " + tag);
        }
        // Index 117, the highest in the table. A new layout numbered 118 would need its case added
        // to this switch, since (118 - 1) / 50 = 2.
        case  LAYOUT_TOASTTASK: {
          if ("layout/toast_task_0".equals(tag)) {
            return new ToastTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_task is invalid. Received: " + tag);
        }
    }
    // Reached for any index without a case in this switch, for example 5 or 118, when the method
    // is called directly or when a band-2 index has no case.
    return null;
  }

  /**
   * The overload for an array of views returns null when the array is null or empty, or when the
   * resource id is unknown, since the lookup then gives 0. It throws RuntimeException when the
   * first view has no tag. Every other input also returns null, so none of the 117 layouts is
   * bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only values > 0 are valid layouts
    if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is examined. A null first element makes getTag throw
    // NullPointerException, and the remaining views are never read.
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, the inverse of the tag checks in
   * getDataBinder. For example, "layout/item_tag_0" gives the id of item_tag, which
   * INTERNAL_LAYOUT_ID_LOOKUP then turns into index 96. A null tag or a tag missing from the table
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a string that is not a key, including a tag with a different
    // numeric suffix such as "layout/item_tag_1".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly when it is null would throw
    // NullPointerException, so 0 stands for "not found", the same meaning 0 has for
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup. For example, 19 gives "viewModel"
   * and 0 gives "_all". SparseArray.get returns null for any key it does not hold, so ids below 0
   * or above 24 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of four further mappers on each call, in a fixed order. The capacity of 4
   * matches the four adds below, so the list never grows. No state is kept between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // DataBinderMapperImpl is imported from the androidx base adapters library package, so this
    // entry refers to that library's mapper and not to one in this package.
    result.add(new DataBinderMapperImpl());
    result.add(new ApkDataBinderMapper());
    result.add(new BaseLayoutDataBinderMapper());
    // The class name is written in full because its simple name is the same as this class's.
    // Importing it would clash with the declaration of AppDataBinderMapper in this file.
    result.add(new app.databinding3.AppDataBinderMapper());
    return result;
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString. Keys run from 0 to 24
   * without gaps, so 25 is both the entry count and the initial capacity. A key that is shifted
   * here makes convertBrIdToString report the wrong name for that id.
   */
  public static class InnerBrLookup {
    /**
     * 25 matches the number of ids put below, 0 through 24.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 is registered as "_all", so convertBrIdToString(0) returns that name and not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "apkState");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "component");
      sKeys.put(4, "downloadProgress");
      sKeys.put(5, "downloaded");
      // Ids 4 to 7 have similar names, but each key is distinct. convertBrIdToString(6) returns
      // "downloadedBytesPerSecond" and convertBrIdToString(5) returns "downloaded".
      sKeys.put(6, "downloadedBytesPerSecond");
      sKeys.put(7, "downloadingState");
      sKeys.put(8, "etaInMilliSeconds");
      sKeys.put(9, "infoSource");
      sKeys.put(10, "list");
      sKeys.put(11, "loadMoreState");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "onFocusChangeListener");
      sKeys.put(14, "onKeyListener");
      sKeys.put(15, "position");
      sKeys.put(16, "selectTag");
      sKeys.put(17, "subViewClick");
      sKeys.put(18, "total");
      // Id 19 maps to "viewModel". SparseArray finds entries by key, so the order of the puts does
      // not affect the lookup.
      sKeys.put(19, "viewModel");
      sKeys.put(20, "volume");
      sKeys.put(21, "volumeSwitcher");
      // Names 1 to 21 are in alphabetical order, and 22 to 24 follow without it. Lookup is by key,
      // so this ordering changes no result, but the ids must stay as put, since the name returned
      // for each id comes only from this table.
      sKeys.put(22, "data");
      sKeys.put(23, "handler");
      sKeys.put(24, "item");
    }
  }

  /**
   * Maps each "layout/<name>_0" tag string to its layout resource id for getLayoutId. The keys are
   * exactly the strings compared in getDataBinder and createBindingForTag, so the two must be
   * edited together: a key spelled differently from its case literal makes getLayoutId return 0
   * for the tag that getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The map holds 117 entries after the static block runs, one for each local index, which
     * matches the number passed as its initial capacity.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Each put links the same tag string the binding case checks to the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP accepts. Passing the result of getLayoutId(tag) to getDataBinder
      // along with a view carrying that tag therefore reaches the matching case.
      sKeys.put("layout/activity_activity_webpage_0", R.layout.activity_activity_webpage);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_force_update_0", R.layout.activity_force_update);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      // The key keeps the "_2" of the resource name, so getLayoutId("layout/activity_login_2_0")
      // finds activity_login_2, while "layout/activity_login2_0" returns 0.
      sKeys.put("layout/activity_login_2_0", R.layout.activity_login_2);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_page_state_0", R.layout.activity_page_state);
      sKeys.put("layout/activity_phone_number_modified_0", R.layout.activity_phone_number_modified);
      sKeys.put("layout/activity_post_0", R.layout.activity_post);
      sKeys.put("layout/activity_post_standard_0", R.layout.activity_post_standard);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_select_forum_0", R.layout.activity_select_forum);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_video_ad_0", R.layout.activity_video_ad);
      sKeys.put("layout/activity_webapp_0", R.layout.activity_webapp);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_change_password_0", R.layout.dialog_change_password);
      sKeys.put("layout/dialog_lucky_reward_0", R.layout.dialog_lucky_reward);
      sKeys.put("layout/dialog_real_name_certification_0", R.layout.dialog_real_name_certification);
      sKeys.put("layout/dialog_redpack_0", R.layout.dialog_redpack);
      sKeys.put("layout/dialog_shave_0", R.layout.dialog_shave);
      sKeys.put("layout/dialog_speed_0", R.layout.dialog_speed);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_app_detail_0", R.layout.fragment_app_detail);
      sKeys.put("layout/fragment_application_0", R.layout.fragment_application);
      sKeys.put("layout/fragment_backpack_0", R.layout.fragment_backpack);
      sKeys.put("layout/fragment_base_list_with_header_0", R.layout.fragment_base_list_with_header);
      sKeys.put("layout/fragment_base_list_with_header2_0", R.layout.fragment_base_list_with_header2);
      sKeys.put("layout/fragment_block_list_0", R.layout.fragment_block_list);
      sKeys.put("layout/fragment_circle_lottery_0", R.layout.fragment_circle_lottery);
      sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
      sKeys.put("layout/fragment_forum_0", R.layout.fragment_forum);
      sKeys.put("layout/fragment_forum_board_0", R.layout.fragment_forum_board);
      sKeys.put("layout/fragment_forum_thread_detail_0", R.layout.fragment_forum_thread_detail);
      sKeys.put("layout/fragment_forum_thread_list_0", R.layout.fragment_forum_thread_list);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_luttery_0", R.layout.fragment_luttery);
      sKeys.put("layout/fragment_person_0", R.layout.fragment_person);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_publish_comment_0", R.layout.fragment_publish_comment);
      sKeys.put("layout/fragment_rank_app_list_0", R.layout.fragment_rank_app_list);
      sKeys.put("layout/fragment_recommend_install_0", R.layout.fragment_recommend_install);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/item_app_task_0", R.layout.item_app_task);
      sKeys.put("layout/item_backpack_0", R.layout.item_backpack);
      sKeys.put("layout/item_block_parent_ad_third_part_0", R.layout.item_block_parent_ad_third_part);
      sKeys.put("layout/item_block_parent_common_0", R.layout.item_block_parent_common);
      sKeys.put("layout/item_block_parent_image_banner_0", R.layout.item_block_parent_image_banner);
      sKeys.put("layout/item_block_parent_tag_0", R.layout.item_block_parent_tag);
      sKeys.put("layout/item_block_subitem_horizontal_banner_0", R.layout.item_block_subitem_horizontal_banner);
      sKeys.put("layout/item_block_subitem_horizontal_normal_0", R.layout.item_block_subitem_horizontal_normal);
      sKeys.put("layout/item_block_subitem_image_banner_0", R.layout.item_block_subitem_image_banner);
      sKeys.put("layout/item_block_subitem_menu_0", R.layout.item_block_subitem_menu);
      sKeys.put("layout/item_block_subitem_search_grid_0", R.layout.item_block_subitem_search_grid);
      sKeys.put("layout/item_block_subitem_tag_0", R.layout.item_block_subitem_tag);
      sKeys.put("layout/item_block_subitem_vertical_normal_0", R.layout.item_block_subitem_vertical_normal);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_fans_0", R.layout.item_fans);
      sKeys.put("layout/item_feed_ad_0", R.layout.item_feed_ad);
      sKeys.put("layout/item_feed_banner_ad_0", R.layout.item_feed_banner_ad);
      sKeys.put("layout/item_feed_video_ad_0", R.layout.item_feed_video_ad);
      sKeys.put("layout/item_follow_board_0", R.layout.item_follow_board);
      sKeys.put("layout/item_follow_user_0", R.layout.item_follow_user);
      sKeys.put("layout/item_forum_0", R.layout.item_forum);
      sKeys.put("layout/item_forum_board_0", R.layout.item_forum_board);
      sKeys.put("layout/item_forum_board_linear_0", R.layout.item_forum_board_linear);
      sKeys.put("layout/item_forum_thread_0", R.layout.item_forum_thread);
      sKeys.put("layout/item_game_0", R.layout.item_game);
      sKeys.put("layout/item_person_comment_0", R.layout.item_person_comment);
      sKeys.put("layout/item_playing_0", R.layout.item_playing);
      sKeys.put("layout/item_playing_content_0", R.layout.item_playing_content);
      sKeys.put("layout/item_playing_grid_0", R.layout.item_playing_grid);
      sKeys.put("layout/item_playing_menu_0", R.layout.item_playing_menu);
      sKeys.put("layout/item_post_imagevideo_0", R.layout.item_post_imagevideo);
      sKeys.put("layout/item_post_standard_0", R.layout.item_post_standard);
      sKeys.put("layout/item_post_standard_more_0", R.layout.item_post_standard_more);
      sKeys.put("layout/item_post_text_0", R.layout.item_post_text);
      sKeys.put("layout/item_reward_0", R.layout.item_reward);
      sKeys.put("layout/item_search_auto_complete_0", R.layout.item_search_auto_complete);
      sKeys.put("layout/item_search_hot_txt_0", R.layout.item_search_hot_txt);
      sKeys.put("layout/item_search_result_app_0", R.layout.item_search_result_app);
      sKeys.put("layout/item_search_result_hot_0", R.layout.item_search_result_hot);
      sKeys.put("layout/item_search_result_relative_0", R.layout.item_search_result_relative);
      sKeys.put("layout/item_search_result_thread_0", R.layout.item_search_result_thread);
      sKeys.put("layout/item_select_forum_0", R.layout.item_select_forum);
      sKeys.put("layout/item_sign_0", R.layout.item_sign);
      sKeys.put("layout/item_splash_app_0", R.layout.item_splash_app);
      sKeys.put("layout/item_support_0", R.layout.item_support);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_task_type_0", R.layout.item_task_type);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      // From this entry on, the tags belong to layouts with indices 101 to 117, which
      // getDataBinder resolves through createBindingForTag. The reverse lookup here does not
      // depend on bands.
      sKeys.put("layout/item_video_thread_0", R.layout.item_video_thread);
      sKeys.put("layout/layout_base_bottom_list_0", R.layout.layout_base_bottom_list);
      sKeys.put("layout/layout_common_header_0", R.layout.layout_common_header);
      sKeys.put("layout/layout_community_header_0", R.layout.layout_community_header);
      sKeys.put("layout/layout_content_image_0", R.layout.layout_content_image);
      sKeys.put("layout/layout_content_market_0", R.layout.layout_content_market);
      sKeys.put("layout/layout_content_text_0", R.layout.layout_content_text);
      sKeys.put("layout/layout_content_video_0", R.layout.layout_content_video);
      sKeys.put("layout/layout_forum_board_tag_0", R.layout.layout_forum_board_tag);
      sKeys.put("layout/layout_forum_thread_detail_header_0", R.layout.layout_forum_thread_detail_header);
      sKeys.put("layout/layout_rank_header_0", R.layout.layout_rank_header);
      sKeys.put("layout/layout_search_tab_0", R.layout.layout_search_tab);
      sKeys.put("layout/layout_sign_0", R.layout.layout_sign);
      sKeys.put("layout/layout_user_assets_0", R.layout.layout_user_assets);
      sKeys.put("layout/layout_video_list_popup_0", R.layout.layout_video_list_popup);
      sKeys.put("layout/playing_v2_header_view_0", R.layout.playing_v2_header_view);
      // The last of 117 entries. A new layout needs a key here as well as a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case, or getLayoutId will return 0 for its tag.
      sKeys.put("layout/toast_task_0", R.layout.toast_task);
    }
  }
}
