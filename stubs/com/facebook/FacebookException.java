// Stand-in for the Facebook SDK 3 FacebookException (not available here).
package com.facebook;

/**
 * Only the no-argument constructor exists here.
 */
public class FacebookException extends RuntimeException {
}
