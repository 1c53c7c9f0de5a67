package requests;

/** The stages of a tagged request that the network event log marks. */
public enum RequestStage {
    CALL_START,
    RESPONSE_BODY_START
}
