// Stand-in for the Gson tree API that the Sendbird SDK shades as com.sendbird.android.shadow.com.google.gson;
// malformed JSON.
package com.sendbird.android.shadow.com.google.gson;

public class JsonSyntaxException extends RuntimeException {
    public JsonSyntaxException(String message, Throwable cause) { super(message, cause); }
}
