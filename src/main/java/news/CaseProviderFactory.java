package news;

import android.content.Context;

import app.vibes.ShareHelper;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerContentFilter;

import javax.inject.Provider;

/** Id 2 builds the vibe share helper, any other id the stickers' content filter, each from the context. */
public final class CaseProviderFactory implements ff.c_2 {
    public final Provider contextProvider;
    public final int id;

    public CaseProviderFactory(Provider contextProvider, int id) {
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        if (id == 2) {
            return new ShareHelper(context);
        }
        return new StickerContentFilter(context);
    }
}
