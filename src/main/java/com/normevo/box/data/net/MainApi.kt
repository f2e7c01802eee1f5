/*
 * Declares the Retrofit service for the app's backend. Each suspend method maps to one endpoint
 * and returns the response body already converted to a bean type. Most calls are POSTs whose body
 * is one of the nested parameter classes, and relative paths resolve against the base URL of the
 * Retrofit instance that builds the service. Two methods get an absolute URL or host prefix from a
 * system property, which replaces that base URL. Calls must run inside a coroutine.
 */
package com.normevo.box.data.net

import app.net.converter.RawResponse
import app.pagekey.PageKey
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.MyGame
import com.normevo.box.data.bean.Start
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.forum.ForumThreadLike
import com.normevo.box.data.bean.post.RealContent
import com.normevo.box.data.bean.profile.PhoneNumberChecked
import com.normevo.box.data.bean.search.SearchResult
import com.normevo.box.data.bean.task.Backpack
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.bean.task.RuseRewardResult
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.net.task.Task
import java.util.Date
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations. A suspend method that
 * returns a body type throws on a non-2xx response instead of returning.
 */
interface MainApi {

    /**
     * An absolute URL here overrides the Retrofit base URL, so this call ignores the host used by
     * every other endpoint (the host is the setting box.github.url).
     */
    @GET
    @RawResponse
    suspend fun fetchGithubHome(@Url url: String = System.getProperty("box.github.url", "https://api.github.com/")!!): String

    //region News 首页数据
    @POST("start")
    suspend fun getStart(): Start

    /**
     * The result is typed BaseBlock<*>, so callers get no compile-time payload type and must check
     * each block's content before using it.
     */
    @POST("app/block")
    suspend fun getAppBlocks(@Body params: AppBlockParams): List<BaseBlock<*>>

    //endregion

    //region User 用户

    @POST("user/login/username")
    suspend fun loginByName(@Body params: LoginByNameParams): AwUserInfo

    /**
     * The body carries only the mobile number, while loginByMobile posts id, mobile and code
     * together.
     */
    @POST("user/login/mobile/code")
    suspend fun checkMobileLoginCode(@Body params: CheckPhoneNumberParams): PhoneNumberChecked

    @POST("user/login/mobile")
    suspend fun loginByMobile(@Body params: BindPhoneNumberParams): AwUserInfo

    /**
     * The binding calls reuse the same two parameter classes as mobile login and differ only in
     * path.
     */
    @POST("user/mobile/bind/code")
    suspend fun sendBindMobileCode(@Body params: CheckPhoneNumberParams): PhoneNumberChecked

    @POST("user/mobile/bind")
    suspend fun bindMobile(@Body params: BindPhoneNumberParams): AwUserInfo

    /**
     * The action string is passed through to the server unchanged, and page selects the slice of
     * the list.
     */
    @POST("user")
    suspend fun getUsers(@Body params: GetUserListParams): List<AwUserInfo>

    @POST("user/me")
    suspend fun getCurrentUser(): AwUserInfo

    /**
     * Retrofit substitutes the Long into the path, so getUser(42) posts to user/42. The current
     * user has its own literal path, user/me, in getCurrentUser.
     */
    @POST("user/{id}")
    suspend fun getUser(@Path("id") id: Long): AwUserInfo

    /**
     * ModifyPrifileParams.sex is a non-null Int defaulting to 0, so it is part of the body even
     * when only the nickname is being changed.
     */
    @POST("user/me/edit")
    suspend fun modifyProfile(@Body params: ModifyPrifileParams): Any

    /**
     *  用户认证
     */
    @POST("user/me/identity/submit")
    suspend fun verifyRealName(@Body params: VerifyRealNameParams): Any

    //endregion

    //region App 应用|游戏

    @POST("tag/category")
    suspend fun getCategories(@Body params: GetCategoryListParams): MutableList<CategoryInfo>

    @POST("app")
    suspend fun getApps(@Body params: GetAppParams): MutableList<MarketInfo>

    /**
     * App ids are Int here but Long in the app/mine paths below, so an id taken from one call must
     * be converted before it is passed to the other.
     */
    @POST("app/{id}")
    suspend fun getApp(@Path("id") id: Int): MarketInfo

    @POST("app/mine/open/{id}")
    suspend fun openMineApp(@Path("id") id: Long): Any

    @POST("app/mine/remove/{id}")
    suspend fun removeGame(@Path("id") id: Long): Any

    /**
     * Page() with its default null page posts a body without a page number value.
     */
    @POST("app/mine")
    suspend fun getMyGames(@Body params: Page): MutableList<MyGame>

    //endregion

    //region Task 任务

    @POST("mission/group")
    suspend fun getMissionGroups(): MutableList<Task>

    /**
     * Task progress is reported as an event name plus a count, and name falls back to "default"
     * when the caller leaves it out.
     */
    @POST("mission/submit")
    suspend fun submitTask(@Body params: SubmitTaskParams): Any

    /**
     * Detail and submit are both keyed by ruseName. The RuseRewardResult from submitRuse is what a
     * later receiveRuseReward call needs: a reward id and a multiple.
     */
    @POST("ruse/detail")
    suspend fun getRuseDetail(@Body params: GetRuseDetailParams): Ruse

    @POST("ruse/submit")
    suspend fun submitRuse(@Body params: SubmitRuseParams): RuseRewardResult

    @POST("ruse/reward")
    suspend fun receiveRuseReward(@Body params: ReceiveRuseRewardParams): Any

    //endregion

    //region Wallet 钱包|背包

    /**
     * 获取所有钱包
     */
    @POST("wallet")
    suspend fun getBackpack(): MutableList<Backpack>

    //endregion

    //region Forum 论坛

    @POST("forum")
    suspend fun getForums(): MutableList<Forum>

    @POST("forum/board")
    suspend fun getForumBoards(@Body params: ForumBoardListParams): MutableList<ForumBoard>

    @POST("forum/board/{id}")
    suspend fun getForumBoard(@Path("id") id: Int): ForumBoard

    /**
     * The Unit return means the response body is discarded, and only success or an exception
     * reaches the caller. The board id goes in the path, and the follow flag goes in the body.
     */
    @POST("forum/board/{id}/follow")
    suspend fun followForumBoard(@Path("id") id: Int, @Body params: FollowForumBoardParams)

    @POST("forum/board/tag")
    suspend fun getForumBoardTags(@Body params: TagParams): MutableList<ForumBoardTag>

    /**
     * Thread reads use the thread/ prefix, while thread writes (add, edit, like) are under
     * forum/thread/.
     */
    @POST("thread")
    suspend fun getForumThreads(@Body params: ForumThreadListParams): MutableList<ForumBoardThread>

    @POST("thread/{id}")
    suspend fun getThread(@Path("id") id: Int): ForumBoardThread

    /**
     * Adding and editing post the same RealContent body to different paths.
     */
    @POST("forum/thread/add")
    suspend fun addForumThread(@Body content: RealContent): Any

    @POST("forum/thread/edit")
    suspend fun editForumThread(@Body content: RealContent): Any

    @POST("forum/thread/like/submit")
    suspend fun submitThreadLike(@Body params: ForumThreadLikeParams)

    @POST("forum/thread/like/list")
    suspend fun getThreadLikes(@Body params: GetForumThreadLikeListParams): MutableList<ForumThreadLike>

    //endregion

    //region Comment 评论

    @POST("thread/comment")
    suspend fun getThreadComments(@Body params: ForumThreadCommentListParams): MutableList<CommentInfo>

    /**
     * Returns the created comment, so the caller can show it without reloading the list.
     */
    @POST("thread/comment/add")
    suspend fun addThreadComment(@Body params: AddForumThreadCommentParams): CommentInfo

    //endregion

    //region 搜索

    @POST("search/autocomplete")
    suspend fun getSearchSuggestions(@Body params: SearchAutoCompleteParams): MutableList<String>

    /**
     * Suggestions come back as plain strings, which callers can feed into SearchParams.keyword for
     * this call.
     */
    @POST("search/submit")
    suspend fun search(@Body params: SearchParams): SearchResult

    //endregion

    //region Mock 模拟数据
    // The mock host (an absolute URL, the setting box.mock.url) overrides the base URL.
    @GET("{mock}api/pagemock/{page}/{count}")
    suspend fun getDoubanGroupList(
        @Path("page") page: Int,
        @Path("count") count: Int = 10,
        @Path("mock", encoded = true) mock: String = System.getProperty("box.mock.url", "https://mock.example:53000/")!!,
        @Query("delay") delay: Int = 1000,
    ): MutableList<PageKey>


    //endregion

    //region 请求参数

    data class GetAppParams(
        val tagTitle: String?,
        val page: Int,
    )

    data class GetCategoryListParams(
        val type: String?,
    )

    data class AppBlockParams(
        val name: String?,
        val page: Int,
    )

    data class CheckPhoneNumberParams(
        val mobile: String?,
    )

    data class BindPhoneNumberParams(
        val id: Int,
        val mobile: String?,
        val code: String?,
    )

    data class LoginByNameParams(
        val username: String?,
        val password: String?,
    )

    /**
     * 用户认证参数
     */
    data class VerifyRealNameParams(
        val identityName: String?,
        val identityNo: String?,
    )

    /**
     * 更新用户个人信息参数
     */
    data class ModifyPrifileParams(
        val nickname: String? = null,
        val avatar: String? = null,
        val sex: Int = 0,
        val birthday: Date? = null,
    )

    /**
     * count is a non-null Int, so it is always part of the body.
     */
    data class SubmitTaskParams(
        val taskEvent: String?,
        //完成数量
        val count: Int,
        val name: String? = "default",
    )

    data class TagParams(
        val forumId: Int,
        val page: Int,
    )

    data class PickUpRewardParams(
        val missionUserLoopTaskRewardId: Int,
        val multiple: Int,
    )

    /**
     * page is nullable with a null default, so Page() carries no page number value.
     */
    data class Page(
        val page: Int? = null,
    )

    data class FollowForumBoardParams(
        val follow: Int,
    )

    data class FollowUserParams(
        val follow: Int,
    )

    data class GetAdListParams(
        val type: String?,
    )

    data class GetUserListParams(
        val action: String?,
        val page: Int,
    )


    data class GetForumThreadLikeListParams(
        val action: String?,
        val page: Int,
    )

    data class GetRuseDetailParams(
        val ruseName: String?,
    )

    data class SubmitRuseParams(
        val ruseName: String?,
    )

    data class ReceiveRuseRewardParams(
        val ruseRewardId: Long,
        val multiple: Int,
    )

    data class GetWalletBillParams(
        val walletId: Int,
    )

    data class RechargeWalletParams(
        val walletId: Int,
        val amount: Long,
    )

    data class RefundWalletParams(
        val walletId: Int,
        val amount: Long,
    )

    /**
     * Every filter is a nullable var defaulting to null, so a caller can set only the filters it
     * needs and change them between loads. Equality and hashCode follow the current values.
     */
    data class ForumBoardListParams(
        var forumId: Int? = null,
        var isPublishable: Boolean? = null,
        var isFollowed: Boolean? = null,
        var page: Int? = null,
    )

    /**
     * page has no default and must be given on every call. tagTitle starts as "all" unless the
     * caller replaces it.
     */
    data class ForumThreadListParams(
        var userId: Long? = null,
        var forumId: Int? = null,
        var forumTagId: Int? = null,
        var forumBoardId: Int? = null,
        var forumBoardTagId: Int? = null,
        var tagTitle: String? = "all",
        var followed: String? = null,
        var page: Int,
    )

    /**
     * threadId and userId are both optional, so one class serves comment lists scoped by thread,
     * by user, or by an action string.
     */
    data class ForumThreadCommentListParams(
        var userId: Long? = null,
        var threadId: Int? = null,
        var page: Int,
        var action: String? = null,
    )

    /**
     * content is a list of typed content pieces, matching the BaseContent model used for thread
     * bodies.
     */
    data class AddForumThreadCommentParams(
        var threadId: Int,
        var content: List<BaseContent<*>>?,
    )

    /**
     * like is nullable, so a request can name the thread without stating a like value.
     */
    data class ForumThreadLikeParams(
        var forumBoardThreadId: Int,
        var like: Int? = null,
    )

    data class SearchAutoCompleteParams(
        val keyword: String?,
    )

    /**
     * openCorrect defaults to true, so spelling correction is requested unless the caller turns it
     * off. facet narrows the result category.
     */
    data class SearchParams(
        val keyword: String?,
        val facet: String?,
        val page: Int,
        val openCorrect: Boolean = true,
    )

    //endregion

}
