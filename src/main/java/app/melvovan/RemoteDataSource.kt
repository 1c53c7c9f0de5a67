package app.melvovan

/**
 * The layer editor's remote data source: the app context and the ApiService, which the app graph
 * defines under this name (ServiceDefinitions.remoteDataSourceDefinition) and its view models read
 * as LoaderContext.
 */
typealias RemoteDataSource = LoaderContext
