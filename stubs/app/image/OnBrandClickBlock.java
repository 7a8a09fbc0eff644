// Stands for Glide's ThumbnailQuery (package-private in com.bumptech.glide.load.data.mediastore, renamed in the code); none of its members is called.
package app.image;

public interface OnBrandClickBlock {}
