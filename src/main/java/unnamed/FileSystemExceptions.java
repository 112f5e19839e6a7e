/*
 * Passes the file, other path and reason straight to the FileSystemException constructor.
 */
package unnamed;

import java.nio.file.FileSystemException;

public final class FileSystemExceptions {
    public static FileSystemException create(String file, String other, String reason) {
      return new FileSystemException(file, other, reason);
    }

}
