// Stands for androidx.core.os.LocaleListCompat (renamed in the code). The library's class is final, so
// this wraps one.
package h0;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public final class g_2 {
    /** mImpl */
    public final LocaleListCompat a;

    private g_2(LocaleListCompat locales) {
        a = locales;
    }

    /** create */
    public static g_2 a(Locale... locales) {
        return new g_2(LocaleListCompat.create(locales));
    }

    /** get */
    public Locale b(int index) {
        return a.get(index);
    }

    /** wrap */
    public static g_2 c(LocaleList locales) {
        return new g_2(LocaleListCompat.wrap(locales));
    }

    /** LocaleListCompat.Api24Impl */
    public static final class a_2 {
        private a_2() {
        }

        /** getDefault */
        public static LocaleList c() {
            return LocaleList.getDefault();
        }
    }
}
