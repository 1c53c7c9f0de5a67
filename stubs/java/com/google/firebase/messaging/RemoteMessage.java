// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a message with its
// data payload. Nothing arrives from outside in this build; a test builds one with the Builder and
// hands it to the service's onMessageReceived.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String to;
    private final String from;
    private final String messageId;
    private final String messageType;
    private final String collapseKey;
    private final int ttl;
    private final Map<String, String> data;
    private final long sentTime;

    private RemoteMessage(Builder builder) {
        this.to = builder.to;
        this.from = builder.from;
        this.messageId = builder.messageId;
        this.messageType = builder.messageType;
        this.collapseKey = builder.collapseKey;
        this.ttl = builder.ttl;
        this.data = Collections.unmodifiableMap(new HashMap<>(builder.data));
        // Set to the build time here; with the SDK's Builder the sent time is left unset and reads
        // 0.
        this.sentTime = System.currentTimeMillis();
    }

    public Map<String, String> getData() { return data; }

    public String getTo() { return to; }

    public String getFrom() { return from; }

    public String getMessageId() { return messageId; }

    public String getMessageType() { return messageType; }

    public String getCollapseKey() { return collapseKey; }

    public int getTtl() { return ttl; }

    public long getSentTime() { return sentTime; }

    public static class Builder {
        private final String to;
        private String from;
        private String messageId;
        private String messageType;
        private String collapseKey;
        private int ttl;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            if (to == null || to.isEmpty()) {
                throw new IllegalArgumentException("Invalid to: " + to);
            }
            this.to = to;
        }

        public Builder setMessageId(String messageId) { this.messageId = messageId; return this; }

        public Builder setMessageType(String messageType) { this.messageType = messageType; return this; }

        public Builder setCollapseKey(String collapseKey) { this.collapseKey = collapseKey; return this; }

        public Builder setTtl(int ttl) { this.ttl = ttl; return this; }

        public Builder setFrom(String from) { this.from = from; return this; }

        public Builder addData(String key, String value) { data.put(key, value); return this; }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder clearData() { data.clear(); return this; }

        public RemoteMessage build() { return new RemoteMessage(this); }
    }
}
