/*
 * A data holder only, with public fields and no behaviour; the fields start as 0, 0 and null.
 */
package com.dorvefen.reader.share;

/**
 * A plain carrier for an authorization result, copied to and from android.os.Message by
 * AuthLogin: what is the callback kind, arg1 the result (1 success, 0 cancel, -1 error) and obj
 * its payload.
 */
public class ShareMessage {
    public int what;
    public int arg1;
    public Object obj;
}
