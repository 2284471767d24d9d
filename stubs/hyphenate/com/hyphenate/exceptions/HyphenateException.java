// Stand-in for Hyphenate's HyphenateException (chat service; not served here): a failed chat call.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
