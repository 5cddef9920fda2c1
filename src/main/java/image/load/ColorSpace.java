/*
 * Color space choices for decoded images: sRGB or Display P3.
 */
package image.load;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3;
}
