/*
 * Round-trips records through Serilize, with a factory that maps class code 7 back to a fresh Box.
 * Box writes its int and then hands its inner value back to Serilize, so nested records and lists
 * recurse through the same calls in both directions. The test writes two top-level records back to
 * back in one stream. It reads them in order and requires the stream to be fully consumed.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class SerilizeTest {

    /** A record of one int that holds a nested record or list. */
    static class Box implements Serilizable {
        /**
         * value is the record's own data. inner may be null, another Box or an ArrayList of
         * either.
         */
        int value;
        Object inner;

        /**
         * The int is written before the inner value, and deserialize must read them in that same
         * order.
         */
        public byte[] serialize() throws Exception {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            new DataOutputStream(bos).writeInt(value);
            Serilize.serialize(inner, bos);
            return bos.toByteArray();
        }

        /**
         * The int is read and then the inner value, using the same FACTORY so nested Boxes
         * rebuild. The same stream is returned, positioned after this record.
         */
        public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
            value = new DataInputStream(bis).readInt();
            inner = Serilize.deserialize(bis, FACTORY);
            return bis;
        }

        /**
         * This 7 has to match the code FACTORY checks, or reading the record back yields no
         * object.
         */
        public int getClassCode() {
            return 7;
        }
    }

    /**
     * Any code other than 7 gives null.
     */
    static final SerilizableFactory FACTORY = new SerilizableFactory() {
        public Serilizable createObject(int classCode) {
            return classCode == 7 ? new Box() : null;
        }
    };

    static Box box(int value, Object inner) {
        Box b = new Box();
        b.value = value;
        b.inner = inner;
        return b;
    }

    @Test
    public void readsBackObjectsListsAndNulls() throws Exception {
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(box(2, null));
        list.add(null);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Two records share one stream, so each deserialize call has to stop exactly at its
        // record's end.
        Serilize.serialize(box(1, list), bos);
        Serilize.serialize(box(3, null), bos);

        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        Box first = (Box) Serilize.deserialize(bis, FACTORY);
        Box second = (Box) Serilize.deserialize(bis, FACTORY);
        assertEquals(1, first.value);
        ArrayList<?> read = (ArrayList<?>) first.inner;
        assertEquals(2, read.size());
        assertEquals(2, ((Box) read.get(0)).value);
        assertNull(read.get(1));
        assertEquals(3, second.value);
        // No bytes remain, which shows the reads consumed exactly what the two writes produced.
        assertEquals(0, bis.available());
    }
}
