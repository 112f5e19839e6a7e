/*
 * Describes a recording rule by its type, its guid and whether it may be deleted, and names the
 * JSON keys used for rule data. Type pairs each rule kind with its lowercase text value.
 */
package com.renvito.slingPlayer.epg.model;

public interface RecordingRule {
    String KEY_DELETABLE = "deletable";
    String KEY_ASSETS = "data";
    String KEY_RULES = "rules";
    String KEY_RULE_TYPE = "rule_type";
    String KEY_RULE_GUID = "rule_guid";

    enum Type {
        Franchise("franchise"),
        Channel("channel");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Returns the lowercase text, such as "franchise", rather than the constant name
         * "Franchise".
         */
        public String getValue() {
            return value;
        }
    }

    Type getType();

    String getGuid();

    boolean isDeletable();
}
