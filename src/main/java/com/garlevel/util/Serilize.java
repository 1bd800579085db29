/*
 * Serializes object graphs made of Serilizable objects and nested ArrayLists. serialize writes a
 * tag and header and recurses into list elements, and deserialize reads the tag and recurses the
 * same way, asking a SerilizableFactory for each object. For example, a list holding one null is
 * the six bytes 2, 0, 0, 0, 1, 0.
 */
package com.garlevel.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Writes a Serilizable, an ArrayList of them (lists may nest) or null to a stream with a tag that
 * says which it is, and reads it back. Layout (big-endian): tag byte 0 = null; 1 = object,
 * followed by its int class code, the int length of its serialize() bytes and those bytes;
 * 2 = list, followed by its int size and each element in this same layout.
 */
public final class Serilize {

    private static final int NULL = 0;
    private static final int OBJECT = 1;
    private static final int LIST = 2;

    private Serilize() {
    }

    public static void serialize(Object obj, ByteArrayOutputStream bos) throws Exception {
        // A new DataOutputStream per call works because it writes straight through to bos, so the
        // recursive calls for list elements land after this header, in order.
        DataOutputStream out = new DataOutputStream(bos);
        if (obj == null) {
            out.writeByte(NULL);
        } else if (obj instanceof Serilizable) {
            Serilizable s = (Serilizable) obj;
            // serialize runs before any byte is written, so when it throws, nothing of this object
            // reaches bos.
            byte[] data = s.serialize();
            out.writeByte(OBJECT);
            out.writeInt(s.getClassCode());
            out.writeInt(data.length);
            out.write(data);
        } else if (obj instanceof ArrayList) {
            ArrayList<?> list = (ArrayList<?>) obj;
            out.writeByte(LIST);
            out.writeInt(list.size());
            for (Object o : list) {
                serialize(o, bos);
            }
        } else {
            throw new IllegalArgumentException("not serializable: " + obj.getClass().getName());
        }
        out.flush();
    }

    /**
     * Reads what serialize wrote. An object is made by factory from its class code and then reads
     * its own bytes, so a wrong length in one object does not shift what follows it.
     */
    public static Object deserialize(ByteArrayInputStream bis, SerilizableFactory factory) throws Exception {
        DataInputStream in = new DataInputStream(bis);
        // DataInputStream reads straight from bis without reading ahead, so the recursive calls
        // for list elements continue at the right position; an empty stream throws EOFException
        // here.
        int tag = in.readByte();
        switch (tag) {
            case NULL:
                return null;
            case OBJECT: {
                int code = in.readInt();
                byte[] data = new byte[in.readInt()];
                // readFully throws EOFException when fewer bytes remain than the length says.
                in.readFully(data);
                // For a known code the factory must return a new empty object; null means the code
                // is unknown.
                Serilizable s = factory.createObject(code);
                if (s == null) {
                    throw new IOException("unknown class code " + code);
                }
                s.deserialize(new ByteArrayInputStream(data));
                return s;
            }
            case LIST: {
                int size = in.readInt();
                ArrayList<Object> list = new ArrayList<Object>(size);
                for (int i = 0; i < size; i++) {
                    list.add(deserialize(bis, factory));
                }
                return list;
            }
            default:
                throw new IOException("bad tag " + tag);
        }
    }
}
