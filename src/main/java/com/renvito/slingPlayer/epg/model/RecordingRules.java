/*
 * Keeps channel and franchise recording rules from JSON both as lists and as maps keyed by each
 * rule's channel or franchise guid. The lists are set by the JSON mapper or by setRecordingRules,
 * and init builds the maps from them. After that, only the maps are edited, through
 * removeChannelRecordingRule. The getters hand out the live lists and maps.
 */
package com.renvito.slingPlayer.epg.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@JsonObject
public class RecordingRules {
    @JsonField(name = "franchise_rules")
    List<FranchiseRecordingRule> franchiseRecordingRules;

    @JsonField(name = "channel_rules")
    List<ChannelRecordingRule> channelRecordingRules;

    /**
     * Keyed by getFranchiseGuid() and filled only by init.
     */
    private Map<String, FranchiseRecordingRule> franchiseRecordingRuleMap = new HashMap<String, FranchiseRecordingRule>();
    /**
     * Keyed by getChannelGuid(), while removal searches by getGuid(), so the two guids serve
     * different roles.
     */
    private Map<String, ChannelRecordingRule> channelRecordingRuleMap = new HashMap<String, ChannelRecordingRule>();

    public Map<String, ChannelRecordingRule> getChannelRecordingRuleMap() {
        return channelRecordingRuleMap;
    }

    public List<ChannelRecordingRule> getChannelRecordingRules() {
        return channelRecordingRules;
    }

    public Map<String, FranchiseRecordingRule> getFranchiseRecordingRuleMap() {
        return franchiseRecordingRuleMap;
    }

    public List<FranchiseRecordingRule> getFranchiseRecordingRules() {
        return franchiseRecordingRules;
    }

    /**
     * Builds the maps from the lists. This method does not clear the maps, so entries from earlier
     * lists remain. A later rule with the same guid replaces an earlier one.
     */
    @OnJsonParseComplete
    public void init() {
        if (franchiseRecordingRules != null) {
            for (FranchiseRecordingRule fr : franchiseRecordingRules) {
                franchiseRecordingRuleMap.put(fr.getFranchiseGuid(), fr);
            }
        }
        if (channelRecordingRules != null) {
            for (ChannelRecordingRule cr : channelRecordingRules) {
                channelRecordingRuleMap.put(cr.getChannelGuid(), cr);
            }
        }
    }

    /**
     * Finds the first map entry whose getGuid() matches the given guid, ignoring case, and removes
     * it by its channel guid. Only the map changes; the list still holds the rule, so a later init
     * puts it back. A guid with no match leaves the map as it is.
     */
    public void removeChannelRecordingRule(String guid) {
        ChannelRecordingRule rule = null;
        Iterator<ChannelRecordingRule> iter = channelRecordingRuleMap.values().iterator();
        while (iter.hasNext()) {
            ChannelRecordingRule r = iter.next();
            if (r.getGuid().equalsIgnoreCase(guid)) {
                rule = r;
                break;
            }
        }

        if (rule != null) {
            channelRecordingRuleMap.remove(rule.getChannelGuid());
        }
    }

    /**
     * Takes over the rule lists of the given rules, if any, and rebuilds the maps from them.
     */
    public void setRecordingRules(RecordingRules rules) {
        // With null, the lists are kept, the maps are not cleared, and init runs again over the
        // current lists. This puts back any rule that was earlier removed from the map.
        if (rules != null) {
            franchiseRecordingRules = rules.getFranchiseRecordingRules();
            channelRecordingRules = rules.getChannelRecordingRules();
            franchiseRecordingRuleMap.clear();
            channelRecordingRuleMap.clear();
        }
        init();
    }

    @Override
    public String toString() {
        return "RecordingRules{" +
            "franchiseRecordingRules=" + franchiseRecordingRules +
            ", channelRecordingRules=" + channelRecordingRules +
            '}';
    }
}
