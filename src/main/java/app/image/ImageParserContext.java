/*
 * Groups the image header parsers, byte array pool, content resolver and registry that are used
 * together when reading image headers, and exposes a default GifByteBufferHelper.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import pool.BytePool;

public final class ImageParserContext {
    /**
     * A separate instance from GifByteBufferHelper.INSTANCE, created when this class loads.
     */
    public static final GifByteBufferHelper DEFAULT;
    public final OnBrandClickBlock registry;
    public final BytePool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        GifByteBufferHelper instance = new GifByteBufferHelper();
        DEFAULT = instance;
    }

    /**
     * Stores each reference as passed, without null checks or copying the parser list.
     */
    public ImageParserContext(List<ImageHeaderParser> list, OnBrandClickBlock onBrandClickBlock, BytePool arrayPool, ContentResolver contentResolver) {
        super();
        this.registry = onBrandClickBlock;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = list;
    }
}
