/*
 * Dagger module that builds one Retrofit client for the base URL passed to its constructor, then
 * makes the RetrofitApiInterface proxy from that client. Both are singletons in the component, so
 * every screen shares one client that adapts calls to RxJava2 Observables and parses bodies with
 * Gson.
 */
package garvidor.companyapp.training.Network;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the server's Retrofit client for the base URL it is given.
 */
@Module
public class NetModule {
    private String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public RetrofitApiInterface provideApi(Retrofit retrofit) {
        return retrofit.create(RetrofitApiInterface.class);
    }
}
