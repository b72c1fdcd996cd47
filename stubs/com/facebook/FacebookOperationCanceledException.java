// Stand-in for the Facebook SDK 3 FacebookOperationCanceledException (not available here).
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
}
