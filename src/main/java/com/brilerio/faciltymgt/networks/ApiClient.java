/*
 * Builds the Retrofit clients the app reaches its servers through. getApiService lazily creates
 * and caches one ApiInterface against the server URL read from SharedPrefManager, while getClient
 * builds a fresh Retrofit instance for any base URL and is called directly for another server.
 * getSSLContext and getX509TrustManager produce a TLS context using the platform's certificate
 * store, also cached after its first build.
 */
package com.brilerio.faciltymgt.networks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Utils.AppException;
import com.brilerio.faciltymgt.xApplication;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

	private static SSLContext sslSocketContext;
	private static ApiInterface apiService;

	public static ApiInterface getApiService() {
		try {
			// The service is built once and keeps the URL read at that moment; apiService is
			// assigned only here, so a later change to the stored server URL does not reach it.
			if (apiService == null) {
				SharedPrefManager sharedPrefManager = new SharedPrefManager(xApplication.getContext());
				String url = sharedPrefManager.getClientServerUrl();
				apiService = getClient(url).create(ApiInterface.class);
			}
		} catch (Exception e) {
			// A failure, for example a malformed stored URL rejected by baseUrl, is printed and
			// null is returned, and the next call tries again.
			AppException.print(e);
		}
		return apiService;
	}

	public static Retrofit getClient(String baseUrl) {

		// Lenient parsing accepts loosely formed JSON, and serializeNulls writes null fields
		// instead of dropping them.
		Gson gson = new GsonBuilder()
				.setLenient()
				.serializeNulls()
				.create();

		// Requests carry the auth token and credentials, so nothing is logged.
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

		// Each call builds a new OkHttpClient with one-minute connect, read and write timeouts.
		final OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(1, TimeUnit.MINUTES)
				.readTimeout(1, TimeUnit.MINUTES)
				.writeTimeout(1, TimeUnit.MINUTES)
				.addInterceptor(interceptor)
				.build();

		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(okHttpClient)
				.build();
	}

	private static OkHttpClient getUnsafeOkHttpClient() {
		OkHttpClient client = new OkHttpClient();
		try {
			OkHttpClient.Builder builder = client.newBuilder();
			builder.sslSocketFactory(getSSLContext().getSocketFactory());
			client = builder
					.readTimeout(1, TimeUnit.MINUTES)
					.addNetworkInterceptor(new HTTPInterceptor())
					.connectTimeout(1, TimeUnit.MINUTES)
					.writeTimeout(1, TimeUnit.MINUTES)
					.build();
		} catch (Exception e) {
			AppException.print(e);
		}
		return client;
	}

	private static class HTTPInterceptor implements Interceptor {
		@Override
		public Response intercept(Chain chain) throws IOException {
			return chain.proceed(chain.request());
		}
	}

	public static SSLContext getSSLContext() {
		try {
			// Built at most once; if init fails the field stays null, null is returned and the
			// next call retries.
			if (sslSocketContext == null) {
				TrustManager[] trustManagers = new TrustManager[]{
						getX509TrustManager()
				};
				SSLContext instance = SSLContext.getInstance("TLSV1.2");
				instance.init(null, trustManagers, new SecureRandom());
				sslSocketContext = instance;
			}
		} catch (Exception e) {
			AppException.print(e);
		}
		return sslSocketContext;
	}

	// Platform default trust manager, backed by the system certificate store.
	public static X509TrustManager getX509TrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (Exception e) {
			AppException.print(e);
		}
		return null;
	}

}
