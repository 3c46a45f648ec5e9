/*
 * Holds one row of currentappdata as a plain bean that UsageStore fills from a cursor in
 * readRecord and turns back into column values on insert and update. rowId links the object to its
 * database row for update and delete, and every other field maps one to one onto a column.
 */
package app.usage.store;

import velverix.context.utility.Utility;

public class UsageRecord {

    /**
     * -1 until a caller sets it; updateRecord and deleteRecord match it against _id, and no
     * autoincrement row has id -1, so an unsaved record changes nothing.
     */
    private long rowId = -1;

    /**
     * Unlike the other text fields it has no default, so a record whose name was never set is
     * stored with a null name and matches none of UsageStore's name filters.
     */
    private String name;
    private String packageName = "";
    private String extra = "";
    private long firstInstall = 0;
    private long lastUpdate = 0;
    private int usedCount = 0;
    private long lastUsed = 0;
    private long timestampEpoch = 0;
    private String campId = "";

    public UsageRecord() {
    }

    public String getCampId() {
        return campId;
    }

    public String getExtra() {
        return extra;
    }

    public long getFirstInstall() {
        return firstInstall;
    }

    public long getRowId() {
        return rowId;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTimestampEpoch() {
        return timestampEpoch;
    }

    public int getUsedCount() {
        return usedCount;
    }

    /**
     * Joins every field except extra into one line for logging, and returns an empty string if
     * building it throws.
     */
    @Override
    public String toString() {
        String retValue = "";
        try {
            retValue = "rowid: " + rowId + " , name: " + name + " , package: " + packageName + " , firstinstall: " + firstInstall;
            retValue += " , lastupdate: " + lastUpdate + " , usedcount: " + usedCount + " , lastused: " + lastUsed + " , timestmp: " + timestampEpoch + " , camp_id: " + campId;
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return retValue;
    }


    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public void setTimestampEpoch(long timestampEpoch) {
        this.timestampEpoch = timestampEpoch;
    }

    public void setFirstInstall(long firstInstall) {
        this.firstInstall = firstInstall;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCampId(String campId) {
        this.campId = campId;
    }

}
