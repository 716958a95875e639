package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes a value for a URL as a script's encodeURIComponent does. */
public class EncodeURIEngine {

    /** UTF-8 percent-escapes of every character but letters, digits and - _ . ! ~ * ' ( ). */
    public String encodeURIComponent(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!")
                    .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
