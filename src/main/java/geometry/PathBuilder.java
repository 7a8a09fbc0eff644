package geometry;

/**
 * Callback that receives a path's dimensions (see GifByteBufferHelper.setDimensions).
 */
public interface PathBuilder {
}
