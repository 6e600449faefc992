/*
 * Checked exception; a share without a link ends in it.
 */
package cn.sharesdk.pinterest;

public class SourceUrlNotFoundException extends Exception {
}
