/*
 * Builds the graph for one MochaIME instance on top of the shared AppComponent. The constructor
 * wraps the IME as an instance supplier, derives an Editor provider from it, and combines these
 * with the app's context, analytics and theme providers into the EventTracker provider; the model
 * and view-model providers come from shared holder instances. createController() assembles an
 * ExpandedButtonsScreen from those providers, fresh theme objects and three IME parts. Each IME
 * accessor asks mochaIme again on every call and throws NullPointerException instead of returning
 * null.
 */
package app.di;

import android.content.Context;

import com.qualeren.keyboard.framework.MochaIME;

import analytics.EventsSdkFactory;
import app.analytics2.AnalyticsSink;
import app.analytics2.EventTracker;
import app.di.internal.InstanceFactory;
import app.di.internal.ScopedProvider;
import app.di.provider.Provider;
import app.image.GifByteBufferHelper;
import app.keyboard.factory.Editor;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.keyboard.factory.Toolbar2;
import app.keyboard.factory.ViewsHandler;
import app.keyboard.state.InputMethodState;
import app.theme.ThemeRepository;
import app.theme3.SolidBackgroundProvider;
import keyboard.expandedbuttons.ExpandedButtonsModel;
import keyboard.expandedbuttons.ExpandedButtonsScreen;
import keyboard.expandedbuttons.ExpandedButtonsViewModel;
import keyboard.expandedbuttons.ExpandedButtonsModelProvider;
import keyboard.expandedbuttons.ExpandedButtonsViewModelProvider;

import java.util.Objects;

public final class KeyboardComponent implements app.keyboard.factory.ToolbarHost, di.ImeComponent {
    public final AppComponent appComponent;
    public final MochaIME mochaIme;
    /**
     * Supplies mochaIme to editorProvider, which reads the editor lazily on each get().
     */
    public InstanceFactory mochaImeProvider;
    public EditorProvider editorProvider;
    /**
     * The unwrapped EventsSdkFactory, stored from inside the scope call; keyboardAnalyticsProvider
     * is its scoped wrapper.
     */
    public EventsSdkFactory analyticsRepository;

    public Provider<EventTracker> keyboardAnalyticsProvider;
    public Provider<ExpandedButtonsModel> navigationState;
    public Provider<ExpandedButtonsViewModel> viewModelProvider;

    public KeyboardComponent(AppComponent appComponent, MochaIME mochaIme) {

        this.appComponent = appComponent;
        this.mochaIme = mochaIme;

        this.mochaImeProvider = (InstanceFactory) InstanceFactory.of(mochaIme);
        this.editorProvider = new EditorProvider(this.mochaImeProvider);

        // editorProvider must be assigned first because the factory takes it. The app-side
        // providers come from the AppComponent, which therefore must already be constructed.
        this.keyboardAnalyticsProvider = ScopedProvider.scope(this.analyticsRepository = new EventsSdkFactory(appComponent.handlerProvider, appComponent.ecAnalyticsProvider, this.editorProvider, appComponent.pcPreferencesProvider, HandlerProvider.HandlerProviderHolder.instance , NetworkConfigProvider.NetworkConfigProviderHolder.instance , 0));
        // The model and view model come from shared holder factories, each wrapped here with
        // ScopedProvider.scope.
        this.navigationState = ScopedProvider.scope(ExpandedButtonsModelProvider.ExpandedButtonsModelHolder.instance);
        this.viewModelProvider = ScopedProvider.scope(ExpandedButtonsViewModelProvider.ExpandedButtonsViewModelHolder.instance);
    }
    /**
     * Builds a new controller on each call. Only the model and view model come from this
     * component's providers; everything else is fetched or built fresh.
     */
    public ExpandedButtonsScreen createController() {

        ExpandedButtonsModel model = this.navigationState.get();
        AppComponent appComponent = this.appComponent;
        ThemeRepository themeRepository =appComponent.pcPreferencesProvider.get();
        // createKeyboardStore returns a new SolidBackgroundProvider each time, so each controller
        // gets its own.
        SolidBackgroundProvider backgroundProvider =appComponent.createKeyboardStore();
        Context  context = appComponent.context;
        // AppComponent.buildUtilsConfig passes context and analytics, but this InputMethodState is
        // built from theme data, a background provider and the context.
        InputMethodState state = new InputMethodState(themeRepository,backgroundProvider,context);
        Context context2 = appComponent.context;
        // These three go through the IME accessors below and throw NullPointerException if the IME
        // returns null for any of them, before the controller is built.
        ViewsHandler viewsHandler = getViewsHandler();
        LifecycleOwner owner = getLifecycleOwner();
        Navigator navigator = getNavigator();
        ExpandedButtonsViewModel vm = this.viewModelProvider.get();
        AnalyticsSink analytics = this.appComponent.ecAnalyticsProvider.get();
        ExpandedButtonsScreen controller = new ExpandedButtonsScreen(
                model,
                state,
                 context2,
                viewsHandler,
                owner,
                navigator,
                vm,
                analytics
        );

        return controller;
    }


    /**
     * Same lookup as EditorProvider.get(), but made against the mochaIme field directly instead of
     * through the provider.
     */
    @Override
    public Editor getEditor() {
        GifByteBufferHelper.requireNonNullParam(this.mochaIme, "mochaIME");
        Editor editor = this.mochaIme.getEditor();
        Objects.requireNonNull(editor, "Cannot return null from a non-@Nullable @Provides method");
        return editor;
    }
    @Override
    public LifecycleOwner getLifecycleOwner() {
        GifByteBufferHelper.requireNonNullParam(this.mochaIme, "mochaIME");
        LifecycleOwner lifecycleOwner = this.mochaIme.getLifecycleOwner();
        Objects.requireNonNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycleOwner;
    }

    @Override
    public Navigator getNavigator() {
        GifByteBufferHelper.requireNonNullParam(this.mochaIme, "mochaIME");
        Navigator navigator = this.mochaIme.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }

    /**
     * Not called by createController; it is one of the accessors the implemented interfaces
     * require.
     */
    @Override
    public Toolbar2 getToolbar() {
        GifByteBufferHelper.requireNonNullParam(this.mochaIme, "mochaIME");
        Toolbar2 toolbar = this.mochaIme.getToolbar();
        Objects.requireNonNull(toolbar, "Cannot return null from a non-@Nullable @Provides method");
        return toolbar;
    }

    @Override
    public ViewsHandler getViewsHandler() {
        GifByteBufferHelper.requireNonNullParam(this.mochaIme, "mochaIME");
        ViewsHandler viewsHandler = this.mochaIme.getViewsHandler();
        Objects.requireNonNull(viewsHandler, "Cannot return null from a non-@Nullable @Provides method");
        return viewsHandler;
    }

    /**
     * Returns the EventTracker from the scoped provider built in the constructor.
     */
    @Override
    public EventTracker getKeyboardAnalytics() { return keyboardAnalyticsProvider.get(); }

}
