/*
 * This callback has the same dispatch shape as above, but it captures two objects, first and
 * second, which each method casts to the classes it needs. type picks a handler in accept and
 * execute. The handlers report theme download failures by broadcast and toast, forward sticker
 * pack progress, open emoji search databases for each locale, copy a Glide download into a cache
 * folder and return a FileProvider uri for it, and count down subscribers to hide a trackable. The
 * creator must pair type, first and second consistently, or the casts throw.
 */
package app.downloads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.theme.DownloadableTheme;
import com.qualeren.keyboard.themesButton.internal.ThemeView;
import app.themes.button.ThemesButtonPresenterImpl;
import app.themes.button.ThemesView;
import app.ui.Log2;
import app.ui.Logger2;
import app.ui.VisibilityCallbacks;
import app.vibes.ContextHolder;
import app.vibes4.EmojiSearchDatabaseLoader;

import androidx.core.content.FileProvider;

import app.downloads.o;

import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeDownloadService;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;
import com.qualeren.sdk.Vibe;

import e9.b0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadCallback implements e6.b_2.a_2,
        s5.h_2,
        tasks.Continuation,
        lf.e_2,
        hf.d_2,
        hf.s_2,
        lf.a_2 {
    /**
     * Selects the branch in accept and execute; the other methods ignore it.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void a(hf.b_2 emitter) {
        List<Locale> locales = (List<Locale>) first;
        EmojiSearchDatabaseLoader loader = (EmojiSearchDatabaseLoader) second;
        n2.b_2.n(locales, "$locales");
        n2.b_2.n(loader, "this$0");
        try {
            for (Locale locale : locales) {
                String tag = locale.toLanguageTag();
                n2.b_2.m(tag, "it.toLanguageTag()");
                loader.openDatabase2(tag);
            }
            qf.b_2.a_2 completable = (qf.b_2.a_2) emitter;
            completable.a();
        } catch (Throwable t) {
            qf.b_2.a_2 completable = (qf.b_2.a_2) emitter;
            completable.b(t);
        }
    }

    @Override
    public final void accept(Object value) {
        // Type 4 handles a theme download error, 7 forwards sticker progress, and any other value
        // handles a themes-button download error.
        switch (type) {
            case 4: {
                ThemeDownloadService service = (ThemeDownloadService) first;
                DownloadableTheme theme = (DownloadableTheme) second;
                Throwable error = (Throwable) value;
                ThemeDownloadService.Companion companion = ThemeDownloadService.Companion;
                n2.b_2.n(service, "this$0");
                n2.b_2.m(error, "it");
                String themeId = theme.id;
                Logger2 rootLogger = Log2.rootLogger;
                Objects.requireNonNull(rootLogger);
                rootLogger.report(error);
                // lastStatus is cleared before the failure broadcast, so no stale progress remains
                // on the service.
                service.lastStatus = null;
                androidx.localbroadcastmanager.content.LocalBroadcastManager manager = service.localBroadcastManager;
                if (manager == null) {
                    n2.b_2.y("localBroadcastManager");
                    throw null;
                }
                Intent intent = new Intent("ThemeDownloadService.status");
                String string = service.getString(R.string.main_app_themes_download_failed);
                // The broadcast carries an Error state that holds the localized failure text and
                // the theme id, so listeners can tell which theme failed.
                intent.putExtra("progress", new ThemeDownloadService.DownloadState.Error(new Exception(string), themeId));
                manager.sendBroadcast(intent);
                // The toast appears only when no status receiver is registered, so the user is
                // still told about the failure when no screen is listening.
                if (ThemeDownloadService.statusReceiver == null) {
                    Toast.makeText(
                            service.getApplicationContext(),
                            R.string.main_app_themes_download_failed,
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 7: {
                StickerPackDownloadService service = (StickerPackDownloadService) first;
                String packId = (String) second;
                Float progressValue = (Float) value;
                StickerPackDownloadService.LifecycleBinder binder = StickerPackDownloadService.binder;
                n2.b_2.n(service, "this$0");
                n2.b_2.n(packId, "$packId");
                n2.b_2.m(progressValue, "it");
                float progress = progressValue.floatValue();
                // The progress value and the pack id are passed on unchanged in a Downloading
                // status.
                service.sendStatus(new StickerPackDownloadService.Status.Downloading(progress, packId));
                break;
            }
            default: {
                ThemesButtonPresenterImpl presenter = (ThemesButtonPresenterImpl) first;
                ThemeView themeView = (ThemeView) second;
                Throwable error = (Throwable) value;
                n2.b_2.n(presenter, "this$0");
                n2.b_2.n(themeView, "$themeView");
                Logger2 rootLogger = Log2.rootLogger;
                n2.b_2.m(error, "it");
                Objects.requireNonNull(rootLogger);
                rootLogger.report(error);
                ThemesView view = presenter.view;
                if (view != null) {
                    view.showDownloadableThemesFailedError();
                }
                // Putting the view back to Downloadable lets the user start that theme's download
                // again.
                themeView.state = ThemeView.State.Downloadable;
                themeView.c(10);
                break;
            }
        }
    }

    @Override
    public final void b(Exception e) {
        tasks.TaskCompletionSource completionSource = (tasks.TaskCompletionSource) first;
        b0_2 response = (b0_2) second;
        // A non-null exception fails the completion source. Otherwise it completes with the
        // captured response, even if that response is null.
        if (e != null) {
            completionSource.setException(e);
        } else {
            completionSource.setResult(response);
        }
    }

    @Override
    public final Object then(tasks.Task task) {
        Context context = (Context) first;
        Intent intent = (Intent) second;
        Object localContractKey = ca.m_2.b;
        // 402 means the service could not be started directly; bind to it instead
        if (s6.d_2.a()) {
            Object result = task.getResult();
            if (((Integer) result).intValue() == 402) {
                return ca.m_2.a(context, intent).continueWith(ca.h_2.v, h1.h_2.z);
            }
        }
        return task;
    }

    @Override
    public final void e(hf.q_2 emitter) {
        ContextHolder holder = (ContextHolder) first;
        Vibe.Creative format = (Vibe.Creative) second;
        n2.b_2.n(holder, "this$0");
        n2.b_2.n(format, "$format");
        try {
            com.bumptech.glide.i_2 requestManager = com.bumptech.glide.b_2.e(holder.context);
            Objects.requireNonNull(requestManager);
            com.bumptech.glide.h_2 request = requestManager.a(File.class).a(com.bumptech.glide.i_2.E)
                    .F(format.getUrl());
            Objects.requireNonNull(request);
            e3.g_2 futureTarget = new e3.g_2<>();
            request.D(futureTarget, futureTarget, request, i3.e_2.b);
            File localFile = (File) futureTarget.get();
            if (localFile == null) {
                throw new RuntimeException("Glide file not found");
            }
            File cacheFolder = new File(holder.context.getCacheDir(), "com.qualeren.keyboard.vibes");
            // The folder is created only when it is missing. If creation fails, the throw lands in
            // the outer catch and reaches the emitter's a.
            if (!cacheFolder.exists() && !cacheFolder.mkdir()) {
                throw new RuntimeException("Unable to create cache directory");
            }
            String mimeType = format.getType();
            String extension = gj.q_2.k0(mimeType, "/");
            String path = localFile.getPath();
            n2.b_2.m(path, "localFile.path");
            String separator = File.separator;
            n2.b_2.m(separator, "separator");
            String name = gj.q_2.k0(path, separator) + "." + extension;
            File cachedFile = new File(cacheFolder, name);
            // copy the downloaded file into the vibes cache folder with the proper extension
            if (!cachedFile.exists()) {
                FileChannel input = null;
                FileChannel output = null;
                try {
                    input = new FileInputStream(localFile).getChannel();
                    output = new FileOutputStream(cachedFile).getChannel();
                    output.transferFrom(input, 0L, input.size());
                } catch (Throwable copyError) {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                    throw copyError;
                }
                input.close();
                output.close();
            }
            // The authority is the app's package name with ".vibes" appended.
            Uri uri = FileProvider.a(holder.context, holder.context.getPackageName() + ".vibes").b(cachedFile);
            tf.a_2.a_3 emitterImpl = (tf.a_2.a_3) emitter;
            emitterImpl.b(uri);
        } catch (Throwable e) {
            tf.a_2.a_3 emitterImpl = (tf.a_2.a_3) emitter;
            emitterImpl.a(e);
        }
    }

    @Override
    public Object execute() {
        // Type 0 passes the event to manager.c.P. Any other type hands each map entry's order
        // value and id to manager.i.b with INVALID_PAYLOD. An empty map makes no calls.
        switch (type) {
            case 0: {
                o manager = (o) first;
                v5.q_2 event = (v5.q_2) second;
                return manager.c.P(event);
            }
            default: {
                o manager = (o) first;
                Map<String, Integer> invalidIds = (Map<String, Integer>) second;
                Objects.requireNonNull(manager);
                for (Map.Entry<String, Integer> idToOrder : invalidIds.entrySet()) {
                    manager.i.b(
                            idToOrder.getValue().intValue(),
                            z5.c_2.a_2.INVALID_PAYLOD,
                            idToOrder.getKey()
                    );
                }
                return null;
            }
        }
    }

    @Override
    public void run() {
        // The counter is shared between subscriptions. Only the decrement that reaches exactly
        // zero calls onHide. With three subscribers, the third run hides the trackable, and later
        // runs that go below zero do not call onHide again.
        AtomicInteger subscribers = (AtomicInteger) first;
        VisibilityCallbacks trackable = (VisibilityCallbacks) second;
        n2.b_2.n(subscribers, "$subscribers");
        n2.b_2.n(trackable, "$trackable");
        if (subscribers.decrementAndGet() == 0) {
            trackable.onHide();
        }
    }

    /**
     * The argument order is first, second, then type.
     */
    public DownloadCallback(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
