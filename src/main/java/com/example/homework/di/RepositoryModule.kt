/*
 * Hilt bindings that chain the Retrofit-generated API service into HomeDataSource and then into
 * CameraRepository.
 */
package com.example.homework.di

import android.content.Context
import com.example.homework.datasource.HomeDataSource
import com.example.homework.network.HomeApiService
import com.example.homework.ui.home.repository.CameraRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Unscoped, so each injection asks Retrofit for a fresh service proxy, while the Retrofit
     * instance itself stays a singleton.
     */
    @Provides
    fun providesHomeApiService(retrofit: Retrofit): HomeApiService {
        return retrofit.create(HomeApiService::class.java)
    }

    @Provides
    fun provideHomeDataSource(
        apiService: HomeApiService, @ApplicationContext appContext: Context
    ): HomeDataSource {
        return HomeDataSource(apiService, appContext)
    }

    /**
     * Unscoped, so every injection site gets a new CameraRepository along with its own data
     * source.
     */
    @Provides
    fun provideHomeRepository(dataSource: HomeDataSource): CameraRepository {
        return CameraRepository(dataSource)
    }
}
