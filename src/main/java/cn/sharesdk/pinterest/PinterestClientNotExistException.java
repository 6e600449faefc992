/*
 * Checked exception for a missing Pinterest app or one below version 16.
 */
package cn.sharesdk.pinterest;

public class PinterestClientNotExistException extends Exception {
}
