/*
 * Combines seven small constructions in one Factory class. The constructor fixes a case index and
 * one untyped delegate provider. get() then casts the delegate's value to the type that case needs
 * and wraps it. Indices 0 to 5 each choose their own wrapper, and every other index, including
 * negative ones, falls to the default branch, which builds a WorkManagerProvider from a Context.
 */
package app.vibes;

import android.content.Context;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.di.VibesModule;
import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.data.StateHolder;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.vibes.VibesRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkProviderFactory implements Factory {

    // The case index selects which object is built from the single delegate.
    @Override
    public final Object get() {
        // The delegate's value must be of the type its case casts to; if it is not, get() throws
        // ClassCastException, not the constructor. Example: new SdkProviderFactory(p, 4) needs
        // p.get() to return a DatabaseBuilder and yields a DatabaseHolder.
        switch (caseIndex) {
        case 0: {
 Context context = (Context)
            delegateProvider.get();
 return new ContextHolder(context);

            }
        case 1: {
 StateHolder stateHolder = (StateHolder)
            delegateProvider.get();
 return new MochaContentSdk(stateHolder);

            }
        case 2: {
 VibesRepository repository = (VibesRepository)
            delegateProvider.get();
 return new VibesModule(repository);

            }
        case 3: {
 DatabaseHolder databaseHolder = (DatabaseHolder)
            delegateProvider.get();
 // Case 3 takes a DatabaseHolder, the type case 4 produces, so a case-3 factory can be fed by a
 // case-4 one.
 return new Analytics(databaseHolder);

            }
        case 4: {
 DatabaseBuilder database = (DatabaseBuilder)
            delegateProvider.get();
 return new DatabaseHolder(database);

            }
        case 5: {
 PreferenceStore preferenceStore = (PreferenceStore)
            delegateProvider.get();
 return new TrackedLinkFactory(preferenceStore);

            }
        default: {
 Context context = (Context)
            delegateProvider.get();
 return new WorkManagerProvider(context);

        }
	}
	}

	public final int caseIndex;

    @SuppressWarnings("rawtypes")
	public final Provider delegateProvider;
    /**
     * Neither argument is checked here; the index is only read when get() runs.
     */
    public SdkProviderFactory(Provider delegateProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegateProvider = delegateProvider;
    }
}
