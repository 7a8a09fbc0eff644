// Stands for com.bumptech.glide.load.resource.transcode.ResourceTranscoder (renamed in the code, with transcode -> toByteArrayResource).
package transcode;

import encode.EncodeOptions;
import engine.ResourceHandle;

public interface Transcoder {
	ResourceHandle toByteArrayResource(ResourceHandle resource, EncodeOptions options);
}
