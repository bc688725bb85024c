// Replaces B4A's RandomAccessFile library: ints and objects at fixed byte offsets of a file.
// Written from this project's callers. Objects are stored as: type byte, length int, bytes.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * WriteObject here takes only strings and throws ClassCastException for any other value, unlike
 * B4A's RandomAccessFile, which also writes lists, maps, arrays and user types.
 */
public class RandomAccessFile {
    private static final int STRING = 1, DEFLATED_STRING = 2;
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
    }

    public int ReadInt(long position) throws IOException {
        file.seek(position);
        return file.readInt();
    }

    public void WriteInt(int value, long position) throws IOException {
        file.seek(position);
        file.writeInt(value);
    }

    public void WriteObject(Object value, boolean compress, long position) throws IOException {
        byte[] data = ((String) value).getBytes(StandardCharsets.UTF_8);
        if (compress) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(out)) {
                d.write(data);
            }
            data = out.toByteArray();
        }
        file.seek(position);
        file.writeByte(compress ? DEFLATED_STRING : STRING);
        file.writeInt(data.length);
        file.write(data);
    }

    public Object ReadObject(long position) throws IOException {
        file.seek(position);
        int type = file.readByte();
        byte[] data = new byte[file.readInt()];
        file.readFully(data);
        if (type == DEFLATED_STRING) {
            try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
                data = in.readAllBytes();
            }
        } else if (type != STRING) {
            throw new IOException("Unknown object type: " + type);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    public void Close() throws IOException {
        file.close();
    }
}
