/*
 * Checked exception with no members; a share with no client ID ends in it.
 */
package cn.sharesdk.pinterest;

public class ClientIDNotExistException extends Exception {
}
