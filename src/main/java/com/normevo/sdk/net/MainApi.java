/*
 * Declares the client's server endpoints as annotated interface methods, each returning a
 * Resultable of the expected data type. Most name a relative path in @Post. A few instead name a
 * method string with a bare @Post, and one @Get takes its whole address as an argument. Arguments
 * are sent as named form fields, as a whole @Body object, or as multipart parts.
 */
package com.normevo.sdk.net;

import com.normevo.happyhttp.Resultable;
import com.normevo.happyhttp.annotation.Body;
import com.normevo.happyhttp.annotation.Field;
import com.normevo.happyhttp.annotation.Get;
import com.normevo.happyhttp.annotation.Method;
import com.normevo.happyhttp.annotation.Multipart;
import com.normevo.happyhttp.annotation.Post;
import com.normevo.happyhttp.annotation.Url;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.sdk.AiWanRoleInfo;
import com.normevo.sdk.data.ApkBean;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.CustomerService2;
import com.normevo.sdk.data.EditProfileParams;
import com.normevo.sdk.data.ModifyPasswordParams;
import com.normevo.sdk.data.OssToken;
import com.normevo.box.data.bean.profile.PhoneNumberChecked;
import com.normevo.sdk.data.QiniuToken;
import com.normevo.sdk.data.SideAccountLogin;
import com.normevo.sdk.data.States;
import com.normevo.sdk.data.SubAccount;
import com.peldevia.net.upload.UploadResult;
import com.normevo.sdk.data.VerificationInfo;
import com.normevo.sdk.statistics.Event;
import com.normevo.sdk.view.pay2.bean.OrderSubmitRequest;
import com.normevo.sdk.view.pay2.bean.PreOrder;
import com.normevo.sdk.view.pay2.bean.PreOrderRequest;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;

import java.util.List;

public interface MainApi {

    //获取用户信息
    @Post("user/me")
    Resultable<AwUserInfo> getAwUserInfo();


    //手机号(用户)绑定 bind
    @Post("user/mobile/bind/code")
    Resultable<PhoneNumberChecked> checkPhoneNumber(@Field("mobile") String phoneNumber);

    /**
     * Second step after checkPhoneNumber: sends the id, the mobile number and the code to the bind
     * path.
     */
    @Post("user/mobile/bind")
    Resultable<AwUserInfo> bindPhoneNumber(@Field("id") int id, @Field("mobile") String phoneNumber, @Field("code") String checkCode);

    //(新用户)注册后绑定手机号 login
    @Post("user/login/mobile/code")
    Resultable<PhoneNumberChecked> checkPhoneNumberWhenLogin(@Field("mobile") String phoneNumber);

    /**
     * Login counterpart of the bind pair, using the user/login/mobile paths.
     */
    @Post("user/login/mobile")
    Resultable<AwUserInfo> loginByPhoneNumber(@Field("id") int id, @Field("mobile") String phoneNumber, @Field("code") String checkCode);


    //找回密码
    @Post("user/password/reset/code")
    Resultable<PhoneNumberChecked> sendCodeIfForgotPassword(@Field("mobile") String phoneNumber, @Field("username") String usename);

    /**
     * Completes the reset started by sendCodeIfForgotPassword, sending the whole
     * ModifyPasswordParams object as the body.
     */
    @Post("user/password/reset")
    Resultable<AwUserInfo> modifyPassword(@Body ModifyPasswordParams params);


    /******* 登陆/注册相关********/
    @Post("user/login/username")
    Resultable<AwUserInfo> loginByName(@Field("username") String name, @Field("password") String passwd);

    @Post("user/login/register")
    Resultable<AwUserInfo> onKeyRegister(@Field("username") String user, @Field("password") String password);


    /**
     * Sub-account endpoints under app/account: list accounts, submit a role, add one by title, and
     * log in by account id.
     */
    @Post("app/account")
    Resultable<List<SubAccount>> getAccountList();

    @Post("app/account/role/submit")
    Resultable<SubAccount> submitRole(@Body AiWanRoleInfo roleInfo);

    @Post("app/account/add")
    Resultable<SubAccount> addSideAccount(@Field("title") String data);

    @Post("app/account/login")
    Resultable<SideAccountLogin> loginSideAccount(@Field("appUserAccountId") long accountId);

    @Post("app/serve/contact")
    Resultable<List<CustomerService2>> getCustomerServiceList();


    /**
     * Reports a mission event with a name and a count as form fields.
     */
    @Post("mission/submit")
    Resultable<Object> submitTask(@Field("taskEvent") String taskEvent, @Field("name") String name, @Field("count") int count);

    // 注销 (account.logout)
    @Method("account.logout")
    @Post
    Resultable<Object> logout();

    // 注销 (user/logout)
    @Post("user/logout")
    Resultable<Object> signOut();


    /**
     * Order flow paths: a pre-order, a status query returning an Integer, and a pay call returning
     * BasePayParams.
     */
    @Post("order/pre")
    Resultable<PreOrder> preOrder(@Body PreOrderRequest request);

    @Post("order/status")
    Resultable<Integer> queryOrderStatus(@Field("orderNo") String orderNo);

    @Post("order/pay")
    Resultable<BasePayParams> submitOrder(@Body OrderSubmitRequest request);

    /**
     * Upload token requests that are addressed by a method string rather than a path.
     */
    @Method("qiniu.token")
    @Post
    Resultable<QiniuToken> getQiniuToken(@Field("key") String key);

    @Method("oss.token")
    @Post
    Resultable<OssToken> getOssToken(@Field("key") String key, @Field("type") String type);


    @Post("mission/task/reward")
    Resultable<MissionUserLoopTaskReward> pickUpReward(@Body PickUpRewardParams params);


    /**
     * Sends the whole EditProfileParams as the body and returns an AwUserInfo.
     */
    @Post("user/me/edit")
    Resultable<AwUserInfo> editProfile(@Body EditProfileParams params);

    @Post("user/me/identity/submit")
    Resultable<VerificationInfo> verifyRealName(@Field("identityName") String name, @Field("identityNo") String no);

    /**
     * Unlike the other endpoints, its field names are in snake_case.
     */
    @Method("game.giftpackage.code.check")
    @Post
    Resultable<States> gitCodeVerify(@Field("giftpackage_id") String giftPackageId,
                                     @Field("sdk_game_role_id") long roleId);

    /**
     * Sends an Event as the body under the statistics method string.
     */
    @Method("statistics")
    @Post
    Resultable<Object> statistics(@Body Event event);

    /**
     * The only multipart endpoint: the file goes as a FilePair part next to a type part.
     */
    @Post("upload")
    Resultable<UploadResult> uploadFile(@Multipart("file") FilePair file,
                                        @Multipart("type") String type);

    @Post("start")
    Resultable<AwStartInfo> start();

    @Get
    Resultable<ApkBean> resourceStatus(@Url String url);
}
