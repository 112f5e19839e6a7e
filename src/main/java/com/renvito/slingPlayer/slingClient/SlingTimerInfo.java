/*
 * Read-only view of one recording rule: its timing, schedule and conflict counts for today and
 * tomorrow, channel, criteria and programme details. setProtection is its only setter.
 */
package com.renvito.slingPlayer.slingClient;

/** A DVR recording timer (rule) on the box. */
public interface SlingTimerInfo extends SlingBaseData {
    int getDuration();

    String getFranchiseExGuid();

    int getNumberOfSkippedSchedules();

    int getNumberOfValidSchedules();

    String getProgramLogoPath();

    String getProgramTitle();

    String getProgramUniqueId();

    SlingChannelInfo getRecordingChannelInfo();

    SlingRecordCriteria getRecordingCriteria();

    int getStartTime();

    String getTimerId();

    int getTodayConflictsCount();

    int getTodaySchedulesCount();

    int getTomorowConflictsCount();

    int getTomorowSchedulesCount();

    boolean isProtected();

    void setProtection(boolean bProtected);
}
