/*
 * Builds the Koin module that tells dependency injection how to create each screen's view model,
 * so screens request them by type instead of constructing them. Most entries pass Koin a prepared
 * definition object rather than an inline lambda. AppViewModel is the only one built inline, and
 * DialogViewModel alone is a single app-wide instance. Nothing here runs until the module is
 * loaded at Koin start-up.
 */
package com.normevo.box.di

import app.dialog.base.AppViewModel

import android.app.Application
import app.dialog.base.DialogViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every viewModel entry is held in the requesting ViewModelStoreOwner, so one Activity or Fragment
 * keeps the same instance across configuration changes.
 */
internal val viewModelModule = module {
    // get() resolves AppViewModel's constructor argument by its declared type, so that type must
    // be registered when Koin starts or the first request fails.
    viewModel { AppViewModel(get()) }

    // Some definitions are reached through an instance property and others are passed as the
    // object itself. Either form must be a definition lambda for this overload to accept it.
    viewModel(definition = MainViewModelDefinition.instance)

    viewModel(definition = PageStateViewModelDefinition.instance)

    viewModel(definition = HomeViewModelDefinition)

    viewModel(definition = HomePageViewModelDefinition)

    viewModel(definition = CommunityViewModelDefinition)

    viewModel(definition = PlayingViewModelV2Definition)

    viewModel(definition = ProfileViewModelDefinition)

    viewModel(definition = SplashViewModelDefinition)

    viewModel(definition = ApkViewModelDefinition.instance)

    viewModel(definition = LoginViewModelDefinition.instance)

    viewModel(definition = RegisterViewModelDefinition.instance)

    viewModel(definition = EmptyListViewModelDefinition.instance)

    viewModel(definition = UserListViewModelDefinition.instance)

    viewModel(definition = EditProfileViewModelDefinition.instance)

    viewModel(definition = PhoneNumberModifiedViewModelDefinition.instance)

    viewModel(definition = TaskCenterViewModelDefinition.instance)

    viewModel(definition = TestListViewModelDefinition.instance)

    viewModel(definition = SettingViewModelDefinition.instance)

    viewModel(definition = ForumSelectedViewModelDefinition.instance)

    viewModel(definition = TagSelectViewModelDefinition.instance)

    viewModel(definition = ForumListViewModelDefinition.instance)

    viewModel(definition = ForumThreadListViewModelDefinition.instance)

    viewModel(definition = ForumThreadDetailViewModelDefinition.instance)

    viewModel(definition = ForumThreadDetailViewModel2Definition.instance)

    viewModel(definition = ForumBoardViewModelDefinition.instance)

    viewModel(definition = PlayerViewModelDefinition.instance)

    viewModel(definition = PostStandardViewModelDefinition.instance)

    viewModel(definition = PostCreateViewModelDefinition.instance)

    // Plain is a member of ForumViewModelDefinition and is a separate value from the object passed
    // further down.
    viewModel(definition = ForumViewModelDefinition.Plain)

    viewModel(definition = ForumBoardViewModel2Definition)

    viewModel(definition = FollowListViewModelDefinition)

    viewModel(definition = FollowViewModelDefinition)

    viewModel(definition = ForumBoardListViewModelDefinition)

    viewModel(definition = FollowUserListViewModelDefinition)

    viewModel(definition = EmptyViewModelDefinition)

    viewModel(definition = ForumThreadLikeListViewModelDefinition)

    viewModel(definition = ForumThreadLikedByListViewModelDefinition)

    viewModel(definition = PersonViewModelDefinition)

    viewModel(definition = UpdateViewModelDefinition)

    viewModel(definition = PersonCommentListViewModelDefinition)

    viewModel(definition = PublishCommentViewModelDefinition)

    viewModel(definition = RankViewModelDefinition)

    viewModel(definition = GameListViewModelDefinition)

    viewModel(definition = LutteryViewModelDefinition)

    viewModel(definition = SearchViewModelDefinition)

    viewModel(definition = SettingsViewModelDefinition)

    viewModel(definition = BlockListViewModelDefinition)

    viewModel(definition = AppDetailViewModelDefinition)

    viewModel(definition = ApplicationViewModelDefinition)

    viewModel(definition = VideoThreadListViewModelDefinition)
    viewModel(definition = ForumViewModelDefinition)
    viewModel(definition = SearchResultListViewModelDefinition)
    viewModel(definition = HomeViewModel2Definition)
    // single keeps one DialogViewModel for the whole Koin context, shared by every caller rather
    // than tied to a screen's lifecycle. get<Application>() needs the Application in the graph,
    // usually supplied through androidContext.
    single { DialogViewModel(get<Application>()) }
}
