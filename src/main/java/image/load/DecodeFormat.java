/*
 * Preferred bitmap pixel format: 32-bit ARGB 8888 or 16-bit RGB 565.
 */
package image.load;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;
}
