/*
 * Three methods that Serilize calls: serialize and getClassCode when writing, and deserialize when
 * reading.
 */
package com.garlevel.util;

import java.io.ByteArrayInputStream;

/**
 * An object that Serilize can store: it writes its own fields to bytes and reads them back in the
 * same order. getClassCode names its class to a SerilizableFactory when it is read back.
 */
public interface Serilizable {

    byte[] serialize() throws Exception;

    /** Reads the fields that serialize wrote from bis and returns bis. */
    ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception;

    /**
     * Must be distinct per class, because the factory picks the class by this code alone.
     */
    int getClassCode();
}
