/*
 * load stores the trimmed text of the root's host child in a static field, which stays null if the
 * element is missing. getHost returns null until load has run, and BaseAPI appends each request
 * path straight to this value.
 */
package com.honestwalker.android.APICore.IO;

import android.content.Context;

import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the API host from the asset server_config.xml.
 */
public class ServerConfigLoader {

    private static String host;

    public static void load(Context context) throws JDOMException, IOException {
        try (InputStream in = context.getAssets().open("server_config.xml")) {
            host = new SAXBuilder().build(in).getRootElement().getChildTextTrim("host");
        }
    }

    public static String getHost() {
        return host;
    }
}
