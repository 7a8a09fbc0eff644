/*
 * Downloads a bitmap from the stored URL and installs it as the home, lock or both wallpapers,
 * reporting progress to a WallpaperView and failures to an ErrorPresenter. attachView must come
 * first, as it creates the CompositeDisposable used by applyTarget, onPause and onDestroy. The URL
 * must be set before a target is applied.
 */
package wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import errors.ErrorPresenter
import app.ui.DualProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException
import java.net.URL

class WallpaperPresenterImpl(
    context: Context,
    private val schedulers: DualProvider,
    private val dataSource: ErrorPresenter
) :
    WallpaperPresenter {
    enum class ScreenTarget {
        Home,
        Lock,
        Both
    }

    private val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
    private lateinit var compositeDisposable: CompositeDisposable
    private var view: WallpaperView? = null
    /**
     * Set once any target is applied and never reset; onResume uses it to close the view when
     * returning after a wallpaper set was started.
     */
    private var started = false
    private lateinit var wallpaperUrl: String

    override fun attachView(view: WallpaperView) {
        this.view = view
        compositeDisposable = CompositeDisposable()
        // Per-screen targets need the setBitmap flags available from Android N, so the lock and
        // both options are only offered from N up.
        view.showScreenOptions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    }

    override fun setWallpaperUrl(url: String) {
        wallpaperUrl = url
    }

    override fun onResume() {
        if (started) {
            view?.close()
        }
    }

    override fun onHomeScreenSetClicked(): Unit {
        applyTarget(ScreenTarget.Home)
    }

    override fun onBothScreensSetClicked(): Unit {
        applyTarget(ScreenTarget.Both)
    }

    override fun onLockScreenSetClicked(): Unit {
        applyTarget(ScreenTarget.Lock)
    }

    fun applyTarget(target: ScreenTarget) {
        started = true
        val observer = Completable.create { emitter ->
            try {
                val bitmap: Bitmap = URL(wallpaperUrl).openStream().use { BitmapFactory.decodeStream(it) }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    when (target) {
                        ScreenTarget.Home -> {
                            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                        }
                        ScreenTarget.Lock -> {
                            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK)
                        }
                        ScreenTarget.Both -> {
                            // Both is two separate calls, system first and then lock, so a failure
                            // in the second call can leave only the home screen changed.
                            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK)
                        }
                    }
                } else {
                    wallpaperManager.setBitmap(bitmap)
                }
                emitter.onComplete()
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
            .subscribeOn(schedulers.first)
            .observeOn(schedulers.second)
            .doOnSubscribe { view?.showSettingWallpaper() }
            .subscribe(
                { view?.showDone() },
                { error -> dataSource.showError(error) }
            )
        compositeDisposable.add(observer)
    }

    override fun onPause() {
        // clear cancels in-flight work but keeps the container usable for later clicks, unlike
        // dispose in onDestroy.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        view = null
        compositeDisposable.dispose()
    }
}
