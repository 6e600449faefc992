/*
 * Checked exception with no members or message of its own.
 */
package cn.sharesdk.pinterest;

public class SystemVersionTooLowException extends Exception {
}
