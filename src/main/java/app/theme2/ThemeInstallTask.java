/*
 * Installs one downloadable theme as a completable task. It clears the theme id, downloads the
 * files with progress sent through the emitter, and reads the theme back; if its id matches, it
 * adds the id to the saved list and completes. A missing theme, an id mismatch or any thrown error
 * removes the theme and fails the emitter instead.
 */
package app.theme2;

import java.util.List;

import app.collections.ListUtils;
import app.image.GifByteBufferHelper;
import app.reactive.CompletableTask;
import app.reactive.CompletionEmitter;
import app.reactive.impl.CreatedCompletable;
import app.theme.KeyboardTheme;

public final class ThemeInstallTask implements CompletableTask {
    public final String checksum;
    public final DownloadableThemesRepo repository;
    public final String themeId;
    public final String url;

    public ThemeInstallTask(DownloadableThemesRepo downloadableThemesRepo, String str, String str2, String str3) {
        this.repository = downloadableThemesRepo;
        this.themeId = str;
        this.url = str2;
        this.checksum = str3;
    }

    @Override
    public void run(CompletionEmitter emitter) {
        DownloadableThemesRepo downloadableThemesRepo = this.repository;
        String str = this.themeId;
        String str2 = this.url;
        String str3 = this.checksum;
        GifByteBufferHelper.requireNonNullParam(downloadableThemesRepo, "this$0");
        GifByteBufferHelper.requireNonNullParam(str, "$id");
        GifByteBufferHelper.requireNonNullParam(str2, "$url");
        GifByteBufferHelper.requireNonNullParam(str3, "$checksum");
        try {
            // Clearing the id first means getTheme below sees only what this download wrote.
            downloadableThemesRepo.removeTheme(str);
            downloadableThemesRepo.themeResources.download(str, str2, str3, new ProgressNextFunction(emitter));
            KeyboardTheme theme = downloadableThemesRepo.getTheme(str);
            if (theme == null) {
                downloadableThemesRepo.removeTheme(str);
                throw new RuntimeException("Unable to parse theme");
            } else if (GifByteBufferHelper.equalsNullSafe(theme.getId(), str)) {
                // The saved list is copied, appended and written back whole; an id already listed
                // is added again.
                List<String> downloadedThemes = ListUtils.toMutableList(downloadableThemesRepo.getDownloadedThemes());
                downloadedThemes.add(str);
                downloadableThemesRepo.saveDownloadedThemes(downloadedThemes);
                ((CreatedCompletable.TaskEmitter) emitter).complete();
            } else {
                downloadableThemesRepo.removeTheme(str);
                throw new RuntimeException("Unable to parse theme, ids don't match: " + theme.getId() + " != " + str);
            }
        } catch (Throwable th) {
            // This also catches the two exceptions thrown above, so for them removeTheme runs a
            // second time before fail() reports the error.
            downloadableThemesRepo.removeTheme(str);
            ((CreatedCompletable.TaskEmitter) emitter).fail(th);
        }
    }
}
