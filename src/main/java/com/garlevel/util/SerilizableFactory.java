package com.garlevel.util;

/**
 * Makes an empty object for a class code that Serilize read from a stream, so Serilize can fill
 * it with that object's deserialize.
 */
public interface SerilizableFactory {

    /** A new object of the class with that code (see Serilizable.getClassCode). */
    Serilizable createObject(int classCode);
}
