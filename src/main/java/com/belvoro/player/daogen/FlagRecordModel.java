/*
 * Plain data holder for one record: a Long id, a name and six Boolean flags, each with a getter
 * and setter. Every field is a boxed type, so any of them can be null, and callers must check
 * before unboxing.
 */
package com.belvoro.player.daogen;

public class FlagRecordModel
{

    /**
     * Boxed, so it stays null until the full constructor or setRecordId sets it.
     */
    private Long recordId;
    private String name;
    private Boolean enabled;
    private Boolean hidden;
    private Boolean locked;
    private Boolean synced;
    private Boolean pinned;
    private Boolean deleted;
    /**
     * The argument order differs from the field order: pinned comes before synced. Callers passing
     * booleans by position must follow this parameter list, not the field list.
     */
    public FlagRecordModel(Long recordId, String name, Boolean enabled,
            Boolean hidden, Boolean locked, Boolean pinned, Boolean synced, Boolean deleted) {
        this.recordId = recordId;
        this.name = name;
        this.enabled = enabled;
        this.hidden = hidden;
        this.locked = locked;
        this.pinned = pinned;
        this.synced = synced;
        this.deleted = deleted;
    }
    /**
     * All fields stay null until the setters fill them.
     */
    public FlagRecordModel() {
    }
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
    public Boolean getEnabled() {
        return enabled;
    }
    public Boolean getHidden() {
        return hidden;
    }
    public Boolean getLocked() {
        return locked;
    }
    public Boolean getSynced() {
        return synced;
    }
    public Boolean getPinned() {
        return pinned;
    }
    public Long getRecordId() {
        return recordId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }
    public void setLocked(Boolean locked) {
        this.locked = locked;
    }
    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }
    public Boolean getDeleted() {
        return deleted;
    }
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
