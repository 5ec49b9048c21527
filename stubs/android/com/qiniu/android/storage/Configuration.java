/*
 * Stand-in for the Qiniu SDK's upload Configuration: no Qiniu service here; it holds the
 * settings, which the stand-in UploadManager does not need for its local copy.
 */
package com.qiniu.android.storage;

public final class Configuration {

    /** Bytes per chunk of a chunked upload. */
    public final int chunkSize;
    /** Files larger than this many bytes are sent in chunks. */
    public final int putThreshold;
    /** Seconds. */
    public final int connectTimeout;
    /** Seconds. */
    public final int responseTimeout;

    private Configuration(Builder builder) {
        this.chunkSize = builder.chunkSize;
        this.putThreshold = builder.putThreshold;
        this.connectTimeout = builder.connectTimeout;
        this.responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int chunkSize = 256 * 1024;
        private int putThreshold = 512 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder() {
        }

        public Builder chunkSize(int size) {
            this.chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            this.putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            this.responseTimeout = timeout;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
