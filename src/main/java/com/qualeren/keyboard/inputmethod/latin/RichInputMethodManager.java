/*
 * Keeps one process-wide record of the keyboard's subtypes: the full supported set, parsed once
 * from an XML resource; the user's chosen set, either matched to the system locales or parsed from
 * a preference string; and the subtype now in use. initialize must run first. It wires up the
 * system InputMethodManager, the preferences and a per-package InputMethodInfo cache, then
 * reloadSubtypes picks the current subtype. For this keyboard, getEnabledSubtypes always returns
 * the chosen set, while other IMEs' lists are fetched from the system and cached. Each change of
 * current subtype ends in updateShortcutIme, which refreshes the spacebar-language flags and the
 * shortcut IME.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.compat.InputMethodManagerCompatWrapper;
import com.qualeren.keyboard.inputmethod.compat.InputMethodSubtypeCompatUtils;
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.LanguageOnSpacebarUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import app.analytics2.AnalyticsEvent;

import h0.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.di.AppComponent;
import app.di.AppHolder;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.xmlpull.v1.XmlPullParser;

public class RichInputMethodManager {
    /**
     * The single shared manager. It is built eagerly but stays unusable until initialize has
     * filled its fields.
     */
    public static final RichInputMethodManager instance = new RichInputMethodManager();
    /**
     * Also serves as the initialized flag: getInstance, initialize and getInputMethodManager all
     * test this field for null.
     */
    public InputMethodManagerCompatWrapper mCompatInputMethodManager;
    public InputMethodInfoCache mInputMethodInfoCache;
    public Context mContext;
    public SharedPreferences mPrefs;
    /**
     * Holds the supported subtypes parsed from the XML resource, despite the field name.
     * loadSupportSubtypes fills it and then returns it unchanged on later calls.
     */
    public List<InputMethodSubtype> mEnabledSubtypes;
    /**
     * The user's chosen subtypes. saveSubtypes replaces its contents, and loadCustomSubtypes
     * returns it when system-locale mode is off and it is non-empty.
     */
    public List<InputMethodSubtype> mCustomSubtypes = new ArrayList<>();

    public RichInputMethodSubtype mCurrentSubtype;
    public InputMethodInfo mShortcutInputMethod;
    public InputMethodSubtype mShortcutSubtype;
    /**
     * When non-null, getCurrentRichSubtype returns this in place of mCurrentSubtype.
     * updateShortcutIme and onLanguageChanged still use mCurrentSubtype directly.
     */
    public static RichInputMethodSubtype sForcedSubtype = null;

    @UsedForTesting
    public static void forceSubtype(final InputMethodSubtype forcedSubtype) {
        sForcedSubtype = RichInputMethodSubtype.getRichInputMethodSubtype(forcedSubtype);
    }

    public static RichInputMethodManager getInstance() {
        // Throws instead of returning a half-built manager, so every caller depends on initialize
        // having run earlier.
        if (instance.mCompatInputMethodManager == null) {
            throw new RuntimeException(
                    "RichInputMethodManager is used before initialization");
        }
        return instance;
    }

    public static void initialize(final Context context) {
        final RichInputMethodManager manager = instance;
        // Makes the call idempotent: a second call returns at once and keeps the first context.
        if (manager.mCompatInputMethodManager != null) {
            return;
        }

        manager.mCompatInputMethodManager = new InputMethodManagerCompatWrapper(context);

        // mContext and mPrefs must be set before the two load calls below, because
        // loadSupportSubtypes reads resources through mContext and loadCustomSubtypes reads
        // mPrefs.
        manager.mContext = context;

        manager.mPrefs = SdkPreferences.getPreferences(context);

        manager.mInputMethodInfoCache =
                manager.new InputMethodInfoCache(manager.mCompatInputMethodManager.mImm, context.getPackageName());
        // The supported set must exist before loadCustomSubtypes, since system-locale mode matches
        // locales against mEnabledSubtypes.
        manager.mEnabledSubtypes = manager.loadSupportSubtypes();
        manager.mCustomSubtypes = manager.loadCustomSubtypes();

        // The lock plus the flag make SubtypeLocaleUtils initialize at most once, even if several
        // threads get here together.
        synchronized (SubtypeLocaleUtils.sInitializeLock) {
            if (!SubtypeLocaleUtils.sInitialized) {
                SubtypeLocaleUtils.initLocked(context);
                SubtypeLocaleUtils.sInitialized = true;
            }
        }

        // Runs last because it needs the cache, the preferences and both subtype lists in place.
        manager.reloadSubtypes();
    }

    // Find a matching subtype with the given locale.
    public final InputMethodSubtype findMatchingSubtype(final Locale locale, List<InputMethodSubtype> subtypes) {
        // A null list means "search this IME's enabled subtypes", which getEnabledSubtypes serves
        // from loadCustomSubtypes.
        if (subtypes == null)
            subtypes = getEnabledSubtypesForCurrentIme(true);
        int size = subtypes.size();
        for (int i = 0; i < size; i++) {
            final InputMethodSubtype subtype = subtypes.get(i);
            if (InputMethodSubtypeCompatUtils.getLocaleObject(subtype).equals(locale))
                return subtype;
        }
        // The four passes get looser in turn: equal Locale, then language+country+variant, then
        // language+country, then language only. Each pass returns the first hit in list order.
        // Example: asked for en_AU with [en_US, en_GB], passes 1 to 3 find nothing and pass 4
        // returns en_US.
        for (int i = 0; i < size; i++) {
            final InputMethodSubtype subtype = subtypes.get(i);
            final Locale l = InputMethodSubtypeCompatUtils.getLocaleObject(subtype);
            if (l.getLanguage().equals(locale.getLanguage()) &&
                    l.getCountry().equals(locale.getCountry()) &&
                    l.getVariant().equals(locale.getVariant())) {
                return subtype;
            }
        }
        for (int i = 0; i < size; i++) {
            final InputMethodSubtype subtype = subtypes.get(i);
            final Locale l = InputMethodSubtypeCompatUtils.getLocaleObject(subtype);
            if (l.getLanguage().equals(locale.getLanguage()) &&
                    l.getCountry().equals(locale.getCountry())) {
                return subtype;
            }
        }
        for (int i = 0; i < size; i++) {
            final InputMethodSubtype subtype = subtypes.get(i);
            final Locale l = InputMethodSubtypeCompatUtils.getLocaleObject(subtype);
            if (l.getLanguage().equals(locale.getLanguage())) {
                return subtype;
            }
        }
        // Reached only when no subtype shares the language, or when the list is empty.
        return null;
    }

    // Get currently selected subtype. This subtype is forced subtype if set.
    public final RichInputMethodSubtype getCurrentRichSubtype() {
        return sForcedSubtype != null ? sForcedSubtype
                : mCurrentSubtype;
    }

    /**
     * Requires a current subtype; after initialize, reloadSubtypes has set one.
     */
    public final Locale getCurrentLocale() {
        return getCurrentRichSubtype().mLocale;
    }

    public final List<InputMethodSubtype> getEnabledSubtypes(InputMethodInfo imi,
                                                             boolean allowsImplicitlySelectedSubtypes) {
        final InputMethodInfoCache cache = mInputMethodInfoCache;
        List<InputMethodSubtype> subtypes;
        // Locks the same monitor as the cache's synchronized getCurrentInputMethodInfo, so cache
        // reads and the clearing in reloadSubtypes do not interleave.
        synchronized (cache) {
            final HashMap<InputMethodInfo, List<InputMethodSubtype>> subtypesCache =
                    allowsImplicitlySelectedSubtypes ? cache.mSubtypeCache : cache.mAllSubtypesCache;
            // For this keyboard both flags give the same answer: the list is rebuilt from
            // loadCustomSubtypes on every call and written into the matching cache, never read
            // from it.
            if (imi == cache.getCurrentInputMethodInfo()) {
                subtypes = loadCustomSubtypes();
                subtypesCache.put(imi, subtypes);
            } else {
                // Return cached subtype list in most cases which is same with
                // InputMethodManager.getEnabledInputMethodSubtypeList(imi,
                // allowsImplicitlySelectedSubtypes) but faster.
                subtypes = subtypesCache.get(imi);
                if (subtypes == null) {
                    // A miss asks the system once; later calls reuse the stored list until
                    // reloadSubtypes clears both maps.
                    subtypes = cache.mInputMethodManager.getEnabledInputMethodSubtypeList(
                            imi, allowsImplicitlySelectedSubtypes);
                    subtypesCache.put(imi, subtypes);
                }
            }
        }
        return subtypes;
    }

    /**
     * Uses InputMethodSubtype.equals, not identity, and returns -1 when the subtype is absent or
     * the list is empty.
     */
    static public int indexOf(InputMethodSubtype inputSubtype,
            List<InputMethodSubtype> subtypes) {
        for (int i = 0, size = subtypes.size(); i < size; i++) {
            if (subtypes.get(i).equals(inputSubtype)) {
                return i;
            }
        }
        return -1;
    }

    public final List<InputMethodSubtype> loadCustomSubtypes() {
        // Defaults to true, so with no stored preference the chosen set follows the system
        // locales.
        boolean systemLocales = mPrefs.getBoolean("system_locales_mode", true);

        if (systemLocales) {
            // Keeps one subtype per system locale that has a match, skipping locales with none.
            // Saving the result also leaves system_locales_mode at true.
            List<InputMethodSubtype> list = getSubtypesForLocaleList(getSystemLocales());
            saveSubtypes(list, true);
            return list;
        }
        // A non-empty in-memory selection wins over the stored string, so the string is parsed
        // only when nothing is held in memory.
        if (!CollectionUtils.isNullOrEmpty(mCustomSubtypes)) {
            return mCustomSubtypes;
        }
        String inputStyleString = mPrefs.getString("custom_input_styles", "");

        final List<InputMethodSubtype> subtypes;
        if (TextUtils.isEmpty(inputStyleString)) {
            subtypes = AdditionalSubtypeUtils.EMPTY_SUBTYPE_LIST;
        } else {
            // Entries are separated by ';', each one is "locale:layout" or "locale:layout:extra".
            final String[] prefSubtypes = inputStyleString.split(";");
            subtypes = new ArrayList<>(prefSubtypes.length);
            for (final String prefSubtype : prefSubtypes) {
                final String[] elems = prefSubtype.split(":");
                // Malformed entries are logged and skipped; the remaining entries still load.
                if (elems.length != 2 && elems.length != 3) {
                    Logger.error("Unknown additional subtype specified: " + prefSubtype + " in " + inputStyleString);
                } else {
                    final String localeString = elems[0];
                    final String keyboardLayoutSetName = elems[1];
                    // With a third part the extra value becomes
                    // "KeyboardLayoutSet=<layout>,<extra>", otherwise
                    // "KeyboardLayoutSet=<layout>".
                    final String extraValue = elems.length == 3
                            ? String.format("%s=%s,%s", "KeyboardLayoutSet", elems[1], elems[2])
                            : String.format("%s=%s", "KeyboardLayoutSet", elems[1]);
                    subtypes.add(InputMethodSubtypeCompatUtils.newInputMethodSubtype(
                            SubtypeLocaleUtils.getSubtypeNameResId(localeString, keyboardLayoutSetName),
                            com.calsara.keemojikeyboard.keyboard.R.drawable.mocha_ic_ime_switcher_dark,
                            localeString, "keyboard", extraValue,
                            AdditionalSubtypeUtils.getAdditionalSubtypeId(localeString, keyboardLayoutSetName)));
                }
            }
        }
        // This parsed list is returned but not stored in mCustomSubtypes.
        return subtypes;
    }

    public final InputMethodInfo getCurrentInputMethodInfo() {
        return mInputMethodInfoCache.getCurrentInputMethodInfo();
    }

    public final InputMethodManager getInputMethodManager() {
        if (mCompatInputMethodManager == null) {
            throw new RuntimeException(
                    "RichInputMethodManager is used before initialization");
        }
        return mCompatInputMethodManager.mImm;
    }


    public final List<InputMethodSubtype> loadSupportSubtypes() {
        // Memoized, so the XML is parsed only once per process.
        if (!CollectionUtils.isNullOrEmpty(mEnabledSubtypes))
            return mEnabledSubtypes;
        final ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        final XmlResourceParser parser = mContext.getResources()
                .getXml(com.calsara.keemojikeyboard.keyboard.R.xml.mocha_support_subtypes);
        try {
            while (true) {
                // Reads the current event before advancing, so the loop also sees the parser's
                // first event and stops at END_DOCUMENT.
                final int eventType = parser.getEventType();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("subtype")) {
                    // Takes the namespace of the first attribute and uses it for all the attribute
                    // lookups on that element.
                    final String namespace = parser.getAttributeNamespace(0);
                    // Resource references are stored as "@<id>".
                    subtypes.add(InputMethodSubtypeCompatUtils.newInputMethodSubtype(
                            Integer.parseInt(parser.getAttributeValue(namespace, "label").replace("@", "")),
                            Integer.parseInt(parser.getAttributeValue(namespace, "icon").replace("@", "")),
                            parser.getAttributeValue(namespace, "imeSubtypeLocale"),
                            parser.getAttributeValue(namespace, "imeSubtypeMode"),
                            parser.getAttributeValue(namespace, "imeSubtypeExtraValue"),
                            (int) Long.decode(parser.getAttributeValue(namespace, "subtypeId")).longValue()));
                }
                parser.next();
            }
        } catch (Throwable e) {
            // Any parse or number error aborts the whole load as an unchecked exception;
            // mEnabledSubtypes stays unchanged.
            throw new RuntimeException(e);
        } finally {
            parser.close();
        }
        mEnabledSubtypes = subtypes;
        return subtypes;
    }

    public final List<InputMethodSubtype> getEnabledSubtypesForCurrentIme(
            boolean allowsImplicitlySelectedSubtypes) {
        final InputMethodInfo myImi = getCurrentInputMethodInfo();
        return getEnabledSubtypes(myImi, allowsImplicitlySelectedSubtypes);
    }

    /**
     * Result order follows the locale order, and two locales that match the same subtype add it
     * twice.
     */
    public final List<InputMethodSubtype> getSubtypesForLocaleList(g_2 locales) {
        final ArrayList<InputMethodSubtype> supportedSubtypes = new ArrayList<>();
        for (int i = 0; i < locales.a.size(); i++) {
            final Locale locale = locales.b(i);
            final InputMethodSubtype matchedSubtype =
                    findMatchingSubtype(locale, mEnabledSubtypes);
            if (matchedSubtype != null)
                supportedSubtypes.add(matchedSubtype);
        }
        return supportedSubtypes;
    }

    public final g_2 getSystemLocales() {
        // The branch is picked by whether the device runs API 24 (N) or later; older devices pass
        // only Locale.getDefault().
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? g_2.c(g_2.a_2.c()) : g_2.a(Locale.getDefault());
    }

    public final boolean isMultipleInputMethodsEnabled(boolean noLanguageSelected) {
        InputMethodManager imm = mCompatInputMethodManager.mImm;
        return hasMultipleInputMethods(noLanguageSelected,
                imm.getEnabledInputMethodList());
    }

    public final boolean hasMultipleInputMethods(boolean noLanguageSelected,
                                                 List<InputMethodInfo> enabledImis) {
        // Count all imes and subtypes that should be counted.
        int imiCount = 0;
        // The check sits at the top of the loop, so the early return happens on the next IME after
        // the count reaches 2.
        for (final InputMethodInfo imi : enabledImis) {
            // We can return true here, because we need 2 or more imes / subtypes to return true.
            if (imiCount > 1) {
                return true;
            }
            final List<InputMethodSubtype> subtypes = getEnabledSubtypes(
                    imi, true /* allowsImplicitlySelectedSubtypes */);
            // An IME with no enabled subtypes still counts as one.
            if (subtypes.isEmpty())
                imiCount++;
            else {
                int keyboardCount = 0;
                for (InputMethodSubtype subtype : subtypes) {
                    if (subtype.isAuxiliary()) {
                        // Despite its name, keyboardCount counts auxiliary subtypes. These count
                        // toward the IME only when noLanguageSelected is true and there are at
                        // least two of them.
                        keyboardCount++;
                    }
                }
                final int subtypeCount = subtypes.size() - keyboardCount;
                if (subtypeCount > 0 || (noLanguageSelected && keyboardCount > 1))
                    imiCount++;
            }
        }
        if (imiCount > 1) {
            return true;
        }

        // With fewer than two IMEs counted, this keyboard alone still counts as multiple when it
        // has at least two subtypes in "keyboard" mode. Example: one IME with en and fr keyboard
        // subtypes returns true.
        List<InputMethodSubtype> subtypes =
                getEnabledSubtypesForCurrentIme(true);
        int count = 0;
        for (InputMethodSubtype subtype : subtypes) {
            if (!"keyboard".equals(subtype.getMode()))
                continue;
            ++count;
        }
        return count > 1;
    }

    public final void onLanguageChanged(InputMethodSubtype currentImeSubtype, InputMethodSubtype newSubtype, String reason) {
        AnalyticsEvent AnalyticsEvent = new AnalyticsEvent("keyboard_language_changed");
        AnalyticsEvent.putString("from", currentImeSubtype.getLocale());
        AnalyticsEvent.putString("to", newSubtype.getLocale());
        AnalyticsEvent.putString("reason", reason);
        AppComponent component = AppHolder.Companion.getComponent();
        // Throws if the app component is unset, before any subtype state changes.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        component.getAnalyticsSink().onEvent(AnalyticsEvent);

        if (mContext instanceof MochaIME) {
            ((MochaIME) mContext).getKeyboardAnalytics().logInfo(newSubtype.getLocale());
        }

        // The new subtype takes effect only after the analytics calls succeed; updateShortcutIme
        // then refreshes the state derived from it.
        mCurrentSubtype = RichInputMethodSubtype.getRichInputMethodSubtype(newSubtype);
        updateShortcutIme();
    }

    public final void reloadSubtypes() {
        final InputMethodInfoCache cache = mInputMethodInfoCache;
        // Clearing the cached IME info and both subtype maps makes the next lookups query the
        // system again.
        synchronized (cache) {
            cache.mCurrentInputMethodInfo = null;
            cache.mSubtypeCache.clear();
            cache.mAllSubtypesCache.clear();
        }

        final RichInputMethodSubtype currentSubtype = getCurrentRichSubtype();

        final List<InputMethodSubtype> enabledSubtypes = loadCustomSubtypes();


        // Compares against the forced subtype when one is set, because getCurrentRichSubtype
        // prefers it.
        final boolean notCurrentSubtypeInSubtypes =
                currentSubtype == null
                        || !enabledSubtypes.contains(currentSubtype.mSubtype);
        if (notCurrentSubtypeInSubtypes) {
            // Keeps the current subtype when it is still chosen. Otherwise it uses the first
            // chosen subtype or, with none chosen, the best match for the first system locale
            // among this IME's enabled subtypes.
            mCurrentSubtype = RichInputMethodSubtype.getRichInputMethodSubtype(enabledSubtypes.isEmpty()
                    ? findMatchingSubtype(getSystemLocales().b(0), null)
                    : enabledSubtypes.get(0));
        }

        updateShortcutIme();
    }

    public final void saveSubtypes(List<InputMethodSubtype> list, boolean curMode) {
        // The in-memory list is updated first, so later loadCustomSubtypes calls see the new
        // selection even before the preference writes land.
        mCustomSubtypes.clear();
        mCustomSubtypes.addAll(list);
        InputMethodSubtype[] subtypes = list.toArray(new InputMethodSubtype[0]);
        final String inputStyleString;
        // Entries are joined with ';', for example two subtypes give "a;b", where each part is the
        // string getPrefSubtype makes. An empty list stores "".
        if (subtypes != null && subtypes.length != 0) {
            final StringBuilder builder = new StringBuilder();
            for (final InputMethodSubtype subtype : subtypes) {
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(AdditionalSubtypeUtils.getPrefSubtype(subtype));
            }
            inputStyleString = builder.toString();
        } else {
            inputStyleString = "";
        }
        // apply writes asynchronously, and the mode flag goes in a second edit after the string.
        mPrefs.edit().putString("custom_input_styles", inputStyleString).apply();
        mPrefs.edit().putBoolean("system_locales_mode", curMode).apply();
    }

    public final void updateShortcutIme() {
        final RichInputMethodSubtype currentSubtype = mCurrentSubtype;
        // Needs mCurrentSubtype to be set; the forced subtype is not consulted here.
        final InputMethodSubtype ims = currentSubtype.mSubtype;
        final boolean isEnabled =
                indexOf(ims, getEnabledSubtypes(getCurrentInputMethodInfo(), true)) != -1;
        final boolean isExplicitlyEnabled = indexOf(ims, getEnabledSubtypesForCurrentIme(false)) != -1;
        final boolean isImplicitlyEnabled = isEnabled && !isExplicitlyEnabled;
        final Locale systemLocale = mContext.getResources().getConfiguration().locale;
        final Locale newLocale = currentSubtype.mLocale;
        // Same full locale gives true, a different language gives false, and same language with a
        // different country or variant gives true only when the subtype is implicitly enabled.
        // Example: system en_US with subtype en_GB falls into the last case.
        if (systemLocale.equals(newLocale)) {
            LanguageOnSpacebarUtils.sIsSystemLanguageSameAsInputLanguage = true;
        } else if (!systemLocale.getLanguage().equals(newLocale.getLanguage())) {
            LanguageOnSpacebarUtils.sIsSystemLanguageSameAsInputLanguage = false;
        } else {
            LanguageOnSpacebarUtils.sIsSystemLanguageSameAsInputLanguage = isImplicitlyEnabled;
        }
        LanguageOnSpacebarUtils.sEnabledSubtypes = getEnabledSubtypesForCurrentIme(true);

        final Map<InputMethodInfo, List<InputMethodSubtype>> shortcuts =
                getInputMethodManager().getShortcutInputMethodsAndSubtypes();
        // Reset first, so an empty shortcut map leaves both fields null instead of stale.
        mShortcutInputMethod = null;
        mShortcutSubtype = null;
        for (InputMethodInfo imi : shortcuts.keySet()) {
            final List<InputMethodSubtype> subtypes = shortcuts.get(imi);
            // Only the first shortcut IME is used.
            mShortcutInputMethod = imi;
            mShortcutSubtype = subtypes.size() > 0 ? subtypes.get(0) : null;
            break;
        }
    }

    /**
     * An inner class bound to the enclosing manager. It caches this package's InputMethodInfo and
     * per-IME subtype lists, and the manager locks on the cache object around every access.
     */
    public class InputMethodInfoCache {
        public final InputMethodManager mInputMethodManager;
        public final String mImePackageName;
        public final HashMap<InputMethodInfo, List<InputMethodSubtype>> mSubtypeCache;
        public final HashMap<InputMethodInfo, List<InputMethodSubtype>> mAllSubtypesCache;
        public InputMethodInfo mCurrentInputMethodInfo;

        public InputMethodInfoCache(InputMethodManager imm, String packageName) {
            mInputMethodManager = imm;
            mImePackageName = packageName;
            mSubtypeCache = new HashMap<>();
            mAllSubtypesCache = new HashMap<>();
        }

        /**
         * Looks through the installed IMEs for the first one whose package matches this app and
         * remembers it until reloadSubtypes sets it back to null. Throws when none matches.
         */
        public final synchronized InputMethodInfo getCurrentInputMethodInfo() {
            if (mCurrentInputMethodInfo != null) {
                return mCurrentInputMethodInfo;
            }
            for (final InputMethodInfo imi : mInputMethodManager.getInputMethodList()) {
                if (!imi.getPackageName().equals(mImePackageName)) {
                    continue;
                }
                mCurrentInputMethodInfo = imi;
                return imi;
            }
            throw new RuntimeException("Input method id for " + mImePackageName + " not found.");
        }
    }
}
