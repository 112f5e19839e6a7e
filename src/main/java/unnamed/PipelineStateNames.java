/*
 * Names the states 1 through 6; any other value, 0 included, yields the string "null", not a null
 * reference.
 */
package unnamed;

public abstract class PipelineStateNames {

    public static String stateName(final int state) {
        return state == 1 ? "GET_INFO"
                : state == 2 ? "CONFIGURE"
                : state == 3 ? "RUNNING"
                : state == 4 ? "FLUSH2PAUSE"
                : state == 5 ? "PAUSED"
                : state == 6 ? "EOS" : "null";
    }
}
