package chronology;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Serialized form of a time zone, written as its id and resolved
 * from that id when read back.
 */
public final class SerializedChronology implements Serializable {

    /** The time zone id */
    public transient String zoneId;

    //-----------------------------------------------------------------------
    /**
     * Resolves the time zone from the stored id.
     */
    private Object readResolve() throws ObjectStreamException {
        // Replaces the deserialized holder with the zone found for the stored id, so readers
        // receive that zone object, not this class.
        return DateTimeZone.forId(zoneId);
    }

    //-----------------------------------------------------------------------
    private void writeObject(ObjectOutputStream out) throws IOException {
        // zoneId is transient, so this write is all that is stored. writeUTF throws on a null id.
        out.writeUTF(zoneId);
    }

    private void readObject(ObjectInputStream in) throws IOException {
        // Must mirror writeObject exactly, with a single UTF string.
        zoneId = in.readUTF();
    }

}
