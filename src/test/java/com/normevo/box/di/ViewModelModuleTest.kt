package com.normevo.box.di

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.normevo.box.data.bean.UpdateBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

/**
 * Koin as MyApplication starts it (the app's appModule, netModule and viewModelModule): every
 * ViewModel the module declares is created the way its screen asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelModuleTest {

    /** Screens that ask with no parameters (`by viewModel()`, `parametersOf()`). */
    private val noParameters = setOf(
        "HomeViewModel", "HomeViewModel2", "SplashViewModel", "SettingsViewModel", "SettingViewModel",
        "EditProfileViewModel", "RegisterViewModel", "LoginViewModel", "ForumSelectedViewModel", "MainViewModel",
        "TestListViewModel", "EmptyListViewModel", "TaskCenterViewModel", "UserListViewModel", "BlockListViewModel",
        "ProfileViewModel", "ApplicationViewModel", "HomePageViewModel", "PlayingViewModelV2", "AppViewModel",
    )

    /**
     * The rest pass their arguments (or extras): a home tab (RankFragment) has none, the forced
     * update page gets the update (ForceUpdateCallback).
     */
    private fun parameters(name: String): DefinitionParameters = when (name) {
        in noParameters -> emptyParametersHolder()
        "RankViewModel" -> parametersOf(null)
        "UpdateViewModel" -> parametersOf(Bundle().apply {
            putParcelable("bundle_update", UpdateBean().apply { uri = "download/app/1.apk" })
        })
        else -> parametersOf(Bundle())
    }

    @Test
    fun everyViewModelOfTheAppsModuleIsCreatedAsItsScreenAsks() {
        val koin = GlobalContext.get()
        // Module.definitions is Kotlin-internal to Koin; its getter is public on the JVM.
        @Suppress("UNCHECKED_CAST")
        val definitions = (Module::class.java.getMethod("getDefinitions").invoke(viewModelModule) as Set<BeanDefinition<*>>)
            .filter { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
        assertTrue(definitions.size > 40)
        val failed = definitions.mapNotNull { definition ->
            val name = definition.primaryType.java.simpleName
            try {
                @Suppress("UNCHECKED_CAST")
                val vm = koin.get<Any>(definition.primaryType as KClass<Any>, null) { parameters(name) }
                assertEquals(definition.primaryType.java, vm.javaClass)
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals("", failed.joinToString("\n"))
    }
}
