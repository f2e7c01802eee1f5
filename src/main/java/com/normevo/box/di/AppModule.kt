package com.normevo.box.di

import com.normevo.box.module.account.editprofile.EditProfileViewModel
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel
import com.normevo.box.module.account.login.LoginViewModel
import com.normevo.box.module.account.register.RegisterViewModel
import com.normevo.box.module.ad.luttery.LutteryViewModel
import com.normevo.box.module.home.HomeViewModel
import com.normevo.box.module.home.application.ApplicationViewModel
import com.normevo.box.module.home.block.BlockListViewModel
import com.normevo.box.module.home.community.CommunityViewModel
import com.normevo.box.module.home.community.board.ForumBoardViewModel
import com.normevo.box.module.home.game.RankViewModel
import com.normevo.box.module.home.game.detail.AppDetailViewModel
import com.normevo.box.module.home.game.list.GameListViewModel
import com.normevo.box.module.home.playing.v2.PlayingViewModelV2
import com.normevo.box.module.home.profile.ProfileViewModel
import com.normevo.box.module.home.profile.follow.FollowViewModel
import com.normevo.box.module.home.profile.task.center.TaskCenterViewModel
import com.normevo.box.module.person.PersonViewModel
import com.normevo.box.module.post.standard.PostStandardViewModel
import com.normevo.box.module.search.result.SearchResultListViewModel
import com.normevo.box.module.select.forumboard.ForumSelectedViewModel
import com.normevo.box.module.select.tag.TagSelectViewModel
import com.normevo.box.module.setting.SettingViewModel
import com.normevo.box.module.splash.SplashViewModel
import com.normevo.box.module.test.activity.MainViewModel
import com.normevo.box.module.test.list.TestListViewModel
import com.normevo.box.module.test.pagestate.PageStateViewModel
import com.normevo.box.module.thread.detail.ForumThreadDetailViewModel
import com.normevo.box.module.thread.list.ForumThreadListViewModel
import com.normevo.box.module.thread.videolist.VideoThreadListViewModel

import app.dialog.base.AppViewModel
import app.client.ui.feature.forum.ForumViewModel2
import app.forumlist.ForumListViewModel
import app.ui.apk.ApkViewModel
import app.client.ui.feature.home.community.forum.ForumViewModel
import app.ui.forum.board.ForumBoardViewModel2
import app.home.viewmodel.HomePageViewModel
import app.home.profile.follow.FollowListViewModel
import app.forum.board.ForumBoardListViewModel
import app.user.follow.FollowUserListViewModel
import app.forum.thread.EmptyViewModel
import app.forum.thread.like.ForumThreadLikeListViewModel
import app.forum.thread.likedby.ForumThreadLikedByListViewModel
import app.exchange.EmptyListViewModel
import app.user.list.UserListViewModel
import app.viewmodel.home.HomeViewModel2
import app.viewmodel.settings.SettingsViewModel
import app.person.comment.PersonCommentListViewModel
import app.post.PostCreateViewModel
import app.search.SearchViewModel
import app.thread.detail2.ForumThreadDetailViewModel2
import app.ui.player.PlayerViewModel
import update.dialog.UpdateViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves every get() lazily, by the constructor parameter's type, when a screen first asks
 * for that ViewModel. A dependency missing from the loaded modules therefore fails only when that
 * screen opens, not at startup. This module has to be passed to Koin alongside the modules that
 * provide those dependencies. Declaration order inside the block does not matter.
 */
internal val viewModelModule = module {
    // Each viewModel definition is keyed by its class, so declaring the same class twice clashes
    // unless overriding is allowed. Same-named classes from different packages are distinct keys
    // and can coexist.
    viewModel { AppViewModel(get()) }

    // The two get() calls are resolved separately by their parameter types. If both parameters
    // share one type, they receive whatever that type's definition yields, the same instance if it
    // is a single.
    viewModel { MainViewModel(get(), get()) }

    viewModel {
        PageStateViewModel(get())
    }

    viewModel { HomeViewModel(get()) }

    viewModel { HomePageViewModel(get()) }

    viewModel { CommunityViewModel(get()) }

    viewModel { PlayingViewModelV2(get()) }

    viewModel { ProfileViewModel(get()) }

    viewModel { SplashViewModel(get()) }

    // Three dependencies resolved by type. Adding a constructor parameter means a definition for
    // its type must exist, or creation throws.
    viewModel { ApkViewModel(get(), get(), get()) }

    viewModel { LoginViewModel(get()) }

    viewModel { RegisterViewModel(get()) }

    viewModel { EmptyListViewModel(get()) }

    viewModel { UserListViewModel(get()) }

    viewModel { EditProfileViewModel(get()) }

    viewModel { PhoneNumberModifiedViewModel(get()) }

    viewModel { TaskCenterViewModel(get()) }

    viewModel { TestListViewModel(get()) }

    viewModel { SettingViewModel(get()) }

    viewModel { ForumSelectedViewModel(get()) }

    viewModel { TagSelectViewModel(get()) }

    viewModel { ForumListViewModel(get()) }

    viewModel { ForumThreadListViewModel(get()) }

    viewModel { ForumThreadDetailViewModel(get()) }

    viewModel { ForumThreadDetailViewModel2(get()) }

    viewModel { ForumBoardViewModel(get()) }

    viewModel { PlayerViewModel(get()) }

    viewModel { PostStandardViewModel(get()) }

    viewModel { PostCreateViewModel(get()) }

    viewModel { ForumViewModel(get()) }

    viewModel { ForumBoardViewModel2(get()) }

    viewModel { FollowListViewModel(get()) }

    viewModel { FollowViewModel(get()) }

    viewModel { ForumBoardListViewModel(get()) }

    viewModel { FollowUserListViewModel(get()) }

    viewModel { EmptyViewModel(get()) }

    viewModel { ForumThreadLikeListViewModel(get()) }

    viewModel { ForumThreadLikedByListViewModel(get()) }

    viewModel { PersonViewModel(get()) }

    viewModel { UpdateViewModel(get()) }

    viewModel { PersonCommentListViewModel(get()) }

    viewModel { RankViewModel(get()) }

    viewModel { GameListViewModel(get()) }

    viewModel { LutteryViewModel(get()) }

    viewModel { SearchViewModel(get()) }

    viewModel { SettingsViewModel(get()) }

    viewModel { BlockListViewModel(get()) }

    viewModel { AppDetailViewModel(get()) }

    viewModel { ApplicationViewModel(get()) }

    viewModel { VideoThreadListViewModel(get()) }
    // ForumViewModel2 and ForumViewModel are separate types with separate definitions. Removing
    // one does not affect screens that request the other.
    viewModel { ForumViewModel2(get()) }
    viewModel { SearchResultListViewModel(get()) }
    viewModel { HomeViewModel2(get()) }
}
