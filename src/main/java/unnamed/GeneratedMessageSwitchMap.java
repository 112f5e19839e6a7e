/*
 * Maps each GeneratedMessageLite.g constant's ordinal to a fixed case number from 1 to 7, so a
 * switch can branch on map[value.ordinal()] whatever order the enum's constants take.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public class GeneratedMessageSwitchMap {
    // Maps the ordinals of GeneratedMessageLite.g constants to switch case numbers.
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$g = new int[GeneratedMessageLite.g.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // only for that entry and leaves its slot 0 while the rest still fill in.
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.g.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.g.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.g.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.g.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.g.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.g.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.g.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
