package themedata;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

/** Provides the Moshi the chat client and chat API read their JSON with. */
public final class ThemeDataFactory implements Factory<Moshi> {
    @Override
    public Moshi get() {
        return new Moshi.Builder().build();
    }

    public static ThemeDataFactory create() {
        return new ThemeDataFactory();
    }
}
