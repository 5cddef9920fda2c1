/*
 * Which form an encoder writes: the source data, the transformed result, or nothing.
 */
package image.load;

public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE;
}
