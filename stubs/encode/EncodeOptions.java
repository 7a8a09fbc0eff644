// Stands for com.bumptech.glide.load.Options (renamed in the code; the library class is final, and no member of it is called).
package encode;

public final class EncodeOptions {
}
