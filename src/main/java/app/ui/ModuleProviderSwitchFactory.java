/*
 * Builds one of six objects chosen by caseId, each from two javax.inject Providers that are
 * resolved on each get call. Cases 1 to 4 resolve both providers and construct the result, while
 * case 0 resolves only the first. Every other caseId falls into the default branch, which builds a
 * RestClient from an HTTP client and a wrapped Moshi. The static create always picks caseId 1.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.a0_2;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.ml.MachineLearningImplementation;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.shop.MochaShopSdk;

import al.JsonConverterFactory;
import javax.inject.Provider;
import ff.InstanceFactory;
import ie.Moshi;
import app.image.GifByteBufferHelper;
import uj.HttpClient;
import xk.RestClient;

public final class ModuleProviderSwitchFactory implements InstanceFactory<Object> {
  public final int caseId;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public Object get() {
    switch (this.caseId) {
      case 0: {
        Context context = (Context) firstProvider.get();
        // Passes the provider itself, not its value, so ClockedContext decides when to resolve it.
        Provider provider = this.secondProvider;
        return new ClockedContext(context, (eg.a_2) provider);
      }
      case 1: {
        Context context = (Context) firstProvider.get();
        Handler handler = (Handler) secondProvider.get();
        return new ToastPresenter(context, handler);
      }
      case 2: {
        DatabaseHolder database = (DatabaseHolder) firstProvider.get();
        a0_2 impressionTracker = (a0_2) secondProvider.get();
        return new MachineLearningImplementation(database, impressionTracker);
      }
      case 3: {
        // Both values are fetched untyped and cast only in the constructor call, so a wrong type
        // surfaces there as ClassCastException.
        Object d = firstProvider.get();
        Object d2 = secondProvider.get();
        return new ProductClickHandler((Navigation) d, (Analytics) d2);
      }
      case 4: {
        PreferenceStore preferenceStore = (PreferenceStore) firstProvider.get();
        ProductClickHandler productClickHandler = (ProductClickHandler) secondProvider.get();
        return new MochaShopSdk(preferenceStore, productClickHandler);
      }
      // Covers caseId 5 and every value not listed above.
      default: {
        HttpClient okHttpClient = (HttpClient) firstProvider.get();
        // The value from secondProvider is wrapped in a newly constructed ie.Moshi, so moshi is
        // never null at the check below.
        Moshi moshi = new Moshi((com.squareup.moshi.Moshi) secondProvider.get());
        GifByteBufferHelper.requireNonNullParam(okHttpClient, "okHttpClient");
        GifByteBufferHelper.requireNonNullParam(moshi, "moshi");
        // Uses the chat base URL and a JSON converter over the given mapper. Both inputs must be
        // non-null before this point.
        RestClient.Builder builder = new RestClient.Builder();
        // The setting chat.server (e.g. http://127.0.0.1:8080/) points it at a stand-in server
        builder.baseUrl(System.getProperty("chat.server", "https://aicompletion.example/"));
        JsonConverterFactory converterFactory = new JsonConverterFactory(moshi);
        // The converter is appended to the builder's list rather than replacing its contents.
        builder.converterFactories.add(converterFactory);
        builder.client = okHttpClient;
        return builder.build();
      }
    }
  }

  public ModuleProviderSwitchFactory(Provider paramProvider1, Provider paramProvider2, int paramInt) {
    this.caseId = paramInt;
    this.firstProvider = paramProvider1;
    this.secondProvider = paramProvider2;
  }

  /**
   * Always uses caseId 1, so get on the result returns a ToastPresenter built from the Context of
   * the first provider and the Handler of the second.
   */
  public static ModuleProviderSwitchFactory create(Provider paramProvider1, Provider paramProvider2) {
    return new ModuleProviderSwitchFactory(paramProvider1, paramProvider2, 1);
  }
}
