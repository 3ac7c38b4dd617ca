package com.belvoro.player.daogen;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A cached movie; its episodes (CacheTask rows with the same mid) come through getTasks().
 * Stored by LocalCacheMovieModelDao.
 */
public class CacheTaskGroup {

    private Long id;
    private String mid;
    private String title;
    private Integer typeId;
    private String language;
    private String cover;
    private Integer count;
    /** Episodes of this movie, loaded on first use. */
    private List<CacheTask> tasks;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient LocalCacheMovieModelDao myDao;


    public CacheTaskGroup(Long id, String mid, String title, Integer typeId, String language, String cover, Integer count) {
        this.id = id;
        this.mid = mid;
        this.title = title;
        this.typeId = typeId;
        this.language = language;
        this.cover = cover;
        this.count = count;
    }

    public CacheTaskGroup() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CacheTask> getTasks() {
        if (tasks == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocalEpisodeDownModelDao targetDao = daoSession.getLocalEpisodeDownModelDao();
            List<CacheTask> tasksNew = targetDao._queryCacheTaskGroup_Tasks(mid);
            synchronized (this) {
                if (tasks == null) {
                    tasks = tasksNew;
                }
            }
        }
        return tasks;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTasks() {
        tasks = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
        // Episodes may have been added or removed since they were loaded.
        resetTasks();
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLocalCacheMovieModelDao() : null;
    }

    // The same columns under the names other screens use.

    public List<CacheTask> getCacheTasks() {
        return getTasks();
    }
    public List<CacheTask> getEpisodes() {
        return getTasks();
    }
    public List<CacheTask> getTaskList() {
        return getTasks();
    }
    public String getName() {
        return title;
    }
    public Integer getType() {
        return typeId;
    }
    public Integer getTypeid() {
        return typeId;
    }
    public Integer getVideoType() {
        return typeId;
    }
    public Integer getTotal() {
        return count;
    }
    public Integer getTotalCount() {
        return count;
    }
    public Integer getEpisodeCount() {
        return count;
    }
    public String getHcover() {
        return cover;
    }
    public String getVcover() {
        return cover;
    }
    /**
     * 2 when every episode of this movie is cached, 1 while some are still downloading, null
     * without episodes.
     */
    public Integer getStatus() {
        List<CacheTask> list = getTasks();
        if (list.isEmpty()) {
            return null;
        }
        for (CacheTask task : list) {
            if (task.getDownStatus() == null || task.getDownStatus() != 2) {
                return 1;
            }
        }
        return 2;
    }

}
