/*
 * Builds one of several dependency objects chosen by caseId and resolves its two inputs from the
 * stored providers on each get call. Cases 0 to 5 take both values from InstanceProviders and pass
 * them to a constructor; for example, case 3 builds NetworkState from a Context and a Handler. The
 * constructor taking a GifByteBufferHelper sets caseId 6. That path returns the user-agent string
 * derived from the resolved Context instead of a new object.
 */
package app.theme3;

import android.content.Context;
import android.os.Handler;

import com.qualeren.sdk.internal.framework.api.UserAgentProvider;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.SuggestionUrlBuilder;
import com.qualeren.sdk.internal.repository.search.SearchDependencies;

import eg.InstanceProvider;
import ff.InstanceFactory;
import app.image.GifByteBufferHelper;
import app.ui.FloatingViewController;
import app.network.observer.NetworkState;
import app.keyboard.factory.ViewsHandler;
import app.vibes4.VibesBottomPanel;
import app.vibes4.VibesRecyclerScreen;

import java.util.Objects;

public final class ProviderSwitchFactory implements InstanceFactory {
  /**
   * Chooses the branch in get; it is set once by a constructor and never changed.
   */
  public final int caseId;
  public final InstanceProvider firstProvider;
  /**
   * Typed Object because the caseId 6 constructor stores a GifByteBufferHelper module here instead of an
   * InstanceProvider.
   */
  public final Object secondProvider;

  /**
   * Used for cases 0 to 5. paramInt is stored unchecked, so any value outside that range sends get
   * to the fallback path below.
   */
  public ProviderSwitchFactory(InstanceProvider paramProvider1, InstanceProvider paramProvider2, int paramInt) {
    this.caseId = paramInt;
    this.firstProvider = paramProvider1;
    this.secondProvider = paramProvider2;
  }

  public Object get() {
    switch (this.caseId) {
      case 0: {
        Context context = (Context) this.firstProvider.get();
        Context context2 = context;
        // Because secondProvider is typed Object, cases 0 to 5 cast it back to InstanceProvider
        // before resolving it.
        KeyStyles keyStyles = (KeyStyles) ((InstanceProvider) this.secondProvider).get();
        KeyStyles keyStyles2 = keyStyles;
        return new DrawableTinter(context2, keyStyles2);
      }
      case 1: {
        ViewsHandler viewsHandler = (ViewsHandler) this.firstProvider.get();
        ViewsHandler viewsHandler2 = viewsHandler;
        VibesBottomPanel vibesBottomPanel = (VibesBottomPanel) ((InstanceProvider) this.secondProvider).get();
        VibesBottomPanel vibesBottomPanel2 = vibesBottomPanel;
        return new VibesRecyclerScreen(viewsHandler2, vibesBottomPanel2);
      }
      case 2: {
        Handler handler = (Handler) this.firstProvider.get();
        Handler handler2 = handler;
        Context context = (Context) ((InstanceProvider) this.secondProvider).get();
        Context context2 = context;
        return new FloatingViewController(handler2, context2);
      }
      case 3: {
        Context context = (Context) this.firstProvider.get();
        Context context3 = context;
        Handler handler = (Handler) ((InstanceProvider) this.secondProvider).get();
        Handler handler3 = handler;
        return new NetworkState(context3, handler3);
      }
      case 4: {
        ClientConfigRepository clientConfigRepository = (ClientConfigRepository) this.firstProvider.get();
        ClientConfigRepository clientConfigRepository2 = clientConfigRepository;
        Navigation navigation = (Navigation) ((InstanceProvider) this.secondProvider).get();
        Navigation navigation2 = navigation;
        return new SuggestionUrlBuilder(clientConfigRepository2, navigation2);
      }
      case 5: {
        DatabaseHolder database = (DatabaseHolder) this.firstProvider.get();
        DatabaseHolder database2 = database;
        TrackedLinkFactory trackedLinkFactory = (TrackedLinkFactory) ((InstanceProvider) this.secondProvider).get();
        TrackedLinkFactory trackedLinkFactory2 = trackedLinkFactory;
        return new SearchDependencies(database2, trackedLinkFactory2);
      }
      default:
        break;
    }
    // Reached for caseId 6 and any value outside 0 to 5. secondProvider must then hold a
    // GifByteBufferHelper, or this cast throws.
    GifByteBufferHelper module = (GifByteBufferHelper) this.secondProvider;
    Context context = (Context) this.firstProvider.get();
    Context context2 = context;
    // Throws NullPointerException when the caseId 6 constructor was given a null module; after
    // this check the module plays no further part.
    Objects.requireNonNull(module);
    GifByteBufferHelper.requireNonNullParam(context2, "context");
    // A new UserAgentProvider is built around the resolved context on each call, and the String
    // comes from getUserAgent().getValue().
    String str = (String) new UserAgentProvider(context2).getUserAgent().getValue();
    // A null user agent throws NullPointerException with this message instead of being returned.
    return Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fixes caseId at 6. The argument order puts the module first and the provider second, which is
   * the reverse of the field order the other constructor fills.
   */
  public ProviderSwitchFactory(GifByteBufferHelper paramModule, InstanceProvider paramProvider) {
    this.caseId = 6;
    this.secondProvider = paramModule;
    this.firstProvider = paramProvider;
  }
}
