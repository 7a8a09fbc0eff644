// Stands for com.bumptech.glide.load.EncodeStrategy (renamed in the code).
package encode;

public enum EncodeMode {
	SOURCE
}
