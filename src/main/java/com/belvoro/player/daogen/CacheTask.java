/*
 * Data holder for one cached episode row. The full constructor fills every column, the empty one
 * leaves them null, and each column has a getter and setter. Every field is a boxed type, so any
 * of them can be null; callers that unbox downStatus, episode or downloadLength must check first.
 * The methods at the end read or write the same fields as the main accessors, so a change made
 * through one name is visible through the others.
 */
package com.belvoro.player.daogen;

import java.util.Date;

/**
 * One cached episode: its source, local files and the two download states (2 is done).
 * Stored by LocalEpisodeDownModelDao.
 */
public class CacheTask {

    private Long id;
    private String mid;
    private String vid;
    private Integer typeId;
    private Integer episode;
    private Integer sec;
    private String url;
    private String sourceUrl;
    private String filePath;
    private Integer downStatus;
    private Integer fileStatus;
    private String dbPath;
    private Integer density;
    private Long downloadLength;
    private Date completeTime;
    private Date updateTime;
    private String language;
    private String name;
    private String cover;

    /**
     * Arguments follow field order. Several neighbours share a type, such as downStatus and
     * fileStatus or completeTime and updateTime, so swapping them still compiles and silently
     * stores the wrong columns.
     */
    public CacheTask(Long id, String mid, String vid, Integer typeId, Integer episode, Integer sec, String url, String sourceUrl, String filePath, Integer downStatus, Integer fileStatus, String dbPath, Integer density, Long downloadLength, Date completeTime, Date updateTime, String language, String name, String cover) {
        this.id = id;
        this.mid = mid;
        this.vid = vid;
        this.typeId = typeId;
        this.episode = episode;
        this.sec = sec;
        this.url = url;
        this.sourceUrl = sourceUrl;
        this.filePath = filePath;
        this.downStatus = downStatus;
        this.fileStatus = fileStatus;
        this.dbPath = dbPath;
        this.density = density;
        this.downloadLength = downloadLength;
        this.completeTime = completeTime;
        this.updateTime = updateTime;
        this.language = language;
        this.name = name;
        this.cover = cover;
    }

    public CacheTask() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getEpisode() {
        return episode;
    }

    public void setEpisode(Integer episode) {
        this.episode = episode;
    }

    public Integer getSec() {
        return sec;
    }

    public void setSec(Integer sec) {
        this.sec = sec;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(Integer downStatus) {
        this.downStatus = downStatus;
    }

    public Integer getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(Integer fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getDbPath() {
        return dbPath;
    }

    public void setDbPath(String dbPath) {
        this.dbPath = dbPath;
    }

    public Integer getDensity() {
        return density;
    }

    public void setDensity(Integer density) {
        this.density = density;
    }

    public Long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(Long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    // The same columns under the names other screens use.

    public Integer getDownloadStatus() {
        // CacheTaskGroup.getStatus reads this value through getDownStatus, so a group counts as
        // complete only when every one of its tasks holds 2 here; getTaskStatus and getStatus
        // return the same field.
        return downStatus;
    }
    public Integer getTaskStatus() {
        return downStatus;
    }
    public Integer getStatus() {
        return downStatus;
    }
    /**
     * Writes downStatus, so it has the same effect as setDownStatus.
     */
    public void setCacheStatus(Integer downStatus) {
        this.downStatus = downStatus;
    }
    /**
     * Writes fileStatus, not downStatus, so it matches setFileStatus.
     */
    public void setStatusCode(Integer fileStatus) {
        this.fileStatus = fileStatus;
    }
    /**
     * Returns density, the same value as getDensity.
     */
    public Integer getDefinition() {
        return density;
    }
    /**
     * getEpisodeNum returns episode, and getMovieId returns mid.
     */
    public Integer getEpisodeNum() {
        return episode;
    }
    public String getMovieId() {
        return mid;
    }
    /**
     * getVideoId and getEpisodeId both return vid, so both names give the same value.
     */
    public String getVideoId() {
        return vid;
    }
    public String getEpisodeId() {
        return vid;
    }
    /**
     * getVideoResource reads sourceUrl and setDownloadUrl writes it; the separate url field is
     * reached only through getUrl and setUrl.
     */
    public String getVideoResource() {
        return sourceUrl;
    }
    public void setDownloadUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
    /**
     * Returns filePath, the same value as getFilePath.
     */
    public String getVideoSavePath() {
        return filePath;
    }
    /**
     * getSize and getFileSize both return downloadLength, which is null when the empty constructor
     * was used and nothing has set it.
     */
    public Long getSize() {
        return downloadLength;
    }
    public Long getFileSize() {
        return downloadLength;
    }

}
