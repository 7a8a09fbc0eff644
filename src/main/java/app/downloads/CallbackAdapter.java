/*
 * Bundles many unrelated callbacks into one class that holds a target object and a kind code. Each
 * callback method casts the target to the type it expects. Where several behaviours share one
 * method (accept and then), the method switches on kind. The paths are: accept routes errors,
 * search sections, quick-link visibility and sync results; apply builds a hooked sticker-pack
 * fetch chain; then turns task results into a flag or a registration string; e emits banner items;
 * execute pokes an o instance. The caller must pair the target type with the kind and the
 * interface method it invokes, because a mismatch only fails at the cast.
 */
package app.downloads;

import analytics.EventLogger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.ui.Log2;
import app.ui.Optional;
import app.vibes.VibesScreenPresenter;
import app.vibes2.VibeRepository;

import banners.BannerContent;
import banners.BannerSource;
import banners.ItemLoadBlock;
import banners.PromoFetchBlock;

import app.downloads.o;

import ca.k0_2;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils;
import com.qualeren.sdk.Banner;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.route.QuickLinksRoute;
import com.qualeren.sdk.sync.SyncRepository;

import config.BannerConfig;

import e9.b0_2;
import e9.l0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import lambdas.FinallyHook;

import messaging.TerminateHook;

import news.NewsFeed;

import sections.DefaultSection;
import sections.KeyedSection;
import sections.Section;

import sf.u_2;

import vibes.BaseVibesSearchPresenter;
import vibes.VibesSearchView;

public final class CallbackAdapter implements e6.b_2.a_2, w9.a_2.a_3, tasks.Continuation, tasks.TaskListener, hf.s_2, lf.e_2, lf.f_2,
        CollectionUtils.Predicate {

    /**
     * Read only by accept and then to pick a branch; every other callback method ignores it.
     */
    public final int kind;
    /**
     * Receiver of the callback; its runtime type must match the cast in whichever method is
     * invoked.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(tasks.Task task) {
        // The task argument is ignored; the target, which must be an Intent, is handed to k0_2.b.
        k0_2.b((Intent) target);
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 6 and 8 forward a Throwable to an error handler, 7 applies a section list to a
        // search presenter, and 11 records quick-link visibility. Any other kind treats the target
        // as a SyncRepository and signals its callback with null.
        switch (this.kind) {
            case 6:
                ((Log2.ErrorHandler) target).handle((Throwable) obj);
                return;
            case 7: {
                BaseVibesSearchPresenter presenter = (BaseVibesSearchPresenter) target;
                List list = (List) obj;
                n2.b_2.n(presenter, "this$0");
                // An empty list goes to the presenter's empty handler and leaves sections and
                // selection untouched.
                if (list.isEmpty()) {
                    presenter.emptyHandler.a();
                } else {
                    presenter.sections = list;
                    VibesSearchView view = presenter.getView();
                    if (view != null) {
                        view.showSections(list);
                    }
                    Section selected = presenter.selectedSection;
                    Section match = null;
                    // Keep the previously selected section if it is still present, otherwise fall back to the first one.
                    if (selected != null) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Section section = (Section) iterator.next();
                            boolean same;
                            // Two default sections always match. Otherwise each side's key, or
                            // null when it is not a KeyedSection, is compared through n2.b_2.h.
                            if (selected instanceof DefaultSection && section instanceof DefaultSection) {
                                same = true;
                            } else {
                                String selectedKey = selected instanceof KeyedSection ? ((KeyedSection) selected).key : null;
                                String sectionKey = section instanceof KeyedSection ? ((KeyedSection) section).key : null;
                                same = n2.b_2.h(selectedKey, sectionKey);
                            }
                            if (same) {
                                match = section;
                                break;
                            }
                        }
                        if (match == null) {
                            match = (Section) gg.r_2.V1(list);
                        }
                    }
                    // match is still null when nothing was selected before, or when the fallback
                    // gave null; only that case goes through selectSection with index 0. A
                    // retained or fallback match is just flagged selected and stored, without
                    // calling selectSection.
                    if (match == null) {
                        presenter.selectSection((Section) gg.r_2.V1(list), 0, false);
                    } else {
                        match.setSelected(true);
                        presenter.selectedSection = match;
                    }
                }
                return;
            }
            case 8:
                ((VibesScreenPresenter) target).handleError((Throwable) obj);
                return;
            case 11: {
                QuickLinksRoute route = (QuickLinksRoute) target;
                Boolean shown = (Boolean) obj;
                n2.b_2.n(route, "this$0");
                // The event is logged on every emission, whether the flag is true or false, before
                // the flag is forwarded.
                EventLogger.logEvent("QuickLinks Shown");
                route.quickLinksVisibility.i(shown);
                return;
            }
            default: {
                SyncRepository repository = (SyncRepository) target;
                n2.b_2.n(repository, "this$0");
                repository.resultCallback.c(null);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Turns a pack id into a stream. It fetches the sticker vibe from the service's repository
        // and wraps it in four sf.h_2 layers, adding subscribe, success, error/terminate and
        // finally hooks. Each hook is bound to the same service and pack id, and the last layer is
        // wrapped in u_2.
        StickerPackDownloadService service = (StickerPackDownloadService) target;
        String packId = (String) obj;
        n2.b_2.n(service, "this$0");
        n2.b_2.n(packId, "packId");
        VibeRepository repository = service.repository;
        // A missing repository is reported through n2.b_2.y with the field name, and throw null
        // then raises a NullPointerException so the chain is never built on a null repository.
        if (repository == null) {
            n2.b_2.y("repository");
            throw null;
        }
        hf.j_2 vibe = repository.fetch(Vibe.Type.STICKER, packId);
        SubscribeHook subscribeHook = new SubscribeHook(service, packId, 7);
        nf.a_2.d_2 noOp = nf.a_2.d;
        nf.a_2.c_2 emptyAction = nf.a_2.c;
        Objects.requireNonNull(vibe);
        sf.h_2 withSubscribe = new sf.h_2<>(vibe, subscribeHook, noOp, emptyAction);
        SuccessHook successHook = new SuccessHook(service, packId, 4);
        sf.h_2 withSuccess = new sf.h_2<>(withSubscribe, noOp, successHook, emptyAction);
        TerminateHook terminateHook = new TerminateHook(service, packId, 2);
        // terminateHook is used twice on the same layer: wrapped in nf.a_2.a_3 for the error slot
        // and passed directly as the action slot.
        nf.a_2.a_3 errorHook = new nf.a_2.a_3<>(terminateHook);
        sf.h_2 withTerminate = new sf.h_2<>(withSuccess, noOp, errorHook, terminateHook);
        FinallyHook finallyHook = new FinallyHook(service, packId);
        sf.h_2 withFinally = new sf.h_2<>(withTerminate, noOp, noOp, finallyHook);
        return new u_2<>(withFinally);
    }

    @Override
    public final void b(w9.b_2 provider) {
        // Resolves the provider and stores the value into the proxy's b holder through set. The
        // isLoggable result is discarded, so it has no effect on the stored value.
        b9.c_2 proxy = (b9.c_2) target;
        Objects.requireNonNull(proxy);
        Log.isLoggable("FirebaseCrashlytics", 3);
        proxy.b.set((b9.a_2) provider.get());
    }

    @Override
    public final Object then(tasks.Task task) {
        try {
            // Kind 2 processes a b0_2 result and returns whether the task succeeded. Any other
            // kind converts a Bundle reply into a registration string or throws IOException.
            switch (this.kind) {
                case 2: {
                    Objects.requireNonNull((l0_2) target);
                    boolean handled;
                    if (task.isSuccessful()) {
                        b0_2 result = (b0_2) task.getResult();
                        result.c();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        File file = result.b();
                        // The deletion outcome only changes which logging calls run; handled is
                        // true either way, so a file that fails to delete still counts as handled.
                        if (file.delete()) {
                            file.getPath();
                            Log.isLoggable("FirebaseCrashlytics", 3);
                        } else {
                            file.getPath();
                        }
                        handled = true;
                    } else {
                        task.getException();
                        handled = false;
                    }
                    return Boolean.valueOf(handled);
                }
                default: {
                    Objects.requireNonNull((ca.r_2) target);
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Lookup order is registration_id, then unregistered, then error. "RST"
                    // becomes INSTANCE_ID_RESET, other error text becomes the message, and a
                    // bundle with none of the three gives SERVICE_NOT_AVAILABLE, as a null bundle
                    // does.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            bundle.toString();
                            new Throwable();
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked IOExceptions above, is rethrown as is through
            // sneakyThrow, so then neither wraps nor declares them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void e(hf.q_2 emitter) {
        // Emits a banner list built first from every SDK banner as an image item, then topped up
        // from other sources.
        BannerSource source = (BannerSource) target;
        n2.b_2.n(source, "this$0");
        BannerConfig config = source.config;
        boolean failed = config.failed;
        boolean empty = config.empty;
        Iterable allBanners = MochaSdk.Banners().getAllBanners();
        ArrayList arrayList = new ArrayList(gg.n_2.I1(allBanners, 10));
        for (Banner banner : (Iterable<Banner>) allBanners) {
            arrayList.add(new BannerContent.Item.ImageItem(banner.getImageUrl(), banner.getLink()));
        }
        List items = gg.r_2.w2(gg.r_2.q2(arrayList, 5));
        boolean tryPromo = true;
        boolean tryLoaded = true;
        // Fill up to five items from the remaining sources, each tried once.
        while (((ArrayList) items).size() < 5) {
            BannerContent.Item item = null;
            if (tryPromo) {
                try {
                    Objects.requireNonNull(source);
                    // A throwing promo fetch is swallowed, so that source simply contributes
                    // nothing.
                    item = (BannerContent.Item.PromoItem) ij.f_2.h(new PromoFetchBlock(null));
                } catch (Throwable unused) {
                }
                tryPromo = false;
            } else if (tryLoaded) {
                item = source.load(new ItemLoadBlock(source));
                tryLoaded = false;
            } else if (failed) {
                try {
                    Objects.requireNonNull(source);
                } catch (Throwable unused2) {
                }
                failed = false;
            } else {
                if (!empty) {
                    break;
                }
                try {
                    Optional optional = (Optional) source.newsSource.latest().b();
                    if (optional != null) {
                        NewsFeed.NewsItem newsItem = (NewsFeed.NewsItem) optional.data;
                        if (newsItem != null) {
                            item = new BannerContent.Item.ImageItem(newsItem.imageUrl, newsItem.url);
                        }
                    }
                } catch (Throwable unused3) {
                }
                empty = false;
            }
            if (item != null) {
                ((ArrayList) items).add(item);
            }
        }
        ((tf.a_2.a_3) emitter).b(items);
    }

    @Override
    public final Object execute() {
        ((o) target).i.g();
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never checks and the original throwable propagates unchanged.
        // The RuntimeException return type is never produced; it only lets call sites write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
