package app.tasks

/** The database's name for the video enhancer's task DAO. */
typealias ProjectDao = EnhanceVideoDao
