package requests;

/** A tag an HTTP request can carry (Request.tag(RequestTag.class)) so that the network event log can follow it. */
public interface RequestTag {
}
