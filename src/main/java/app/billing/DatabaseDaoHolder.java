package app.billing;

import api.integrity.ApiService;
import app.tasks.ImageDao;
import ixvelio.app.remove.repository.room.IxveLioDatabase;

/**
 * Holds the api service and the image DAO, which is taken once from the database when constructed.
 */
public final class DatabaseDaoHolder {
    public final ApiService apiService;
    public final ImageDao imageDao;

    public DatabaseDaoHolder(ApiService apiService, IxveLioDatabase ixveLioDatabase) {
        this.apiService = apiService;
        this.imageDao = ixveLioDatabase.imageDao();
    }

    /** The server the filter LUTs are fetched from. */
    public ApiService getRemote() {
        return apiService;
    }

    /** The device cache of the filter LUTs. */
    public ImageDao getLutDao() {
        return imageDao;
    }
}
