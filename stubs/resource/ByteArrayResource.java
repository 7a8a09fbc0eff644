// Stands for com.bumptech.glide.load.resource.bytes.BytesResource (renamed in the code).
package resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import engine.ResourceHandle;

public class ByteArrayResource extends BytesResource implements ResourceHandle<byte[]> {
	public ByteArrayResource(byte[] bytes) {
		super(bytes);
	}
}
