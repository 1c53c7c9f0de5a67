package m6.ycqr;

/**
 * Holder of a string constant that the network event log reads. Its text is encoded away in the
 * source and is not decoded here, so it stays empty.
 */
public final class IIeMhscpQHm {
    public static String yduHPIYANd = "";

    private IIeMhscpQHm() {
    }
}
