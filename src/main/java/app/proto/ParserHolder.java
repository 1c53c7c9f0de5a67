package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import io.grpc.MethodDescriptor;

public final class ParserHolder implements MethodDescriptor.PrototypeMarshaller {

  public static final ThreadLocal threadCache = new ThreadLocal<>();

  public final MessageLite source;
  public final Parser parser;

  public ParserHolder(GeneratedMessageLite packageLevel) {
    this.source = packageLevel;
    // The parser is fetched once in the constructor and reused for every decode.
    parser = packageLevel.getParserForType();
  }

}
