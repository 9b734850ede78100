/*
 * Builds the app's Koin dependency graph and starts it when the process creates the Application.
 * The module mixes three lifetimes: single definitions are created once per started graph and
 * shared, factory definitions are built afresh on every injection, and viewModel definitions are
 * scoped to the owning screen's ViewModelStore. onCreate records the application context, then
 * replaces any running graph with one bound to this Application, so androidContext() inside the
 * definitions resolves to it.
 */
package com.norlaro.ire

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import com.norlaro.ire.data.error.mapper.ErrorMapper
import com.norlaro.ire.data.local.IREEnvironmentLocal
import com.norlaro.ire.data.local.IREEnvironmentLocalSource
import com.norlaro.ire.data.local.IREPlanogramsLocal
import com.norlaro.ire.data.local.IREPlanogramsLocalSource
import com.norlaro.ire.data.remote.RetrofitClient
import com.norlaro.ire.data.remote.apis.IREPlanogramsApi
import com.norlaro.ire.data.repository.IREAuthAppRepository
import com.norlaro.ire.data.repository.IREPlanogramRepository
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.sync.SyncController
import com.norlaro.ire.errors.ErrorManager
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.login.IREChangePasswordViewModel
import com.norlaro.ire.ui.login.IRELoginViewModel
import com.norlaro.ire.ui.planograms.IRECameraViewModel
import com.norlaro.ire.ui.planograms.IREPlanogramsViewModel
import com.norlaro.ire.ui.results.IREResultsViewModel
import com.norlaro.ire.ui.screens.viewmodel.IREPlanogramProcessorViewModel
import com.norlaro.ire.ui.settings.IRESettingsViewModel
import com.norlaro.ire.ui.splash.IRESplashViewModel
import com.norlaro.ire.ui.sync.IRESyncViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The API, the repositories and the SyncController are made anew for each user, so a screen or
 * host sync after a change of environment talks to the new one.
 */
val appModule = module {
    single { FirebaseAuth.getInstance() }
    single { IREAuthAppRepository() }
    single { ErrorMapper(androidContext()) }
    single { ErrorManager(get()) }
    // Registered under the interface type only, so consumers must ask for
    // IREEnvironmentLocalSource, not the concrete class.
    single<IREEnvironmentLocalSource> { IREEnvironmentLocal(androidContext()) }
    single<IREPlanogramsLocalSource> { IREPlanogramsLocal(androidContext()) }
    // Each injection builds a new Retrofit instance and API proxy; the two get() calls are
    // resolved by the parameter types of getRetrofit.
    factory { RetrofitClient.getRetrofit(get(), get(), androidContext()).create(IREPlanogramsApi::class.java) }
    factory<IREPlanogramRepositorySource> { IREPlanogramRepository(get(), get(), androidContext()) }
    factory { SyncController(androidContext(), get()) }

    // Each get() in these view models is resolved by constructor parameter type when the screen
    // first asks for it, not when the module loads.
    viewModel { IRESplashViewModel(get()) }
    viewModel { IRELoginViewModel(get()) }
    viewModel { IREChangePasswordViewModel(get()) }
    viewModel { IRESettingsViewModel(get()) }
    viewModel { IRESyncViewModel(get()) }
    viewModel { IREPlanogramsViewModel(get()) }
    viewModel { IREResultsViewModel() }
    viewModel { IREPlanogramProcessorViewModel(get(), get(), androidContext()) }
    viewModel { IRECameraViewModel() }
}

class IREApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        StandaLoneModule.instance.applicationContext = this
        // A host may create the Application again in the same process (Robolectric does, once
        // a test): the previous graph goes with the previous Application.
        stopKoin()
        // androidContext must be registered before any definition that calls androidContext() is
        // resolved, or that resolution fails.
        startKoin {
            androidContext(this@IREApplication)
            modules(appModule)
        }
    }
}
