/*
 * Hilt singleton bindings for app-wide services: the Room database and its DAO, a Moshi JSON
 * parser, the Flipper debugging client and a Retrofit instance built on OkHttp. provideRetrofit
 * depends on Moshi and the Flipper client, so Hilt builds and starts Flipper before Retrofit is
 * first used. The context binding reads the static field that PxApplication sets in onCreate, so
 * it must not be resolved before then.
 */
package com.example.homework.di

import android.content.Context
import androidx.room.Room
import com.example.homework.adsManger.AdsManger
import com.example.homework.database.HistoryDao
import com.example.homework.database.PicSolveDataBase
import com.example.homework.utils.Constants
import com.example.homework.utils.PreferenceHelper
import com.example.homework.utils.network.BasicAuthInterceptor
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.core.FlipperClient
import com.facebook.flipper.plugins.crashreporter.CrashReporterPlugin
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.navigation.NavigationFlipperPlugin
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun getAppContext(): Context {
        // Returns the application instance stored by PxApplication.onCreate; the lateinit field
        // throws if it is read before that.
        return PxApplication.context
    }

    @Provides
    @Singleton
    fun provideAdsManger(): AdsManger {
        return AdsManger()
    }


    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext app: Context): PicSolveDataBase {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the table, losing saved history.
        return Room.databaseBuilder(app, PicSolveDataBase::class.java, "pic_solve_db.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideUserDao(db: PicSolveDataBase): HistoryDao {
        // The non-null assertion turns a null DAO into a crash at injection time.
        return db.historyDao()!!
    }


    @Provides
    @Singleton
    fun getMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        preferenceHelper: PreferenceHelper,
        moshi: Moshi, flipperClient: FlipperClient,
        @ApplicationContext context: Context
    ): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Body-level logging prints full requests and responses, including headers.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the API key out of the request logs
        loggingInterceptor.redactHeader("Authorization")
        val networkFlipperPlugin =
            flipperClient.getPlugin<NetworkFlipperPlugin>(NetworkFlipperPlugin.ID)
        if (networkFlipperPlugin != null) {
            FlipperOkhttpInterceptor(networkFlipperPlugin)
        }
        // Starting the client here means Flipper runs as soon as Retrofit is first provided.
        flipperClient.start()
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        httpClient.addInterceptor(BasicAuthInterceptor(preferenceHelper))

        // Interceptors run in the order they are added, so the logger sees each request after
        // BasicAuthInterceptor has modified it.
        httpClient.addInterceptor(loggingInterceptor)
        return Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(httpClient.build())
            .build()
    }


    /**
     * Registers the crash, database, navigation and network plugins; provideRetrofit later looks
     * up the network plugin by its ID.
     */
    @Provides
    @Singleton
    fun provideFlipper(@ApplicationContext context: Context): FlipperClient {
        // SoLoader must be initialised before the Flipper client loads its native code.
        SoLoader.init(context, false)
        val client: FlipperClient = AndroidFlipperClient.getInstance(context)
        client.addPlugin(CrashReporterPlugin.getInstance())
        client.addPlugin(DatabasesFlipperPlugin(context))
        client.addPlugin(NavigationFlipperPlugin.getInstance())
        client.addPlugin(NetworkFlipperPlugin())
        return client
    }
}
