package catalog;

import app.chat.ChatEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

import xk.RestClient;

/** Provides the chat server's endpoint from the chat REST client; only id 9 is bound. */
public final class ThemeListFactory implements Factory<ChatEndpoint> {
    public final int id;
    public final Provider restClientProvider;

    public ThemeListFactory(Provider restClientProvider, int id) {
        this.id = id;
        this.restClientProvider = restClientProvider;
    }

    @Override
    public ChatEndpoint get() {
        return ((RestClient) restClientProvider.get()).create(ChatEndpoint.class);
    }
}
