// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): stores serialised objects in files.
package com.honestwalker.androidutils.IO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStreamIO {

    public static void output(String dir, Object obj, String name) throws IOException {
        new File(dir).mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, name)))) {
            out.writeObject(obj);
        }
    }

    public static Object input(String dir, String name) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, name)))) {
            return in.readObject();
        }
    }

    public static void remove(String dir, String name) {
        new File(dir, name).delete();
    }
}
