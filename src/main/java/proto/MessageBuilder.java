/*
 * Builder for a message of six fields, with one presence bit per field in bitField: 1 major, 2
 * minor, 4 level, 8 patch, 16 build and 32 languageVersion. Fields enter through mergeMessage or
 * parsing, buildMessage copies them into a MessageData, and build also rejects a result that is
 * not initialized. create supplies the default level and language version.
 */
package proto;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public final class MessageBuilder extends protomsg.GeneratedBuilder {
    public int bitField;
    public int major;
    public int minor;
    public ErrorLevel level;
    public int patch;
    public int build;
    public LanguageVersion languageVersion;

    public static MessageBuilder create() {
        MessageBuilder builder = new MessageBuilder();
        builder.level = ErrorLevel.ERROR;
        builder.languageVersion = LanguageVersion.LANGUAGE_VERSION;
        return builder;
    }

    @Override
    public protomsg.LiteMessage build() {
        MessageData finished = buildMessage();
        if (!finished.isInitialized()) {
            // An incomplete message fails here; buildMessage alone never checks.
            throw new UninitializedMessageException();
        }
        return finished;
    }

    @Override
    public Object clone() {
        MessageBuilder copy = create();
        // The copy receives the current values through a built message, so only fields marked
        // present carry over.
        copy.mergeMessage(buildMessage());
        return copy;
    }

    @Override
    public protoapi.MergeableBuilder mergeFrom(protomsg.CodedInput source, protomsg.ExtensionRegistry registry) throws protomsg.InvalidMessageException {
        MessageData parsedMessage = null;
        try {
            try {
                parsedMessage = (MessageData) MessageData.parser.parsePartialFrom(source, registry);
            } catch (Exception e) {
                // A failed parse still carries the part of the message read so far
                if (e instanceof protomsg.InvalidMessageException) {
                    // The partly read message is kept so that the finally block merges whatever
                    // was parsed before the failure; the exception is still rethrown.
                    parsedMessage = (MessageData) ((protomsg.InvalidMessageException) e).unfinishedMessage;
                }
                throw e;
            }
        } finally {
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public protomsg.GeneratedBuilder mergeFrom(protomsg.GeneratedMessage message) {
        mergeMessage((MessageData) message);
        return this;
    }

    /**
     * All six values are copied whatever their bits, but only the set bits carry into the message.
     * A bitField of 5 marks major and level as present, while minor is still copied.
     */
    public MessageData buildMessage() {
        MessageData messageData = new MessageData(this);
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 0 | 1;
        }
        messageData.major = major;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        messageData.minor = minor;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        messageData.level = level;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }
        messageData.patch = patch;
        if ((fromBits & 16) == 16) {
            toBits |= 16;
        }
        messageData.build = build;
        if ((fromBits & 32) == 32) {
            toBits |= 32;
        }
        messageData.languageVersion = languageVersion;
        messageData.bitField = toBits;
        return messageData;
    }

    public void mergeMessage(MessageData from) {
        // Merging the default instance changes nothing.
        if (from == MessageData.defaultInstance) {
            return;
        }
        if ((from.bitField & 1) == 1) {
            int max = from.major;
            this.bitField |= 1;
            major = max;
        }
        if ((from.bitField & 2) == 2) {
            int maxMins = from.minor;
            this.bitField |= 2;
            minor = maxMins;
        }
        if ((from.bitField & 4) == 4) {
            ErrorLevel failure = from.level;
            // getClass fails at once on a null enum value, before this field's bit is set.
            failure.getClass();
            this.bitField |= 4;
            level = failure;
        }
        if ((from.bitField & 8) == 8) {
            int implementation = from.patch;
            this.bitField |= 8;
            patch = implementation;
        }
        if ((from.bitField & 16) == 16) {
            int t_dur = from.build;
            this.bitField |= 16;
            build = t_dur;
        }
        if ((from.bitField & 32) == 32) {
            LanguageVersion languageVersion2 = from.languageVersion;
            languageVersion2.getClass();
            this.bitField |= 32;
            languageVersion = languageVersion2;
        }
        // Unknown fields from the other message are appended to this builder's.
        this.unknownFields = this.unknownFields.concat(from.unknownFields);
    }
}
