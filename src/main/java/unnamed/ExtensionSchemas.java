/*
 * Keeps an eagerly built i0 as the lite value and a reflectively created object, which may be
 * null, as the full value.
 */
package unnamed;

import com.google.protobuf.h0;
import com.google.protobuf.i0;

public final class ExtensionSchemas {

    public static final h0<?> LITE_SCHEMA = new i0();
    public static final h0<?> FULL_SCHEMA = loadFullSchema();

    public static h0<?> loadFullSchema() {
        try {
            return (h0<?>)
                    Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any Exception, such as a missing class or a failed cast, leaves FULL_SCHEMA null,
            // and full() later rejects that with IllegalStateException.
            return null;
        }
    }

    public static h0<?> lite() {
        return LITE_SCHEMA;
    }

    public static h0<?> full() {
        if (FULL_SCHEMA != null) {
            return FULL_SCHEMA;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
}
