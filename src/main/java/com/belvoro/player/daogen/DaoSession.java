/*
 * Holds one DAO per table for a single session, each built on its own copy of the master's
 * configuration so that identity caches are not shared between sessions. The constructor clones
 * and scopes each config, builds the DAO on it, and registers it under its entity class so the
 * generic session methods route each entity type to its table. Every getter, including the extra
 * names at the end, returns these same instances.
 */
package com.belvoro.player.daogen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Final and set once in the constructor, so the session never swaps a DAO; getting fresh DAOs
     * takes a new session.
     */
    private final InsightCacheModelDao insightCacheModelDao;
    private final LocalCacheMovieModelDao localCacheMovieModelDao;
    private final LocalEpisodeDownModelDao localEpisodeDownModelDao;
    private final LocalEventModelDao localEventModelDao;
    private final LocalRecordModelDao localRecordModelDao;
    private final LocalSearchRecordModelDao localSearchRecordModelDao;
    private final LocalUserModelDao localUserModelDao;
    private final SkinsSaveModelDao skinsSaveModelDao;
    private final UserActionRecordModelDao userActionRecordModelDao;

    private final DaoConfig insightCacheModelDaoConfig;
    private final DaoConfig localCacheMovieModelDaoConfig;
    private final DaoConfig localEpisodeDownModelDaoConfig;
    private final DaoConfig localEventModelDaoConfig;
    private final DaoConfig localRecordModelDaoConfig;
    private final DaoConfig localSearchRecordModelDaoConfig;
    private final DaoConfig localUserModelDaoConfig;
    private final DaoConfig skinsSaveModelDaoConfig;
    private final DaoConfig userActionRecordModelDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made by the same
        // master; get gives null for a DAO class the master never registered, and clone then
        // throws.
        insightCacheModelDaoConfig = daoConfigMap.get(InsightCacheModelDao.class).clone();
        // The scope type decides whether a repeat load of a key returns the cached object, as with
        // IdentityScopeType.Session, or builds a new one.
        insightCacheModelDaoConfig.initIdentityScope(type);

        localCacheMovieModelDaoConfig = daoConfigMap.get(LocalCacheMovieModelDao.class).clone();
        localCacheMovieModelDaoConfig.initIdentityScope(type);

        localEpisodeDownModelDaoConfig = daoConfigMap.get(LocalEpisodeDownModelDao.class).clone();
        localEpisodeDownModelDaoConfig.initIdentityScope(type);

        localEventModelDaoConfig = daoConfigMap.get(LocalEventModelDao.class).clone();
        localEventModelDaoConfig.initIdentityScope(type);

        localRecordModelDaoConfig = daoConfigMap.get(LocalRecordModelDao.class).clone();
        localRecordModelDaoConfig.initIdentityScope(type);

        localSearchRecordModelDaoConfig = daoConfigMap.get(LocalSearchRecordModelDao.class).clone();
        localSearchRecordModelDaoConfig.initIdentityScope(type);

        localUserModelDaoConfig = daoConfigMap.get(LocalUserModelDao.class).clone();
        localUserModelDaoConfig.initIdentityScope(type);

        skinsSaveModelDaoConfig = daoConfigMap.get(SkinsSaveModelDao.class).clone();
        skinsSaveModelDaoConfig.initIdentityScope(type);

        userActionRecordModelDaoConfig = daoConfigMap.get(UserActionRecordModelDao.class).clone();
        userActionRecordModelDaoConfig.initIdentityScope(type);

        insightCacheModelDao = new InsightCacheModelDao(insightCacheModelDaoConfig, this);
        localCacheMovieModelDao = new LocalCacheMovieModelDao(localCacheMovieModelDaoConfig, this);
        localEpisodeDownModelDao = new LocalEpisodeDownModelDao(localEpisodeDownModelDaoConfig, this);
        localEventModelDao = new LocalEventModelDao(localEventModelDaoConfig, this);
        localRecordModelDao = new LocalRecordModelDao(localRecordModelDaoConfig, this);
        localSearchRecordModelDao = new LocalSearchRecordModelDao(localSearchRecordModelDaoConfig, this);
        localUserModelDao = new LocalUserModelDao(localUserModelDaoConfig, this);
        skinsSaveModelDao = new SkinsSaveModelDao(skinsSaveModelDaoConfig, this);
        userActionRecordModelDao = new UserActionRecordModelDao(userActionRecordModelDaoConfig, this);

        // Entity classes do not share their DAO's name: CacheEntry goes to InsightCacheModelDao,
        // CacheTaskGroup to LocalCacheMovieModelDao, CacheTask to LocalEpisodeDownModelDao,
        // CachedEpisode to LocalRecordModelDao, UserEntity to LocalUserModelDao, TextRecordModel
        // to SkinsSaveModelDao and FlagRecordModel to UserActionRecordModelDao; session-level
        // insert or load calls choose the DAO by this mapping.
        registerDao(CacheEntry.class, insightCacheModelDao);
        registerDao(CacheTaskGroup.class, localCacheMovieModelDao);
        registerDao(CacheTask.class, localEpisodeDownModelDao);
        registerDao(LocalEventModel.class, localEventModelDao);
        registerDao(CachedEpisode.class, localRecordModelDao);
        registerDao(LocalSearchRecordModel.class, localSearchRecordModelDao);
        registerDao(UserEntity.class, localUserModelDao);
        registerDao(TextRecordModel.class, skinsSaveModelDao);
        registerDao(FlagRecordModel.class, userActionRecordModelDao);
    }
    
    /**
     * Empties each DAO's cache of loaded entities so that later queries build new objects from the
     * database; entity objects already handed out are left as they are.
     */
    public void clearIdentityScopes() {
        insightCacheModelDaoConfig.clearIdentityScope();
        localCacheMovieModelDaoConfig.clearIdentityScope();
        localEpisodeDownModelDaoConfig.clearIdentityScope();
        localEventModelDaoConfig.clearIdentityScope();
        localRecordModelDaoConfig.clearIdentityScope();
        localSearchRecordModelDaoConfig.clearIdentityScope();
        localUserModelDaoConfig.clearIdentityScope();
        skinsSaveModelDaoConfig.clearIdentityScope();
        userActionRecordModelDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, not a new one per call.
     */
    public InsightCacheModelDao getInsightCacheModelDao() {
        return insightCacheModelDao;
    }

    public LocalCacheMovieModelDao getLocalCacheMovieModelDao() {
        return localCacheMovieModelDao;
    }

    public LocalEpisodeDownModelDao getLocalEpisodeDownModelDao() {
        return localEpisodeDownModelDao;
    }

    public LocalEventModelDao getLocalEventModelDao() {
        return localEventModelDao;
    }

    public LocalRecordModelDao getLocalRecordModelDao() {
        return localRecordModelDao;
    }

    public LocalSearchRecordModelDao getLocalSearchRecordModelDao() {
        return localSearchRecordModelDao;
    }

    public LocalUserModelDao getLocalUserModelDao() {
        return localUserModelDao;
    }

    public SkinsSaveModelDao getSkinsSaveModelDao() {
        return skinsSaveModelDao;
    }

    public UserActionRecordModelDao getUserActionRecordModelDao() {
        return userActionRecordModelDao;
    }

    // The same DAOs under the entity names some callers use.

    public LocalUserModelDao getUserEntityDao() {
        // getUserEntityDao, getUserDao, getCacheTaskDao, getCachedEpisodeDao and getFlagRecordDao
        // return the same objects as the table-named getters, so work through either name shares
        // one identity cache.
        return localUserModelDao;
    }

    public LocalUserModelDao getUserDao() {
        return localUserModelDao;
    }

    public LocalEpisodeDownModelDao getCacheTaskDao() {
        return localEpisodeDownModelDao;
    }

    public LocalRecordModelDao getCachedEpisodeDao() {
        return localRecordModelDao;
    }

    public UserActionRecordModelDao getFlagRecordDao() {
        return userActionRecordModelDao;
    }

}
