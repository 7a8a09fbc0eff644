// Stands for com.bumptech.glide.util.ByteBufferUtil (renamed in the code); its BUFFER_REF and SafeArray (here ArrayView) are private in the library, so they are kept here.
package bytes;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferUtils {
	/** Reusable temporary byte array, as in the library. */
	public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

	private BufferUtils() {
	}

	public static void toFile(ByteBuffer buffer, File file) throws IOException {
		ByteBufferUtil.toFile(buffer, file);
	}

	/** A byte array with the offset and limit of the buffer it backs. */
	public static final class ArrayView {
		public final int offset;
		public final int limit;
		public final byte[] data;

		public ArrayView(byte[] data, int offset, int limit) {
			this.data = data;
			this.offset = offset;
			this.limit = limit;
		}
	}
}
