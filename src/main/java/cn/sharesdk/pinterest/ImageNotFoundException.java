/*
 * Checked exception; a share with no usable image ends in it.
 */
package cn.sharesdk.pinterest;

public class ImageNotFoundException extends Exception {
}
