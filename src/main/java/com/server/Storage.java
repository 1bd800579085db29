/*
 * Immutable holder: every field is final and set only by the constructor, so a Storage read from
 * the server keeps its key, content, checksum and version unchanged wherever it is passed.
 */
package com.server;

/**
 * A piece of game data kept on the server under a key: its content, checksum and data version.
 */
public class Storage {

    private final String key;
    private final String content;
    private final long checksum;
    private final float version;

    public Storage(String key, String content, long checksum, float version) {
        this.key = key;
        this.content = content;
        this.checksum = checksum;
        this.version = version;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    public long getChecksum() {
        return checksum;
    }

    public float getVersion() {
        return version;
    }
}
