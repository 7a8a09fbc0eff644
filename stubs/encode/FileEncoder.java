// Stands for com.bumptech.glide.load.ResourceEncoder (renamed in the code, with its methods encode -> writeToFile and its Options -> EncodeOptions).
package encode;

import java.io.File;

public interface FileEncoder {
	boolean writeToFile(Object value, File file, EncodeOptions options);

	EncodeMode getEncodeStrategy(EncodeOptions options);
}
